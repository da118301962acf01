/*
 * Binds the layout_one_stack_image layout, a RelativeLayout holding a short-name text, a
 * LinearLayout and a CircleImageView, to typed fields. Both inflate methods end in bind. bind
 * looks up each child by id and builds the instance only after all three are found, so no public
 * field is ever null on a returned binding.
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

public final class LayoutOneStackImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView instructorShortName;

  @NonNull
  public final LinearLayout oneInstCircleLayout;

  @NonNull
  public final CircleImageView oneInstImageView;

  private LayoutOneStackImageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView instructorShortName, @NonNull LinearLayout oneInstCircleLayout,
      @NonNull CircleImageView oneInstImageView) {
    this.rootView = rootView;
    this.instructorShortName = instructorShortName;
    this.oneInstCircleLayout = oneInstCircleLayout;
    this.oneInstImageView = oneInstImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOneStackImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOneStackImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while still using false lets the inflater take layout params from the
    // parent without attaching the view. Attaching is done just below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_one_stack_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOneStackImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first failed lookup leaves the labeled block with id still set to that view's id.
    // Reaching the end of the block therefore always means a required view is missing.
    missingId: {
      id = R.id.instructorShortName;
      TextView instructorShortName = ViewBindings.findChildViewById(rootView, id);
      if (instructorShortName == null) {
        break missingId;
      }

      id = R.id.oneInstCircleLayout;
      LinearLayout oneInstCircleLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneInstCircleLayout == null) {
        break missingId;
      }

      id = R.id.oneInstImageView;
      CircleImageView oneInstImageView = ViewBindings.findChildViewById(rootView, id);
      if (oneInstImageView == null) {
        break missingId;
      }

      // The cast needs the bound view to be a RelativeLayout; a view of any other type fails here
      // with ClassCastException.
      return new LayoutOneStackImageBinding((RelativeLayout) rootView, instructorShortName,
          oneInstCircleLayout, oneInstImageView);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
