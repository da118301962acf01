/*
 * Binds the groo_mybooking_row layout to sixteen typed child references plus its LinearLayout
 * root. inflate builds the tree detached, attaches it when asked, and passes the root to bind.
 * bind resolves the children one by one in a fixed order. One child, grooMyBookingLayout, is taken
 * from the root rather than found by lookup. The constructor receives the results positionally and
 * assigns each to its public final field; the first missing ID aborts the whole binding with an
 * exception.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;
import com.solvilin.client.view.widgets.CircleImageView;

public final class GrooMybookingRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final RelativeLayout grooLayout;

  /**
   * This refers to the root view itself, so it and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout grooMyBookingLayout;

  @NonNull
  public final CircleImageView noImageView;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView sessionPriseView;

  @NonNull
  public final TextView sessionStatus;

  @NonNull
  public final TextView sessionTitle;

  @NonNull
  public final TextView siteName;

  @NonNull
  public final LinearLayout stackImageLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView timeZoneShortName;

  @NonNull
  public final RelativeLayout timeZoneShortNameLayout;

  @NonNull
  public final TextView tvliveStreaming;

  @NonNull
  public final TextView tvminuts;

  private GrooMybookingRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout firstLayout, @NonNull RelativeLayout grooLayout,
      @NonNull LinearLayout grooMyBookingLayout, @NonNull CircleImageView noImageView,
      @NonNull LinearLayout secondLayout, @NonNull TextView sessionPriseView,
      @NonNull TextView sessionStatus, @NonNull TextView sessionTitle, @NonNull TextView siteName,
      @NonNull LinearLayout stackImageLayout, @NonNull LinearLayout thirdLayout,
      @NonNull TextView timeTextView, @NonNull TextView timeZoneShortName,
      @NonNull RelativeLayout timeZoneShortNameLayout, @NonNull TextView tvliveStreaming,
      @NonNull TextView tvminuts) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.grooLayout = grooLayout;
    this.grooMyBookingLayout = grooMyBookingLayout;
    this.noImageView = noImageView;
    this.secondLayout = secondLayout;
    this.sessionPriseView = sessionPriseView;
    this.sessionStatus = sessionStatus;
    this.sessionTitle = sessionTitle;
    this.siteName = siteName;
    this.stackImageLayout = stackImageLayout;
    this.thirdLayout = thirdLayout;
    this.timeTextView = timeTextView;
    this.timeZoneShortName = timeZoneShortName;
    this.timeZoneShortNameLayout = timeZoneShortNameLayout;
    this.tvliveStreaming = tvliveStreaming;
    this.tvminuts = tvminuts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrooMybookingRowBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a convenience form with a null parent and no attaching, suitable when the caller
    // will add the row itself, for example from a list adapter.
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so the row root gets layout parameters matching that
   * container. The actual attaching is a separate addView step, so bind always receives the row
   * root rather than the parent. With attachToParent true, parent must be non-null or addView
   * throws a NullPointerException.
   */
  @NonNull
  public static GrooMybookingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.groo_mybooking_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrooMybookingRowBinding bind(@NonNull View rootView) {
    // id is kept outside the labelled block so that the code after the block can report which
    // lookup broke out. It is reassigned before every lookup, so it always names the most recent
    // attempt.
    int id;
    missingId: {
      id = R.id.firstLayout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.grooLayout;
      RelativeLayout grooLayout = ViewBindings.findChildViewById(rootView, id);
      if (grooLayout == null) {
        break missingId;
      }

      // This cast runs after two lookups, so a root that is not a LinearLayout reports
      // ClassCastException only when firstLayout and grooLayout are present; otherwise the
      // missing-ID exception comes first.
      LinearLayout grooMyBookingLayout = (LinearLayout) rootView;

      id = R.id.noImageView;
      // The declared type drives the generic return of findChildViewById, so a view with this ID
      // that is not a CircleImageView throws ClassCastException here instead of breaking.
      CircleImageView noImageView = ViewBindings.findChildViewById(rootView, id);
      if (noImageView == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.sessionPriseView;
      TextView sessionPriseView = ViewBindings.findChildViewById(rootView, id);
      if (sessionPriseView == null) {
        break missingId;
      }

      id = R.id.sessionStatus;
      TextView sessionStatus = ViewBindings.findChildViewById(rootView, id);
      if (sessionStatus == null) {
        break missingId;
      }

      id = R.id.sessionTitle;
      TextView sessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sessionTitle == null) {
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

      id = R.id.thirdLayout;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.timeZoneShortName;
      TextView timeZoneShortName = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneShortName == null) {
        break missingId;
      }

      // Unlike most entries, which are TextView or LinearLayout, this one is expected as a
      // RelativeLayout, so the layout must keep that view type for the inferred cast to succeed.
      id = R.id.timeZoneShortNameLayout;
      RelativeLayout timeZoneShortNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneShortNameLayout == null) {
        break missingId;
      }

      id = R.id.tvliveStreaming;
      TextView tvliveStreaming = ViewBindings.findChildViewById(rootView, id);
      if (tvliveStreaming == null) {
        break missingId;
      }

      id = R.id.tvminuts;
      TextView tvminuts = ViewBindings.findChildViewById(rootView, id);
      if (tvminuts == null) {
        break missingId;
      }

      // The arguments are matched to constructor parameters by position only. Many share the type
      // TextView or LinearLayout, so swapping two of them would still compile but bind the wrong
      // views to the public fields.
      return new GrooMybookingRowBinding((LinearLayout) rootView, firstLayout, grooLayout,
          grooMyBookingLayout, noImageView, secondLayout, sessionPriseView, sessionStatus,
          sessionTitle, siteName, stackImageLayout, thirdLayout, timeTextView, timeZoneShortName,
          timeZoneShortNameLayout, tvliveStreaming, tvminuts);
    }
    // Reached only when some lookup returned null. For example, if tvminuts alone were absent,
    // every earlier lookup succeeds, id ends as R.id.tvminuts, and the message ends with
    // id/tvminuts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
