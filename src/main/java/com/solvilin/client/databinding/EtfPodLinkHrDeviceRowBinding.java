/*
 * Holds the views of the etf_pod_link_hr_device_row layout under a RelativeLayout root: a
 * SmoothCheckBox, a device name TextView, an ImageButton and an inner LinearLayout. Both inflate
 * overloads end in bind. bind resolves the four children one after another and constructs the
 * binding only once every lookup has returned a view. The fields are final, so they keep pointing
 * to the views of the tree the binding was built from.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.refactor.library.SmoothCheckBox;

import com.solvilin.client.R;

public final class EtfPodLinkHrDeviceRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmoothCheckBox checkboxBtn;

  @NonNull
  public final TextView deviceNameTextView;

  @NonNull
  public final ImageButton icEtfPodBadge;

  @NonNull
  public final LinearLayout mainLayout;

  private EtfPodLinkHrDeviceRowBinding(@NonNull RelativeLayout rootView,
      @NonNull SmoothCheckBox checkboxBtn, @NonNull TextView deviceNameTextView,
      @NonNull ImageButton icEtfPodBadge, @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.checkboxBtn = checkboxBtn;
    this.deviceNameTextView = deviceNameTextView;
    this.icEtfPodBadge = icEtfPodBadge;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EtfPodLinkHrDeviceRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtfPodLinkHrDeviceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as true with a null parent makes parent.addView throw a
    // NullPointerException, so callers passing null must also pass false.
    View root = inflater.inflate(R.layout.etf_pod_link_hr_device_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtfPodLinkHrDeviceRowBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Breaking out of the labeled block skips the constructor and falls through to the throw, with
    // id still set to the lookup that failed. For example, a missing icEtfPodBadge after two found
    // views reports R.id.icEtfPodBadge.
    missingId: {
      id = R.id.checkboxBtn;
      SmoothCheckBox checkboxBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBtn == null) {
        break missingId;
      }

      id = R.id.deviceNameTextView;
      TextView deviceNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTextView == null) {
        break missingId;
      }

      id = R.id.icEtfPodBadge;
      ImageButton icEtfPodBadge = ViewBindings.findChildViewById(rootView, id);
      if (icEtfPodBadge == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      return new EtfPodLinkHrDeviceRowBinding((RelativeLayout) rootView, checkboxBtn,
          deviceNameTextView, icEtfPodBadge, mainLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
