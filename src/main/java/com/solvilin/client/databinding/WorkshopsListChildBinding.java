/*
 * Binds the workshops_list_child layout to typed references held in fourteen public view fields.
 * inflate creates the tree without attaching it, optionally adds it to the parent, and passes it
 * to bind, which looks each view up by id in a fixed order and stops at the first one that is
 * missing. classesLayout is not looked up but is the root view itself, so it and getRoot return
 * the same object.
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

public final class WorkshopsListChildBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives, so a root that is not a LinearLayout
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStatus;

  /**
   * Set from the root view in bind rather than found by id, so it refers to the same object as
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

  private WorkshopsListChildBinding(@NonNull LinearLayout rootView, @NonNull Button btnStatus,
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
  public static WorkshopsListChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkshopsListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToParent argument is not forwarded, so the view is attached only by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.workshops_list_child, parent, false);
    // A true flag requires a non-null parent; with the one-argument inflate the flag is false and
    // the parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkshopsListChildBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the view that was not found;
    // nothing is constructed unless all lookups succeed.
    missingId: {
      id = R.id.btnStatus;
      Button btnStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnStatus == null) {
        break missingId;
      }

      // Skips the id lookup and reuses the root, so this step can never break out of the block.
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
      // The result is cast to the declared type on assignment, so a view with this id of another
      // class throws ClassCastException instead of breaking.
      RelativeLayout timeZoneShortNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneShortNameLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Argument order must match the private constructor, which assigns each parameter to the
      // field of the same name.
      return new WorkshopsListChildBinding((LinearLayout) rootView, btnStatus, classesLayout,
          duration, firstLayout, instructor, secondLayout, spotNumber, status, textStatus,
          thirdLayout, time, timeZoneShortName, timeZoneShortNameLayout, title);
    }
    // Turns the stored id into its resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
