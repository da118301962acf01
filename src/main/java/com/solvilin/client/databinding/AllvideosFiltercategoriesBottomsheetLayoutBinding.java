/*
 * Binds the allvideos_filtercategories_bottomsheet_layout tree to twelve public view fields plus
 * the private LinearLayout root. Both inflate overloads return through bind. bind looks up eleven
 * children by ID in a fixed order and stops at the first null, throwing NullPointerException with
 * that ID's resource name. The root is also exposed as bottomSheet, so anything done to
 * bottomSheet is done to the object getRoot returns.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class AllvideosFiltercategoriesBottomsheetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  /**
   * Holds the root itself, not a searched child, so it is the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final Button btnViewResults;

  @NonNull
  public final FrameLayout flNavigationButtonsBar;

  @NonNull
  public final RelativeLayout listParentLayout;

  @NonNull
  public final RecyclerView rcActionRecyclerView;

  @NonNull
  public final ScrollView scrollBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvTitle;

  /**
   * view and view1 are typed as plain View. Only View methods are reachable on them without a
   * cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  /**
   * Receives the root twice, once as rootView and once as bottomSheet, so both fields point at one
   * LinearLayout.
   */
  private AllvideosFiltercategoriesBottomsheetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull LinearLayout bottomSheet,
      @NonNull Button btnViewResults, @NonNull FrameLayout flNavigationButtonsBar,
      @NonNull RelativeLayout listParentLayout, @NonNull RecyclerView rcActionRecyclerView,
      @NonNull ScrollView scrollBar, @NonNull TextView tvCancel, @NonNull TextView tvClear,
      @NonNull TextView tvTitle, @NonNull View view, @NonNull View view1) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.bottomSheet = bottomSheet;
    this.btnViewResults = btnViewResults;
    this.flNavigationButtonsBar = flNavigationButtonsBar;
    this.listParentLayout = listParentLayout;
    this.rcActionRecyclerView = rcActionRecyclerView;
    this.scrollBar = scrollBar;
    this.tvCancel = tvCancel;
    this.tvClear = tvClear;
    this.tvTitle = tvTitle;
    this.view = view;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllvideosFiltercategoriesBottomsheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout params, with attach forced to false.
   * Attaching happens afterwards through addView, which throws if attachToParent is true and
   * parent is null.
   */
  @NonNull
  public static AllvideosFiltercategoriesBottomsheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.allvideos_filtercategories_bottomsheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllvideosFiltercategoriesBottomsheetLayoutBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below, naming its ID.
    int id;
    missingId: {
      // bottomLayout is checked before the root cast. A missing bottomLayout is therefore reported
      // as a missing view even when the root is not a LinearLayout.
      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Taken from the root, not looked up. A root of another type throws ClassCastException here,
      // after bottomLayout has already been found.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.btnViewResults;
      Button btnViewResults = ViewBindings.findChildViewById(rootView, id);
      if (btnViewResults == null) {
        break missingId;
      }

      // The ID is written in snake case as in the layout, while the field is camelCase. Renaming
      // the ID in the layout changes the R.id name used here.
      id = R.id.fl_navigation_buttons_bar;
      FrameLayout flNavigationButtonsBar = ViewBindings.findChildViewById(rootView, id);
      if (flNavigationButtonsBar == null) {
        break missingId;
      }

      id = R.id.listParentLayout;
      RelativeLayout listParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (listParentLayout == null) {
        break missingId;
      }

      id = R.id.rcActionRecyclerView;
      RecyclerView rcActionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rcActionRecyclerView == null) {
        break missingId;
      }

      // Each later lookup runs only if every earlier one succeeded. For example, if both scrollBar
      // and tvTitle are missing, only scrollBar is named.
      id = R.id.scrollBar;
      ScrollView scrollBar = ViewBindings.findChildViewById(rootView, id);
      if (scrollBar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root is cast again for rootView. bottomSheet already holds the same object, so the two
      // arguments are identical.
      return new AllvideosFiltercategoriesBottomsheetLayoutBinding((LinearLayout) rootView,
          bottomLayout, bottomSheet, btnViewResults, flNavigationButtonsBar, listParentLayout,
          rcActionRecyclerView, scrollBar, tvCancel, tvClear, tvTitle, view, view1);
    }
    // id is the last ID assigned before the break, which is the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
