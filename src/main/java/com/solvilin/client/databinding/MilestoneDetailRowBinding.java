/*
 * Wraps one inflated milestone_detail_row layout, exposing its root LinearLayout and eight child
 * views as final fields so callers can use them without repeated lookups. Both inflate overloads
 * pass the new view tree to bind. bind finds every child by ID and only then calls the private
 * constructor, so a returned binding never holds a null field. A layout missing any of the eight
 * views makes bind throw rather than return a partial binding.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class MilestoneDetailRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout achievementHeaderLayout;

  @NonNull
  public final TextView headerSeeMore;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView mainRowTitle;

  @NonNull
  public final RecyclerView milestoneRowList;

  @NonNull
  public final View milestoneRowView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final View separatorRowView;

  /**
   * Private, so an instance comes only from bind after all eight views have been found.
   */
  private MilestoneDetailRowBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout achievementHeaderLayout, @NonNull TextView headerSeeMore,
      @NonNull TextView headerTitle, @NonNull TextView mainRowTitle,
      @NonNull RecyclerView milestoneRowList, @NonNull View milestoneRowView,
      @NonNull NestedScrollView nestedScrollView, @NonNull View separatorRowView) {
    this.rootView = rootView;
    this.achievementHeaderLayout = achievementHeaderLayout;
    this.headerSeeMore = headerSeeMore;
    this.headerTitle = headerTitle;
    this.mainRowTitle = mainRowTitle;
    this.milestoneRowList = milestoneRowList;
    this.milestoneRowView = milestoneRowView;
    this.nestedScrollView = nestedScrollView;
    this.separatorRowView = separatorRowView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MilestoneDetailRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout parameters for the root, so the caller must
    // supply them when adding the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MilestoneDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout parameters from parent
    // while leaving attachment to the explicit addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.milestone_detail_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MilestoneDetailRowBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its ID can be reported.
    int id;
    // Each lookup sets id before searching, so after a null result id still names that view: if
    // headerTitle is absent, the break leaves id equal to R.id.headerTitle and the later views are
    // never searched, even if they are also absent.
    missingId: {
      id = R.id.achievementHeaderLayout;
      RelativeLayout achievementHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (achievementHeaderLayout == null) {
        break missingId;
      }

      id = R.id.headerSeeMore;
      TextView headerSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (headerSeeMore == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.mainRowTitle;
      TextView mainRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainRowTitle == null) {
        break missingId;
      }

      id = R.id.milestoneRowList;
      RecyclerView milestoneRowList = ViewBindings.findChildViewById(rootView, id);
      if (milestoneRowList == null) {
        break missingId;
      }

      id = R.id.milestoneRowView;
      View milestoneRowView = ViewBindings.findChildViewById(rootView, id);
      if (milestoneRowView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.separatorRowView;
      View separatorRowView = ViewBindings.findChildViewById(rootView, id);
      if (separatorRowView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a LinearLayout, even if
      // every child was found.
      return new MilestoneDetailRowBinding((LinearLayout) rootView, achievementHeaderLayout,
          headerSeeMore, headerTitle, mainRowTitle, milestoneRowList, milestoneRowView,
          nestedScrollView, separatorRowView);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name, so the
    // message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
