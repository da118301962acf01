/*
 * Binds the view tree inflated from R.layout.activity_buy_package_detail into one object whose
 * final fields point straight at its required child views, so callers never repeat id lookups.
 * Either inflate overload builds the tree and passes its root to bind, or bind can be called on a
 * tree that already exists. bind resolves every id in a fixed order and constructs the object only
 * when all of them resolve. The first id that fails aborts the whole bind with an exception naming
 * it. Once built, no field changes, and getRoot returns the same root that bind received.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvilin.client.R;

public final class ActivityBuyPackageDetailBinding implements ViewBinding {
  /**
   * The root given to bind, reachable only through getRoot. bind casts it to RelativeLayout, so a
   * root of any other class fails with ClassCastException before the constructor runs.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView pkgName;

  @NonNull
  public final TextView pkgPrice;

  @NonNull
  public final TextView billingCycle;

  @NonNull
  public final TextView earliestCancel;

  @NonNull
  public final TextView expirationPeriod;

  @NonNull
  public final TextView joiningFee;

  @NonNull
  public final TextView pkgDescription;

  @NonNull
  public final TextView creditApplied;

  @NonNull
  public final TextView autoRenewMessage;

  @NonNull
  public final Button btnBuyNow;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This is a nested binding rather than a raw view. The included layout found under
   * R.id.noInternetLayout is wrapped in its own NointernetAndNodataLayoutBinding, and its children
   * are reached through that object.
   */
  @NonNull
  public final NointernetAndNodataLayoutBinding noInternetLayout;

  /**
   * Private, so every instance comes from bind, which has already checked each argument against
   * null.
   */
  private ActivityBuyPackageDetailBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull NestedScrollView nestedScrollView, @NonNull TextView pkgName, @NonNull TextView pkgPrice, @NonNull TextView billingCycle, @NonNull TextView earliestCancel, @NonNull TextView expirationPeriod, @NonNull TextView joiningFee, @NonNull TextView pkgDescription, @NonNull TextView creditApplied, @NonNull TextView autoRenewMessage, @NonNull Button btnBuyNow, @NonNull ProgressBar progressBar, @NonNull NointernetAndNodataLayoutBinding noInternetLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.nestedScrollView = nestedScrollView;
    this.pkgName = pkgName;
    this.pkgPrice = pkgPrice;
    this.billingCycle = billingCycle;
    this.earliestCancel = earliestCancel;
    this.expirationPeriod = expirationPeriod;
    this.joiningFee = joiningFee;
    this.pkgDescription = pkgDescription;
    this.creditApplied = creditApplied;
    this.autoRenewMessage = autoRenewMessage;
    this.btnBuyNow = btnBuyNow;
    this.progressBar = progressBar;
    this.noInternetLayout = noInternetLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyPackageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root stays detached until the caller places it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyPackageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false here. If attachToRoot were true, LayoutInflater would
    // return the parent instead of the inflated root, and bind would then search the wrong tree.
    // Passing parent still lets the inflater build layout parameters from it, and the attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_buy_package_detail, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyPackageDetailBinding bind(@NonNull View rootView) {
    // Holds the id being looked up right now. After a break it still names the view that was not
    // found, and the error message reports that id.
    int id;
    // Labeled block. Any failed lookup breaks out to the code after the block, while full success
    // returns from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.toolbar;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // nothing matches. The result is assigned to the declared type without a check, so a view of
      // another class under this id fails with ClassCastException, not with the missing-view
      // error.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pkgName;
      TextView pkgName = ViewBindings.findChildViewById(rootView, id);
      if (pkgName == null) {
        break missingId;
      }

      id = R.id.pkgPrice;
      TextView pkgPrice = ViewBindings.findChildViewById(rootView, id);
      if (pkgPrice == null) {
        break missingId;
      }

      id = R.id.billingCycle;
      TextView billingCycle = ViewBindings.findChildViewById(rootView, id);
      if (billingCycle == null) {
        break missingId;
      }

      id = R.id.earliestCancel;
      TextView earliestCancel = ViewBindings.findChildViewById(rootView, id);
      if (earliestCancel == null) {
        break missingId;
      }

      id = R.id.expirationPeriod;
      TextView expirationPeriod = ViewBindings.findChildViewById(rootView, id);
      if (expirationPeriod == null) {
        break missingId;
      }

      id = R.id.joiningFee;
      TextView joiningFee = ViewBindings.findChildViewById(rootView, id);
      if (joiningFee == null) {
        break missingId;
      }

      id = R.id.pkgDescription;
      TextView pkgDescription = ViewBindings.findChildViewById(rootView, id);
      if (pkgDescription == null) {
        break missingId;
      }

      id = R.id.creditApplied;
      TextView creditApplied = ViewBindings.findChildViewById(rootView, id);
      if (creditApplied == null) {
        break missingId;
      }

      id = R.id.autoRenewMessage;
      TextView autoRenewMessage = ViewBindings.findChildViewById(rootView, id);
      if (autoRenewMessage == null) {
        break missingId;
      }

      id = R.id.btnBuyNow;
      Button btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.noInternetLayout;
      // Looked up as a plain View because this is the root of the included layout, which the
      // nested binding's own bind receives.
      View noInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayout == null) {
        break missingId;
      }
      // Runs only once the include root was found. Any failure raised inside the nested bind comes
      // from that class, not from the missingId path here.
      NointernetAndNodataLayoutBinding binding_noInternetLayout = NointernetAndNodataLayoutBinding.bind(noInternetLayout);

      // Arguments must follow the constructor's parameter order. Many are TextViews, so swapping
      // two would still compile and would quietly bind the wrong field.
      return new ActivityBuyPackageDetailBinding((RelativeLayout) rootView, toolbar, toolbarTitle, nestedScrollView, pkgName, pkgPrice, billingCycle, earliestCancel, expirationPeriod, joiningFee, pkgDescription, creditApplied, autoRenewMessage, btnBuyNow, progressBar, binding_noInternetLayout);
    }
    // Example: if every view through billingCycle resolves but earliestCancel does not, id still
    // equals R.id.earliestCancel. Its resource name, in package:type/entry form, goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the missing one never run, so only the first absent id in the fixed order is
    // ever reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
