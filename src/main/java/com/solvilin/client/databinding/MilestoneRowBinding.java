/*
 * Holds the views of one inflated milestone_row layout: the root LinearLayout, two inner
 * LinearLayouts, a CircleImageView and a TextView. inflate builds the tree and hands it to bind,
 * which finds the four children by ID before calling the constructor, so every public field is
 * non-null once an instance exists.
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
import com.solvilin.client.view.widgets.CircleImageView;

public final class MilestoneRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBorder;

  @NonNull
  public final CircleImageView milestoneImage;

  @NonNull
  public final LinearLayout milestoneRow;

  @NonNull
  public final TextView milestoneTitle;

  private MilestoneRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutBorder,
      @NonNull CircleImageView milestoneImage, @NonNull LinearLayout milestoneRow,
      @NonNull TextView milestoneTitle) {
    this.rootView = rootView;
    this.layoutBorder = layoutBorder;
    this.milestoneImage = milestoneImage;
    this.milestoneRow = milestoneRow;
    this.milestoneTitle = milestoneTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MilestoneRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MilestoneRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so attachment happens only through the addView
    // below, and a true attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.milestone_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MilestoneRowBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its ID can be reported.
    int id;
    // Views are checked in the order layoutBorder, milestoneImage, milestoneRow, milestoneTitle.
    // If both milestoneImage and milestoneTitle are missing, only milestoneImage is reported,
    // because the block exits at the first null.
    missingId: {
      id = R.id.layoutBorder;
      LinearLayout layoutBorder = ViewBindings.findChildViewById(rootView, id);
      if (layoutBorder == null) {
        break missingId;
      }

      id = R.id.milestoneImage;
      CircleImageView milestoneImage = ViewBindings.findChildViewById(rootView, id);
      if (milestoneImage == null) {
        break missingId;
      }

      id = R.id.milestoneRow;
      LinearLayout milestoneRow = ViewBindings.findChildViewById(rootView, id);
      if (milestoneRow == null) {
        break missingId;
      }

      id = R.id.milestoneTitle;
      TextView milestoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (milestoneTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other type fails this cast.
      return new MilestoneRowBinding((LinearLayout) rootView, layoutBorder, milestoneImage,
          milestoneRow, milestoneTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
