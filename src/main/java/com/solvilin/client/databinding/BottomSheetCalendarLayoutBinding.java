/*
 * Binds a bottom-sheet layout holding a cancel text, previous and next month images around a
 * month-year text, a legend layout, a calendar view and a save button. inflate builds
 * R.layout.bottom_sheet_calendar_layout and passes the root to bind. bind looks up the seven
 * children in order and throws on the first one absent. The root is a LinearLayout, so getRoot and
 * the cast in bind use that type.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.kizitonwose.calendarview.CalendarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvilin.client.R;

public final class BottomSheetCalendarLayoutBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. bind casts the passed root to LinearLayout before
   * storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final ImageView exFourPreviousMonthImage;

  @NonNull
  public final TextView exFourMonthYearText;

  @NonNull
  public final ImageView exFourNextMonthImage;

  @NonNull
  public final LinearLayout legendLayout;

  /**
   * Typed as the calendar view from the imported calendar library. A view of another class under
   * this ID makes bind throw ClassCastException.
   */
  @NonNull
  public final CalendarView exFourCalendar;

  @NonNull
  public final Button exFourSaveButton;

  /**
   * Private; bind is the only path in, and it supplies only non-null views.
   */
  private BottomSheetCalendarLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel, @NonNull ImageView exFourPreviousMonthImage, @NonNull TextView exFourMonthYearText, @NonNull ImageView exFourNextMonthImage, @NonNull LinearLayout legendLayout, @NonNull CalendarView exFourCalendar, @NonNull Button exFourSaveButton) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.exFourPreviousMonthImage = exFourPreviousMonthImage;
    this.exFourMonthYearText = exFourMonthYearText;
    this.exFourNextMonthImage = exFourNextMonthImage;
    this.legendLayout = legendLayout;
    this.exFourCalendar = exFourCalendar;
    this.exFourSaveButton = exFourSaveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the sheet's root is inflated detached with no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. addView below does the attaching, and it throws if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_calendar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCalendarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each check exits this block on null, so only a complete set of seven views reaches the
    // constructor.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      id = R.id.legendLayout;
      LinearLayout legendLayout = ViewBindings.findChildViewById(rootView, id);
      if (legendLayout == null) {
        break missingId;
      }

      id = R.id.exFourCalendar;
      CalendarView exFourCalendar = ViewBindings.findChildViewById(rootView, id);
      if (exFourCalendar == null) {
        break missingId;
      }

      id = R.id.exFourSaveButton;
      Button exFourSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (exFourSaveButton == null) {
        break missingId;
      }

      // ClassCastException arises here if the layout's top element is not a LinearLayout.
      return new BottomSheetCalendarLayoutBinding((LinearLayout) rootView, tvCancel, exFourPreviousMonthImage, exFourMonthYearText, exFourNextMonthImage, legendLayout, exFourCalendar, exFourSaveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If exFourCalendar is the first absent view, id still holds R.id.exFourCalendar and the
    // message ends with ":id/exFourCalendar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
