/*
 * Binds the continuous_session_block_item layout, a LinearLayout root with a session-day text and
 * a time-range text. bind casts the root, finds the two texts by id and throws naming the first
 * one missing; inflate builds the layout and calls bind.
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

public final class ContinuousSessionBlockItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself; getRoot returns the same object.
   */
  @NonNull
  public final LinearLayout continueSessionBlockLayout;

  @NonNull
  public final TextView sessionDay;

  @NonNull
  public final TextView timeRange;

  private ContinuousSessionBlockItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout continueSessionBlockLayout, @NonNull TextView sessionDay,
      @NonNull TextView timeRange) {
    this.rootView = rootView;
    this.continueSessionBlockLayout = continueSessionBlockLayout;
    this.sessionDay = sessionDay;
    this.timeRange = timeRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContinuousSessionBlockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContinuousSessionBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater so bind receives the item root; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.continuous_session_block_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContinuousSessionBlockItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below, with its id kept in "id".
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws a ClassCastException
      // at once. The root is never searched for, because findChildViewById looks only at its
      // descendants.
      LinearLayout continueSessionBlockLayout = (LinearLayout) rootView;

      id = R.id.sessionDay;
      TextView sessionDay = ViewBindings.findChildViewById(rootView, id);
      if (sessionDay == null) {
        break missingId;
      }

      id = R.id.timeRange;
      TextView timeRange = ViewBindings.findChildViewById(rootView, id);
      if (timeRange == null) {
        break missingId;
      }

      return new ContinuousSessionBlockItemBinding((LinearLayout) rootView,
          continueSessionBlockLayout, sessionDay, timeRange);
    }
    // A missing timeRange, for example, gives "Missing required view with ID:
    // com.solvilin.client:id/timeRange".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
