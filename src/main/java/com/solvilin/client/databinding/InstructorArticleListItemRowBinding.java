/*
 * Holds typed references to the views of the instructor_article_list_item_row layout, so callers
 * can reach them without repeated lookups. Both inflate overloads turn the layout into a view tree
 * and hand it to bind. bind can also be called on a tree inflated elsewhere. It finds each
 * required child by ID and builds the instance through the private constructor. Once built, every
 * field is fixed, and getRoot returns the same RelativeLayout that cardView holds. A missing child
 * stops bind with a NullPointerException naming that ID, so the layout and this class must agree
 * on every ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.stackimageview.customviews.StackImageView;

import cn.refactor.library.SmoothCheckBox;

import com.solvilin.client.R;

public final class InstructorArticleListItemRowBinding implements ViewBinding {
  /**
   * Top of the inflated tree, reachable only through getRoot; bind stores the same object in
   * cardView as well.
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
  public final LinearLayout cardLayout;

  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final RelativeLayout checkBoxLayout;

  @NonNull
  public final SmoothCheckBox checkboxBtn;

  @NonNull
  public final RelativeLayout multipleUsersLayout;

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
   * Private, so instances come only from bind, which has already checked that no argument is null
   * before calling this.
   */
  private InstructorArticleListItemRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView articleCover, @NonNull RelativeLayout articleDurationLayout,
      @NonNull RelativeLayout articleLockLayout, @NonNull TextView articleSubTitle,
      @NonNull TextView articleTimeDuration, @NonNull TextView articleTitle,
      @NonNull LinearLayout cardLayout, @NonNull RelativeLayout cardView,
      @NonNull RelativeLayout checkBoxLayout, @NonNull SmoothCheckBox checkboxBtn,
      @NonNull RelativeLayout multipleUsersLayout, @NonNull ProgressBar simpleProgressBar,
      @NonNull StackImageView stackImageView, @NonNull TextView tvInstructorName,
      @NonNull TextView tvInstructorViewMore, @NonNull ImageView verticalMore,
      @NonNull RelativeLayout watchProgressLayout) {
    this.rootView = rootView;
    this.articleCover = articleCover;
    this.articleDurationLayout = articleDurationLayout;
    this.articleLockLayout = articleLockLayout;
    this.articleSubTitle = articleSubTitle;
    this.articleTimeDuration = articleTimeDuration;
    this.articleTitle = articleTitle;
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
  public static InstructorArticleListItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the root element have no container type to turn
    // into LayoutParams, so the caller must supply params when it adds the row somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstructorArticleListItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams of the parent's type, while
    // attachment stays false. With true, LayoutInflater would return the parent instead of the
    // row, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.instructor_article_list_item_row, parent, false);
    // Adding the view by hand keeps root pointing at the row itself; a true flag needs a non-null
    // parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstructorArticleListItemRowBinding bind(@NonNull View rootView) {
    // id is set before every lookup so that, when one fails and control leaves the block, it still
    // holds the ID that was not found.
    int id;
    // A break out of this labeled block skips the return and falls through to the error path after
    // it, so only a complete set of views ever reaches the constructor.
    missingId: {
      id = R.id.articleCover;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // ID. A view that has the ID but is not an ImageView fails at this assignment with a
      // ClassCastException, not through the null check.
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

      id = R.id.cardLayout;
      LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      // The root element itself has the cardView ID, so it is cast rather than searched. If the
      // root is not a RelativeLayout, this throws ClassCastException, and only after the seven
      // lookups above have passed.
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

      // The root is cast again for the rootView parameter, so rootView and cardView end up as one
      // object; arguments must follow the constructor's parameter order exactly, since several
      // share a type.
      return new InstructorArticleListItemRowBinding((RelativeLayout) rootView, articleCover,
          articleDurationLayout, articleLockLayout, articleSubTitle, articleTimeDuration,
          articleTitle, cardLayout, cardView, checkBoxLayout, checkboxBtn, multipleUsersLayout,
          simpleProgressBar, stackImageView, tvInstructorName, tvInstructorViewMore, verticalMore,
          watchProgressLayout);
    }
    // getResourceName turns the numeric ID into its full name, in the package:id/entry form, so
    // the message names the view that is absent rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
