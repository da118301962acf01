/*
 * Binds one multiple_booking_row layout: a RelativeLayout root holding a RelativeLayout, an
 * AppCompatCheckBox and a TextView. The inflate overloads build the tree and delegate to bind.
 * bind looks up the three children by ID and builds the binding only when all are present;
 * otherwise it throws an exception that names the first one missing.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class MultipleBookingRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bookingSessionLayout;

  @NonNull
  public final AppCompatCheckBox sessionCheckBox;

  @NonNull
  public final TextView sessionDate;

  private MultipleBookingRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bookingSessionLayout, @NonNull AppCompatCheckBox sessionCheckBox,
      @NonNull TextView sessionDate) {
    this.rootView = rootView;
    this.bookingSessionLayout = bookingSessionLayout;
    this.sessionCheckBox = sessionCheckBox;
    this.sessionDate = sessionDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleBookingRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleBookingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to produce layout parameters here, and the view is attached to it only
    // if attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.multiple_booking_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleBookingRowBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its ID can be reported.
    int id;
    // bookingSessionLayout is checked first, then sessionCheckBox, then sessionDate. If the check
    // box is the first absent view, id holds R.id.sessionCheckBox at the break, and that name
    // appears in the message.
    missingId: {
      id = R.id.bookingSessionLayout;
      RelativeLayout bookingSessionLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingSessionLayout == null) {
        break missingId;
      }

      id = R.id.sessionCheckBox;
      AppCompatCheckBox sessionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (sessionCheckBox == null) {
        break missingId;
      }

      id = R.id.sessionDate;
      TextView sessionDate = ViewBindings.findChildViewById(rootView, id);
      if (sessionDate == null) {
        break missingId;
      }

      // Reaching this line means all three lookups succeeded. The cast still requires the root
      // itself to be a RelativeLayout.
      return new MultipleBookingRowBinding((RelativeLayout) rootView, bookingSessionLayout,
          sessionCheckBox, sessionDate);
    }
    // The ID left by the break is turned into its resource name, so the exception tells which view
    // the inflated layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
