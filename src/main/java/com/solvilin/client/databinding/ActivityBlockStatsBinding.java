/*
 * Gives typed, final references to twenty views of the activity_block_stats layout, plus its
 * RelativeLayout root. inflate builds the tree and delegates to bind. bind finds each child by id
 * in a fixed order and either constructs the binding or throws, naming the first child that is
 * absent. Because every field is final and set once, a binding always points at a single view
 * tree. If the layout is inflated again, a new binding is needed.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.solvilin.client.view.widgets.CircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvilin.client.R;

public final class ActivityBlockStatsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton blockBackButton;

  @NonNull
  public final ImageButton blockSettingButton;

  /**
   * CircleImageView is an app widget class, and the view found under this id must be of that
   * class.
   */
  @NonNull
  public final CircleImageView blockProfileImageView;

  @NonNull
  public final TextView blockUserName;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout blockStatsLayout;

  @NonNull
  public final TextView tvWeekCount;

  @NonNull
  public final TextView tvWeeks;

  @NonNull
  public final TextView tvMonthCount;

  @NonNull
  public final TextView tvMonthWorkOut;

  @NonNull
  public final TextView tvLastMonthCount;

  @NonNull
  public final TextView tvLastMonthWorkOut;

  @NonNull
  public final LinearLayout blockLine2Layout;

  @NonNull
  public final LinearLayout blockTrainingHistoryLayout;

  /**
   * bound as found. This class sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerViewTrainingHistory;

  @NonNull
  public final TextView tvNoTrainingHistory;

  /**
   * A real ProgressBar, unlike the field named progressBar further down.
   */
  @NonNull
  public final ProgressBar paginationProgressBar;

  @NonNull
  public final LinearLayout blockNoInternetLayout;

  /**
   * Typed as LinearLayout, not ProgressBar, so only View and LinearLayout methods are available on
   * it, despite its name.
   */
  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final ImageView blockImageLoader;

  /**
   * Private, so every instance comes from bind with all twenty-one arguments already non-null.
   */
  private ActivityBlockStatsBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton blockBackButton, @NonNull ImageButton blockSettingButton, @NonNull CircleImageView blockProfileImageView, @NonNull TextView blockUserName, @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout blockStatsLayout, @NonNull TextView tvWeekCount, @NonNull TextView tvWeeks, @NonNull TextView tvMonthCount, @NonNull TextView tvMonthWorkOut, @NonNull TextView tvLastMonthCount, @NonNull TextView tvLastMonthWorkOut, @NonNull LinearLayout blockLine2Layout, @NonNull LinearLayout blockTrainingHistoryLayout, @NonNull RecyclerView recyclerViewTrainingHistory, @NonNull TextView tvNoTrainingHistory, @NonNull ProgressBar paginationProgressBar, @NonNull LinearLayout blockNoInternetLayout, @NonNull LinearLayout progressBar, @NonNull ImageView blockImageLoader) {
    this.rootView = rootView;
    this.blockBackButton = blockBackButton;
    this.blockSettingButton = blockSettingButton;
    this.blockProfileImageView = blockProfileImageView;
    this.blockUserName = blockUserName;
    this.nestedScrollView = nestedScrollView;
    this.blockStatsLayout = blockStatsLayout;
    this.tvWeekCount = tvWeekCount;
    this.tvWeeks = tvWeeks;
    this.tvMonthCount = tvMonthCount;
    this.tvMonthWorkOut = tvMonthWorkOut;
    this.tvLastMonthCount = tvLastMonthCount;
    this.tvLastMonthWorkOut = tvLastMonthWorkOut;
    this.blockLine2Layout = blockLine2Layout;
    this.blockTrainingHistoryLayout = blockTrainingHistoryLayout;
    this.recyclerViewTrainingHistory = recyclerViewTrainingHistory;
    this.tvNoTrainingHistory = tvNoTrainingHistory;
    this.paginationProgressBar = paginationProgressBar;
    this.blockNoInternetLayout = blockNoInternetLayout;
    this.progressBar = progressBar;
    this.blockImageLoader = blockImageLoader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received. It is the top of the same view tree that all
    // the public fields belong to.
    return rootView;
  }

  @NonNull
  public static ActivityBlockStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that uses no parent and attaches nothing, leaving the root for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it. attachToRoot stays false, and
    // attaching happens separately below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_block_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockStatsBinding bind(@NonNull View rootView) {
    int id;
    // id is written before every lookup. After a break, it therefore holds the first id, in this
    // order, whose view was not found.
    missingId: {
      id = R.id.blockBackButton;
      ImageButton blockBackButton = ViewBindings.findChildViewById(rootView, id);
      if (blockBackButton == null) {
        break missingId;
      }

      id = R.id.blockSettingButton;
      ImageButton blockSettingButton = ViewBindings.findChildViewById(rootView, id);
      if (blockSettingButton == null) {
        break missingId;
      }

      id = R.id.blockProfileImageView;
      // The found view is assigned to the declared type without an instanceof check. A view with
      // this id but a different class throws ClassCastException here rather than reaching the
      // missing-view exception.
      CircleImageView blockProfileImageView = ViewBindings.findChildViewById(rootView, id);
      if (blockProfileImageView == null) {
        break missingId;
      }

      id = R.id.blockUserName;
      TextView blockUserName = ViewBindings.findChildViewById(rootView, id);
      if (blockUserName == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.blockStatsLayout;
      LinearLayout blockStatsLayout = ViewBindings.findChildViewById(rootView, id);
      if (blockStatsLayout == null) {
        break missingId;
      }

      id = R.id.tvWeekCount;
      TextView tvWeekCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekCount == null) {
        break missingId;
      }

      id = R.id.tvWeeks;
      TextView tvWeeks = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeks == null) {
        break missingId;
      }

      id = R.id.tvMonthCount;
      TextView tvMonthCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthCount == null) {
        break missingId;
      }

      id = R.id.tvMonthWorkOut;
      TextView tvMonthWorkOut = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthWorkOut == null) {
        break missingId;
      }

      id = R.id.tvLastMonthCount;
      TextView tvLastMonthCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMonthCount == null) {
        break missingId;
      }

      id = R.id.tvLastMonthWorkOut;
      TextView tvLastMonthWorkOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMonthWorkOut == null) {
        break missingId;
      }

      id = R.id.blockLine2Layout;
      LinearLayout blockLine2Layout = ViewBindings.findChildViewById(rootView, id);
      if (blockLine2Layout == null) {
        break missingId;
      }

      id = R.id.blockTrainingHistoryLayout;
      LinearLayout blockTrainingHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (blockTrainingHistoryLayout == null) {
        break missingId;
      }

      id = R.id.recyclerViewTrainingHistory;
      RecyclerView recyclerViewTrainingHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTrainingHistory == null) {
        break missingId;
      }

      id = R.id.tvNoTrainingHistory;
      TextView tvNoTrainingHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTrainingHistory == null) {
        break missingId;
      }

      id = R.id.paginationProgressBar;
      ProgressBar paginationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (paginationProgressBar == null) {
        break missingId;
      }

      id = R.id.blockNoInternetLayout;
      LinearLayout blockNoInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (blockNoInternetLayout == null) {
        break missingId;
      }

      // The id name progressBar is also looked up in the video detail layout, where it is bound as
      // an ImageView. Each layout fixes its own type for a shared id.
      id = R.id.progressBar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.blockImageLoader;
      ImageView blockImageLoader = ViewBindings.findChildViewById(rootView, id);
      if (blockImageLoader == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several of them share a type:
      // eight TextViews, five LinearLayouts and two ImageButtons. Swapping two of the same type
      // still compiles and binds the wrong views.
      return new ActivityBlockStatsBinding((RelativeLayout) rootView, blockBackButton, blockSettingButton, blockProfileImageView, blockUserName, nestedScrollView, blockStatsLayout, tvWeekCount, tvWeeks, tvMonthCount, tvMonthWorkOut, tvLastMonthCount, tvLastMonthWorkOut, blockLine2Layout, blockTrainingHistoryLayout, recyclerViewTrainingHistory, tvNoTrainingHistory, paginationProgressBar, blockNoInternetLayout, progressBar, blockImageLoader);
    }
    // Reached only through a break. id holds the id whose lookup returned null, and
    // getResourceName converts it to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, instead of returning null, means callers get either a complete binding or an
    // immediate exception, never a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
