/*
 * Holds typed references to the views of the session_list_row layout, so callers reach them
 * without repeated lookups. A binding is built either by inflate, which creates the view tree and
 * passes its root to bind, or by calling bind on a tree that already exists. bind checks each
 * required child in a fixed order and throws on the first one it cannot find, so a returned
 * binding has every field set.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class SessionListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStatus;

  /**
   * Assigned from the root view itself in bind, not found by ID, so it is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout classesLayout;

  @NonNull
  public final TextView duration;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final TextView instructor;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final Button spotNumber;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeZoneShortName;

  @NonNull
  public final RelativeLayout timeZoneShortNameLayout;

  @NonNull
  public final TextView title;

  /**
   * Only stores references; bind calls it after every lookup has returned non-null.
   */
  private SessionListRowBinding(@NonNull LinearLayout rootView, @NonNull Button btnStatus,
      @NonNull LinearLayout classesLayout, @NonNull TextView duration,
      @NonNull LinearLayout firstLayout, @NonNull TextView instructor,
      @NonNull LinearLayout secondLayout, @NonNull Button spotNumber, @NonNull TextView status,
      @NonNull TextView textStatus, @NonNull LinearLayout thirdLayout, @NonNull TextView time,
      @NonNull TextView timeZoneShortName, @NonNull RelativeLayout timeZoneShortNameLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnStatus = btnStatus;
    this.classesLayout = classesLayout;
    this.duration = duration;
    this.firstLayout = firstLayout;
    this.instructor = instructor;
    this.secondLayout = secondLayout;
    this.spotNumber = spotNumber;
    this.status = status;
    this.textStatus = textStatus;
    this.thirdLayout = thirdLayout;
    this.time = time;
    this.timeZoneShortName = timeZoneShortName;
    this.timeZoneShortNameLayout = timeZoneShortNameLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout parameters are not resolved against any
    // container and the row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build fitting layout parameters, but attachment is
    // left to addView below.
    View root = inflater.inflate(R.layout.session_list_row, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a failed lookup throws with the row already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static SessionListRowBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it holds the ID that was not found.
    int id;
    // Each failed lookup breaks out of this block to the throw; reaching the return means all
    // thirteen lookups succeeded.
    missingId: {
      id = R.id.btnStatus;
      Button btnStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnStatus == null) {
        break missingId;
      }

      // No ID is assigned here, so a failing cast throws ClassCastException instead of the
      // missing-view error.
      LinearLayout classesLayout = (LinearLayout) rootView;

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.firstLayout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.instructor;
      TextView instructor = ViewBindings.findChildViewById(rootView, id);
      if (instructor == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.spotNumber;
      Button spotNumber = ViewBindings.findChildViewById(rootView, id);
      if (spotNumber == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.thirdLayout;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeZoneShortName;
      TextView timeZoneShortName = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneShortName == null) {
        break missingId;
      }

      id = R.id.timeZoneShortNameLayout;
      RelativeLayout timeZoneShortNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneShortNameLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Checks run in declaration order; if both duration and title are missing, only duration is
      // reported.
      return new SessionListRowBinding((LinearLayout) rootView, btnStatus, classesLayout, duration,
          firstLayout, instructor, secondLayout, spotNumber, status, textStatus, thirdLayout, time,
          timeZoneShortName, timeZoneShortNameLayout, title);
    }
    // Turns the numeric ID into its full resource name, such as package:id/duration, for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
