/*
 * Gives typed access to the change-location layout: a RelativeLayout root holding a country-name
 * TextView and an ImageButton. inflate builds the view tree and passes it to bind. bind looks up
 * both children in a fixed order, stops at the first one that is missing, and throws a
 * NullPointerException naming it. Otherwise it returns a binding with both fields set.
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

public final class LayoutChangeLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final ImageButton locationimage;

  private LayoutChangeLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView countryName, @NonNull ImageButton locationimage) {
    this.rootView = rootView;
    this.countryName = countryName;
    this.locationimage = locationimage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChangeLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChangeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView separately gives the root the parent's
    // layout params in both cases.
    View root = inflater.inflate(R.layout.layout_change_location, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChangeLocationBinding bind(@NonNull View rootView) {
    int id;
    // id starts out holding the country name's id, so a missing country name is reported before
    // the image button is ever searched for.
    missingId: {
      id = R.id.countryName;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      // id is reassigned before this lookup, so if the image button is missing, the error names
      // its id rather than the country name's id.
      id = R.id.locationimage;
      ImageButton locationimage = ViewBindings.findChildViewById(rootView, id);
      if (locationimage == null) {
        break missingId;
      }

      return new LayoutChangeLocationBinding((RelativeLayout) rootView, countryName, locationimage);
    }
    // The message is the fixed prefix joined with the resource name of whichever lookup last
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
