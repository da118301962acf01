/*
 * Binds the un_link_device_bottom_sheet layout to a button, a cancel text and its container, a
 * progress bar, two texts and an unlink container, all found by ID below a LinearLayout root. The
 * root is exposed both as rootView and as bottomSheetPodCode. Both inflate overloads end in bind.
 * bind checks the seven looked-up views in a fixed order and throws on the first one absent, so a
 * view that matches the layout only in part never yields a binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class UnLinkDeviceBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetPodCode;

  @NonNull
  public final Button btnUnLinkDevice;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RelativeLayout cancelLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvByUnLinkingYourDevice;

  @NonNull
  public final TextView tvUnLinkDevice;

  @NonNull
  public final RelativeLayout unLinkLayout;

  private UnLinkDeviceBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetPodCode, @NonNull Button btnUnLinkDevice,
      @NonNull TextView cancel, @NonNull RelativeLayout cancelLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView tvByUnLinkingYourDevice,
      @NonNull TextView tvUnLinkDevice, @NonNull RelativeLayout unLinkLayout) {
    this.rootView = rootView;
    this.bottomSheetPodCode = bottomSheetPodCode;
    this.btnUnLinkDevice = btnUnLinkDevice;
    this.cancel = cancel;
    this.cancelLayout = cancelLayout;
    this.progressBar = progressBar;
    this.tvByUnLinkingYourDevice = tvByUnLinkingYourDevice;
    this.tvUnLinkDevice = tvUnLinkDevice;
    this.unLinkLayout = unLinkLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnLinkDeviceBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent layout params; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnLinkDeviceBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the view is added at most once, by the explicit addView below
    // when attachToParent is set; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.un_link_device_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnLinkDeviceBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as bottomSheetPodCode and is taken before any lookup, so it needs
      // no ID check; a root that is not a LinearLayout throws ClassCastException here rather than
      // the missing-view exception.
      LinearLayout bottomSheetPodCode = (LinearLayout) rootView;

      id = R.id.btnUnLinkDevice;
      // A view with this ID that is not a Button fails with ClassCastException at this assignment,
      // since findChildViewById casts to the requested type without checking it.
      Button btnUnLinkDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnUnLinkDevice == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancelLayout;
      RelativeLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvByUnLinkingYourDevice;
      TextView tvByUnLinkingYourDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvByUnLinkingYourDevice == null) {
        break missingId;
      }

      id = R.id.tvUnLinkDevice;
      TextView tvUnLinkDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnLinkDevice == null) {
        break missingId;
      }

      id = R.id.unLinkLayout;
      RelativeLayout unLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (unLinkLayout == null) {
        break missingId;
      }

      return new UnLinkDeviceBottomSheetBinding((LinearLayout) rootView, bottomSheetPodCode,
          btnUnLinkDevice, cancel, cancelLayout, progressBar, tvByUnLinkingYourDevice,
          tvUnLinkDevice, unLinkLayout);
    }
    // id still holds the ID of the lookup that failed; for example, if btnUnLinkDevice is found
    // but cancel is not, the message names the resource of cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
