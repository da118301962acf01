/*
 * Binds one more_gridview_row layout: a RelativeLayout root with an ImageButton, a TextView and a
 * LinearLayout found by ID. inflate delegates to bind, which stops at the first missing child and
 * throws with its resource name, so a returned binding always has all three views.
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

public final class MoreGridviewRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton Image;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout rowLayout;

  private MoreGridviewRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton Image,
      @NonNull TextView name, @NonNull LinearLayout rowLayout) {
    this.rootView = rootView;
    this.Image = Image;
    this.name = name;
    this.rowLayout = rowLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreGridviewRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreGridviewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view only when asked, so passing true with a
    // null parent throws from addView.
    View root = inflater.inflate(R.layout.more_gridview_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreGridviewRowBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its ID can be reported.
    int id;
    // Order of checks is Image, name, rowLayout. A layout lacking name and rowLayout reports only
    // name, since id still holds R.id.name when the block is left.
    missingId: {
      id = R.id.Image;
      ImageButton Image = ViewBindings.findChildViewById(rootView, id);
      if (Image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rowLayout;
      LinearLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws before any binding is returned.
      return new MoreGridviewRowBinding((RelativeLayout) rootView, Image, name, rowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
