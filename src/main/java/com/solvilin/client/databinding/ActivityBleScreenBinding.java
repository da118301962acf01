/*
 * Wraps one inflated copy of the activity_ble_screen layout and keeps a typed reference to each of
 * its 25 required views plus the RelativeLayout root, so callers read views through fields instead
 * of searching by id. A caller gets an instance from one of the two inflate methods, which inflate
 * the layout and pass the root to bind, or calls bind directly with a root inflated elsewhere.
 * bind looks up every id in a fixed order and either builds the binding with all views found or
 * throws, naming the first missing id. Every field is set once in the private constructor and
 * never changes afterward.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

/**
 * Instances come only from bind, after all 25 lookups succeeded, so code holding one can read any
 * field without a null check.
 */
public final class ActivityBleScreenBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; it is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and assigned once in the constructor; if a view in the
   * hierarchy is replaced later, the field still points at the old one.
   */
  @NonNull
  public final Button buttonAddCyclingPower;

  @NonNull
  public final Button buttonAddHeartRate;

  @NonNull
  public final Button buttonConnectCyclingPower;

  @NonNull
  public final Button buttonConnectHeartRate;

  @NonNull
  public final Button buttonDisconnectCyclingPower;

  @NonNull
  public final Button buttonDisconnectHeartRate;

  @NonNull
  public final Button buttonRemoveCyclingPower;

  @NonNull
  public final Button buttonRemoveHeartRate;

  @NonNull
  public final Button buttonVideoDemo;

  /**
   * Typed as ConstraintLayout; the layout must declare this id on that class or a subclass, or the
   * lookup in bind throws.
   */
  @NonNull
  public final ConstraintLayout cardCyclingPowerDevice;

  @NonNull
  public final ConstraintLayout cardHeartRateDevice;

  @NonNull
  public final ProgressBar progressBarCpConnectionStatus;

  @NonNull
  public final ProgressBar progressBarHrConnectionStatus;

  /**
   * Bound as a TextView, not a Button, so only TextView methods are available on it without a
   * cast.
   */
  @NonNull
  public final TextView scan;

  @NonNull
  public final TextView textViewCpConnectionStatus;

  @NonNull
  public final TextView textViewCpDeviceAddress;

  @NonNull
  public final TextView textViewCpDeviceName;

  @NonNull
  public final TextView textViewCyclingPowerAvailable;

  @NonNull
  public final TextView textViewCyclingPowerDevice;

  @NonNull
  public final TextView textViewHeartRateAvailable;

  @NonNull
  public final TextView textViewHeartRateDevice;

  @NonNull
  public final TextView textViewHrConnectionStatus;

  @NonNull
  public final TextView textViewHrDeviceAddress;

  @NonNull
  public final TextView textViewHrDeviceName;

  @NonNull
  public final Toolbar toolbarBle;

  /**
   * Private, so bind is the single way to build a binding; it copies each argument into the field
   * of the same name without checking it and relies on bind having rejected nulls.
   */
  private ActivityBleScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonAddCyclingPower, @NonNull Button buttonAddHeartRate,
      @NonNull Button buttonConnectCyclingPower, @NonNull Button buttonConnectHeartRate,
      @NonNull Button buttonDisconnectCyclingPower, @NonNull Button buttonDisconnectHeartRate,
      @NonNull Button buttonRemoveCyclingPower, @NonNull Button buttonRemoveHeartRate,
      @NonNull Button buttonVideoDemo, @NonNull ConstraintLayout cardCyclingPowerDevice,
      @NonNull ConstraintLayout cardHeartRateDevice,
      @NonNull ProgressBar progressBarCpConnectionStatus,
      @NonNull ProgressBar progressBarHrConnectionStatus, @NonNull TextView scan,
      @NonNull TextView textViewCpConnectionStatus, @NonNull TextView textViewCpDeviceAddress,
      @NonNull TextView textViewCpDeviceName, @NonNull TextView textViewCyclingPowerAvailable,
      @NonNull TextView textViewCyclingPowerDevice, @NonNull TextView textViewHeartRateAvailable,
      @NonNull TextView textViewHeartRateDevice, @NonNull TextView textViewHrConnectionStatus,
      @NonNull TextView textViewHrDeviceAddress, @NonNull TextView textViewHrDeviceName,
      @NonNull Toolbar toolbarBle) {
    this.rootView = rootView;
    this.buttonAddCyclingPower = buttonAddCyclingPower;
    this.buttonAddHeartRate = buttonAddHeartRate;
    this.buttonConnectCyclingPower = buttonConnectCyclingPower;
    this.buttonConnectHeartRate = buttonConnectHeartRate;
    this.buttonDisconnectCyclingPower = buttonDisconnectCyclingPower;
    this.buttonDisconnectHeartRate = buttonDisconnectHeartRate;
    this.buttonRemoveCyclingPower = buttonRemoveCyclingPower;
    this.buttonRemoveHeartRate = buttonRemoveHeartRate;
    this.buttonVideoDemo = buttonVideoDemo;
    this.cardCyclingPowerDevice = cardCyclingPowerDevice;
    this.cardHeartRateDevice = cardHeartRateDevice;
    this.progressBarCpConnectionStatus = progressBarCpConnectionStatus;
    this.progressBarHrConnectionStatus = progressBarHrConnectionStatus;
    this.scan = scan;
    this.textViewCpConnectionStatus = textViewCpConnectionStatus;
    this.textViewCpDeviceAddress = textViewCpDeviceAddress;
    this.textViewCpDeviceName = textViewCpDeviceName;
    this.textViewCyclingPowerAvailable = textViewCyclingPowerAvailable;
    this.textViewCyclingPowerDevice = textViewCyclingPowerDevice;
    this.textViewHeartRateAvailable = textViewHeartRateAvailable;
    this.textViewHeartRateDevice = textViewHeartRateDevice;
    this.textViewHrConnectionStatus = textViewHrConnectionStatus;
    this.textViewHrDeviceAddress = textViewHrDeviceAddress;
    this.textViewHrDeviceName = textViewHrDeviceName;
    this.toolbarBle = toolbarBle;
  }

  /**
   * Overrides ViewBinding's View return type with RelativeLayout, so callers get layout methods on
   * the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent: the root's layout_ attributes then have no
   * container to be resolved against, and the root is not attached anywhere.
   */
  @NonNull
  public static ActivityBleScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, even when attachToParent is true: with true, LayoutInflater
    // would return the parent rather than the inflated root, and bind needs the root. The parent
    // is still passed so the root gets layout params generated by it.
    View root = inflater.inflate(R.layout.activity_ble_screen, parent, false);
    // Attaching is done by hand instead; parent must be non-null whenever attachToParent is true,
    // or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after it is attached, so if a view is missing, the exception comes after
    // the root is already in the parent and it stays there.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere from activity_ble_screen; every id is searched under that
   * root, and the root itself must be a RelativeLayout.
   */
  @NonNull
  public static ActivityBleScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The return at the end of the block is reached only if no check breaks out, so falling past
    // the closing brace means id holds the failing lookup. If both buttonVideoDemo and scan were
    // absent, the break comes at buttonVideoDemo, which is checked first, and scan is never looked
    // up.
    missingId: {
      id = R.id.buttonAddCyclingPower;
      // findChildViewById returns null when no view under rootView has this id, which triggers the
      // break; the assignment casts the result to the declared type, so a view of the wrong class
      // throws ClassCastException instead of breaking out.
      Button buttonAddCyclingPower = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddCyclingPower == null) {
        break missingId;
      }

      id = R.id.buttonAddHeartRate;
      Button buttonAddHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddHeartRate == null) {
        break missingId;
      }

      id = R.id.buttonConnectCyclingPower;
      Button buttonConnectCyclingPower = ViewBindings.findChildViewById(rootView, id);
      if (buttonConnectCyclingPower == null) {
        break missingId;
      }

      id = R.id.buttonConnectHeartRate;
      Button buttonConnectHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (buttonConnectHeartRate == null) {
        break missingId;
      }

      id = R.id.buttonDisconnectCyclingPower;
      Button buttonDisconnectCyclingPower = ViewBindings.findChildViewById(rootView, id);
      if (buttonDisconnectCyclingPower == null) {
        break missingId;
      }

      id = R.id.buttonDisconnectHeartRate;
      Button buttonDisconnectHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (buttonDisconnectHeartRate == null) {
        break missingId;
      }

      id = R.id.buttonRemoveCyclingPower;
      Button buttonRemoveCyclingPower = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemoveCyclingPower == null) {
        break missingId;
      }

      id = R.id.buttonRemoveHeartRate;
      Button buttonRemoveHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemoveHeartRate == null) {
        break missingId;
      }

      id = R.id.buttonVideoDemo;
      Button buttonVideoDemo = ViewBindings.findChildViewById(rootView, id);
      if (buttonVideoDemo == null) {
        break missingId;
      }

      id = R.id.cardCyclingPowerDevice;
      ConstraintLayout cardCyclingPowerDevice = ViewBindings.findChildViewById(rootView, id);
      if (cardCyclingPowerDevice == null) {
        break missingId;
      }

      id = R.id.cardHeartRateDevice;
      ConstraintLayout cardHeartRateDevice = ViewBindings.findChildViewById(rootView, id);
      if (cardHeartRateDevice == null) {
        break missingId;
      }

      id = R.id.progressBarCpConnectionStatus;
      ProgressBar progressBarCpConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCpConnectionStatus == null) {
        break missingId;
      }

      id = R.id.progressBarHrConnectionStatus;
      ProgressBar progressBarHrConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHrConnectionStatus == null) {
        break missingId;
      }

      id = R.id.scan;
      TextView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.textViewCpConnectionStatus;
      TextView textViewCpConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewCpConnectionStatus == null) {
        break missingId;
      }

      id = R.id.textViewCpDeviceAddress;
      TextView textViewCpDeviceAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewCpDeviceAddress == null) {
        break missingId;
      }

      id = R.id.textViewCpDeviceName;
      TextView textViewCpDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCpDeviceName == null) {
        break missingId;
      }

      id = R.id.textViewCyclingPowerAvailable;
      TextView textViewCyclingPowerAvailable = ViewBindings.findChildViewById(rootView, id);
      if (textViewCyclingPowerAvailable == null) {
        break missingId;
      }

      id = R.id.textViewCyclingPowerDevice;
      TextView textViewCyclingPowerDevice = ViewBindings.findChildViewById(rootView, id);
      if (textViewCyclingPowerDevice == null) {
        break missingId;
      }

      id = R.id.textViewHeartRateAvailable;
      TextView textViewHeartRateAvailable = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeartRateAvailable == null) {
        break missingId;
      }

      id = R.id.textViewHeartRateDevice;
      TextView textViewHeartRateDevice = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeartRateDevice == null) {
        break missingId;
      }

      id = R.id.textViewHrConnectionStatus;
      TextView textViewHrConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewHrConnectionStatus == null) {
        break missingId;
      }

      id = R.id.textViewHrDeviceAddress;
      TextView textViewHrDeviceAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewHrDeviceAddress == null) {
        break missingId;
      }

      id = R.id.textViewHrDeviceName;
      TextView textViewHrDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (textViewHrDeviceName == null) {
        break missingId;
      }

      id = R.id.toolbarBle;
      Toolbar toolbarBle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBle == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned views; the cast here is the check that the root
      // is a RelativeLayout, and its failure is a ClassCastException, not the missing-view error
      // below.
      return new ActivityBleScreenBinding((RelativeLayout) rootView, buttonAddCyclingPower,
          buttonAddHeartRate, buttonConnectCyclingPower, buttonConnectHeartRate,
          buttonDisconnectCyclingPower, buttonDisconnectHeartRate, buttonRemoveCyclingPower,
          buttonRemoveHeartRate, buttonVideoDemo, cardCyclingPowerDevice, cardHeartRateDevice,
          progressBarCpConnectionStatus, progressBarHrConnectionStatus, scan,
          textViewCpConnectionStatus, textViewCpDeviceAddress, textViewCpDeviceName,
          textViewCyclingPowerAvailable, textViewCyclingPowerDevice, textViewHeartRateAvailable,
          textViewHeartRateDevice, textViewHrConnectionStatus, textViewHrDeviceAddress,
          textViewHrDeviceName, toolbarBle);
    }
    // The numeric id is turned back into its resource name for the message; for a missing scan
    // view the message ends in id/scan.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown for every missing view, so callers cannot tell the cases
    // apart by type, only by the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
