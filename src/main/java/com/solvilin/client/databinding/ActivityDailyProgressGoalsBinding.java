/*
 * Wraps the activity_daily_progress_goals layout, whose root is a RelativeLayout, in sixteen typed
 * view fields with no nested binding. inflate builds the view tree and passes its root to bind.
 * bind resolves every ID in declaration order and stops at the first one with no matching view.
 * Only a fully resolved set reaches the private constructor, so callers never receive a binding
 * with null fields. A missing ID becomes a NullPointerException naming that resource.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class ActivityDailyProgressGoalsBinding implements ViewBinding {
  /**
   * This is the same object bind received. It is private and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView assessmentDate;

  @NonNull
  public final TextView assessmentDayDuration;

  @NonNull
  public final TextView assessmentEndDayDuration;

  @NonNull
  public final TextView assessmentHeaderTitle;

  @NonNull
  public final LinearLayout assessmentLayout;

  @NonNull
  public final LinearLayout assessmentSubLayout;

  @NonNull
  public final LinearLayout dailyProgressDetailView;

  @NonNull
  public final RelativeLayout dailyProgressHeaderLayout;

  @NonNull
  public final TextView dailyProgressTitle;

  /**
   * The binding only locates this ImageView and sets no image on it.
   */
  @NonNull
  public final ImageView hrDeviceImageView;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout qrCodeLayout;

  @NonNull
  public final RelativeLayout sessionHeaderLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * All seventeen arguments come from bind after individual null checks, so none of the final
   * fields can be null.
   */
  private ActivityDailyProgressGoalsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView assessmentDate, @NonNull TextView assessmentDayDuration,
      @NonNull TextView assessmentEndDayDuration, @NonNull TextView assessmentHeaderTitle,
      @NonNull LinearLayout assessmentLayout, @NonNull LinearLayout assessmentSubLayout,
      @NonNull LinearLayout dailyProgressDetailView,
      @NonNull RelativeLayout dailyProgressHeaderLayout, @NonNull TextView dailyProgressTitle,
      @NonNull ImageView hrDeviceImageView, @NonNull ImageView imgQrCode,
      @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout qrCodeLayout,
      @NonNull RelativeLayout sessionHeaderLayout, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.assessmentDate = assessmentDate;
    this.assessmentDayDuration = assessmentDayDuration;
    this.assessmentEndDayDuration = assessmentEndDayDuration;
    this.assessmentHeaderTitle = assessmentHeaderTitle;
    this.assessmentLayout = assessmentLayout;
    this.assessmentSubLayout = assessmentSubLayout;
    this.dailyProgressDetailView = dailyProgressDetailView;
    this.dailyProgressHeaderLayout = dailyProgressHeaderLayout;
    this.dailyProgressTitle = dailyProgressTitle;
    this.hrDeviceImageView = hrDeviceImageView;
    this.imgQrCode = imgQrCode;
    this.nestedScrollView = nestedScrollView;
    this.qrCodeLayout = qrCodeLayout;
    this.sessionHeaderLayout = sessionHeaderLayout;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with neither a parent nor an attach.
   */
  @NonNull
  public static ActivityDailyProgressGoalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyProgressGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root. When requested, attaching
    // happens on the next lines.
    View root = inflater.inflate(R.layout.activity_daily_progress_goals, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so the resulting binding is the same
    // in both cases.
    return bind(root);
  }

  /**
   * If all lookups succeed but rootView is not a RelativeLayout, the cast in the return throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityDailyProgressGoalsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Lookups follow the order of the fields, so the first null among the sixteen children
      // decides which ID is reported.
      id = R.id.assessmentDate;
      TextView assessmentDate = ViewBindings.findChildViewById(rootView, id);
      if (assessmentDate == null) {
        break missingId;
      }

      id = R.id.assessmentDayDuration;
      TextView assessmentDayDuration = ViewBindings.findChildViewById(rootView, id);
      if (assessmentDayDuration == null) {
        break missingId;
      }

      // Worked case: if assessmentDate and assessmentDayDuration are found but
      // assessmentEndDayDuration is absent, id is R.id.assessmentEndDayDuration at the break, and
      // the remaining thirteen lookups never run.
      id = R.id.assessmentEndDayDuration;
      TextView assessmentEndDayDuration = ViewBindings.findChildViewById(rootView, id);
      if (assessmentEndDayDuration == null) {
        break missingId;
      }

      id = R.id.assessmentHeaderTitle;
      TextView assessmentHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (assessmentHeaderTitle == null) {
        break missingId;
      }

      id = R.id.assessmentLayout;
      LinearLayout assessmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (assessmentLayout == null) {
        break missingId;
      }

      id = R.id.assessmentSubLayout;
      LinearLayout assessmentSubLayout = ViewBindings.findChildViewById(rootView, id);
      if (assessmentSubLayout == null) {
        break missingId;
      }

      id = R.id.dailyProgressDetailView;
      LinearLayout dailyProgressDetailView = ViewBindings.findChildViewById(rootView, id);
      if (dailyProgressDetailView == null) {
        break missingId;
      }

      id = R.id.dailyProgressHeaderLayout;
      RelativeLayout dailyProgressHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (dailyProgressHeaderLayout == null) {
        break missingId;
      }

      id = R.id.dailyProgressTitle;
      TextView dailyProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (dailyProgressTitle == null) {
        break missingId;
      }

      id = R.id.hrDeviceImageView;
      ImageView hrDeviceImageView = ViewBindings.findChildViewById(rootView, id);
      if (hrDeviceImageView == null) {
        break missingId;
      }

      // imgQrCode and qrCodeLayout are separate IDs. A layout that has only the container still
      // fails here, before qrCodeLayout is checked.
      id = R.id.imgQrCode;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.qrCodeLayout;
      LinearLayout qrCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLayout == null) {
        break missingId;
      }

      id = R.id.sessionHeaderLayout;
      RelativeLayout sessionHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionHeaderLayout == null) {
        break missingId;
      }

      // This is a plain ID named title, distinct from dailyProgressTitle and
      // assessmentHeaderTitle, which were checked earlier. Each of the three must be present.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is the last lookup: getting past it means all sixteen children exist.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is the only return in bind; every other exit from the block goes through the throw
      // below.
      return new ActivityDailyProgressGoalsBinding((RelativeLayout) rootView, assessmentDate,
          assessmentDayDuration, assessmentEndDayDuration, assessmentHeaderTitle, assessmentLayout,
          assessmentSubLayout, dailyProgressDetailView, dailyProgressHeaderLayout,
          dailyProgressTitle, hrDeviceImageView, imgQrCode, nestedScrollView, qrCodeLayout,
          sessionHeaderLayout, title, toolbar);
    }
    // id still holds the ID whose lookup failed. getResourceName turns it into
    // "package:type/entry" text, e.g. "com.solvilin.client:id/toolbar", and itself throws
    // Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name and nothing else, so it identifies the missing ID
    // but not which binding failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
