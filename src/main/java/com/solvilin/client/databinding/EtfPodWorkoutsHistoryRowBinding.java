/*
 * Ties the ten child views of the etf_pod_workouts_history_row layout to public final fields under
 * a RelativeLayout root: six TextViews, three LinearLayouts and an ImageView. inflate builds the
 * tree, optionally adds it to a parent, and passes it to bind. bind fetches each child in a fixed
 * alphabetical order and either builds the binding or throws for the first absent id. getRoot
 * returns the root view the binding was created with.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

/**
 * Every field is set once in the private constructor, so a binding can only come from bind or
 * inflate.
 */
public final class EtfPodWorkoutsHistoryRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView caloriesTextView;

  @NonNull
  public final TextView caloriesValuesTextView;

  @NonNull
  public final TextView dateValueTextView;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final TextView hrAvgTextView;

  @NonNull
  public final TextView hrAvgValueTextView;

  @NonNull
  public final ImageView icEtfPodBadge;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView timeTextView;

  /**
   * The constructor takes views already checked by bind and does no checking of its own. Arguments
   * are positional, so their order must match the order bind passes them.
   */
  private EtfPodWorkoutsHistoryRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView caloriesTextView, @NonNull TextView caloriesValuesTextView,
      @NonNull TextView dateValueTextView, @NonNull LinearLayout firstLayout,
      @NonNull TextView hrAvgTextView, @NonNull TextView hrAvgValueTextView,
      @NonNull ImageView icEtfPodBadge, @NonNull LinearLayout imageLayout,
      @NonNull LinearLayout mainLayout, @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.caloriesTextView = caloriesTextView;
    this.caloriesValuesTextView = caloriesValuesTextView;
    this.dateValueTextView = dateValueTextView;
    this.firstLayout = firstLayout;
    this.hrAvgTextView = hrAvgTextView;
    this.hrAvgValueTextView = hrAvgValueTextView;
    this.icEtfPodBadge = icEtfPodBadge;
    this.imageLayout = imageLayout;
    this.mainLayout = mainLayout;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EtfPodWorkoutsHistoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtfPodWorkoutsHistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the explicit addView below is the only
    // attach and no view is added twice.
    View root = inflater.inflate(R.layout.etf_pod_workouts_history_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtfPodWorkoutsHistoryRowBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Ten lookups run before anything is built. A break at any of them abandons the views already
    // found and leaves id naming the missing one. If firstLayout and timeTextView are both absent,
    // the run stops at the fourth lookup and the message names firstLayout.
    missingId: {
      id = R.id.caloriesTextView;
      TextView caloriesTextView = ViewBindings.findChildViewById(rootView, id);
      if (caloriesTextView == null) {
        break missingId;
      }

      id = R.id.caloriesValuesTextView;
      TextView caloriesValuesTextView = ViewBindings.findChildViewById(rootView, id);
      if (caloriesValuesTextView == null) {
        break missingId;
      }

      id = R.id.dateValueTextView;
      TextView dateValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateValueTextView == null) {
        break missingId;
      }

      id = R.id.firstLayout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.hrAvgTextView;
      TextView hrAvgTextView = ViewBindings.findChildViewById(rootView, id);
      if (hrAvgTextView == null) {
        break missingId;
      }

      id = R.id.hrAvgValueTextView;
      TextView hrAvgValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (hrAvgValueTextView == null) {
        break missingId;
      }

      id = R.id.icEtfPodBadge;
      ImageView icEtfPodBadge = ViewBindings.findChildViewById(rootView, id);
      if (icEtfPodBadge == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new EtfPodWorkoutsHistoryRowBinding((RelativeLayout) rootView, caloriesTextView,
          caloriesValuesTextView, dateValueTextView, firstLayout, hrAvgTextView, hrAvgValueTextView,
          icEtfPodBadge, imageLayout, mainLayout, timeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name, so the message shows the id entry rather
    // than a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
