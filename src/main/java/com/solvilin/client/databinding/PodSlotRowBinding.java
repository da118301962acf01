/*
 * Binds the views of the pod_slot_row layout, a LinearLayout row with a SmoothCheckBox, its
 * container and a name TextView. inflate passes the new root to bind, which resolves
 * checkedLayout, podSlotCheckBox and podSlotName by id and throws on the first missing one. Every
 * field of a returned instance is non-null because only bind calls the constructor.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.refactor.library.SmoothCheckBox;

import com.solvilin.client.R;

public final class PodSlotRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout checkedLayout;

  /**
   * This is an alias of the root view, set by a cast rather than a lookup, so it is never reported
   * missing.
   */
  @NonNull
  public final LinearLayout etfPodRowMainLayout;

  @NonNull
  public final SmoothCheckBox podSlotCheckBox;

  @NonNull
  public final TextView podSlotName;

  private PodSlotRowBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout checkedLayout, @NonNull LinearLayout etfPodRowMainLayout,
      @NonNull SmoothCheckBox podSlotCheckBox, @NonNull TextView podSlotName) {
    this.rootView = rootView;
    this.checkedLayout = checkedLayout;
    this.etfPodRowMainLayout = etfPodRowMainLayout;
    this.podSlotCheckBox = podSlotCheckBox;
    this.podSlotName = podSlotName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodSlotRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodSlotRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent only for its layout parameters. Adding it to the
    // parent happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.pod_slot_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodSlotRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.checkedLayout;
      RelativeLayout checkedLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkedLayout == null) {
        break missingId;
      }

      // The root cast sits after the checkedLayout lookup, so a missing checkedLayout is reported
      // before a wrong root type would raise ClassCastException.
      LinearLayout etfPodRowMainLayout = (LinearLayout) rootView;

      id = R.id.podSlotCheckBox;
      SmoothCheckBox podSlotCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (podSlotCheckBox == null) {
        break missingId;
      }

      id = R.id.podSlotName;
      TextView podSlotName = ViewBindings.findChildViewById(rootView, id);
      if (podSlotName == null) {
        break missingId;
      }

      // The root appears twice: as the private root and as etfPodRowMainLayout.
      return new PodSlotRowBinding((LinearLayout) rootView, checkedLayout, etfPodRowMainLayout,
          podSlotCheckBox, podSlotName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
