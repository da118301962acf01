/*
 * Holds the views of R.layout.activity_billing_allocation: a toolbar and title, a scrolling body
 * with the package name, status and date rows, two button rows, two RecyclerView lists with a
 * no-allocation layout, a progress bar and an included no-internet layout. inflate builds the tree
 * unattached, adds it to a parent when asked, and passes it to bind. bind resolves twenty-eight
 * views one by one in field order and wraps the included layout in its own binding. Only then does
 * it run the private constructor, so every instance holds every view. The first id that cannot be
 * found ends bind with a NullPointerException carrying that id's resource name.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvilin.client.R;

/**
 * Nothing here looks views up again, so the fields keep referring to the views that were present
 * when bind ran.
 */
public final class ActivityBillingAllocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Spelled toolbarTitle here, while some other screens in this package use toolBarTitle; field
   * names follow the ids, so shared code cannot assume one name.
   */
  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView pkgName;

  @NonNull
  public final LinearLayout statusAndSiteName;

  @NonNull
  public final TextView pkgStatus;

  @NonNull
  public final TextView scheduleStatusText;

  @NonNull
  public final LinearLayout startAndExpireLayout;

  /**
   * Each date row's container and its text are separate fields, here and in the two rows below, so
   * code can address the whole row or only its text.
   */
  @NonNull
  public final TextView startExpireDateText;

  @NonNull
  public final LinearLayout earliestCancelLayout;

  @NonNull
  public final TextView earliestCancelText;

  @NonNull
  public final LinearLayout availableLayout;

  @NonNull
  public final TextView availableDateText;

  /**
   * creditsRemainingLayout is the only row kept without a text field; anything inside it is
   * reached through the layout itself.
   */
  @NonNull
  public final LinearLayout creditsRemainingLayout;

  @NonNull
  public final RelativeLayout nextBillingsBtnLayout;

  @NonNull
  public final TextView btnNextBillings;

  /**
   * viewNextBillings and viewCreditAllocations are typed as plain View, so any widget class in the
   * layout satisfies the lookup.
   */
  @NonNull
  public final View viewNextBillings;

  @NonNull
  public final RelativeLayout creditAllocationsBtnLayout;

  @NonNull
  public final TextView btnCreditAllocations;

  @NonNull
  public final View viewCreditAllocations;

  @NonNull
  public final LinearLayout nextBillingLayout;

  /**
   * Each list also has its own LinearLayout container kept as a separate field, nextBillingLayout
   * and creditAllocationLayout.
   */
  @NonNull
  public final RecyclerView recyclerViewNextBilling;

  @NonNull
  public final LinearLayout creditAllocationLayout;

  @NonNull
  public final RecyclerView recyclerViewCreditAllocation;

  /**
   * noCreditAllocationLayout is looked up like any other view, so it must exist in the layout even
   * when the list has items.
   */
  @NonNull
  public final LinearLayout noCreditAllocationLayout;

  /**
   * Other screens use the same progressBar id name, but each binding searches only its own tree.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * A nested binding, not a view: its root is the included layout, and its children are fields of
   * NointernetAndNodataLayoutBinding.
   */
  @NonNull
  public final NointernetAndNodataLayoutBinding noInternetLayout;

  private ActivityBillingAllocationBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull LinearLayout mainLayout, @NonNull NestedScrollView nestedScrollView, @NonNull TextView pkgName, @NonNull LinearLayout statusAndSiteName, @NonNull TextView pkgStatus, @NonNull TextView scheduleStatusText, @NonNull LinearLayout startAndExpireLayout, @NonNull TextView startExpireDateText, @NonNull LinearLayout earliestCancelLayout, @NonNull TextView earliestCancelText, @NonNull LinearLayout availableLayout, @NonNull TextView availableDateText, @NonNull LinearLayout creditsRemainingLayout, @NonNull RelativeLayout nextBillingsBtnLayout, @NonNull TextView btnNextBillings, @NonNull View viewNextBillings, @NonNull RelativeLayout creditAllocationsBtnLayout, @NonNull TextView btnCreditAllocations, @NonNull View viewCreditAllocations, @NonNull LinearLayout nextBillingLayout, @NonNull RecyclerView recyclerViewNextBilling, @NonNull LinearLayout creditAllocationLayout, @NonNull RecyclerView recyclerViewCreditAllocation, @NonNull LinearLayout noCreditAllocationLayout, @NonNull ProgressBar progressBar, @NonNull NointernetAndNodataLayoutBinding noInternetLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.mainLayout = mainLayout;
    this.nestedScrollView = nestedScrollView;
    this.pkgName = pkgName;
    this.statusAndSiteName = statusAndSiteName;
    this.pkgStatus = pkgStatus;
    this.scheduleStatusText = scheduleStatusText;
    this.startAndExpireLayout = startAndExpireLayout;
    this.startExpireDateText = startExpireDateText;
    this.earliestCancelLayout = earliestCancelLayout;
    this.earliestCancelText = earliestCancelText;
    this.availableLayout = availableLayout;
    this.availableDateText = availableDateText;
    this.creditsRemainingLayout = creditsRemainingLayout;
    this.nextBillingsBtnLayout = nextBillingsBtnLayout;
    this.btnNextBillings = btnNextBillings;
    this.viewNextBillings = viewNextBillings;
    this.creditAllocationsBtnLayout = creditAllocationsBtnLayout;
    this.btnCreditAllocations = btnCreditAllocations;
    this.viewCreditAllocations = viewCreditAllocations;
    this.nextBillingLayout = nextBillingLayout;
    this.recyclerViewNextBilling = recyclerViewNextBilling;
    this.creditAllocationLayout = creditAllocationLayout;
    this.recyclerViewCreditAllocation = recyclerViewCreditAllocation;
    this.noCreditAllocationLayout = noCreditAllocationLayout;
    this.progressBar = progressBar;
    this.noInternetLayout = noInternetLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind was given, so it is an ancestor of every view held in the fields
    // above.
    return rootView;
  }

  @NonNull
  public static ActivityBillingAllocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillingAllocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching happens below so both cases share one path, and a
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_billing_allocation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillingAllocationBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it still names the view that was
    // missing.
    missingId: {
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

      // The scroll container is checked after mainLayout, so if both are missing the message names
      // mainLayout.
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

      id = R.id.statusAndSiteName;
      LinearLayout statusAndSiteName = ViewBindings.findChildViewById(rootView, id);
      if (statusAndSiteName == null) {
        break missingId;
      }

      id = R.id.pkgStatus;
      TextView pkgStatus = ViewBindings.findChildViewById(rootView, id);
      if (pkgStatus == null) {
        break missingId;
      }

      id = R.id.scheduleStatusText;
      TextView scheduleStatusText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleStatusText == null) {
        break missingId;
      }

      id = R.id.startAndExpireLayout;
      LinearLayout startAndExpireLayout = ViewBindings.findChildViewById(rootView, id);
      if (startAndExpireLayout == null) {
        break missingId;
      }

      id = R.id.startExpireDateText;
      TextView startExpireDateText = ViewBindings.findChildViewById(rootView, id);
      if (startExpireDateText == null) {
        break missingId;
      }

      id = R.id.earliestCancelLayout;
      LinearLayout earliestCancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (earliestCancelLayout == null) {
        break missingId;
      }

      id = R.id.earliestCancelText;
      TextView earliestCancelText = ViewBindings.findChildViewById(rootView, id);
      if (earliestCancelText == null) {
        break missingId;
      }

      id = R.id.availableLayout;
      LinearLayout availableLayout = ViewBindings.findChildViewById(rootView, id);
      if (availableLayout == null) {
        break missingId;
      }

      id = R.id.availableDateText;
      TextView availableDateText = ViewBindings.findChildViewById(rootView, id);
      if (availableDateText == null) {
        break missingId;
      }

      id = R.id.creditsRemainingLayout;
      LinearLayout creditsRemainingLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditsRemainingLayout == null) {
        break missingId;
      }

      // The button rows are looked up after the date rows and before the lists; this order decides
      // which missing id is reported.
      id = R.id.nextBillingsBtnLayout;
      RelativeLayout nextBillingsBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextBillingsBtnLayout == null) {
        break missingId;
      }

      id = R.id.btnNextBillings;
      TextView btnNextBillings = ViewBindings.findChildViewById(rootView, id);
      if (btnNextBillings == null) {
        break missingId;
      }

      id = R.id.viewNextBillings;
      View viewNextBillings = ViewBindings.findChildViewById(rootView, id);
      if (viewNextBillings == null) {
        break missingId;
      }

      id = R.id.creditAllocationsBtnLayout;
      RelativeLayout creditAllocationsBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditAllocationsBtnLayout == null) {
        break missingId;
      }

      id = R.id.btnCreditAllocations;
      TextView btnCreditAllocations = ViewBindings.findChildViewById(rootView, id);
      if (btnCreditAllocations == null) {
        break missingId;
      }

      id = R.id.viewCreditAllocations;
      View viewCreditAllocations = ViewBindings.findChildViewById(rootView, id);
      if (viewCreditAllocations == null) {
        break missingId;
      }

      id = R.id.nextBillingLayout;
      LinearLayout nextBillingLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextBillingLayout == null) {
        break missingId;
      }

      id = R.id.recyclerViewNextBilling;
      RecyclerView recyclerViewNextBilling = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNextBilling == null) {
        break missingId;
      }

      id = R.id.creditAllocationLayout;
      LinearLayout creditAllocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditAllocationLayout == null) {
        break missingId;
      }

      id = R.id.recyclerViewCreditAllocation;
      RecyclerView recyclerViewCreditAllocation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCreditAllocation == null) {
        break missingId;
      }

      id = R.id.noCreditAllocationLayout;
      LinearLayout noCreditAllocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (noCreditAllocationLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The include is found by the id on the include element, which replaces the included root's
      // own id.
      id = R.id.noInternetLayout;
      View noInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayout == null) {
        break missingId;
      }
      // The include is wrapped before the constructor runs; if this bind throws, the enclosing
      // bind throws with it and returns nothing.
      NointernetAndNodataLayoutBinding binding_noInternetLayout = NointernetAndNodataLayoutBinding.bind(noInternetLayout);

      // The cast needs the layout's top element to be a RelativeLayout; any other root type fails
      // here, after all lookups have succeeded.
      return new ActivityBillingAllocationBinding((RelativeLayout) rootView, toolbar, toolbarTitle, mainLayout, nestedScrollView, pkgName, statusAndSiteName, pkgStatus, scheduleStatusText, startAndExpireLayout, startExpireDateText, earliestCancelLayout, earliestCancelText, availableLayout, availableDateText, creditsRemainingLayout, nextBillingsBtnLayout, btnNextBillings, viewNextBillings, creditAllocationsBtnLayout, btnCreditAllocations, viewCreditAllocations, nextBillingLayout, recyclerViewNextBilling, creditAllocationLayout, recyclerViewCreditAllocation, noCreditAllocationLayout, progressBar, binding_noInternetLayout);
    }
    // Reached only through break missingId; getResourceName gives the id's package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // If progressBar is absent, for example, the message ends in ":id/progressBar", with the
    // package name before it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
