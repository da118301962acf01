/*
 * Resolves the required views of R.layout.activity_cms_detail, including a MarkyMarkView and a
 * RecyclerView, into final fields of one object. Inflation goes through either inflate overload,
 * which ends in bind, while bind alone adopts an existing tree. Lookups run in a fixed order, and
 * the first failure throws with that view's resource name. There is no nested binding, so every
 * field is a direct descendant lookup on the root.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.solvilin.client.contentful.android.MarkyMarkView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvilin.client.R;

public final class ActivityCmsDetailBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts it to RelativeLayout unchecked, so the layout root must be
   * of that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView myListButton;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView newsCoverImage;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final TextView duration;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final Button btnMarkComplete;

  /**
   * A custom view type from com.solvilin.client.contentful.android. The layout must declare
   * exactly this class, or a subclass, under R.id.mMarkDownView for the typed assignment in bind
   * to succeed.
   */
  @NonNull
  public final MarkyMarkView mMarkDownView;

  @NonNull
  public final LinearLayout ingredientsLayout;

  @NonNull
  public final TextView moreTitle;

  /**
   * Only the view itself is bound; no adapter or layout manager is set here, so any that the
   * screen needs come from the caller.
   */
  @NonNull
  public final RecyclerView moreRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Called solely from bind once every lookup has returned non-null.
   */
  private ActivityCmsDetailBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar toolbar, @NonNull ImageButton backButton, @NonNull ImageView myListButton, @NonNull NestedScrollView nestedScrollView, @NonNull ImageView newsCoverImage, @NonNull TextView nameTitle, @NonNull TextView duration, @NonNull Button btnStart, @NonNull Button btnMarkComplete, @NonNull MarkyMarkView mMarkDownView, @NonNull LinearLayout ingredientsLayout, @NonNull TextView moreTitle, @NonNull RecyclerView moreRecyclerView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.backButton = backButton;
    this.myListButton = myListButton;
    this.nestedScrollView = nestedScrollView;
    this.newsCoverImage = newsCoverImage;
    this.nameTitle = nameTitle;
    this.duration = duration;
    this.btnStart = btnStart;
    this.btnMarkComplete = btnMarkComplete;
    this.mMarkDownView = mMarkDownView;
    this.ingredientsLayout = ingredientsLayout;
    this.moreTitle = moreTitle;
    this.moreRecyclerView = moreRecyclerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCmsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCmsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag is deliberate. Attaching through the inflater would make it return the
    // parent, and bind would then search the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.activity_cms_detail, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCmsDetailBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the failure message can name it.
    int id;
    // A break from any check lands after this block at the throw, and success returns from within
    // it.
    missingId: {
      id = R.id.toolbar;
      // A null result means no descendant has the id and leads to the missing-view error. A match
      // of the wrong class throws ClassCastException instead.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.myListButton;
      ImageView myListButton = ViewBindings.findChildViewById(rootView, id);
      if (myListButton == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.newsCoverImage;
      ImageView newsCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (newsCoverImage == null) {
        break missingId;
      }

      id = R.id.nameTitle;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.btnStart;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btnMarkComplete;
      Button btnMarkComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkComplete == null) {
        break missingId;
      }

      id = R.id.mMarkDownView;
      // The typed assignment is where a class mismatch between the layout and MarkyMarkView would
      // surface.
      MarkyMarkView mMarkDownView = ViewBindings.findChildViewById(rootView, id);
      if (mMarkDownView == null) {
        break missingId;
      }

      id = R.id.ingredientsLayout;
      LinearLayout ingredientsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsLayout == null) {
        break missingId;
      }

      id = R.id.moreTitle;
      TextView moreTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreTitle == null) {
        break missingId;
      }

      id = R.id.moreRecyclerView;
      // Like every lookup here, this one is required; a layout variant without this id cannot be
      // bound by this class.
      RecyclerView moreRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (moreRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Parameters of the same type sit next to each other, for example the two ImageViews and the
      // two Buttons, so a swap in this call would compile and misbind them.
      return new ActivityCmsDetailBinding((RelativeLayout) rootView, toolbar, backButton, myListButton, nestedScrollView, newsCoverImage, nameTitle, duration, btnStart, btnMarkComplete, mMarkDownView, ingredientsLayout, moreTitle, moreRecyclerView, progressBar);
    }
    // Example: if toolbar, backButton and myListButton resolve but nestedScrollView does not, id
    // is still R.id.nestedScrollView, and its resource name is placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the first failure never run, so only one missing view is reported per call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
