/*
 * Gives typed access to the statistics screen: a toolbar with title and share icon, a progress bar
 * and a main layout. It also holds labels for header, session time, member-since, visitor and
 * instructor counts with their containers, up and down arrow images, a history section with its
 * list, and an included no-internet/no-data section. Callers get an instance from inflate, which
 * builds R.layout.activity_stats and passes it to bind, or call bind on an existing tree. bind
 * looks up seventeen ids in a fixed order, wraps the included section in its own binding, and
 * returns only when all of them are found.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvilin.client.R;

/**
 * Instances cannot change after construction: fields are final, and only bind creates instances,
 * through the private constructor.
 */
public final class ActivityStatsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView statsHeaderValue;

  @NonNull
  public final TextView sessionTime;

  @NonNull
  public final TextView memberSinceValue;

  @NonNull
  public final LinearLayout visitorsLayout;

  @NonNull
  public final TextView visitorsCount;

  @NonNull
  public final LinearLayout instructorsLayout;

  @NonNull
  public final TextView instructorsCount;

  @NonNull
  public final ImageView imgArrowDown;

  @NonNull
  public final ImageView imgArrowUp;

  @NonNull
  public final LinearLayout previousHistoryLayout;

  @NonNull
  public final RecyclerView rvHistoryList;

  /**
   * A nested binding, so the included section's children are reached through its own fields rather
   * than through this class.
   */
  @NonNull
  public final NointernetAndNodataLayoutBinding noInternetNoDataLayout;

  /**
   * Stores its arguments as given; bind has already ensured that none of them is null.
   */
  private ActivityStatsBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull ImageView shareButton, @NonNull ProgressBar progressBar, @NonNull ConstraintLayout mainLayout, @NonNull TextView statsHeaderValue, @NonNull TextView sessionTime, @NonNull TextView memberSinceValue, @NonNull LinearLayout visitorsLayout, @NonNull TextView visitorsCount, @NonNull LinearLayout instructorsLayout, @NonNull TextView instructorsCount, @NonNull ImageView imgArrowDown, @NonNull ImageView imgArrowUp, @NonNull LinearLayout previousHistoryLayout, @NonNull RecyclerView rvHistoryList, @NonNull NointernetAndNodataLayoutBinding noInternetNoDataLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.shareButton = shareButton;
    this.progressBar = progressBar;
    this.mainLayout = mainLayout;
    this.statsHeaderValue = statsHeaderValue;
    this.sessionTime = sessionTime;
    this.memberSinceValue = memberSinceValue;
    this.visitorsLayout = visitorsLayout;
    this.visitorsCount = visitorsCount;
    this.instructorsLayout = instructorsLayout;
    this.instructorsCount = instructorsCount;
    this.imgArrowDown = imgArrowDown;
    this.imgArrowUp = imgArrowUp;
    this.previousHistoryLayout = previousHistoryLayout;
    this.rvHistoryList = rvHistoryList;
    this.noInternetNoDataLayout = noInternetNoDataLayout;
  }

  /**
   * Returns the RelativeLayout root, which is the outermost view of the layout and the object bind
   * was called with.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and never attaches, so the root's layout params cannot come from a container.
   */
  @NonNull
  public static ActivityStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind gets the inflated root; attaching when requested
    // is done by addView below.
    View root = inflater.inflate(R.layout.activity_stats, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatsBinding bind(@NonNull View rootView) {
    // Declared before the labelled block so its last value survives a break and names the failed
    // lookup.
    int id;
    // Lookups run in declaration order and stop at the first miss. For example, if imgArrowUp is
    // absent, the thirteen views before it are found, id is left as R.id.imgArrowUp, and the rest
    // are skipped.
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

      id = R.id.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.statsHeaderValue;
      TextView statsHeaderValue = ViewBindings.findChildViewById(rootView, id);
      if (statsHeaderValue == null) {
        break missingId;
      }

      id = R.id.sessionTime;
      TextView sessionTime = ViewBindings.findChildViewById(rootView, id);
      if (sessionTime == null) {
        break missingId;
      }

      id = R.id.memberSinceValue;
      TextView memberSinceValue = ViewBindings.findChildViewById(rootView, id);
      if (memberSinceValue == null) {
        break missingId;
      }

      id = R.id.visitorsLayout;
      LinearLayout visitorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (visitorsLayout == null) {
        break missingId;
      }

      id = R.id.visitorsCount;
      TextView visitorsCount = ViewBindings.findChildViewById(rootView, id);
      if (visitorsCount == null) {
        break missingId;
      }

      id = R.id.instructorsLayout;
      LinearLayout instructorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (instructorsLayout == null) {
        break missingId;
      }

      id = R.id.instructorsCount;
      TextView instructorsCount = ViewBindings.findChildViewById(rootView, id);
      if (instructorsCount == null) {
        break missingId;
      }

      id = R.id.imgArrowDown;
      ImageView imgArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowDown == null) {
        break missingId;
      }

      id = R.id.imgArrowUp;
      ImageView imgArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowUp == null) {
        break missingId;
      }

      id = R.id.previousHistoryLayout;
      LinearLayout previousHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (previousHistoryLayout == null) {
        break missingId;
      }

      id = R.id.rvHistoryList;
      RecyclerView rvHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryList == null) {
        break missingId;
      }

      id = R.id.noInternetNoDataLayout;
      // Found as a plain View and then passed to NointernetAndNodataLayoutBinding.bind, which
      // resolves the included section's children inside that subtree.
      View noInternetNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetNoDataLayout == null) {
        break missingId;
      }
      NointernetAndNodataLayoutBinding binding_noInternetNoDataLayout = NointernetAndNodataLayoutBinding.bind(noInternetNoDataLayout);

      // Reached only when all seventeen views exist; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityStatsBinding((RelativeLayout) rootView, toolbar, toolbarTitle, shareButton, progressBar, mainLayout, statsHeaderValue, sessionTime, memberSinceValue, visitorsLayout, visitorsCount, instructorsLayout, instructorsCount, imgArrowDown, imgArrowUp, previousHistoryLayout, rvHistoryList, binding_noInternetNoDataLayout);
    }
    // Only the first missing id in lookup order is named in the exception, even when several views
    // are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
