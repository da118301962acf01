/*
 * Binds the layout_zone_row layout, a LinearLayout root with two TextViews, to typed fields. Both
 * inflate methods pass their view to bind, which builds the instance only after both children are
 * found.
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

public final class LayoutZoneRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView zoneName;

  @NonNull
  public final TextView zoneValue;

  private LayoutZoneRowBinding(@NonNull LinearLayout rootView, @NonNull TextView zoneName,
      @NonNull TextView zoneValue) {
    this.rootView = rootView;
    this.zoneName = zoneName;
    this.zoneValue = zoneValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZoneRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZoneRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only. Attaching is done by addView below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_zone_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZoneRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If zoneName is missing, the break leaves id at R.id.zoneName and zoneValue is not searched.
    missingId: {
      id = R.id.zoneName;
      TextView zoneName = ViewBindings.findChildViewById(rootView, id);
      if (zoneName == null) {
        break missingId;
      }

      id = R.id.zoneValue;
      TextView zoneValue = ViewBindings.findChildViewById(rootView, id);
      if (zoneValue == null) {
        break missingId;
      }

      // Unlike most bindings here, this root is a LinearLayout; binding a view of another type
      // throws ClassCastException at this cast.
      return new LayoutZoneRowBinding((LinearLayout) rootView, zoneName, zoneValue);
    }
    // The failed id is resolved to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
