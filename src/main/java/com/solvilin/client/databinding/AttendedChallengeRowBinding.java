/*
 * Gives typed, named access to the views of the attended_challenge_row layout, whose root is a
 * LinearLayout. Callers either inflate the layout through one of the two inflate methods, which
 * both end in bind, or pass an already inflated root straight to bind. bind looks up nine child
 * views by resource id in a fixed order and builds the binding only when all nine are found. The
 * first one that is absent stops the search and is reported by name in a NullPointerException. The
 * public fields then hold the views found in the hierarchy, so changing them changes what is
 * shown.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.solvilin.client.R;

public final class AttendedChallengeRowBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires; it is
   * the same object bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView awardIconLabelView;

  @NonNull
  public final TextView challengeDuration;

  @NonNull
  public final ImageButton challengeDurationIcon;

  @NonNull
  public final TextView challengeName;

  @NonNull
  public final TextView challengeStatus;

  @NonNull
  public final RelativeLayout challengeStatusLayout;

  @NonNull
  public final ImageView dailyGoalsIcon;

  @NonNull
  public final Button goalButton;

  /**
   * A chart view from the MPAndroidChart library, found by id the same way as the platform widgets
   * above.
   */
  @NonNull
  public final PieChart pieChart;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private AttendedChallengeRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView awardIconLabelView, @NonNull TextView challengeDuration,
      @NonNull ImageButton challengeDurationIcon, @NonNull TextView challengeName,
      @NonNull TextView challengeStatus, @NonNull RelativeLayout challengeStatusLayout,
      @NonNull ImageView dailyGoalsIcon, @NonNull Button goalButton, @NonNull PieChart pieChart) {
    this.rootView = rootView;
    this.awardIconLabelView = awardIconLabelView;
    this.challengeDuration = challengeDuration;
    this.challengeDurationIcon = challengeDurationIcon;
    this.challengeName = challengeName;
    this.challengeStatus = challengeStatus;
    this.challengeStatusLayout = challengeStatusLayout;
    this.dailyGoalsIcon = dailyGoalsIcon;
    this.goalButton = goalButton;
    this.pieChart = pieChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendedChallengeRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the caller
    // must add it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendedChallengeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that LayoutInflater returns the layout's own root
    // rather than the parent; a non-null parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.attended_challenge_row, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendedChallengeRowBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.awardIconLabelView;
      // findChildViewById searches only the views below rootView; the result is cast to TextView
      // on assignment, so a view of another type under this id throws ClassCastException.
      TextView awardIconLabelView = ViewBindings.findChildViewById(rootView, id);
      if (awardIconLabelView == null) {
        // Leaves the labeled block with id still set to this view's id and skips every later
        // lookup.
        break missingId;
      }

      id = R.id.challengeDuration;
      TextView challengeDuration = ViewBindings.findChildViewById(rootView, id);
      if (challengeDuration == null) {
        break missingId;
      }

      id = R.id.challengeDurationIcon;
      ImageButton challengeDurationIcon = ViewBindings.findChildViewById(rootView, id);
      if (challengeDurationIcon == null) {
        break missingId;
      }

      id = R.id.challengeName;
      TextView challengeName = ViewBindings.findChildViewById(rootView, id);
      if (challengeName == null) {
        break missingId;
      }

      id = R.id.challengeStatus;
      TextView challengeStatus = ViewBindings.findChildViewById(rootView, id);
      if (challengeStatus == null) {
        break missingId;
      }

      id = R.id.challengeStatusLayout;
      RelativeLayout challengeStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (challengeStatusLayout == null) {
        break missingId;
      }

      id = R.id.dailyGoalsIcon;
      ImageView dailyGoalsIcon = ViewBindings.findChildViewById(rootView, id);
      if (dailyGoalsIcon == null) {
        break missingId;
      }

      id = R.id.goalButton;
      Button goalButton = ViewBindings.findChildViewById(rootView, id);
      if (goalButton == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AttendedChallengeRowBinding((LinearLayout) rootView, awardIconLabelView,
          challengeDuration, challengeDurationIcon, challengeName, challengeStatus,
          challengeStatusLayout, dailyGoalsIcon, goalButton, pieChart);
    }
    // Reached only through a break: if challengeDuration is absent, id holds
    // R.id.challengeDuration, and getResourceName turns it into the package-qualified name that
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
