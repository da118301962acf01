/*
 * Wraps the activity_evolt_results layout: a LinearLayout root holding a toolbar, a text view, a
 * filter image button, a scroll view and a RecyclerView. Both inflate overloads pass the new root
 * to bind. bind looks up the six required ids in order and either throws a NullPointerException
 * naming the first missing one or builds the binding through the private constructor.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class ActivityEvoltResultsBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so only a layout with that root type can be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutUs;

  @NonNull
  public final ImageButton filterButton;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvEvoltResults;

  @NonNull
  public final Toolbar toolbar;

  private ActivityEvoltResultsBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutUs,
      @NonNull ImageButton filterButton, @NonNull RelativeLayout mainLayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvEvoltResults,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.filterButton = filterButton;
    this.mainLayout = mainLayout;
    this.nestedScrollView = nestedScrollView;
    this.rvEvoltResults = rvEvoltResults;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvoltResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvoltResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root is returned. parent, when given, only
    // supplies LayoutParams, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_evolt_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvoltResultsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in field order, starting with aboutUs. If several are missing, the
      // earliest in this sequence is the one named in the exception.
      id = R.id.aboutUs;
      TextView aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.filterButton;
      ImageButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rvEvoltResults;
      RecyclerView rvEvoltResults = ViewBindings.findChildViewById(rootView, id);
      if (rvEvoltResults == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only when all six lookups found a view, so no field of the new binding is null.
      return new ActivityEvoltResultsBinding((LinearLayout) rootView, aboutUs, filterButton,
          mainLayout, nestedScrollView, rvEvoltResults, toolbar);
    }
    // Turns the id of the failing lookup into its resource name for the exception text.
    // getResourceName throws Resources.NotFoundException for an id these resources do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
