/*
 * Wraps the row layout for one linked account and keeps its five named child views in final
 * fields, so callers reach them without repeated lookups. A caller either inflates the layout with
 * one of the two inflate methods or passes an existing root view to bind. Both inflate paths end
 * in bind, which looks up each view, stops at the first one that is absent and otherwise builds
 * the instance. A binding that is returned therefore holds a non-null reference in every field.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;
import com.solvilin.client.view.widgets.CircleImageView;

public final class LinkedAccountsRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView accountHolderImageView;

  @NonNull
  public final TextView accountHolderName;

  @NonNull
  public final RelativeLayout checkedLayout;

  @NonNull
  public final TextView tvUnLinkBuddy;

  @NonNull
  public final View view;

  private LinkedAccountsRowBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView accountHolderImageView, @NonNull TextView accountHolderName,
      @NonNull RelativeLayout checkedLayout, @NonNull TextView tvUnLinkBuddy,
      @NonNull View view) {
    this.rootView = rootView;
    this.accountHolderImageView = accountHolderImageView;
    this.accountHolderName = accountHolderName;
    this.checkedLayout = checkedLayout;
    this.tvUnLinkBuddy = tvUnLinkBuddy;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkedAccountsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the row gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkedAccountsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent but leaves adding the view to the step below, so it is added at most once.
    // attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.linked_accounts_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkedAccountsRowBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup. When a lookup returns null and breaks out, id
    // still holds that view's id for the message below. If several views are missing, the earliest
    // in this order is reported.
    missingId: {
      id = R.id.accountHolderImageView;
      CircleImageView accountHolderImageView = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderImageView == null) {
        break missingId;
      }

      id = R.id.accountHolderName;
      TextView accountHolderName = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderName == null) {
        break missingId;
      }

      id = R.id.checkedLayout;
      RelativeLayout checkedLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkedLayout == null) {
        break missingId;
      }

      id = R.id.tvUnLinkBuddy;
      TextView tvUnLinkBuddy = ViewBindings.findChildViewById(rootView, id);
      if (tvUnLinkBuddy == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a RelativeLayout.
      return new LinkedAccountsRowBinding((RelativeLayout) rootView, accountHolderImageView,
          accountHolderName, checkedLayout, tvUnLinkBuddy, view);
    }
    // getResourceName turns the int id into a readable name of the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
