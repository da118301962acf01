/*
 * Wraps the failed payment list item layout under a RelativeLayout root. It exposes a retry
 * button, several text views for card and payment details, a card image, four nested layouts and
 * one plain view as final fields. inflate creates the item and passes its root to bind. bind
 * resolves all thirteen children by id in a fixed order and builds the binding only when every
 * lookup succeeds. Otherwise it throws a NullPointerException naming the first id that was not
 * found. The constructor is private, so bind is the only way to get an instance, and every field
 * is non-null once one exists.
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

public final class FailedpaymentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRetryPayment;

  @NonNull
  public final TextView cardLastFourDigit;

  @NonNull
  public final TextView cardType;

  @NonNull
  public final ImageView cardTypeImage;

  @NonNull
  public final TextView failedPaymentAmount;

  @NonNull
  public final TextView failedPaymentDate;

  @NonNull
  public final TextView failedPaymentDescription;

  @NonNull
  public final LinearLayout flLayout1;

  @NonNull
  public final LinearLayout flLayout2;

  @NonNull
  public final RelativeLayout flLayout3;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView siteName;

  @NonNull
  public final View view;

  /**
   * Takes the root plus thirteen children in the same order bind finds them; since each parameter
   * has a distinct name and type list, a swapped argument of the same type would still compile, so
   * the order here must match bind's call.
   */
  private FailedpaymentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnRetryPayment, @NonNull TextView cardLastFourDigit,
      @NonNull TextView cardType, @NonNull ImageView cardTypeImage,
      @NonNull TextView failedPaymentAmount, @NonNull TextView failedPaymentDate,
      @NonNull TextView failedPaymentDescription, @NonNull LinearLayout flLayout1,
      @NonNull LinearLayout flLayout2, @NonNull RelativeLayout flLayout3,
      @NonNull LinearLayout mainLayout, @NonNull TextView siteName, @NonNull View view) {
    this.rootView = rootView;
    this.btnRetryPayment = btnRetryPayment;
    this.cardLastFourDigit = cardLastFourDigit;
    this.cardType = cardType;
    this.cardTypeImage = cardTypeImage;
    this.failedPaymentAmount = failedPaymentAmount;
    this.failedPaymentDate = failedPaymentDate;
    this.failedPaymentDescription = failedPaymentDescription;
    this.flLayout1 = flLayout1;
    this.flLayout2 = flLayout2;
    this.flLayout3 = flLayout3;
    this.mainLayout = mainLayout;
    this.siteName = siteName;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FailedpaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the item with no parent and no attachment, leaving it to the caller to add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailedpaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to produce matching layout params; the addView call attaches the item
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.failedpayment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailedpaymentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run from btnRetryPayment down to view, and the first null one breaks to the throw.
    // For example, if only failedPaymentDate is missing, six lookups succeed, the seventh sets id
    // to R.id.failedPaymentDate and returns null, and the remaining six are skipped.
    missingId: {
      id = R.id.btnRetryPayment;
      Button btnRetryPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryPayment == null) {
        break missingId;
      }

      id = R.id.cardLastFourDigit;
      TextView cardLastFourDigit = ViewBindings.findChildViewById(rootView, id);
      if (cardLastFourDigit == null) {
        break missingId;
      }

      id = R.id.cardType;
      TextView cardType = ViewBindings.findChildViewById(rootView, id);
      if (cardType == null) {
        break missingId;
      }

      id = R.id.cardTypeImage;
      ImageView cardTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeImage == null) {
        break missingId;
      }

      id = R.id.failedPaymentAmount;
      TextView failedPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (failedPaymentAmount == null) {
        break missingId;
      }

      id = R.id.failedPaymentDate;
      TextView failedPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (failedPaymentDate == null) {
        break missingId;
      }

      id = R.id.failedPaymentDescription;
      TextView failedPaymentDescription = ViewBindings.findChildViewById(rootView, id);
      if (failedPaymentDescription == null) {
        break missingId;
      }

      // The three fl_layout ids map to different types: the first two are assigned to LinearLayout
      // and the third to RelativeLayout. The layout file must use those same types, or the
      // assignment throws ClassCastException.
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

      // mainLayout is a LinearLayout child found under the root, separate from the RelativeLayout
      // root returned by getRoot.
      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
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

      // Passes the thirteen children in constructor order after casting the root; a root that is
      // not a RelativeLayout throws ClassCastException here.
      return new FailedpaymentItemBinding((RelativeLayout) rootView, btnRetryPayment,
          cardLastFourDigit, cardType, cardTypeImage, failedPaymentAmount, failedPaymentDate,
          failedPaymentDescription, flLayout1, flLayout2, flLayout3, mainLayout, siteName, view);
    }
    // The reported name comes from the resources of rootView, so it is the id's full resource
    // name, such as the package, type and entry for R.id.view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
