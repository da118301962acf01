/*
 * Binds the benefits_detail_dynamic_layout layout, whose root is a RelativeLayout, to four named
 * fields. The inflate methods inflate the layout and pass its root to bind. bind looks up three
 * children in order and fails on the first absent one with a NullPointerException that names it.
 * The fourth field, dynamicMainLayout, is not looked up; it is the root view itself.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class BenefitsDetailDynamicLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView benefitDot;

  @NonNull
  public final RelativeLayout benefitDynamicLayout;

  @NonNull
  public final TextView benefitValue;

  /**
   * Refers to the same object as rootView, so changes made through this field and through getRoot
   * affect one view.
   */
  @NonNull
  public final RelativeLayout dynamicMainLayout;

  private BenefitsDetailDynamicLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView benefitDot, @NonNull RelativeLayout benefitDynamicLayout,
      @NonNull TextView benefitValue, @NonNull RelativeLayout dynamicMainLayout) {
    this.rootView = rootView;
    this.benefitDot = benefitDot;
    this.benefitDynamicLayout = benefitDynamicLayout;
    this.benefitValue = benefitValue;
    this.dynamicMainLayout = dynamicMainLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BenefitsDetailDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BenefitsDetailDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is the layout root; parent only supplies
    // layout params until the addView below.
    View root = inflater.inflate(R.layout.benefits_detail_dynamic_layout, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true fails here, because addView is
      // called on parent directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BenefitsDetailDynamicLayoutBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.benefitDot;
      TextView benefitDot = ViewBindings.findChildViewById(rootView, id);
      if (benefitDot == null) {
        break missingId;
      }

      id = R.id.benefitDynamicLayout;
      RelativeLayout benefitDynamicLayout = ViewBindings.findChildViewById(rootView, id);
      if (benefitDynamicLayout == null) {
        break missingId;
      }

      id = R.id.benefitValue;
      TextView benefitValue = ViewBindings.findChildViewById(rootView, id);
      if (benefitValue == null) {
        break missingId;
      }

      // Needs no null check because it is the root view cast, not a lookup; findChildViewById
      // searches only the descendants of rootView.
      RelativeLayout dynamicMainLayout = (RelativeLayout) rootView;

      return new BenefitsDetailDynamicLayoutBinding((RelativeLayout) rootView, benefitDot,
          benefitDynamicLayout, benefitValue, dynamicMainLayout);
    }
    // Runs only after a break, with id naming the first absent lookup: if only benefitValue is
    // missing, the two earlier lookups succeed and the message names benefitValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
