/*
 * Binds daily_progress_row, a RelativeLayout row holding an image, a date title, an image
 * container, an inner RelativeLayout, a LinearLayout named for dynamic progress goals, and a
 * separator view. All six children are required and looked up by id. The root is kept only as
 * rootView and returned by getRoot. inflate creates the root, attaches it only when asked, and
 * hands it to bind, which fails on the first absent child in field order.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class DailyProgressRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView performanceDateTitle;

  @NonNull
  public final LinearLayout performanceImageLayout;

  @NonNull
  public final RelativeLayout performanceLayout;

  /**
   * Typed as LinearLayout, so a view with this id of another type throws ClassCastException at its
   * lookup rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout progressGoalsDynamicView;

  /**
   * Held as plain View, so any view type carrying this id is accepted.
   */
  @NonNull
  public final View viewLine;

  private DailyProgressRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView performanceDateTitle, @NonNull LinearLayout performanceImageLayout,
      @NonNull RelativeLayout performanceLayout,
      @NonNull LinearLayout progressGoalsDynamicView, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.performanceDateTitle = performanceDateTitle;
    this.performanceImageLayout = performanceImageLayout;
    this.performanceLayout = performanceLayout;
    this.progressGoalsDynamicView = progressGoalsDynamicView;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false.
   */
  @NonNull
  public static DailyProgressRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyProgressRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Keeping the inflater's attach flag false makes the
    // returned view the row's own root, which addView then attaches when requested.
    View root = inflater.inflate(R.layout.daily_progress_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyProgressRowBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.performanceDateTitle;
      TextView performanceDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (performanceDateTitle == null) {
        break missingId;
      }

      id = R.id.performanceImageLayout;
      LinearLayout performanceImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (performanceImageLayout == null) {
        break missingId;
      }

      id = R.id.performanceLayout;
      RelativeLayout performanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (performanceLayout == null) {
        break missingId;
      }

      id = R.id.progressGoalsDynamicView;
      LinearLayout progressGoalsDynamicView = ViewBindings.findChildViewById(rootView, id);
      if (progressGoalsDynamicView == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all six lookups succeed. A wrong root type
      // is therefore reported after the missing-view checks, not before.
      return new DailyProgressRowBinding((RelativeLayout) rootView, imageView,
          performanceDateTitle, performanceImageLayout, performanceLayout,
          progressGoalsDynamicView, viewLine);
    }
    // For example, with performanceLayout and viewLine both absent, id holds
    // R.id.performanceLayout when the block exits. The message ends in id/performanceLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
