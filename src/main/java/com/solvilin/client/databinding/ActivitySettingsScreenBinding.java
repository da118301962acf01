/*
 * Binds the settings screen layout, resolving the toolbar and four pairs of row layout plus on/off
 * Switch (calendar sync, email, push notifications, SMS) into final fields that callers read after
 * creation. Inflate loads the layout and delegates to bind. Bind looks each child up by id in a
 * fixed order and either returns a fully populated instance or throws. Each instance only holds
 * references to views of the tree it was built from.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

/** Settings layout view */
public final class ActivitySettingsScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout calendarSyncLayout;

  @NonNull
  public final Switch calendarSyncToggleButton;

  @NonNull
  public final RelativeLayout emailCommunicationLayout;

  @NonNull
  public final Switch emailCommunicationToggleButton;

  @NonNull
  public final RelativeLayout pushNotificationsLayout;

  @NonNull
  public final Switch pushNotificationsToggleButton;

  @NonNull
  public final RelativeLayout smsCommunicationLayout;

  @NonNull
  public final Switch smsCommunicationToggleButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind, after every view has been checked as non-null.
   */
  private ActivitySettingsScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout calendarSyncLayout, @NonNull Switch calendarSyncToggleButton,
      @NonNull RelativeLayout emailCommunicationLayout,
      @NonNull Switch emailCommunicationToggleButton,
      @NonNull RelativeLayout pushNotificationsLayout,
      @NonNull Switch pushNotificationsToggleButton,
      @NonNull RelativeLayout smsCommunicationLayout,
      @NonNull Switch smsCommunicationToggleButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.calendarSyncLayout = calendarSyncLayout;
    this.calendarSyncToggleButton = calendarSyncToggleButton;
    this.emailCommunicationLayout = emailCommunicationLayout;
    this.emailCommunicationToggleButton = emailCommunicationToggleButton;
    this.pushNotificationsLayout = pushNotificationsLayout;
    this.pushNotificationsToggleButton = pushNotificationsToggleButton;
    this.smsCommunicationLayout = smsCommunicationLayout;
    this.smsCommunicationToggleButton = smsCommunicationToggleButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot produce layout parameters for the root, so the container
    // it is later added to must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root rather than the parent,
    // which is what bind needs; the parent is still used to build layout parameters. Passing
    // attachToParent true with a null parent fails at the addView call.
    View root = inflater.inflate(R.layout.activity_settings_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsScreenBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up, so after a break it identifies the first
    // missing view.
    int id;
    missingId: {
      id = R.id.calendarSyncLayout;
      // findChildViewById searches rootView's descendants and returns null when no view has the
      // id. The assignment to a typed local throws ClassCastException if the found view has
      // another class.
      RelativeLayout calendarSyncLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarSyncLayout == null) {
        break missingId;
      }

      id = R.id.calendarSyncToggleButton;
      Switch calendarSyncToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarSyncToggleButton == null) {
        break missingId;
      }

      id = R.id.emailCommunicationLayout;
      RelativeLayout emailCommunicationLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailCommunicationLayout == null) {
        break missingId;
      }

      id = R.id.emailCommunicationToggleButton;
      Switch emailCommunicationToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (emailCommunicationToggleButton == null) {
        break missingId;
      }

      id = R.id.pushNotificationsLayout;
      RelativeLayout pushNotificationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationsLayout == null) {
        break missingId;
      }

      id = R.id.pushNotificationsToggleButton;
      Switch pushNotificationsToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationsToggleButton == null) {
        break missingId;
      }

      id = R.id.smsCommunicationLayout;
      RelativeLayout smsCommunicationLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsCommunicationLayout == null) {
        break missingId;
      }

      id = R.id.smsCommunicationToggleButton;
      Switch smsCommunicationToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (smsCommunicationToggleButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a root of another type throws
      // ClassCastException here even though every child was found.
      return new ActivitySettingsScreenBinding((RelativeLayout) rootView, calendarSyncLayout,
          calendarSyncToggleButton, emailCommunicationLayout, emailCommunicationToggleButton,
          pushNotificationsLayout, pushNotificationsToggleButton, smsCommunicationLayout,
          smsCommunicationToggleButton, toolbar);
    }
    // Reached only through a break. For example, if the calendar sync layout exists but its Switch
    // does not, id still holds R.id.calendarSyncToggleButton and that resource name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
