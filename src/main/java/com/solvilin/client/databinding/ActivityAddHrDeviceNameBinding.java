/*
 * Collects the views of the activity_add_hr_device_name layout into one object, so callers reach
 * them through typed fields instead of repeated id lookups. Both inflate overloads build the view
 * tree from the layout resource and pass its root to bind. bind finds each required child by id,
 * checks that it exists and hands all of them to the private constructor. If any child is missing,
 * bind throws a NullPointerException naming that id, so a returned binding has every field set.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

/**
 * Only bind creates instances, because the constructor is private, and the fields are final, so
 * each keeps pointing at the view found when bind ran.
 */
public final class ActivityAddHrDeviceNameBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the inflated root to that class, and getRoot returns
   * it with the narrower type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSearchForDevice;

  @NonNull
  public final TextView enableBluetoothFunction;

  @NonNull
  public final LinearLayout hrDeviceImageLayout;

  @NonNull
  public final ImageView hrDeviceImageView;

  @NonNull
  public final TextView linkDeviceText;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView toMaximizeTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView unLinkDeviceTextView;

  private ActivityAddHrDeviceNameBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSearchForDevice, @NonNull TextView enableBluetoothFunction,
      @NonNull LinearLayout hrDeviceImageLayout, @NonNull ImageView hrDeviceImageView,
      @NonNull TextView linkDeviceText, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView skip, @NonNull TextView toMaximizeTextView, @NonNull Toolbar toolbar,
      @NonNull TextView unLinkDeviceTextView) {
    this.rootView = rootView;
    this.btnSearchForDevice = btnSearchForDevice;
    this.enableBluetoothFunction = enableBluetoothFunction;
    this.hrDeviceImageLayout = hrDeviceImageLayout;
    this.hrDeviceImageView = hrDeviceImageView;
    this.linkDeviceText = linkDeviceText;
    this.nestedScrollView = nestedScrollView;
    this.skip = skip;
    this.toMaximizeTextView = toMaximizeTextView;
    this.toolbar = toolbar;
    this.unLinkDeviceTextView = unLinkDeviceTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddHrDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddHrDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. The parent only supplies
    // layout parameters for the root, and the root is added by hand below. That way bind receives
    // the layout's own root, not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_add_hr_device_name, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddHrDeviceNameBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // When every lookup succeeds, the block returns from inside. The code after the block runs
    // only through a break, and id then holds the id of the view that was not found.
    missingId: {
      // Lookups run in the order written, so only the first missing view is reported. If both skip
      // and toolbar are absent, id stops at R.id.skip and toolbar is never checked.
      id = R.id.btnSearchForDevice;
      Button btnSearchForDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchForDevice == null) {
        break missingId;
      }

      id = R.id.enableBluetoothFunction;
      TextView enableBluetoothFunction = ViewBindings.findChildViewById(rootView, id);
      if (enableBluetoothFunction == null) {
        break missingId;
      }

      id = R.id.hrDeviceImageLayout;
      LinearLayout hrDeviceImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (hrDeviceImageLayout == null) {
        break missingId;
      }

      id = R.id.hrDeviceImageView;
      ImageView hrDeviceImageView = ViewBindings.findChildViewById(rootView, id);
      if (hrDeviceImageView == null) {
        break missingId;
      }

      id = R.id.linkDeviceText;
      TextView linkDeviceText = ViewBindings.findChildViewById(rootView, id);
      if (linkDeviceText == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.toMaximizeTextView;
      TextView toMaximizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (toMaximizeTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unLinkDeviceTextView;
      TextView unLinkDeviceTextView = ViewBindings.findChildViewById(rootView, id);
      if (unLinkDeviceTextView == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityAddHrDeviceNameBinding((RelativeLayout) rootView, btnSearchForDevice,
          enableBluetoothFunction, hrDeviceImageLayout, hrDeviceImageView, linkDeviceText,
          nestedScrollView, skip, toMaximizeTextView, toolbar, unLinkDeviceTextView);
    }
    // getResourceName returns the package:type/entry form, so a missing skip view gives a message
    // ending in com.solvilin.client:id/skip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
