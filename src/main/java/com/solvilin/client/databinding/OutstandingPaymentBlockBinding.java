/*
 * Binds the eight required child views of the outstanding_payment_block layout, whose root is a
 * RelativeLayout. The children are an alert ImageView, a payment Button, a title TextView, a
 * LinearLayout, two RelativeLayouts and two plain Views. inflate builds the tree and passes its
 * root to bind. bind looks up each child by id in a fixed order and returns a holder only when
 * every one exists. A missing child aborts with a NullPointerException that gives the first
 * missing id's resource name, so no instance ever has a null field.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class OutstandingPaymentBlockBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot, which returns it typed as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alertImage;

  @NonNull
  public final Button btnPayment;

  @NonNull
  public final LinearLayout llLayoutB;

  @NonNull
  public final RelativeLayout rlLayout11;

  @NonNull
  public final RelativeLayout rlLayout22;

  @NonNull
  public final TextView title;

  /**
   * Declared as a plain View, so whatever widget type carries this id in the layout is accepted
   * without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Also a plain View, bound to its own viewLine22 id and required separately from viewLine.
   */
  @NonNull
  public final View viewLine22;

  private OutstandingPaymentBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView alertImage, @NonNull Button btnPayment, @NonNull LinearLayout llLayoutB,
      @NonNull RelativeLayout rlLayout11, @NonNull RelativeLayout rlLayout22,
      @NonNull TextView title, @NonNull View viewLine, @NonNull View viewLine22) {
    this.rootView = rootView;
    this.alertImage = alertImage;
    this.btnPayment = btnPayment;
    this.llLayoutB = llLayoutB;
    this.rlLayout11 = rlLayout11;
    this.rlLayout22 = rlLayout22;
    this.title = title;
    this.viewLine = viewLine;
    this.viewLine22 = viewLine22;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutstandingPaymentBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutstandingPaymentBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated block, not the parent, is returned. Attaching is
    // done by hand below when requested.
    View root = inflater.inflate(R.layout.outstanding_payment_block, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutstandingPaymentBlockBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its id, so after a break id names the view that was missing. The
    // successful path returns inside the block.
    missingId: {
      id = R.id.alertImage;
      ImageView alertImage = ViewBindings.findChildViewById(rootView, id);
      if (alertImage == null) {
        break missingId;
      }

      id = R.id.btnPayment;
      Button btnPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      // The id names ll_layoutB, rl_layout11 and rl_layout22 use underscores, while the matching
      // fields are camel case, so search the layout XML by the id names.
      id = R.id.ll_layoutB;
      LinearLayout llLayoutB = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutB == null) {
        break missingId;
      }

      id = R.id.rl_layout11;
      RelativeLayout rlLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout11 == null) {
        break missingId;
      }

      id = R.id.rl_layout22;
      RelativeLayout rlLayout22 = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout22 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLine22;
      View viewLine22 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine22 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, after all eight lookups have passed.
      return new OutstandingPaymentBlockBinding((RelativeLayout) rootView, alertImage, btnPayment,
          llLayoutB, rlLayout11, rlLayout22, title, viewLine, viewLine22);
    }
    // Only the first missing view in lookup order is named. For example, if both title and
    // viewLine22 were absent, only title would appear, in its full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
