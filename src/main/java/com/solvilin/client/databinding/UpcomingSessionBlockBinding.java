/*
 * Binds the upcoming_session_block layout to thirty typed references, all found by ID below a
 * LinearLayout root, so screen code can fill texts, buttons, an image and nested layouts without
 * doing its own lookups. The two inflate overloads build the view tree from that layout and pass
 * its root to bind. bind looks up each ID in the same order the fields are declared and stops at
 * the first one not found, throwing an exception that names it. Only when all thirty are present
 * does it call the private constructor, whose object holds final references into that one
 * hierarchy.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class UpcomingSessionBlockBinding implements ViewBinding {
  /**
   * The inflated root, reachable only through getRoot; it is the same view that every lookup in
   * bind searches under.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields are public and final, so callers read the views directly but cannot replace them
   * after bind.
   */
  @NonNull
  public final LinearLayout activePodLayout;

  @NonNull
  public final ImageView alertImage;

  @NonNull
  public final TextView blockTitle;

  @NonNull
  public final Button btnExplore;

  @NonNull
  public final TextView checkIn;

  @NonNull
  public final RelativeLayout checkinStatusLayout;

  @NonNull
  public final TextView classStartTime;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout noFutureBookingLayout;

  @NonNull
  public final TextView nofutureBookingTitle;

  @NonNull
  public final LinearLayout scanQRLayout;

  @NonNull
  public final TextView scanQrCodeText;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView seeFullSchedule;

  @NonNull
  public final TextView sessionName;

  @NonNull
  public final TextView sessionStatus;

  @NonNull
  public final TextView sessionTime;

  @NonNull
  public final TextView sessionTimeDuration;

  @NonNull
  public final TextView sessionType;

  @NonNull
  public final TextView siteName;

  @NonNull
  public final Button spotNumber;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final TextView timeZoneShortName;

  @NonNull
  public final RelativeLayout timeZoneShortNameLayout;

  @NonNull
  public final LinearLayout upComingBookingLayout;

  @NonNull
  public final RelativeLayout upComingBookingSubLayout;

  /**
   * viewLine2 and viewLine22 are typed only as View, so the layout may use any widget class for
   * them and callers get only View methods.
   */
  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine22;

  @NonNull
  public final RelativeLayout zoomLayout;

  @NonNull
  public final TextView zoomTitle;

  private UpcomingSessionBlockBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activePodLayout, @NonNull ImageView alertImage,
      @NonNull TextView blockTitle, @NonNull Button btnExplore, @NonNull TextView checkIn,
      @NonNull RelativeLayout checkinStatusLayout, @NonNull TextView classStartTime,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout noFutureBookingLayout,
      @NonNull TextView nofutureBookingTitle, @NonNull LinearLayout scanQRLayout,
      @NonNull TextView scanQrCodeText, @NonNull LinearLayout secondLayout,
      @NonNull TextView seeFullSchedule, @NonNull TextView sessionName,
      @NonNull TextView sessionStatus, @NonNull TextView sessionTime,
      @NonNull TextView sessionTimeDuration, @NonNull TextView sessionType,
      @NonNull TextView siteName, @NonNull Button spotNumber, @NonNull LinearLayout thirdLayout,
      @NonNull TextView timeZoneShortName, @NonNull RelativeLayout timeZoneShortNameLayout,
      @NonNull LinearLayout upComingBookingLayout,
      @NonNull RelativeLayout upComingBookingSubLayout, @NonNull View viewLine2,
      @NonNull View viewLine22, @NonNull RelativeLayout zoomLayout,
      @NonNull TextView zoomTitle) {
    this.rootView = rootView;
    this.activePodLayout = activePodLayout;
    this.alertImage = alertImage;
    this.blockTitle = blockTitle;
    this.btnExplore = btnExplore;
    this.checkIn = checkIn;
    this.checkinStatusLayout = checkinStatusLayout;
    this.classStartTime = classStartTime;
    this.firstLayout = firstLayout;
    this.noFutureBookingLayout = noFutureBookingLayout;
    this.nofutureBookingTitle = nofutureBookingTitle;
    this.scanQRLayout = scanQRLayout;
    this.scanQrCodeText = scanQrCodeText;
    this.secondLayout = secondLayout;
    this.seeFullSchedule = seeFullSchedule;
    this.sessionName = sessionName;
    this.sessionStatus = sessionStatus;
    this.sessionTime = sessionTime;
    this.sessionTimeDuration = sessionTimeDuration;
    this.sessionType = sessionType;
    this.siteName = siteName;
    this.spotNumber = spotNumber;
    this.thirdLayout = thirdLayout;
    this.timeZoneShortName = timeZoneShortName;
    this.timeZoneShortNameLayout = timeZoneShortNameLayout;
    this.upComingBookingLayout = upComingBookingLayout;
    this.upComingBookingSubLayout = upComingBookingSubLayout;
    this.viewLine2 = viewLine2;
    this.viewLine22 = viewLine22;
    this.zoomLayout = zoomLayout;
    this.zoomTitle = zoomTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view passed to bind, narrowed to LinearLayout, which meets the getRoot
    // contract of ViewBinding.
    return rootView;
  }

  @NonNull
  public static UpcomingSessionBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root is not added anywhere and receives no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpcomingSessionBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater never attaches and addView below attaches the view
    // only once; with attachToParent true, a null parent throws NullPointerException at that call.
    View root = inflater.inflate(R.layout.upcoming_session_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpcomingSessionBlockBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the code after the labeled block can report which ID failed.
    int id;
    // Labeled block: any break skips the constructor call and jumps to the error path that follows
    // the block.
    missingId: {
      id = R.id.activePodLayout;
      // ViewBindings.findChildViewById searches the children of rootView rather than rootView
      // itself, and returns null when no view there has this ID.
      LinearLayout activePodLayout = ViewBindings.findChildViewById(rootView, id);
      if (activePodLayout == null) {
        break missingId;
      }

      id = R.id.alertImage;
      ImageView alertImage = ViewBindings.findChildViewById(rootView, id);
      if (alertImage == null) {
        break missingId;
      }

      id = R.id.blockTitle;
      TextView blockTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockTitle == null) {
        break missingId;
      }

      id = R.id.btnExplore;
      // findChildViewById is generic, so a view with this ID that is not a Button makes the
      // assignment throw ClassCastException rather than the missing-view exception.
      Button btnExplore = ViewBindings.findChildViewById(rootView, id);
      if (btnExplore == null) {
        break missingId;
      }

      id = R.id.checkIn;
      TextView checkIn = ViewBindings.findChildViewById(rootView, id);
      if (checkIn == null) {
        break missingId;
      }

      id = R.id.checkinStatusLayout;
      RelativeLayout checkinStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkinStatusLayout == null) {
        break missingId;
      }

      id = R.id.classStartTime;
      TextView classStartTime = ViewBindings.findChildViewById(rootView, id);
      if (classStartTime == null) {
        break missingId;
      }

      id = R.id.firstLayout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.noFutureBookingLayout;
      LinearLayout noFutureBookingLayout = ViewBindings.findChildViewById(rootView, id);
      if (noFutureBookingLayout == null) {
        break missingId;
      }

      // This ID and noFutureBookingLayout differ in more than their suffix: resource IDs are
      // case-sensitive, so a view must match the exact spelling nofutureBookingTitle to pass this
      // check.
      id = R.id.nofutureBookingTitle;
      TextView nofutureBookingTitle = ViewBindings.findChildViewById(rootView, id);
      if (nofutureBookingTitle == null) {
        break missingId;
      }

      id = R.id.scanQRLayout;
      LinearLayout scanQRLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanQRLayout == null) {
        break missingId;
      }

      // scanQrCodeText and scanQRLayout differ only in the case of their shared prefix, so they
      // are two separate lookups and each needs its own view in the layout.
      id = R.id.scanQrCodeText;
      TextView scanQrCodeText = ViewBindings.findChildViewById(rootView, id);
      if (scanQrCodeText == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.seeFullSchedule;
      TextView seeFullSchedule = ViewBindings.findChildViewById(rootView, id);
      if (seeFullSchedule == null) {
        break missingId;
      }

      id = R.id.sessionName;
      TextView sessionName = ViewBindings.findChildViewById(rootView, id);
      if (sessionName == null) {
        break missingId;
      }

      id = R.id.sessionStatus;
      TextView sessionStatus = ViewBindings.findChildViewById(rootView, id);
      if (sessionStatus == null) {
        break missingId;
      }

      id = R.id.sessionTime;
      TextView sessionTime = ViewBindings.findChildViewById(rootView, id);
      if (sessionTime == null) {
        break missingId;
      }

      id = R.id.sessionTimeDuration;
      TextView sessionTimeDuration = ViewBindings.findChildViewById(rootView, id);
      if (sessionTimeDuration == null) {
        break missingId;
      }

      id = R.id.sessionType;
      TextView sessionType = ViewBindings.findChildViewById(rootView, id);
      if (sessionType == null) {
        break missingId;
      }

      id = R.id.siteName;
      TextView siteName = ViewBindings.findChildViewById(rootView, id);
      if (siteName == null) {
        break missingId;
      }

      id = R.id.spotNumber;
      Button spotNumber = ViewBindings.findChildViewById(rootView, id);
      if (spotNumber == null) {
        break missingId;
      }

      id = R.id.thirdLayout;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.timeZoneShortName;
      TextView timeZoneShortName = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneShortName == null) {
        break missingId;
      }

      id = R.id.timeZoneShortNameLayout;
      RelativeLayout timeZoneShortNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneShortNameLayout == null) {
        break missingId;
      }

      id = R.id.upComingBookingLayout;
      LinearLayout upComingBookingLayout = ViewBindings.findChildViewById(rootView, id);
      if (upComingBookingLayout == null) {
        break missingId;
      }

      id = R.id.upComingBookingSubLayout;
      RelativeLayout upComingBookingSubLayout = ViewBindings.findChildViewById(rootView, id);
      if (upComingBookingSubLayout == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      // Looked up as a plain View, so this check only proves that a view with the ID exists,
      // whatever its class.
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.viewLine22;
      View viewLine22 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine22 == null) {
        break missingId;
      }

      id = R.id.zoomLayout;
      RelativeLayout zoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoomLayout == null) {
        break missingId;
      }

      id = R.id.zoomTitle;
      TextView zoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (zoomTitle == null) {
        break missingId;
      }

      // Every lookup succeeded; the root is cast to LinearLayout here, and the cast throws
      // ClassCastException if bind got a view of another class, since no lookup checks the root's
      // type.
      return new UpcomingSessionBlockBinding((LinearLayout) rootView, activePodLayout, alertImage,
          blockTitle, btnExplore, checkIn, checkinStatusLayout, classStartTime, firstLayout,
          noFutureBookingLayout, nofutureBookingTitle, scanQRLayout, scanQrCodeText, secondLayout,
          seeFullSchedule, sessionName, sessionStatus, sessionTime, sessionTimeDuration, sessionType,
          siteName, spotNumber, thirdLayout, timeZoneShortName, timeZoneShortNameLayout,
          upComingBookingLayout, upComingBookingSubLayout, viewLine2, viewLine22, zoomLayout,
          zoomTitle);
    }
    // For example, if the first 25 IDs resolve but upComingBookingSubLayout does not, id still
    // holds that ID and the message names its resource; getResourceName throws
    // Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with a null field, so every @NonNull field holds for
    // each instance returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
