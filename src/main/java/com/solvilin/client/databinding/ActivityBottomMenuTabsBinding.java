/*
 * Binds the activity_bottom_menu_tabs layout, a RelativeLayout root with a FrameLayout and a
 * BottomNavigationView. inflate builds the tree and delegates to bind. bind looks up both children
 * by id and returns a binding only when both exist; otherwise it throws, naming the first one
 * missing.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvilin.client.R;

public final class ActivityBottomMenuTabsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The FrameLayout under the container id. It is bound as found, and this class adds nothing to
   * it.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  private ActivityBottomMenuTabsBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout container, @NonNull BottomNavigationView bottomNavigation) {
    this.rootView = rootView;
    this.container = container;
    this.bottomNavigation = bottomNavigation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBottomMenuTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBottomMenuTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout params. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_bottom_menu_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBottomMenuTabsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it identifies which of the two views was absent,
    // checking container first.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      return new ActivityBottomMenuTabsBinding((RelativeLayout) rootView, container, bottomNavigation);
    }
    // Reached only through a break, when container or bottomNavigation is missing. The name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
