/*
 * Binds the attendance_goals_row layout: a RelativeLayout root with a SmoothCheckBox, a nested
 * RelativeLayout and a TextView, each found by ID. inflate builds the tree and passes it to bind.
 * bind returns the binding when all three exist, or throws naming the first one absent.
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

import cn.refactor.library.SmoothCheckBox;

import com.solvilin.client.R;

public final class AttendanceGoalsRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the library's SmoothCheckBox, so the layout must declare that class under
   * attendanceGoalCheckBox for the lookup's result to fit this field.
   */
  @NonNull
  public final SmoothCheckBox attendanceGoalCheckBox;

  @NonNull
  public final RelativeLayout checkedLayout;

  @NonNull
  public final TextView tvDays;

  /**
   * Private; bind is the only caller, and only after every lookup returned non-null.
   */
  private AttendanceGoalsRowBinding(@NonNull RelativeLayout rootView,
      @NonNull SmoothCheckBox attendanceGoalCheckBox, @NonNull RelativeLayout checkedLayout,
      @NonNull TextView tvDays) {
    this.rootView = rootView;
    this.attendanceGoalCheckBox = attendanceGoalCheckBox;
    this.checkedLayout = checkedLayout;
    this.tvDays = tvDays;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceGoalsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done with addView after inflation. attachToParent true with a null parent throws
   * there.
   */
  @NonNull
  public static AttendanceGoalsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.attendance_goals_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceGoalsRowBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below, naming its ID.
    int id;
    missingId: {
      // Lookups run in this order, and the first null breaks out with id still set to that view's
      // ID.
      id = R.id.attendanceGoalCheckBox;
      SmoothCheckBox attendanceGoalCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (attendanceGoalCheckBox == null) {
        break missingId;
      }

      id = R.id.checkedLayout;
      RelativeLayout checkedLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkedLayout == null) {
        break missingId;
      }

      id = R.id.tvDays;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another type throws ClassCastException after all
      // three children were found.
      return new AttendanceGoalsRowBinding((RelativeLayout) rootView, attendanceGoalCheckBox,
          checkedLayout, tvDays);
    }
    // Reached only by a break; id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
