/*
 * Holds the views of R.layout.activity_billing_information: the toolbar and title, the location
 * row with its name and change texts, the card row, the add-payment row, the account balance with
 * its recurring check box, the gift-card row, a progress bar and an included no-internet layout.
 * inflate builds the tree unattached, optionally adds it to a parent and passes it to bind. bind
 * looks up eighteen views in a fixed order, wraps the included layout in its own binding, and only
 * then calls the private constructor. The first missing id aborts with a NullPointerException that
 * names it.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvilin.client.R;

public final class ActivityBillingInformationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolBarTitle;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LinearLayout mainBillingInfoLayout;

  @NonNull
  public final RelativeLayout locationLayout;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final TextView change;

  @NonNull
  public final View view1;

  @NonNull
  public final RelativeLayout cardLayout;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView editCard;

  @NonNull
  public final RelativeLayout addPaymentMethodLayout;

  @NonNull
  public final TextView accountBalanceValue;

  @NonNull
  public final CheckBox acRecurringCheckBox;

  @NonNull
  public final RelativeLayout giftCardLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A nested binding rather than a view; the included layout's root and its children are reached
   * through it.
   */
  @NonNull
  public final NointernetAndNodataLayoutBinding noInternetLayout;

  /**
   * Private; its only caller is bind, so every field is known to be non-null once an instance
   * exists.
   */
  private ActivityBillingInformationBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView toolBarTitle, @NonNull RelativeLayout mainLayout, @NonNull LinearLayout mainBillingInfoLayout, @NonNull RelativeLayout locationLayout, @NonNull TextView locationName, @NonNull TextView change, @NonNull View view1, @NonNull RelativeLayout cardLayout, @NonNull ImageView cardImage, @NonNull TextView cardNumber, @NonNull TextView editCard, @NonNull RelativeLayout addPaymentMethodLayout, @NonNull TextView accountBalanceValue, @NonNull CheckBox acRecurringCheckBox, @NonNull RelativeLayout giftCardLayout, @NonNull ProgressBar progressBar, @NonNull NointernetAndNodataLayoutBinding noInternetLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolBarTitle = toolBarTitle;
    this.mainLayout = mainLayout;
    this.mainBillingInfoLayout = mainBillingInfoLayout;
    this.locationLayout = locationLayout;
    this.locationName = locationName;
    this.change = change;
    this.view1 = view1;
    this.cardLayout = cardLayout;
    this.cardImage = cardImage;
    this.cardNumber = cardNumber;
    this.editCard = editCard;
    this.addPaymentMethodLayout = addPaymentMethodLayout;
    this.accountBalanceValue = accountBalanceValue;
    this.acRecurringCheckBox = acRecurringCheckBox;
    this.giftCardLayout = giftCardLayout;
    this.progressBar = progressBar;
    this.noInternetLayout = noInternetLayout;
  }

  /**
   * Returns the same root that bind received, so adding it to a window shows every view these
   * fields refer to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillingInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the tree unattached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillingInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here only stops the inflater from attaching; parent, when given, still shapes the
    // layout params, and the manual addView below needs it non-null.
    View root = inflater.inflate(R.layout.activity_billing_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillingInformationBinding bind(@NonNull View rootView) {
    int id;
    // One labelled block covers all eighteen lookups; each null result breaks out with id still
    // naming that view.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolBarTitle;
      TextView toolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarTitle == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.mainBillingInfoLayout;
      LinearLayout mainBillingInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainBillingInfoLayout == null) {
        break missingId;
      }

      id = R.id.locationLayout;
      RelativeLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.locationName;
      TextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      // Typed as View, so the lookup succeeds whatever widget class the layout uses for this id.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      RelativeLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.cardImage;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.cardNumber;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.editCard;
      TextView editCard = ViewBindings.findChildViewById(rootView, id);
      if (editCard == null) {
        break missingId;
      }

      id = R.id.addPaymentMethodLayout;
      RelativeLayout addPaymentMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentMethodLayout == null) {
        break missingId;
      }

      id = R.id.accountBalanceValue;
      TextView accountBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (accountBalanceValue == null) {
        break missingId;
      }

      id = R.id.acRecurringCheckBox;
      CheckBox acRecurringCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (acRecurringCheckBox == null) {
        break missingId;
      }

      id = R.id.giftCardLayout;
      RelativeLayout giftCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftCardLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The include is first found as a plain View, since only its root carries this id.
      id = R.id.noInternetLayout;
      View noInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayout == null) {
        break missingId;
      }
      // The include is bound before the constructor; if this call throws, no
      // ActivityBillingInformationBinding is returned.
      NointernetAndNodataLayoutBinding binding_noInternetLayout = NointernetAndNodataLayoutBinding.bind(noInternetLayout);

      // The root is cast to RelativeLayout because getRoot declares that type; a tree with a
      // different top element fails here.
      return new ActivityBillingInformationBinding((RelativeLayout) rootView, toolbar, toolBarTitle, mainLayout, mainBillingInfoLayout, locationLayout, locationName, change, view1, cardLayout, cardImage, cardNumber, editCard, addPaymentMethodLayout, accountBalanceValue, acRecurringCheckBox, giftCardLayout, progressBar, binding_noInternetLayout);
    }
    // Reached only through a break; the resource name of the last id tried goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
