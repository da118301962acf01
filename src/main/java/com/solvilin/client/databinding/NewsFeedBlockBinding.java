/*
 * Holds typed references to the eleven required child views of the news_feed_block layout, whose
 * root is a RelativeLayout. The children include caption and title text views, several
 * LinearLayouts, a cover ImageView, a ConstraintLayout, a CardView and a ProgressBar. inflate
 * builds the tree and hands its root to bind, which resolves each child by id in alphabetical
 * field order and builds the instance only when all of them are present. Any gap aborts with a
 * NullPointerException naming the first missing id, so code holding an instance can use every
 * field without null checks.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class NewsFeedBlockBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a RelativeLayout rather
   * than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout captionLayout;

  @NonNull
  public final TextView captionTitle;

  /**
   * This field is typed as a RelativeLayout; the CardView instance is held by cardViewLayout.
   */
  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final CardView cardViewLayout;

  @NonNull
  public final ConstraintLayout coverConstraintsLayout;

  /**
   * Backed by the ll_statsLayout id, whose spelling differs from this field name, so search the
   * layout XML by the id.
   */
  @NonNull
  public final LinearLayout llStatsLayout;

  @NonNull
  public final RelativeLayout mainRelativeLayout;

  @NonNull
  public final ImageView newsCover;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final LinearLayout newsTitleLayout;

  @NonNull
  public final ProgressBar progressBar;

  private NewsFeedBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout captionLayout, @NonNull TextView captionTitle,
      @NonNull RelativeLayout cardView, @NonNull CardView cardViewLayout,
      @NonNull ConstraintLayout coverConstraintsLayout, @NonNull LinearLayout llStatsLayout,
      @NonNull RelativeLayout mainRelativeLayout, @NonNull ImageView newsCover,
      @NonNull TextView newsTitle, @NonNull LinearLayout newsTitleLayout,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.captionLayout = captionLayout;
    this.captionTitle = captionTitle;
    this.cardView = cardView;
    this.cardViewLayout = cardViewLayout;
    this.coverConstraintsLayout = coverConstraintsLayout;
    this.llStatsLayout = llStatsLayout;
    this.mainRelativeLayout = mainRelativeLayout;
    this.newsCover = newsCover;
    this.newsTitle = newsTitle;
    this.newsTitleLayout = newsTitleLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFeedBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFeedBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached below, so the root returned here is always the
    // block itself and never the parent.
    View root = inflater.inflate(R.layout.news_feed_block, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView fails on a null
    // reference.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFeedBlockBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so on a break it still names the view that was not found.
    // The code after the block therefore runs only on failure.
    missingId: {
      id = R.id.captionLayout;
      LinearLayout captionLayout = ViewBindings.findChildViewById(rootView, id);
      if (captionLayout == null) {
        break missingId;
      }

      id = R.id.captionTitle;
      TextView captionTitle = ViewBindings.findChildViewById(rootView, id);
      if (captionTitle == null) {
        break missingId;
      }

      id = R.id.cardView;
      RelativeLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardViewLayout;
      CardView cardViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLayout == null) {
        break missingId;
      }

      id = R.id.coverConstraintsLayout;
      ConstraintLayout coverConstraintsLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverConstraintsLayout == null) {
        break missingId;
      }

      // Here the resource id name uses an underscore while the local and field names are camel
      // case.
      id = R.id.ll_statsLayout;
      LinearLayout llStatsLayout = ViewBindings.findChildViewById(rootView, id);
      if (llStatsLayout == null) {
        break missingId;
      }

      id = R.id.mainRelativeLayout;
      RelativeLayout mainRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainRelativeLayout == null) {
        break missingId;
      }

      id = R.id.newsCover;
      ImageView newsCover = ViewBindings.findChildViewById(rootView, id);
      if (newsCover == null) {
        break missingId;
      }

      id = R.id.newsTitle;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.newsTitleLayout;
      LinearLayout newsTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This cast assumes the layout's root is a RelativeLayout. A different root type fails here
      // with ClassCastException, even though every child lookup succeeded.
      return new NewsFeedBlockBinding((RelativeLayout) rootView, captionLayout, captionTitle,
          cardView, cardViewLayout, coverConstraintsLayout, llStatsLayout, mainRelativeLayout,
          newsCover, newsTitle, newsTitleLayout, progressBar);
    }
    // Only the first missing view in lookup order is reported. For example, if captionTitle and
    // progressBar were both absent, the message would name only captionTitle, because it is
    // checked second and the break happens there. getResourceName gives the full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
