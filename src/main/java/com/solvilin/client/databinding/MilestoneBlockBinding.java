/*
 * Binds a milestone section layout: a header layout, a see-more text view and a RecyclerView for
 * the list, under a LinearLayout root. Both inflate methods pass the new root to bind. bind checks
 * the three views in order and builds the binding only if all are present. Otherwise it throws a
 * NullPointerException with the name of the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class MilestoneBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout categoriesHeaderLayout;

  @NonNull
  public final TextView newsFeedSeeMore;

  /**
   * Only the view is bound here. Any adapter or layout manager must be set by whoever uses this
   * binding.
   */
  @NonNull
  public final RecyclerView rvMilestoneList;

  private MilestoneBlockBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout categoriesHeaderLayout, @NonNull TextView newsFeedSeeMore,
      @NonNull RecyclerView rvMilestoneList) {
    this.rootView = rootView;
    this.categoriesHeaderLayout = categoriesHeaderLayout;
    this.newsFeedSeeMore = newsFeedSeeMore;
    this.rvMilestoneList = rvMilestoneList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MilestoneBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the longer form with a null parent and attach set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MilestoneBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the view is attached only by the
    // branch below. That branch requires parent to be non-null.
    View root = inflater.inflate(R.layout.milestone_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MilestoneBlockBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before each lookup, the break leaves the id of the failing view. If
    // only rvMilestoneList is missing, the first two checks pass and id ends as
    // R.id.rvMilestoneList.
    missingId: {
      id = R.id.categoriesHeaderLayout;
      RelativeLayout categoriesHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoriesHeaderLayout == null) {
        break missingId;
      }

      id = R.id.newsFeedSeeMore;
      TextView newsFeedSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (newsFeedSeeMore == null) {
        break missingId;
      }

      id = R.id.rvMilestoneList;
      RecyclerView rvMilestoneList = ViewBindings.findChildViewById(rootView, id);
      if (rvMilestoneList == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new MilestoneBlockBinding((LinearLayout) rootView, categoriesHeaderLayout,
          newsFeedSeeMore, rvMilestoneList);
    }
    // The message uses the resource name of the id left by the break, not its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
