/*
 * Binds the stats_history_row layout to typed fields: a title text, a count text and a progress
 * bar found by ID below the root. The root itself is exposed twice, as rootView and as qlayout.
 * Callers either inflate the layout here or pass an already inflated view to bind, which checks
 * every required child before building the object.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class StatsHistoryRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView monthTitle;

  @NonNull
  public final TextView monthValueCount;

  @NonNull
  public final ProgressBar monthValueProgress;

  @NonNull
  public final RelativeLayout qlayout;

  private StatsHistoryRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView monthTitle,
      @NonNull TextView monthValueCount, @NonNull ProgressBar monthValueProgress,
      @NonNull RelativeLayout qlayout) {
    this.rootView = rootView;
    this.monthTitle = monthTitle;
    this.monthValueCount = monthValueCount;
    this.monthValueProgress = monthValueProgress;
    this.qlayout = qlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsHistoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached anywhere and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsHistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params and attaching happens
    // below; attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.stats_history_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsHistoryRowBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID of the first view that was
    // not found.
    int id;
    missingId: {
      id = R.id.monthTitle;
      TextView monthTitle = ViewBindings.findChildViewById(rootView, id);
      if (monthTitle == null) {
        break missingId;
      }

      id = R.id.monthValueCount;
      TextView monthValueCount = ViewBindings.findChildViewById(rootView, id);
      if (monthValueCount == null) {
        break missingId;
      }

      id = R.id.monthValueProgress;
      ProgressBar monthValueProgress = ViewBindings.findChildViewById(rootView, id);
      if (monthValueProgress == null) {
        break missingId;
      }

      // The root itself serves as qlayout, so no lookup is done and it cannot be missing; the cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout qlayout = (RelativeLayout) rootView;

      return new StatsHistoryRowBinding((RelativeLayout) rootView, monthTitle, monthValueCount,
          monthValueProgress, qlayout);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
