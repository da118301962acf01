/*
 * Holds typed references to the fragment_private_time_slot layout, rooted at a RelativeLayout. The
 * layout has month navigation around a CalendarView, morning, afternoon and evening slot sections,
 * panels for no slots and no internet, and buttons with a progress bar. inflate creates the tree
 * and forwards it to bind. bind fetches all eighteen children by ID in a fixed order and either
 * builds the binding or throws naming the first absent view. Nothing here sets content or
 * visibility; the fields only give direct access after construction.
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
import com.kizitonwose.calendarview.CalendarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvilin.client.R;

public final class FragmentPrivateTimeSlotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView sessionHeaderValue;

  @NonNull
  public final ImageView exFourPreviousMonthImage;

  @NonNull
  public final TextView exFourMonthYearText;

  @NonNull
  public final ImageView exFourNextMonthImage;

  /**
   * This is the imported com.kizitonwose.calendarview class, not android.widget.CalendarView. The
   * view with this ID must be that class, or bind throws ClassCastException.
   */
  @NonNull
  public final CalendarView exSevenCalendar;

  @NonNull
  public final LinearLayout threeLayout;

  @NonNull
  public final LinearLayout slotsLayout;

  @NonNull
  public final TextView morningSlotTitle;

  @NonNull
  public final LinearLayout morningSlotLayout;

  @NonNull
  public final TextView afternoonSlotTitle;

  /**
   * The name afterNoonSlotLayout differs in case from afternoonSlotTitle. Each matches its layout
   * ID exactly, so renaming either field means changing the ID too.
   */
  @NonNull
  public final LinearLayout afterNoonSlotLayout;

  @NonNull
  public final TextView eveningSlotTitle;

  @NonNull
  public final LinearLayout eveningSlotLayout;

  /**
   * Both panels are required like the rest. A layout variant lacking either cannot be bound, even
   * if every slot view is present.
   */
  @NonNull
  public final LinearLayout privateNoTimeSlotLayout;

  @NonNull
  public final LinearLayout noInternetLayout;

  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final Button btnNextButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Arguments follow the same order as the lookups in bind. Being private, the constructor
   * receives only views already checked non-null.
   */
  private FragmentPrivateTimeSlotBinding(@NonNull RelativeLayout rootView, @NonNull TextView sessionHeaderValue, @NonNull ImageView exFourPreviousMonthImage, @NonNull TextView exFourMonthYearText, @NonNull ImageView exFourNextMonthImage, @NonNull CalendarView exSevenCalendar, @NonNull LinearLayout threeLayout, @NonNull LinearLayout slotsLayout, @NonNull TextView morningSlotTitle, @NonNull LinearLayout morningSlotLayout, @NonNull TextView afternoonSlotTitle, @NonNull LinearLayout afterNoonSlotLayout, @NonNull TextView eveningSlotTitle, @NonNull LinearLayout eveningSlotLayout, @NonNull LinearLayout privateNoTimeSlotLayout, @NonNull LinearLayout noInternetLayout, @NonNull Button btnTryAgain, @NonNull Button btnNextButton, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.sessionHeaderValue = sessionHeaderValue;
    this.exFourPreviousMonthImage = exFourPreviousMonthImage;
    this.exFourMonthYearText = exFourMonthYearText;
    this.exFourNextMonthImage = exFourNextMonthImage;
    this.exSevenCalendar = exSevenCalendar;
    this.threeLayout = threeLayout;
    this.slotsLayout = slotsLayout;
    this.morningSlotTitle = morningSlotTitle;
    this.morningSlotLayout = morningSlotLayout;
    this.afternoonSlotTitle = afternoonSlotTitle;
    this.afterNoonSlotLayout = afterNoonSlotLayout;
    this.eveningSlotTitle = eveningSlotTitle;
    this.eveningSlotLayout = eveningSlotLayout;
    this.privateNoTimeSlotLayout = privateNoTimeSlotLayout;
    this.noInternetLayout = noInternetLayout;
    this.btnTryAgain = btnTryAgain;
    this.btnNextButton = btnNextButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivateTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout_ attributes are not measured against a container, and the
    // returned root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivateTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the RelativeLayout root, not the parent.
    // The manual addView then attaches it when requested. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_private_time_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivateTimeSlotBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on a break it holds the first missing ID. For example,
    // if exSevenCalendar is absent, the four header and navigation views are found first, id
    // becomes R.id.exSevenCalendar, and the later slot views are never searched.
    missingId: {
      id = R.id.sessionHeaderValue;
      TextView sessionHeaderValue = ViewBindings.findChildViewById(rootView, id);
      if (sessionHeaderValue == null) {
        break missingId;
      }

      id = R.id.exFourPreviousMonthImage;
      ImageView exFourPreviousMonthImage = ViewBindings.findChildViewById(rootView, id);
      if (exFourPreviousMonthImage == null) {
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

      id = R.id.exSevenCalendar;
      CalendarView exSevenCalendar = ViewBindings.findChildViewById(rootView, id);
      if (exSevenCalendar == null) {
        break missingId;
      }

      id = R.id.threeLayout;
      LinearLayout threeLayout = ViewBindings.findChildViewById(rootView, id);
      if (threeLayout == null) {
        break missingId;
      }

      id = R.id.slotsLayout;
      LinearLayout slotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (slotsLayout == null) {
        break missingId;
      }

      id = R.id.morningSlotTitle;
      TextView morningSlotTitle = ViewBindings.findChildViewById(rootView, id);
      if (morningSlotTitle == null) {
        break missingId;
      }

      id = R.id.morningSlotLayout;
      LinearLayout morningSlotLayout = ViewBindings.findChildViewById(rootView, id);
      if (morningSlotLayout == null) {
        break missingId;
      }

      id = R.id.afternoonSlotTitle;
      TextView afternoonSlotTitle = ViewBindings.findChildViewById(rootView, id);
      if (afternoonSlotTitle == null) {
        break missingId;
      }

      id = R.id.afterNoonSlotLayout;
      LinearLayout afterNoonSlotLayout = ViewBindings.findChildViewById(rootView, id);
      if (afterNoonSlotLayout == null) {
        break missingId;
      }

      id = R.id.eveningSlotTitle;
      TextView eveningSlotTitle = ViewBindings.findChildViewById(rootView, id);
      if (eveningSlotTitle == null) {
        break missingId;
      }

      id = R.id.eveningSlotLayout;
      LinearLayout eveningSlotLayout = ViewBindings.findChildViewById(rootView, id);
      if (eveningSlotLayout == null) {
        break missingId;
      }

      id = R.id.privateNoTimeSlotLayout;
      LinearLayout privateNoTimeSlotLayout = ViewBindings.findChildViewById(rootView, id);
      if (privateNoTimeSlotLayout == null) {
        break missingId;
      }

      id = R.id.noInternetLayout;
      LinearLayout noInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayout == null) {
        break missingId;
      }

      id = R.id.btnTryAgain;
      // Button lookups require the exact type. A view of another class carrying this ID throws
      // ClassCastException at this assignment rather than taking the missing-view path.
      Button btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.btnNextButton;
      Button btnNextButton = ViewBindings.findChildViewById(rootView, id);
      if (btnNextButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout fails with ClassCastException if the tree passed to
      // bind has a different root type.
      return new FragmentPrivateTimeSlotBinding((RelativeLayout) rootView, sessionHeaderValue, exFourPreviousMonthImage, exFourMonthYearText, exFourNextMonthImage, exSevenCalendar, threeLayout, slotsLayout, morningSlotTitle, morningSlotLayout, afternoonSlotTitle, afterNoonSlotLayout, eveningSlotTitle, eveningSlotLayout, privateNoTimeSlotLayout, noInternetLayout, btnTryAgain, btnNextButton, progressBar);
    }
    // Only a break reaches this point. getResourceName converts id into its full resource name, so
    // the NullPointerException message says exactly which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
