/*
 * Gives typed access to the views in the visit_history_row layout, which has a LinearLayout root.
 * bind resolves the children in a fixed order: a rate-session button, a check box, several text
 * views and nested linear layouts. The root itself is exposed both through getRoot and through
 * visitHistoryLayout. inflate creates the tree and routes it through bind. Every binding therefore
 * has sixteen looked-up views plus the root filled in, or construction fails with an exception
 * naming the first missing ID.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class VisitHistoryRowBinding implements ViewBinding {
  /**
   * Same LinearLayout as visitHistoryLayout; bind never looks the root up by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRateSession;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout firstLayout;

  /**
   * A separate ID from firstLayout, looked up on its own, so both must exist in the layout; the
   * same holds for the second and third pairs.
   */
  @NonNull
  public final LinearLayout firstLayout1;

  @NonNull
  public final TextView instructorName;

  @NonNull
  public final TextView receivedFeedback;

  /**
   * AppCompat check box type; a view of another class under this ID makes bind fail with
   * ClassCastException at the assignment.
   */
  @NonNull
  public final AppCompatCheckBox receivedFeedbackCheckBox;

  @NonNull
  public final LinearLayout receivedFeedbackLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout secondLayout1;

  @NonNull
  public final TextView siteName;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final LinearLayout thirdLayout1;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView visitDescription;

  @NonNull
  public final LinearLayout visitHistoryLayout;

  /**
   * Takes the root plus seventeen views in the order bind passes them, and stores them without
   * checks.
   */
  private VisitHistoryRowBinding(@NonNull LinearLayout rootView, @NonNull Button btnRateSession,
      @NonNull TextView date, @NonNull LinearLayout firstLayout, @NonNull LinearLayout firstLayout1,
      @NonNull TextView instructorName, @NonNull TextView receivedFeedback,
      @NonNull AppCompatCheckBox receivedFeedbackCheckBox,
      @NonNull LinearLayout receivedFeedbackLayout, @NonNull LinearLayout secondLayout,
      @NonNull LinearLayout secondLayout1, @NonNull TextView siteName, @NonNull TextView status,
      @NonNull LinearLayout thirdLayout, @NonNull LinearLayout thirdLayout1, @NonNull TextView time,
      @NonNull TextView visitDescription, @NonNull LinearLayout visitHistoryLayout) {
    this.rootView = rootView;
    this.btnRateSession = btnRateSession;
    this.date = date;
    this.firstLayout = firstLayout;
    this.firstLayout1 = firstLayout1;
    this.instructorName = instructorName;
    this.receivedFeedback = receivedFeedback;
    this.receivedFeedbackCheckBox = receivedFeedbackCheckBox;
    this.receivedFeedbackLayout = receivedFeedbackLayout;
    this.secondLayout = secondLayout;
    this.secondLayout1 = secondLayout1;
    this.siteName = siteName;
    this.status = status;
    this.thirdLayout = thirdLayout;
    this.thirdLayout1 = thirdLayout1;
    this.time = time;
    this.visitDescription = visitDescription;
    this.visitHistoryLayout = visitHistoryLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitHistoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitHistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the row's root, not the parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.visit_history_row, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitHistoryRowBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception after a break names the first view not found.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name, and that order decides which ID is
      // reported when several are absent.
      id = R.id.btnRateSession;
      Button btnRateSession = ViewBindings.findChildViewById(rootView, id);
      if (btnRateSession == null) {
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

      id = R.id.firstLayout1;
      LinearLayout firstLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout1 == null) {
        break missingId;
      }

      id = R.id.instructorName;
      TextView instructorName = ViewBindings.findChildViewById(rootView, id);
      if (instructorName == null) {
        break missingId;
      }

      id = R.id.receivedFeedback;
      TextView receivedFeedback = ViewBindings.findChildViewById(rootView, id);
      if (receivedFeedback == null) {
        break missingId;
      }

      id = R.id.receivedFeedbackCheckBox;
      AppCompatCheckBox receivedFeedbackCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (receivedFeedbackCheckBox == null) {
        break missingId;
      }

      id = R.id.receivedFeedbackLayout;
      LinearLayout receivedFeedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (receivedFeedbackLayout == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.secondLayout1;
      LinearLayout secondLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout1 == null) {
        break missingId;
      }

      id = R.id.siteName;
      TextView siteName = ViewBindings.findChildViewById(rootView, id);
      if (siteName == null) {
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

      id = R.id.thirdLayout1;
      LinearLayout thirdLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout1 == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.visitDescription;
      TextView visitDescription = ViewBindings.findChildViewById(rootView, id);
      if (visitDescription == null) {
        break missingId;
      }

      // The root is cast only after all sixteen lookups; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout visitHistoryLayout = (LinearLayout) rootView;

      return new VisitHistoryRowBinding((LinearLayout) rootView, btnRateSession, date, firstLayout,
          firstLayout1, instructorName, receivedFeedback, receivedFeedbackCheckBox,
          receivedFeedbackLayout, secondLayout, secondLayout1, siteName, status, thirdLayout,
          thirdLayout1, time, visitDescription, visitHistoryLayout);
    }
    // For example, if both status and time are absent, status is checked first, so id is
    // R.id.status, and time is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
