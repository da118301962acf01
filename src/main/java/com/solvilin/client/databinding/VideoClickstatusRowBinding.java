/*
 * Binds the views of one video_clickstatus_row layout to final fields. That layout has a
 * RelativeLayout root holding a check box, a circular profile image and two text views. inflate
 * builds the tree and passes it to bind, which resolves all six children by ID in order. bind
 * throws on the first missing child, so a constructed binding has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.refactor.library.SmoothCheckBox;

import com.solvilin.client.R;
import com.solvilin.client.view.widgets.CircleImageView;

public final class VideoClickstatusRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout checkedLayout;

  @NonNull
  public final LinearLayout circleLayout;

  /**
   * The lookup result is cast to this third-party check box type, so a different widget under this
   * ID fails with ClassCastException rather than the missing-ID error.
   */
  @NonNull
  public final SmoothCheckBox instructorCheckBox;

  @NonNull
  public final TextView instructorName;

  @NonNull
  public final CircleImageView profileImageView;

  @NonNull
  public final TextView shortName;

  /**
   * Callers cannot construct a binding directly; bind is the only path, and it calls this only
   * after all lookups have succeeded.
   */
  private VideoClickstatusRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout checkedLayout, @NonNull LinearLayout circleLayout,
      @NonNull SmoothCheckBox instructorCheckBox, @NonNull TextView instructorName,
      @NonNull CircleImageView profileImageView, @NonNull TextView shortName) {
    this.rootView = rootView;
    this.checkedLayout = checkedLayout;
    this.circleLayout = circleLayout;
    this.instructorCheckBox = instructorCheckBox;
    this.instructorName = instructorName;
    this.profileImageView = profileImageView;
    this.shortName = shortName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoClickstatusRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoClickstatusRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only to resolve layout params; attaching is done by hand below, so bind always
    // receives the row's own root.
    View root = inflater.inflate(R.layout.video_clickstatus_row, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoClickstatusRowBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so that the exception after a break reports the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.checkedLayout;
      RelativeLayout checkedLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkedLayout == null) {
        break missingId;
      }

      id = R.id.circleLayout;
      LinearLayout circleLayout = ViewBindings.findChildViewById(rootView, id);
      if (circleLayout == null) {
        break missingId;
      }

      id = R.id.instructorCheckBox;
      SmoothCheckBox instructorCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (instructorCheckBox == null) {
        break missingId;
      }

      id = R.id.instructorName;
      TextView instructorName = ViewBindings.findChildViewById(rootView, id);
      if (instructorName == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      CircleImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.shortName;
      TextView shortName = ViewBindings.findChildViewById(rootView, id);
      if (shortName == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups, so a root that is not a RelativeLayout
      // fails with ClassCastException rather than the missing-ID exception.
      return new VideoClickstatusRowBinding((RelativeLayout) rootView, checkedLayout, circleLayout,
          instructorCheckBox, instructorName, profileImageView, shortName);
    }
    // For example, if profileImageView is absent, the checks stop with id equal to
    // R.id.profileImageView, and shortName is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
