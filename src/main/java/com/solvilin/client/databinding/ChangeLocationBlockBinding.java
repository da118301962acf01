/*
 * Binds the change_location_block layout to typed fields, so callers can reach its text views,
 * image buttons and container without looking them up. inflate inflates the layout and hands its
 * root to bind. bind looks up six child ids in order and either builds the binding or throws a
 * NullPointerException naming the first absent id.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class ChangeLocationBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView change;

  @NonNull
  public final ImageButton locationImage;

  @NonNull
  public final RelativeLayout locationLayout;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final ImageButton notificationImage;

  /**
   * Typed as plain View, so any widget class may carry this id in the layout and no type mismatch
   * can fail for it.
   */
  @NonNull
  public final View view;

  private ChangeLocationBlockBinding(@NonNull LinearLayout rootView, @NonNull TextView change,
      @NonNull ImageButton locationImage, @NonNull RelativeLayout locationLayout,
      @NonNull TextView locationName, @NonNull ImageButton notificationImage, @NonNull View view) {
    this.rootView = rootView;
    this.change = change;
    this.locationImage = locationImage;
    this.locationLayout = locationLayout;
    this.locationName = locationName;
    this.notificationImage = notificationImage;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeLocationBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeLocationBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is supplied only to resolve layout parameters. Attaching is left to the check below
    // so that bind receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.change_location_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeLocationBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so the error path after the block can name whichever
      // view was absent.
      id = R.id.change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.locationImage;
      ImageButton locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      id = R.id.locationLayout;
      RelativeLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.locationName;
      TextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.notificationImage;
      ImageButton notificationImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationImage == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Casting rootView here requires the layout root to be a LinearLayout; any other root type
      // throws ClassCastException.
      return new ChangeLocationBlockBinding((LinearLayout) rootView, change, locationImage,
          locationLayout, locationName, notificationImage, view);
    }
    // Turns the first id not found among the root's children into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
