/*
 * Binds the outstandingpayment_item layout to typed fields so callers can reach its button, four
 * text views, nested layouts and the child with id view without looking them up. Both inflate
 * overloads build the view tree from that layout and hand its root to bind. bind can also be
 * called on its own for a tree that already exists. bind looks up ten required children by id in a
 * fixed order, then calls the private constructor. If any lookup fails it throws a
 * NullPointerException, so a returned instance never holds a null field.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class OutstandingpaymentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCompletePayment;

  @NonNull
  public final LinearLayout flLayout1;

  @NonNull
  public final LinearLayout flLayout2;

  @NonNull
  public final RelativeLayout flLayout3;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView outstandingPaymentAmount;

  @NonNull
  public final TextView outstandingPaymentDate;

  @NonNull
  public final TextView outstandingPaymentDescription;

  @NonNull
  public final TextView siteName;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind after all ten lookups have succeeded. It stores each
   * argument as given.
   */
  private OutstandingpaymentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCompletePayment, @NonNull LinearLayout flLayout1,
      @NonNull LinearLayout flLayout2, @NonNull RelativeLayout flLayout3,
      @NonNull LinearLayout mainLayout, @NonNull TextView outstandingPaymentAmount,
      @NonNull TextView outstandingPaymentDate, @NonNull TextView outstandingPaymentDescription,
      @NonNull TextView siteName, @NonNull View view) {
    this.rootView = rootView;
    this.btnCompletePayment = btnCompletePayment;
    this.flLayout1 = flLayout1;
    this.flLayout2 = flLayout2;
    this.flLayout3 = flLayout3;
    this.mainLayout = mainLayout;
    this.outstandingPaymentAmount = outstandingPaymentAmount;
    this.outstandingPaymentDate = outstandingPaymentDate;
    this.outstandingPaymentDescription = outstandingPaymentDescription;
    this.siteName = siteName;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutstandingpaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated detached. No container is available to resolve the
    // layout parameters of the root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutstandingpaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so parent only supplies layout parameters here.
    // Attaching is done separately below so that bind receives the inflated root, not the parent
    // that the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.outstandingpayment_item, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException on addView, so
    // callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutstandingpaymentItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The lookups run in this order, so when several children are absent only the first one
      // missing is named.
      id = R.id.btnCompletePayment;
      Button btnCompletePayment = ViewBindings.findChildViewById(rootView, id);
      if (btnCompletePayment == null) {
        break missingId;
      }

      // For example, if btnCompletePayment is found but fl_layout1 is not, the break leaves id
      // equal to R.id.fl_layout1, and the message names that resource.
      id = R.id.fl_layout1;
      LinearLayout flLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (flLayout1 == null) {
        break missingId;
      }

      id = R.id.fl_layout2;
      LinearLayout flLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (flLayout2 == null) {
        break missingId;
      }

      id = R.id.fl_layout3;
      RelativeLayout flLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (flLayout3 == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.outstandingPaymentAmount;
      TextView outstandingPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (outstandingPaymentAmount == null) {
        break missingId;
      }

      id = R.id.outstandingPaymentDate;
      TextView outstandingPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (outstandingPaymentDate == null) {
        break missingId;
      }

      id = R.id.outstandingPaymentDescription;
      TextView outstandingPaymentDescription = ViewBindings.findChildViewById(rootView, id);
      if (outstandingPaymentDescription == null) {
        break missingId;
      }

      id = R.id.siteName;
      TextView siteName = ViewBindings.findChildViewById(rootView, id);
      if (siteName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. A root of any other type
      // throws ClassCastException here even after every child was found.
      return new OutstandingpaymentItemBinding((RelativeLayout) rootView, btnCompletePayment,
          flLayout1, flLayout2, flLayout3, mainLayout, outstandingPaymentAmount,
          outstandingPaymentDate, outstandingPaymentDescription, siteName, view);
    }
    // Reached only through a break, so id still holds the lookup that failed. The label and this
    // local share a name, but Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
