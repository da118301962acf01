/*
 * Holds typed references into one inflated item_scan layout, a ConstraintLayout root with four
 * required TextViews. The inflate overloads create the tree and defer to bind, which looks each
 * TextView up by id, stops at the first one absent and otherwise calls the private constructor, so
 * every returned binding has all fields set. itemScanLayout and getRoot() are the same object.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class ItemScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemScanLayout;

  @NonNull
  public final TextView textViewDeviceAddress;

  @NonNull
  public final TextView textViewDeviceName;

  @NonNull
  public final TextView textViewRssi;

  @NonNull
  public final TextView textViewTargetService;

  private ItemScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemScanLayout, @NonNull TextView textViewDeviceAddress,
      @NonNull TextView textViewDeviceName, @NonNull TextView textViewRssi,
      @NonNull TextView textViewTargetService) {
    this.rootView = rootView;
    this.itemScanLayout = itemScanLayout;
    this.textViewDeviceAddress = textViewDeviceAddress;
    this.textViewDeviceName = textViewDeviceName;
    this.textViewRssi = textViewRssi;
    this.textViewTargetService = textViewTargetService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent contribute layout parameters without attaching; the addView below
    // does the attaching and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken from the root by cast before any lookup, so a root of another type throws
      // ClassCastException even if all four TextViews exist.
      ConstraintLayout itemScanLayout = (ConstraintLayout) rootView;

      id = R.id.textViewDeviceAddress;
      // The result type is inferred from this declaration, so a view with this id that is not a
      // TextView fails with ClassCastException here rather than being reported as missing.
      TextView textViewDeviceAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeviceAddress == null) {
        break missingId;
      }

      id = R.id.textViewDeviceName;
      TextView textViewDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeviceName == null) {
        break missingId;
      }

      id = R.id.textViewRssi;
      TextView textViewRssi = ViewBindings.findChildViewById(rootView, id);
      if (textViewRssi == null) {
        break missingId;
      }

      id = R.id.textViewTargetService;
      TextView textViewTargetService = ViewBindings.findChildViewById(rootView, id);
      if (textViewTargetService == null) {
        break missingId;
      }

      return new ItemScanBinding((ConstraintLayout) rootView, itemScanLayout, textViewDeviceAddress,
          textViewDeviceName, textViewRssi, textViewTargetService);
    }
    // Reached only by a break; id then names the first absent view, e.g. with only textViewRssi
    // missing the message ends in id/textViewRssi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
