/*
 * Gives typed access to the views of R.layout.activity_all_workouts: a toolbar, its title text and
 * two lists. inflate builds the tree without attaching it, adds it to a parent when asked, and
 * hands it to bind. bind resolves every required child once, up front, so later code uses the
 * fields without lookups or null checks, and it fails at once if the layout lacks any of them.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvilin.client.R;

public final class ActivityAllWorkoutsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolBarTitle;

  @NonNull
  public final RecyclerView periodsRecyclerView;

  @NonNull
  public final RecyclerView rvAllWorkoutsList;

  /**
   * Private, so instances come only from bind, which has already checked that every view exists.
   */
  private ActivityAllWorkoutsBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView toolBarTitle, @NonNull RecyclerView periodsRecyclerView, @NonNull RecyclerView rvAllWorkoutsList) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolBarTitle = toolBarTitle;
    this.periodsRecyclerView = periodsRecyclerView;
    this.rvAllWorkoutsList = rvAllWorkoutsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllWorkoutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllWorkoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false only stops the inflater from attaching; parent still supplies layout params.
    // With attachToParent true and a null parent, the addView below throws.
    View root = inflater.inflate(R.layout.activity_all_workouts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllWorkoutsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break out of this labelled block reports exactly the
    // view that was absent.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolBarTitle;
      TextView toolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarTitle == null) {
        break missingId;
      }

      id = R.id.periodsRecyclerView;
      RecyclerView periodsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (periodsRecyclerView == null) {
        break missingId;
      }

      id = R.id.rvAllWorkoutsList;
      RecyclerView rvAllWorkoutsList = ViewBindings.findChildViewById(rootView, id);
      if (rvAllWorkoutsList == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a RelativeLayout; any other root type fails
      // here with a ClassCastException.
      return new ActivityAllWorkoutsBinding((RelativeLayout) rootView, toolbar, toolBarTitle, periodsRecyclerView, rvAllWorkoutsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
