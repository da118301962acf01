/*
 * Binds the milestone dialog layout to final fields: a close icon, an image, a title, and a
 * markdown view with its container. inflate creates the layout from its resource and passes the
 * root to bind, which resolves the five children in order before building the binding. Unlike the
 * bottom sheet binding, the root is not exposed as a second field, and image is a plain ImageView.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;
import com.solvilin.client.contentful.android.MarkyMarkView;

public final class FragmentMilestoneDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView crossBtn;

  /**
   * Because this is typed as a plain ImageView, any ImageView subclass in the layout is accepted
   * under this ID.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final MarkyMarkView mMarkDownView;

  @NonNull
  public final LinearLayout mMarkDownViewLayout;

  @NonNull
  public final TextView title;

  private FragmentMilestoneDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView crossBtn, @NonNull ImageView image, @NonNull MarkyMarkView mMarkDownView,
      @NonNull LinearLayout mMarkDownViewLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.crossBtn = crossBtn;
    this.image = image;
    this.mMarkDownView = mMarkDownView;
    this.mMarkDownViewLayout = mMarkDownViewLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMilestoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a container and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMilestoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so bind receives the inflated root. If attachToParent is
    // true with a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_milestone_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMilestoneDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id naming that view, which skips the return.
    missingId: {
      id = R.id.crossBtn;
      ImageView crossBtn = ViewBindings.findChildViewById(rootView, id);
      if (crossBtn == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mMarkDownView;
      MarkyMarkView mMarkDownView = ViewBindings.findChildViewById(rootView, id);
      if (mMarkDownView == null) {
        break missingId;
      }

      id = R.id.mMarkDownViewLayout;
      LinearLayout mMarkDownViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (mMarkDownViewLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens only here, after all five lookups succeed. A root that is not a
      // LinearLayout therefore surfaces as ClassCastException, not as a missing-ID error.
      return new FragmentMilestoneDialogBinding((LinearLayout) rootView, crossBtn, image,
          mMarkDownView, mMarkDownViewLayout, title);
    }
    // This line is reached only through a break. For example, if mMarkDownView is absent, crossBtn
    // and image were already found, id equals R.id.mMarkDownView, and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
