/*
 * Binds an inflated groo_last_attendance_feedback tree, whose root is a LinearLayout, to
 * twenty-one typed public fields for its named descendants. Both inflate overloads end in bind,
 * which looks up every ID in sequence. bind stops at the first lookup that returns null and throws
 * a NullPointerException naming that resource. Only a tree containing all twenty-one views yields
 * an instance, and its references are final.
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

public final class GrooLastAttendanceFeedbackBinding implements ViewBinding {
  /**
   * The root is private and exposed through getRoot, which returns it as a LinearLayout rather
   * than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView blockTitle;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final Button btnRate;

  @NonNull
  public final TextView credit;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final RelativeLayout grooLayout;

  /**
   * Declared as a LinearLayout, so the view carrying this ID must be a LinearLayout or a subclass
   * of it. Otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final TextView rateStatus;

  @NonNull
  public final LinearLayout ratingSessionLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView seeVisitHistory;

  @NonNull
  public final TextView sessionTitle;

  @NonNull
  public final TextView siteName;

  @NonNull
  public final LinearLayout stackImageLayout;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeZoneShortName;

  @NonNull
  public final RelativeLayout timeZoneShortNameLayout;

  @NonNull
  public final RelativeLayout upComingBookingSubLayout;

  /**
   * The constructor is private, so bind is the only way to create an instance, and it passes views
   * only after every null check has passed.
   */
  private GrooLastAttendanceFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull TextView blockTitle, @NonNull LinearLayout btnLayout, @NonNull Button btnRate,
      @NonNull TextView credit, @NonNull TextView date, @NonNull LinearLayout firstLayout,
      @NonNull RelativeLayout grooLayout, @NonNull LinearLayout progressBar,
      @NonNull TextView rateStatus, @NonNull LinearLayout ratingSessionLayout,
      @NonNull LinearLayout secondLayout, @NonNull TextView seeVisitHistory,
      @NonNull TextView sessionTitle, @NonNull TextView siteName,
      @NonNull LinearLayout stackImageLayout, @NonNull TextView status,
      @NonNull LinearLayout thirdLayout, @NonNull TextView time,
      @NonNull TextView timeZoneShortName,
      @NonNull RelativeLayout timeZoneShortNameLayout, @NonNull RelativeLayout upComingBookingSubLayout) {
    this.rootView = rootView;
    this.blockTitle = blockTitle;
    this.btnLayout = btnLayout;
    this.btnRate = btnRate;
    this.credit = credit;
    this.date = date;
    this.firstLayout = firstLayout;
    this.grooLayout = grooLayout;
    this.progressBar = progressBar;
    this.rateStatus = rateStatus;
    this.ratingSessionLayout = ratingSessionLayout;
    this.secondLayout = secondLayout;
    this.seeVisitHistory = seeVisitHistory;
    this.sessionTitle = sessionTitle;
    this.siteName = siteName;
    this.stackImageLayout = stackImageLayout;
    this.status = status;
    this.thirdLayout = thirdLayout;
    this.time = time;
    this.timeZoneShortName = timeZoneShortName;
    this.timeZoneShortNameLayout = timeZoneShortNameLayout;
    this.upComingBookingSubLayout = upComingBookingSubLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrooLastAttendanceFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root has no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrooLastAttendanceFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attachToRoot stays false. The conditional addView below
    // does the attaching, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.groo_last_attendance_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrooLastAttendanceFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID below.
    int id;
    missingId: {
      // IDs are checked in alphabetical order of their names. If both date and time are missing,
      // the break happens at date, and the message names date only.
      id = R.id.blockTitle;
      TextView blockTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockTitle == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btnRate;
      // The generic lookup is cast to Button at this assignment. A differently typed view with
      // this ID throws ClassCastException rather than reaching the missing-view message.
      Button btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.credit;
      TextView credit = ViewBindings.findChildViewById(rootView, id);
      if (credit == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.firstLayout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.grooLayout;
      RelativeLayout grooLayout = ViewBindings.findChildViewById(rootView, id);
      if (grooLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rateStatus;
      TextView rateStatus = ViewBindings.findChildViewById(rootView, id);
      if (rateStatus == null) {
        break missingId;
      }

      id = R.id.ratingSessionLayout;
      LinearLayout ratingSessionLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingSessionLayout == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.seeVisitHistory;
      TextView seeVisitHistory = ViewBindings.findChildViewById(rootView, id);
      if (seeVisitHistory == null) {
        break missingId;
      }

      id = R.id.sessionTitle;
      TextView sessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sessionTitle == null) {
        break missingId;
      }

      id = R.id.siteName;
      TextView siteName = ViewBindings.findChildViewById(rootView, id);
      if (siteName == null) {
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
      // timeZoneShortName and timeZoneShortNameLayout are separate IDs, each looked up and
      // null-checked on its own. A layout that has only one of them still fails at the other.
      TextView timeZoneShortName = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneShortName == null) {
        break missingId;
      }

      id = R.id.timeZoneShortNameLayout;
      RelativeLayout timeZoneShortNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneShortNameLayout == null) {
        break missingId;
      }

      id = R.id.upComingBookingSubLayout;
      RelativeLayout upComingBookingSubLayout = ViewBindings.findChildViewById(rootView, id);
      if (upComingBookingSubLayout == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many neighbours share a
      // type, such as TextView, so swapping two would still compile and silently bind each field
      // to the wrong view. The root cast happens only here, after all lookups succeed.
      return new GrooLastAttendanceFeedbackBinding((LinearLayout) rootView, blockTitle, btnLayout,
          btnRate, credit, date, firstLayout, grooLayout, progressBar, rateStatus,
          ratingSessionLayout, secondLayout, seeVisitHistory, sessionTitle, siteName,
          stackImageLayout, status, thirdLayout, time, timeZoneShortName, timeZoneShortNameLayout,
          upComingBookingSubLayout);
    }
    // id still holds the ID of the lookup that failed. getResourceName converts it to a
    // package:type/entry string, and that string is appended to the fixed prefix to form the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
