/*
 * Holds the views of the welcome_topheader_block layout, a LinearLayout root with two text views
 * and two nested linear layouts. inflate builds the tree and hands it to bind. bind finds all four
 * children by ID and builds the binding, or throws naming the first one it could not find.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class WelcomeTopheaderBlockBinding implements ViewBinding {
  /**
   * No public field refers to the root, so getRoot is the only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountHolderName;

  @NonNull
  public final LinearLayout checkInLayout;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final TextView toolbarTitle;

  private WelcomeTopheaderBlockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountHolderName, @NonNull LinearLayout checkInLayout,
      @NonNull LinearLayout toolbarLayout, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.accountHolderName = accountHolderName;
    this.checkInLayout = checkInLayout;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeTopheaderBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the header is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeTopheaderBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the header's own root is returned; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.welcome_topheader_block, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeTopheaderBlockBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the exception after a break names the missing
    // view.
    int id;
    missingId: {
      id = R.id.accountHolderName;
      TextView accountHolderName = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderName == null) {
        break missingId;
      }

      id = R.id.checkInLayout;
      LinearLayout checkInLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkInLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast only now, so a root that is not a LinearLayout fails with
      // ClassCastException after all four lookups have passed.
      return new WelcomeTopheaderBlockBinding((LinearLayout) rootView, accountHolderName,
          checkInLayout, toolbarLayout, toolbarTitle);
    }
    // For example, a missing toolbarLayout leaves id at R.id.toolbarLayout, and toolbarTitle is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
