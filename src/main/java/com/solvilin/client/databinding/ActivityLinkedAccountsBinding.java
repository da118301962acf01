/*
 * Gives typed access to the views of the activity_linked_accounts layout. Its included
 * noInternet_noData_layout section is exposed as its own nested binding. Each inflate method
 * inflates the layout and hands the root to bind, which checks eight ids in order. bind wraps the
 * included section as soon as it is found and builds the holder only when every lookup succeeds.
 * The root view must be a RelativeLayout, and the first missing id ends binding with an exception
 * naming it.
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

public final class ActivityLinkedAccountsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout cl1;

  /**
   * Holds a nested binding rather than a raw View, so callers reach the included layout's views
   * through it. The field name differs from the resource id noInternet_noData_layout.
   */
  @NonNull
  public final NointernetAndNodataLayoutBinding noInternetNoDataLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewLinkedAccounts;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvTitleList;

  /**
   * Private; instances come only from bind once all views, including the nested binding, are in
   * place.
   */
  private ActivityLinkedAccountsBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout cl1, @NonNull NointernetAndNodataLayoutBinding noInternetNoDataLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewLinkedAccounts,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull RelativeLayout topLayout, @NonNull TextView tvTitleList) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.noInternetNoDataLayout = noInternetNoDataLayout;
    this.progressBar = progressBar;
    this.recyclerViewLinkedAccounts = recyclerViewLinkedAccounts;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.topLayout = topLayout;
    this.tvTitleList = tvTitleList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkedAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so there are no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkedAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; the view is added below only
    // on request.
    View root = inflater.inflate(R.layout.activity_linked_accounts, parent, false);
    if (attachToParent) {
      // The view is added before bind, so it stays in parent even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkedAccountsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Example: if cl1 is found but noInternet_noData_layout is not, the break leaves id =
    // R.id.noInternet_noData_layout and the nested bind never runs.
    missingId: {
      id = R.id.cl1;
      CoordinatorLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.noInternet_noData_layout;
      // Looked up as a plain View, because the result is handed straight to the included layout's
      // own bind.
      View noInternetNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetNoDataLayout == null) {
        break missingId;
      }
      // Runs immediately after the null check, so any exception from the nested bind leaves this
      // method before progressBar and the later ids are checked.
      NointernetAndNodataLayoutBinding binding_noInternetNoDataLayout = NointernetAndNodataLayoutBinding.bind(noInternetNoDataLayout);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewLinkedAccounts;
      RecyclerView recyclerViewLinkedAccounts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLinkedAccounts == null) {
        break missingId;
      }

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

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvTitleList;
      TextView tvTitleList = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleList == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityLinkedAccountsBinding((RelativeLayout) rootView, cl1,
          binding_noInternetNoDataLayout, progressBar, recyclerViewLinkedAccounts, toolbar,
          toolbarTitle, topLayout, tvTitleList);
    }
    // Only reached by a break; it turns the int id into its "package:id/entry" name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
