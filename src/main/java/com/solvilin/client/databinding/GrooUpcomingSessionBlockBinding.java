/*
 * Holds typed references to the views of the groo_upcoming_session_block layout, whose root is a
 * LinearLayout. Callers either inflate the layout through one of the two inflate methods or pass
 * an already inflated view to bind. Both paths end in bind, which looks up each child view by id
 * and passes the results to the private constructor. A binding is created only once all thirty
 * child lookups succeed, so every public field is non-null afterwards. Otherwise the first absent
 * view raises a NullPointerException naming that view's resource, and the object keeps no state
 * beyond these final references.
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

public final class GrooUpcomingSessionBlockBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, which returns it as a
   * LinearLayout; it is the same view object that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final LinearLayout imageLayout;

  @NonNull
  public final TextView liveStream;

  @NonNull
  public final LinearLayout noFutureBookingLayout;

  @NonNull
  public final TextView nofutureBookingTitle;

  @NonNull
  public final LinearLayout scanQRLayout;

  @NonNull
  public final TextView scanQrCodeText;

  @NonNull
  public final TextView seeFullSchedule;

  @NonNull
  public final TextView sessionCredits;

  @NonNull
  public final LinearLayout sessionDetailLayout;

  @NonNull
  public final TextView sessionName;

  @NonNull
  public final TextView sessionStatus;

  @NonNull
  public final TextView sessionTime;

  @NonNull
  public final TextView sessionTimeDuration;

  @NonNull
  public final TextView siteName;

  @NonNull
  public final LinearLayout stackImageLayout;

  @NonNull
  public final LinearLayout timeDurationLayout;

  @NonNull
  public final TextView timeZoneShortName;

  @NonNull
  public final LinearLayout upComingBookingLayout;

  @NonNull
  public final RelativeLayout upComingBookingSubLayout;

  /**
   * Typed as plain View, so the lookup in bind accepts any view class under this id and checks
   * only that the view is present.
   */
  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine22;

  @NonNull
  public final RelativeLayout zoomLayout;

  @NonNull
  public final TextView zoomTitle;

  private GrooUpcomingSessionBlockBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activePodLayout, @NonNull ImageView alertImage,
      @NonNull TextView blockTitle, @NonNull Button btnExplore, @NonNull TextView checkIn,
      @NonNull RelativeLayout checkinStatusLayout, @NonNull TextView classStartTime,
      @NonNull LinearLayout imageLayout, @NonNull TextView liveStream,
      @NonNull LinearLayout noFutureBookingLayout, @NonNull TextView nofutureBookingTitle,
      @NonNull LinearLayout scanQRLayout, @NonNull TextView scanQrCodeText,
      @NonNull TextView seeFullSchedule, @NonNull TextView sessionCredits,
      @NonNull LinearLayout sessionDetailLayout, @NonNull TextView sessionName,
      @NonNull TextView sessionStatus, @NonNull TextView sessionTime,
      @NonNull TextView sessionTimeDuration, @NonNull TextView siteName,
      @NonNull LinearLayout stackImageLayout, @NonNull LinearLayout timeDurationLayout,
      @NonNull TextView timeZoneShortName, @NonNull LinearLayout upComingBookingLayout,
      @NonNull RelativeLayout upComingBookingSubLayout, @NonNull View viewLine2,
      @NonNull View viewLine22, @NonNull RelativeLayout zoomLayout, @NonNull TextView zoomTitle) {
    this.rootView = rootView;
    this.activePodLayout = activePodLayout;
    this.alertImage = alertImage;
    this.blockTitle = blockTitle;
    this.btnExplore = btnExplore;
    this.checkIn = checkIn;
    this.checkinStatusLayout = checkinStatusLayout;
    this.classStartTime = classStartTime;
    this.imageLayout = imageLayout;
    this.liveStream = liveStream;
    this.noFutureBookingLayout = noFutureBookingLayout;
    this.nofutureBookingTitle = nofutureBookingTitle;
    this.scanQRLayout = scanQRLayout;
    this.scanQrCodeText = scanQrCodeText;
    this.seeFullSchedule = seeFullSchedule;
    this.sessionCredits = sessionCredits;
    this.sessionDetailLayout = sessionDetailLayout;
    this.sessionName = sessionName;
    this.sessionStatus = sessionStatus;
    this.sessionTime = sessionTime;
    this.sessionTimeDuration = sessionTimeDuration;
    this.siteName = siteName;
    this.stackImageLayout = stackImageLayout;
    this.timeDurationLayout = timeDurationLayout;
    this.timeZoneShortName = timeZoneShortName;
    this.upComingBookingLayout = upComingBookingLayout;
    this.upComingBookingSubLayout = upComingBookingSubLayout;
    this.viewLine2 = viewLine2;
    this.viewLine22 = viewLine22;
    this.zoomLayout = zoomLayout;
    this.zoomTitle = zoomTitle;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout return type, so callers can use
   * LinearLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without parent layout params and left detached; the
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static GrooUpcomingSessionBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and then adds the root by hand, so bind receives the
   * layout's own root instead of the parent that LayoutInflater returns when it attaches. Passing
   * the parent still lets the inflater build matching layout params. When attachToParent is true
   * the parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static GrooUpcomingSessionBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.groo_upcoming_session_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind, so a layout missing any expected id fails here with the same exception.
    return bind(root);
  }

  /**
   * Accepts a view inflated anywhere, but it must be a LinearLayout because the last step casts
   * it; a different root class throws ClassCastException only after all lookups pass. Lookups run
   * in field order, so when several views are missing the exception names the earliest one: with
   * both alertImage and zoomTitle absent, the break happens at alertImage and the message names
   * that resource.
   */
  @NonNull
  public static GrooUpcomingSessionBlockBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id".
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it, without
    // nesting thirty ifs; a normal run never reaches that code because the block ends in a return.
    missingId: {
      id = R.id.activePodLayout;
      // findChildViewById returns null when no view beneath rootView carries the id; its generic
      // result is cast to the declared type, so a view of another class under this id throws
      // ClassCastException.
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

      id = R.id.noFutureBookingLayout;
      LinearLayout noFutureBookingLayout = ViewBindings.findChildViewById(rootView, id);
      if (noFutureBookingLayout == null) {
        break missingId;
      }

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

      id = R.id.scanQrCodeText;
      TextView scanQrCodeText = ViewBindings.findChildViewById(rootView, id);
      if (scanQrCodeText == null) {
        break missingId;
      }

      id = R.id.seeFullSchedule;
      TextView seeFullSchedule = ViewBindings.findChildViewById(rootView, id);
      if (seeFullSchedule == null) {
        break missingId;
      }

      id = R.id.sessionCredits;
      TextView sessionCredits = ViewBindings.findChildViewById(rootView, id);
      if (sessionCredits == null) {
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

      id = R.id.timeDurationLayout;
      LinearLayout timeDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeDurationLayout == null) {
        break missingId;
      }

      id = R.id.timeZoneShortName;
      TextView timeZoneShortName = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneShortName == null) {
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

      // Reached only when all thirty lookups returned non-null; the cast here is the one place
      // where the root's class is checked.
      return new GrooUpcomingSessionBlockBinding((LinearLayout) rootView, activePodLayout,
          alertImage, blockTitle, btnExplore, checkIn, checkinStatusLayout, classStartTime,
          imageLayout, liveStream, noFutureBookingLayout, nofutureBookingTitle, scanQRLayout,
          scanQrCodeText, seeFullSchedule, sessionCredits, sessionDetailLayout, sessionName,
          sessionStatus, sessionTime, sessionTimeDuration, siteName, stackImageLayout,
          timeDurationLayout, timeZoneShortName, upComingBookingLayout, upComingBookingSubLayout,
          viewLine2, viewLine22, zoomLayout, zoomTitle);
    }
    // Turns the numeric id left by the break into its full resource name in package:type/entry
    // form, so the message identifies the view; getResourceName throws Resources.NotFoundException
    // instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
