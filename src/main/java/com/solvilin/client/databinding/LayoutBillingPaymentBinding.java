/*
 * Binds the layout_billing_payment layout, whose root is a RelativeLayout, to 17 typed public
 * fields: images, two buttons, nested linear and relative layouts, three status TextViews and four
 * plain Views. Callers get an instance from either inflate overload, which builds the tree and
 * calls bind, or from bind on an existing tree. bind finds every id in a fixed order and
 * constructs the binding only when all are present, otherwise it throws naming the first absent
 * id. Field names are camel-case forms of the layout ids, so R.id.btn_payment fills btnPayment and
 * R.id.ll_layoutA fills llLayoutA.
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

public final class LayoutBillingPaymentBinding implements ViewBinding {
  /**
   * Returned by getRoot(); filled by casting the view passed to bind, not by an id lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alertImage;

  @NonNull
  public final ImageView alertImage1;

  @NonNull
  public final Button btnPayment;

  @NonNull
  public final Button btnPayment1;

  @NonNull
  public final LinearLayout llLayoutA;

  @NonNull
  public final LinearLayout llLayoutB;

  @NonNull
  public final RelativeLayout rlLayout1;

  @NonNull
  public final RelativeLayout rlLayout11;

  @NonNull
  public final RelativeLayout rlLayout2;

  @NonNull
  public final RelativeLayout rlLayout22;

  @NonNull
  public final TextView tvPaymentStatus;

  @NonNull
  public final TextView tvPaymentStatus1;

  @NonNull
  public final TextView tvPaymentStatus2;

  /**
   * Typed as plain View, so bind accepts any view class at R.id.viewLine1; the same holds for
   * viewLine11, viewLine2 and viewLine22.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine11;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine22;

  /**
   * Private, so only bind constructs instances, and it does so only after all 17 lookups returned
   * non-null.
   */
  private LayoutBillingPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView alertImage, @NonNull ImageView alertImage1, @NonNull Button btnPayment,
      @NonNull Button btnPayment1, @NonNull LinearLayout llLayoutA, @NonNull LinearLayout llLayoutB,
      @NonNull RelativeLayout rlLayout1, @NonNull RelativeLayout rlLayout11,
      @NonNull RelativeLayout rlLayout2, @NonNull RelativeLayout rlLayout22,
      @NonNull TextView tvPaymentStatus, @NonNull TextView tvPaymentStatus1,
      @NonNull TextView tvPaymentStatus2, @NonNull View viewLine1, @NonNull View viewLine11,
      @NonNull View viewLine2, @NonNull View viewLine22) {
    this.rootView = rootView;
    this.alertImage = alertImage;
    this.alertImage1 = alertImage1;
    this.btnPayment = btnPayment;
    this.btnPayment1 = btnPayment1;
    this.llLayoutA = llLayoutA;
    this.llLayoutB = llLayoutB;
    this.rlLayout1 = rlLayout1;
    this.rlLayout11 = rlLayout11;
    this.rlLayout2 = rlLayout2;
    this.rlLayout22 = rlLayout22;
    this.tvPaymentStatus = tvPaymentStatus;
    this.tvPaymentStatus1 = tvPaymentStatus1;
    this.tvPaymentStatus2 = tvPaymentStatus2;
    this.viewLine1 = viewLine1;
    this.viewLine11 = viewLine11;
    this.viewLine2 = viewLine2;
    this.viewLine22 = viewLine22;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBillingPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBillingPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only provides layout parameters; attachment happens through
    // the addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_billing_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBillingPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, and the first null breaks out with id still set to it;
    // e.g. if both tv_paymentStatus1 and viewLine22 are absent, tv_paymentStatus1 is reported
    // because it is checked earlier.
    missingId: {
      id = R.id.alertImage;
      ImageView alertImage = ViewBindings.findChildViewById(rootView, id);
      if (alertImage == null) {
        break missingId;
      }

      id = R.id.alertImage1;
      ImageView alertImage1 = ViewBindings.findChildViewById(rootView, id);
      if (alertImage1 == null) {
        break missingId;
      }

      id = R.id.btn_payment;
      // The Button type is inferred from this declaration, so a view of another class at
      // R.id.btn_payment throws ClassCastException rather than being reported as missing.
      Button btnPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      id = R.id.btn_payment1;
      Button btnPayment1 = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment1 == null) {
        break missingId;
      }

      id = R.id.ll_layoutA;
      LinearLayout llLayoutA = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutA == null) {
        break missingId;
      }

      id = R.id.ll_layoutB;
      LinearLayout llLayoutB = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutB == null) {
        break missingId;
      }

      id = R.id.rl_layout1;
      RelativeLayout rlLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout1 == null) {
        break missingId;
      }

      id = R.id.rl_layout11;
      RelativeLayout rlLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout11 == null) {
        break missingId;
      }

      id = R.id.rl_layout2;
      RelativeLayout rlLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout2 == null) {
        break missingId;
      }

      id = R.id.rl_layout22;
      RelativeLayout rlLayout22 = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout22 == null) {
        break missingId;
      }

      id = R.id.tv_paymentStatus;
      TextView tvPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tv_paymentStatus1;
      TextView tvPaymentStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentStatus1 == null) {
        break missingId;
      }

      id = R.id.tv_paymentStatus2;
      TextView tvPaymentStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentStatus2 == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      // The target type is plain View, so this lookup can fail only by the id being absent, never
      // by a class mismatch.
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewLine11;
      View viewLine11 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine11 == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.viewLine22;
      View viewLine22 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine22 == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a RelativeLayout is detected after every
      // child lookup has passed.
      return new LayoutBillingPaymentBinding((RelativeLayout) rootView, alertImage, alertImage1,
          btnPayment, btnPayment1, llLayoutA, llLayoutB, rlLayout1, rlLayout11, rlLayout2,
          rlLayout22, tvPaymentStatus, tvPaymentStatus1, tvPaymentStatus2, viewLine1, viewLine11,
          viewLine2, viewLine22);
    }
    // Resolves id to a package:type/entry resource name, so a missing btn_payment gives a message
    // ending in id/btn_payment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
