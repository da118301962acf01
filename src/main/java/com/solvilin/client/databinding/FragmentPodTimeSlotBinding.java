/*
 * Binds the views of the fragment_pod_time_slot layout to typed, final fields so callers can reach
 * them without their own id lookups. Both inflate overloads end in bind. bind finds each required
 * child by id in a fixed order and calls the private constructor only once every lookup has
 * succeeded, so a built instance always holds every view. If the layout lacks any looked-up id,
 * bind throws a NullPointerException naming the first missing id and returns no partly filled
 * binding. The root must be a RelativeLayout, because bind casts it to that type and getRoot
 * returns it typed that way.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kizitonwose.calendarview.CalendarView;
import com.solvilin.client.R;

/**
 * Holds one reference per required view. Every field is final and set only by the private
 * constructor, so the binding never changes after bind returns.
 */
public final class FragmentPodTimeSlotBinding implements ViewBinding {
  /**
   * The inflated layout root. It is kept private and exposed only through getRoot, which is the
   * single method ViewBinding requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView NoTitle;

  @NonNull
  public final LinearLayout availableSlotLayout;

  @NonNull
  public final TextView availableSlotTitle;

  @NonNull
  public final Button btnNextButton;

  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final RelativeLayout calMonthYearLayout;

  @NonNull
  public final TextView exFourMonthYearText;

  @NonNull
  public final ImageView exFourNextMonthImage;

  @NonNull
  public final ImageView exFourPreviousMonthImage;

  /**
   * This is the CalendarView from the com.kizitonwose.calendarview library, not
   * android.widget.CalendarView. A layout that puts the platform class under this id fails on the
   * type in bind.
   */
  @NonNull
  public final CalendarView exSevenCalendar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView noInternetDescription;

  @NonNull
  public final LinearLayout noInternetLayout;

  @NonNull
  public final ImageView noInternetLogo;

  @NonNull
  public final TextView noInternetTitle;

  @NonNull
  public final ImageView noTitleImage;

  @NonNull
  public final RelativeLayout privateNoTimeSlotLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvPodSlotList;

  @NonNull
  public final RelativeLayout sessionHeaderLayout;

  @NonNull
  public final TextView sessionHeaderTitle;

  @NonNull
  public final TextView sessionHeaderValue;

