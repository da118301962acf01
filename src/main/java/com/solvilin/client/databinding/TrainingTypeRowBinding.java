/*
 * Binds the training_type_row layout to its switch and its label, both found by ID below a
 * RelativeLayout root. inflate builds the view tree and calls bind, which requires both children
 * before it builds the object. The binding holds only final references, so later changes through
 * these fields act directly on the inflated views.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class TrainingTypeRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat trainingTypeSwitchButton;

  @NonNull
  public final TextView trainingTypeTextView;

  private TrainingTypeRowBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat trainingTypeSwitchButton, @NonNull TextView trainingTypeTextView) {
    this.rootView = rootView;
    this.trainingTypeSwitchButton = trainingTypeSwitchButton;
    this.trainingTypeTextView = trainingTypeTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingTypeRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: there is no parent and no attaching, so no container layout params are
    // generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingTypeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.training_type_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingTypeRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The switch is checked first, so if both children are missing the exception names this ID.
      id = R.id.trainingTypeSwitchButton;
      // findChildViewById is generic, so if the view with this ID is not a SwitchCompat the
      // assignment throws ClassCastException rather than the missing-view exception.
      SwitchCompat trainingTypeSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (trainingTypeSwitchButton == null) {
        break missingId;
      }

      id = R.id.trainingTypeTextView;
      TextView trainingTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (trainingTypeTextView == null) {
        break missingId;
      }

      // The lookups never check the root's own type, so this cast throws ClassCastException when
      // bind gets a view that is not a RelativeLayout.
      return new TrainingTypeRowBinding((RelativeLayout) rootView, trainingTypeSwitchButton,
          trainingTypeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
