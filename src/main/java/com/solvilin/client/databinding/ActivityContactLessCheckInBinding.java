/*
 * Wraps the activity_contact_less_check_in layout, whose root must be a RelativeLayout, in typed
 * non-null fields for its child views and a nested binding for the included
 * noInternet_noData_layout. Both inflate overloads create the view tree and pass its root to bind.
 * bind looks up each required ID in a fixed order and calls the private constructor only when
 * every lookup succeeds. The first absent ID ends in a NullPointerException that names that
 * resource, so no partly filled binding is ever returned.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import com.solvilin.client.R;

public final class ActivityContactLessCheckInBinding implements ViewBinding {
  /**
   * This is the same object that bind received, cast to RelativeLayout. It is kept private and
   * exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCheckIn;

  @NonNull
  public final RelativeLayout btnCheckInLayout;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * This field holds a binding built from the included layout's root view, not the view itself.
   */
  @NonNull
  public final NointernetAndNodataLayoutBinding noInternetNoDataLayout;

  @NonNull
  public final RelativeLayout profileLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewContactlessCheckin;

  @NonNull
  public final RecyclerView recyclerViewContactlessCheckinPolicies;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final View view;

  /**
   * The constructor is private, so instances come only from bind after every lookup has passed its
   * null check. Each final field is therefore non-null for the life of the binding.
   */
  private ActivityContactLessCheckInBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCheckIn, @NonNull RelativeLayout btnCheckInLayout,
      @NonNull RelativeLayout mainLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull NointernetAndNodataLayoutBinding noInternetNoDataLayout,
      @NonNull RelativeLayout profileLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewContactlessCheckin,
      @NonNull RecyclerView recyclerViewContactlessCheckinPolicies, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull View view) {
    this.rootView = rootView;
    this.btnCheckIn = btnCheckIn;
    this.btnCheckInLayout = btnCheckInLayout;
    this.mainLayout = mainLayout;
    this.nestedScrollView = nestedScrollView;
    this.noInternetNoDataLayout = noInternetNoDataLayout;
    this.profileLayout = profileLayout;
    this.progressBar = progressBar;
    this.recyclerViewContactlessCheckin = recyclerViewContactlessCheckin;
    this.recyclerViewContactlessCheckinPolicies = recyclerViewContactlessCheckinPolicies;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactLessCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactLessCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so inflate returns the
    // layout's own root rather than parent. A non-null parent still supplies layout params for the
    // root, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_contact_less_check_in, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so the binding wraps the same root whether or not it
    // was added to parent.
    return bind(root);
  }

  /**
   * rootView must already hold this layout's views. If every lookup succeeds but the root is not a
   * RelativeLayout, the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ActivityContactLessCheckInBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.btnCheckIn;
      // findChildViewById returns null instead of throwing when no view carries the ID, which is
      // why each result is null-checked before moving on.
      Button btnCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckIn == null) {
        break missingId;
      }

      // Worked case: if btnCheckIn is found but btnCheckInLayout is not, id equals
      // R.id.btnCheckInLayout at the break, and none of the later IDs are looked up.
      id = R.id.btnCheckInLayout;
      RelativeLayout btnCheckInLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckInLayout == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.noInternet_noData_layout;
      // Fetched as a plain View because only its presence is checked here. The nested binding
      // gives typed access to its contents.
      View noInternetNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetNoDataLayout == null) {
        break missingId;
      }
      // This runs before profileLayout and the later IDs are checked. Anything the nested bind
      // throws escapes directly instead of producing the message below.
      NointernetAndNodataLayoutBinding binding_noInternetNoDataLayout = NointernetAndNodataLayoutBinding.bind(noInternetNoDataLayout);

      id = R.id.profileLayout;
      RelativeLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewContactlessCheckin;
      RecyclerView recyclerViewContactlessCheckin = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContactlessCheckin == null) {
        break missingId;
      }

      id = R.id.recyclerViewContactlessCheckinPolicies;
      RecyclerView recyclerViewContactlessCheckinPolicies = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContactlessCheckinPolicies == null) {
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

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The stored field is the nested binding, not
      // the raw included view.
      return new ActivityContactLessCheckInBinding((RelativeLayout) rootView, btnCheckIn,
          btnCheckInLayout, mainLayout, nestedScrollView, binding_noInternetNoDataLayout,
          profileLayout, progressBar, recyclerViewContactlessCheckin,
          recyclerViewContactlessCheckinPolicies, toolbar, toolbarTitle, view);
    }
    // getResourceName gives "package:type/entry" text, e.g. "com.solvilin.client:id/btnCheckIn".
    // If both btnCheckIn and view are missing, only btnCheckIn is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // concat places the resource name right after the fixed prefix, so the message names the
    // missing ID but not which binding was being built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
