/*
 * Binds the etfpod_linechart_bottom_row layout, a LinearLayout holding a plain View and a
 * TextView, to typed fields. inflate creates the tree, and bind checks for both children before
 * building the binding.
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

public final class EtfpodLinechartBottomRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed only as View, so callers get no subclass methods without a cast.
   */
  @NonNull
  public final View legendCircleView;

  @NonNull
  public final TextView legendNameTextView;

  private EtfpodLinechartBottomRowBinding(@NonNull LinearLayout rootView,
      @NonNull View legendCircleView, @NonNull TextView legendNameTextView) {
    this.rootView = rootView;
    this.legendCircleView = legendCircleView;
    this.legendNameTextView = legendNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EtfpodLinechartBottomRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtfpodLinechartBottomRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens through addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.etfpod_linechart_bottom_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtfpodLinechartBottomRowBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.legendCircleView;
      View legendCircleView = ViewBindings.findChildViewById(rootView, id);
      if (legendCircleView == null) {
        break missingId;
      }

      // Reached only when legendCircleView was found. If it was absent, id stays
      // R.id.legendCircleView and the legend name is never looked up.
      id = R.id.legendNameTextView;
      TextView legendNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (legendNameTextView == null) {
        break missingId;
      }

      return new EtfpodLinechartBottomRowBinding((LinearLayout) rootView, legendCircleView,
          legendNameTextView);
    }
    // Only reached by a break, with id set to the id of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
