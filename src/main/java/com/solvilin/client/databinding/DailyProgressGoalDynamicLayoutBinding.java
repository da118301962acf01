/*
 * Binds daily_progress_goal_dynamic_layout, which has the same field set and lookup ids as the
 * daily progress binding: an inner RelativeLayout, title, two duration labels and a SeekBar under
 * a RelativeLayout root. inflate builds the root, optionally attaches it with addView, and passes
 * it to bind. bind fills each field in order, using the root for dynamicMainLayout. It throws as
 * soon as one id has no matching view.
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

public final class DailyProgressGoalDynamicLayoutBinding implements ViewBinding {
  /**
   * Refers to the same object as dynamicMainLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dailyProgressDynamicLayout;

  @NonNull
  public final TextView duration;

  /**
   * Not an id lookup: bind stores the root here, so layout changes to this field affect the whole
   * binding's root.
   */
  @NonNull
  public final RelativeLayout dynamicMainLayout;

  @NonNull
  public final TextView getDuration;

  @NonNull
  public final TextView progressTitle;

  @NonNull
  public final SeekBar seekBar;

  private DailyProgressGoalDynamicLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static DailyProgressGoalDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only to build layout params and never attaches. The manual
   * addView then attaches when requested, which fails with a NullPointerException if parent is
   * null.
   */
  @NonNull
  public static DailyProgressGoalDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.daily_progress_goal_dynamic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyProgressGoalDynamicLayoutBinding bind(@NonNull View rootView) {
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

      // The cast uses no id and does not change id. A non-RelativeLayout root throws
      // ClassCastException at this point, after the first two children were found.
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

      // Last check. Reaching it means the four earlier children all exist, so a missing seekBar is
      // the only case reported with its id.
      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      return new DailyProgressGoalDynamicLayoutBinding((RelativeLayout) rootView,
          dailyProgressDynamicLayout, duration, dynamicMainLayout, getDuration, progressTitle,
          seekBar);
    }
    // If duration and getDuration are both absent, the block exits at duration. The message ends
    // in id/duration, and getDuration is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
