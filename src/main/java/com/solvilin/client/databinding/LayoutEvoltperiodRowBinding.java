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

/**
 * Binding for one period row; the period layout and the root are the same LinearLayout.
 */
public final class LayoutEvoltperiodRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout periodLayout;

  @NonNull
  public final TextView periodTextView;

  private LayoutEvoltperiodRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout periodLayout, @NonNull TextView periodTextView) {
    this.rootView = rootView;
    this.periodLayout = periodLayout;
    this.periodTextView = periodTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEvoltperiodRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEvoltperiodRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached and attaching is done by hand, so bind always gets the row root.
    View root = inflater.inflate(R.layout.layout_evoltperiod_row, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEvoltperiodRowBinding bind(@NonNull View rootView) {
    int id;
    // Only the text view can be missing; the root cast runs before any id is set.
    missingId: {
      // The cast throws ClassCastException, not the missing-view error, if the root is not a
      // LinearLayout.
      LinearLayout periodLayout = (LinearLayout) rootView;

      id = R.id.periodTextView;
      TextView periodTextView = ViewBindings.findChildViewById(rootView, id);
      if (periodTextView == null) {
        break missingId;
      }

      return new LayoutEvoltperiodRowBinding((LinearLayout) rootView, periodLayout, periodTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when the period text view is not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
