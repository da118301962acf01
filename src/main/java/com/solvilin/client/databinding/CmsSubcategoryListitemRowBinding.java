/*
 * Wraps the cms_subcategory_listitem_row layout in an object that holds typed references to twenty
 * of its views plus the root RelativeLayout. There are two ways to get one. Callers can inflate
 * through a LayoutInflater, which inflates the layout and then calls bind, or they can pass an
 * already inflated view straight to bind. bind looks each required view up once, in a fixed order.
 * It builds the object only when all of them are found, and otherwise throws naming the first id
 * that was missing. Every field is final and set once in the private constructor, so a binding
 * stays tied to the view tree it was bound from.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import app.com.stackimageview.customviews.StackImageView;
import cn.refactor.library.SmoothCheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvilin.client.R;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot, while every other view is exposed as a public final field.
 */
public final class CmsSubcategoryListitemRowBinding implements ViewBinding {
  /**
   * Private, unlike the view fields: it is the very view bind received, cast to RelativeLayout,
   * and is reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is non-null once construction succeeds, because bind never calls the
   * constructor while any lookup has returned null.
   */
  @NonNull
  public final RelativeLayout cardViewMain;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout cardParent;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final ImageView articleCover;

  @NonNull
  public final RelativeLayout articleLockLayout;

  @NonNull
  public final RelativeLayout articleDurationLayout;

  @NonNull
  public final TextView articleTimeDuration;

  /**
   * Typed only as View, so only the generic View API is available on it without a cast.
   */
  @NonNull
  public final View watchProgress;

  @NonNull
  public final LinearLayout cardDetailLayout;

  @NonNull
  public final RelativeLayout articleTypeLayout;

  @NonNull
  public final TextView articleTypeName;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final TextView articleSubTitle;

  @NonNull
  public final RelativeLayout multipleUsersLayout;

  /**
   * The assignment in bind casts the found view to this library type, so the layout must declare a
   * StackImageView for this id.
   */
  @NonNull
  public final StackImageView stackImageView;

  @NonNull
  public final TextView tvInstructorName;

  @NonNull
  public final SmoothCheckBox checkboxBtn;

  @NonNull
  public final ImageView verticalMore;

  @NonNull
  public final RelativeLayout detailPopupLayout;

