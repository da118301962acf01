/*
 * Ties the activity_rate_session layout to typed view references. inflate builds the view tree and
 * hands it to bind. bind looks up thirty-three required child views by id and passes them, with
 * the root, to the private constructor, which stores them in public final fields. An instance is
 * created only when every lookup succeeds. Otherwise bind throws a NullPointerException naming the
 * first id it could not find, and returns nothing. The references never change after construction:
 * callers read the fields directly, and getRoot returns the top RelativeLayout.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

/**
 * Implements ViewBinding so that getRoot yields the outermost view. Every reference held here is
 * set once and is non-null, because bind does not build an instance while any required view is
 * absent.
 */
public final class ActivityRateSessionBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed through getRoot. bind gets it by casting
   * the passed view to RelativeLayout, so a root of any other class fails with ClassCastException
   * before anything is stored.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field points at the child carrying the matching R.id. Being final, it refers to
   * that same view object for the binding's lifetime, even when the view's visibility or content
   * later changes.
   */
  @NonNull
  public final Button btnRate;

  @NonNull
  public final Button btnSendFeedback;

  @NonNull
  public final TextView credit;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final TextView grooDate;

  @NonNull
  public final LinearLayout grooFirstLayout;

  @NonNull
  public final RelativeLayout grooLayout;

  @NonNull
  public final LinearLayout grooSecondLayout;

  @NonNull
  public final TextView grooSiteName;

  @NonNull
  public final TextView grooStatus;

  @NonNull
  public final LinearLayout grooThirdLayout;

  @NonNull
  public final TextView grooTime;

  @NonNull
  public final TextView grooVisitDescription;

  @NonNull
  public final TextView instructorName;

  @NonNull
  public final TextView noDataFound;

  @NonNull
  public final LinearLayout noDataFoundLayout;

  @NonNull
  public final ImageView noDataLogo;

  @NonNull
  public final RelativeLayout oldLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as RecyclerView, so if the view under this id is some other class, bind's lookup fails
   * with ClassCastException rather than with the missing-view exception.
   */
  @NonNull
  public final RecyclerView rateSessionRecyclerView;

  @NonNull
  public final TextView rateStatus;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout sessionLayout;

  @NonNull
  public final TextView siteName;

  @NonNull
  public final LinearLayout stackImageLayout;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeZoneShortName;

  @NonNull
  public final RelativeLayout timeZoneShortNameLayout;

  /**
   * This is the appcompat Toolbar, not android.widget.Toolbar. The layout's view must be that
   * class or a subclass for the lookup in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView visitDescription;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor only assigns, so its arguments must line up one to one with the fields in this
   * order.
   */
  private ActivityRateSessionBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRate,
      @NonNull Button btnSendFeedback, @NonNull TextView credit, @NonNull TextView date,
      @NonNull LinearLayout firstLayout, @NonNull TextView grooDate,
      @NonNull LinearLayout grooFirstLayout, @NonNull RelativeLayout grooLayout,
      @NonNull LinearLayout grooSecondLayout, @NonNull TextView grooSiteName,
      @NonNull TextView grooStatus, @NonNull LinearLayout grooThirdLayout,
      @NonNull TextView grooTime, @NonNull TextView grooVisitDescription,
      @NonNull TextView instructorName, @NonNull TextView noDataFound,
      @NonNull LinearLayout noDataFoundLayout, @NonNull ImageView noDataLogo,
      @NonNull RelativeLayout oldLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rateSessionRecyclerView, @NonNull TextView rateStatus,
      @NonNull LinearLayout secondLayout, @NonNull LinearLayout sessionLayout,
      @NonNull TextView siteName, @NonNull LinearLayout stackImageLayout, @NonNull TextView status,
      @NonNull LinearLayout thirdLayout, @NonNull TextView time,
      @NonNull TextView timeZoneShortName, @NonNull RelativeLayout timeZoneShortNameLayout,
      @NonNull Toolbar toolbar, @NonNull TextView visitDescription) {
    this.rootView = rootView;
    this.btnRate = btnRate;
    this.btnSendFeedback = btnSendFeedback;
    this.credit = credit;
    this.date = date;
    this.firstLayout = firstLayout;
    this.grooDate = grooDate;
    this.grooFirstLayout = grooFirstLayout;
    this.grooLayout = grooLayout;
    this.grooSecondLayout = grooSecondLayout;
    this.grooSiteName = grooSiteName;
    this.grooStatus = grooStatus;
    this.grooThirdLayout = grooThirdLayout;
    this.grooTime = grooTime;
    this.grooVisitDescription = grooVisitDescription;
    this.instructorName = instructorName;
    this.noDataFound = noDataFound;
    this.noDataFoundLayout = noDataFoundLayout;
    this.noDataLogo = noDataLogo;
    this.oldLayout = oldLayout;
    this.progressBar = progressBar;
    this.rateSessionRecyclerView = rateSessionRecyclerView;
    this.rateStatus = rateStatus;
    this.secondLayout = secondLayout;
    this.sessionLayout = sessionLayout;
    this.siteName = siteName;
    this.stackImageLayout = stackImageLayout;
    this.status = status;
    this.thirdLayout = thirdLayout;
    this.time = time;
    this.timeZoneShortName = timeZoneShortName;
    this.timeZoneShortNameLayout = timeZoneShortNameLayout;
    this.toolbar = toolbar;
    this.visitDescription = visitDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was passed to bind, which is the inflated layout's top
    // view.
    return rootView;
  }

  @NonNull
  public static ActivityRateSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent. The root's layout_* attributes then have no parent to build
    // LayoutParams from, and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRateSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build LayoutParams that fit
    // parent without adding the view. Attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_rate_session, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, bind throws while root is already
    // inside parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches this layout, including one inflated elsewhere. The lookups
   * search below rootView through ViewBindings.findChildViewById, and the final cast requires
   * rootView itself to be a RelativeLayout.
   */
  @NonNull
  public static ActivityRateSessionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block gives a single failure exit. Any break skips the return at the block's end
    // and falls through to the throw, with id still holding the id that was last assigned, which
    // is the one that failed.
    missingId: {
      // id is set before each lookup so that, on failure, it already names the view just searched
      // for. For example, if credit is absent, id is still R.id.credit when the break runs.
      id = R.id.btnRate;
      // findChildViewById is generic, so the result is cast to Button at assignment. A view of
      // another class under this id throws ClassCastException here instead of breaking out.
      Button btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.btnSendFeedback;
      Button btnSendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnSendFeedback == null) {
        break missingId;
      }

      id = R.id.credit;
      TextView credit = ViewBindings.findChildViewById(rootView, id);
      if (credit == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.firstLayout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.grooDate;
      TextView grooDate = ViewBindings.findChildViewById(rootView, id);
      if (grooDate == null) {
        break missingId;
      }

      id = R.id.grooFirstLayout;
      LinearLayout grooFirstLayout = ViewBindings.findChildViewById(rootView, id);
      if (grooFirstLayout == null) {
        break missingId;
      }

      id = R.id.grooLayout;
      RelativeLayout grooLayout = ViewBindings.findChildViewById(rootView, id);
      if (grooLayout == null) {
        break missingId;
      }

      id = R.id.grooSecondLayout;
      LinearLayout grooSecondLayout = ViewBindings.findChildViewById(rootView, id);
      if (grooSecondLayout == null) {
        break missingId;
      }

      id = R.id.grooSiteName;
      TextView grooSiteName = ViewBindings.findChildViewById(rootView, id);
      if (grooSiteName == null) {
        break missingId;
      }

      id = R.id.grooStatus;
      TextView grooStatus = ViewBindings.findChildViewById(rootView, id);
      if (grooStatus == null) {
        break missingId;
      }

      id = R.id.grooThirdLayout;
      LinearLayout grooThirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (grooThirdLayout == null) {
        break missingId;
      }

      id = R.id.grooTime;
      TextView grooTime = ViewBindings.findChildViewById(rootView, id);
      if (grooTime == null) {
        break missingId;
      }

      id = R.id.grooVisitDescription;
      TextView grooVisitDescription = ViewBindings.findChildViewById(rootView, id);
      if (grooVisitDescription == null) {
        break missingId;
      }

      id = R.id.instructorName;
      TextView instructorName = ViewBindings.findChildViewById(rootView, id);
      if (instructorName == null) {
        break missingId;
      }

      id = R.id.noDataFound;
      TextView noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }

      id = R.id.noDataFoundLayout;
      LinearLayout noDataFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataFoundLayout == null) {
        break missingId;
      }

      id = R.id.noDataLogo;
      ImageView noDataLogo = ViewBindings.findChildViewById(rootView, id);
      if (noDataLogo == null) {
        break missingId;
      }

      id = R.id.oldLayout;
      RelativeLayout oldLayout = ViewBindings.findChildViewById(rootView, id);
      if (oldLayout == null) {
        break missingId;
      }

      // The lookup order decides which id is reported. If both progressBar and toolbar were
      // absent, the message names progressBar, because its check runs first.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rateSessionRecyclerView;
      RecyclerView rateSessionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rateSessionRecyclerView == null) {
        break missingId;
      }

      id = R.id.rateStatus;
      TextView rateStatus = ViewBindings.findChildViewById(rootView, id);
      if (rateStatus == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.sessionLayout;
      LinearLayout sessionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionLayout == null) {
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

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.thirdLayout;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.visitDescription;
      TextView visitDescription = ViewBindings.findChildViewById(rootView, id);
      if (visitDescription == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups returned non-null. The cast of rootView to
      // RelativeLayout happens here, after the lookups.
      return new ActivityRateSessionBinding((RelativeLayout) rootView, btnRate, btnSendFeedback,
          credit, date, firstLayout, grooDate, grooFirstLayout, grooLayout, grooSecondLayout,
          grooSiteName, grooStatus, grooThirdLayout, grooTime, grooVisitDescription, instructorName,
          noDataFound, noDataFoundLayout, noDataLogo, oldLayout, progressBar, rateSessionRecyclerView,
          rateStatus, secondLayout, sessionLayout, siteName, stackImageLayout, status, thirdLayout,
          time, timeZoneShortName, timeZoneShortNameLayout, toolbar, visitDescription);
    }
    // getResourceName returns the package:type/entry form. A missing btnRate therefore yields a
    // message ending in a name shaped like package:id/btnRate, rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled by throwing, not by returning null, so callers never receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
