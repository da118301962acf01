/*
 * Gives typed access to the slide-to-check-in screen: a toolbar with back and close icons, labels
 * for session name, time, duration, instructor and location, and a slider area with its SeekBar
 * and message. It also holds a progress bar. inflate builds the tree from
 * R.layout.activity_slidecheckin and hands it to bind. bind looks up each id in a fixed order and
 * throws on the first one missing. The root view is stored twice, as rootView and as mainView.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvilin.client.R;

public final class ActivitySlidecheckinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind passes the root itself for it, so mainView and getRoot() are always
   * the same object.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView sessionName;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView instructorName;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final RelativeLayout sliderLayout;

  @NonNull
  public final SeekBar sliderCheckInBtn;

  @NonNull
  public final TextView sliderCheckInMsg;

  @NonNull
  public final ProgressBar progressBar;

  private ActivitySlidecheckinBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout mainView, @NonNull Toolbar toolbar, @NonNull ImageView backBtn, @NonNull ImageView close, @NonNull TextView sessionName, @NonNull TextView timeText, @NonNull TextView duration, @NonNull TextView instructorName, @NonNull TextView locationName, @NonNull RelativeLayout sliderLayout, @NonNull SeekBar sliderCheckInBtn, @NonNull TextView sliderCheckInMsg, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.toolbar = toolbar;
    this.backBtn = backBtn;
    this.close = close;
    this.sessionName = sessionName;
    this.timeText = timeText;
    this.duration = duration;
    this.instructorName = instructorName;
    this.locationName = locationName;
    this.sliderLayout = sliderLayout;
    this.sliderCheckInBtn = sliderCheckInBtn;
    this.sliderCheckInMsg = sliderCheckInMsg;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySlidecheckinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySlidecheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind gets the inflated root and not the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_slidecheckin, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySlidecheckinBinding bind(@NonNull View rootView) {
    int id;
    // For example, if sessionName is absent, toolbar, backBtn and close are found first. id is
    // left as R.id.sessionName when the break runs, and that name appears in the exception.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.sessionName;
      TextView sessionName = ViewBindings.findChildViewById(rootView, id);
      if (sessionName == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.instructorName;
      TextView instructorName = ViewBindings.findChildViewById(rootView, id);
      if (instructorName == null) {
        break missingId;
      }

      id = R.id.locationName;
      TextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.sliderLayout;
      RelativeLayout sliderLayout = ViewBindings.findChildViewById(rootView, id);
      if (sliderLayout == null) {
        break missingId;
      }

      id = R.id.sliderCheckInBtn;
      SeekBar sliderCheckInBtn = ViewBindings.findChildViewById(rootView, id);
      if (sliderCheckInBtn == null) {
        break missingId;
      }

      id = R.id.sliderCheckInMsg;
      TextView sliderCheckInMsg = ViewBindings.findChildViewById(rootView, id);
      if (sliderCheckInMsg == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The same cast root fills both the rootView and mainView arguments; if the layout root is
      // not a RelativeLayout this throws ClassCastException before any binding exists.
      return new ActivitySlidecheckinBinding((RelativeLayout) rootView, (RelativeLayout) rootView, toolbar, backBtn, close, sessionName, timeText, duration, instructorName, locationName, sliderLayout, sliderCheckInBtn, sliderCheckInMsg, progressBar);
    }
    // Reached only by a break, so id names the first view in lookup order that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