  /**
   * Private, so instances come only from bind, which has already confirmed every argument exists;
   * the constructor itself only stores references and checks nothing.
   */
  private CmsSubcategoryListitemRowBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cardViewMain, @NonNull CardView card, @NonNull LinearLayout cardParent, @NonNull LinearLayout cardLayout, @NonNull ImageView articleCover, @NonNull RelativeLayout articleLockLayout, @NonNull RelativeLayout articleDurationLayout, @NonNull TextView articleTimeDuration, @NonNull View watchProgress, @NonNull LinearLayout cardDetailLayout, @NonNull RelativeLayout articleTypeLayout, @NonNull TextView articleTypeName, @NonNull TextView articleTitle, @NonNull TextView articleSubTitle, @NonNull RelativeLayout multipleUsersLayout, @NonNull StackImageView stackImageView, @NonNull TextView tvInstructorName, @NonNull SmoothCheckBox checkboxBtn, @NonNull ImageView verticalMore, @NonNull RelativeLayout detailPopupLayout) {
    this.rootView = rootView;
    this.cardViewMain = cardViewMain;
    this.card = card;
    this.cardParent = cardParent;
    this.cardLayout = cardLayout;
    this.articleCover = articleCover;
    this.articleLockLayout = articleLockLayout;
    this.articleDurationLayout = articleDurationLayout;
    this.articleTimeDuration = articleTimeDuration;
    this.watchProgress = watchProgress;
    this.cardDetailLayout = cardDetailLayout;
    this.articleTypeLayout = articleTypeLayout;
    this.articleTypeName = articleTypeName;
    this.articleTitle = articleTitle;
    this.articleSubTitle = articleSubTitle;
    this.multipleUsersLayout = multipleUsersLayout;
    this.stackImageView = stackImageView;
    this.tvInstructorName = tvInstructorName;
    this.checkboxBtn = checkboxBtn;
    this.verticalMore = verticalMore;
    this.detailPopupLayout = detailPopupLayout;
  }

  /**
   * Returns the exact view that was inflated or passed to bind, so adding it to a container shows
   * every view the fields point at.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters in the XML are
   * not resolved against any container; use the three-argument form when a parent is known.
   */
  @NonNull
  public static CmsSubcategoryListitemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with true it is dereferenced directly
   * by addView.
   */
  @NonNull
  public static CmsSubcategoryListitemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root itself, while a non-null parent
    // still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.cms_subcategory_listitem_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown after root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds this layout's ids, such as an inflated list item; the root
   * itself must be a RelativeLayout for the final cast to succeed.
   */
  @NonNull
  public static CmsSubcategoryListitemRowBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can read the id of the lookup
    // that failed.
    int id;
    // Labeled block: each failed lookup breaks out to the error path, and only falling through
    // every check reaches the return.
    missingId: {
      // Lookup order decides which id is reported: if cardViewMain and card are found but
      // cardParent is null, id still holds R.id.cardParent when the block exits, and that name
      // appears in the exception.
      id = R.id.cardViewMain;
      RelativeLayout cardViewMain = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMain == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cardParent;
      LinearLayout cardParent = ViewBindings.findChildViewById(rootView, id);
      if (cardParent == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.articleCover;
      ImageView articleCover = ViewBindings.findChildViewById(rootView, id);
      if (articleCover == null) {
        break missingId;
      }

      id = R.id.articleLockLayout;
      RelativeLayout articleLockLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleLockLayout == null) {
        break missingId;
      }

      id = R.id.articleDurationLayout;
      RelativeLayout articleDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleDurationLayout == null) {
        break missingId;
      }

      id = R.id.articleTimeDuration;
      TextView articleTimeDuration = ViewBindings.findChildViewById(rootView, id);
      if (articleTimeDuration == null) {
        break missingId;
      }

      id = R.id.watchProgress;
      // Looked up as a plain View, so any widget type declared for this id in the layout is
      // accepted.
      View watchProgress = ViewBindings.findChildViewById(rootView, id);
      if (watchProgress == null) {
        break missingId;
      }

      id = R.id.cardDetailLayout;
      LinearLayout cardDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailLayout == null) {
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

      id = R.id.articleTitle;
      TextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.articleSubTitle;
      TextView articleSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleSubTitle == null) {
        break missingId;
      }

      id = R.id.multipleUsersLayout;
      RelativeLayout multipleUsersLayout = ViewBindings.findChildViewById(rootView, id);
      if (multipleUsersLayout == null) {
        break missingId;
      }

      id = R.id.stackImageView;
      // The assignment casts the result to StackImageView, so a view of another type under this id
      // raises ClassCastException instead of reaching the null check.
      StackImageView stackImageView = ViewBindings.findChildViewById(rootView, id);
      if (stackImageView == null) {
        break missingId;
      }

      id = R.id.tvInstructorName;
      TextView tvInstructorName = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructorName == null) {
        break missingId;
      }

      id = R.id.checkboxBtn;
      SmoothCheckBox checkboxBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBtn == null) {
        break missingId;
      }

      id = R.id.verticalMore;
      ImageView verticalMore = ViewBindings.findChildViewById(rootView, id);
      if (verticalMore == null) {
        break missingId;
      }

      id = R.id.detailPopupLayout;
      RelativeLayout detailPopupLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailPopupLayout == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; if the root is not a RelativeLayout the
      // cast throws ClassCastException rather than the missing-view error.
      return new CmsSubcategoryListitemRowBinding((RelativeLayout) rootView, cardViewMain, card, cardParent, cardLayout, articleCover, articleLockLayout, articleDurationLayout, articleTimeDuration, watchProgress, cardDetailLayout, articleTypeLayout, articleTypeName, articleTitle, articleSubTitle, multipleUsersLayout, stackImageView, tvInstructorName, checkboxBtn, verticalMore, detailPopupLayout);
    }
    // Turns the numeric id left by the failed lookup into its resource name in package:type/entry
    // form, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
