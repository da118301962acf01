/*
 * Gives typed access to the views of the content_article_horizontal_row layout: an article cover
 * image, title, subtitle and duration texts, lock, duration and subtitle layouts, a multiple-users
 * layout with a StackImageView, and two instructor texts. Instances come only from bind, reached
 * either directly with an existing root or through inflate, which first builds the views from that
 * layout. bind resolves twelve children in the order their fields are declared and throws a
 * NullPointerException naming the first absent id, so each child field of a returned object refers
 * to a found view.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.stackimageview.customviews.StackImageView;

import com.solvilin.client.R;

public final class ContentArticleHorizontalRowBinding implements ViewBinding {
  /**
   * Private, and returned unchanged by getRoot as the same RelativeLayout that bind received.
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
  public final RelativeLayout cardView;

  @NonNull
  public final RelativeLayout multipleUsersLayout;

  /**
   * The layout must declare this view with the StackImageView class: the lookup in bind assigns it
   * without a type check, so a different class fails there with a ClassCastException.
   */
  @NonNull
  public final StackImageView stackImageView;

  @NonNull
  public final RelativeLayout subTitleLayout;

  @NonNull
  public final TextView tvInstructorName;

  @NonNull
  public final TextView tvInstructorViewMore;

  /**
   * Private, so an instance can exist only after bind has found every child.
   */
  private ContentArticleHorizontalRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView articleCover, @NonNull RelativeLayout articleDurationLayout,
      @NonNull RelativeLayout articleLockLayout, @NonNull TextView articleSubTitle,
      @NonNull TextView articleTimeDuration, @NonNull TextView articleTitle,
      @NonNull RelativeLayout cardView, @NonNull RelativeLayout multipleUsersLayout,
      @NonNull StackImageView stackImageView, @NonNull RelativeLayout subTitleLayout,
      @NonNull TextView tvInstructorName, @NonNull TextView tvInstructorViewMore) {
    this.rootView = rootView;
    this.articleCover = articleCover;
    this.articleDurationLayout = articleDurationLayout;
    this.articleLockLayout = articleLockLayout;
    this.articleSubTitle = articleSubTitle;
    this.articleTimeDuration = articleTimeDuration;
    this.articleTitle = articleTitle;
    this.cardView = cardView;
    this.multipleUsersLayout = multipleUsersLayout;
    this.stackImageView = stackImageView;
    this.subTitleLayout = subTitleLayout;
    this.tvInstructorName = tvInstructorName;
    this.tvInstructorViewMore = tvInstructorViewMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentArticleHorizontalRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching; the root is returned detached with no container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentArticleHorizontalRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build the root's layout parameters; attaching is
    // left to addView so that bind gets the row root, and a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.content_article_horizontal_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentArticleHorizontalRowBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below, with its id kept in "id".
    int id;
    missingId: {
      // findChildViewById searches below the root, not the root itself, and returns null rather
      // than throwing when nothing matches, which is what the break checks rely on.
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

      id = R.id.cardView;
      RelativeLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.multipleUsersLayout;
      RelativeLayout multipleUsersLayout = ViewBindings.findChildViewById(rootView, id);
      if (multipleUsersLayout == null) {
        break missingId;
      }

      id = R.id.stackImageView;
      // Assigned without a type check; a view with this id of any other class throws a
      // ClassCastException here instead of the missing-view exception.
      StackImageView stackImageView = ViewBindings.findChildViewById(rootView, id);
      if (stackImageView == null) {
        break missingId;
      }

      id = R.id.subTitleLayout;
      RelativeLayout subTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (subTitleLayout == null) {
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

      // Casting the root happens last, so a root that is not a RelativeLayout is reported only
      // when all twelve children exist.
      return new ContentArticleHorizontalRowBinding((RelativeLayout) rootView, articleCover,
          articleDurationLayout, articleLockLayout, articleSubTitle, articleTimeDuration,
          articleTitle, cardView, multipleUsersLayout, stackImageView, subTitleLayout,
          tvInstructorName, tvInstructorViewMore);
    }
    // For a missing articleCover the message ends in the full resource name, such as
    // "com.solvilin.client:id/articleCover"; an id the resources do not know would make
    // getResourceName throw its own Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
