/*
 * Binds the pending_challenge_row layout to typed fields. These are a LinearLayout root, eleven
 * text views for a challenge name, the day, hour and minute values with their titles, two text
 * views named dateSeperator1 and dateSeperator2, and three RelativeLayouts for day, hour and
 * minute. The inflate overloads create the tree and pass its root to bind. bind finds fourteen
 * required children in a fixed order and then calls the private constructor. The first missing
 * child stops binding with a NullPointerException naming its resource id, so every field of a
 * returned instance is non-null.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class PendingChallengeRowBinding implements ViewBinding {
  /**
   * Declared as LinearLayout, so getRoot returns a LinearLayout, and bind casts the root to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView challengeName;

  @NonNull
  public final TextView dateSeperator1;

  @NonNull
  public final TextView dateSeperator2;

  @NonNull
  public final RelativeLayout dayLayout;

  @NonNull
  public final RelativeLayout hourLayout;

  @NonNull
  public final RelativeLayout minuteLayout;

  @NonNull
  public final TextView setYourGoals;

  @NonNull
  public final TextView textDay;

  @NonNull
  public final TextView textDayTitle;

  @NonNull
  public final TextView textHour;

  @NonNull
  public final TextView textHourTitle;

  @NonNull
  public final TextView textMinute;

  @NonNull
  public final TextView textMinuteTitle;

  @NonNull
  public final TextView yourChallengeStartIn;

  /**
   * Private, so instances come only from bind after all fourteen lookups succeed. Each argument is
   * stored as given.
   */
  private PendingChallengeRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView challengeName, @NonNull TextView dateSeperator1,
      @NonNull TextView dateSeperator2, @NonNull RelativeLayout dayLayout,
      @NonNull RelativeLayout hourLayout, @NonNull RelativeLayout minuteLayout,
      @NonNull TextView setYourGoals, @NonNull TextView textDay, @NonNull TextView textDayTitle,
      @NonNull TextView textHour, @NonNull TextView textHourTitle, @NonNull TextView textMinute,
      @NonNull TextView textMinuteTitle, @NonNull TextView yourChallengeStartIn) {
    this.rootView = rootView;
    this.challengeName = challengeName;
    this.dateSeperator1 = dateSeperator1;
    this.dateSeperator2 = dateSeperator2;
    this.dayLayout = dayLayout;
    this.hourLayout = hourLayout;
    this.minuteLayout = minuteLayout;
    this.setYourGoals = setYourGoals;
    this.textDay = textDay;
    this.textDayTitle = textDayTitle;
    this.textHour = textHour;
    this.textHourTitle = textHourTitle;
    this.textMinute = textMinute;
    this.textMinuteTitle = textMinuteTitle;
    this.yourChallengeStartIn = yourChallengeStartIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PendingChallengeRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached, and its layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PendingChallengeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root that bind needs. parent
    // contributes only layout parameters.
    View root = inflater.inflate(R.layout.pending_challenge_row, parent, false);
    // Attaching is done by hand and requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendingChallengeRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Fourteen lookups run in this order, each overwriting id before it searches. The value id
      // holds at a break is therefore the one that failed.
      id = R.id.challengeName;
      TextView challengeName = ViewBindings.findChildViewById(rootView, id);
      if (challengeName == null) {
        break missingId;
      }

      id = R.id.dateSeperator1;
      TextView dateSeperator1 = ViewBindings.findChildViewById(rootView, id);
      if (dateSeperator1 == null) {
        break missingId;
      }

      id = R.id.dateSeperator2;
      TextView dateSeperator2 = ViewBindings.findChildViewById(rootView, id);
      if (dateSeperator2 == null) {
        break missingId;
      }

      id = R.id.dayLayout;
      RelativeLayout dayLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayLayout == null) {
        break missingId;
      }

      id = R.id.hourLayout;
      RelativeLayout hourLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourLayout == null) {
        break missingId;
      }

      id = R.id.minuteLayout;
      RelativeLayout minuteLayout = ViewBindings.findChildViewById(rootView, id);
      if (minuteLayout == null) {
        break missingId;
      }

      id = R.id.setYourGoals;
      TextView setYourGoals = ViewBindings.findChildViewById(rootView, id);
      if (setYourGoals == null) {
        break missingId;
      }

      // For example, if every child through setYourGoals is present but textDay is absent, the
      // break leaves id equal to R.id.textDay, and the exception names that resource even if later
      // children are also missing.
      id = R.id.textDay;
      TextView textDay = ViewBindings.findChildViewById(rootView, id);
      if (textDay == null) {
        break missingId;
      }

      id = R.id.textDayTitle;
      TextView textDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDayTitle == null) {
        break missingId;
      }

      id = R.id.textHour;
      TextView textHour = ViewBindings.findChildViewById(rootView, id);
      if (textHour == null) {
        break missingId;
      }

      id = R.id.textHourTitle;
      TextView textHourTitle = ViewBindings.findChildViewById(rootView, id);
      if (textHourTitle == null) {
        break missingId;
      }

      id = R.id.textMinute;
      TextView textMinute = ViewBindings.findChildViewById(rootView, id);
      if (textMinute == null) {
        break missingId;
      }

      id = R.id.textMinuteTitle;
      TextView textMinuteTitle = ViewBindings.findChildViewById(rootView, id);
      if (textMinuteTitle == null) {
        break missingId;
      }

      id = R.id.yourChallengeStartIn;
      TextView yourChallengeStartIn = ViewBindings.findChildViewById(rootView, id);
      if (yourChallengeStartIn == null) {
        break missingId;
      }

      // The inflated root must be a LinearLayout. Any other type throws ClassCastException here
      // after all children were found.
      return new PendingChallengeRowBinding((LinearLayout) rootView, challengeName, dateSeperator1,
          dateSeperator2, dayLayout, hourLayout, minuteLayout, setYourGoals, textDay, textDayTitle,
          textHour, textHourTitle, textMinute, textMinuteTitle, yourChallengeStartIn);
    }
    // Reached only by a break inside the labelled block. The successful path returns before this
    // point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
