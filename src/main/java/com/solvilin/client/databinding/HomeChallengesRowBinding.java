/*
 * Wraps the home_challenges_row layout, exposing its LinearLayout root and 52 child views, two of
 * them MPAndroidChart PieChart instances, as typed final fields. An inflate method builds the view
 * tree and passes it to bind, which looks up each child by id in the same order as the fields,
 * stops at the first one missing and throws with that id's resource name, and otherwise hands
 * every view by position to the private constructor. The constructor only stores references, so
 * every field points into the same tree that getRoot returns.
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
 * Instances come only from bind, since the constructor is private, so every field has already
 * passed a null check there.
 */
public final class HomeChallengesRowBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; bind fills it by casting the view it was given, not
   * by a lookup, so it is the same object the caller passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Checked first in bind, so if it is absent it is reported ahead of any other missing view.
   */
  @NonNull
  public final LinearLayout activeChallengeLayout;

  /**
   * Declared as a Button, so the layout element with this id must be a Button or subclass; an
   * ImageView there would fail the cast in bind.
   */
  @NonNull
  public final Button assesmentImage;

  @NonNull
  public final LinearLayout assesmentLayout;

  /**
   * A TextView, while assesmentTitleLayout is a RelativeLayout with its own id; bind looks the two
   * up independently, so this code does not require one to sit inside the other.
   */
  @NonNull
  public final TextView assesmentTitle;

  @NonNull
  public final RelativeLayout assesmentTitleLayout;

  @NonNull
  public final TextView awardIconLabelView;

  @NonNull
  public final Button btnAssesment;

  /**
   * Same type as btnAssesment and next to it in the constructor's parameter list, so swapping the
   * two arguments would compile and silently cross-wire them.
   */
  @NonNull
  public final Button btnEditAssesment;

  /**
   * A LinearLayout like the root itself, but found by its own id rather than taken from bind's
   * argument.
   */
  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView challengeDuration;

  /**
   * An ImageButton rather than a plain Button; bind's assignment casts to this type, so changing
   * the XML element means changing this declaration too.
   */
  @NonNull
  public final ImageButton challengeDurationIcon;

  @NonNull
  public final TextView challengeName;

  @NonNull
  public final TextView challengeStatus;

  @NonNull
  public final RelativeLayout challengeStatusLayout;

  /**
   * Starts the comp-prefixed group, in which each field has the same type as an unprefixed one
   * above or below it, such as compChallengeName and challengeName; every one has its own id, so
   * neither falls back to the other.
   */
  @NonNull
  public final TextView compAwardIconLabelView;

  @NonNull
  public final TextView compChallengeDuration;

  @NonNull
  public final ImageButton compChallengeDurationIcon;

  @NonNull
  public final TextView compChallengeName;

  @NonNull
  public final TextView compChallengeStatus;

  @NonNull
  public final RelativeLayout compChallengeStatusLayout;

  @NonNull
  public final ImageView compDailyGoalsIcon;

  @NonNull
  public final Button compGoalButton;

  /**
   * One of two PieChart fields, with pieChart; both come from MPAndroidChart, so the layout must
   * name that class for inflation and the cast in bind to succeed.
   */
  @NonNull
  public final PieChart compPieChart;

  @NonNull
  public final LinearLayout completedChallengeLayout;

  /**
   * Plain TextView; contentCountLayout is a separate RelativeLayout field, and bind checks both,
   * so neither id may leave the layout while its field remains.
   */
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
   * Numbered pair with dateSeperator2, both TextViews with distinct ids; bind checks 1 before 2.
   */
  @NonNull
  public final TextView dateSeperator1;

  @NonNull
  public final TextView dateSeperator2;

  /**
   * dayLayout, hourLayout and minuteLayout are RelativeLayouts, while textDay, textHour and
   * textMinute with their Title fields are TextViews; all nine are required.
   */
  @NonNull
  public final RelativeLayout dayLayout;

  /**
   * goalButton and historyButton are adjacent Buttons in the constructor, another pair whose
   * swapped arguments would still compile.
   */
  @NonNull
  public final Button goalButton;

  @NonNull
  public final Button historyButton;

  @NonNull
  public final RelativeLayout hourLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final RelativeLayout minuteLayout;

  /**
   * pendingChallengeLayout, activeChallengeLayout and completedChallengeLayout are all
   * LinearLayouts with separate ids, so a type change to any one needs its own field change.
   */
  @NonNull
  public final LinearLayout pendingChallengeLayout;

  @NonNull
  public final TextView pendingChallengeName;

  @NonNull
  public final PieChart pieChart;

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

  /**
   * Last id in bind's order, so it is reported only when every earlier view was found.
   */
  @NonNull
  public final TextView yourChallengeStartIn;

  /**
   * Takes all 53 views by position and only stores them; since most parameters share TextView or
   * LinearLayout types, the argument order in bind must match this list exactly or fields are
   * silently swapped.
   */
  private HomeChallengesRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activeChallengeLayout, @NonNull Button assesmentImage,
      @NonNull LinearLayout assesmentLayout, @NonNull TextView assesmentTitle,
      @NonNull RelativeLayout assesmentTitleLayout, @NonNull TextView awardIconLabelView,
      @NonNull Button btnAssesment, @NonNull Button btnEditAssesment,
      @NonNull LinearLayout buttonLayout, @NonNull TextView challengeDuration,
      @NonNull ImageButton challengeDurationIcon, @NonNull TextView challengeName,
      @NonNull TextView challengeStatus, @NonNull RelativeLayout challengeStatusLayout,
      @NonNull TextView compAwardIconLabelView, @NonNull TextView compChallengeDuration,
      @NonNull ImageButton compChallengeDurationIcon, @NonNull TextView compChallengeName,
      @NonNull TextView compChallengeStatus, @NonNull RelativeLayout compChallengeStatusLayout,
      @NonNull ImageView compDailyGoalsIcon, @NonNull Button compGoalButton,
      @NonNull PieChart compPieChart, @NonNull LinearLayout completedChallengeLayout,
      @NonNull TextView contentCount, @NonNull RelativeLayout contentCountLayout,
      @NonNull TextView contentDesc, @NonNull ImageView contentIcon,
      @NonNull LinearLayout contentLayout, @NonNull TextView contentTitle,
      @NonNull TextView contentViewAll, @NonNull ImageView dailyGoalsIcon,
      @NonNull TextView dateSeperator1, @NonNull TextView dateSeperator2,
      @NonNull RelativeLayout dayLayout, @NonNull Button goalButton,
      @NonNull Button historyButton, @NonNull RelativeLayout hourLayout,
      @NonNull LinearLayout infoLayout, @NonNull TextView infoTitle,
      @NonNull RelativeLayout minuteLayout, @NonNull LinearLayout pendingChallengeLayout,
      @NonNull TextView pendingChallengeName, @NonNull PieChart pieChart,
      @NonNull TextView setYourGoals, @NonNull TextView textDay, @NonNull TextView textDayTitle,
      @NonNull TextView textHour, @NonNull TextView textHourTitle, @NonNull TextView textMinute,
      @NonNull TextView textMinuteTitle, @NonNull TextView yourChallengeStartIn) {
    this.rootView = rootView;
    // Plain reference copies: the fields share the views with the tree, so changes made through a
    // field show in that tree directly.
    this.activeChallengeLayout = activeChallengeLayout;
    this.assesmentImage = assesmentImage;
    this.assesmentLayout = assesmentLayout;
    this.assesmentTitle = assesmentTitle;
    this.assesmentTitleLayout = assesmentTitleLayout;
    this.awardIconLabelView = awardIconLabelView;
    this.btnAssesment = btnAssesment;
    this.btnEditAssesment = btnEditAssesment;
    this.buttonLayout = buttonLayout;
    this.challengeDuration = challengeDuration;
    this.challengeDurationIcon = challengeDurationIcon;
    this.challengeName = challengeName;
    this.challengeStatus = challengeStatus;
    this.challengeStatusLayout = challengeStatusLayout;
    this.compAwardIconLabelView = compAwardIconLabelView;
    this.compChallengeDuration = compChallengeDuration;
    this.compChallengeDurationIcon = compChallengeDurationIcon;
    this.compChallengeName = compChallengeName;
    this.compChallengeStatus = compChallengeStatus;
    this.compChallengeStatusLayout = compChallengeStatusLayout;
    this.compDailyGoalsIcon = compDailyGoalsIcon;
    this.compGoalButton = compGoalButton;
    this.compPieChart = compPieChart;
    this.completedChallengeLayout = completedChallengeLayout;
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

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes have nothing to build layout params from;
   * the caller adds the root itself.
   */
  @NonNull
  public static HomeChallengesRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeChallengesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after an unattached inflate keeps the returned view the row's own root,
    // which bind expects, not the parent; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.home_challenges_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable directly on a view tree inflated elsewhere, as long as its root is a LinearLayout
   * holding every id below.
   */
  @NonNull
  public static HomeChallengesRowBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Labeled block: a break jumps past the constructor call to the throw, so the only way out
    // without an exception is the return at the end.
    missingId: {
      // id is set before each lookup so that after a break it still names the view that failed;
      // for example, if contentIcon is absent, id holds R.id.contentIcon and the message names it.
      id = R.id.activeChallengeLayout;
      // The generic findChildViewById result is cast to the declared type at this assignment, so a
      // view with the right id but a different class throws ClassCastException instead of breaking
      // out.
      LinearLayout activeChallengeLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeLayout == null) {
        break missingId;
      }

      id = R.id.assesmentImage;
      Button assesmentImage = ViewBindings.findChildViewById(rootView, id);
      if (assesmentImage == null) {
        break missingId;
      }

      id = R.id.assesmentLayout;
      LinearLayout assesmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (assesmentLayout == null) {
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

      // The comp-prefixed lookups start here and run through compPieChart; a missing comp view is
      // reported even when its unprefixed counterpart above was found.
      id = R.id.compAwardIconLabelView;
      TextView compAwardIconLabelView = ViewBindings.findChildViewById(rootView, id);
      if (compAwardIconLabelView == null) {
        break missingId;
      }

      id = R.id.compChallengeDuration;
      TextView compChallengeDuration = ViewBindings.findChildViewById(rootView, id);
      if (compChallengeDuration == null) {
        break missingId;
      }

      id = R.id.compChallengeDurationIcon;
      ImageButton compChallengeDurationIcon = ViewBindings.findChildViewById(rootView, id);
      if (compChallengeDurationIcon == null) {
        break missingId;
      }

      id = R.id.compChallengeName;
      TextView compChallengeName = ViewBindings.findChildViewById(rootView, id);
      if (compChallengeName == null) {
        break missingId;
      }

      id = R.id.compChallengeStatus;
      TextView compChallengeStatus = ViewBindings.findChildViewById(rootView, id);
      if (compChallengeStatus == null) {
        break missingId;
      }

      id = R.id.compChallengeStatusLayout;
      RelativeLayout compChallengeStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (compChallengeStatusLayout == null) {
        break missingId;
      }

      id = R.id.compDailyGoalsIcon;
      ImageView compDailyGoalsIcon = ViewBindings.findChildViewById(rootView, id);
      if (compDailyGoalsIcon == null) {
        break missingId;
      }

      id = R.id.compGoalButton;
      Button compGoalButton = ViewBindings.findChildViewById(rootView, id);
      if (compGoalButton == null) {
        break missingId;
      }

      id = R.id.compPieChart;
      // Found the same way as the framework views; nothing here configures the chart.
      PieChart compPieChart = ViewBindings.findChildViewById(rootView, id);
      if (compPieChart == null) {
        break missingId;
      }

      id = R.id.completedChallengeLayout;
      LinearLayout completedChallengeLayout = ViewBindings.findChildViewById(rootView, id);
      if (completedChallengeLayout == null) {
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
      Button historyButton = ViewBindings.findChildViewById(rootView, id);
      if (historyButton == null) {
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

      // Day, hour and minute TextViews are checked with their Title partners interleaved, matching
      // the field order.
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

      // Final lookup; reaching the constructor below means all 52 children were found.
      id = R.id.yourChallengeStartIn;
      TextView yourChallengeStartIn = ViewBindings.findChildViewById(rootView, id);
      if (yourChallengeStartIn == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly; the cast requires the layout root to be
      // a LinearLayout, otherwise ClassCastException rather than the missing-view error.
      return new HomeChallengesRowBinding((LinearLayout) rootView, activeChallengeLayout,
          assesmentImage, assesmentLayout, assesmentTitle, assesmentTitleLayout, awardIconLabelView,
          btnAssesment, btnEditAssesment, buttonLayout, challengeDuration, challengeDurationIcon,
          challengeName, challengeStatus, challengeStatusLayout, compAwardIconLabelView,
          compChallengeDuration, compChallengeDurationIcon, compChallengeName, compChallengeStatus,
          compChallengeStatusLayout, compDailyGoalsIcon, compGoalButton, compPieChart,
          completedChallengeLayout, contentCount, contentCountLayout, contentDesc, contentIcon,
          contentLayout, contentTitle, contentViewAll, dailyGoalsIcon, dateSeperator1,
          dateSeperator2, dayLayout, goalButton, historyButton, hourLayout, infoLayout, infoTitle,
          minuteLayout, pendingChallengeLayout, pendingChallengeName, pieChart, setYourGoals,
          textDay, textDayTitle, textHour, textHourTitle, textMinute, textMinuteTitle,
          yourChallengeStartIn);
    }
    // Only reached by a break; getResourceName gives the id's package:type/entry name, so the
    // message reads like the XML id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException carries that name appended, so a missing pieChart yields a message
    // ending in id/pieChart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
