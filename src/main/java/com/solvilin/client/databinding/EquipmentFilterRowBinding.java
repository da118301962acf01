/*
 * Maps the views of the equipment_filter_row layout, rooted at a RelativeLayout, onto final fields
 * for an image, its enclosing RelativeLayout and a title TextView. inflate creates the tree and
 * always finishes in bind. bind checks the three children in a fixed order and either returns a
 * filled binding or throws, naming the first one absent. Nothing is shared between instances; each
 * binding holds only the views it was built from.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class EquipmentFilterRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView equipmentImage;

  @NonNull
  public final RelativeLayout equipmentImageLayout;

  @NonNull
  public final TextView equipmentTitleName;

  private EquipmentFilterRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView equipmentImage, @NonNull RelativeLayout equipmentImageLayout,
      @NonNull TextView equipmentTitleName) {
    this.rootView = rootView;
    this.equipmentImage = equipmentImage;
    this.equipmentImageLayout = equipmentImageLayout;
    this.equipmentTitleName = equipmentTitleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquipmentFilterRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquipmentFilterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root from the parent's layout
    // params without adding it; addView below attaches it when asked.
    View root = inflater.inflate(R.layout.equipment_filter_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquipmentFilterRowBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.equipmentImage;
      ImageView equipmentImage = ViewBindings.findChildViewById(rootView, id);
      if (equipmentImage == null) {
        break missingId;
      }

      // Order matters for the error. If equipmentImage is present but both later views are
      // missing, id still holds R.id.equipmentImageLayout at the break, so that name is reported.
      id = R.id.equipmentImageLayout;
      RelativeLayout equipmentImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (equipmentImageLayout == null) {
        break missingId;
      }

      id = R.id.equipmentTitleName;
      TextView equipmentTitleName = ViewBindings.findChildViewById(rootView, id);
      if (equipmentTitleName == null) {
        break missingId;
      }

      return new EquipmentFilterRowBinding((RelativeLayout) rootView, equipmentImage,
          equipmentImageLayout, equipmentTitleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
