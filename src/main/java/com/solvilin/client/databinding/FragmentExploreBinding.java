/*
 * Binds the explore screen layout to typed fields: a toolbar, location controls, a tab strip with
 * a ViewPager2, and an empty-state block. inflate builds the tree from R.layout.fragment_explore
 * and passes its root to bind. bind looks up each of twelve ids below the root and throws at the
 * first one missing. No field aliases the root; it is reachable only through getRoot.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.solvilin.client.R;

public final class FragmentExploreBinding implements ViewBinding {
  /**
   * The inflated root, cast to RelativeLayout in bind's return statement; a layout with another
   * root type therefore fails with ClassCastException only after all child lookups have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView change;

  @NonNull
  public final TabLayout exploreTabLayout;

  @NonNull
  public final ImageButton filterButton;

  @NonNull
  public final ImageView imageViewNoData;

  @NonNull
  public final ImageButton locationImage;

  @NonNull
  public final RelativeLayout locationLayout;

  @NonNull
  public final TextView noDataTextView;

  @NonNull
  public final LinearLayout recordNotFoundLayout;

  @NonNull
  public final TextView siteName;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup and no type mismatch can
   * occur for it.
   */
  @NonNull
  public final View view1;

  /**
   * Held here only as a reference; this class does not connect it to exploreTabLayout.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Takes views already found and null-checked by bind; it stores them and does nothing else.
   */
  private FragmentExploreBinding(@NonNull RelativeLayout rootView, @NonNull TextView change,
      @NonNull TabLayout exploreTabLayout, @NonNull ImageButton filterButton,
      @NonNull ImageView imageViewNoData, @NonNull ImageButton locationImage,
      @NonNull RelativeLayout locationLayout, @NonNull TextView noDataTextView,
      @NonNull LinearLayout recordNotFoundLayout, @NonNull TextView siteName,
      @NonNull Toolbar toolbar, @NonNull View view1, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.change = change;
    this.exploreTabLayout = exploreTabLayout;
    this.filterButton = filterButton;
    this.imageViewNoData = imageViewNoData;
    this.locationImage = locationImage;
    this.locationLayout = locationLayout;
    this.noDataTextView = noDataTextView;
    this.recordNotFoundLayout = recordNotFoundLayout;
    this.siteName = siteName;
    this.toolbar = toolbar;
    this.view1 = view1;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's root, which bind needs;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException, so that
    // combination needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // id always holds the id of the step being checked, so a break leaves the failing id for the
    // message below; checks run in field order.
    missingId: {
      id = R.id.change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.exploreTabLayout;
      TabLayout exploreTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (exploreTabLayout == null) {
        break missingId;
      }

      id = R.id.filterButton;
      ImageButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.imageViewNoData;
      ImageView imageViewNoData = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNoData == null) {
        break missingId;
      }

      id = R.id.locationImage;
      ImageButton locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      id = R.id.locationLayout;
      RelativeLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.noDataTextView;
      TextView noDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (noDataTextView == null) {
        break missingId;
      }

      id = R.id.recordNotFoundLayout;
      LinearLayout recordNotFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordNotFoundLayout == null) {
        break missingId;
      }

      id = R.id.siteName;
      TextView siteName = ViewBindings.findChildViewById(rootView, id);
      if (siteName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the AppCompat Toolbar; a platform android.widget.Toolbar with this id is a
      // different class and would throw ClassCastException on assignment.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when none of the twelve lookups returned null.
      return new FragmentExploreBinding((RelativeLayout) rootView, change, exploreTabLayout,
          filterButton, imageViewNoData, locationImage, locationLayout, noDataTextView,
          recordNotFoundLayout, siteName, toolbar, view1, viewPager2);
    }
    // Resource name such as package:id/viewPager2, built from the id the block broke out with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
