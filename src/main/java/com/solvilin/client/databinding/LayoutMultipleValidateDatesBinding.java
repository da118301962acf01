/*
 * Binds a layout rooted in a RelativeLayout that holds texts for available and unavailable dates,
 * confirmation text, book and change-dates texts, and the containers around them, including a
 * NestedScrollView. inflate creates the tree and passes it to bind. bind looks up nine children by
 * id in a fixed order and throws a NullPointerException naming the first one that is absent. The
 * mainAlertDialogLayout field is not looked up but is the root itself, so it and getRoot refer to
 * the same view.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class LayoutMultipleValidateDatesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView availableBookingsDates;

  @NonNull
  public final TextView book;

  @NonNull
  public final TextView bookingConfirmation;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView changeDates;

  @NonNull
  public final RelativeLayout mainAlertDialogLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView notAvailableBookingsDates;

  @NonNull
  public final TextView youDoNotHavetext;

  /**
   * Private; bind passes the same instance for rootView and mainAlertDialogLayout, and every field
   * is non-null.
   */
  private LayoutMultipleValidateDatesBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView availableBookingsDates, @NonNull TextView book,
      @NonNull TextView bookingConfirmation, @NonNull LinearLayout bottomLayout,
      @NonNull TextView changeDates, @NonNull RelativeLayout mainAlertDialogLayout,
      @NonNull LinearLayout mainLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView notAvailableBookingsDates, @NonNull TextView youDoNotHavetext) {
    this.rootView = rootView;
    this.availableBookingsDates = availableBookingsDates;
    this.book = book;
    this.bookingConfirmation = bookingConfirmation;
    this.bottomLayout = bottomLayout;
    this.changeDates = changeDates;
    this.mainAlertDialogLayout = mainAlertDialogLayout;
    this.mainLayout = mainLayout;
    this.nestedScrollView = nestedScrollView;
    this.notAvailableBookingsDates = notAvailableBookingsDates;
    this.youDoNotHavetext = youDoNotHavetext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultipleValidateDatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultipleValidateDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a given parent only supplies layout params. The addView
    // call below attaches the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_multiple_validate_dates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultipleValidateDatesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The first null stops the block. For example, if the first four views are found but
    // changeDates is not, id holds R.id.changeDates and the remaining views are never searched.
    missingId: {
      id = R.id.availableBookingsDates;
      TextView availableBookingsDates = ViewBindings.findChildViewById(rootView, id);
      if (availableBookingsDates == null) {
        break missingId;
      }

      id = R.id.book;
      TextView book = ViewBindings.findChildViewById(rootView, id);
      if (book == null) {
        break missingId;
      }

      id = R.id.bookingConfirmation;
      TextView bookingConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (bookingConfirmation == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.changeDates;
      TextView changeDates = ViewBindings.findChildViewById(rootView, id);
      if (changeDates == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up. Placed between lookups, it leaves id
      // unchanged, and a root that is not a RelativeLayout throws ClassCastException here, before
      // mainLayout is searched.
      RelativeLayout mainAlertDialogLayout = (RelativeLayout) rootView;

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.notAvailableBookingsDates;
      TextView notAvailableBookingsDates = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableBookingsDates == null) {
        break missingId;
      }

      id = R.id.youDoNotHavetext;
      TextView youDoNotHavetext = ViewBindings.findChildViewById(rootView, id);
      if (youDoNotHavetext == null) {
        break missingId;
      }

      // Reached only after all nine lookups have returned views.
      return new LayoutMultipleValidateDatesBinding((RelativeLayout) rootView,
          availableBookingsDates, book, bookingConfirmation, bottomLayout, changeDates,
          mainAlertDialogLayout, mainLayout, nestedScrollView, notAvailableBookingsDates,
          youDoNotHavetext);
    }
    // The id names the failed lookup, giving a message like "Missing required view with ID:
    // com.solvilin.client:id/book".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
