/*
 * Wraps the pod workout details layout in one object with a final field for each of its 38 named
 * views. These include three MPAndroidChart chart views, a NestedScrollView, a RecyclerView and
 * two separate ProgressBars. Both inflate overloads end in bind, which resolves every id against
 * the root in the same order as the fields and only then calls the private constructor, so no
 * binding exists with a view unresolved. Nothing is cached: each bind call repeats all 38 lookups
 * and returns a new object, and the fields never change afterwards.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvilin.client.R;

public final class ActivityPodWorkoutDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * lastWorkoutLayout (RelativeLayout) and lastWorkOutLayout (LinearLayout, further down) are
   * distinct ids that differ only in letter case. Swapping them in bind would compile, because
   * findChildViewById is generic, but would throw ClassCastException at run time.
   */
  @NonNull
  public final RelativeLayout lastWorkoutLayout;

  /**
   * Note the capital O, which separates this id from lastWorkoutView and lastWorkoutLayout. Each
   * is resolved to its own view.
   */
  @NonNull
  public final TextView lastWorkOutTextView;

  /**
   * Typed as plain View, so whatever widget carries this id satisfies the lookup. The same holds
   * for historyView, chartView and zoneView.
   */
  @NonNull
  public final View lastWorkoutView;

  @NonNull
  public final RelativeLayout historyLayout;

  @NonNull
  public final TextView historyTextView;

  @NonNull
  public final View historyView;

  @NonNull
  public final LinearLayout lastWorkOutLayout;

  @NonNull
  public final TextView lastWorkoutDateTextView;

  @NonNull
  public final TextView lastWorkoutClassTextView;

  /**
   * The calorie, avgHR, maxHR and duration fields come in pairs, each a plain TextView plus a
   * TextView whose name ends in Value. All eight are required.
   */
  @NonNull
  public final TextView calorieTextView;

  @NonNull
  public final TextView calorieValueTextView;

  @NonNull
  public final TextView avgHRTextView;

  @NonNull
  public final TextView avgHRValueTextView;

  @NonNull
  public final TextView maxHRTextView;

  @NonNull
  public final TextView maxHRValueTextView;

  @NonNull
  public final TextView durationTextView;

  @NonNull
  public final TextView durationValueTextView;

  @NonNull
  public final RelativeLayout chartLayout;

  @NonNull
  public final TextView chartTextView;

  @NonNull
  public final View chartView;

  @NonNull
  public final RelativeLayout zoneLayout;

  @NonNull
  public final TextView zoneTextView;

  @NonNull
  public final View zoneView;

  @NonNull
  public final LinearLayout chartViewLayout;

  /**
   * A LineChart. If the view with this id in the layout is of another type, bind throws
   * ClassCastException rather than reaching the missing-id path.
   */
  @NonNull
  public final LineChart chart;

  /**
   * Two legend containers with separate ids; both must be present.
   */
  @NonNull
  public final LinearLayout legendLayout1;

  @NonNull
  public final LinearLayout legendLayout2;

  @NonNull
  public final LinearLayout zoneTimeViewLayout;

  /**
   * pieChart and barChart are separate chart views with their own ids, and neither depends on the
   * other in this class.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final Button btnMoreDetailAccuroFit;

  /**
   * The scroll view and historyRecyclerView are looked up independently. bind does not check how
   * they nest.
   */
  @NonNull
  public final NestedScrollView historyNestedScrollView;

  @NonNull
  public final RecyclerView historyRecyclerView;

  /**
   * A second ProgressBar, distinct from progressBar above. Each needs its own id in the layout.
   */
  @NonNull
  public final ProgressBar paginationProgressBar;

  /**
   * The parameter order must match the argument list in bind's final call. Many parameters share
   * the types TextView or View, so swapping two would still compile and silently bind the wrong
   * views to fields.
   */
  private ActivityPodWorkoutDetailsBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar toolbar, @NonNull ImageView shareButton, @NonNull ProgressBar progressBar, @NonNull LinearLayout mainLayout, @NonNull RelativeLayout lastWorkoutLayout, @NonNull TextView lastWorkOutTextView, @NonNull View lastWorkoutView, @NonNull RelativeLayout historyLayout, @NonNull TextView historyTextView, @NonNull View historyView, @NonNull LinearLayout lastWorkOutLayout, @NonNull TextView lastWorkoutDateTextView, @NonNull TextView lastWorkoutClassTextView, @NonNull TextView calorieTextView, @NonNull TextView calorieValueTextView, @NonNull TextView avgHRTextView, @NonNull TextView avgHRValueTextView, @NonNull TextView maxHRTextView, @NonNull TextView maxHRValueTextView, @NonNull TextView durationTextView, @NonNull TextView durationValueTextView, @NonNull RelativeLayout chartLayout, @NonNull TextView chartTextView, @NonNull View chartView, @NonNull RelativeLayout zoneLayout, @NonNull TextView zoneTextView, @NonNull View zoneView, @NonNull LinearLayout chartViewLayout, @NonNull LineChart chart, @NonNull LinearLayout legendLayout1, @NonNull LinearLayout legendLayout2, @NonNull LinearLayout zoneTimeViewLayout, @NonNull PieChart pieChart, @NonNull BarChart barChart, @NonNull Button btnMoreDetailAccuroFit, @NonNull NestedScrollView historyNestedScrollView, @NonNull RecyclerView historyRecyclerView, @NonNull ProgressBar paginationProgressBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.shareButton = shareButton;
    this.progressBar = progressBar;
    this.mainLayout = mainLayout;
    this.lastWorkoutLayout = lastWorkoutLayout;
    this.lastWorkOutTextView = lastWorkOutTextView;
    this.lastWorkoutView = lastWorkoutView;
    this.historyLayout = historyLayout;
    this.historyTextView = historyTextView;
    this.historyView = historyView;
    this.lastWorkOutLayout = lastWorkOutLayout;
    this.lastWorkoutDateTextView = lastWorkoutDateTextView;
    this.lastWorkoutClassTextView = lastWorkoutClassTextView;
    this.calorieTextView = calorieTextView;
    this.calorieValueTextView = calorieValueTextView;
    this.avgHRTextView = avgHRTextView;
    this.avgHRValueTextView = avgHRValueTextView;
    this.maxHRTextView = maxHRTextView;
    this.maxHRValueTextView = maxHRValueTextView;
    this.durationTextView = durationTextView;
    this.durationValueTextView = durationValueTextView;
    this.chartLayout = chartLayout;
    this.chartTextView = chartTextView;
    this.chartView = chartView;
    this.zoneLayout = zoneLayout;
    this.zoneTextView = zoneTextView;
    this.zoneView = zoneView;
    this.chartViewLayout = chartViewLayout;
    this.chart = chart;
    this.legendLayout1 = legendLayout1;
    this.legendLayout2 = legendLayout2;
    this.zoneTimeViewLayout = zoneTimeViewLayout;
    this.pieChart = pieChart;
    this.barChart = barChart;
    this.btnMoreDetailAccuroFit = btnMoreDetailAccuroFit;
    this.historyNestedScrollView = historyNestedScrollView;
    this.historyRecyclerView = historyRecyclerView;
    this.paginationProgressBar = paginationProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root handed to the constructor. It is the RelativeLayout produced by the cast in
    // bind.
    return rootView;
  }

  @NonNull
  public static ActivityPodWorkoutDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the caller must attach getRoot() itself, for
    // example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPodWorkoutDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from it while
    // still returning this layout's own root.
    View root = inflater.inflate(R.layout.activity_pod_workout_details, parent, false);
    // attachToParent true with a null parent throws here, since addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPodWorkoutDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block instead of nested ifs. Any null lookup breaks out to the error code with id
    // still holding the failed id.
    missingId: {
      // Lookups run in field order. If several views are missing, only the first in this sequence
      // is reported, e.g. toolbar before shareButton.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.lastWorkoutLayout;
      RelativeLayout lastWorkoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastWorkoutLayout == null) {
        break missingId;
      }

      id = R.id.lastWorkOutTextView;
      TextView lastWorkOutTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastWorkOutTextView == null) {
        break missingId;
      }

      id = R.id.lastWorkoutView;
      // Because the target type is View, this lookup can only fail by the id being absent, never
      // by a type mismatch.
      View lastWorkoutView = ViewBindings.findChildViewById(rootView, id);
      if (lastWorkoutView == null) {
        break missingId;
      }

      id = R.id.historyLayout;
      RelativeLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.historyTextView;
      TextView historyTextView = ViewBindings.findChildViewById(rootView, id);
      if (historyTextView == null) {
        break missingId;
      }

      id = R.id.historyView;
      View historyView = ViewBindings.findChildViewById(rootView, id);
      if (historyView == null) {
        break missingId;
      }

      id = R.id.lastWorkOutLayout;
      LinearLayout lastWorkOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastWorkOutLayout == null) {
        break missingId;
      }

      id = R.id.lastWorkoutDateTextView;
      TextView lastWorkoutDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastWorkoutDateTextView == null) {
        break missingId;
      }

      id = R.id.lastWorkoutClassTextView;
      TextView lastWorkoutClassTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastWorkoutClassTextView == null) {
        break missingId;
      }

      id = R.id.calorieTextView;
      TextView calorieTextView = ViewBindings.findChildViewById(rootView, id);
      if (calorieTextView == null) {
        break missingId;
      }

      id = R.id.calorieValueTextView;
      TextView calorieValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (calorieValueTextView == null) {
        break missingId;
      }

      id = R.id.avgHRTextView;
      TextView avgHRTextView = ViewBindings.findChildViewById(rootView, id);
      if (avgHRTextView == null) {
        break missingId;
      }

      id = R.id.avgHRValueTextView;
      TextView avgHRValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (avgHRValueTextView == null) {
        break missingId;
      }

      id = R.id.maxHRTextView;
      TextView maxHRTextView = ViewBindings.findChildViewById(rootView, id);
      if (maxHRTextView == null) {
        break missingId;
      }

      id = R.id.maxHRValueTextView;
      TextView maxHRValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (maxHRValueTextView == null) {
        break missingId;
      }

      id = R.id.durationTextView;
      TextView durationTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }

      id = R.id.durationValueTextView;
      TextView durationValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationValueTextView == null) {
        break missingId;
      }

      id = R.id.chartLayout;
      RelativeLayout chartLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartLayout == null) {
        break missingId;
      }

      id = R.id.chartTextView;
      TextView chartTextView = ViewBindings.findChildViewById(rootView, id);
      if (chartTextView == null) {
        break missingId;
      }

      id = R.id.chartView;
      View chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.zoneLayout;
      RelativeLayout zoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoneLayout == null) {
        break missingId;
      }

      id = R.id.zoneTextView;
      TextView zoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (zoneTextView == null) {
        break missingId;
      }

      id = R.id.zoneView;
      View zoneView = ViewBindings.findChildViewById(rootView, id);
      if (zoneView == null) {
        break missingId;
      }

      id = R.id.chartViewLayout;
      LinearLayout chartViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartViewLayout == null) {
        break missingId;
      }

      id = R.id.chart;
      // Assigning to a chart type adds a runtime type check. A non-null view of the wrong class
      // throws ClassCastException here instead of taking the break.
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.legendLayout1;
      LinearLayout legendLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (legendLayout1 == null) {
        break missingId;
      }

      id = R.id.legendLayout2;
      LinearLayout legendLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (legendLayout2 == null) {
        break missingId;
      }

      id = R.id.zoneTimeViewLayout;
      LinearLayout zoneTimeViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoneTimeViewLayout == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.barChart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.btnMoreDetailAccuroFit;
      Button btnMoreDetailAccuroFit = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreDetailAccuroFit == null) {
        break missingId;
      }

      id = R.id.historyNestedScrollView;
      NestedScrollView historyNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (historyNestedScrollView == null) {
        break missingId;
      }

      id = R.id.historyRecyclerView;
      RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      id = R.id.paginationProgressBar;
      ProgressBar paginationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (paginationProgressBar == null) {
        break missingId;
      }

      // Reached only when all 38 lookups succeeded. The cast requires the root itself to be a
      // RelativeLayout.
      return new ActivityPodWorkoutDetailsBinding((RelativeLayout) rootView, toolbar, shareButton, progressBar, mainLayout, lastWorkoutLayout, lastWorkOutTextView, lastWorkoutView, historyLayout, historyTextView, historyView, lastWorkOutLayout, lastWorkoutDateTextView, lastWorkoutClassTextView, calorieTextView, calorieValueTextView, avgHRTextView, avgHRValueTextView, maxHRTextView, maxHRValueTextView, durationTextView, durationValueTextView, chartLayout, chartTextView, chartView, zoneLayout, zoneTextView, zoneView, chartViewLayout, chart, legendLayout1, legendLayout2, zoneTimeViewLayout, pieChart, barChart, btnMoreDetailAccuroFit, historyNestedScrollView, historyRecyclerView, paginationProgressBar);
    }
    // Turns the numeric id into its resource name so the error message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
