/*
 * Wraps the activity_contact_less_check_in_status layout, whose root must be a RelativeLayout, in
 * typed fields: a back-to-home button and its container, three numbered layouts, a main layout and
 * three numbered status text views. Both inflate overloads end in bind. bind resolves the IDs one
 * at a time in declaration order and builds the instance through the private constructor only if
 * none is missing. The first missing ID ends in a NullPointerException naming it, and this layout
 * has no nested binding.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class ActivityContactLessCheckInStatusBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as RelativeLayout rather than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBackToHome;

  @NonNull
  public final RelativeLayout btnBackToHomeLayout;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final RelativeLayout layout3;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView status1;

  @NonNull
  public final TextView status2;

  @NonNull
  public final TextView status3;

  /**
   * Only bind calls this, so all ten arguments have already passed a null check when the fields
   * are set.
   */
  private ActivityContactLessCheckInStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBackToHome, @NonNull RelativeLayout btnBackToHomeLayout,
      @NonNull RelativeLayout layout1, @NonNull RelativeLayout layout2,
      @NonNull RelativeLayout layout3, @NonNull RelativeLayout mainLayout, @NonNull TextView status1,
      @NonNull TextView status2, @NonNull TextView status3) {
    this.rootView = rootView;
    this.btnBackToHome = btnBackToHome;
    this.btnBackToHomeLayout = btnBackToHomeLayout;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.mainLayout = mainLayout;
    this.status1 = status1;
    this.status2 = status2;
    this.status3 = status3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactLessCheckInStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactLessCheckInStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the root below keeps the return value as the layout's own
    // root. A non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_contact_less_check_in_status, parent, false);
    // If attachToParent is true and parent is null, addView is called on null, so callers must
    // supply a parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's RelativeLayout root. A different root type fails at the cast
   * only after all nine lookups have succeeded.
   */
  @NonNull
  public static ActivityContactLessCheckInStatusBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.btnBackToHome;
      Button btnBackToHome = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToHome == null) {
        break missingId;
      }

      id = R.id.btnBackToHomeLayout;
      RelativeLayout btnBackToHomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToHomeLayout == null) {
        break missingId;
      }

      // Worked case: if layout1 and layout2 are both absent, the block breaks here with id set to
      // R.id.layout1, so layout2 is never looked up or reported.
      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      RelativeLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.status1;
      TextView status1 = ViewBindings.findChildViewById(rootView, id);
      if (status1 == null) {
        break missingId;
      }

      id = R.id.status2;
      TextView status2 = ViewBindings.findChildViewById(rootView, id);
      if (status2 == null) {
        break missingId;
      }

      id = R.id.status3;
      TextView status3 = ViewBindings.findChildViewById(rootView, id);
      if (status3 == null) {
        break missingId;
      }

      // The cast runs only once every child has been found.
      return new ActivityContactLessCheckInStatusBinding((RelativeLayout) rootView, btnBackToHome,
          btnBackToHomeLayout, layout1, layout2, layout3, mainLayout, status1, status2, status3);
    }
    // id still holds the last ID assigned, which is the one that failed, because each successful
    // lookup moves on and reassigns it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
