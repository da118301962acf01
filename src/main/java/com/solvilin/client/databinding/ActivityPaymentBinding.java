/*
 * Binds the activity_payment layout, which has thirty-three required children plus an included
 * block with its own binding, all under a RelativeLayout root. The inflate overloads build the
 * tree and call bind. bind looks up every id in constructor-parameter order, breaks to a single
 * error path at the first miss, and otherwise builds one immutable object. Because of the fixed
 * order, the error message always names the earliest missing view.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvilin.client.R;

public final class ActivityPaymentBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view bind received, typed as RelativeLayout after the cast
   * there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The LinearLayout and RelativeLayout fields in this class are containers that bind also
   * requires. Their own children are bound as separate fields, not reached through these
   * containers.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView paymentTitle;

  @NonNull
  public final TextView paymentDescription;

  @NonNull
  public final TextView paymentSubTitle;

  /**
   * Each RelativeLayout section here, such as paymentLayout, promoCodeLayout, accountCreditLayout
   * and autoRenewLayout, is followed in the field list by the views that bind looks up right after
   * it. All of them are searched from the root, not from the section.
   */
  @NonNull
  public final RelativeLayout paymentLayout;

  @NonNull
  public final ImageView cardImage;

  /**
   * A plain TextView. The binding assigns no text, so its content is set by callers.
   */
  @NonNull
  public final TextView cardLastFourDigit;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final ImageView arrowAddCard;

  @NonNull
  public final RelativeLayout promoCodeLayout;

  @NonNull
  public final ImageView promoCodeImage;

  @NonNull
  public final TextView promoCodeTitle;

  @NonNull
  public final TextView promoCodeSubtitle;

  /**
   * A TextView like the title fields around it. Any click handling is attached by callers, not
   * here.
   */
  @NonNull
  public final TextView removePromoCode;

  @NonNull
  public final ImageView arrowPromoCode;

  @NonNull
  public final RelativeLayout accountCreditLayout;

  @NonNull
  public final ImageView accountCreditImage;

  @NonNull
  public final TextView creditTitle;

  @NonNull
  public final TextView creditSubtitle;

  @NonNull
  public final TextView removeAccountCredit;

  @NonNull
  public final ImageView arrowAccountCredit;

  @NonNull
  public final LinearLayout amountDetailLayout;

  @NonNull
  public final TextView totalAmountTitle;

  @NonNull
  public final TextView totalAmountValue;

  @NonNull
  public final RelativeLayout autoRenewLayout;

  /**
   * Typed as android.widget.Switch, so a view with this id of another class fails when assigned to
   * this type inside bind.
   */
  @NonNull
  public final Switch autoRenewSwitchButton;

  @NonNull
  public final TextView autoRenewMessage;

  /**
   * Declared as a plain View, so any widget class with R.id.spaceLayout is accepted.
   */
  @NonNull
  public final View spaceLayout;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A nested binding, not a View. Its children come from NointernetAndNodataLayoutBinding.bind on
   * the included root.
   */
  @NonNull
  public final NointernetAndNodataLayoutBinding noInternetLayout;

  /**
   * Only bind calls this constructor, and it passes arguments in exactly this order. Adding or
   * reordering a view means changing the field, this parameter list and the call at the end of
   * bind together.
   */
  private ActivityPaymentBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull LinearLayout mainLayout, @NonNull TextView paymentTitle, @NonNull TextView paymentDescription, @NonNull TextView paymentSubTitle, @NonNull RelativeLayout paymentLayout, @NonNull ImageView cardImage, @NonNull TextView cardLastFourDigit, @NonNull TextView tvEdit, @NonNull ImageView arrowAddCard, @NonNull RelativeLayout promoCodeLayout, @NonNull ImageView promoCodeImage, @NonNull TextView promoCodeTitle, @NonNull TextView promoCodeSubtitle, @NonNull TextView removePromoCode, @NonNull ImageView arrowPromoCode, @NonNull RelativeLayout accountCreditLayout, @NonNull ImageView accountCreditImage, @NonNull TextView creditTitle, @NonNull TextView creditSubtitle, @NonNull TextView removeAccountCredit, @NonNull ImageView arrowAccountCredit, @NonNull LinearLayout amountDetailLayout, @NonNull TextView totalAmountTitle, @NonNull TextView totalAmountValue, @NonNull RelativeLayout autoRenewLayout, @NonNull Switch autoRenewSwitchButton, @NonNull TextView autoRenewMessage, @NonNull View spaceLayout, @NonNull Button btnBuy, @NonNull ProgressBar progressBar, @NonNull NointernetAndNodataLayoutBinding noInternetLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.mainLayout = mainLayout;
    this.paymentTitle = paymentTitle;
    this.paymentDescription = paymentDescription;
    this.paymentSubTitle = paymentSubTitle;
    this.paymentLayout = paymentLayout;
    this.cardImage = cardImage;
    this.cardLastFourDigit = cardLastFourDigit;
    this.tvEdit = tvEdit;
    this.arrowAddCard = arrowAddCard;
    this.promoCodeLayout = promoCodeLayout;
    this.promoCodeImage = promoCodeImage;
    this.promoCodeTitle = promoCodeTitle;
    this.promoCodeSubtitle = promoCodeSubtitle;
    this.removePromoCode = removePromoCode;
    this.arrowPromoCode = arrowPromoCode;
    this.accountCreditLayout = accountCreditLayout;
    this.accountCreditImage = accountCreditImage;
    this.creditTitle = creditTitle;
    this.creditSubtitle = creditSubtitle;
    this.removeAccountCredit = removeAccountCredit;
    this.arrowAccountCredit = arrowAccountCredit;
    this.amountDetailLayout = amountDetailLayout;
    this.totalAmountTitle = totalAmountTitle;
    this.totalAmountValue = totalAmountValue;
    this.autoRenewLayout = autoRenewLayout;
    this.autoRenewSwitchButton = autoRenewSwitchButton;
    this.autoRenewMessage = autoRenewMessage;
    this.spaceLayout = spaceLayout;
    this.btnBuy = btnBuy;
    this.progressBar = progressBar;
    this.noInternetLayout = noInternetLayout;
  }

  /**
   * Covariant override: ViewBinding asks for a View, and returning RelativeLayout gives callers
   * the concrete type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and attachToParent false, so the root comes back
    // detached, for example ready for setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout parameters because attachToRoot is
    // false. Adding to the parent is done by the conditional below, which requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so a failed bind throws while the root is already
    // attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    int id;
    // All thirty-four lookups share this labelled block. Any null result breaks straight to the
    // code after it, and none of the later lookups run.
    missingId: {
      // id is reassigned before each lookup. After a break it identifies which view was missing,
      // not the last one checked successfully.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.paymentTitle;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      id = R.id.paymentDescription;
      TextView paymentDescription = ViewBindings.findChildViewById(rootView, id);
      if (paymentDescription == null) {
        break missingId;
      }

      id = R.id.paymentSubTitle;
      TextView paymentSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentSubTitle == null) {
        break missingId;
      }

      // For example, if paymentLayout is missing but everything before it exists, the block exits
      // here with id set to R.id.paymentLayout, and the message ends with that resource's name.
      id = R.id.paymentLayout;
      RelativeLayout paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.cardImage;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.cardLastFourDigit;
      TextView cardLastFourDigit = ViewBindings.findChildViewById(rootView, id);
      if (cardLastFourDigit == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.arrowAddCard;
      ImageView arrowAddCard = ViewBindings.findChildViewById(rootView, id);
      if (arrowAddCard == null) {
        break missingId;
      }

      id = R.id.promoCodeLayout;
      RelativeLayout promoCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeLayout == null) {
        break missingId;
      }

      id = R.id.promoCodeImage;
      ImageView promoCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeImage == null) {
        break missingId;
      }

      id = R.id.promoCodeTitle;
      TextView promoCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeTitle == null) {
        break missingId;
      }

      id = R.id.promoCodeSubtitle;
      TextView promoCodeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeSubtitle == null) {
        break missingId;
      }

      id = R.id.removePromoCode;
      TextView removePromoCode = ViewBindings.findChildViewById(rootView, id);
      if (removePromoCode == null) {
        break missingId;
      }

      id = R.id.arrowPromoCode;
      ImageView arrowPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (arrowPromoCode == null) {
        break missingId;
      }

      // Every lookup searches from rootView, so a view nested inside accountCreditLayout is found
      // the same way as a direct child.
      id = R.id.accountCreditLayout;
      RelativeLayout accountCreditLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountCreditLayout == null) {
        break missingId;
      }

      id = R.id.accountCreditImage;
      ImageView accountCreditImage = ViewBindings.findChildViewById(rootView, id);
      if (accountCreditImage == null) {
        break missingId;
      }

      id = R.id.creditTitle;
      TextView creditTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditTitle == null) {
        break missingId;
      }

      id = R.id.creditSubtitle;
      TextView creditSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (creditSubtitle == null) {
        break missingId;
      }

      id = R.id.removeAccountCredit;
      TextView removeAccountCredit = ViewBindings.findChildViewById(rootView, id);
      if (removeAccountCredit == null) {
        break missingId;
      }

      id = R.id.arrowAccountCredit;
      ImageView arrowAccountCredit = ViewBindings.findChildViewById(rootView, id);
      if (arrowAccountCredit == null) {
        break missingId;
      }

      id = R.id.amountDetailLayout;
      LinearLayout amountDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountDetailLayout == null) {
        break missingId;
      }

      id = R.id.totalAmountTitle;
      TextView totalAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTitle == null) {
        break missingId;
      }

      id = R.id.totalAmountValue;
      TextView totalAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountValue == null) {
        break missingId;
      }

      id = R.id.autoRenewLayout;
      RelativeLayout autoRenewLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoRenewLayout == null) {
        break missingId;
      }

      // The found view is assigned to a Switch variable. A different widget class under this id
      // fails at this point, not with the missing-view message.
      id = R.id.autoRenewSwitchButton;
      Switch autoRenewSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (autoRenewSwitchButton == null) {
        break missingId;
      }

      id = R.id.autoRenewMessage;
      TextView autoRenewMessage = ViewBindings.findChildViewById(rootView, id);
      if (autoRenewMessage == null) {
        break missingId;
      }

      // Only null is checked for this View, so its actual class is never validated.
      id = R.id.spaceLayout;
      View spaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (spaceLayout == null) {
        break missingId;
      }

      id = R.id.btnBuy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.noInternetLayout;
      // The included layout's root is found by its include id, and it is then passed to the nested
      // binding only after this null check.
      View noInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayout == null) {
        break missingId;
      }
      // Runs last, after all other children were found, so a missing ordinary view is always
      // reported before the included block is examined.
      NointernetAndNodataLayoutBinding binding_noInternetLayout = NointernetAndNodataLayoutBinding.bind(noInternetLayout);

      // The argument order must match the constructor exactly, since many parameters share a type
      // and a swap would still compile. The cast requires a RelativeLayout root and throws
      // ClassCastException otherwise.
      return new ActivityPaymentBinding((RelativeLayout) rootView, toolbar, toolbarTitle, mainLayout, paymentTitle, paymentDescription, paymentSubTitle, paymentLayout, cardImage, cardLastFourDigit, tvEdit, arrowAddCard, promoCodeLayout, promoCodeImage, promoCodeTitle, promoCodeSubtitle, removePromoCode, arrowPromoCode, accountCreditLayout, accountCreditImage, creditTitle, creditSubtitle, removeAccountCredit, arrowAccountCredit, amountDetailLayout, totalAmountTitle, totalAmountValue, autoRenewLayout, autoRenewSwitchButton, autoRenewMessage, spaceLayout, btnBuy, progressBar, binding_noInternetLayout);
    }
    // getResourceName maps the stored id to its "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException with that name, so bind never returns a
    // binding with absent fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
