/*
 * Holds typed references to the views of the fragment_un_link_buddy_bottom_sheets_dialog layout.
 * Both inflate overloads inflate the layout and pass the root to bind. bind takes the root itself
 * as bottomSheetUnLinkBuddy, looks up eight required children in a fixed order, and throws a
 * NullPointerException naming the first one absent. getRoot returns the top view as a
 * LinearLayout.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;
import com.solvilin.client.view.widgets.CircleImageView;

public final class FragmentUnLinkBuddyBottomSheetsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout bottomSheetUnLinkBuddy;

  @NonNull
  public final Button btnUnLinkBuddyAccount;

  @NonNull
  public final CircleImageView linkedImageView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvUnLinkBuddy;

  @NonNull
  public final TextView tvUnLinkBuddyAccount;

  @NonNull
  public final RelativeLayout unLinkBuddyImageLayout;

  @NonNull
  public final RelativeLayout unLinkBuddyLayout;

  @NonNull
  public final CircleImageView unLinkedImageView;

  /**
   * The constructor is private and is called only from bind after all eight lookups have
   * succeeded.
   */
  private FragmentUnLinkBuddyBottomSheetsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetUnLinkBuddy, @NonNull Button btnUnLinkBuddyAccount,
      @NonNull CircleImageView linkedImageView, @NonNull TextView tvCancel,
      @NonNull TextView tvUnLinkBuddy, @NonNull TextView tvUnLinkBuddyAccount,
      @NonNull RelativeLayout unLinkBuddyImageLayout, @NonNull RelativeLayout unLinkBuddyLayout,
      @NonNull CircleImageView unLinkedImageView) {
    this.rootView = rootView;
    this.bottomSheetUnLinkBuddy = bottomSheetUnLinkBuddy;
    this.btnUnLinkBuddyAccount = btnUnLinkBuddyAccount;
    this.linkedImageView = linkedImageView;
    this.tvCancel = tvCancel;
    this.tvUnLinkBuddy = tvUnLinkBuddy;
    this.tvUnLinkBuddyAccount = tvUnLinkBuddyAccount;
    this.unLinkBuddyImageLayout = unLinkBuddyImageLayout;
    this.unLinkBuddyLayout = unLinkBuddyLayout;
    this.unLinkedImageView = unLinkedImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnLinkBuddyBottomSheetsDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static FragmentUnLinkBuddyBottomSheetsDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout parameters suited to parent
    // without adding it yet.
    View root = inflater.inflate(R.layout.fragment_un_link_buddy_bottom_sheets_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnLinkBuddyBottomSheetsDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break skips the return and reaches the throw with id naming the first child not found. For
    // example, if tvCancel and tvUnLinkBuddy are both absent, the message names tvCancel.
    missingId: {
      // This view needs no lookup and so can never be reported missing, but the cast requires the
      // root to be a LinearLayout, or a ClassCastException follows.
      LinearLayout bottomSheetUnLinkBuddy = (LinearLayout) rootView;

      id = R.id.btnUnLinkBuddyAccount;
      // The generic return is cast to Button, so a view of another class under this id throws
      // ClassCastException.
      Button btnUnLinkBuddyAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnUnLinkBuddyAccount == null) {
        break missingId;
      }

      id = R.id.linkedImageView;
      CircleImageView linkedImageView = ViewBindings.findChildViewById(rootView, id);
      if (linkedImageView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvUnLinkBuddy;
      TextView tvUnLinkBuddy = ViewBindings.findChildViewById(rootView, id);
      if (tvUnLinkBuddy == null) {
        break missingId;
      }

      id = R.id.tvUnLinkBuddyAccount;
      TextView tvUnLinkBuddyAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnLinkBuddyAccount == null) {
        break missingId;
      }

      id = R.id.unLinkBuddyImageLayout;
      RelativeLayout unLinkBuddyImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (unLinkBuddyImageLayout == null) {
        break missingId;
      }

      id = R.id.unLinkBuddyLayout;
      RelativeLayout unLinkBuddyLayout = ViewBindings.findChildViewById(rootView, id);
      if (unLinkBuddyLayout == null) {
        break missingId;
      }

      id = R.id.unLinkedImageView;
      CircleImageView unLinkedImageView = ViewBindings.findChildViewById(rootView, id);
      if (unLinkedImageView == null) {
        break missingId;
      }

      return new FragmentUnLinkBuddyBottomSheetsDialogBinding((LinearLayout) rootView,
          bottomSheetUnLinkBuddy, btnUnLinkBuddyAccount, linkedImageView, tvCancel, tvUnLinkBuddy,
          tvUnLinkBuddyAccount, unLinkBuddyImageLayout, unLinkBuddyLayout, unLinkedImageView);
    }
    // getResourceName gives the id's full package:type/entry name, so the message reads, for
    // example, ending in id/tvCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
