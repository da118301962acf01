/*
 * Maps the layout_private_session_row layout, a RelativeLayout row, to seven typed fields. They
 * are a SmoothCheckBox, two TextViews, a Button, a plain View and two nested layouts. Callers
 * either inflate a fresh row, optionally adding it to a parent, or bind a view that was already
 * inflated. Both paths reach bind, which resolves every child before the private constructor runs,
 * so each public field is non-null once an instance exists.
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

import cn.refactor.library.SmoothCheckBox;

import com.solvilin.client.R;

public final class LayoutPrivateSessionRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmoothCheckBox checkboxBtn;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RelativeLayout rlLayout2;

  @NonNull
  public final TextView sessionName;

  @NonNull
  public final Button viewDescription;

  @NonNull
  public final View viewLine;

  private LayoutPrivateSessionRowBinding(@NonNull RelativeLayout rootView,
      @NonNull SmoothCheckBox checkboxBtn, @NonNull TextView descriptionLabel,
      @NonNull LinearLayout mainLayout, @NonNull RelativeLayout rlLayout2,
      @NonNull TextView sessionName, @NonNull Button viewDescription, @NonNull View viewLine) {
    this.rootView = rootView;
    this.checkboxBtn = checkboxBtn;
    this.descriptionLabel = descriptionLabel;
    this.mainLayout = mainLayout;
    this.rlLayout2 = rlLayout2;
    this.sessionName = sessionName;
    this.viewDescription = viewDescription;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrivateSessionRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached; the
    // caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrivateSessionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater uses the parent only for layout params. The addView below
    // does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_private_session_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrivateSessionRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and only the first missing view is reported. If both sessionName
    // and viewLine are absent, the search stops at sessionName and the message names only it.
    missingId: {
      id = R.id.checkboxBtn;
      SmoothCheckBox checkboxBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBtn == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // The field rlLayout2 takes the resource id rl_layout2; the field name is the id in camel
      // case.
      id = R.id.rl_layout2;
      RelativeLayout rlLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout2 == null) {
        break missingId;
      }

      id = R.id.sessionName;
      TextView sessionName = ViewBindings.findChildViewById(rootView, id);
      if (sessionName == null) {
        break missingId;
      }

      id = R.id.viewDescription;
      Button viewDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewDescription == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes the bound view is the layout's RelativeLayout root; any other view type
      // throws ClassCastException.
      return new LayoutPrivateSessionRowBinding((RelativeLayout) rootView, checkboxBtn,
          descriptionLabel, mainLayout, rlLayout2, sessionName, viewDescription, viewLine);
    }
    // The id left by the failed lookup is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
