/*
 * Gives typed access to the fourteen child views of the session-packages bottom sheet, which
 * include two RecyclerViews, a book button, a back button and a CircleImageView. The inflate
 * overloads inflate R.layout.bottom_sheet_session_packages and hand the root to bind. bind checks
 * the thirteen id-based children in a fixed order and throws on the first one it cannot find. Only
 * a complete set reaches the private constructor, so every public field of a returned object is
 * non-null. The root LinearLayout is stored twice, as rootView for getRoot and as
 * bottomSheetSessionPackages.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;
import com.solvilin.client.view.widgets.CircleImageView;

public final class BottomSheetSessionPackagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetSessionPackages;

  @NonNull
  public final Button btnPackagesBook;

  /**
   * This is the app's own CircleImageView class, so the layout must declare this id with that
   * class. A plain ImageView would fail the typed assignment in bind.
   */
  @NonNull
  public final CircleImageView buddyImageView;

  @NonNull
  public final TextView buddyName;

  @NonNull
  public final TextView cancelBtnSessionPackages;

  @NonNull
  public final RelativeLayout checkedBuddyLayout;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageButton packageBackButton;

  @NonNull
  public final RecyclerView packagesRecyclerView;

  /**
   * This id also appears in the payment-method sheet. Each binding searches only its own root, so
   * the two lookups do not interfere.
   */
  @NonNull
  public final RecyclerView selectPaymentMethodRecyclerView;

  @NonNull
  public final TextView selectText;

  @NonNull
  public final TextView sessionNameSessionPackages;

  @NonNull
  public final RelativeLayout spaceLayout;

  @NonNull
  public final TextView timeAndInstructorTextView;

  private BottomSheetSessionPackagesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetSessionPackages, @NonNull Button btnPackagesBook,
      @NonNull CircleImageView buddyImageView, @NonNull TextView buddyName,
      @NonNull TextView cancelBtnSessionPackages, @NonNull RelativeLayout checkedBuddyLayout,
      @NonNull TextView dateTextView, @NonNull ImageButton packageBackButton,
      @NonNull RecyclerView packagesRecyclerView,
      @NonNull RecyclerView selectPaymentMethodRecyclerView, @NonNull TextView selectText,
      @NonNull TextView sessionNameSessionPackages, @NonNull RelativeLayout spaceLayout,
      @NonNull TextView timeAndInstructorTextView) {
    this.rootView = rootView;
    this.bottomSheetSessionPackages = bottomSheetSessionPackages;
    this.btnPackagesBook = btnPackagesBook;
    this.buddyImageView = buddyImageView;
    this.buddyName = buddyName;
    this.cancelBtnSessionPackages = cancelBtnSessionPackages;
    this.checkedBuddyLayout = checkedBuddyLayout;
    this.dateTextView = dateTextView;
    this.packageBackButton = packageBackButton;
    this.packagesRecyclerView = packagesRecyclerView;
    this.selectPaymentMethodRecyclerView = selectPaymentMethodRecyclerView;
    this.selectText = selectText;
    this.sessionNameSessionPackages = sessionNameSessionPackages;
    this.spaceLayout = spaceLayout;
    this.timeAndInstructorTextView = timeAndInstructorTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSessionPackagesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root comes back detached, with no parent layout params; the caller must add it to a
    // container or use it as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSessionPackagesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the view. The parent, when given, only
    // supplies layout params, and adding the view is left to the explicit step below.
    View root = inflater.inflate(R.layout.bottom_sheet_session_packages, parent, false);
    if (attachToParent) {
      // This dereferences parent without a check, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSessionPackagesBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view it was looking
    // for. This keeps thirteen checks flat instead of nested.
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any child lookup.
      LinearLayout bottomSheetSessionPackages = (LinearLayout) rootView;

      id = R.id.btnPackagesBook;
      // findChildViewById returns null when no descendant has the id. A match of another type
      // throws ClassCastException on this typed assignment rather than returning null.
      Button btnPackagesBook = ViewBindings.findChildViewById(rootView, id);
      if (btnPackagesBook == null) {
        break missingId;
      }

      id = R.id.buddyImageView;
      CircleImageView buddyImageView = ViewBindings.findChildViewById(rootView, id);
      if (buddyImageView == null) {
        break missingId;
      }

      id = R.id.buddyName;
      TextView buddyName = ViewBindings.findChildViewById(rootView, id);
      if (buddyName == null) {
        break missingId;
      }

      id = R.id.cancelBtnSessionPackages;
      TextView cancelBtnSessionPackages = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtnSessionPackages == null) {
        break missingId;
      }

      id = R.id.checkedBuddyLayout;
      RelativeLayout checkedBuddyLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkedBuddyLayout == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.packageBackButton;
      ImageButton packageBackButton = ViewBindings.findChildViewById(rootView, id);
      if (packageBackButton == null) {
        break missingId;
      }

      id = R.id.packagesRecyclerView;
      RecyclerView packagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (packagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.selectPaymentMethodRecyclerView;
      RecyclerView selectPaymentMethodRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentMethodRecyclerView == null) {
        break missingId;
      }

      id = R.id.selectText;
      TextView selectText = ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      id = R.id.sessionNameSessionPackages;
      TextView sessionNameSessionPackages = ViewBindings.findChildViewById(rootView, id);
      if (sessionNameSessionPackages == null) {
        break missingId;
      }

      id = R.id.spaceLayout;
      RelativeLayout spaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (spaceLayout == null) {
        break missingId;
      }

      id = R.id.timeAndInstructorTextView;
      TextView timeAndInstructorTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeAndInstructorTextView == null) {
        break missingId;
      }

      // The root is passed twice, for rootView and for bottomSheetSessionPackages, so both fields
      // point to one view.
      return new BottomSheetSessionPackagesBinding((LinearLayout) rootView,
          bottomSheetSessionPackages, btnPackagesBook, buddyImageView, buddyName,
          cancelBtnSessionPackages, checkedBuddyLayout, dateTextView, packageBackButton,
          packagesRecyclerView, selectPaymentMethodRecyclerView, selectText,
          sessionNameSessionPackages, spaceLayout, timeAndInstructorTextView);
    }
    // Only a break reaches this line. getResourceName turns the saved int id into a readable
    // resource name. For example, if spaceLayout is missing, every earlier check has passed, id
    // equals R.id.spaceLayout, and the exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
