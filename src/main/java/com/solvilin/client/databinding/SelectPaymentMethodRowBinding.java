/*
 * Binds the payment method row layout, exposing six required child views beneath a LinearLayout
 * root. Both inflate overloads delegate to bind. bind looks each id up in a fixed order and stops
 * at the first that is absent, so a layout that matches only partly never produces an object. The
 * fields are final and set once in the private constructor, so every instance comes from bind.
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

public final class SelectPaymentMethodRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout casualLayout;

  @NonNull
  public final TextView casualValue;

  @NonNull
  public final TextView empty;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout payCasualRate;

  @NonNull
  public final ImageButton paymentImage;

  private SelectPaymentMethodRowBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout casualLayout, @NonNull TextView casualValue, @NonNull TextView empty,
      @NonNull TextView name, @NonNull LinearLayout payCasualRate,
      @NonNull ImageButton paymentImage) {
    this.rootView = rootView;
    this.casualLayout = casualLayout;
    this.casualValue = casualValue;
    this.empty = empty;
    this.name = name;
    this.payCasualRate = payCasualRate;
    this.paymentImage = paymentImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPaymentMethodRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params for the root, so the root's layout_
    // attributes are ignored and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPaymentMethodRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_payment_method_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPaymentMethodRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order; if casualValue and paymentImage are both absent, id is left at
      // casualValue's id when the block breaks, and only that name reaches the message.
      id = R.id.casualLayout;
      RelativeLayout casualLayout = ViewBindings.findChildViewById(rootView, id);
      if (casualLayout == null) {
        break missingId;
      }

      id = R.id.casualValue;
      TextView casualValue = ViewBindings.findChildViewById(rootView, id);
      if (casualValue == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.payCasualRate;
      LinearLayout payCasualRate = ViewBindings.findChildViewById(rootView, id);
      if (payCasualRate == null) {
        break missingId;
      }

      id = R.id.paymentImage;
      // The lookup result is cast to ImageButton on assignment, so a view with this id of another
      // type throws ClassCastException rather than yielding null.
      ImageButton paymentImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentImage == null) {
        break missingId;
      }

      // Only reached when all six lookups returned non-null views, which is what lets every field
      // be marked NonNull.
      return new SelectPaymentMethodRowBinding((LinearLayout) rootView, casualLayout, casualValue,
          empty, name, payCasualRate, paymentImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
