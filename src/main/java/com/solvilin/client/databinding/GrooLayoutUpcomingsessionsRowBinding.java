/*
 * Maps an inflated groo_layout_upcomingsessions_row tree onto public typed fields for sixteen
 * views plus a private root. The inflate methods produce the tree and delegate to bind. bind looks
 * up fifteen descendants by ID and reuses the root itself as sessionRowLayout, so that field and
 * getRoot return the same object. A missing view aborts construction with an exception naming its
 * ID, so a returned binding never holds nulls.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class GrooLayoutUpcomingsessionsRowBinding implements ViewBinding {
  /**
   * This holds the same LinearLayout instance as the public sessionRowLayout field, since bind
   * passes one object for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBook;

  @NonNull
  public final TextView grooTimeZoneShortName;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final TextView liveStream;

  @NonNull
  public final TextView sessionCredits;

  @NonNull
  public final TextView sessionDate;

  @NonNull
  public final LinearLayout sessionDetailLayout;

  @NonNull
  public final TextView sessionName;

  @NonNull
  public final LinearLayout sessionRowLayout;

  @NonNull
  public final TextView sessionStatus;

  @NonNull
  public final TextView siteName;

  @NonNull
  public final LinearLayout stackImageLayout;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final LinearLayout timeDurationLayout;

  /**
   * Typed as plain View, so any widget carrying this ID satisfies the lookup without a type check.
   */
  @NonNull
  public final View viewLine;

  private GrooLayoutUpcomingsessionsRowBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBook, @NonNull TextView grooTimeZoneShortName,
      @NonNull LinearLayout imageLayout, @NonNull TextView liveStream,
      @NonNull TextView sessionCredits, @NonNull TextView sessionDate,
      @NonNull LinearLayout sessionDetailLayout, @NonNull TextView sessionName,
      @NonNull LinearLayout sessionRowLayout, @NonNull TextView sessionStatus,
      @NonNull TextView siteName, @NonNull LinearLayout stackImageLayout,
      @NonNull TextView startTime, @NonNull TextView textStatus,
      @NonNull LinearLayout timeDurationLayout, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnBook = btnBook;
    this.grooTimeZoneShortName = grooTimeZoneShortName;
    this.imageLayout = imageLayout;
    this.liveStream = liveStream;
    this.sessionCredits = sessionCredits;
    this.sessionDate = sessionDate;
    this.sessionDetailLayout = sessionDetailLayout;
    this.sessionName = sessionName;
    this.sessionRowLayout = sessionRowLayout;
    this.sessionStatus = sessionStatus;
    this.siteName = siteName;
    this.stackImageLayout = stackImageLayout;
    this.startTime = startTime;
    this.textStatus = textStatus;
    this.timeDurationLayout = timeDurationLayout;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrooLayoutUpcomingsessionsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the row root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrooLayoutUpcomingsessionsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attachToRoot is false. The conditional addView
    // below attaches the row, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.groo_layout_upcomingsessions_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrooLayoutUpcomingsessionsRowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID below.
    int id;
    missingId: {
      // Lookups run in alphabetical order of their IDs. If btnBook and viewLine are both absent,
      // the message names btnBook.
      id = R.id.btnBook;
      Button btnBook = ViewBindings.findChildViewById(rootView, id);
      if (btnBook == null) {
        break missingId;
      }

      id = R.id.grooTimeZoneShortName;
      TextView grooTimeZoneShortName = ViewBindings.findChildViewById(rootView, id);
      if (grooTimeZoneShortName == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.liveStream;
      TextView liveStream = ViewBindings.findChildViewById(rootView, id);
      if (liveStream == null) {
        break missingId;
      }

      id = R.id.sessionCredits;
      TextView sessionCredits = ViewBindings.findChildViewById(rootView, id);
      if (sessionCredits == null) {
        break missingId;
      }

      id = R.id.sessionDate;
      TextView sessionDate = ViewBindings.findChildViewById(rootView, id);
      if (sessionDate == null) {
        break missingId;
      }

      id = R.id.sessionDetailLayout;
      LinearLayout sessionDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionDetailLayout == null) {
        break missingId;
      }

      id = R.id.sessionName;
      TextView sessionName = ViewBindings.findChildViewById(rootView, id);
      if (sessionName == null) {
        break missingId;
      }

      // The root is cast here, midway through the lookups, instead of being searched for. A root
      // that is not a LinearLayout throws ClassCastException only after the eight lookups above
      // succeed, and before the later ones run.
      LinearLayout sessionRowLayout = (LinearLayout) rootView;

      id = R.id.sessionStatus;
      TextView sessionStatus = ViewBindings.findChildViewById(rootView, id);
      if (sessionStatus == null) {
        break missingId;
      }

      id = R.id.siteName;
      TextView siteName = ViewBindings.findChildViewById(rootView, id);
      if (siteName == null) {
        break missingId;
      }

      id = R.id.stackImageLayout;
      LinearLayout stackImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (stackImageLayout == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.timeDurationLayout;
      LinearLayout timeDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeDurationLayout == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // findChildViewById searches below rootView, so a root that itself carries the viewLine ID
      // does not satisfy this lookup.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // sessionRowLayout is passed twice, once as the root and once as the sessionRowLayout field,
      // so both references point to the same view. The arguments must keep the constructor's
      // parameter order, because swapping two same-typed TextViews would still compile.
      return new GrooLayoutUpcomingsessionsRowBinding(sessionRowLayout, btnBook,
          grooTimeZoneShortName, imageLayout, liveStream, sessionCredits, sessionDate,
          sessionDetailLayout, sessionName, sessionRowLayout, sessionStatus, siteName,
          stackImageLayout, startTime, textStatus, timeDurationLayout, viewLine);
    }
    // Reached only through a break, with id holding the failed lookup's ID. For example, if
    // startTime is the first view missing, id equals R.id.startTime, and the exception message
    // ends with that resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
