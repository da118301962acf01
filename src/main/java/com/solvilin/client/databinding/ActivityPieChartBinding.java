/*
 * Binds the activity_pie_chart layout: a RelativeLayout root holding a CardView and a PieChart,
 * each found by id. Both inflate methods hand their result to bind, which checks the two ids in
 * order and throws a NullPointerException naming the first one missing, so a returned binding
 * always has both views.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.solvilin.client.R;

public final class ActivityPieChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewGraph;

  /**
   * The layout element under R.id.pieChart must be this chart class, or the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final PieChart pieChart;

  private ActivityPieChartBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewGraph, @NonNull PieChart pieChart) {
    this.rootView = rootView;
    this.cardViewGraph = cardViewGraph;
    this.pieChart = pieChart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPieChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPieChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pie_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPieChartBinding bind(@NonNull View rootView) {
    // Each id is kept before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cardViewGraph;
      CardView cardViewGraph = ViewBindings.findChildViewById(rootView, id);
      if (cardViewGraph == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      return new ActivityPieChartBinding((RelativeLayout) rootView, cardViewGraph, pieChart);
    }
    // If cardViewGraph is absent, id still holds R.id.cardViewGraph and pieChart is never searched
    // for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
