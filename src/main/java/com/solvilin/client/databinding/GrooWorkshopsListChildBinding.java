/*
 * Binds the groo_workshops_list_child layout to typed fields: a LinearLayout root and thirteen
 * child views found by id. Each inflate method builds the root and hands it to bind, which checks
 * the children in field order. bind either returns a fully populated binding or throws a
 * NullPointerException naming the first absent view. classesLayout is not looked up; it is the
 * root view itself, so getRoot() and classesLayout return the same object.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class GrooWorkshopsListChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStatus;

  /**
   * Alias of the root, assigned in bind by casting rootView rather than by finding an id.
   */
  @NonNull
  public final LinearLayout classesLayout;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView grooSessionLimites;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final TextView liveStream;

  @NonNull
  public final TextView sessionCredits;

  @NonNull
  public final LinearLayout sessionDetailLayout;

  @NonNull
  public final LinearLayout stackImageLayout;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout timeDurationLayout;

  @NonNull
  public final TextView timeZoneShortName;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind with every view non-null; rootView and classesLayout receive the same
   * object.
   */
  private GrooWorkshopsListChildBinding(@NonNull LinearLayout rootView, @NonNull Button btnStatus,
      @NonNull LinearLayout classesLayout, @NonNull TextView duration,
      @NonNull TextView grooSessionLimites, @NonNull LinearLayout imageLayout,
      @NonNull TextView liveStream, @NonNull TextView sessionCredits,
      @NonNull LinearLayout sessionDetailLayout, @NonNull LinearLayout stackImageLayout,
      @NonNull TextView status, @NonNull TextView time, @NonNull LinearLayout timeDurationLayout,
      @NonNull TextView timeZoneShortName, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnStatus = btnStatus;
    this.classesLayout = classesLayout;
    this.duration = duration;
    this.grooSessionLimites = grooSessionLimites;
    this.imageLayout = imageLayout;
    this.liveStream = liveStream;
    this.sessionCredits = sessionCredits;
    this.sessionDetailLayout = sessionDetailLayout;
    this.stackImageLayout = stackImageLayout;
    this.status = status;
    this.time = time;
    this.timeDurationLayout = timeDurationLayout;
    this.timeZoneShortName = timeZoneShortName;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root has no parent layout params and must be attached by the caller.
   */
  @NonNull
  public static GrooWorkshopsListChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gives the parent to the inflater only for layout params, then attaches by hand if asked, so
   * bind sees the row root rather than the parent. attachToParent set to true with a null parent
   * fails on addView.
   */
  @NonNull
  public static GrooWorkshopsListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.groo_workshops_list_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child id surfaces from bind as a NullPointerException thrown out of inflate.
    return bind(root);
  }

  /**
   * The root must be a LinearLayout. It is cast right after btnStatus is found, so a root of
   * another class throws ClassCastException at that point instead of the missing-view error.
   */
  @NonNull
  public static GrooWorkshopsListChildBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.btnStatus;
      Button btnStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnStatus == null) {
        break missingId;
      }

      // Taking the root directly means this entry has no id check and cannot be missing.
      LinearLayout classesLayout = (LinearLayout) rootView;

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.grooSessionLimites;
      TextView grooSessionLimites = ViewBindings.findChildViewById(rootView, id);
      if (grooSessionLimites == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.liveStream;
      TextView liveStream = ViewBindings.findChildViewById(rootView, id);
      if (liveStream == null) {
        break missingId;
      }

      id = R.id.sessionCredits;
      TextView sessionCredits = ViewBindings.findChildViewById(rootView, id);
      if (sessionCredits == null) {
        break missingId;
      }

      id = R.id.sessionDetailLayout;
      LinearLayout sessionDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionDetailLayout == null) {
        break missingId;
      }

      id = R.id.stackImageLayout;
      LinearLayout stackImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (stackImageLayout == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeDurationLayout;
      LinearLayout timeDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeDurationLayout == null) {
        break missingId;
      }

      id = R.id.timeZoneShortName;
      TextView timeZoneShortName = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneShortName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new GrooWorkshopsListChildBinding((LinearLayout) rootView, btnStatus, classesLayout,
          duration, grooSessionLimites, imageLayout, liveStream, sessionCredits,
          sessionDetailLayout, stackImageLayout, status, time, timeDurationLayout,
          timeZoneShortName, title);
    }
    // Maps the id left by the break to a package:type/entry name; with duration and title both
    // absent, only duration is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
