/*
 * Wraps the activity_accuro_fit_training_details layout in typed references to its RelativeLayout
 * root, eight child views and one nested binding object for a sub-layout. inflate builds the tree
 * and passes it to bind, or a caller can pass an existing tree to bind directly. bind finds the
 * children in a fixed order, wraps the view found under noInternet_noData_layout with
 * NointernetAndNodataLayoutBinding.bind, and builds the object only when every lookup succeeds. If
 * any id is missing, bind throws a NullPointerException that names it.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class ActivityAccuroFitTrainingDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView accuroFitHistoryNestedScrollView;

  @NonNull
  public final RecyclerView accuroFitHistoryRecyclerView;

  @NonNull
  public final LinearLayout accurofitListLayout;

  @NonNull
  public final SwipeRefreshLayout itemsSwipeToRefresh;

  /**
   * Typed as another binding class, not a View; bind builds it from the view found under the
   * noInternet_noData_layout id, so the field name differs from that id.
   */
  @NonNull
  public final NointernetAndNodataLayoutBinding noInternetNoDataLayout;

  /**
   * One of two separate ProgressBar fields, each found under its own id, so each holds a distinct
   * view object.
   */
  @NonNull
  public final ProgressBar paginationProgressBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView trainingHistoryTextView;

  /**
   * Only bind calls this, after every lookup has been null-checked; it stores the nested binding
   * object, not the raw sub-layout view.
   */
  private ActivityAccuroFitTrainingDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView accuroFitHistoryNestedScrollView,
      @NonNull RecyclerView accuroFitHistoryRecyclerView,
      @NonNull LinearLayout accurofitListLayout,
      @NonNull SwipeRefreshLayout itemsSwipeToRefresh,
      @NonNull NointernetAndNodataLayoutBinding noInternetNoDataLayout,
      @NonNull ProgressBar paginationProgressBar, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar, @NonNull TextView trainingHistoryTextView) {
    this.rootView = rootView;
    this.accuroFitHistoryNestedScrollView = accuroFitHistoryNestedScrollView;
    this.accuroFitHistoryRecyclerView = accuroFitHistoryRecyclerView;
    this.accurofitListLayout = accurofitListLayout;
    this.itemsSwipeToRefresh = itemsSwipeToRefresh;
    this.noInternetNoDataLayout = noInternetNoDataLayout;
    this.paginationProgressBar = paginationProgressBar;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.trainingHistoryTextView = trainingHistoryTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root, which is the view to attach; the child fields and the
    // nested binding's views all lie beneath it.
    return rootView;
  }

  @NonNull
  public static ActivityAccuroFitTrainingDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccuroFitTrainingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; parent is used only for the root's layout params, and any
    // attaching happens below.
    View root = inflater.inflate(R.layout.activity_accuro_fit_training_details, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a RelativeLayout root. The nine lookups run in the order below, and the first one
   * that fails decides which id the exception names.
   */
  @NonNull
  public static ActivityAccuroFitTrainingDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.accuroFitHistoryNestedScrollView;
      NestedScrollView accuroFitHistoryNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (accuroFitHistoryNestedScrollView == null) {
        break missingId;
      }

      id = R.id.accuroFitHistoryRecyclerView;
      RecyclerView accuroFitHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (accuroFitHistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.accurofitListLayout;
      LinearLayout accurofitListLayout = ViewBindings.findChildViewById(rootView, id);
      if (accurofitListLayout == null) {
        break missingId;
      }

      id = R.id.itemsSwipeToRefresh;
      SwipeRefreshLayout itemsSwipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (itemsSwipeToRefresh == null) {
        break missingId;
      }

      id = R.id.noInternet_noData_layout;
      // Looked up as a plain View because the typed wrapper is built from it in the next step; its
      // class is not checked here.
      View noInternetNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetNoDataLayout == null) {
        break missingId;
      }
      // Runs right after its null check and before the remaining lookups, so this nested bind acts
      // on the subtree even if a later lookup then fails and bind throws.
      NointernetAndNodataLayoutBinding binding_noInternetNoDataLayout = NointernetAndNodataLayoutBinding.bind(noInternetNoDataLayout);

      id = R.id.paginationProgressBar;
      ProgressBar paginationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (paginationProgressBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trainingHistoryTextView;
      TextView trainingHistoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (trainingHistoryTextView == null) {
        break missingId;
      }

      // Passes the wrapper built above instead of the found View, and casts the root, which throws
      // ClassCastException if the root is not a RelativeLayout.
      return new ActivityAccuroFitTrainingDetailsBinding((RelativeLayout) rootView,
          accuroFitHistoryNestedScrollView, accuroFitHistoryRecyclerView, accurofitListLayout,
          itemsSwipeToRefresh, binding_noInternetNoDataLayout, paginationProgressBar, progressBar,
          toolbar, trainingHistoryTextView);
    }
    // id holds whichever lookup broke out, including the sub-layout's id when that view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
