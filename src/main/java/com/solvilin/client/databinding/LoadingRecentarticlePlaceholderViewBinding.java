/*
 * Binds the placeholder layout for recent articles: a category header and two parallel article
 * slots, each with a cover, title, subtitle and duration. The inflate methods produce the root
 * view and pass it to bind, which looks up fourteen child views in a fixed order. A binding is
 * created only after every lookup succeeds. Otherwise bind throws a NullPointerException naming
 * the first absent id. Fields ending in 1 and 2 describe the two slots and are meant to be filled
 * the same way.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class LoadingRecentarticlePlaceholderViewBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First article slot. Each view ending in 1 has a matching view ending in 2 for the second slot.
   */
  @NonNull
  public final ImageView articleCover1;

  @NonNull
  public final ImageView articleCover2;

  @NonNull
  public final RelativeLayout articleDurationLayout1;

  @NonNull
  public final RelativeLayout articleDurationLayout2;

  @NonNull
  public final TextView articleSubTitle1;

  @NonNull
  public final TextView articleSubTitle2;

  @NonNull
  public final TextView articleTimeDuration1;

  @NonNull
  public final TextView articleTimeDuration2;

  @NonNull
  public final TextView articleTitle1;

  @NonNull
  public final TextView articleTitle2;

  /**
   * The header views sit outside both article slots and are looked up after them.
   */
  @NonNull
  public final RelativeLayout categoriesHeaderLayout;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final RelativeLayout subTitleLayout1;

  @NonNull
  public final RelativeLayout subTitleLayout2;

  /**
   * Arguments follow the same order as the lookups in bind, which is alphabetical by id name and
   * not grouped by slot.
   */
  private LoadingRecentarticlePlaceholderViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView articleCover1, @NonNull ImageView articleCover2,
      @NonNull RelativeLayout articleDurationLayout1,
      @NonNull RelativeLayout articleDurationLayout2, @NonNull TextView articleSubTitle1,
      @NonNull TextView articleSubTitle2, @NonNull TextView articleTimeDuration1,
      @NonNull TextView articleTimeDuration2, @NonNull TextView articleTitle1,
      @NonNull TextView articleTitle2, @NonNull RelativeLayout categoriesHeaderLayout,
      @NonNull TextView categoryTitle, @NonNull RelativeLayout subTitleLayout1,
      @NonNull RelativeLayout subTitleLayout2) {
    this.rootView = rootView;
    this.articleCover1 = articleCover1;
    this.articleCover2 = articleCover2;
    this.articleDurationLayout1 = articleDurationLayout1;
    this.articleDurationLayout2 = articleDurationLayout2;
    this.articleSubTitle1 = articleSubTitle1;
    this.articleSubTitle2 = articleSubTitle2;
    this.articleTimeDuration1 = articleTimeDuration1;
    this.articleTimeDuration2 = articleTimeDuration2;
    this.articleTitle1 = articleTitle1;
    this.articleTitle2 = articleTitle2;
    this.categoriesHeaderLayout = categoriesHeaderLayout;
    this.categoryTitle = categoryTitle;
    this.subTitleLayout1 = subTitleLayout1;
    this.subTitleLayout2 = subTitleLayout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingRecentarticlePlaceholderViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds a standalone view with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingRecentarticlePlaceholderViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so adding to the parent is done only by the branch
    // below. That branch requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.loading_recentarticle_placeholder_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingRecentarticlePlaceholderViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the exception code. Because id is
    // assigned before each lookup, the value left in id identifies the missing view.
    missingId: {
      // Lookups run in this fixed order. If both articleTitle1 and categoryTitle are missing, the
      // break happens at articleTitle1, the ninth lookup, and only that id is reported.
      id = R.id.articleCover1;
      ImageView articleCover1 = ViewBindings.findChildViewById(rootView, id);
      if (articleCover1 == null) {
        break missingId;
      }

      id = R.id.articleCover2;
      ImageView articleCover2 = ViewBindings.findChildViewById(rootView, id);
      if (articleCover2 == null) {
        break missingId;
      }

      id = R.id.articleDurationLayout1;
      RelativeLayout articleDurationLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (articleDurationLayout1 == null) {
        break missingId;
      }

      id = R.id.articleDurationLayout2;
      RelativeLayout articleDurationLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (articleDurationLayout2 == null) {
        break missingId;
      }

      id = R.id.articleSubTitle1;
      TextView articleSubTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (articleSubTitle1 == null) {
        break missingId;
      }

      id = R.id.articleSubTitle2;
      TextView articleSubTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (articleSubTitle2 == null) {
        break missingId;
      }

      id = R.id.articleTimeDuration1;
      TextView articleTimeDuration1 = ViewBindings.findChildViewById(rootView, id);
      if (articleTimeDuration1 == null) {
        break missingId;
      }

      id = R.id.articleTimeDuration2;
      TextView articleTimeDuration2 = ViewBindings.findChildViewById(rootView, id);
      if (articleTimeDuration2 == null) {
        break missingId;
      }

      id = R.id.articleTitle1;
      TextView articleTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle1 == null) {
        break missingId;
      }

      id = R.id.articleTitle2;
      TextView articleTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle2 == null) {
        break missingId;
      }

      // The header layout and its title are checked separately, so a layout without the header
      // fails here even if both slots are complete.
      id = R.id.categoriesHeaderLayout;
      RelativeLayout categoriesHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoriesHeaderLayout == null) {
        break missingId;
      }

      id = R.id.categoryTitle;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.subTitleLayout1;
      RelativeLayout subTitleLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (subTitleLayout1 == null) {
        break missingId;
      }

      id = R.id.subTitleLayout2;
      RelativeLayout subTitleLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (subTitleLayout2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. This line runs only
      // after all fourteen checks have passed.
      return new LoadingRecentarticlePlaceholderViewBinding((LinearLayout) rootView, articleCover1,
          articleCover2, articleDurationLayout1, articleDurationLayout2, articleSubTitle1,
          articleSubTitle2, articleTimeDuration1, articleTimeDuration2, articleTitle1, articleTitle2,
          categoriesHeaderLayout, categoryTitle, subTitleLayout1, subTitleLayout2);
    }
    // Converts the failing int id into its resource name for the message, for example one ending
    // in id/subTitleLayout2 when the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
