/*
 * Gives typed access to the views of the block menu tabs layout: a bottom navigation bar, a filter
 * button, a container frame and a plain view. The inflate overloads build the layout and hand its
 * root to bind, which looks up four children by id in a fixed order and stops at the first one
 * absent. The binding then keeps the root and those children for the life of the inflated tree.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solvilin.client.R;

public final class ActivityBlockMenuTabsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so any widget carrying this id in the layout is accepted.
   */
  @NonNull
  public final View blockBottomTabView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final Button btnFilter;

  @NonNull
  public final FrameLayout container;

  private ActivityBlockMenuTabsBinding(@NonNull RelativeLayout rootView,
      @NonNull View blockBottomTabView, @NonNull BottomNavigationView bottomNavigation,
      @NonNull Button btnFilter, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.blockBottomTabView = blockBottomTabView;
    this.bottomNavigation = bottomNavigation;
    this.btnFilter = btnFilter;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockMenuTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockMenuTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root instead of parent; parent only shapes
    // layout params, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_block_menu_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockMenuTabsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this order, so if both btnFilter and container are absent, the reported
      // name is that of btnFilter.
      id = R.id.blockBottomTabView;
      View blockBottomTabView = ViewBindings.findChildViewById(rootView, id);
      if (blockBottomTabView == null) {
        break missingId;
      }

      // The resource id is bottom_navigation while the field is camel case; a change to the layout
      // id must be mirrored here.
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      Button btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a RelativeLayout throws
      // ClassCastException.
      return new ActivityBlockMenuTabsBinding((RelativeLayout) rootView, blockBottomTabView,
          bottomNavigation, btnFilter, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
