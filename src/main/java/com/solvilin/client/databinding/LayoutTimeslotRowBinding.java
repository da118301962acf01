/*
 * Binds the layout_timeslot_row layout, a RelativeLayout row with a time TextView, a
 * SmoothCheckBox and an inner RelativeLayout, to typed fields. Inflating leads into bind, which
 * resolves all three children by id before constructing the object. As a result, a returned
 * binding never has a null field.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.refactor.library.SmoothCheckBox;

import com.solvilin.client.R;

public final class LayoutTimeslotRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView availableTime;

  @NonNull
  public final SmoothCheckBox availableTimeCheckBox;

  @NonNull
  public final RelativeLayout checkedLayout;

  private LayoutTimeslotRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView availableTime, @NonNull SmoothCheckBox availableTimeCheckBox,
      @NonNull RelativeLayout checkedLayout) {
    this.rootView = rootView;
    this.availableTime = availableTime;
    this.availableTimeCheckBox = availableTimeCheckBox;
    this.checkedLayout = checkedLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimeslotRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row has no layout params from a list or container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeslotRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching happens through addView below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_timeslot_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeslotRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first lookup that returns null exits the block with id holding that view's id. For
    // example, a missing checkbox leaves id at R.id.availableTimeCheckBox, and checkedLayout is
    // never searched.
    missingId: {
      id = R.id.availableTime;
      TextView availableTime = ViewBindings.findChildViewById(rootView, id);
      if (availableTime == null) {
        break missingId;
      }

      id = R.id.availableTimeCheckBox;
      SmoothCheckBox availableTimeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (availableTimeCheckBox == null) {
        break missingId;
      }

      id = R.id.checkedLayout;
      RelativeLayout checkedLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkedLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other view type fails this cast with
      // ClassCastException.
      return new LayoutTimeslotRowBinding((RelativeLayout) rootView, availableTime,
          availableTimeCheckBox, checkedLayout);
    }
    // The numeric id is resolved to its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
