/*
 * Binds the three required children of the nextbilling_allocation_row layout, whose root is a
 * LinearLayout: a billing status TextView, a credits LinearLayout and a credits-with-dates
 * TextView. inflate creates the row and passes its root to bind. bind checks each child in turn
 * and either returns a complete holder or throws a NullPointerException naming the first missing
 * id.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class NextbillingAllocationRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView billingStatus;

  @NonNull
  public final LinearLayout creditsRemainingLayout;

  @NonNull
  public final TextView creditsWithDates;

  private NextbillingAllocationRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView billingStatus, @NonNull LinearLayout creditsRemainingLayout,
      @NonNull TextView creditsWithDates) {
    this.rootView = rootView;
    this.billingStatus = billingStatus;
    this.creditsRemainingLayout = creditsRemainingLayout;
    this.creditsWithDates = creditsWithDates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextbillingAllocationRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the row carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextbillingAllocationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached by hand below, so bind always receives the row's
    // own root and not the parent.
    View root = inflater.inflate(R.layout.nextbilling_allocation_row, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextbillingAllocationRowBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the view that was not found. The successful path returns inside the
    // block, so the lines after it only build the error.
    missingId: {
      id = R.id.billingStatus;
      TextView billingStatus = ViewBindings.findChildViewById(rootView, id);
      if (billingStatus == null) {
        break missingId;
      }

      id = R.id.creditsRemainingLayout;
      LinearLayout creditsRemainingLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditsRemainingLayout == null) {
        break missingId;
      }

      id = R.id.creditsWithDates;
      TextView creditsWithDates = ViewBindings.findChildViewById(rootView, id);
      if (creditsWithDates == null) {
        break missingId;
      }

      // The row's root must be a LinearLayout for this cast to succeed; any other root type throws
      // ClassCastException.
      return new NextbillingAllocationRowBinding((LinearLayout) rootView, billingStatus,
          creditsRemainingLayout, creditsWithDates);
    }
    // If creditsRemainingLayout were missing, the message would carry its full package:type/entry
    // resource name. billingStatus, checked before it, must have been found for the code to reach
    // that point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
