/*
 * Wraps the calendar day layout whose root is a LinearLayout, holding one plain view and two text
 * views as final fields. inflate builds the layout and passes it to bind, which finds the three
 * children in order. bind returns a binding only when all three are present; otherwise it throws
 * with the name of the first missing id.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class Example7CalendarDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View exFourRoundBgView;

  @NonNull
  public final TextView exSevenDateText;

  @NonNull
  public final TextView exSevenDayText;

  /**
   * Reached only from bind after every lookup succeeded, so none of these fields is ever null.
   */
  private Example7CalendarDayBinding(@NonNull LinearLayout rootView,
      @NonNull View exFourRoundBgView, @NonNull TextView exSevenDateText,
      @NonNull TextView exSevenDayText) {
    this.rootView = rootView;
    this.exFourRoundBgView = exFourRoundBgView;
    this.exSevenDateText = exSevenDateText;
    this.exSevenDayText = exSevenDayText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Example7CalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Example7CalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the view being added. Attaching happens only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.example_7_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Example7CalendarDayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order of these lookups decides which id is reported. If both text views are missing,
    // only exSevenDateText is named, because the break happens before exSevenDayText is searched.
    missingId: {
      id = R.id.exFourRoundBgView;
      View exFourRoundBgView = ViewBindings.findChildViewById(rootView, id);
      if (exFourRoundBgView == null) {
        break missingId;
      }

      id = R.id.exSevenDateText;
      TextView exSevenDateText = ViewBindings.findChildViewById(rootView, id);
      if (exSevenDateText == null) {
        break missingId;
      }

      id = R.id.exSevenDayText;
      TextView exSevenDayText = ViewBindings.findChildViewById(rootView, id);
      if (exSevenDayText == null) {
        break missingId;
      }

      // Casting to LinearLayout requires that root type in the layout; a different root throws
      // ClassCastException instead of the missing-view exception.
      return new Example7CalendarDayBinding((LinearLayout) rootView, exFourRoundBgView,
          exSevenDateText, exSevenDayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
