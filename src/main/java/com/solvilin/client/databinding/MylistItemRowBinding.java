/*
 * Holds typed references to the views of the mylist_item_row layout so that row code can reach
 * each child without doing its own lookups. Callers either inflate the layout through one of the
 * two inflate methods or pass an already inflated row to bind. Both paths end in bind, which
 * resolves all twenty-three child ids under the root and only then calls the private constructor.
 * A layout that lacks any of these ids fails inside bind with a NullPointerException naming that
 * id, instead of failing later when a field is used. The root itself must be a LinearLayout,
 * because bind casts it.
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
 * Every public field is final and is set once in the constructor. bind creates an instance only
 * after it has found all of them, so each field stays non-null for the life of the binding.
 */
public final class MylistItemRowBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns the concrete LinearLayout type
   * so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout articleCategoryLayout;

  @NonNull
  public final ImageView articleCover;

  @NonNull
  public final RelativeLayout articleDurationLayout;

  @NonNull
  public final TextView articleSubTitle;

  @NonNull
  public final TextView articleTimeDuration;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final RelativeLayout articleTypeLayout;

  @NonNull
  public final TextView articleTypeName;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout cardDetailLayout;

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

  /**
   * Typed as plain View, so bind accepts any view class under this id, and callers reach only View
   * methods without casting.
   */
  @NonNull
  public final View view;

  @NonNull
  public final RelativeLayout viewMoreLayout;

  @NonNull
  public final RelativeLayout watchProgressLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private MylistItemRowBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout articleCategoryLayout, @NonNull ImageView articleCover,
      @NonNull RelativeLayout articleDurationLayout, @NonNull TextView articleSubTitle,
      @NonNull TextView articleTimeDuration, @NonNull TextView articleTitle,
      @NonNull RelativeLayout articleTypeLayout, @NonNull TextView articleTypeName,
      @NonNull CardView card, @NonNull LinearLayout cardDetailLayout,
      @NonNull LinearLayout cardLayout, @NonNull RelativeLayout cardView,
      @NonNull RelativeLayout checkBoxLayout, @NonNull SmoothCheckBox checkboxBtn,
      @NonNull RelativeLayout multipleUsersLayout, @NonNull ProgressBar simpleProgressBar,
      @NonNull StackImageView stackImageView, @NonNull TextView tvInstructorName,
      @NonNull TextView tvInstructorViewMore, @NonNull ImageView verticalMore, @NonNull View view,
      @NonNull RelativeLayout viewMoreLayout, @NonNull RelativeLayout watchProgressLayout) {
    this.rootView = rootView;
    this.articleCategoryLayout = articleCategoryLayout;
    this.articleCover = articleCover;
    this.articleDurationLayout = articleDurationLayout;
    this.articleSubTitle = articleSubTitle;
    this.articleTimeDuration = articleTimeDuration;
    this.articleTitle = articleTitle;
    this.articleTypeLayout = articleTypeLayout;
    this.articleTypeName = articleTypeName;
    this.card = card;
    this.cardDetailLayout = cardDetailLayout;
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
    this.view = view;
    this.viewMoreLayout = viewMoreLayout;
    this.watchProgressLayout = watchProgressLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind or produced by inflate, so adding it
    // to a container attaches the whole row.
    return rootView;
  }

  /**
   * With a null parent, the root's own layout_ attributes are not turned into layout params, and
   * the row stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static MylistItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the row is added to it directly.
   */
  @NonNull
  public static MylistItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the row itself and not parent. The
    // inflater still uses parent, when given, to build suitable layout params, and attaching
    // happens below instead.
    View root = inflater.inflate(R.layout.mylist_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both cases, so a missing id throws here even after addView above has already
    // put the row into parent.
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches only beneath rootView and
   * never matches rootView itself, so every id checked here must belong to a descendant. The
   * generic result is assigned to a typed local, so a view of the wrong class under an id throws
   * ClassCastException at that assignment.
   */
  @NonNull
  public static MylistItemRowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    // Checks run in a fixed order from articleCategoryLayout to watchProgressLayout. If both
    // articleCover and card are missing, only articleCover is reported, because the break happens
    // at the first null.
    missingId: {
      // id is set before each lookup, not after, so that on a break it still holds the id that
      // failed.
      id = R.id.articleCategoryLayout;
      RelativeLayout articleCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleCategoryLayout == null) {
        break missingId;
      }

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

      id = R.id.articleTypeLayout;
      RelativeLayout articleTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleTypeLayout == null) {
        break missingId;
      }

      id = R.id.articleTypeName;
      TextView articleTypeName = ViewBindings.findChildViewById(rootView, id);
      if (articleTypeName == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cardDetailLayout;
      LinearLayout cardDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailLayout == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.cardView;
      RelativeLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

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

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewMoreLayout;
      RelativeLayout viewMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreLayout == null) {
        break missingId;
      }

      id = R.id.watchProgressLayout;
      RelativeLayout watchProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (watchProgressLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null. The cast still throws
      // ClassCastException if rootView is not a LinearLayout, even though every child was found.
      return new MylistItemRowBinding((LinearLayout) rootView, articleCategoryLayout, articleCover,
          articleDurationLayout, articleSubTitle, articleTimeDuration, articleTitle,
          articleTypeLayout, articleTypeName, card, cardDetailLayout, cardLayout, cardView,
          checkBoxLayout, checkboxBtn, multipleUsersLayout, simpleProgressBar, stackImageView,
          tvInstructorName, tvInstructorViewMore, verticalMore, view, viewMoreLayout,
          watchProgressLayout);
    }
    // getResourceName yields the full name in package:type/entry form, so a missing cover image
    // gives a message ending in :id/articleCover.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's NonNull result, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
