/*
 * Holds typed references to the views of the fragment_mybookings layout, including a nested
 * binding for an included no-internet/no-data section. inflate builds the tree from the layout and
 * hands it to bind. bind finds each required child id under the root in a fixed order, wraps the
 * included section in its own binding, and only then calls the private constructor. A missing id
 * stops the lookups and raises a NullPointerException naming that view, so a returned instance
 * always has every field set.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

/**
 * The class and fields are final, so the references are fixed once bind returns, and all of them
 * point into the one view tree passed to it.
 */
public final class FragmentMybookingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout allBookingLayout;

  @NonNull
  public final TextView allBookingTextView;

  @NonNull
  public final LinearLayout bookedABuddyLayout;

  @NonNull
  public final TextView bookedABuddyTextView;

  @NonNull
  public final LinearLayout bookingHistoryLayout;

  @NonNull
  public final CoordinatorLayout cl1;

  @NonNull
  public final SwipeRefreshLayout itemsSwipeToRefresh;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView myBookings;

  @NonNull
  public final LinearLayout myBookingsLayout;

  @NonNull
  public final TextView myBookingsTextView;

  /**
   * Not a View but the binding of the included layout. Views inside that section are reached
   * through this object's own fields rather than through this class.
   */
  @NonNull
  public final NointernetAndNodataLayoutBinding noInternetNoDataLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewMyBookings;

  @NonNull
  public final LinearLayout tabsInnerLayout;

  @NonNull
  public final LinearLayout tabsLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances exist only after bind has found every view and built the nested binding.
   */
  private FragmentMybookingsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout allBookingLayout, @NonNull TextView allBookingTextView,
      @NonNull LinearLayout bookedABuddyLayout, @NonNull TextView bookedABuddyTextView,
      @NonNull LinearLayout bookingHistoryLayout, @NonNull CoordinatorLayout cl1,
      @NonNull SwipeRefreshLayout itemsSwipeToRefresh, @NonNull RelativeLayout mainLayout,
      @NonNull TextView myBookings, @NonNull LinearLayout myBookingsLayout,
      @NonNull TextView myBookingsTextView,
      @NonNull NointernetAndNodataLayoutBinding noInternetNoDataLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewMyBookings,
      @NonNull LinearLayout tabsInnerLayout, @NonNull LinearLayout tabsLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.allBookingLayout = allBookingLayout;
    this.allBookingTextView = allBookingTextView;
    this.bookedABuddyLayout = bookedABuddyLayout;
    this.bookedABuddyTextView = bookedABuddyTextView;
    this.bookingHistoryLayout = bookingHistoryLayout;
    this.cl1 = cl1;
    this.itemsSwipeToRefresh = itemsSwipeToRefresh;
    this.mainLayout = mainLayout;
    this.myBookings = myBookings;
    this.myBookingsLayout = myBookingsLayout;
    this.myBookingsTextView = myBookingsTextView;
    this.noInternetNoDataLayout = noInternetNoDataLayout;
    this.progressBar = progressBar;
    this.recyclerViewMyBookings = recyclerViewMyBookings;
    this.tabsInnerLayout = tabsInnerLayout;
    this.tabsLayout = tabsLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout attributes that depend on a container are not applied.
   */
  @NonNull
  public static FragmentMybookingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attach false, so the returned view is the layout's own root rather than
   * the parent. When attachToParent is true the root is added here, which requires parent to be
   * non-null.
   */
  @NonNull
  public static FragmentMybookingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mybookings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMybookingsBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing breaks out with its id.
    int id;
    // id is updated before each lookup and left unchanged on break. After the block it therefore
    // names the first view, in the listed order, that was not found.
    missingId: {
      id = R.id.allBookingLayout;
      LinearLayout allBookingLayout = ViewBindings.findChildViewById(rootView, id);
      if (allBookingLayout == null) {
        break missingId;
      }

      id = R.id.allBookingTextView;
      TextView allBookingTextView = ViewBindings.findChildViewById(rootView, id);
      if (allBookingTextView == null) {
        break missingId;
      }

      id = R.id.bookedABuddyLayout;
      LinearLayout bookedABuddyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookedABuddyLayout == null) {
        break missingId;
      }

      id = R.id.bookedABuddyTextView;
      TextView bookedABuddyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookedABuddyTextView == null) {
        break missingId;
      }

      id = R.id.bookingHistoryLayout;
      LinearLayout bookingHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingHistoryLayout == null) {
        break missingId;
      }

      id = R.id.cl1;
      CoordinatorLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.itemsSwipeToRefresh;
      SwipeRefreshLayout itemsSwipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (itemsSwipeToRefresh == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.myBookings;
      TextView myBookings = ViewBindings.findChildViewById(rootView, id);
      if (myBookings == null) {
        break missingId;
      }

      id = R.id.myBookingsLayout;
      LinearLayout myBookingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (myBookingsLayout == null) {
        break missingId;
      }

      id = R.id.myBookingsTextView;
      TextView myBookingsTextView = ViewBindings.findChildViewById(rootView, id);
      if (myBookingsTextView == null) {
        break missingId;
      }

      // The included section is looked up as a plain View by its include id, whose underscored
      // name differs from the field it fills. A view of any type with this id is accepted here.
      id = R.id.noInternet_noData_layout;
      View noInternetNoData = ViewBindings.findChildViewById(rootView, id);
      if (noInternetNoData == null) {
        break missingId;
      }
      // The found view is passed to the nested binding's own bind. Anything that call throws
      // propagates out of this method unchanged, since nothing here catches it. No break follows
      // this call.
      NointernetAndNodataLayoutBinding noInternetNoDataLayout = NointernetAndNodataLayoutBinding.bind(noInternetNoData);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewMyBookings;
      RecyclerView recyclerViewMyBookings = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMyBookings == null) {
        break missingId;
      }

      id = R.id.tabsInnerLayout;
      LinearLayout tabsInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsInnerLayout == null) {
        break missingId;
      }

      id = R.id.tabsLayout;
      LinearLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      // R.id.toolbar is the same constant the more-screen binding uses. The lookup is scoped to
      // rootView, so only the toolbar inside this tree is found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException if the layout's root is
      // another type. That cast runs only after all lookups have passed.
      return new FragmentMybookingsBinding((RelativeLayout) rootView, allBookingLayout,
          allBookingTextView, bookedABuddyLayout, bookedABuddyTextView, bookingHistoryLayout, cl1,
          itemsSwipeToRefresh, mainLayout, myBookings, myBookingsLayout, myBookingsTextView,
          noInternetNoDataLayout, progressBar, recyclerViewMyBookings, tabsInnerLayout, tabsLayout,
          toolbar);
    }
    // Reached only through a break. The id is turned into its resource name so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
