/*
 * Binds the groo_session_list_row layout to fifteen typed child references plus its LinearLayout
 * root. inflate creates the tree detached, optionally adds it to a parent, and passes the root to
 * bind. bind casts the root first, then resolves the remaining children by ID in a fixed order. It
 * builds the binding only if all of them are found; otherwise it throws an exception carrying the
 * resource name of the first missing one.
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

public final class GrooSessionListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This holds the root view itself, so it and getRoot refer to the same object.
   */
  @NonNull
  public final LinearLayout classesLayout;

  /**
   * This is typed as Button, so the view with this ID in the layout must be a Button or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final Button grooBtnStatus;

  @NonNull
  public final TextView grooSessionDate;

  @NonNull
  public final TextView grooSessionLimites;

  @NonNull
  public final TextView grooSessionName;

  @NonNull
  public final TextView grooSiteName;

  @NonNull
  public final TextView grooStartTime;

  @NonNull
  public final TextView grooStatus;

  @NonNull
  public final TextView grooTimeZoneShortName;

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
  public final LinearLayout timeDurationLayout;

  private GrooSessionListRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout classesLayout, @NonNull Button grooBtnStatus,
      @NonNull TextView grooSessionDate, @NonNull TextView grooSessionLimites,
      @NonNull TextView grooSessionName, @NonNull TextView grooSiteName,
      @NonNull TextView grooStartTime, @NonNull TextView grooStatus,
      @NonNull TextView grooTimeZoneShortName, @NonNull LinearLayout imageLayout,
      @NonNull TextView liveStream, @NonNull TextView sessionCredits,
      @NonNull LinearLayout sessionDetailLayout, @NonNull LinearLayout stackImageLayout,
      @NonNull LinearLayout timeDurationLayout) {
    this.rootView = rootView;
    this.classesLayout = classesLayout;
    this.grooBtnStatus = grooBtnStatus;
    this.grooSessionDate = grooSessionDate;
    this.grooSessionLimites = grooSessionLimites;
    this.grooSessionName = grooSessionName;
    this.grooSiteName = grooSiteName;
    this.grooStartTime = grooStartTime;
    this.grooStatus = grooStatus;
    this.grooTimeZoneShortName = grooTimeZoneShortName;
    this.imageLayout = imageLayout;
    this.liveStream = liveStream;
    this.sessionCredits = sessionCredits;
    this.sessionDetailLayout = sessionDetailLayout;
    this.stackImageLayout = stackImageLayout;
    this.timeDurationLayout = timeDurationLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrooSessionListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attaching, leaving the caller to add
    // the returned root wherever it belongs.
    return inflate(inflater, null, false);
  }

  /**
   * The tree is always inflated detached and then added through addView when attachToParent is
   * true. This way bind receives the row root, never the parent. A null parent with attachToParent
   * true throws a NullPointerException at addView.
   */
  @NonNull
  public static GrooSessionListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.groo_session_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrooSessionListRowBinding bind(@NonNull View rootView) {
    // id stays declared outside the labelled block so that after a break it still holds the ID of
    // the failed lookup for the message below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing-ID check can run.
      LinearLayout classesLayout = (LinearLayout) rootView;

      id = R.id.grooBtnStatus;
      // findChildViewById takes its return type from this declaration. A view found with this ID
      // that is not a Button throws ClassCastException here instead of producing null.
      Button grooBtnStatus = ViewBindings.findChildViewById(rootView, id);
      if (grooBtnStatus == null) {
        break missingId;
      }

      id = R.id.grooSessionDate;
      TextView grooSessionDate = ViewBindings.findChildViewById(rootView, id);
      if (grooSessionDate == null) {
        break missingId;
      }

      id = R.id.grooSessionLimites;
      TextView grooSessionLimites = ViewBindings.findChildViewById(rootView, id);
      if (grooSessionLimites == null) {
        break missingId;
      }

      id = R.id.grooSessionName;
      TextView grooSessionName = ViewBindings.findChildViewById(rootView, id);
      if (grooSessionName == null) {
        break missingId;
      }

      id = R.id.grooSiteName;
      TextView grooSiteName = ViewBindings.findChildViewById(rootView, id);
      if (grooSiteName == null) {
        break missingId;
      }

      id = R.id.grooStartTime;
      TextView grooStartTime = ViewBindings.findChildViewById(rootView, id);
      if (grooStartTime == null) {
        break missingId;
      }

      id = R.id.grooStatus;
      TextView grooStatus = ViewBindings.findChildViewById(rootView, id);
      if (grooStatus == null) {
        break missingId;
      }

      id = R.id.grooTimeZoneShortName;
      TextView grooTimeZoneShortName = ViewBindings.findChildViewById(rootView, id);
      if (grooTimeZoneShortName == null) {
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

      // stackImageLayout is looked up after sessionDetailLayout, so when both are missing the
      // exception names sessionDetailLayout, the earlier of the two.
      id = R.id.stackImageLayout;
      LinearLayout stackImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (stackImageLayout == null) {
        break missingId;
      }

      id = R.id.timeDurationLayout;
      LinearLayout timeDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeDurationLayout == null) {
        break missingId;
      }

      // Arguments map to constructor parameters purely by position. Most share the types TextView
      // or LinearLayout, so reordering them compiles but would assign views to the wrong public
      // fields.
      return new GrooSessionListRowBinding((LinearLayout) rootView, classesLayout, grooBtnStatus,
          grooSessionDate, grooSessionLimites, grooSessionName, grooSiteName, grooStartTime,
          grooStatus, grooTimeZoneShortName, imageLayout, liveStream, sessionCredits,
          sessionDetailLayout, stackImageLayout, timeDurationLayout);
    }
    // Only a break reaches this point. getResourceName expands the ID to its full name, for
    // example com.solvilin.client:id/timeDurationLayout when that is the first missing view, and
    // the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
