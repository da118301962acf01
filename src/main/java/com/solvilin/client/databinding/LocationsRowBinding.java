/*
 * Binds the row layout for a location: a city name, a location name, an image button and an inner
 * layout, under a RelativeLayout root. The inflate methods lead into bind, which checks all four
 * views in order before building the binding. It throws a NullPointerException naming the first
 * missing id.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class LocationsRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cityName;

  /**
   * Inner RelativeLayout inside the row, distinct from the root even though both have the same
   * type.
   */
  @NonNull
  public final RelativeLayout llayout;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final ImageButton starImg;

  private LocationsRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView cityName,
      @NonNull RelativeLayout llayout, @NonNull TextView locationName,
      @NonNull ImageButton starImg) {
    this.rootView = rootView;
    this.cityName = cityName;
    this.llayout = llayout;
    this.locationName = locationName;
    this.starImg = starImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params but is not attached by the inflater. The branch below adds
    // the view and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.locations_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationsRowBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves the id of the missing view. With
    // cityName present but llayout missing, id holds R.id.llayout.
    missingId: {
      id = R.id.cityName;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.llayout;
      RelativeLayout llayout = ViewBindings.findChildViewById(rootView, id);
      if (llayout == null) {
        break missingId;
      }

      id = R.id.locationName;
      TextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.starImg;
      ImageButton starImg = ViewBindings.findChildViewById(rootView, id);
      if (starImg == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout, otherwise the cast throws ClassCastException.
      return new LocationsRowBinding((RelativeLayout) rootView, cityName, llayout, locationName,
          starImg);
    }
    // Runs only after a break and reports the id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
