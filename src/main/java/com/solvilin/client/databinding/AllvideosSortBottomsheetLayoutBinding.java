/*
 * Binds the allvideos_sort_bottomsheet_layout tree. inflate creates it and passes it to bind. bind
 * treats the LinearLayout root as bottomSheet, then looks up the navigation bar frame, the
 * recycler view and the cancel and done text views in order. The first lookup that returns null
 * stops the search, and the exception names that view's resource.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class AllvideosSortBottomsheetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView. bind fills it by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final FrameLayout flNavigationButtonsBar;

  @NonNull
  public final RecyclerView rcActionRecyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  /**
   * Private; bind passes the root as both rootView and bottomSheet.
   */
  private AllvideosSortBottomsheetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull FrameLayout flNavigationButtonsBar,
      @NonNull RecyclerView rcActionRecyclerView, @NonNull TextView tvCancel,
      @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.flNavigationButtonsBar = flNavigationButtonsBar;
    this.rcActionRecyclerView = rcActionRecyclerView;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllvideosSortBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done with addView after inflation, not by the inflater. A true attachToParent
   * therefore needs a non-null parent, or addView throws.
   */
  @NonNull
  public static AllvideosSortBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.allvideos_sort_bottomsheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllvideosSortBottomsheetLayoutBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below, naming its ID.
    int id;
    missingId: {
      // The root cast comes first, so a root that is not a LinearLayout throws ClassCastException
      // before any child is searched.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.fl_navigation_buttons_bar;
      FrameLayout flNavigationButtonsBar = ViewBindings.findChildViewById(rootView, id);
      if (flNavigationButtonsBar == null) {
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

      // The layout ID tv_done differs in style from the field name tvDone. The lookup must use the
      // ID as it is declared in the layout.
      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      return new AllvideosSortBottomsheetLayoutBinding((LinearLayout) rootView, bottomSheet,
          flNavigationButtonsBar, rcActionRecyclerView, tvCancel, tvDone);
    }
    // Only reached by a break. id holds the ID whose lookup just returned null, so the message
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
