/*
 * Gives typed access to the visit-history screen's toolbar, title text, list, empty-state text and
 * progress bar. The inflate overloads turn R.layout.activity_visit_history into a view tree and
 * delegate to bind. bind finds the five children in turn and throws on the first one absent. The
 * resulting holder keeps the RelativeLayout root for getRoot and exposes the children as final
 * fields.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvilin.client.R;

public final class ActivityVisitHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Only the view is held; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView visitHistoryRecyclerView;

  @NonNull
  public final TextView noDataTextView;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityVisitHistoryBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull RecyclerView visitHistoryRecyclerView, @NonNull TextView noDataTextView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.visitHistoryRecyclerView = visitHistoryRecyclerView;
    this.noDataTextView = noDataTextView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only shapes layout params during inflation. The root is not attached
    // until the addView call.
    View root = inflater.inflate(R.layout.activity_visit_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run toolbar, toolbarTitle, visitHistoryRecyclerView, noDataTextView, progressBar. If
    // both the list and the empty-state text are missing, the list's ID is the one reported.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.visitHistoryRecyclerView;
      RecyclerView visitHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (visitHistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.noDataTextView;
      TextView noDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (noDataTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a RelativeLayout.
      return new ActivityVisitHistoryBinding((RelativeLayout) rootView, toolbar, toolbarTitle, visitHistoryRecyclerView, noDataTextView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the failure is a missing child, so
    // callers catching by type must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
