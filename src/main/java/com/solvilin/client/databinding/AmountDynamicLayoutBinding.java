/*
 * Binds the amount_dynamic_layout tree: a RelativeLayout root, exposed as amountLayout too, with
 * two TextViews found by ID. inflate creates the tree and calls bind, which returns a binding or
 * throws naming the first missing TextView.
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

public final class AmountDynamicLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountBalanceValue;

  /**
   * Same object as rootView. bind fills it by casting the root.
   */
  @NonNull
  public final RelativeLayout amountLayout;

  @NonNull
  public final TextView amountTitle;

  private AmountDynamicLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountBalanceValue, @NonNull RelativeLayout amountLayout,
      @NonNull TextView amountTitle) {
    this.rootView = rootView;
    this.accountBalanceValue = accountBalanceValue;
    this.amountLayout = amountLayout;
    this.amountTitle = amountTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmountDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only for layout params. Attaching is a separate addView, which
   * needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static AmountDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.amount_dynamic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmountDynamicLayoutBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below, naming its ID.
    int id;
    missingId: {
      // This lookup runs before the root cast. A missing accountBalanceValue is therefore reported
      // even if the root has the wrong type.
      id = R.id.accountBalanceValue;
      TextView accountBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (accountBalanceValue == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after
      // accountBalanceValue was found.
      RelativeLayout amountLayout = (RelativeLayout) rootView;

      id = R.id.amountTitle;
      TextView amountTitle = ViewBindings.findChildViewById(rootView, id);
      if (amountTitle == null) {
        break missingId;
      }

      // rootView and amountLayout receive the same RelativeLayout.
      return new AmountDynamicLayoutBinding((RelativeLayout) rootView, accountBalanceValue,
          amountLayout, amountTitle);
    }
    // id holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
