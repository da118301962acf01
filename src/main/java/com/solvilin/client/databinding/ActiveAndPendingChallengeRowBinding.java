/*
 * Binds the views of the active_and_pending_challenge_row layout to typed public fields, so
 * callers reach each one without looking it up again. Both inflate overloads build the view tree
 * from R.layout.active_and_pending_challenge_row, can add it to a parent, and pass the root to
 * bind. bind looks up all 43 child ids in a fixed order and calls the private constructor only
 * when every lookup has returned a view. Otherwise it throws, naming the first id that was not
 * found. A built instance holds nothing but final view references, so it never changes after
 * construction.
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

/**
 * Implementing ViewBinding lets generic code get the row through getRoot. bind constructs an
 * instance only after every lookup has succeeded, so every public final field here is non-null on
 * any instance that exists.
 */
public final class ActiveAndPendingChallengeRowBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout. A root of another type fails with
   * ClassCastException, and only after all 43 child lookups have passed, not with the missing-id
   * exception.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind requires this container and pendingChallengeLayout alike, so every binding of this row
   * carries both, each under its own id.
   */
  @NonNull
  public final LinearLayout activeChallengeLayout;

  /**
   * Typed Button, so callers get Button methods without a cast. This field and btnAssesment spell
   * the word differently from assessmentLayout, and each field is filled from the id with that
   * same spelling in bind.
   */
  @NonNull
  public final Button assesmentImage;

  @NonNull
  public final TextView assesmentTitle;

  @NonNull
  public final RelativeLayout assesmentTitleLayout;

  @NonNull
  public final LinearLayout assessmentLayout;

  @NonNull
  public final TextView awardIconLabelView;

  @NonNull
  public final Button btnAssesment;

  @NonNull
  public final Button btnEditAssesment;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView challengeDuration;

  /**
   * An ImageButton, unlike contentIcon and dailyGoalsIcon, which are plain ImageViews, so it has
   * button behaviour such as focusability by default.
   */
  @NonNull
  public final ImageButton challengeDurationIcon;

  @NonNull
  public final TextView challengeName;

  @NonNull
  public final TextView challengeStatus;

  @NonNull
  public final RelativeLayout challengeStatusLayout;

  @NonNull
  public final TextView contentCount;

  @NonNull
  public final RelativeLayout contentCountLayout;

  @NonNull
  public final TextView contentDesc;

  @NonNull
  public final ImageView contentIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final TextView contentViewAll;

  @NonNull
  public final ImageView dailyGoalsIcon;

  /**
   * dateSeperator1 and dateSeperator2 are two separate required ids, each looked up on its own in
   * bind. A layout missing either one fails the whole bind.
   */
  @NonNull
  public final TextView dateSeperator1;

  @NonNull
  public final TextView dateSeperator2;

  @NonNull
  public final RelativeLayout dayLayout;

  @NonNull
  public final Button goalButton;

  /**
   * Typed ImageView rather than Button, so click handling goes through View.setOnClickListener.
   * historyButtonLayout is a separate required id with its own field.
   */
  @NonNull
  public final ImageView historyButton;

  @NonNull
  public final LinearLayout historyButtonLayout;

  @NonNull
  public final RelativeLayout hourLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final RelativeLayout minuteLayout;

  @NonNull
  public final LinearLayout pendingChallengeLayout;

  @NonNull
  public final TextView pendingChallengeName;

  /**
   * A PieChart from the MPAndroidChart library. Its lookup relies on the generic return type of
   * findChildViewById, so a view of any other class under R.id.pieChart fails with
   * ClassCastException inside bind.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView setYourGoals;

  /**
   * textDay, textHour and textMinute each have a matching Title text and a dayLayout, hourLayout
   * or minuteLayout container. All nine are independent required ids.
   */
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
   * Private, so instances come only from bind. bind must pass the 44 views in exactly this
   * parameter order: many parameters share a type, such as the many TextViews, so a swapped pair
   * would still compile but fill the wrong fields.
   */
  private ActiveAndPendingChallengeRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activeChallengeLayout, @NonNull Button assesmentImage,
      @NonNull TextView assesmentTitle, @NonNull RelativeLayout assesmentTitleLayout,
      @NonNull LinearLayout assessmentLayout, @NonNull TextView awardIconLabelView,
      @NonNull Button btnAssesment, @NonNull Button btnEditAssesment,
      @NonNull LinearLayout buttonLayout, @NonNull TextView challengeDuration,
      @NonNull ImageButton challengeDurationIcon, @NonNull TextView challengeName,
      @NonNull TextView challengeStatus, @NonNull RelativeLayout challengeStatusLayout,
      @NonNull TextView contentCount, @NonNull RelativeLayout contentCountLayout,
      @NonNull TextView contentDesc, @NonNull ImageView contentIcon,
      @NonNull LinearLayout contentLayout, @NonNull TextView contentTitle,
      @NonNull TextView contentViewAll, @NonNull ImageView dailyGoalsIcon,
      @NonNull TextView dateSeperator1, @NonNull TextView dateSeperator2,
      @NonNull RelativeLayout dayLayout, @NonNull Button goalButton,
      @NonNull ImageView historyButton, @NonNull LinearLayout historyButtonLayout,
      @NonNull RelativeLayout hourLayout, @NonNull LinearLayout infoLayout,
      @NonNull TextView infoTitle, @NonNull RelativeLayout minuteLayout,
      @NonNull LinearLayout pendingChallengeLayout, @NonNull TextView pendingChallengeName,
      @NonNull PieChart pieChart, @NonNull TextView setYourGoals, @NonNull TextView textDay,
      @NonNull TextView textDayTitle, @NonNull TextView textHour, @NonNull TextView textHourTitle,
      @NonNull TextView textMinute, @NonNull TextView textMinuteTitle,
      @NonNull TextView yourChallengeStartIn) {
    // Only assignments happen here and no view is modified, so text, visibility and listeners are
    // left for callers to set after bind returns.
    this.rootView = rootView;
    this.activeChallengeLayout = activeChallengeLayout;
    this.assesmentImage = assesmentImage;
    this.assesmentTitle = assesmentTitle;
    this.assesmentTitleLayout = assesmentTitleLayout;
    this.assessmentLayout = assessmentLayout;
    this.awardIconLabelView = awardIconLabelView;
    this.btnAssesment = btnAssesment;
    this.btnEditAssesment = btnEditAssesment;
    this.buttonLayout = buttonLayout;
    this.challengeDuration = challengeDuration;
    this.challengeDurationIcon = challengeDurationIcon;
    this.challengeName = challengeName;
    this.challengeStatus = challengeStatus;
    this.challengeStatusLayout = challengeStatusLayout;
    this.contentCount = contentCount;
    this.contentCountLayout = contentCountLayout;
    this.contentDesc = contentDesc;
    this.contentIcon = contentIcon;
    this.contentLayout = contentLayout;
    this.contentTitle = contentTitle;
    this.contentViewAll = contentViewAll;
    this.dailyGoalsIcon = dailyGoalsIcon;
    this.dateSeperator1 = dateSeperator1;
    this.dateSeperator2 = dateSeperator2;
    this.dayLayout = dayLayout;
    this.goalButton = goalButton;
    this.historyButton = historyButton;
    this.historyButtonLayout = historyButtonLayout;
    this.hourLayout = hourLayout;
    this.infoLayout = infoLayout;
    this.infoTitle = infoTitle;
    this.minuteLayout = minuteLayout;
    this.pendingChallengeLayout = pendingChallengeLayout;
    this.pendingChallengeName = pendingChallengeName;
    this.pieChart = pieChart;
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
    // Returns the same LinearLayout that bind received. When created through inflate, this is the
    // inflated row root, not the parent.
    return rootView;
  }

  @NonNull
  public static ActiveAndPendingChallengeRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with attachToParent false, so the parent.addView branch is never reached.
    // Without a parent, LayoutInflater does not turn the root's layout_ attributes into layout
    // params.
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to LayoutInflater only so the root's layout params are built for it, always with
   * attachToRoot false. It then adds the root itself when attachToParent is true, so a null parent
   * with attachToParent true fails at parent.addView.
   */
  @NonNull
  public static ActiveAndPendingChallengeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, LayoutInflater would return the parent rather than the row. bind
    // would then search the parent's tree and cast the parent to LinearLayout, so attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.active_and_pending_challenge_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findChildViewById call searches below rootView for one id and returns the result typed to
   * its local's declared type. A null result breaks out of the labeled block, which skips the
   * return and falls through to the throw.
   */
  @NonNull
  public static ActiveAndPendingChallengeRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The lookups stop at the first failure, so when several ids are missing only the earliest in
    // this order is reported. For example, if both goalButton and pieChart were missing, the
    // message would name goalButton, because its check comes first.
    missingId: {
      id = R.id.activeChallengeLayout;
      LinearLayout activeChallengeLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeLayout == null) {
        break missingId;
      }

      id = R.id.assesmentImage;
      Button assesmentImage = ViewBindings.findChildViewById(rootView, id);
      if (assesmentImage == null) {
        break missingId;
      }

      id = R.id.assesmentTitle;
      TextView assesmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (assesmentTitle == null) {
        break missingId;
      }

      id = R.id.assesmentTitleLayout;
      RelativeLayout assesmentTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (assesmentTitleLayout == null) {
        break missingId;
      }

      id = R.id.assessmentLayout;
      LinearLayout assessmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (assessmentLayout == null) {
        break missingId;
      }

      id = R.id.awardIconLabelView;
      TextView awardIconLabelView = ViewBindings.findChildViewById(rootView, id);
      if (awardIconLabelView == null) {
        break missingId;
      }

      id = R.id.btnAssesment;
      Button btnAssesment = ViewBindings.findChildViewById(rootView, id);
      if (btnAssesment == null) {
        break missingId;
      }

      id = R.id.btnEditAssesment;
      Button btnEditAssesment = ViewBindings.findChildViewById(rootView, id);
      if (btnEditAssesment == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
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

      id = R.id.contentCount;
      TextView contentCount = ViewBindings.findChildViewById(rootView, id);
      if (contentCount == null) {
        break missingId;
      }

      id = R.id.contentCountLayout;
      RelativeLayout contentCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentCountLayout == null) {
        break missingId;
      }

      id = R.id.contentDesc;
      TextView contentDesc = ViewBindings.findChildViewById(rootView, id);
      if (contentDesc == null) {
        break missingId;
      }

      id = R.id.contentIcon;
      ImageView contentIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentIcon == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentTitle;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.contentViewAll;
      TextView contentViewAll = ViewBindings.findChildViewById(rootView, id);
      if (contentViewAll == null) {
        break missingId;
      }

      id = R.id.dailyGoalsIcon;
      ImageView dailyGoalsIcon = ViewBindings.findChildViewById(rootView, id);
      if (dailyGoalsIcon == null) {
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

      id = R.id.goalButton;
      Button goalButton = ViewBindings.findChildViewById(rootView, id);
      if (goalButton == null) {
        break missingId;
      }

      id = R.id.historyButton;
      ImageView historyButton = ViewBindings.findChildViewById(rootView, id);
      if (historyButton == null) {
        break missingId;
      }

      id = R.id.historyButtonLayout;
      LinearLayout historyButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyButtonLayout == null) {
        break missingId;
      }

      id = R.id.hourLayout;
      RelativeLayout hourLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourLayout == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.infoTitle;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.minuteLayout;
      RelativeLayout minuteLayout = ViewBindings.findChildViewById(rootView, id);
      if (minuteLayout == null) {
        break missingId;
      }

      id = R.id.pendingChallengeLayout;
      LinearLayout pendingChallengeLayout = ViewBindings.findChildViewById(rootView, id);
      if (pendingChallengeLayout == null) {
        break missingId;
      }

      id = R.id.pendingChallengeName;
      TextView pendingChallengeName = ViewBindings.findChildViewById(rootView, id);
      if (pendingChallengeName == null) {
        break missingId;
      }

      // If a view exists under this id but is not a PieChart, the implicit cast from the generic
      // return throws ClassCastException here, not the missing-id exception.
      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.setYourGoals;
      TextView setYourGoals = ViewBindings.findChildViewById(rootView, id);
      if (setYourGoals == null) {
        break missingId;
      }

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

      // Reached only when all 43 lookups have returned a non-null view. The cast additionally
      // requires the bound root itself to be a LinearLayout.
      return new ActiveAndPendingChallengeRowBinding((LinearLayout) rootView,
          activeChallengeLayout, assesmentImage, assesmentTitle, assesmentTitleLayout,
          assessmentLayout, awardIconLabelView, btnAssesment, btnEditAssesment, buttonLayout,
          challengeDuration, challengeDurationIcon, challengeName, challengeStatus,
          challengeStatusLayout, contentCount, contentCountLayout, contentDesc, contentIcon,
          contentLayout, contentTitle, contentViewAll, dailyGoalsIcon, dateSeperator1,
          dateSeperator2, dayLayout, goalButton, historyButton, historyButtonLayout, hourLayout,
          infoLayout, infoTitle, minuteLayout, pendingChallengeLayout, pendingChallengeName,
          pieChart, setYourGoals, textDay, textDayTitle, textHour, textHourTitle, textMinute,
          textMinuteTitle, yourChallengeStartIn);
    }
    // Reached only through a break, so id still holds the lookup that failed. getResourceName
    // returns the full package:type/entry form, so a missing challengeName yields a name ending in
    // id/challengeName.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // overloads, which return its result directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
