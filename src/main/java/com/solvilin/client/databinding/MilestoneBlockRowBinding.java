/*
 * Binds one milestone row layout with a LinearLayout root, holding an image, a title and two
 * further LinearLayouts. A caller inflates through either inflate method or passes an existing
 * root straight to bind. bind resolves the four views in order and returns a binding only when
 * every one is found. A missing view raises a NullPointerException that names its id.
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

public final class MilestoneBlockRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout separate from the root and from milestoneRow. All three share a type but are
   * distinct views.
   */
  @NonNull
  public final LinearLayout layoutBorder;

  @NonNull
  public final ImageView milestoneImage;

  @NonNull
  public final LinearLayout milestoneRow;

  @NonNull
  public final TextView milestoneTitle;

  /**
   * Parameter order matches the lookup order in bind and the field order.
   */
  private MilestoneBlockRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBorder, @NonNull ImageView milestoneImage,
      @NonNull LinearLayout milestoneRow, @NonNull TextView milestoneTitle) {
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
  public static MilestoneBlockRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MilestoneBlockRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The conditional addView below does, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.milestone_block_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MilestoneBlockRowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup is preceded by setting id, so a failed check breaks out with id naming that
    // view. If both layoutBorder and milestoneTitle are absent, layoutBorder is checked first and
    // is the one reported.
    missingId: {
      id = R.id.layoutBorder;
      LinearLayout layoutBorder = ViewBindings.findChildViewById(rootView, id);
      if (layoutBorder == null) {
        break missingId;
      }

      id = R.id.milestoneImage;
      ImageView milestoneImage = ViewBindings.findChildViewById(rootView, id);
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

      // A root that is not a LinearLayout throws ClassCastException here.
      return new MilestoneBlockRowBinding((LinearLayout) rootView, layoutBorder, milestoneImage,
          milestoneRow, milestoneTitle);
    }
    // Reached only via a break. It converts the stored id to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
