/*
 * Binds the stats_block layout: a LinearLayout root with an inner layout and seven labels,
 * arranged in label and value pairs for three statistics plus a see-more label. inflate creates
 * the tree and hands it to bind, which finds all eight children in a fixed order and throws naming
 * the first missing ID.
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

public final class StatsBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llStatsLayout;

  @NonNull
  public final TextView statsLast30Days;

  @NonNull
  public final TextView statsLast30DaysValue;

  @NonNull
  public final TextView statsLifeTime;

  @NonNull
  public final TextView statsLifeTimeValue;

  @NonNull
  public final TextView statsSeeMore;

  @NonNull
  public final TextView statsWeeklyStreak;

  @NonNull
  public final TextView statsWeeklyStreakValue;

  /**
   * Stores the eight found views and the root; only bind calls it.
   */
  private StatsBlockBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llStatsLayout,
      @NonNull TextView statsLast30Days, @NonNull TextView statsLast30DaysValue,
      @NonNull TextView statsLifeTime, @NonNull TextView statsLifeTimeValue,
      @NonNull TextView statsSeeMore, @NonNull TextView statsWeeklyStreak,
      @NonNull TextView statsWeeklyStreakValue) {
    this.rootView = rootView;
    this.llStatsLayout = llStatsLayout;
    this.statsLast30Days = statsLast30Days;
    this.statsLast30DaysValue = statsLast30DaysValue;
    this.statsLifeTime = statsLifeTime;
    this.statsLifeTimeValue = statsLifeTimeValue;
    this.statsSeeMore = statsSeeMore;
    this.statsWeeklyStreak = statsWeeklyStreak;
    this.statsWeeklyStreakValue = statsWeeklyStreakValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent, leaving it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; addView below performs any attachment.
    View root = inflater.inflate(R.layout.stats_block, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsBlockBinding bind(@NonNull View rootView) {
    // Reassigned before each of the eight lookups so the error can name the one that failed.
    int id;
    // Every failed lookup breaks to the throw after the block; falling into the return means none
    // failed.
    missingId: {
      // The resource ID is ll_statsLayout while the field is llStatsLayout; errors show the
      // resource form.
      id = R.id.ll_statsLayout;
      LinearLayout llStatsLayout = ViewBindings.findChildViewById(rootView, id);
      if (llStatsLayout == null) {
        break missingId;
      }

      // Each label is checked before its value view, so a missing label is reported first.
      id = R.id.statsLast30Days;
      TextView statsLast30Days = ViewBindings.findChildViewById(rootView, id);
      if (statsLast30Days == null) {
        break missingId;
      }

      id = R.id.statsLast30DaysValue;
      TextView statsLast30DaysValue = ViewBindings.findChildViewById(rootView, id);
      if (statsLast30DaysValue == null) {
        break missingId;
      }

      id = R.id.statsLifeTime;
      TextView statsLifeTime = ViewBindings.findChildViewById(rootView, id);
      if (statsLifeTime == null) {
        break missingId;
      }

      id = R.id.statsLifeTimeValue;
      TextView statsLifeTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (statsLifeTimeValue == null) {
        break missingId;
      }

      id = R.id.statsSeeMore;
      TextView statsSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (statsSeeMore == null) {
        break missingId;
      }

      id = R.id.statsWeeklyStreak;
      TextView statsWeeklyStreak = ViewBindings.findChildViewById(rootView, id);
      if (statsWeeklyStreak == null) {
        break missingId;
      }

      id = R.id.statsWeeklyStreakValue;
      TextView statsWeeklyStreakValue = ViewBindings.findChildViewById(rootView, id);
      if (statsWeeklyStreakValue == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the root is another type.
      return new StatsBlockBinding((LinearLayout) rootView, llStatsLayout, statsLast30Days,
          statsLast30DaysValue, statsLifeTime, statsLifeTimeValue, statsSeeMore, statsWeeklyStreak,
          statsWeeklyStreakValue);
    }
    // Turns the failing ID into a resource name such as package:id/statsSeeMore for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
