/*
 * Binds daily_progress_dynamic_layout, a RelativeLayout holding an inner RelativeLayout, a title,
 * two duration labels and a SeekBar. Either inflate overload produces a detached root, or one
 * attached by hand, and passes it to bind. bind resolves each child by id in field order and takes
 * the root itself for dynamicMainLayout. It throws a NullPointerException naming the first child
 * it cannot find.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class DailyProgressDynamicLayoutBinding implements ViewBinding {
  /**
   * Same view as dynamicMainLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved by its own id among the root's descendants, so it is a separate view from
   * dynamicMainLayout, which is the root.
   */
  @NonNull
  public final RelativeLayout dailyProgressDynamicLayout;

  @NonNull
  public final TextView duration;

  @NonNull
  public final RelativeLayout dynamicMainLayout;

  @NonNull
  public final TextView getDuration;

  @NonNull
  public final TextView progressTitle;

  @NonNull
  public final SeekBar seekBar;

  private DailyProgressDynamicLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dailyProgressDynamicLayout, @NonNull TextView duration,
      @NonNull RelativeLayout dynamicMainLayout, @NonNull TextView getDuration,
      @NonNull TextView progressTitle, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.dailyProgressDynamicLayout = dailyProgressDynamicLayout;
    this.duration = duration;
    this.dynamicMainLayout = dynamicMainLayout;
    this.getDuration = getDuration;
    this.progressTitle = progressTitle;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyProgressDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent works only with attachToParent false; with true, addView throws a
   * NullPointerException. The inflater never attaches, so the returned root is always the layout's
   * own.
   */
  @NonNull
  public static DailyProgressDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.daily_progress_dynamic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyProgressDynamicLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.dailyProgressDynamicLayout;
      RelativeLayout dailyProgressDynamicLayout = ViewBindings.findChildViewById(rootView, id);
      if (dailyProgressDynamicLayout == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      // Taken from the root by cast between two lookups, leaving id unchanged. A root of another
      // type throws ClassCastException here instead of the missing-view error.
      RelativeLayout dynamicMainLayout = (RelativeLayout) rootView;

      id = R.id.getDuration;
      TextView getDuration = ViewBindings.findChildViewById(rootView, id);
      if (getDuration == null) {
        break missingId;
      }

      id = R.id.progressTitle;
      TextView progressTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressTitle == null) {
        break missingId;
      }

      // seekBar is looked up last, so it is reported only when all four earlier children exist.
      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      return new DailyProgressDynamicLayoutBinding((RelativeLayout) rootView,
          dailyProgressDynamicLayout, duration, dynamicMainLayout, getDuration, progressTitle,
          seekBar);
    }
    // For example, a layout lacking progressTitle reaches here with id set to R.id.progressTitle.
    // The message ends in id/progressTitle, and seekBar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
