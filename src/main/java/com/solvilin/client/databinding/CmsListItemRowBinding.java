/*
 * Binds the views of the cms_list_item_row layout to typed final fields, so callers reach each
 * child without repeated lookups. Callers obtain an instance from inflate, which inflates the
 * layout and then delegates to bind, or from bind on a view they inflated themselves. bind
 * resolves each required child by ID in declaration order, including the ProgressBar
 * simpleProgressBar, and builds the instance only when every one is present. Otherwise it throws a
 * NullPointerException naming the first ID it could not find. getRoot exposes the top-level
 * RelativeLayout for attaching to a container.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.stackimageview.customviews.StackImageView;

import cn.refactor.library.SmoothCheckBox;

import com.solvilin.client.R;

/**
 * All fields are final and assigned once in the private constructor, so an instance always carries
 * a reference for every listed view.
 */
public final class CmsListItemRowBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; bind casts the given view to RelativeLayout, so the
   * layout's root has to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView articleCover;

  @NonNull
  public final RelativeLayout articleDurationLayout;

  @NonNull
  public final RelativeLayout articleLockLayout;

  @NonNull
  public final TextView articleSubTitle;

  @NonNull
  public final TextView articleTimeDuration;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout cardLayout;

  /**
   * Filled by bind with the root view itself rather than a child lookup, so it is the same object
   * as rootView.
   */
  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final RelativeLayout checkBoxLayout;

  @NonNull
  public final SmoothCheckBox checkboxBtn;

  @NonNull
  public final RelativeLayout multipleUsersLayout;

  /**
   * Resolved by ID like the other children; bind fails if the layout has no view with this ID.
   */
  @NonNull
  public final ProgressBar simpleProgressBar;

  @NonNull
  public final StackImageView stackImageView;

  @NonNull
  public final TextView tvInstructorName;

  @NonNull
  public final TextView tvInstructorViewMore;

  @NonNull
  public final ImageView verticalMore;

  @NonNull
  public final RelativeLayout watchProgressLayout;

  /**
   * Private so construction only happens through bind, after each argument has been checked for
   * null.
   */
  private CmsListItemRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView articleCover,
      @NonNull RelativeLayout articleDurationLayout, @NonNull RelativeLayout articleLockLayout,
      @NonNull TextView articleSubTitle, @NonNull TextView articleTimeDuration,
      @NonNull TextView articleTitle, @NonNull CardView card, @NonNull LinearLayout cardLayout,
      @NonNull RelativeLayout cardView, @NonNull RelativeLayout checkBoxLayout,
      @NonNull SmoothCheckBox checkboxBtn, @NonNull RelativeLayout multipleUsersLayout,
      @NonNull ProgressBar simpleProgressBar, @NonNull StackImageView stackImageView,
      @NonNull TextView tvInstructorName, @NonNull TextView tvInstructorViewMore,
      @NonNull ImageView verticalMore, @NonNull RelativeLayout watchProgressLayout) {
    this.rootView = rootView;
    this.articleCover = articleCover;
    this.articleDurationLayout = articleDurationLayout;
    this.articleLockLayout = articleLockLayout;
    this.articleSubTitle = articleSubTitle;
    this.articleTimeDuration = articleTimeDuration;
    this.articleTitle = articleTitle;
    this.card = card;
    this.cardLayout = cardLayout;
    this.cardView = cardView;
    this.checkBoxLayout = checkBoxLayout;
    this.checkboxBtn = checkboxBtn;
    this.multipleUsersLayout = multipleUsersLayout;
    this.simpleProgressBar = simpleProgressBar;
    this.stackImageView = stackImageView;
    this.tvInstructorName = tvInstructorName;
    this.tvInstructorViewMore = tvInstructorViewMore;
    this.verticalMore = verticalMore;
    this.watchProgressLayout = watchProgressLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmsListItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from the XML are not resolved until the view
    // is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsListItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater derive the root's layout params from
    // that parent, while attaching is done separately just below.
    View root = inflater.inflate(R.layout.cms_list_item_row, parent, false);
    // attachToParent true requires a non-null parent; with a null parent the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmsListItemRowBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup, so after a break it still names the view that was not
    // found. For example, if the first eight lookups succeed but checkBoxLayout is missing, id
    // stays at R.id.checkBoxLayout and the message reports that name.
    int id;
    missingId: {
      id = R.id.articleCover;
      ImageView articleCover = ViewBindings.findChildViewById(rootView, id);
      if (articleCover == null) {
        break missingId;
      }

      id = R.id.articleDurationLayout;
      RelativeLayout articleDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleDurationLayout == null) {
        break missingId;
      }

      id = R.id.articleLockLayout;
      RelativeLayout articleLockLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleLockLayout == null) {
        break missingId;
      }

      id = R.id.articleSubTitle;
      TextView articleSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleSubTitle == null) {
        break missingId;
      }

      id = R.id.articleTimeDuration;
      TextView articleTimeDuration = ViewBindings.findChildViewById(rootView, id);
      if (articleTimeDuration == null) {
        break missingId;
      }

      id = R.id.articleTitle;
      TextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      // Uses the root itself as cardView; the cast throws ClassCastException when the root is not
      // a RelativeLayout, stopping bind before the remaining lookups.
      RelativeLayout cardView = (RelativeLayout) rootView;

      id = R.id.checkBoxLayout;
      RelativeLayout checkBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLayout == null) {
        break missingId;
      }

      id = R.id.checkboxBtn;
      SmoothCheckBox checkboxBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBtn == null) {
        break missingId;
      }

      id = R.id.multipleUsersLayout;
      RelativeLayout multipleUsersLayout = ViewBindings.findChildViewById(rootView, id);
      if (multipleUsersLayout == null) {
        break missingId;
      }

      id = R.id.simpleProgressBar;
      ProgressBar simpleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleProgressBar == null) {
        break missingId;
      }

      id = R.id.stackImageView;
      StackImageView stackImageView = ViewBindings.findChildViewById(rootView, id);
      if (stackImageView == null) {
        break missingId;
      }

      id = R.id.tvInstructorName;
      TextView tvInstructorName = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructorName == null) {
        break missingId;
      }

      id = R.id.tvInstructorViewMore;
      TextView tvInstructorViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructorViewMore == null) {
        break missingId;
      }

      id = R.id.verticalMore;
      ImageView verticalMore = ViewBindings.findChildViewById(rootView, id);
      if (verticalMore == null) {
        break missingId;
      }

      id = R.id.watchProgressLayout;
      RelativeLayout watchProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (watchProgressLayout == null) {
        break missingId;
      }

      // Only reached after every lookup found its view, so no constructor argument is null.
      return new CmsListItemRowBinding((RelativeLayout) rootView, articleCover,
          articleDurationLayout, articleLockLayout, articleSubTitle, articleTimeDuration,
          articleTitle, card, cardLayout, cardView, checkBoxLayout, checkboxBtn,
          multipleUsersLayout, simpleProgressBar, stackImageView, tvInstructorName,
          tvInstructorViewMore, verticalMore, watchProgressLayout);
    }
    // Converts the failing numeric ID into its package:type/entry resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
