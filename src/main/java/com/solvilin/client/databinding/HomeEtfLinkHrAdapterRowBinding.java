/*
 * Gives typed access to the views of one home_etf_link_hr_adapter_row layout. Each inflate
 * overload inflates R.layout.home_etf_link_hr_adapter_row and defers to bind. bind resolves nine
 * required children by ID under the root and builds the object through the private constructor.
 * The resulting fields are final, so one instance keeps pointing at the same views for its whole
 * life. A missing child aborts bind with a NullPointerException naming that child's resource.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class HomeEtfLinkHrAdapterRowBinding implements ViewBinding {
  /**
   * The row's top view, cast to RelativeLayout in bind; any other root type throws
   * ClassCastException before an instance exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout currentlyConnectedLayout;

  @NonNull
  public final TextView currentlyConnectedTextView;

  @NonNull
  public final TextView deviceBleName;

  @NonNull
  public final CardView etfPodLinkDeviceCardView;

  @NonNull
  public final RelativeLayout etfPodLinkDeviceLayout;

  @NonNull
  public final RelativeLayout etfPodLinkDeviceMainLayout;

  @NonNull
  public final ImageView icEditHrDevice;

  @NonNull
  public final ImageButton icLinkHRDevice;

  @NonNull
  public final TextView linkHrDeviceTextView;

  /**
   * Reachable only from bind, which guarantees that no argument is null.
   */
  private HomeEtfLinkHrAdapterRowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout currentlyConnectedLayout,
      @NonNull TextView currentlyConnectedTextView, @NonNull TextView deviceBleName,
      @NonNull CardView etfPodLinkDeviceCardView, @NonNull RelativeLayout etfPodLinkDeviceLayout,
      @NonNull RelativeLayout etfPodLinkDeviceMainLayout, @NonNull ImageView icEditHrDevice,
      @NonNull ImageButton icLinkHRDevice, @NonNull TextView linkHrDeviceTextView) {
    this.rootView = rootView;
    this.currentlyConnectedLayout = currentlyConnectedLayout;
    this.currentlyConnectedTextView = currentlyConnectedTextView;
    this.deviceBleName = deviceBleName;
    this.etfPodLinkDeviceCardView = etfPodLinkDeviceCardView;
    this.etfPodLinkDeviceLayout = etfPodLinkDeviceLayout;
    this.etfPodLinkDeviceMainLayout = etfPodLinkDeviceMainLayout;
    this.icEditHrDevice = icEditHrDevice;
    this.icLinkHRDevice = icLinkHRDevice;
    this.linkHrDeviceTextView = linkHrDeviceTextView;
  }

  /**
   * Returns the stored root with its concrete RelativeLayout type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached row with no parent: no layout params from a container are applied to
   * the root.
   */
  @NonNull
  public static HomeEtfLinkHrAdapterRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeEtfLinkHrAdapterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only borrows parent for layout params; the explicit
    // addView below does the attaching, and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.home_etf_link_hr_adapter_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is checked in turn, and the first failure skips the rest. The error therefore
   * always names the earliest missing ID in this order, even when several are missing.
   */
  @NonNull
  public static HomeEtfLinkHrAdapterRowBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its ID, which is then reported.
    int id;
    missingId: {
      // id must be updated before every lookup, or a break would report the ID of an earlier view
      // that was actually found.
      id = R.id.currentlyConnectedLayout;
      LinearLayout currentlyConnectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentlyConnectedLayout == null) {
        break missingId;
      }

      id = R.id.currentlyConnectedTextView;
      TextView currentlyConnectedTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentlyConnectedTextView == null) {
        break missingId;
      }

      id = R.id.deviceBleName;
      TextView deviceBleName = ViewBindings.findChildViewById(rootView, id);
      if (deviceBleName == null) {
        break missingId;
      }

      id = R.id.etfPodLinkDeviceCardView;
      CardView etfPodLinkDeviceCardView = ViewBindings.findChildViewById(rootView, id);
      if (etfPodLinkDeviceCardView == null) {
        break missingId;
      }

      id = R.id.etfPodLinkDeviceLayout;
      RelativeLayout etfPodLinkDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (etfPodLinkDeviceLayout == null) {
        break missingId;
      }

      id = R.id.etfPodLinkDeviceMainLayout;
      RelativeLayout etfPodLinkDeviceMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (etfPodLinkDeviceMainLayout == null) {
        break missingId;
      }

      id = R.id.icEditHrDevice;
      // findChildViewById is generic and casts to the declared variable type. This child must
      // therefore be an ImageView or a subclass, while icLinkHRDevice must be an ImageButton; a
      // mismatch throws ClassCastException here instead of breaking out.
      ImageView icEditHrDevice = ViewBindings.findChildViewById(rootView, id);
      if (icEditHrDevice == null) {
        break missingId;
      }

      id = R.id.icLinkHRDevice;
      ImageButton icLinkHRDevice = ViewBindings.findChildViewById(rootView, id);
      if (icLinkHRDevice == null) {
        break missingId;
      }

      id = R.id.linkHrDeviceTextView;
      TextView linkHrDeviceTextView = ViewBindings.findChildViewById(rootView, id);
      if (linkHrDeviceTextView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new HomeEtfLinkHrAdapterRowBinding((RelativeLayout) rootView, currentlyConnectedLayout,
          currentlyConnectedTextView, deviceBleName, etfPodLinkDeviceCardView,
          etfPodLinkDeviceLayout, etfPodLinkDeviceMainLayout, icEditHrDevice, icLinkHRDevice,
          linkHrDeviceTextView);
    }
    // Converts the ID kept from the failed step into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
