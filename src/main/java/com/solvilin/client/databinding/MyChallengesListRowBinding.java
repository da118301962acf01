/*
 * Holds typed references to the views of the my_challenges_list_row layout, whose root must be a
 * LinearLayout, and implements the androidx ViewBinding contract. Both inflate overloads turn the
 * layout into a view tree and hand it to bind. bind looks up all 45 required child views by id in
 * a fixed order. It then either passes them to the private constructor or throws, naming the first
 * id it could not find. Callers therefore get an instance only when every field is non-null, and
 * each field keeps the same view object for the life of the binding.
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

public final class MyChallengesListRowBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the view it was given to that class; kept private and
   * reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView assesmentImage;

  @NonNull
  public final LinearLayout assesmentLayout;

  @NonNull
  public final TextView assesmentTitle;

  @NonNull
  public final RelativeLayout assesmentTitleLayout;

  @NonNull
  public final Button btnBook;

  @NonNull
  public final Button btnBookMultiple;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnEditIcon;

  @NonNull
  public final Button btnIcon;

  @NonNull
  public final LinearLayout challengesActiveLayout;

  @NonNull
  public final TextView challengesStatus;

  @NonNull
  public final RelativeLayout challengesStatusLayout;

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
  public final TextView dateSeperator1;

  @NonNull
  public final TextView dateSeperator2;

  @NonNull
  public final TextView dateSeperator3;

  @NonNull
  public final RelativeLayout dayLayout;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final TextView feelStrongTv;

  @NonNull
  public final ImageView helpImage;

  @NonNull
  public final RelativeLayout helpLayout;

  @NonNull
  public final RelativeLayout hourLayout;

  @NonNull
  public final RelativeLayout minuteLayout;

  @NonNull
  public final ImageButton myPackagesImage;

  @NonNull
  public final RelativeLayout myPackagesLayout;

  /**
   * Like every field here, this is filled from a lookup whose declared local type decides the
   * class expected, so a view of a different class under the pieChart id fails in bind with
   * ClassCastException rather than with the missing-view message.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RelativeLayout secondsLayout;

  @NonNull
  public final LinearLayout startChallengeLayout;

  @NonNull
  public final LinearLayout submitLayout;

  @NonNull
  public final TextView txvChallengeStartTitle;

  @NonNull
  public final TextView txvDay;

  @NonNull
  public final TextView txvDayTitle;

  @NonNull
  public final TextView txvHour;

  @NonNull
  public final TextView txvHourTitle;

  @NonNull
  public final TextView txvMinute;

  @NonNull
  public final TextView txvMinuteTitle;

  @NonNull
  public final TextView txvSecond;

  @NonNull
  public final TextView txvSecondTitle;

  @NonNull
  public final TextView txvsetUpGoal;

  /**
   * Reached only from bind after every lookup returned non-null, so the NonNull annotations hold
   * for all 46 arguments. Twenty parameters are TextView, so swapping two of them in the call from
   * bind would still compile and silently bind the wrong views; the argument order here must match
   * that call exactly.
   */
  private MyChallengesListRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView assesmentImage, @NonNull LinearLayout assesmentLayout,
      @NonNull TextView assesmentTitle, @NonNull RelativeLayout assesmentTitleLayout,
      @NonNull Button btnBook, @NonNull Button btnBookMultiple, @NonNull Button btnEdit,
      @NonNull Button btnEditIcon, @NonNull Button btnIcon,
      @NonNull LinearLayout challengesActiveLayout, @NonNull TextView challengesStatus,
      @NonNull RelativeLayout challengesStatusLayout, @NonNull TextView contentCount,
      @NonNull RelativeLayout contentCountLayout, @NonNull TextView contentDesc,
      @NonNull ImageView contentIcon, @NonNull LinearLayout contentLayout,
      @NonNull TextView contentTitle, @NonNull TextView contentViewAll,
      @NonNull TextView dateSeperator1, @NonNull TextView dateSeperator2,
      @NonNull TextView dateSeperator3, @NonNull RelativeLayout dayLayout,
      @NonNull LinearLayout editLayout, @NonNull TextView feelStrongTv,
      @NonNull ImageView helpImage, @NonNull RelativeLayout helpLayout,
      @NonNull RelativeLayout hourLayout, @NonNull RelativeLayout minuteLayout,
      @NonNull ImageButton myPackagesImage, @NonNull RelativeLayout myPackagesLayout,
      @NonNull PieChart pieChart, @NonNull RelativeLayout secondsLayout,
      @NonNull LinearLayout startChallengeLayout, @NonNull LinearLayout submitLayout,
      @NonNull TextView txvChallengeStartTitle, @NonNull TextView txvDay,
      @NonNull TextView txvDayTitle, @NonNull TextView txvHour, @NonNull TextView txvHourTitle,
      @NonNull TextView txvMinute, @NonNull TextView txvMinuteTitle, @NonNull TextView txvSecond,
      @NonNull TextView txvSecondTitle, @NonNull TextView txvsetUpGoal) {
    // Adding a view to this binding means adding a field, a parameter, an assignment here, a
    // lookup in bind and an argument in its constructor call, all in matching positions.
    this.rootView = rootView;
    this.assesmentImage = assesmentImage;
    this.assesmentLayout = assesmentLayout;
    this.assesmentTitle = assesmentTitle;
    this.assesmentTitleLayout = assesmentTitleLayout;
    this.btnBook = btnBook;
    this.btnBookMultiple = btnBookMultiple;
    this.btnEdit = btnEdit;
    this.btnEditIcon = btnEditIcon;
    this.btnIcon = btnIcon;
    this.challengesActiveLayout = challengesActiveLayout;
    this.challengesStatus = challengesStatus;
    this.challengesStatusLayout = challengesStatusLayout;
    this.contentCount = contentCount;
    this.contentCountLayout = contentCountLayout;
    this.contentDesc = contentDesc;
    this.contentIcon = contentIcon;
    this.contentLayout = contentLayout;
    this.contentTitle = contentTitle;
    this.contentViewAll = contentViewAll;
    this.dateSeperator1 = dateSeperator1;
    this.dateSeperator2 = dateSeperator2;
    this.dateSeperator3 = dateSeperator3;
    this.dayLayout = dayLayout;
    this.editLayout = editLayout;
    this.feelStrongTv = feelStrongTv;
    this.helpImage = helpImage;
    this.helpLayout = helpLayout;
    this.hourLayout = hourLayout;
    this.minuteLayout = minuteLayout;
    this.myPackagesImage = myPackagesImage;
    this.myPackagesLayout = myPackagesLayout;
    this.pieChart = pieChart;
    this.secondsLayout = secondsLayout;
    this.startChallengeLayout = startChallengeLayout;
    this.submitLayout = submitLayout;
    this.txvChallengeStartTitle = txvChallengeStartTitle;
    this.txvDay = txvDay;
    this.txvDayTitle = txvDayTitle;
    this.txvHour = txvHour;
    this.txvHourTitle = txvHourTitle;
    this.txvMinute = txvMinute;
    this.txvMinuteTitle = txvMinuteTitle;
    this.txvSecond = txvSecond;
    this.txvSecondTitle = txvSecondTitle;
    this.txvsetUpGoal = txvsetUpGoal;
  }

  /**
   * Returns the same LinearLayout on every call, the one bind received; it is the view a caller
   * adds to its container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has nothing to build layout params from and the
   * root's layout_ attributes are not applied from this call; the view is never attached.
   */
  @NonNull
  public static MyChallengesListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the attach step
   * calls addView on it and a null parent ends in a NullPointerException.
   */
  @NonNull
  public static MyChallengesListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params suited to that
    // parent while leaving attachment to the explicit addView below, so root is always the row's
    // own LinearLayout and never the parent.
    View root = inflater.inflate(R.layout.my_challenges_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a required view is missing the exception is thrown with
    // root already added to parent.
    return bind(root);
  }

  /**
   * Accepts a view whose descendants carry all 45 required ids. Each lookup is tried in order and
   * the first miss stops the search, so later ids are never checked and only one missing view is
   * ever reported.
   */
  @NonNull
  public static MyChallengesListRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // A labeled block rather than early returns: completing every lookup returns from inside it,
    // and any break jumps to the error path below with id still set.
    missingId: {
      // id is assigned before each lookup, not after, so at a break it always holds the id whose
      // lookup just failed.
      id = R.id.assesmentImage;
      ImageView assesmentImage = ViewBindings.findChildViewById(rootView, id);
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

      // Worked case: if a layout lacks both btnBook and pieChart, the break here exits with id
      // equal to R.id.btnBook, pieChart is never looked up, and the exception names only btnBook.
      id = R.id.btnBook;
      Button btnBook = ViewBindings.findChildViewById(rootView, id);
      if (btnBook == null) {
        break missingId;
      }

      id = R.id.btnBookMultiple;
      Button btnBookMultiple = ViewBindings.findChildViewById(rootView, id);
      if (btnBookMultiple == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnEditIcon;
      Button btnEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnEditIcon == null) {
        break missingId;
      }

      id = R.id.btnIcon;
      Button btnIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnIcon == null) {
        break missingId;
      }

      id = R.id.challengesActiveLayout;
      LinearLayout challengesActiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (challengesActiveLayout == null) {
        break missingId;
      }

      id = R.id.challengesStatus;
      TextView challengesStatus = ViewBindings.findChildViewById(rootView, id);
      if (challengesStatus == null) {
        break missingId;
      }

      id = R.id.challengesStatusLayout;
      RelativeLayout challengesStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (challengesStatusLayout == null) {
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

      id = R.id.dateSeperator3;
      TextView dateSeperator3 = ViewBindings.findChildViewById(rootView, id);
      if (dateSeperator3 == null) {
        break missingId;
      }

      id = R.id.dayLayout;
      RelativeLayout dayLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayLayout == null) {
        break missingId;
      }

      id = R.id.editLayout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.feelStrongTv;
      TextView feelStrongTv = ViewBindings.findChildViewById(rootView, id);
      if (feelStrongTv == null) {
        break missingId;
      }

      id = R.id.helpImage;
      ImageView helpImage = ViewBindings.findChildViewById(rootView, id);
      if (helpImage == null) {
        break missingId;
      }

      id = R.id.helpLayout;
      RelativeLayout helpLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpLayout == null) {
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

      id = R.id.myPackagesImage;
      ImageButton myPackagesImage = ViewBindings.findChildViewById(rootView, id);
      if (myPackagesImage == null) {
        break missingId;
      }

      id = R.id.myPackagesLayout;
      RelativeLayout myPackagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (myPackagesLayout == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.secondsLayout;
      RelativeLayout secondsLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondsLayout == null) {
        break missingId;
      }

      id = R.id.startChallengeLayout;
      LinearLayout startChallengeLayout = ViewBindings.findChildViewById(rootView, id);
      if (startChallengeLayout == null) {
        break missingId;
      }

      id = R.id.submitLayout;
      LinearLayout submitLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitLayout == null) {
        break missingId;
      }

      // These lookups, like all the others, follow the fields in name order; that order only
      // decides which missing id is reported and has no effect when every view is present.
      id = R.id.txvChallengeStartTitle;
      TextView txvChallengeStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvChallengeStartTitle == null) {
        break missingId;
      }

      id = R.id.txvDay;
      TextView txvDay = ViewBindings.findChildViewById(rootView, id);
      if (txvDay == null) {
        break missingId;
      }

      id = R.id.txvDayTitle;
      TextView txvDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvDayTitle == null) {
        break missingId;
      }

      id = R.id.txvHour;
      TextView txvHour = ViewBindings.findChildViewById(rootView, id);
      if (txvHour == null) {
        break missingId;
      }

      id = R.id.txvHourTitle;
      TextView txvHourTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvHourTitle == null) {
        break missingId;
      }

      id = R.id.txvMinute;
      TextView txvMinute = ViewBindings.findChildViewById(rootView, id);
      if (txvMinute == null) {
        break missingId;
      }

      id = R.id.txvMinuteTitle;
      TextView txvMinuteTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvMinuteTitle == null) {
        break missingId;
      }

      id = R.id.txvSecond;
      TextView txvSecond = ViewBindings.findChildViewById(rootView, id);
      if (txvSecond == null) {
        break missingId;
      }

      id = R.id.txvSecondTitle;
      TextView txvSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvSecondTitle == null) {
        break missingId;
      }

      // Last lookup; getting past it means all 45 child views were found.
      id = R.id.txvsetUpGoal;
      TextView txvsetUpGoal = ViewBindings.findChildViewById(rootView, id);
      if (txvsetUpGoal == null) {
        break missingId;
      }

      // The only place an instance is created. The cast needs rootView to be a LinearLayout, so a
      // root of another class throws ClassCastException here even after every lookup succeeded.
      return new MyChallengesListRowBinding((LinearLayout) rootView, assesmentImage,
          assesmentLayout, assesmentTitle, assesmentTitleLayout, btnBook, btnBookMultiple, btnEdit,
          btnEditIcon, btnIcon, challengesActiveLayout, challengesStatus, challengesStatusLayout,
          contentCount, contentCountLayout, contentDesc, contentIcon, contentLayout, contentTitle,
          contentViewAll, dateSeperator1, dateSeperator2, dateSeperator3, dayLayout, editLayout,
          feelStrongTv, helpImage, helpLayout, hourLayout, minuteLayout, myPackagesImage,
          myPackagesLayout, pieChart, secondsLayout, startChallengeLayout, submitLayout,
          txvChallengeStartTitle, txvDay, txvDayTitle, txvHour, txvHourTitle, txvMinute,
          txvMinuteTitle, txvSecond, txvSecondTitle, txvsetUpGoal);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name in
    // package:type/entry form, for example ending in id/btnBook, so the message names the view
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller cannot tell it apart by type from other null
    // dereferences; only the message identifies the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
