/*
 * Wraps the layout_suspension_alert layout with typed fields. It is a RelativeLayout root holding
 * a title, a date text, a RecyclerView, a single-date LinearLayout, and a button LinearLayout with
 * positive and negative TextViews. Instances come only from bind, reached directly or through
 * either inflate. bind needs all seven children present, so every field can be used without null
 * checks. The RecyclerView is only located here; no adapter or layout manager is set on it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class LayoutSuspensionAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final TextView date;

  @NonNull
  public final RecyclerView recyclerViewDates;

  @NonNull
  public final LinearLayout singleDateLayout;

  @NonNull
  public final TextView title;

  private LayoutSuspensionAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnLayout, @NonNull TextView btnNegative,
      @NonNull TextView btnPositive, @NonNull TextView date,
      @NonNull RecyclerView recyclerViewDates, @NonNull LinearLayout singleDateLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.date = date;
    this.recyclerViewDates = recyclerViewDates;
    this.singleDateLayout = singleDateLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuspensionAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root has no container layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuspensionAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The parent, if given, only supplies layout params,
    // and the separate addView needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_suspension_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuspensionAlertBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first absent view. If the layout lacked date, btnLayout, btnNegative and
    // btnPositive are found, id becomes R.id.date, and the break skips recyclerViewDates,
    // singleDateLayout and title.
    missingId: {
      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btnNegative;
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.recyclerViewDates;
      RecyclerView recyclerViewDates = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDates == null) {
        break missingId;
      }

      id = R.id.singleDateLayout;
      LinearLayout singleDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleDateLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The bound view must be a RelativeLayout for this cast; any other type throws
      // ClassCastException.
      return new LayoutSuspensionAlertBinding((RelativeLayout) rootView, btnLayout, btnNegative,
          btnPositive, date, recyclerViewDates, singleDateLayout, title);
    }
    // The failed id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
