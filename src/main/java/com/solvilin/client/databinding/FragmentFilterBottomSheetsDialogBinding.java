/*
 * Binds the filter bottom-sheet layout to typed fields: cancel, clear and view-results controls, a
 * RecyclerView list, two plain divider-typed views and their containers. inflate builds
 * R.layout.fragment_filter_bottom_sheets_dialog and passes its root to bind. bind resolves ten ids
 * below the root and treats the root itself as bottomSheet. The first id it cannot find ends
 * binding with an exception that names that id.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class FragmentFilterBottomSheetsDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to bottomSheet, since both come from the same rootView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  /**
   * Never searched for: bind casts the root into this field instead.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final Button btnViewResults;

  /**
   * The field is camel case, but its lookup uses the underscored id fl_navigation_buttons_bar.
   */
  @NonNull
  public final FrameLayout flNavigationButtonsBar;

  @NonNull
  public final RelativeLayout listParentLayout;

  @NonNull
  public final RecyclerView rcActionRecyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain View, as is view1 below, so any widget with these ids is accepted.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  /**
   * Receives only references that bind has already null-checked.
   */
  private FragmentFilterBottomSheetsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull LinearLayout bottomSheet,
      @NonNull Button btnViewResults, @NonNull FrameLayout flNavigationButtonsBar,
      @NonNull RelativeLayout listParentLayout, @NonNull RecyclerView rcActionRecyclerView,
      @NonNull TextView tvCancel, @NonNull TextView tvClear, @NonNull TextView tvTitle,
      @NonNull View view, @NonNull View view1) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.bottomSheet = bottomSheet;
    this.btnViewResults = btnViewResults;
    this.flNavigationButtonsBar = flNavigationButtonsBar;
    this.listParentLayout = listParentLayout;
    this.rcActionRecyclerView = rcActionRecyclerView;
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
  public static FragmentFilterBottomSheetsDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attach; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBottomSheetsDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_filter_bottom_sheets_dialog, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBottomSheetsDialogBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so a break leaves the missing view's id for the
    // message below.
    missingId: {
      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Runs after bottomLayout is found. A layout missing bottomLayout reports that id even if
      // its root is not a LinearLayout; otherwise a non-LinearLayout root throws
      // ClassCastException here.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.btnViewResults;
      Button btnViewResults = ViewBindings.findChildViewById(rootView, id);
      if (btnViewResults == null) {
        break missingId;
      }

      // Renaming this underscored id in the layout without updating this line makes bind fail,
      // with this name in the message.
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

      // Reached only after all ten lookups succeeded.
      return new FragmentFilterBottomSheetsDialogBinding((LinearLayout) rootView, bottomLayout,
          bottomSheet, btnViewResults, flNavigationButtonsBar, listParentLayout,
          rcActionRecyclerView, tvCancel, tvClear, tvTitle, view, view1);
    }
    // Gives a name in the form package:id/entry for the id that broke the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
