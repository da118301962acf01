/*
 * Binds the reviewurboking row layout, a LinearLayout root that must contain one TextView with id
 * date. Each inflate path hands the new view to bind, which returns the binding only when date is
 * found and otherwise throws with that id's resource name.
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

public final class ReviewurbokingRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  /**
   * Holds the same object as rootView, since bind casts the root instead of looking it up.
   */
  @NonNull
  public final LinearLayout reviewBookingRowLayout;

  private ReviewurbokingRowBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull LinearLayout reviewBookingRowLayout) {
    this.rootView = rootView;
    this.date = date;
    this.reviewBookingRowLayout = reviewBookingRowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewurbokingRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewurbokingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated row rather than the parent, which is the view bind
    // needs; addView attaches it afterwards when requested.
    View root = inflater.inflate(R.layout.reviewurboking_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewurbokingRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // This cast runs after the date check, so a root lacking date reports the missing id before
      // any ClassCastException for a wrong root type.
      LinearLayout reviewBookingRowLayout = (LinearLayout) rootView;

      return new ReviewurbokingRowBinding((LinearLayout) rootView, date, reviewBookingRowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
