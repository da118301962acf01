/*
 * Binds the creadits_remaining_dynamic_layout layout, exposing the credits text view and an inner
 * LinearLayout. The root is also exposed as dynamicMainLayout. Both inflate overloads funnel into
 * bind. bind looks up the two children in order and throws a NullPointerException naming the first
 * one it can't find.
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

public final class CreaditsRemainingDynamicLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView creditsRemaining;

  @NonNull
  public final LinearLayout creditsRemainingDynamicLayout;

  /**
   * Not looked up by id: bind hands the root in for this field as well as for rootView, so both
   * refer to one view.
   */
  @NonNull
  public final LinearLayout dynamicMainLayout;

  private CreaditsRemainingDynamicLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView creditsRemaining,
      @NonNull LinearLayout creditsRemainingDynamicLayout,
      @NonNull LinearLayout dynamicMainLayout) {
    this.rootView = rootView;
    this.creditsRemaining = creditsRemaining;
    this.creditsRemainingDynamicLayout = creditsRemainingDynamicLayout;
    this.dynamicMainLayout = dynamicMainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching.
   */
  @NonNull
  public static CreaditsRemainingDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToParent false, so the returned view is the layout's own root
   * rather than the parent, and addView then attaches it. A null parent with attachToParent true
   * throws at addView.
   */
  @NonNull
  public static CreaditsRemainingDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.creadits_remaining_dynamic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreaditsRemainingDynamicLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.creditsRemaining;
      TextView creditsRemaining = ViewBindings.findChildViewById(rootView, id);
      if (creditsRemaining == null) {
        break missingId;
      }

      id = R.id.creditsRemainingDynamicLayout;
      LinearLayout creditsRemainingDynamicLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditsRemainingDynamicLayout == null) {
        break missingId;
      }

      // Both casts need the root to be a LinearLayout. Any other root type throws
      // ClassCastException instead of the missing-view error, and only after both lookups have
      // succeeded.
      return new CreaditsRemainingDynamicLayoutBinding((LinearLayout) rootView, creditsRemaining,
          creditsRemainingDynamicLayout, (LinearLayout) rootView);
    }
    // getResourceName returns the package:type/entry form, so a missing creditsRemaining yields a
    // message ending in id/creditsRemaining.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
