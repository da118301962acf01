/*
 * Binds the billinghistory_list_item layout, rooted in a RelativeLayout, to seventeen named view
 * fields. Both inflate methods inflate the layout and hand its root to bind, and bind can also be
 * called on a root inflated elsewhere. bind runs seventeen lookups on the same rootView in a fixed
 * order and builds the binding only when each one returns a view. Otherwise the id of the first
 * absent view is turned into its resource name and thrown in a NullPointerException. Each field
 * then refers to the view found in the hierarchy, not to a copy.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class BillinghistoryListItemBinding implements ViewBinding {
  /**
   * The private root returned by getRoot; every field below is found somewhere beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cardTypeImage;

  /**
   * Bound from the resource id fl_layout1, so the id in the layout keeps its underscore form even
   * though the field name is camel case.
   */
  @NonNull
  public final LinearLayout flLayout1;

  @NonNull
  public final LinearLayout flLayout2;

  @NonNull
  public final LinearLayout flLayout3;

  @NonNull
  public final RelativeLayout flLayout4;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Bound from refund_layout, another id whose form differs from its field name.
   */
  @NonNull
  public final RelativeLayout refundLayout;

  @NonNull
  public final TextView tvAccountCreditTitle;

  @NonNull
  public final TextView tvBillingDescription;

  @NonNull
  public final TextView tvCardLastFourDigit;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvPaymentAmount;

  @NonNull
  public final TextView tvPaymentDate;

  @NonNull
  public final TextView tvPaymentStatus;

  @NonNull
  public final TextView tvSiteName;

  /**
   * Typed as a plain View, so any widget class under R.id.view binds here without a cast failure.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ImageView walletImage;

  /**
   * Private, so instances come only from bind, after all seventeen lookups have succeeded.
   */
  private BillinghistoryListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cardTypeImage, @NonNull LinearLayout flLayout1,
      @NonNull LinearLayout flLayout2, @NonNull LinearLayout flLayout3,
      @NonNull RelativeLayout flLayout4, @NonNull LinearLayout mainLayout,
      @NonNull RelativeLayout refundLayout, @NonNull TextView tvAccountCreditTitle,
      @NonNull TextView tvBillingDescription, @NonNull TextView tvCardLastFourDigit,
      @NonNull TextView tvCardType, @NonNull TextView tvPaymentAmount,
      @NonNull TextView tvPaymentDate, @NonNull TextView tvPaymentStatus,
      @NonNull TextView tvSiteName, @NonNull View view, @NonNull ImageView walletImage) {
    this.rootView = rootView;
    this.cardTypeImage = cardTypeImage;
    this.flLayout1 = flLayout1;
    this.flLayout2 = flLayout2;
    this.flLayout3 = flLayout3;
    this.flLayout4 = flLayout4;
    this.mainLayout = mainLayout;
    this.refundLayout = refundLayout;
    this.tvAccountCreditTitle = tvAccountCreditTitle;
    this.tvBillingDescription = tvBillingDescription;
    this.tvCardLastFourDigit = tvCardLastFourDigit;
    this.tvCardType = tvCardType;
    this.tvPaymentAmount = tvPaymentAmount;
    this.tvPaymentDate = tvPaymentDate;
    this.tvPaymentStatus = tvPaymentStatus;
    this.tvSiteName = tvSiteName;
    this.view = view;
    this.walletImage = walletImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillinghistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached; the caller must place it in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillinghistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the layout root itself, and a non-null parent
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.billinghistory_list_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillinghistoryListItemBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cardTypeImage;
      ImageView cardTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeImage == null) {
        break missingId;
      }

      // The lookup uses the underscore id; changing the id in the layout without changing it here
      // makes bind throw for this view.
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

      // Unlike the two ids before it, flLayout3 and flLayout4 use the camel case form of their
      // field names.
      id = R.id.flLayout3;
      LinearLayout flLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (flLayout3 == null) {
        break missingId;
      }

      id = R.id.flLayout4;
      RelativeLayout flLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (flLayout4 == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.refund_layout;
      RelativeLayout refundLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundLayout == null) {
        break missingId;
      }

      id = R.id.tvAccountCreditTitle;
      TextView tvAccountCreditTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountCreditTitle == null) {
        break missingId;
      }

      id = R.id.tvBillingDescription;
      TextView tvBillingDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingDescription == null) {
        break missingId;
      }

      id = R.id.tvCardLastFourDigit;
      TextView tvCardLastFourDigit = ViewBindings.findChildViewById(rootView, id);
      if (tvCardLastFourDigit == null) {
        break missingId;
      }

      id = R.id.tvCardType;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tvPaymentAmount;
      TextView tvPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAmount == null) {
        break missingId;
      }

      id = R.id.tvPaymentDate;
      TextView tvPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDate == null) {
        break missingId;
      }

      id = R.id.tvPaymentStatus;
      TextView tvPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tvSiteName;
      TextView tvSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteName == null) {
        break missingId;
      }

      id = R.id.view;
      // Because the target is a plain View, this lookup can fail only by being absent, never by
      // type.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.walletImage;
      ImageView walletImage = ViewBindings.findChildViewById(rootView, id);
      if (walletImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; another root type throws
      // ClassCastException.
      return new BillinghistoryListItemBinding((RelativeLayout) rootView, cardTypeImage, flLayout1,
          flLayout2, flLayout3, flLayout4, mainLayout, refundLayout, tvAccountCreditTitle,
          tvBillingDescription, tvCardLastFourDigit, tvCardType, tvPaymentAmount, tvPaymentDate,
          tvPaymentStatus, tvSiteName, view, walletImage);
    }
    // Only the first absent view is reported: if tvPaymentDate and walletImage are both absent,
    // the break at tvPaymentDate leaves id set to R.id.tvPaymentDate, and walletImage is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
