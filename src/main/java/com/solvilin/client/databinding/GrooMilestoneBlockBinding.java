/*
 * Binds the groo_milestone_block layout to typed view references. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up each required child by ID and stores the
 * results in final fields of a new instance. A caller may skip inflate and hand bind a root it
 * already inflated; both routes run the same lookups. The references never change after
 * construction, and getRoot returns the top LinearLayout.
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

public final class GrooMilestoneBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout categoriesHeaderLayout;

  /**
   * This is the root view itself, not a child found by lookup, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout mainMilestoneBlock;

  @NonNull
  public final TextView milestoneSeeMore;

  @NonNull
  public final TextView newsFeedSeeMore;

  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final LinearLayout recyclerViewLayout;

  @NonNull
  public final RecyclerView rvMilestoneList;

  private GrooMilestoneBlockBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout categoriesHeaderLayout, @NonNull LinearLayout mainMilestoneBlock,
      @NonNull TextView milestoneSeeMore, @NonNull TextView newsFeedSeeMore,
      @NonNull LinearLayout progressBar, @NonNull LinearLayout recyclerViewLayout,
      @NonNull RecyclerView rvMilestoneList) {
    this.rootView = rootView;
    this.categoriesHeaderLayout = categoriesHeaderLayout;
    this.mainMilestoneBlock = mainMilestoneBlock;
    this.milestoneSeeMore = milestoneSeeMore;
    this.newsFeedSeeMore = newsFeedSeeMore;
    this.progressBar = progressBar;
    this.recyclerViewLayout = recyclerViewLayout;
    this.rvMilestoneList = rvMilestoneList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout parameters from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static GrooMilestoneBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached, with parent used only to build layout parameters. It
   * is added to parent afterwards only when attachToParent is true. Passing true together with a
   * null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static GrooMilestoneBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.groo_milestone_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrooMilestoneBlockBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after a break, it still holds the ID
    // whose lookup just failed.
    int id;
    missingId: {
      id = R.id.categoriesHeaderLayout;
      RelativeLayout categoriesHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoriesHeaderLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a LinearLayout throws
      // ClassCastException here, but only after the header lookup above has succeeded.
      LinearLayout mainMilestoneBlock = (LinearLayout) rootView;

      id = R.id.milestoneSeeMore;
      TextView milestoneSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (milestoneSeeMore == null) {
        break missingId;
      }

      id = R.id.newsFeedSeeMore;
      TextView newsFeedSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (newsFeedSeeMore == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewLayout;
      LinearLayout recyclerViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLayout == null) {
        break missingId;
      }

      id = R.id.rvMilestoneList;
      RecyclerView rvMilestoneList = ViewBindings.findChildViewById(rootView, id);
      if (rvMilestoneList == null) {
        break missingId;
      }

      return new GrooMilestoneBlockBinding((LinearLayout) rootView, categoriesHeaderLayout,
          mainMilestoneBlock, milestoneSeeMore, newsFeedSeeMore, progressBar, recyclerViewLayout,
          rvMilestoneList);
    }
    // This is reached only through a break. The failed ID is turned into its resource name, such
    // as com.solvilin.client:id/milestoneSeeMore, and put in the exception message. Because
    // lookups run in the order written, only the first missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
