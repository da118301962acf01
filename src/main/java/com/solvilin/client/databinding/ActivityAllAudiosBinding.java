/*
 * Gathers the views of the activity_all_audios layout into typed fields, including a nested
 * binding for an included no-internet/no-data block. inflate builds the view tree and passes its
 * root to bind. bind finds each child by id in a fixed order, throws a NullPointerException naming
 * the first id it cannot find, and otherwise calls the private constructor with everything it
 * found.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

/**
 * This is view binding for activity_all_audios layout
 */
public final class ActivityAllAudiosBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the inflated root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout allAudiosLayout;

  /**
   * A separate RelativeLayout found by its own id below the root, not the root itself that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Holds a binding object rather than a view: bind wraps the found child with
   * NointernetAndNodataLayoutBinding.bind, and callers reach the included block's views through
   * this object.
   */
  @NonNull
  public final NointernetAndNodataLayoutBinding noInternetNoDataLayout;

  @NonNull
  public final RecyclerView periodsRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvAllAudiosList;

  @NonNull
  public final LinearLayout tabsLayout;

  @NonNull
  public final TextView toolBarTitle;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAllAudiosBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout allAudiosLayout, @NonNull RelativeLayout mainLayout,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull NointernetAndNodataLayoutBinding noInternetNoDataLayout,
      @NonNull RecyclerView periodsRecyclerView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvAllAudiosList, @NonNull LinearLayout tabsLayout,
      @NonNull TextView toolBarTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.allAudiosLayout = allAudiosLayout;
    this.mainLayout = mainLayout;
    this.nestedScrollView = nestedScrollView;
    this.noInternetNoDataLayout = noInternetNoDataLayout;
    this.periodsRecyclerView = periodsRecyclerView;
    this.progressBar = progressBar;
    this.rvAllAudiosList = rvAllAudiosList;
    this.tabsLayout = tabsLayout;
    this.toolBarTitle = toolBarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllAudiosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllAudiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done below, so bind gets the
    // layout's root, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_all_audios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllAudiosBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // The block returns from inside when every lookup succeeds. Code after it runs only after a
    // break, with id still set to the id that was not found.
    missingId: {
      id = R.id.allAudiosLayout;
      LinearLayout allAudiosLayout = ViewBindings.findChildViewById(rootView, id);
      if (allAudiosLayout == null) {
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

      id = R.id.noInternet_noData_layout;
      // Looked up as a plain View, because only the container is needed here before it is handed
      // to the nested binding.
      View noInternetNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetNoDataLayout == null) {
        break missingId;
      }
      // Runs right after the container is confirmed non-null, so the nested bind call never
      // receives null from this code.
      NointernetAndNodataLayoutBinding binding_noInternetNoDataLayout = NointernetAndNodataLayoutBinding.bind(noInternetNoDataLayout);

      id = R.id.periodsRecyclerView;
      RecyclerView periodsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (periodsRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvAllAudiosList;
      RecyclerView rvAllAudiosList = ViewBindings.findChildViewById(rootView, id);
      if (rvAllAudiosList == null) {
        break missingId;
      }

      id = R.id.tabsLayout;
      LinearLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      // toBarTitle and toolbar use two distinct ids and are checked in that order. If both are
      // missing, the message names toolBarTitle.
      id = R.id.toolBarTitle;
      TextView toolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Passes the nested binding object, not the raw container view, into the constructor's
      // noInternetNoDataLayout slot. The root must be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new ActivityAllAudiosBinding((RelativeLayout) rootView, allAudiosLayout, mainLayout,
          nestedScrollView, binding_noInternetNoDataLayout, periodsRecyclerView, progressBar,
          rvAllAudiosList, tabsLayout, toolBarTitle, toolbar);
    }
    // Produces the package:type/entry name of the missing id, for example one ending in
    // id/rvAllAudiosList when that list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
