/*
 * Gives typed access to the views of the payment-method bottom sheet layout. Either inflate
 * overload builds the view tree from R.layout.bottom_sheet_select_payment_method and passes its
 * root to bind. bind finds each of the five required children by id and creates the object only
 * when all five are present; otherwise it throws. Afterwards callers read the public final fields
 * directly, and getRoot returns the top LinearLayout, which is also exposed as
 * bottomSheetSelectPaymentMethod.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and it checks every
 * field for null first; each field is assigned once and never changes.
 */
public final class BottomSheetSelectPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetSelectPaymentMethod;

  @NonNull
  public final TextView cancelBottomSheetSelectPaymentMethod;

  @NonNull
  public final TextView dateTextViewSelectPaymentMethod;

  @NonNull
  public final RecyclerView selectPaymentMethodRecyclerView;

  @NonNull
  public final TextView sessionNameBottomSheetSelectPaymentMethod;

  @NonNull
  public final TextView timeAndInstructorTextViewSelectPaymentMethod;

  private BottomSheetSelectPaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetSelectPaymentMethod,
      @NonNull TextView cancelBottomSheetSelectPaymentMethod,
      @NonNull TextView dateTextViewSelectPaymentMethod,
      @NonNull RecyclerView selectPaymentMethodRecyclerView,
      @NonNull TextView sessionNameBottomSheetSelectPaymentMethod,
      @NonNull TextView timeAndInstructorTextViewSelectPaymentMethod) {
    this.rootView = rootView;
    this.bottomSheetSelectPaymentMethod = bottomSheetSelectPaymentMethod;
    this.cancelBottomSheetSelectPaymentMethod = cancelBottomSheetSelectPaymentMethod;
    this.dateTextViewSelectPaymentMethod = dateTextViewSelectPaymentMethod;
    this.selectPaymentMethodRecyclerView = selectPaymentMethodRecyclerView;
    this.sessionNameBottomSheetSelectPaymentMethod = sessionNameBottomSheetSelectPaymentMethod;
    this.timeAndInstructorTextViewSelectPaymentMethod = timeAndInstructorTextViewSelectPaymentMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSelectPaymentMethodBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no layout params from a parent
    // and is not added anywhere, so the caller has to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSelectPaymentMethodBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still supplies layout params
    // for the root, and attaching, if asked for, happens below as a separate step.
    View root = inflater.inflate(R.layout.bottom_sheet_select_payment_method, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException, so a
      // caller that asks to attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectPaymentMethodBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // could not be found.
    int id;
    // A break from this labelled block skips the constructor and goes straight to the error path.
    // The checks run in a fixed order, so only the first missing view is reported, even if several
    // are absent.
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException, not with the missing-view error.
      LinearLayout bottomSheetSelectPaymentMethod = (LinearLayout) rootView;

      id = R.id.cancelBottomSheetSelectPaymentMethod;
      // findChildViewById searches the root's descendants and returns null when no view has this
      // id. A view that exists but has the wrong type fails on assignment with ClassCastException.
      TextView cancelBottomSheetSelectPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (cancelBottomSheetSelectPaymentMethod == null) {
        break missingId;
      }

      id = R.id.dateTextViewSelectPaymentMethod;
      TextView dateTextViewSelectPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (dateTextViewSelectPaymentMethod == null) {
        break missingId;
      }

      id = R.id.selectPaymentMethodRecyclerView;
      RecyclerView selectPaymentMethodRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentMethodRecyclerView == null) {
        break missingId;
      }

      id = R.id.sessionNameBottomSheetSelectPaymentMethod;
      TextView sessionNameBottomSheetSelectPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (sessionNameBottomSheetSelectPaymentMethod == null) {
        break missingId;
      }

      id = R.id.timeAndInstructorTextViewSelectPaymentMethod;
      TextView timeAndInstructorTextViewSelectPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (timeAndInstructorTextViewSelectPaymentMethod == null) {
        break missingId;
      }

      return new BottomSheetSelectPaymentMethodBinding((LinearLayout) rootView,
          bottomSheetSelectPaymentMethod, cancelBottomSheetSelectPaymentMethod,
          dateTextViewSelectPaymentMethod, selectPaymentMethodRecyclerView,
          sessionNameBottomSheetSelectPaymentMethod, timeAndInstructorTextViewSelectPaymentMethod);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full resource name. For example, if the date view is absent, id still equals
    // R.id.dateTextViewSelectPaymentMethod, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
