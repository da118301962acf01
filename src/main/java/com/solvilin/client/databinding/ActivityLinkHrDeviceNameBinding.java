/*
 * Gives typed access to the views of the activity_link_hr_device_name layout. Each inflate method
 * inflates that layout and passes the root to bind. bind resolves ten required children by id, in
 * a fixed order, and creates the holder only if all of them exist. The root view must be a
 * RelativeLayout; getRoot returns it. On the first missing child, bind throws with that view's
 * resource name, so callers never get an instance with absent fields.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class ActivityLinkHrDeviceNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLinkForDevice;

  @NonNull
  public final Button btnTrySearchAgain;

  @NonNull
  public final LinearLayout deviceLayout;

  @NonNull
  public final RecyclerView deviceRecyclerview;

  @NonNull
  public final LinearLayout noHrDeviceFoundLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView selectDeviceText;

  @NonNull
  public final TextView skip;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to build an instance, and only after every lookup succeeds.
   */
  private ActivityLinkHrDeviceNameBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnLinkForDevice, @NonNull Button btnTrySearchAgain,
      @NonNull LinearLayout deviceLayout, @NonNull RecyclerView deviceRecyclerview,
      @NonNull LinearLayout noHrDeviceFoundLayout, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout searchLayout, @NonNull TextView selectDeviceText,
      @NonNull TextView skip, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnLinkForDevice = btnLinkForDevice;
    this.btnTrySearchAgain = btnTrySearchAgain;
    this.deviceLayout = deviceLayout;
    this.deviceRecyclerview = deviceRecyclerview;
    this.noHrDeviceFoundLayout = noHrDeviceFoundLayout;
    this.progressBar = progressBar;
    this.searchLayout = searchLayout;
    this.selectDeviceText = selectDeviceText;
    this.skip = skip;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkHrDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkHrDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params, because attachToRoot is false; the conditional
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_link_hr_device_name, parent, false);
    if (attachToParent) {
      // Attachment happens before bind, so a bind failure still leaves the view inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkHrDeviceNameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Example: if only skip is absent, the first eight lookups succeed, id ends as R.id.skip, and
    // the toolbar lookup is skipped.
    missingId: {
      id = R.id.btnLinkForDevice;
      // The local's declared type decides the expected class, because findChildViewById is
      // generic; a mismatched view under this id throws ClassCastException.
      Button btnLinkForDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnLinkForDevice == null) {
        break missingId;
      }

      id = R.id.btnTrySearchAgain;
      Button btnTrySearchAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTrySearchAgain == null) {
        break missingId;
      }

      id = R.id.deviceLayout;
      LinearLayout deviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceLayout == null) {
        break missingId;
      }

      id = R.id.deviceRecyclerview;
      RecyclerView deviceRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (deviceRecyclerview == null) {
        break missingId;
      }

      id = R.id.noHrDeviceFoundLayout;
      LinearLayout noHrDeviceFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (noHrDeviceFoundLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.selectDeviceText;
      TextView selectDeviceText = ViewBindings.findChildViewById(rootView, id);
      if (selectDeviceText == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The expected class is the androidx.appcompat Toolbar, so the layout must use that class
      // under this id for the assignment to succeed.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast requires a RelativeLayout root and
      // throws ClassCastException otherwise.
      return new ActivityLinkHrDeviceNameBinding((RelativeLayout) rootView, btnLinkForDevice,
          btnTrySearchAgain, deviceLayout, deviceRecyclerview, noHrDeviceFoundLayout, progressBar,
          searchLayout, selectDeviceText, skip, toolbar);
    }
    // Only reached by a break; it converts the int id into its readable "package:id/entry" name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout lacking a required view; the exception type does not mean an argument was
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