  /**
   * Declared as plain View, so the lookup in bind accepts a view of any class under this id.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final RelativeLayout weekCalendarLayout;

  /**
   * Private, so instances come only from bind. The arguments arrive in the same order bind looks
   * them up, and none is checked here because bind has already stopped on any null.
   */
  private FragmentPodTimeSlotBinding(@NonNull RelativeLayout rootView, @NonNull TextView NoTitle,
      @NonNull LinearLayout availableSlotLayout, @NonNull TextView availableSlotTitle,
      @NonNull Button btnNextButton, @NonNull Button btnTryAgain,
      @NonNull RelativeLayout calMonthYearLayout, @NonNull TextView exFourMonthYearText,
      @NonNull ImageView exFourNextMonthImage, @NonNull ImageView exFourPreviousMonthImage,
      @NonNull CalendarView exSevenCalendar, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView noInternetDescription, @NonNull LinearLayout noInternetLayout,
      @NonNull ImageView noInternetLogo, @NonNull TextView noInternetTitle,
      @NonNull ImageView noTitleImage, @NonNull RelativeLayout privateNoTimeSlotLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvPodSlotList,
      @NonNull RelativeLayout sessionHeaderLayout, @NonNull TextView sessionHeaderTitle,
      @NonNull TextView sessionHeaderValue, @NonNull View viewLine,
      @NonNull RelativeLayout weekCalendarLayout) {
    this.rootView = rootView;
    this.NoTitle = NoTitle;
    this.availableSlotLayout = availableSlotLayout;
    this.availableSlotTitle = availableSlotTitle;
    this.btnNextButton = btnNextButton;
    this.btnTryAgain = btnTryAgain;
    this.calMonthYearLayout = calMonthYearLayout;
    this.exFourMonthYearText = exFourMonthYearText;
    this.exFourNextMonthImage = exFourNextMonthImage;
    this.exFourPreviousMonthImage = exFourPreviousMonthImage;
    this.exSevenCalendar = exSevenCalendar;
    this.nestedScrollView = nestedScrollView;
    this.noInternetDescription = noInternetDescription;
    this.noInternetLayout = noInternetLayout;
    this.noInternetLogo = noInternetLogo;
    this.noInternetTitle = noInternetTitle;
    this.noTitleImage = noTitleImage;
    this.privateNoTimeSlotLayout = privateNoTimeSlotLayout;
    this.progressBar = progressBar;
    this.rvPodSlotList = rvPodSlotList;
    this.sessionHeaderLayout = sessionHeaderLayout;
    this.sessionHeaderTitle = sessionHeaderTitle;
    this.sessionHeaderValue = sessionHeaderValue;
    this.viewLine = viewLine;
    this.weekCalendarLayout = weekCalendarLayout;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout; this is the same object bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container, and the caller
   * must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentPodTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_pod_time_slot and binds it in one call; parent may be null only when
   * attachToParent is false.
   */
  @NonNull
  public static FragmentPodTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than
    // parent. Passing parent still lets the root get layout params generated from it.
    View root = inflater.inflate(R.layout.fragment_pod_time_slot, parent, false);
    // Attaching is done by hand after inflation. A true flag with a null parent fails in addView
    // with a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids, including one inflated elsewhere. Lookups run in
   * the listed order, so when several ids are missing only the first in that order is reported.
   */
  @NonNull
  public static FragmentPodTimeSlotBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.NoTitle;
      // findChildViewById searches the descendants of rootView, not rootView itself. A view of
      // another class under this id fails with ClassCastException on this assignment instead of
      // yielding null.
      TextView NoTitle = ViewBindings.findChildViewById(rootView, id);
      if (NoTitle == null) {
        break missingId;
      }

      id = R.id.availableSlotLayout;
      LinearLayout availableSlotLayout = ViewBindings.findChildViewById(rootView, id);
      if (availableSlotLayout == null) {
        break missingId;
      }

      id = R.id.availableSlotTitle;
      TextView availableSlotTitle = ViewBindings.findChildViewById(rootView, id);
      if (availableSlotTitle == null) {
        break missingId;
      }

      id = R.id.btnNextButton;
      Button btnNextButton = ViewBindings.findChildViewById(rootView, id);
      if (btnNextButton == null) {
        break missingId;
      }

      id = R.id.btnTryAgain;
      Button btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.calMonthYearLayout;
      RelativeLayout calMonthYearLayout = ViewBindings.findChildViewById(rootView, id);
      if (calMonthYearLayout == null) {
        break missingId;
      }

      id = R.id.exFourMonthYearText;
      TextView exFourMonthYearText = ViewBindings.findChildViewById(rootView, id);
      if (exFourMonthYearText == null) {
        break missingId;
      }

      id = R.id.exFourNextMonthImage;
      ImageView exFourNextMonthImage = ViewBindings.findChildViewById(rootView, id);
      if (exFourNextMonthImage == null) {
        break missingId;
      }

      id = R.id.exFourPreviousMonthImage;
      ImageView exFourPreviousMonthImage = ViewBindings.findChildViewById(rootView, id);
      if (exFourPreviousMonthImage == null) {
        break missingId;
      }

      id = R.id.exSevenCalendar;
      CalendarView exSevenCalendar = ViewBindings.findChildViewById(rootView, id);
      if (exSevenCalendar == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.noInternetDescription;
      TextView noInternetDescription = ViewBindings.findChildViewById(rootView, id);
      if (noInternetDescription == null) {
        break missingId;
      }

      id = R.id.noInternetLayout;
      LinearLayout noInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayout == null) {
        break missingId;
      }

      id = R.id.noInternetLogo;
      ImageView noInternetLogo = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLogo == null) {
        break missingId;
      }

      id = R.id.noInternetTitle;
      TextView noInternetTitle = ViewBindings.findChildViewById(rootView, id);
      if (noInternetTitle == null) {
        break missingId;
      }

      id = R.id.noTitleImage;
      ImageView noTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (noTitleImage == null) {
        break missingId;
      }

      id = R.id.privateNoTimeSlotLayout;
      RelativeLayout privateNoTimeSlotLayout = ViewBindings.findChildViewById(rootView, id);
      if (privateNoTimeSlotLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvPodSlotList;
      RecyclerView rvPodSlotList = ViewBindings.findChildViewById(rootView, id);
      if (rvPodSlotList == null) {
        break missingId;
      }

      id = R.id.sessionHeaderLayout;
      RelativeLayout sessionHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionHeaderLayout == null) {
        break missingId;
      }

      id = R.id.sessionHeaderTitle;
      TextView sessionHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (sessionHeaderTitle == null) {
        break missingId;
      }

      id = R.id.sessionHeaderValue;
      TextView sessionHeaderValue = ViewBindings.findChildViewById(rootView, id);
      if (sessionHeaderValue == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.weekCalendarLayout;
      RelativeLayout weekCalendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (weekCalendarLayout == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeed. The cast still throws ClassCastException if the
      // root is not a RelativeLayout, even though every child was found.
      return new FragmentPodTimeSlotBinding((RelativeLayout) rootView, NoTitle, availableSlotLayout,
          availableSlotTitle, btnNextButton, btnTryAgain, calMonthYearLayout, exFourMonthYearText,
          exFourNextMonthImage, exFourPreviousMonthImage, exSevenCalendar, nestedScrollView,
          noInternetDescription, noInternetLayout, noInternetLogo, noInternetTitle, noTitleImage,
          privateNoTimeSlotLayout, progressBar, rvPodSlotList, sessionHeaderLayout,
          sessionHeaderTitle, sessionHeaderValue, viewLine, weekCalendarLayout);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces as a NullPointerException whose message carries only the
    // first missing id. Example: if btnTryAgain is absent, NoTitle through btnNextButton are
    // found, the fifth lookup breaks, and the message names btnTryAgain.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
