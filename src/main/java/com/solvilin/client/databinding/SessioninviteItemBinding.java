/*
 * Binds the views of the sessioninvite_item layout, whose root is a RelativeLayout, to typed
 * public fields. inflate builds the tree and passes its root to bind; bind can also be called on
 * an existing tree. bind looks up eleven children in a fixed order and throws on the first one
 * that is absent, so no binding is ever returned with a field unset.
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

public final class SessioninviteItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnViewInvite;

  @NonNull
  public final LinearLayout flLayout1;

  @NonNull
  public final LinearLayout flLayout2;

  @NonNull
  public final RelativeLayout flLayout3;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView sessionDate;

  @NonNull
  public final TextView sessionName;

  @NonNull
  public final TextView sessionTime;

  @NonNull
  public final TextView sessionTimeDuration;

  @NonNull
  public final TextView siteName;

  /**
   * Typed as plain View, so any view carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Reached only from bind once every lookup has succeeded.
   */
  private SessioninviteItemBinding(@NonNull RelativeLayout rootView, @NonNull Button btnViewInvite,
      @NonNull LinearLayout flLayout1, @NonNull LinearLayout flLayout2,
      @NonNull RelativeLayout flLayout3, @NonNull LinearLayout mainLayout,
      @NonNull TextView sessionDate, @NonNull TextView sessionName, @NonNull TextView sessionTime,
      @NonNull TextView sessionTimeDuration, @NonNull TextView siteName, @NonNull View view) {
    this.rootView = rootView;
    this.btnViewInvite = btnViewInvite;
    this.flLayout1 = flLayout1;
    this.flLayout2 = flLayout2;
    this.flLayout3 = flLayout3;
    this.mainLayout = mainLayout;
    this.sessionDate = sessionDate;
    this.sessionName = sessionName;
    this.sessionTime = sessionTime;
    this.sessionTimeDuration = sessionTimeDuration;
    this.siteName = siteName;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessioninviteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without a parent to resolve its layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessioninviteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the parent only supplies layout parameters, and adding it is done
    // separately below.
    View root = inflater.inflate(R.layout.sessioninvite_item, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessioninviteItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error can name exactly the view that was missing.
    int id;
    // A break from anywhere in this block skips the return and falls through to the throw.
    missingId: {
      id = R.id.btnViewInvite;
      Button btnViewInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnViewInvite == null) {
        break missingId;
      }

      // The resource ID uses underscores while the field is camel case, so a missing view is
      // reported as fl_layout1, not flLayout1.
      id = R.id.fl_layout1;
      LinearLayout flLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (flLayout1 == null) {
        break missingId;
      }

      id = R.id.fl_layout2;
      LinearLayout flLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (flLayout2 == null) {
        break missingId;
      }

      id = R.id.fl_layout3;
      RelativeLayout flLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (flLayout3 == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.sessionDate;
      TextView sessionDate = ViewBindings.findChildViewById(rootView, id);
      if (sessionDate == null) {
        break missingId;
      }

      id = R.id.sessionName;
      TextView sessionName = ViewBindings.findChildViewById(rootView, id);
      if (sessionName == null) {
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

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here; a root of another type throws ClassCastException
      // rather than the missing-view error.
      return new SessioninviteItemBinding((RelativeLayout) rootView, btnViewInvite, flLayout1,
          flLayout2, flLayout3, mainLayout, sessionDate, sessionName, sessionTime,
          sessionTimeDuration, siteName, view);
    }
    // getResourceName yields a name such as package:id/sessionName from the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
