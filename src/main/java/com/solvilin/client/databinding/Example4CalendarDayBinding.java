/*
 * Wraps the calendar day layout and exposes its root FrameLayout, one text view and three plain
 * views as final fields. Both inflate overloads end in bind. bind looks up each child by id in a
 * fixed order, then either builds the binding or throws naming the first id it could not find. The
 * constructor is private and is called only from bind, so a binding exists only after all four
 * children were found.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class Example4CalendarDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView exFourDayText;

  @NonNull
  public final View exFourRectangleLeftView;

  @NonNull
  public final View exFourRectangleRightView;

  @NonNull
  public final View exFourRoundBgView;

  /**
   * Private, so that bind is the only caller and every argument has already passed a null check.
   */
  private Example4CalendarDayBinding(@NonNull FrameLayout rootView,
      @NonNull TextView exFourDayText, @NonNull View exFourRectangleLeftView,
      @NonNull View exFourRectangleRightView, @NonNull View exFourRoundBgView) {
    this.rootView = rootView;
    this.exFourDayText = exFourDayText;
    this.exFourRectangleLeftView = exFourRectangleLeftView;
    this.exFourRectangleRightView = exFourRectangleRightView;
    this.exFourRoundBgView = exFourRoundBgView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Example4CalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, and it is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Example4CalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for that
    // parent without adding the view; the view is added below only on request. When attachToParent
    // is true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.example_4_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Example4CalendarDayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the constructor and falls through to the throw, with
    // id holding the first lookup that returned null. For example, if exFourRectangleLeftView is
    // absent, id is R.id.exFourRectangleLeftView and the last two lookups never run.
    missingId: {
      id = R.id.exFourDayText;
      TextView exFourDayText = ViewBindings.findChildViewById(rootView, id);
      if (exFourDayText == null) {
        break missingId;
      }

      id = R.id.exFourRectangleLeftView;
      View exFourRectangleLeftView = ViewBindings.findChildViewById(rootView, id);
      if (exFourRectangleLeftView == null) {
        break missingId;
      }

      id = R.id.exFourRectangleRightView;
      View exFourRectangleRightView = ViewBindings.findChildViewById(rootView, id);
      if (exFourRectangleRightView == null) {
        break missingId;
      }

      id = R.id.exFourRoundBgView;
      View exFourRoundBgView = ViewBindings.findChildViewById(rootView, id);
      if (exFourRoundBgView == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout; any other root type makes this cast throw
      // ClassCastException.
      return new Example4CalendarDayBinding((FrameLayout) rootView, exFourDayText,
          exFourRectangleLeftView, exFourRectangleRightView, exFourRoundBgView);
    }
    // getResourceName turns the numeric id into its package:type/name string so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
