/*
 * Gives typed, non-null access to the views of the session detail layout so callers need no
 * repeated id lookups. The two inflate overloads build the view tree from
 * R.layout.activity_session_detail and pass its root to bind. bind looks up every required child
 * by id in a fixed order and null-checks each one, then passes them all to the private
 * constructor. Because bind is the only way to reach that constructor, every public field of a
 * returned instance points into the same root. When an id is absent, binding stops at the first
 * missing view and throws with that id's resource name.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.stackimageview.customviews.StackImageView;

import com.solvilin.client.R;

/**
 * Instances hold one final reference per required view and never change after construction, so
 * replacing or re-inflating the layout needs a fresh binding from bind or inflate.
 */
public final class ActivitySessionDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root it receives to RelativeLayout,
   * so this is the same object the caller passed in.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public fields are final and filled only by the constructor from bind's lookups. Each refers to
   * a descendant of the root found by an id of matching name, with tvBookingPropertyEdit and
   * noInternetNoDataLayout mapped from underscore-style ids.
   */
  @NonNull
  public final ImageButton addToCalendarBtn;

  @NonNull
  public final ImageView arrowPosition;

  @NonNull
  public final ImageView bookBuddyImage;

  @NonNull
  public final LinearLayout bookBuddyImageLayout;

  @NonNull
  public final RelativeLayout bookBuddyLayout;

  @NonNull
  public final ImageButton bookStatusImage;

  @NonNull
  public final TextView bookStatusMessage;

  @NonNull
  public final LinearLayout bookingChildLayout;

  @NonNull
  public final RelativeLayout bookingHeaderLayout;

  @NonNull
  public final LinearLayout bookingPropertyLayout;

  @NonNull
  public final TextView bookingPropertyTitle;

  @NonNull
  public final LinearLayout btmLayout;

  @NonNull
  public final Button btnBook;

  @NonNull
  public final Button btnBookMultiple;

  @NonNull
  public final Button btnCheckIn;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final RelativeLayout checkInLayout;

  @NonNull
  public final RelativeLayout classLevelLayout;

  @NonNull
  public final TextView classLevelTitle;

  @NonNull
  public final TextView classLevelValue;

  @NonNull
  public final LinearLayout continuousSessionLayout;

  @NonNull
  public final LinearLayout continuousSessionList;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final RelativeLayout coverImageLayout;

  @NonNull
  public final LinearLayout customHeaderLayout;

  @NonNull
  public final TextView dateRange;

  @NonNull
  public final TextView descriptionDetail;

  @NonNull
  public final RelativeLayout descriptionLayout;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final TextView grooStartTime;

  /**
   * Typed as plain View, as are view, view1, view2 and viewBookABuddy, so only View methods are
   * reachable without a cast, and their lookups can fail only on absence, never on type.
   */
  @NonNull
  public final View instructorView;

  @NonNull
  public final RelativeLayout itemSuppliedLayout;

  @NonNull
  public final TextView itemSuppliedTitle;

  @NonNull
  public final TextView itemSuppliedValue;

  @NonNull
  public final TextView locationAddress;

  @NonNull
  public final TextView locationHeading;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final RelativeLayout locationLayout;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RelativeLayout multipleUsersLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Holds a binding object rather than a view. bind wraps the found container with
   * NointernetAndNodataLayoutBinding.bind, so the views inside it are reached through that binding
   * and not through fields of this class.
   */
  @NonNull
  public final NointernetAndNodataLayoutBinding noInternetNoDataLayout;

  @NonNull
  public final TextView priceHeading;

  @NonNull
  public final RelativeLayout priceLayout;

  @NonNull
  public final TextView priceValue;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView readMore;

  /**
   * The binding stores only the reference and sets no adapter or layout manager; a RecyclerView
   * shows no items until the caller supplies both.
   */
  @NonNull
  public final RecyclerView recycleInstructorView;

  @NonNull
  public final TextView remainingSpot;

  @NonNull
  public final TextView resourceNumberCount;

  @NonNull
  public final LinearLayout resourceNumberLayout;

  @NonNull
  public final LinearLayout sessionDateTimeLayout;

  @NonNull
  public final LinearLayout sessionInfoLayout;

  @NonNull
  public final LinearLayout sessionStatusLayout;

  @NonNull
  public final RelativeLayout spaceLayout;

  @NonNull
  public final RelativeLayout spotCountLayout;

  @NonNull
  public final TextView spotCountTitle;

  @NonNull
  public final TextView spotCountValue;

  /**
   * Its type comes from an external library; bind checks only that the id resolves and that the
   * found view can be cast to StackImageView.
   */
  @NonNull
  public final StackImageView stackImageView;

  @NonNull
  public final TextView timeZoneShortName;

  @NonNull
  public final RelativeLayout timeZoneShortNameLayout;

  @NonNull
  public final RelativeLayout toBringLayout;

  @NonNull
  public final TextView toBringTitle;

  @NonNull
  public final TextView toBringValue;

  /**
   * This is the androidx.appcompat Toolbar named in the imports, so a framework
   * android.widget.Toolbar under the same id would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBookBuddy;

  /**
   * Comes from the resource id tv_bookingPropertyEdit. The field name is its camel-case form, so
   * renaming the id in the layout also means changing the R.id reference in bind.
   */
  @NonNull
  public final TextView tvBookingPropertyEdit;

  @NonNull
  public final TextView tvClassStartTimeTitle;

  @NonNull
  public final TextView tvClassStartTimeValue;

  @NonNull
  public final TextView tvInstructorName;

  @NonNull
  public final TextView tvInstructorViewMore;

  @NonNull
  public final TextView tvSessionDate;

  @NonNull
  public final TextView tvSessionName;

  @NonNull
  public final TextView tvSpotCountEdit;

  @NonNull
  public final TextView tvStartTime;

  /**
   * view, view1 and view2 differ only by id. Their position in the constructor call is the only
   * thing that keeps each field matched to R.id.view, R.id.view1 and R.id.view2 respectively.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final TextView viewAll;

  @NonNull
  public final View viewBookABuddy;

  /**
   * Private, so only bind can create instances, and only after it has null-checked every argument.
   * Parameters are positional and many share a type, such as the TextViews. Swapping two arguments
   * in the call from bind would still compile but would point fields at the wrong views.
   */
  private ActivitySessionDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton addToCalendarBtn, @NonNull ImageView arrowPosition,
      @NonNull ImageView bookBuddyImage, @NonNull LinearLayout bookBuddyImageLayout,
      @NonNull RelativeLayout bookBuddyLayout, @NonNull ImageButton bookStatusImage,
      @NonNull TextView bookStatusMessage, @NonNull LinearLayout bookingChildLayout,
      @NonNull RelativeLayout bookingHeaderLayout, @NonNull LinearLayout bookingPropertyLayout,
      @NonNull TextView bookingPropertyTitle, @NonNull LinearLayout btmLayout,
      @NonNull Button btnBook, @NonNull Button btnBookMultiple, @NonNull Button btnCheckIn,
      @NonNull LinearLayout btnLayout, @NonNull RelativeLayout checkInLayout,
      @NonNull RelativeLayout classLevelLayout, @NonNull TextView classLevelTitle,
      @NonNull TextView classLevelValue, @NonNull LinearLayout continuousSessionLayout,
      @NonNull LinearLayout continuousSessionList, @NonNull ImageView coverImage,
      @NonNull RelativeLayout coverImageLayout, @NonNull LinearLayout customHeaderLayout,
      @NonNull TextView dateRange, @NonNull TextView descriptionDetail,
      @NonNull RelativeLayout descriptionLayout, @NonNull TextView descriptionTitle,
      @NonNull TextView grooStartTime, @NonNull View instructorView,
      @NonNull RelativeLayout itemSuppliedLayout, @NonNull TextView itemSuppliedTitle,
      @NonNull TextView itemSuppliedValue, @NonNull TextView locationAddress,
      @NonNull TextView locationHeading, @NonNull ImageView locationImage,
      @NonNull RelativeLayout locationLayout, @NonNull TextView locationName,
      @NonNull LinearLayout mainLayout, @NonNull RelativeLayout multipleUsersLayout,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull NointernetAndNodataLayoutBinding noInternetNoDataLayout,
      @NonNull TextView priceHeading, @NonNull RelativeLayout priceLayout,
      @NonNull TextView priceValue, @NonNull ProgressBar progressBar, @NonNull TextView readMore,
      @NonNull RecyclerView recycleInstructorView, @NonNull TextView remainingSpot,
      @NonNull TextView resourceNumberCount, @NonNull LinearLayout resourceNumberLayout,
      @NonNull LinearLayout sessionDateTimeLayout, @NonNull LinearLayout sessionInfoLayout,
      @NonNull LinearLayout sessionStatusLayout, @NonNull RelativeLayout spaceLayout,
      @NonNull RelativeLayout spotCountLayout, @NonNull TextView spotCountTitle,
      @NonNull TextView spotCountValue, @NonNull StackImageView stackImageView,
      @NonNull TextView timeZoneShortName, @NonNull RelativeLayout timeZoneShortNameLayout,
      @NonNull RelativeLayout toBringLayout, @NonNull TextView toBringTitle,
      @NonNull TextView toBringValue, @NonNull Toolbar toolbar, @NonNull TextView tvBookBuddy,
      @NonNull TextView tvBookingPropertyEdit, @NonNull TextView tvClassStartTimeTitle,
      @NonNull TextView tvClassStartTimeValue, @NonNull TextView tvInstructorName,
      @NonNull TextView tvInstructorViewMore, @NonNull TextView tvSessionDate,
      @NonNull TextView tvSessionName, @NonNull TextView tvSpotCountEdit,
      @NonNull TextView tvStartTime, @NonNull View view, @NonNull View view1, @NonNull View view2,
      @NonNull TextView viewAll, @NonNull View viewBookABuddy) {
    // Assignments only: the constructor does no lookups or checks of its own, and it relies on
    // bind for non-null, correctly typed arguments.
    this.rootView = rootView;
    this.addToCalendarBtn = addToCalendarBtn;
    this.arrowPosition = arrowPosition;
    this.bookBuddyImage = bookBuddyImage;
    this.bookBuddyImageLayout = bookBuddyImageLayout;
    this.bookBuddyLayout = bookBuddyLayout;
    this.bookStatusImage = bookStatusImage;
    this.bookStatusMessage = bookStatusMessage;
    this.bookingChildLayout = bookingChildLayout;
    this.bookingHeaderLayout = bookingHeaderLayout;
    this.bookingPropertyLayout = bookingPropertyLayout;
    this.bookingPropertyTitle = bookingPropertyTitle;
    this.btmLayout = btmLayout;
    this.btnBook = btnBook;
    this.btnBookMultiple = btnBookMultiple;
    this.btnCheckIn = btnCheckIn;
    this.btnLayout = btnLayout;
    this.checkInLayout = checkInLayout;
    this.classLevelLayout = classLevelLayout;
    this.classLevelTitle = classLevelTitle;
    this.classLevelValue = classLevelValue;
    this.continuousSessionLayout = continuousSessionLayout;
    this.continuousSessionList = continuousSessionList;
    this.coverImage = coverImage;
    this.coverImageLayout = coverImageLayout;
    this.customHeaderLayout = customHeaderLayout;
    this.dateRange = dateRange;
    this.descriptionDetail = descriptionDetail;
    this.descriptionLayout = descriptionLayout;
    this.descriptionTitle = descriptionTitle;
    this.grooStartTime = grooStartTime;
    this.instructorView = instructorView;
    this.itemSuppliedLayout = itemSuppliedLayout;
    this.itemSuppliedTitle = itemSuppliedTitle;
    this.itemSuppliedValue = itemSuppliedValue;
    this.locationAddress = locationAddress;
    this.locationHeading = locationHeading;
    this.locationImage = locationImage;
    this.locationLayout = locationLayout;
    this.locationName = locationName;
    this.mainLayout = mainLayout;
    this.multipleUsersLayout = multipleUsersLayout;
    this.nestedScrollView = nestedScrollView;
    // Stores the nested binding exactly as bind built it, not the raw container view it was made
    // from.
    this.noInternetNoDataLayout = noInternetNoDataLayout;
    this.priceHeading = priceHeading;
    this.priceLayout = priceLayout;
    this.priceValue = priceValue;
    this.progressBar = progressBar;
    this.readMore = readMore;
    this.recycleInstructorView = recycleInstructorView;
    this.remainingSpot = remainingSpot;
    this.resourceNumberCount = resourceNumberCount;
    this.resourceNumberLayout = resourceNumberLayout;
    this.sessionDateTimeLayout = sessionDateTimeLayout;
    this.sessionInfoLayout = sessionInfoLayout;
    this.sessionStatusLayout = sessionStatusLayout;
    this.spaceLayout = spaceLayout;
    this.spotCountLayout = spotCountLayout;
    this.spotCountTitle = spotCountTitle;
    this.spotCountValue = spotCountValue;
    this.stackImageView = stackImageView;
    this.timeZoneShortName = timeZoneShortName;
    this.timeZoneShortNameLayout = timeZoneShortNameLayout;
    this.toBringLayout = toBringLayout;
    this.toBringTitle = toBringTitle;
    this.toBringValue = toBringValue;
    this.toolbar = toolbar;
    this.tvBookBuddy = tvBookBuddy;
    this.tvBookingPropertyEdit = tvBookingPropertyEdit;
    this.tvClassStartTimeTitle = tvClassStartTimeTitle;
    this.tvClassStartTimeValue = tvClassStartTimeValue;
    this.tvInstructorName = tvInstructorName;
    this.tvInstructorViewMore = tvInstructorViewMore;
    this.tvSessionDate = tvSessionDate;
    this.tvSessionName = tvSessionName;
    this.tvSpotCountEdit = tvSpotCountEdit;
    this.tvStartTime = tvStartTime;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
    this.viewAll = viewAll;
    this.viewBookABuddy = viewBookABuddy;
  }

  /**
   * Implements ViewBinding.getRoot with the narrower RelativeLayout return type, which Java
   * permits for overrides. It returns the same object bind received, so callers can use
   * RelativeLayout methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The layout's root therefore gets no layout
   * params built for a parent, and callers that need them use the three-argument overload.
   */
  @NonNull
  public static ActivitySessionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always calls LayoutInflater.inflate with attachToRoot false and attaches separately. This way
   * the returned view is the layout's own root rather than the parent, which is what bind must
   * receive. A non-null parent is still passed so the inflater can build layout params suited to
   * that parent's type.
   */
  @NonNull
  public static ActivitySessionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_session_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; when false, parent may be null.
    if (attachToParent) {
      // addView(View) appends the root after the parent's existing children, using the layout
      // params set during inflation.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing the exception is thrown while
    // the root is already a child of parent.
    return bind(root);
  }

  /**
   * Accepts any root inflated from this layout, not only one from inflate. The root itself must be
   * a RelativeLayout, or the cast in the final return throws ClassCastException, and that happens
   * only after every lookup has succeeded.
   */
  @NonNull
  public static ActivitySessionDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    // The labeled block works like a forward jump: any break skips the return and lands on the
    // throw below, with id still holding the value set just before the failing lookup. The label
    // and the later String local both use the name missingId, which Java allows because labels and
    // variables live in separate namespaces.
    missingId: {
      // id is always assigned before its lookup, so the error names the view that was actually
      // missing. For example, if addToCalendarBtn is found but arrowPosition is not, id equals
      // R.id.arrowPosition at the break and the message names arrowPosition.
      id = R.id.addToCalendarBtn;
      // findChildViewById is generic, so its result is cast to ImageButton at this assignment. A
      // view with this id but of another type throws ClassCastException here instead of reaching
      // the null check.
      ImageButton addToCalendarBtn = ViewBindings.findChildViewById(rootView, id);
      if (addToCalendarBtn == null) {
        break missingId;
      }

      id = R.id.arrowPosition;
      ImageView arrowPosition = ViewBindings.findChildViewById(rootView, id);
      if (arrowPosition == null) {
        break missingId;
      }

      id = R.id.bookBuddyImage;
      ImageView bookBuddyImage = ViewBindings.findChildViewById(rootView, id);
      if (bookBuddyImage == null) {
        break missingId;
      }

      id = R.id.bookBuddyImageLayout;
      LinearLayout bookBuddyImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookBuddyImageLayout == null) {
        break missingId;
      }

      id = R.id.bookBuddyLayout;
      RelativeLayout bookBuddyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookBuddyLayout == null) {
        break missingId;
      }

      id = R.id.bookStatusImage;
      ImageButton bookStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (bookStatusImage == null) {
        break missingId;
      }

      id = R.id.bookStatusMessage;
      TextView bookStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (bookStatusMessage == null) {
        break missingId;
      }

      id = R.id.bookingChildLayout;
      LinearLayout bookingChildLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingChildLayout == null) {
        break missingId;
      }

      id = R.id.bookingHeaderLayout;
      RelativeLayout bookingHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingHeaderLayout == null) {
        break missingId;
      }

      id = R.id.bookingPropertyLayout;
      LinearLayout bookingPropertyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingPropertyLayout == null) {
        break missingId;
      }

      id = R.id.bookingPropertyTitle;
      TextView bookingPropertyTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookingPropertyTitle == null) {
        break missingId;
      }

      id = R.id.btmLayout;
      LinearLayout btmLayout = ViewBindings.findChildViewById(rootView, id);
      if (btmLayout == null) {
        break missingId;
      }

      // Button lookups accept Button or any subclass, because the implicit cast at assignment
      // succeeds for subclasses.
      id = R.id.btnBook;
      Button btnBook = ViewBindings.findChildViewById(rootView, id);
      if (btnBook == null) {
        break missingId;
      }

      id = R.id.btnBookMultiple;
      Button btnBookMultiple = ViewBindings.findChildViewById(rootView, id);
      if (btnBookMultiple == null) {
        break missingId;
      }

      id = R.id.btnCheckIn;
      Button btnCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckIn == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.checkInLayout;
      RelativeLayout checkInLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkInLayout == null) {
        break missingId;
      }

      id = R.id.classLevelLayout;
      RelativeLayout classLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (classLevelLayout == null) {
        break missingId;
      }

      id = R.id.classLevelTitle;
      TextView classLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (classLevelTitle == null) {
        break missingId;
      }

      id = R.id.classLevelValue;
      TextView classLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (classLevelValue == null) {
        break missingId;
      }

      id = R.id.continuousSessionLayout;
      LinearLayout continuousSessionLayout = ViewBindings.findChildViewById(rootView, id);
      if (continuousSessionLayout == null) {
        break missingId;
      }

      id = R.id.continuousSessionList;
      LinearLayout continuousSessionList = ViewBindings.findChildViewById(rootView, id);
      if (continuousSessionList == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.coverImageLayout;
      RelativeLayout coverImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverImageLayout == null) {
        break missingId;
      }

      id = R.id.customHeaderLayout;
      LinearLayout customHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (customHeaderLayout == null) {
        break missingId;
      }

      id = R.id.dateRange;
      TextView dateRange = ViewBindings.findChildViewById(rootView, id);
      if (dateRange == null) {
        break missingId;
      }

      id = R.id.descriptionDetail;
      TextView descriptionDetail = ViewBindings.findChildViewById(rootView, id);
      if (descriptionDetail == null) {
        break missingId;
      }

      id = R.id.descriptionLayout;
      RelativeLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.descriptionTitle;
      TextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.grooStartTime;
      TextView grooStartTime = ViewBindings.findChildViewById(rootView, id);
      if (grooStartTime == null) {
        break missingId;
      }

      id = R.id.instructorView;
      // Declared as View, so the cast always succeeds for any view found; only an absent id stops
      // binding here.
      View instructorView = ViewBindings.findChildViewById(rootView, id);
      if (instructorView == null) {
        break missingId;
      }

      id = R.id.itemSuppliedLayout;
      RelativeLayout itemSuppliedLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemSuppliedLayout == null) {
        break missingId;
      }

      id = R.id.itemSuppliedTitle;
      TextView itemSuppliedTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSuppliedTitle == null) {
        break missingId;
      }

      id = R.id.itemSuppliedValue;
      TextView itemSuppliedValue = ViewBindings.findChildViewById(rootView, id);
      if (itemSuppliedValue == null) {
        break missingId;
      }

      id = R.id.locationAddress;
      TextView locationAddress = ViewBindings.findChildViewById(rootView, id);
      if (locationAddress == null) {
        break missingId;
      }

      id = R.id.locationHeading;
      TextView locationHeading = ViewBindings.findChildViewById(rootView, id);
      if (locationHeading == null) {
        break missingId;
      }

      id = R.id.locationImage;
      ImageView locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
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

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.multipleUsersLayout;
      RelativeLayout multipleUsersLayout = ViewBindings.findChildViewById(rootView, id);
      if (multipleUsersLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The layout id keeps the underscore form noInternet_noData_layout. It is fetched as a plain
      // View first so that a missing container is reported here, under this id.
      id = R.id.noInternet_noData_layout;
      View noInternetNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetNoDataView == null) {
        break missingId;
      }
      // Runs only after the container is found, and hands it to the nested binding's bind as that
      // binding's root.
      NointernetAndNodataLayoutBinding noInternetNoDataLayout = NointernetAndNodataLayoutBinding.bind(noInternetNoDataView);

      id = R.id.priceHeading;
      TextView priceHeading = ViewBindings.findChildViewById(rootView, id);
      if (priceHeading == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      RelativeLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.priceValue;
      TextView priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.readMore;
      TextView readMore = ViewBindings.findChildViewById(rootView, id);
      if (readMore == null) {
        break missingId;
      }

      id = R.id.recycleInstructorView;
      RecyclerView recycleInstructorView = ViewBindings.findChildViewById(rootView, id);
      if (recycleInstructorView == null) {
        break missingId;
      }

      id = R.id.remainingSpot;
      TextView remainingSpot = ViewBindings.findChildViewById(rootView, id);
      if (remainingSpot == null) {
        break missingId;
      }

      id = R.id.resourceNumberCount;
      TextView resourceNumberCount = ViewBindings.findChildViewById(rootView, id);
      if (resourceNumberCount == null) {
        break missingId;
      }

      id = R.id.resourceNumberLayout;
      LinearLayout resourceNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (resourceNumberLayout == null) {
        break missingId;
      }

      id = R.id.sessionDateTimeLayout;
      LinearLayout sessionDateTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionDateTimeLayout == null) {
        break missingId;
      }

      id = R.id.sessionInfoLayout;
      LinearLayout sessionInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionInfoLayout == null) {
        break missingId;
      }

      id = R.id.sessionStatusLayout;
      LinearLayout sessionStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionStatusLayout == null) {
        break missingId;
      }

      id = R.id.spaceLayout;
      RelativeLayout spaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (spaceLayout == null) {
        break missingId;
      }

      id = R.id.spotCountLayout;
      RelativeLayout spotCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (spotCountLayout == null) {
        break missingId;
      }

      id = R.id.spotCountTitle;
      TextView spotCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (spotCountTitle == null) {
        break missingId;
      }

      id = R.id.spotCountValue;
      TextView spotCountValue = ViewBindings.findChildViewById(rootView, id);
      if (spotCountValue == null) {
        break missingId;
      }

      id = R.id.stackImageView;
      StackImageView stackImageView = ViewBindings.findChildViewById(rootView, id);
      if (stackImageView == null) {
        break missingId;
      }

      id = R.id.timeZoneShortName;
      TextView timeZoneShortName = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneShortName == null) {
        break missingId;
      }

      id = R.id.timeZoneShortNameLayout;
      RelativeLayout timeZoneShortNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneShortNameLayout == null) {
        break missingId;
      }

      id = R.id.toBringLayout;
      RelativeLayout toBringLayout = ViewBindings.findChildViewById(rootView, id);
      if (toBringLayout == null) {
        break missingId;
      }

      id = R.id.toBringTitle;
      TextView toBringTitle = ViewBindings.findChildViewById(rootView, id);
      if (toBringTitle == null) {
        break missingId;
      }

      id = R.id.toBringValue;
      TextView toBringValue = ViewBindings.findChildViewById(rootView, id);
      if (toBringValue == null) {
        break missingId;
      }

      // Resolved as androidx.appcompat.widget.Toolbar because of the import; a framework Toolbar
      // under this id throws ClassCastException at this assignment.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBookBuddy;
      TextView tvBookBuddy = ViewBindings.findChildViewById(rootView, id);
      if (tvBookBuddy == null) {
        break missingId;
      }

      // The resource id and the local name differ in form, tv_bookingPropertyEdit versus
      // tvBookingPropertyEdit, so a search for one spelling will not find the other.
      id = R.id.tv_bookingPropertyEdit;
      TextView tvBookingPropertyEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingPropertyEdit == null) {
        break missingId;
      }

      id = R.id.tvClassStartTimeTitle;
      TextView tvClassStartTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClassStartTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvClassStartTimeValue;
      TextView tvClassStartTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvClassStartTimeValue == null) {
        break missingId;
      }

      id = R.id.tvInstructorName;
      TextView tvInstructorName = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructorName == null) {
        break missingId;
      }

      id = R.id.tvInstructorViewMore;
      TextView tvInstructorViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructorViewMore == null) {
        break missingId;
      }

      id = R.id.tvSessionDate;
      TextView tvSessionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionDate == null) {
        break missingId;
      }

      id = R.id.tvSessionName;
      TextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      id = R.id.tvSpotCountEdit;
      TextView tvSpotCountEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotCountEdit == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Each of R.id.view, R.id.view1 and R.id.view2 is checked on its own, so one missing stops
      // binding even if the other two exist.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.viewAll;
      TextView viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      // This is the last required lookup; passing its check means every id in this block resolved
      // to a view of the expected type.
      id = R.id.viewBookABuddy;
      View viewBookABuddy = ViewBindings.findChildViewById(rootView, id);
      if (viewBookABuddy == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameter list one for one. The cast of rootView
      // is checked only at runtime, so a root that is not a RelativeLayout fails here, after all
      // lookups.
      return new ActivitySessionDetailBinding((RelativeLayout) rootView, addToCalendarBtn,
          arrowPosition, bookBuddyImage, bookBuddyImageLayout, bookBuddyLayout, bookStatusImage,
          bookStatusMessage, bookingChildLayout, bookingHeaderLayout, bookingPropertyLayout,
          bookingPropertyTitle, btmLayout, btnBook, btnBookMultiple, btnCheckIn, btnLayout,
          checkInLayout, classLevelLayout, classLevelTitle, classLevelValue,
          continuousSessionLayout, continuousSessionList, coverImage, coverImageLayout,
          customHeaderLayout, dateRange, descriptionDetail, descriptionLayout, descriptionTitle,
          grooStartTime, instructorView, itemSuppliedLayout, itemSuppliedTitle, itemSuppliedValue,
          locationAddress, locationHeading, locationImage, locationLayout, locationName, mainLayout,
          multipleUsersLayout, nestedScrollView, noInternetNoDataLayout, priceHeading, priceLayout,
          priceValue, progressBar, readMore, recycleInstructorView, remainingSpot,
          resourceNumberCount, resourceNumberLayout, sessionDateTimeLayout, sessionInfoLayout,
          sessionStatusLayout, spaceLayout, spotCountLayout, spotCountTitle, spotCountValue,
          stackImageView, timeZoneShortName, timeZoneShortNameLayout, toBringLayout, toBringTitle,
          toBringValue, toolbar, tvBookBuddy, tvBookingPropertyEdit, tvClassStartTimeTitle,
          tvClassStartTimeValue, tvInstructorName, tvInstructorViewMore, tvSessionDate,
          tvSessionName, tvSpotCountEdit, tvStartTime, view, view1, view2, viewAll, viewBookABuddy);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name, so the message names the view rather than a raw number. It throws
    // Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException with a descriptive message, and no partially
    // built binding is returned or left behind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
