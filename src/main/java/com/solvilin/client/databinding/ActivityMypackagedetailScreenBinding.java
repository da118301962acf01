/*
 * Binds the views of the activity_mypackagedetail_screen layout to typed final fields, so callers
 * reach each child without separate lookups. Callers either inflate the layout through one of the
 * two inflate methods, which both end in bind, or pass an already inflated root straight to bind.
 * bind resolves each required child id in a fixed order and stops at the first one it cannot find,
 * throwing with that id's resource name. Only when every lookup succeeds does it call the private
 * constructor, so an instance never exists with a null field. The layout root must be a
 * RelativeLayout, which getRoot returns.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

/**
 * Instances come only from bind because the constructor is private. Each field is written once
 * there and never changes, so a binding stays tied to the one view tree it was built from.
 */
public final class ActivityMypackagedetailScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the view passed to bind, cast to
   * RelativeLayout, and not a child found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field holds the child whose layout id matches the field name, with the type
   * declared here. noInternetNoDataLayout is the one exception, because its id is
   * noInternet_noData_layout and it holds a nested binding instead of a view.
   */
  @NonNull
  public final TextView access;

  @NonNull
  public final LinearLayout accessLayout;

  @NonNull
  public final TextView accessMultipleLocations;

  @NonNull
  public final TextView accessString;

  @NonNull
  public final ImageView arrowPosition;

  @NonNull
  public final LinearLayout autoRenewLayout;

  @NonNull
  public final TextView autoRenewMessage;

  @NonNull
  public final Switch autoRenewToggleButton;

  /**
   * Typed as LinearLayout, unlike onHoldViewLine and descriptionViewLine, which are plain View.
   * The matching local in bind has the same type, so if the element with this id is not a
   * LinearLayout, bind throws ClassCastException there.
   */
  @NonNull
  public final LinearLayout autoRenewViewLine;

  @NonNull
  public final TextView availableDateText;

  @NonNull
  public final LinearLayout availableLayout;

  @NonNull
  public final LinearLayout billingAmountAndTime;

  @NonNull
  public final TextView billingCycleDataText;

  /**
   * Also typed as LinearLayout, so the same type check as autoRenewViewLine applies to it in bind.
   */
  @NonNull
  public final LinearLayout billingViewLine;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final Button btnSuspendMembership;

  @NonNull
  public final Button btnViewLocations;

  @NonNull
  public final LinearLayout creditsRemainingLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final TextView descriptionString;

  /**
   * Declared as plain View, so any element kind with this id passes bind. Callers get only the
   * View API, such as visibility, unless they cast.
   */
  @NonNull
  public final View descriptionViewLine;

  @NonNull
  public final LinearLayout earliestCancelLayout;

  /**
   * bind looks this up by R.id.earliestCcancelDateText, so the layout id must keep this exact
   * spelling or that reference in bind no longer compiles.
   */
  @NonNull
  public final TextView earliestCcancelDateText;

  @NonNull
  public final LinearLayout expiresDateLayout;

  @NonNull
  public final TextView expiresDateText;

  @NonNull
  public final TextView joiningFeeVal;

  @NonNull
  public final View joiningFeesViewLine;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView location;

  @NonNull
  public final ImageButton locationImage;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView nextBillingAmount;

  @NonNull
  public final TextView nextBillingAndAllocationTitle;

  @NonNull
  public final TextView nextBillingStartDate;

  /**
   * Holds the object returned by NointernetAndNodataLayoutBinding.bind for the view found under id
   * noInternet_noData_layout, not that view itself. The included layout's children are reached
   * through this object.
   */
  @NonNull
  public final NointernetAndNodataLayoutBinding noInternetNoDataLayout;

  @NonNull
  public final LinearLayout onHoldLayout;

  @NonNull
  public final TextView onHoldMessage;

  @NonNull
  public final View onHoldViewLine;

  @NonNull
  public final LinearLayout pkgBillingLayout;

  @NonNull
  public final LinearLayout pkgBillingMainLayout;

  @NonNull
  public final LinearLayout pkgJoiningFeesLayout;

  @NonNull
  public final TextView pkgName;

  @NonNull
  public final LinearLayout pkgNamePriceLayout;

  @NonNull
  public final LinearLayout pkgNameStatusLayout;

  @NonNull
  public final TextView pkgPrice;

  @NonNull
  public final TextView pkgStatus;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView scheduleStatusText;

  @NonNull
  public final TextView statusAndCreditDate;

  @NonNull
  public final LinearLayout statusLayout;

  /**
   * This is the androidx.appcompat Toolbar, not the platform android.widget.Toolbar. The layout
   * element must be that class or a subclass for the assignment in bind to pass.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView upcomingBillingAvailableDateText;

  @NonNull
  public final LinearLayout upcomingBillingAvailableLayout;

  @NonNull
  public final LinearLayout upcomingBillingCreditsRemainingLayout;

  @NonNull
  public final LinearLayout upcomingBillingMainLayout;

  @NonNull
  public final Button viewAll;

  @NonNull
  public final LinearLayout viewLocationLayout;

  /**
   * Only stores the arguments and checks nothing, relying on bind to have rejected every null
   * lookup first. The parameter order must match the argument list in bind exactly. Many
   * neighbouring parameters share a type, so a swapped pair would still compile and bind the wrong
   * view to a field.
   */
  private ActivityMypackagedetailScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView access, @NonNull LinearLayout accessLayout,
      @NonNull TextView accessMultipleLocations, @NonNull TextView accessString,
      @NonNull ImageView arrowPosition, @NonNull LinearLayout autoRenewLayout,
      @NonNull TextView autoRenewMessage, @NonNull Switch autoRenewToggleButton,
      @NonNull LinearLayout autoRenewViewLine, @NonNull TextView availableDateText,
      @NonNull LinearLayout availableLayout, @NonNull LinearLayout billingAmountAndTime,
      @NonNull TextView billingCycleDataText, @NonNull LinearLayout billingViewLine,
      @NonNull LinearLayout btnLayout, @NonNull Button btnSuspendMembership,
      @NonNull Button btnViewLocations, @NonNull LinearLayout creditsRemainingLayout,
      @NonNull TextView description, @NonNull LinearLayout descriptionLayout,
      @NonNull TextView descriptionString, @NonNull View descriptionViewLine,
      @NonNull LinearLayout earliestCancelLayout, @NonNull TextView earliestCcancelDateText,
      @NonNull LinearLayout expiresDateLayout, @NonNull TextView expiresDateText,
      @NonNull TextView joiningFeeVal, @NonNull View joiningFeesViewLine, @NonNull View line2,
      @NonNull TextView location, @NonNull ImageButton locationImage,
      @NonNull LinearLayout locationLayout, @NonNull LinearLayout mainLayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView nextBillingAmount,
      @NonNull TextView nextBillingAndAllocationTitle, @NonNull TextView nextBillingStartDate,
      @NonNull NointernetAndNodataLayoutBinding noInternetNoDataLayout,
      @NonNull LinearLayout onHoldLayout, @NonNull TextView onHoldMessage,
      @NonNull View onHoldViewLine, @NonNull LinearLayout pkgBillingLayout,
      @NonNull LinearLayout pkgBillingMainLayout, @NonNull LinearLayout pkgJoiningFeesLayout,
      @NonNull TextView pkgName, @NonNull LinearLayout pkgNamePriceLayout,
      @NonNull LinearLayout pkgNameStatusLayout, @NonNull TextView pkgPrice,
      @NonNull TextView pkgStatus, @NonNull ProgressBar progressBar,
      @NonNull TextView scheduleStatusText, @NonNull TextView statusAndCreditDate,
      @NonNull LinearLayout statusLayout, @NonNull Toolbar toolbar,
      @NonNull TextView upcomingBillingAvailableDateText,
      @NonNull LinearLayout upcomingBillingAvailableLayout,
      @NonNull LinearLayout upcomingBillingCreditsRemainingLayout,
      @NonNull LinearLayout upcomingBillingMainLayout, @NonNull Button viewAll,
      @NonNull LinearLayout viewLocationLayout) {
    this.rootView = rootView;
    this.access = access;
    this.accessLayout = accessLayout;
    this.accessMultipleLocations = accessMultipleLocations;
    this.accessString = accessString;
    this.arrowPosition = arrowPosition;
    this.autoRenewLayout = autoRenewLayout;
    this.autoRenewMessage = autoRenewMessage;
    this.autoRenewToggleButton = autoRenewToggleButton;
    this.autoRenewViewLine = autoRenewViewLine;
    this.availableDateText = availableDateText;
    this.availableLayout = availableLayout;
    this.billingAmountAndTime = billingAmountAndTime;
    this.billingCycleDataText = billingCycleDataText;
    this.billingViewLine = billingViewLine;
    this.btnLayout = btnLayout;
    this.btnSuspendMembership = btnSuspendMembership;
    this.btnViewLocations = btnViewLocations;
    this.creditsRemainingLayout = creditsRemainingLayout;
    this.description = description;
    this.descriptionLayout = descriptionLayout;
    this.descriptionString = descriptionString;
    this.descriptionViewLine = descriptionViewLine;
    this.earliestCancelLayout = earliestCancelLayout;
    this.earliestCcancelDateText = earliestCcancelDateText;
    this.expiresDateLayout = expiresDateLayout;
    this.expiresDateText = expiresDateText;
    this.joiningFeeVal = joiningFeeVal;
    this.joiningFeesViewLine = joiningFeesViewLine;
    this.line2 = line2;
    this.location = location;
    this.locationImage = locationImage;
    this.locationLayout = locationLayout;
    this.mainLayout = mainLayout;
    this.nestedScrollView = nestedScrollView;
    this.nextBillingAmount = nextBillingAmount;
    this.nextBillingAndAllocationTitle = nextBillingAndAllocationTitle;
    this.nextBillingStartDate = nextBillingStartDate;
    this.noInternetNoDataLayout = noInternetNoDataLayout;
    this.onHoldLayout = onHoldLayout;
    this.onHoldMessage = onHoldMessage;
    this.onHoldViewLine = onHoldViewLine;
    this.pkgBillingLayout = pkgBillingLayout;
    this.pkgBillingMainLayout = pkgBillingMainLayout;
    this.pkgJoiningFeesLayout = pkgJoiningFeesLayout;
    this.pkgName = pkgName;
    this.pkgNamePriceLayout = pkgNamePriceLayout;
    this.pkgNameStatusLayout = pkgNameStatusLayout;
    this.pkgPrice = pkgPrice;
    this.pkgStatus = pkgStatus;
    this.progressBar = progressBar;
    this.scheduleStatusText = scheduleStatusText;
    this.statusAndCreditDate = statusAndCreditDate;
    this.statusLayout = statusLayout;
    this.toolbar = toolbar;
    this.upcomingBillingAvailableDateText = upcomingBillingAvailableDateText;
    this.upcomingBillingAvailableLayout = upcomingBillingAvailableLayout;
    this.upcomingBillingCreditsRemainingLayout = upcomingBillingCreditsRemainingLayout;
    this.upcomingBillingMainLayout = upcomingBillingMainLayout;
    this.viewAll = viewAll;
    this.viewLocationLayout = viewLocationLayout;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower return type RelativeLayout. It returns the
   * same view that was handed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). With no parent, the inflated root gets no
   * LayoutParams built from a container, and nothing is attached.
   */
  @NonNull
  public static ActivityMypackagedetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because parent is dereferenced when
   * attaching.
   */
  @NonNull
  public static ActivityMypackagedetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false whatever attachToParent is, so that inflate returns the layout's own root
    // rather than parent, which is the view bind needs. A non-null parent still lets the inflater
    // build the root's LayoutParams from the parent's type.
    View root = inflater.inflate(R.layout.activity_mypackagedetail_screen, parent, false);
    // Attaching here, after inflation, adds the view to parent when asked while root keeps
    // pointing at the inflated layout rather than at parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish here, so a layout missing any required id fails the same way as a
    // direct bind call.
    return bind(root);
  }

  /**
   * Works on any already inflated view. rootView must be a RelativeLayout, or the cast before the
   * constructor call throws ClassCastException, and that cast runs only after all lookups succeed.
   */
  @NonNull
  public static ActivityMypackagedetailScreenBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below. Control never falls
    // off its end, because the block's last statement returns.
    missingId: {
      // Setting id before each lookup, not after it, is what makes the reported name correct. For
      // example, if accessLayout is absent, id holds R.id.accessLayout when the break happens, so
      // the message names accessLayout rather than access.
      id = R.id.access;
      // ViewBindings.findChildViewById returns null when nothing under rootView has the id. Its
      // generic result is checked against TextView at this assignment, so an element of another
      // type throws ClassCastException instead of yielding null.
      TextView access = ViewBindings.findChildViewById(rootView, id);
      if (access == null) {
        break missingId;
      }

      id = R.id.accessLayout;
      // The search covers each child of rootView and everything below it, so how deeply a view is
      // nested in the layout does not affect these lookups.
      LinearLayout accessLayout = ViewBindings.findChildViewById(rootView, id);
      if (accessLayout == null) {
        break missingId;
      }

      id = R.id.accessMultipleLocations;
      TextView accessMultipleLocations = ViewBindings.findChildViewById(rootView, id);
      if (accessMultipleLocations == null) {
        break missingId;
      }

      id = R.id.accessString;
      TextView accessString = ViewBindings.findChildViewById(rootView, id);
      if (accessString == null) {
        break missingId;
      }

      id = R.id.arrowPosition;
      ImageView arrowPosition = ViewBindings.findChildViewById(rootView, id);
      if (arrowPosition == null) {
        break missingId;
      }

      id = R.id.autoRenewLayout;
      LinearLayout autoRenewLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoRenewLayout == null) {
        break missingId;
      }

      id = R.id.autoRenewMessage;
      TextView autoRenewMessage = ViewBindings.findChildViewById(rootView, id);
      if (autoRenewMessage == null) {
        break missingId;
      }

      id = R.id.autoRenewToggleButton;
      // This is the platform android.widget.Switch, so the layout element must be a Switch or a
      // subclass of it.
      Switch autoRenewToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (autoRenewToggleButton == null) {
        break missingId;
      }

      id = R.id.autoRenewViewLine;
      LinearLayout autoRenewViewLine = ViewBindings.findChildViewById(rootView, id);
      if (autoRenewViewLine == null) {
        break missingId;
      }

      id = R.id.availableDateText;
      TextView availableDateText = ViewBindings.findChildViewById(rootView, id);
      if (availableDateText == null) {
        break missingId;
      }

      id = R.id.availableLayout;
      LinearLayout availableLayout = ViewBindings.findChildViewById(rootView, id);
      if (availableLayout == null) {
        break missingId;
      }

      id = R.id.billingAmountAndTime;
      LinearLayout billingAmountAndTime = ViewBindings.findChildViewById(rootView, id);
      if (billingAmountAndTime == null) {
        break missingId;
      }

      id = R.id.billingCycleDataText;
      TextView billingCycleDataText = ViewBindings.findChildViewById(rootView, id);
      if (billingCycleDataText == null) {
        break missingId;
      }

      id = R.id.billingViewLine;
      LinearLayout billingViewLine = ViewBindings.findChildViewById(rootView, id);
      if (billingViewLine == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btnSuspendMembership;
      Button btnSuspendMembership = ViewBindings.findChildViewById(rootView, id);
      if (btnSuspendMembership == null) {
        break missingId;
      }

      id = R.id.btnViewLocations;
      Button btnViewLocations = ViewBindings.findChildViewById(rootView, id);
      if (btnViewLocations == null) {
        break missingId;
      }

      id = R.id.creditsRemainingLayout;
      LinearLayout creditsRemainingLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditsRemainingLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionLayout;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.descriptionString;
      TextView descriptionString = ViewBindings.findChildViewById(rootView, id);
      if (descriptionString == null) {
        break missingId;
      }

      id = R.id.descriptionViewLine;
      // Looked up as plain View, so the only type requirement here is that the element is a View.
      View descriptionViewLine = ViewBindings.findChildViewById(rootView, id);
      if (descriptionViewLine == null) {
        break missingId;
      }

      id = R.id.earliestCancelLayout;
      LinearLayout earliestCancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (earliestCancelLayout == null) {
        break missingId;
      }

      id = R.id.earliestCcancelDateText;
      TextView earliestCcancelDateText = ViewBindings.findChildViewById(rootView, id);
      if (earliestCcancelDateText == null) {
        break missingId;
      }

      id = R.id.expiresDateLayout;
      LinearLayout expiresDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (expiresDateLayout == null) {
        break missingId;
      }

      id = R.id.expiresDateText;
      TextView expiresDateText = ViewBindings.findChildViewById(rootView, id);
      if (expiresDateText == null) {
        break missingId;
      }

      id = R.id.joiningFeeVal;
      TextView joiningFeeVal = ViewBindings.findChildViewById(rootView, id);
      if (joiningFeeVal == null) {
        break missingId;
      }

      id = R.id.joiningFeesViewLine;
      View joiningFeesViewLine = ViewBindings.findChildViewById(rootView, id);
      if (joiningFeesViewLine == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.locationImage;
      ImageButton locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      id = R.id.locationLayout;
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.nextBillingAmount;
      TextView nextBillingAmount = ViewBindings.findChildViewById(rootView, id);
      if (nextBillingAmount == null) {
        break missingId;
      }

      id = R.id.nextBillingAndAllocationTitle;
      TextView nextBillingAndAllocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (nextBillingAndAllocationTitle == null) {
        break missingId;
      }

      id = R.id.nextBillingStartDate;
      TextView nextBillingStartDate = ViewBindings.findChildViewById(rootView, id);
      if (nextBillingStartDate == null) {
        break missingId;
      }

      // The id is spelled noInternet_noData_layout, unlike the field name. The found view is held
      // only as View because it is wrapped on the next step.
      id = R.id.noInternet_noData_layout;
      View noInternetNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetNoDataLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as the view is found and before the remaining lookups.
      // The constructor receives this wrapper, not the raw view.
      NointernetAndNodataLayoutBinding binding_noInternetNoDataLayout = NointernetAndNodataLayoutBinding.bind(noInternetNoDataLayout);

      id = R.id.onHoldLayout;
      LinearLayout onHoldLayout = ViewBindings.findChildViewById(rootView, id);
      if (onHoldLayout == null) {
        break missingId;
      }

      id = R.id.onHoldMessage;
      TextView onHoldMessage = ViewBindings.findChildViewById(rootView, id);
      if (onHoldMessage == null) {
        break missingId;
      }

      id = R.id.onHoldViewLine;
      View onHoldViewLine = ViewBindings.findChildViewById(rootView, id);
      if (onHoldViewLine == null) {
        break missingId;
      }

      id = R.id.pkgBillingLayout;
      LinearLayout pkgBillingLayout = ViewBindings.findChildViewById(rootView, id);
      if (pkgBillingLayout == null) {
        break missingId;
      }

      id = R.id.pkgBillingMainLayout;
      LinearLayout pkgBillingMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (pkgBillingMainLayout == null) {
        break missingId;
      }

      id = R.id.pkgJoiningFeesLayout;
      LinearLayout pkgJoiningFeesLayout = ViewBindings.findChildViewById(rootView, id);
      if (pkgJoiningFeesLayout == null) {
        break missingId;
      }

      id = R.id.pkgName;
      TextView pkgName = ViewBindings.findChildViewById(rootView, id);
      if (pkgName == null) {
        break missingId;
      }

      id = R.id.pkgNamePriceLayout;
      LinearLayout pkgNamePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (pkgNamePriceLayout == null) {
        break missingId;
      }

      id = R.id.pkgNameStatusLayout;
      LinearLayout pkgNameStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (pkgNameStatusLayout == null) {
        break missingId;
      }

      id = R.id.pkgPrice;
      TextView pkgPrice = ViewBindings.findChildViewById(rootView, id);
      if (pkgPrice == null) {
        break missingId;
      }

      id = R.id.pkgStatus;
      TextView pkgStatus = ViewBindings.findChildViewById(rootView, id);
      if (pkgStatus == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scheduleStatusText;
      TextView scheduleStatusText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleStatusText == null) {
        break missingId;
      }

      id = R.id.statusAndCreditDate;
      TextView statusAndCreditDate = ViewBindings.findChildViewById(rootView, id);
      if (statusAndCreditDate == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.upcomingBillingAvailableDateText;
      TextView upcomingBillingAvailableDateText = ViewBindings.findChildViewById(rootView, id);
      if (upcomingBillingAvailableDateText == null) {
        break missingId;
      }

      id = R.id.upcomingBillingAvailableLayout;
      LinearLayout upcomingBillingAvailableLayout = ViewBindings.findChildViewById(rootView, id);
      if (upcomingBillingAvailableLayout == null) {
        break missingId;
      }

      id = R.id.upcomingBillingCreditsRemainingLayout;
      LinearLayout upcomingBillingCreditsRemainingLayout = ViewBindings.findChildViewById(rootView, id);
      if (upcomingBillingCreditsRemainingLayout == null) {
        break missingId;
      }

      id = R.id.upcomingBillingMainLayout;
      LinearLayout upcomingBillingMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (upcomingBillingMainLayout == null) {
        break missingId;
      }

      id = R.id.viewAll;
      Button viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, every local is non-null, which is what makes the
      // constructor's @NonNull parameters hold.
      id = R.id.viewLocationLayout;
      LinearLayout viewLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewLocationLayout == null) {
        break missingId;
      }

      // The RelativeLayout cast is applied only here, after every child is found. A layout that
      // has all the ids but a different root type therefore fails with ClassCastException rather
      // than the missing-view message.
      return new ActivityMypackagedetailScreenBinding((RelativeLayout) rootView, access,
          accessLayout, accessMultipleLocations, accessString, arrowPosition, autoRenewLayout,
          autoRenewMessage, autoRenewToggleButton, autoRenewViewLine, availableDateText,
          availableLayout, billingAmountAndTime, billingCycleDataText, billingViewLine, btnLayout,
          btnSuspendMembership, btnViewLocations, creditsRemainingLayout, description,
          descriptionLayout, descriptionString, descriptionViewLine, earliestCancelLayout,
          earliestCcancelDateText, expiresDateLayout, expiresDateText, joiningFeeVal,
          joiningFeesViewLine, line2, location, locationImage, locationLayout, mainLayout,
          nestedScrollView, nextBillingAmount, nextBillingAndAllocationTitle, nextBillingStartDate,
          binding_noInternetNoDataLayout, onHoldLayout, onHoldMessage, onHoldViewLine,
          pkgBillingLayout, pkgBillingMainLayout, pkgJoiningFeesLayout, pkgName, pkgNamePriceLayout,
          pkgNameStatusLayout, pkgPrice, pkgStatus, progressBar, scheduleStatusText,
          statusAndCreditDate, statusLayout, toolbar, upcomingBillingAvailableDateText,
          upcomingBillingAvailableLayout, upcomingBillingCreditsRemainingLayout,
          upcomingBillingMainLayout, viewAll, viewLocationLayout);
    }
    // Reached only through a break, with id still set to the failed lookup. getResourceName
    // returns the full package:type/entry form, for example <package>:id/viewAll when viewAll is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers of bind and of both inflate methods never receive a partly bound
    // object. The message ends with the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
