/*
 * Binds the session filter common row: a RelativeLayout root with a checkbox, a nested
 * RelativeLayout and two text views, all required. Both inflate overloads inflate the row without
 * attaching it through the inflater, optionally add it to the parent, then pass it to bind. bind
 * fills the four children in a fixed order and throws NullPointerException naming the first id
 * that is missing.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

/**
 * Instances are made only by bind; the fields never change after construction, so a binding stays
 * tied to the one view tree it was built from.
 */
public final class SessionFilterCommonRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox filterCommonCheckBox;

  @NonNull
  public final RelativeLayout filterCommonCheckedLayout;

  @NonNull
  public final TextView filterCommonName;

  @NonNull
  public final TextView filterCommonNameTime;

  private SessionFilterCommonRowBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox filterCommonCheckBox,
      @NonNull RelativeLayout filterCommonCheckedLayout, @NonNull TextView filterCommonName,
      @NonNull TextView filterCommonNameTime) {
    this.rootView = rootView;
    this.filterCommonCheckBox = filterCommonCheckBox;
    this.filterCommonCheckedLayout = filterCommonCheckedLayout;
    this.filterCommonName = filterCommonName;
    this.filterCommonNameTime = filterCommonNameTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionFilterCommonRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionFilterCommonRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this row instead of the parent; the parent, when given,
    // still provides layout params for the root.
    View root = inflater.inflate(R.layout.session_filter_common_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionFilterCommonRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.filterCommonCheckBox;
      // Checked first, so a row missing both the checkbox and filterCommonNameTime reports
      // filterCommonCheckBox.
      AppCompatCheckBox filterCommonCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (filterCommonCheckBox == null) {
        break missingId;
      }

      id = R.id.filterCommonCheckedLayout;
      RelativeLayout filterCommonCheckedLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterCommonCheckedLayout == null) {
        break missingId;
      }

      id = R.id.filterCommonName;
      TextView filterCommonName = ViewBindings.findChildViewById(rootView, id);
      if (filterCommonName == null) {
        break missingId;
      }

      id = R.id.filterCommonNameTime;
      TextView filterCommonNameTime = ViewBindings.findChildViewById(rootView, id);
      if (filterCommonNameTime == null) {
        break missingId;
      }

      // Reached only after all four lookups returned views, so every NonNull field is filled; the
      // root cast happens last and throws ClassCastException for a root of another type.
      return new SessionFilterCommonRowBinding((RelativeLayout) rootView, filterCommonCheckBox,
          filterCommonCheckedLayout, filterCommonName, filterCommonNameTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
