/*
 * Binds the three views of the performance_matrix_tabs_row layout. The inflate overloads build the
 * tree and hand its root to bind, which looks up btnTabsTitle, tabsBtnLayout and viewTabs in that
 * order and fails on the first one absent. Instances come only from bind, so every public field is
 * non-null once it returns.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class PerformanceMatrixTabsRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnTabsTitle;

  @NonNull
  public final RelativeLayout tabsBtnLayout;

  @NonNull
  public final View viewTabs;

  private PerformanceMatrixTabsRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnTabsTitle, @NonNull RelativeLayout tabsBtnLayout,
      @NonNull View viewTabs) {
    this.rootView = rootView;
    this.btnTabsTitle = btnTabsTitle;
    this.tabsBtnLayout = tabsBtnLayout;
    this.viewTabs = viewTabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerformanceMatrixTabsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerformanceMatrixTabsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, so it returns the layout's own root
    // and not the parent. A true attachToParent with a null parent throws when addView runs.
    View root = inflater.inflate(R.layout.performance_matrix_tabs_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerformanceMatrixTabsRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Each lookup sets id first, so after a break the variable names exactly the view that was
      // not found.
      id = R.id.btnTabsTitle;
      TextView btnTabsTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnTabsTitle == null) {
        break missingId;
      }

      id = R.id.tabsBtnLayout;
      RelativeLayout tabsBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsBtnLayout == null) {
        break missingId;
      }

      id = R.id.viewTabs;
      View viewTabs = ViewBindings.findChildViewById(rootView, id);
      if (viewTabs == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all three lookups passed, so a missing
      // child is reported before a wrong root type would raise ClassCastException.
      return new PerformanceMatrixTabsRowBinding((RelativeLayout) rootView, btnTabsTitle,
          tabsBtnLayout, viewTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
