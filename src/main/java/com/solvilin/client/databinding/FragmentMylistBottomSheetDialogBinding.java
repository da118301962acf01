/*
 * Binds the views of the fragment_mylist_bottom_sheet_dialog layout, rooted at a LinearLayout, to
 * typed public fields. These cover article details, a stacked image with an instructor name, a
 * checkbox with its progress bar, two action rows and a cancel text. inflate builds the tree from
 * the layout resource and passes it to bind. bind resolves all fourteen children by ID in a fixed
 * order and either returns a fully populated instance or throws. Every field is final and
 * non-null, so callers can read them without checks once an instance exists.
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
import app.com.stackimageview.customviews.StackImageView;
import cn.refactor.library.SmoothCheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvilin.client.R;

public final class FragmentMylistBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView articleCover;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final RelativeLayout articleTypeLayout;

  @NonNull
  public final TextView articleTypeName;

  @NonNull
  public final RelativeLayout articleDurationLayout;

  @NonNull
  public final TextView articleTimeDuration;

  @NonNull
  public final RelativeLayout multipleUsersLayout;

  @NonNull
  public final StackImageView stackImageView;

  @NonNull
  public final TextView tvInstructorName;

  @NonNull
  public final SmoothCheckBox checkboxBtn;

  @NonNull
  public final ProgressBar simpleProgressBar;

  @NonNull
  public final RelativeLayout markAsCompleteLayout;

  @NonNull
  public final RelativeLayout removeFromListLayout;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private, so instances come only from bind, which has already found each of these views.
   */
  private FragmentMylistBottomSheetDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView articleCover, @NonNull TextView articleTitle, @NonNull RelativeLayout articleTypeLayout, @NonNull TextView articleTypeName, @NonNull RelativeLayout articleDurationLayout, @NonNull TextView articleTimeDuration, @NonNull RelativeLayout multipleUsersLayout, @NonNull StackImageView stackImageView, @NonNull TextView tvInstructorName, @NonNull SmoothCheckBox checkboxBtn, @NonNull ProgressBar simpleProgressBar, @NonNull RelativeLayout markAsCompleteLayout, @NonNull RelativeLayout removeFromListLayout, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.articleCover = articleCover;
    this.articleTitle = articleTitle;
    this.articleTypeLayout = articleTypeLayout;
    this.articleTypeName = articleTypeName;
    this.articleDurationLayout = articleDurationLayout;
    this.articleTimeDuration = articleTimeDuration;
    this.multipleUsersLayout = multipleUsersLayout;
    this.stackImageView = stackImageView;
    this.tvInstructorName = tvInstructorName;
    this.checkboxBtn = checkboxBtn;
    this.simpleProgressBar = simpleProgressBar;
    this.markAsCompleteLayout = markAsCompleteLayout;
    this.removeFromListLayout = removeFromListLayout;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMylistBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not resolved against any container, and
    // the view stays detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMylistBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's own root, and addView then
    // attaches it. bind therefore always receives the LinearLayout root. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mylist_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMylistBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null. id always holds the ID being
    // checked, so after a break it names the missing view. For example, if articleTitle is absent,
    // articleCover passes, id becomes R.id.articleTitle, and the message ends with that resource
    // name.
    missingId: {
      id = R.id.articleCover;
      ImageView articleCover = ViewBindings.findChildViewById(rootView, id);
      if (articleCover == null) {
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

      id = R.id.multipleUsersLayout;
      RelativeLayout multipleUsersLayout = ViewBindings.findChildViewById(rootView, id);
      if (multipleUsersLayout == null) {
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

      id = R.id.checkboxBtn;
      // findChildViewById returns a generic type, so assigning it to SmoothCheckBox inserts a
      // cast. A view with this ID of another class throws ClassCastException here instead of being
      // reported as missing.
      SmoothCheckBox checkboxBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBtn == null) {
        break missingId;
      }

      id = R.id.simpleProgressBar;
      ProgressBar simpleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleProgressBar == null) {
        break missingId;
      }

      id = R.id.markAsCompleteLayout;
      RelativeLayout markAsCompleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (markAsCompleteLayout == null) {
        break missingId;
      }

      id = R.id.removeFromListLayout;
      RelativeLayout removeFromListLayout = ViewBindings.findChildViewById(rootView, id);
      if (removeFromListLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A tree whose root is another type throws
      // ClassCastException even when all children are present.
      return new FragmentMylistBottomSheetDialogBinding((LinearLayout) rootView, articleCover, articleTitle, articleTypeLayout, articleTypeName, articleDurationLayout, articleTimeDuration, multipleUsersLayout, stackImageView, tvInstructorName, checkboxBtn, simpleProgressBar, markAsCompleteLayout, removeFromListLayout, tvCancel);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the message, so the exception identifies the layout entry this binding requires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
