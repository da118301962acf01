/*
 * Binds the groo_milestone_block_row layout, used for one row, to typed references for its border,
 * image, row container and title. inflate creates the tree and delegates to bind, which resolves
 * all four children by ID under the root. It returns a binding only when every lookup succeeds and
 * otherwise throws naming the first missing ID.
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

public final class GrooMilestoneBlockRowBinding implements ViewBinding {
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

  private GrooMilestoneBlockRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBorder, @NonNull CircleImageView milestoneImage,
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
  public static GrooMilestoneBlockRowBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and no attaching, so the row root has no container layout
    // parameters until some parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrooMilestoneBlockRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView separately lets bind receive the row
    // root itself; attaching through the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.groo_milestone_block_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrooMilestoneBlockRowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left at the failing value, so one shared
    // throw at the end serves all four checks.
    missingId: {
      id = R.id.layoutBorder;
      LinearLayout layoutBorder = ViewBindings.findChildViewById(rootView, id);
      if (layoutBorder == null) {
        break missingId;
      }

      id = R.id.milestoneImage;
      // findChildViewById infers its return type from the variable, so a view with this ID that is
      // not a CircleImageView throws ClassCastException at this assignment rather than returning
      // null.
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

      // The root must be a LinearLayout; any other root type throws ClassCastException at this
      // cast after all four lookups have passed.
      return new GrooMilestoneBlockRowBinding((LinearLayout) rootView, layoutBorder, milestoneImage,
          milestoneRow, milestoneTitle);
    }
    // The message carries the full resource name, for example
    // com.solvilin.client:id/milestoneTitle when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
