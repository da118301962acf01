/*
 * Wraps the view_profile_row layout, an image button and a text view under a RelativeLayout root.
 * inflate creates the tree, and bind checks both children before building the binding, throwing
 * with the missing view's ID otherwise.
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

public final class ViewProfileRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton image;

  @NonNull
  public final TextView itemTextView;

  /**
   * Refers to the same RelativeLayout as rootView; the root is not looked up separately.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  private ViewProfileRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton image,
      @NonNull TextView itemTextView, @NonNull RelativeLayout mainLayout) {
    this.rootView = rootView;
    this.image = image;
    this.itemTextView = itemTextView;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned root is the row itself, which bind requires;
    // attaching happens below.
    View root = inflater.inflate(R.layout.view_profile_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileRowBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error after a break names the child that was not found.
    int id;
    missingId: {
      id = R.id.image;
      ImageButton image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.itemTextView;
      TextView itemTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTextView == null) {
        break missingId;
      }

      // Cast after both lookups; a root of another type throws ClassCastException before the
      // constructor runs.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      return new ViewProfileRowBinding((RelativeLayout) rootView, image, itemTextView, mainLayout);
    }
    // Reached only through a break, so id is R.id.image or R.id.itemTextView, whichever lookup
    // returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
