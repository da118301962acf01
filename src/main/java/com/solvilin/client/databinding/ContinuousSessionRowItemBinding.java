/*
 * Binds the continuous_session_row_item layout so callers reach its row container, its divider
 * view and its two text views through final fields instead of repeated lookups. Both inflate
 * overloads end in bind, and callers holding an already inflated root can call bind directly. bind
 * resolves each child by id and fails fast when one is absent. The root LinearLayout serves as
 * both rootView and continueSessionRowLayout.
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

public final class ContinuousSessionRowItemBinding implements ViewBinding {
  /**
   * Holds the same object as continueSessionRowLayout, because bind passes the root in for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout continueSessionRowLayout;

  @NonNull
  public final View line;

  @NonNull
  public final TextView sessionDate;

  @NonNull
  public final TextView timeRange;

  private ContinuousSessionRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout continueSessionRowLayout, @NonNull View line,
      @NonNull TextView sessionDate, @NonNull TextView timeRange) {
    this.rootView = rootView;
    this.continueSessionRowLayout = continueSessionRowLayout;
    this.line = line;
    this.sessionDate = sessionDate;
    this.timeRange = timeRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ContinuousSessionRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only so the root's layout params are built for it, and attaching
   * is done by hand with addView. Passing attachToParent true with a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static ContinuousSessionRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.continuous_session_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContinuousSessionRowItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that the first missing view can be reported below.
    int id;
    missingId: {
      // The root itself is the row layout, so it is cast rather than looked up. A root that isn't
      // a LinearLayout throws ClassCastException here before any child is checked.
      LinearLayout continueSessionRowLayout = (LinearLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.sessionDate;
      TextView sessionDate = ViewBindings.findChildViewById(rootView, id);
      if (sessionDate == null) {
        break missingId;
      }

      id = R.id.timeRange;
      TextView timeRange = ViewBindings.findChildViewById(rootView, id);
      if (timeRange == null) {
        break missingId;
      }

      return new ContinuousSessionRowItemBinding((LinearLayout) rootView,
          continueSessionRowLayout, line, sessionDate, timeRange);
    }
    // The block is left at the first failed check, so if sessionDate and timeRange are both
    // absent, id still holds sessionDate's id. The message then ends in id/sessionDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
