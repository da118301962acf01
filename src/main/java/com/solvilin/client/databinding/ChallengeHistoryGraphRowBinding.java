/*
 * Binds the challenge_history_graph_row layout, which holds a title, two RelativeLayouts, a
 * LineChart from the MPAndroidChart library and two text views. Callers can inflate it through
 * either inflate overload, which inflates the layout, optionally attaches the root to the given
 * parent and then calls bind. bind can also be called alone on an already inflated root. bind
 * requires all six children and throws on the first missing id, so a holder that is built never
 * carries a null field.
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

import com.github.mikephil.charting.charts.LineChart;
import com.solvilin.client.R;

public final class ChallengeHistoryGraphRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView graphTitle;

  @NonNull
  public final RelativeLayout ingredientGraphLayout;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RelativeLayout mainGraphLayout;

  @NonNull
  public final TextView tvAssessmentDay;

  @NonNull
  public final TextView tvRounds;

  /**
   * Called only from bind, after every lookup has succeeded.
   */
  private ChallengeHistoryGraphRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView graphTitle, @NonNull RelativeLayout ingredientGraphLayout,
      @NonNull LineChart lineChart, @NonNull RelativeLayout mainGraphLayout,
      @NonNull TextView tvAssessmentDay, @NonNull TextView tvRounds) {
    this.rootView = rootView;
    this.graphTitle = graphTitle;
    this.ingredientGraphLayout = ingredientGraphLayout;
    this.lineChart = lineChart;
    this.mainGraphLayout = mainGraphLayout;
    this.tvAssessmentDay = tvAssessmentDay;
    this.tvRounds = tvRounds;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeHistoryGraphRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeHistoryGraphRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout parameters; false defers attaching to the
    // addView call below.
    View root = inflater.inflate(R.layout.challenge_history_graph_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeHistoryGraphRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first failure, so a layout missing both lineChart
    // and tvRounds reports lineChart. When the block is left by break, id holds that last
    // attempted id.
    missingId: {
      id = R.id.graphTitle;
      TextView graphTitle = ViewBindings.findChildViewById(rootView, id);
      if (graphTitle == null) {
        break missingId;
      }

      id = R.id.ingredientGraphLayout;
      RelativeLayout ingredientGraphLayout = ViewBindings.findChildViewById(rootView, id);
      if (ingredientGraphLayout == null) {
        break missingId;
      }

      id = R.id.lineChart;
      // The assignment casts the found view to LineChart, so a view with this id but of another
      // type throws ClassCastException instead of reaching the null check.
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.mainGraphLayout;
      RelativeLayout mainGraphLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainGraphLayout == null) {
        break missingId;
      }

      id = R.id.tvAssessmentDay;
      TextView tvAssessmentDay = ViewBindings.findChildViewById(rootView, id);
      if (tvAssessmentDay == null) {
        break missingId;
      }

      id = R.id.tvRounds;
      TextView tvRounds = ViewBindings.findChildViewById(rootView, id);
      if (tvRounds == null) {
        break missingId;
      }

      return new ChallengeHistoryGraphRowBinding((RelativeLayout) rootView, graphTitle,
          ingredientGraphLayout, lineChart, mainGraphLayout, tvAssessmentDay, tvRounds);
    }
    // Resolves the failed id back to its resource name so that the NullPointerException message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
