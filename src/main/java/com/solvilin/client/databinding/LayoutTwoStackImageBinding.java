/*
 * Maps the layout_two_stack_image layout to seven typed fields. The root is a RelativeLayout, and
 * the fields are two circle LinearLayouts, two CircleImageViews, two short-name TextViews and an
 * upper LinearLayout. Both inflate methods end in bind. bind resolves every child in field order
 * and constructs the binding only after all succeed, so each field is non-null once an instance
 * exists.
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

import com.solvilin.client.R;
import com.solvilin.client.view.widgets.CircleImageView;

public final class LayoutTwoStackImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout firstCircleLayout;

  @NonNull
  public final CircleImageView firstImageView;

  @NonNull
  public final TextView instructorShortName;

  @NonNull
  public final LinearLayout secondCircleLayout;

  @NonNull
  public final CircleImageView secondImageView;

  @NonNull
  public final TextView secondInstructorShortName;

  @NonNull
  public final LinearLayout upperLayout;

  private LayoutTwoStackImageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout firstCircleLayout, @NonNull CircleImageView firstImageView,
      @NonNull TextView instructorShortName, @NonNull LinearLayout secondCircleLayout,
      @NonNull CircleImageView secondImageView, @NonNull TextView secondInstructorShortName,
      @NonNull LinearLayout upperLayout) {
    this.rootView = rootView;
    this.firstCircleLayout = firstCircleLayout;
    this.firstImageView = firstImageView;
    this.instructorShortName = instructorShortName;
    this.secondCircleLayout = secondCircleLayout;
    this.secondImageView = secondImageView;
    this.secondInstructorShortName = secondInstructorShortName;
    this.upperLayout = upperLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTwoStackImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTwoStackImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The addView step below attaches, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_two_stack_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTwoStackImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first missing view ends the search. If firstCircleLayout, firstImageView,
    // instructorShortName and secondCircleLayout are found but secondImageView is not, id stays at
    // R.id.secondImageView and the last two views are not looked up.
    missingId: {
      id = R.id.firstCircleLayout;
      LinearLayout firstCircleLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstCircleLayout == null) {
        break missingId;
      }

      id = R.id.firstImageView;
      CircleImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      // R.id values are shared across all layouts of the app, so this id also names a view in
      // layout_one_stack_image. The lookup still finds only the view inside this root's tree.
      id = R.id.instructorShortName;
      TextView instructorShortName = ViewBindings.findChildViewById(rootView, id);
      if (instructorShortName == null) {
        break missingId;
      }

      id = R.id.secondCircleLayout;
      LinearLayout secondCircleLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondCircleLayout == null) {
        break missingId;
      }

      id = R.id.secondImageView;
      CircleImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.secondInstructorShortName;
      TextView secondInstructorShortName = ViewBindings.findChildViewById(rootView, id);
      if (secondInstructorShortName == null) {
        break missingId;
      }

      id = R.id.upperLayout;
      LinearLayout upperLayout = ViewBindings.findChildViewById(rootView, id);
      if (upperLayout == null) {
        break missingId;
      }

      // The cast needs the bound view to be a RelativeLayout; a different root type throws
      // ClassCastException.
      return new LayoutTwoStackImageBinding((RelativeLayout) rootView, firstCircleLayout,
          firstImageView, instructorShortName, secondCircleLayout, secondImageView,
          secondInstructorShortName, upperLayout);
    }
    // The id left by the failed lookup becomes a resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
