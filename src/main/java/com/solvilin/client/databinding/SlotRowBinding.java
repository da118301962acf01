/*
 * Binds the slot_row layout, a RelativeLayout root holding one button, btnSlots. inflate builds
 * the view and passes it to bind, which looks the button up and throws naming its ID if it is
 * missing.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class SlotRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSlots;

  private SlotRowBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSlots) {
    this.rootView = rootView;
    this.btnSlots = btnSlots;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlotRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row with no parent, so it is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlotRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.slot_row, parent, false);
    // A non-null parent is needed when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlotRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigned before the lookup so the error below can name this ID.
      id = R.id.btnSlots;
      Button btnSlots = ViewBindings.findChildViewById(rootView, id);
      if (btnSlots == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the root has another type.
      return new SlotRowBinding((RelativeLayout) rootView, btnSlots);
    }
    // With a single lookup, reaching here always means btnSlots was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
