/*
 * Binds the delete-user bottom-sheet layout to typed view references so callers can reach its
 * button, message input, counter, error text, progress bar and title without their own lookups.
 * Either inflate overload builds the tree from R.layout.fragment_delete_user_bottomsheet_dialog
 * and hands its root to bind. bind resolves each required child by id and throws at the first one
 * it cannot find. The instance holds only final references, so it always describes the tree it was
 * bound to.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

/**
 * Instances come only from bind, because the constructor is private; once construction completes,
 * every field is non-null.
 */
public final class FragmentDeleteUserBottomsheetDialogBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as bottomSheet, because
   * bind casts the root into both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind assigns the root itself here, so a layout whose root is not a
   * LinearLayout fails with ClassCastException before any child lookup runs.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final Button btnSubmitDeleteUser;

  @NonNull
  public final FrameLayout flSheetTitleBarLayout;

  @NonNull
  public final TextView personalMessageCount;

  @NonNull
  public final RelativeLayout personalMessageCountLayout;

  @NonNull
  public final EditText personalMessageExpandEditText;

  @NonNull
  public final TextView personalMessageExpandErrorTextview;

  @NonNull
  public final LinearLayout personalMessageExpandInputLayout;

  @NonNull
  public final RelativeLayout personalMessageExpandLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores references that bind has already checked for null; it does no validation of its
   * own.
   */
  private FragmentDeleteUserBottomsheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull Button btnSubmitDeleteUser,
      @NonNull FrameLayout flSheetTitleBarLayout, @NonNull TextView personalMessageCount,
      @NonNull RelativeLayout personalMessageCountLayout,
      @NonNull EditText personalMessageExpandEditText,
      @NonNull TextView personalMessageExpandErrorTextview,
      @NonNull LinearLayout personalMessageExpandInputLayout,
      @NonNull RelativeLayout personalMessageExpandLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView tvCancel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnSubmitDeleteUser = btnSubmitDeleteUser;
    this.flSheetTitleBarLayout = flSheetTitleBarLayout;
    this.personalMessageCount = personalMessageCount;
    this.personalMessageCountLayout = personalMessageCountLayout;
    this.personalMessageExpandEditText = personalMessageExpandEditText;
    this.personalMessageExpandErrorTextview = personalMessageExpandErrorTextview;
    this.personalMessageExpandInputLayout = personalMessageExpandInputLayout;
    this.personalMessageExpandLayout = personalMessageExpandLayout;
    this.progressBar = progressBar;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the caller decides where the root goes; with no parent,
   * the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentDeleteUserBottomsheetDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteUserBottomsheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent; parent is still passed so the root's layout params are built for that container.
    View root = inflater.inflate(R.layout.fragment_delete_user_bottomsheet_dialog, parent, false);
    // Attaching is done by hand afterwards; if attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, but rootView must be a LinearLayout with all eleven
   * looked-up ids among its descendants.
   */
  @NonNull
  public static FragmentDeleteUserBottomsheetDialogBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      LinearLayout bottomSheet = (LinearLayout) rootView;

      // Each id is stored before its lookup so that, after a break, id names the view that was not
      // found; the order of these steps decides which id is reported when several are missing.
      id = R.id.btnSubmitDeleteUser;
      // findChildViewById searches below rootView and returns null when nothing matches; its
      // generic result is cast to Button on assignment, so a view of another type with this id
      // throws ClassCastException instead of breaking out.
      Button btnSubmitDeleteUser = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitDeleteUser == null) {
        break missingId;
      }

      id = R.id.flSheetTitleBarLayout;
      FrameLayout flSheetTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (flSheetTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.personalMessageCount;
      TextView personalMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (personalMessageCount == null) {
        break missingId;
      }

      id = R.id.personalMessageCountLayout;
      RelativeLayout personalMessageCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalMessageCountLayout == null) {
        break missingId;
      }

      id = R.id.personalMessageExpandEditText;
      EditText personalMessageExpandEditText = ViewBindings.findChildViewById(rootView, id);
      if (personalMessageExpandEditText == null) {
        break missingId;
      }

      id = R.id.personalMessageExpandErrorTextview;
      TextView personalMessageExpandErrorTextview = ViewBindings.findChildViewById(rootView, id);
      if (personalMessageExpandErrorTextview == null) {
        break missingId;
      }

      id = R.id.personalMessageExpandInputLayout;
      LinearLayout personalMessageExpandInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalMessageExpandInputLayout == null) {
        break missingId;
      }

      id = R.id.personalMessageExpandLayout;
      RelativeLayout personalMessageExpandLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalMessageExpandLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root goes in twice, as rootView and as
      // bottomSheet.
      return new FragmentDeleteUserBottomsheetDialogBinding((LinearLayout) rootView, bottomSheet,
          btnSubmitDeleteUser, flSheetTitleBarLayout, personalMessageCount,
          personalMessageCountLayout, personalMessageExpandEditText,
          personalMessageExpandErrorTextview, personalMessageExpandInputLayout,
          personalMessageExpandLayout, progressBar, tvCancel, tvTitle);
    }
    // Turns the numeric id into its resource name, in the form package:id/entry, so the message
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a mismatch between layout and binding at bind time, rather than later
    // when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
