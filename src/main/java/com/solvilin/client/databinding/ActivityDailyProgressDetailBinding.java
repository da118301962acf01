/*
 * Wraps the activity_daily_progress_detail layout, whose root is a RelativeLayout, in typed
 * fields: a CoordinatorLayout, a ProgressBar, a RecyclerView, a title TextView, a Toolbar, and a
 * nested binding for the included noInternet_noData_layout. Both inflate overloads feed the new
 * root into bind. bind checks each ID in a fixed order and wraps the included layout in its own
 * binding as soon as its root is found. It builds this binding only when every lookup succeeds,
 * and a missing ID ends in a NullPointerException carrying that ID's resource name.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class ActivityDailyProgressDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout cl1;

  /**
   * This field holds a binding built from the included layout's root view, not the view itself.
   */
  @NonNull
  public final NointernetAndNodataLayoutBinding noInternetNoDataLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewNewChallenge;

  @NonNull
  public final TextView toolBarTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private; bind supplies every argument only after checking each lookup for
   * null.
   */
  private ActivityDailyProgressDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout cl1, @NonNull NointernetAndNodataLayoutBinding noInternetNoDataLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewNewChallenge,
      @NonNull TextView toolBarTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.noInternetNoDataLayout = noInternetNoDataLayout;
    this.progressBar = progressBar;
    this.recyclerViewNewChallenge = recyclerViewNewChallenge;
    this.toolBarTitle = toolBarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyProgressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyProgressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root and not parent. Attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_daily_progress_detail, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout; the cast in the return runs only after every lookup has
   * succeeded.
   */
  @NonNull
  public static ActivityDailyProgressDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.cl1;
      CoordinatorLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.noInternet_noData_layout;
      // Fetched as a plain View because only its existence matters here. The nested binding gives
      // typed access to its children.
      View noInternetNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetNoDataLayout == null) {
        break missingId;
      }
      // This runs before progressBar and the later IDs are checked, so a failure inside the nested
      // bind surfaces from that class rather than from the message built below.
      NointernetAndNodataLayoutBinding binding_noInternetNoDataLayout = NointernetAndNodataLayoutBinding.bind(noInternetNoDataLayout);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewNewChallenge;
      RecyclerView recyclerViewNewChallenge = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNewChallenge == null) {
        break missingId;
      }

      // This ID is toolBarTitle and the next one is toolbar. They are separate resources, and both
      // must be present.
      id = R.id.toolBarTitle;
      TextView toolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityDailyProgressDetailBinding((RelativeLayout) rootView, cl1,
          binding_noInternetNoDataLayout, progressBar, recyclerViewNewChallenge, toolBarTitle,
          toolbar);
    }
    // When only progressBar is absent, the message reads "Missing required view with ID:
    // com.solvilin.client:id/progressBar".
    String missingId = rootView.getResources().getResourceName(id);
    // concat puts the resource name directly after the fixed prefix, which is all the message
    // contains.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
