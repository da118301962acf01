/*
 * Binds the activity_redeemgiftcard_screen layout. inflate creates the view tree and passes it to
 * bind, which looks up eight required children by id and hands them, with the root, to the private
 * constructor. An instance exists only after every lookup succeeds. Otherwise bind throws a
 * NullPointerException naming the first absent id.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solvilin.client.R;

public final class ActivityRedeemgiftcardScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final ImageView giftCardImageView;

  /**
   * Typed as plain View, so a view of any class under this id satisfies the lookup. Only its
   * absence makes bind fail.
   */
  @NonNull
  public final View giftCardLine;

  /**
   * The Material text field's editor. It and giftCardTextInputLayout are found separately, each by
   * its own id, and neither is derived from the other.
   */
  @NonNull
  public final TextInputEditText giftCardTextInputEditText;

  @NonNull
  public final TextInputLayout giftCardTextInputLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Stores the references unchanged. Only bind calls it, and only after every argument has been
   * found.
   */
  private ActivityRedeemgiftcardScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnApply, @NonNull ImageView giftCardImageView, @NonNull View giftCardLine,
      @NonNull TextInputEditText giftCardTextInputEditText,
      @NonNull TextInputLayout giftCardTextInputLayout, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.giftCardImageView = giftCardImageView;
    this.giftCardLine = giftCardLine;
    this.giftCardTextInputEditText = giftCardTextInputEditText;
    this.giftCardTextInputLayout = giftCardTextInputLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedeemgiftcardScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedeemgiftcardScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the LayoutParams. Attaching is a separate step, so bind runs on the
    // same view either way.
    View root = inflater.inflate(R.layout.activity_redeemgiftcard_screen, parent, false);
    // A true attachToParent needs a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedeemgiftcardScreenBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // Any break leaves the block early and reaches the throw, with id holding the failed lookup's
    // id. Reaching the block's end returns the binding instead.
    missingId: {
      id = R.id.btnApply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.giftCardImageView;
      ImageView giftCardImageView = ViewBindings.findChildViewById(rootView, id);
      if (giftCardImageView == null) {
        break missingId;
      }

      // If no view carries this id, id is R.id.giftCardLine when the break runs, and the exception
      // message reports that name.
      id = R.id.giftCardLine;
      View giftCardLine = ViewBindings.findChildViewById(rootView, id);
      if (giftCardLine == null) {
        break missingId;
      }

      id = R.id.giftCardTextInputEditText;
      TextInputEditText giftCardTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (giftCardTextInputEditText == null) {
        break missingId;
      }

      id = R.id.giftCardTextInputLayout;
      TextInputLayout giftCardTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftCardTextInputLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout throws ClassCastException if the layout's top view
      // is of another class, even though all eight children were found.
      return new ActivityRedeemgiftcardScreenBinding((RelativeLayout) rootView, btnApply,
          giftCardImageView, giftCardLine, giftCardTextInputEditText, giftCardTextInputLayout,
          progressBar, toolbar, toolbarTitle);
    }
    // Converts the numeric id to its resource name, of the form package:id/toolbarTitle, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
