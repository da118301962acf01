/*
 * Binds the groo_visit_history_row layout, a LinearLayout root with fourteen children found by id,
 * to typed final fields. Both inflate methods produce the root and pass it to bind, which can also
 * wrap a view inflated elsewhere. bind checks each child id in turn and either builds the binding
 * or throws a NullPointerException naming the first absent id. grooVisitHistoryLayout is the root
 * view itself, so the root is held twice, once privately and once as a public field.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class GrooVisitHistoryRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRate;

  @NonNull
  public final TextView credit;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final RelativeLayout grooLayout;

  /**
   * Same object as rootView, exposed publicly under its own name; it is never searched for by id.
   */
  @NonNull
  public final LinearLayout grooVisitHistoryLayout;

  @NonNull
  public final TextView rateStatus;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView sessionTitle;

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

  /**
   * Called only from bind after all lookups succeed; the root arrives both as the first argument
   * and as grooVisitHistoryLayout.
   */
  private GrooVisitHistoryRowBinding(@NonNull LinearLayout rootView, @NonNull Button btnRate,
      @NonNull TextView credit, @NonNull TextView date, @NonNull LinearLayout firstLayout,
      @NonNull RelativeLayout grooLayout, @NonNull LinearLayout grooVisitHistoryLayout,
      @NonNull TextView rateStatus, @NonNull LinearLayout secondLayout,
      @NonNull TextView sessionTitle, @NonNull TextView siteName,
      @NonNull LinearLayout stackImageLayout, @NonNull TextView status,
      @NonNull LinearLayout thirdLayout, @NonNull TextView time, @NonNull TextView timeZoneShortName) {
    this.rootView = rootView;
    this.btnRate = btnRate;
    this.credit = credit;
    this.date = date;
    this.firstLayout = firstLayout;
    this.grooLayout = grooLayout;
    this.grooVisitHistoryLayout = grooVisitHistoryLayout;
    this.rateStatus = rateStatus;
    this.secondLayout = secondLayout;
    this.sessionTitle = sessionTitle;
    this.siteName = siteName;
    this.stackImageLayout = stackImageLayout;
    this.status = status;
    this.thirdLayout = thirdLayout;
    this.time = time;
    this.timeZoneShortName = timeZoneShortName;
  }

  /**
   * Returns the same object as grooVisitHistoryLayout, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrooVisitHistoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches by hand so the binding wraps the row's own root. Given a parent
   * and false, the root gets layout params from that parent but stays detached. attachToParent set
   * to true needs a non-null parent.
   */
  @NonNull
  public static GrooVisitHistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.groo_visit_history_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout; it is cast first for grooVisitHistoryLayout, so a root of
   * another class throws ClassCastException at that step, after the first five lookups have
   * passed.
   */
  @NonNull
  public static GrooVisitHistoryRowBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.btnRate;
      Button btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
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

      id = R.id.grooLayout;
      RelativeLayout grooLayout = ViewBindings.findChildViewById(rootView, id);
      if (grooLayout == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, so this step cannot end in the
      // missing-view error. id still holds grooLayout's value here, which does no harm because no
      // break follows before the next assignment.
      LinearLayout grooVisitHistoryLayout = (LinearLayout) rootView;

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

      return new GrooVisitHistoryRowBinding((LinearLayout) rootView, btnRate, credit, date,
          firstLayout, grooLayout, grooVisitHistoryLayout, rateStatus, secondLayout, sessionTitle,
          siteName, stackImageLayout, status, thirdLayout, time, timeZoneShortName);
    }
    // Maps the id of the first missing view to its resource name for the message; a row lacking
    // both rateStatus and time reports only rateStatus, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
