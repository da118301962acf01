/*
 * Binds the class_time_gridview_row layout: its root LinearLayout and the two TextViews beneath
 * it. bind takes the root itself as classTimeLayout and looks up the two text views, throwing a
 * NullPointerException that names the first absent id.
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

public final class ClassTimeGridviewRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout classTimeLayout;

  @NonNull
  public final TextView classTimeTextView;

  @NonNull
  public final TextView classTimeValTextView;

  private ClassTimeGridviewRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout classTimeLayout, @NonNull TextView classTimeTextView,
      @NonNull TextView classTimeValTextView) {
    this.rootView = rootView;
    this.classTimeLayout = classTimeLayout;
    this.classTimeTextView = classTimeTextView;
    this.classTimeValTextView = classTimeValTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassTimeGridviewRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassTimeGridviewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.class_time_gridview_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassTimeGridviewRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root serves as classTimeLayout, so it is cast directly instead of searched for,
      // because findChildViewById only looks below the root and would not find it. As a result,
      // getRoot and classTimeLayout refer to the same view.
      LinearLayout classTimeLayout = (LinearLayout) rootView;

      // The cast above runs before any id is set, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      id = R.id.classTimeTextView;
      TextView classTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (classTimeTextView == null) {
        break missingId;
      }

      id = R.id.classTimeValTextView;
      TextView classTimeValTextView = ViewBindings.findChildViewById(rootView, id);
      if (classTimeValTextView == null) {
        break missingId;
      }

      return new ClassTimeGridviewRowBinding((LinearLayout) rootView, classTimeLayout,
          classTimeTextView, classTimeValTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
