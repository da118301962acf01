/*
 * Binds the five child views of the active_package_row layout to typed fields. Either inflate
 * overload builds the tree and hands its root to bind, which looks up layoutBorder and four
 * TextViews in order. It constructs the binding only if all five are found, and otherwise throws
 * with the name of the first missing id.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class ActivePackageRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutBorder;

  @NonNull
  public final TextView tvActivePackageDescription;

  @NonNull
  public final TextView tvActivePackagePrice;

  @NonNull
  public final TextView tvActivePackageTitle;

  @NonNull
  public final TextView tvOfferDuration;

  /**
   * The four TextView parameters share one type, so the call in bind must keep this exact order. A
   * swap would compile and bind the wrong texts.
   */
  private ActivePackageRowBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutBorder, @NonNull TextView tvActivePackageDescription,
      @NonNull TextView tvActivePackagePrice, @NonNull TextView tvActivePackageTitle,
      @NonNull TextView tvOfferDuration) {
    this.rootView = rootView;
    this.layoutBorder = layoutBorder;
    this.tvActivePackageDescription = tvActivePackageDescription;
    this.tvActivePackagePrice = tvActivePackagePrice;
    this.tvActivePackageTitle = tvActivePackageTitle;
    this.tvOfferDuration = tvOfferDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivePackageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivePackageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the row root, which is what bind needs. parent
    // only supplies layout params here and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.active_package_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivePackageRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layoutBorder;
      RelativeLayout layoutBorder = ViewBindings.findChildViewById(rootView, id);
      if (layoutBorder == null) {
        break missingId;
      }

      // The ids carry a tv_ prefix and underscores, while the fields drop the underscore. Renaming
      // a field alone therefore does not change which view it gets.
      id = R.id.tv_activePackageDescription;
      TextView tvActivePackageDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvActivePackageDescription == null) {
        break missingId;
      }

      id = R.id.tv_activePackagePrice;
      TextView tvActivePackagePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvActivePackagePrice == null) {
        break missingId;
      }

      id = R.id.tv_activePackageTitle;
      TextView tvActivePackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivePackageTitle == null) {
        break missingId;
      }

      id = R.id.tv_OfferDuration;
      TextView tvOfferDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferDuration == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though every
      // child view was found.
      return new ActivePackageRowBinding((LinearLayout) rootView, layoutBorder,
          tvActivePackageDescription, tvActivePackagePrice, tvActivePackageTitle, tvOfferDuration);
    }
    // For example, if tv_activePackagePrice is missing, the first two lookups pass and the message
    // ends in id/tv_activePackagePrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
