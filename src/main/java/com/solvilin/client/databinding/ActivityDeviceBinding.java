/*
 * Wraps one inflated activity_device layout and gives typed access to eleven of its descendant
 * views, so callers read fields instead of searching the view tree. Both inflate overloads build
 * the tree and then call bind. Only bind creates instances, and it either returns an object with
 * every reference filled or throws naming the absent id. Once an instance exists, every field is
 * final and non-null.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class ActivityDeviceBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and reached only through getRoot, whose return type
   * narrows ViewBinding's View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is assigned once in the private constructor and points at a view that
   * bind has already found under rootView.
   */
  @NonNull
  public final Button buttonConnect;

  @NonNull
  public final TextView device;

  @NonNull
  public final ProgressBar progressBarConnectionStatus;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textViewConnectionStatus;

  @NonNull
  public final TextView textViewDeviceAddress;

  @NonNull
  public final TextView textViewDeviceName;

  @NonNull
  public final TextView textViewFeature;

  @NonNull
  public final TextView textViewMeasurement;

  @NonNull
  public final TextView textViewServiceAvailable;

  @NonNull
  public final Toolbar toolbarDevice;

  private ActivityDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonConnect,
      @NonNull TextView device, @NonNull ProgressBar progressBarConnectionStatus,
      @NonNull ScrollView scrollView, @NonNull TextView textViewConnectionStatus,
      @NonNull TextView textViewDeviceAddress, @NonNull TextView textViewDeviceName,
      @NonNull TextView textViewFeature, @NonNull TextView textViewMeasurement,
      @NonNull TextView textViewServiceAvailable, @NonNull Toolbar toolbarDevice) {
    // No lookup or check happens here; the constructor only stores what bind passes, so the
    // non-null guarantee rests entirely on bind's checks.
    this.rootView = rootView;
    this.buttonConnect = buttonConnect;
    this.device = device;
    this.progressBarConnectionStatus = progressBarConnectionStatus;
    this.scrollView = scrollView;
    this.textViewConnectionStatus = textViewConnectionStatus;
    this.textViewDeviceAddress = textViewDeviceAddress;
    this.textViewDeviceName = textViewDeviceName;
    this.textViewFeature = textViewFeature;
    this.textViewMeasurement = textViewMeasurement;
    this.textViewServiceAvailable = textViewServiceAvailable;
    this.toolbarDevice = toolbarDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the result is a detached tree whose root takes no layout
    // params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told false, so parent only shapes the root's layout params.
    // Attachment happens in the explicit addView below, and that call needs a non-null parent; a
    // null parent with attachToParent true ends in a NullPointerException.
    View root = inflater.inflate(R.layout.activity_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only after root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below. At that
    // point id still holds the id just tried, which is the one that came back null.
    missingId: {
      id = R.id.buttonConnect;
      // Lookups run in this fixed order, so when several ids are absent the exception names only
      // the first of them.
      Button buttonConnect = ViewBindings.findChildViewById(rootView, id);
      if (buttonConnect == null) {
        break missingId;
      }

      id = R.id.device;
      TextView device = ViewBindings.findChildViewById(rootView, id);
      if (device == null) {
        break missingId;
      }

      id = R.id.progressBarConnectionStatus;
      ProgressBar progressBarConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (progressBarConnectionStatus == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textViewConnectionStatus;
      TextView textViewConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewConnectionStatus == null) {
        break missingId;
      }

      id = R.id.textViewDeviceAddress;
      TextView textViewDeviceAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeviceAddress == null) {
        break missingId;
      }

      id = R.id.textViewDeviceName;
      TextView textViewDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeviceName == null) {
        break missingId;
      }

      id = R.id.textViewFeature;
      TextView textViewFeature = ViewBindings.findChildViewById(rootView, id);
      if (textViewFeature == null) {
        break missingId;
      }

      id = R.id.textViewMeasurement;
      TextView textViewMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (textViewMeasurement == null) {
        break missingId;
      }

      id = R.id.textViewServiceAvailable;
      TextView textViewServiceAvailable = ViewBindings.findChildViewById(rootView, id);
      if (textViewServiceAvailable == null) {
        break missingId;
      }

      id = R.id.toolbarDevice;
      Toolbar toolbarDevice = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDevice == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException even though every child was found.
      return new ActivityDeviceBinding((ConstraintLayout) rootView, buttonConnect, device,
          progressBarConnectionStatus, scrollView, textViewConnectionStatus, textViewDeviceAddress,
          textViewDeviceName, textViewFeature, textViewMeasurement, textViewServiceAvailable,
          toolbarDevice);
    }
    // Turns the numeric id into a full resource name of the form package:id/entry. For example, if
    // buttonConnect through textViewDeviceName are found but textViewFeature is not, the block
    // breaks there and the message names textViewFeature; textViewMeasurement and the rest are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
