/*
 * Binds the block_equipment_sports_filter layout to a title TextView, the RelativeLayout around it
 * and a RecyclerView, all held next to the root. Either inflate a new tree, which always ends in
 * bind, or call bind directly on a view already built from this layout. Lookups run in a fixed
 * order and stop at the first id with no match.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class BlockEquipmentSportsFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView equipmentSportsFilterTitle;

  @NonNull
  public final RelativeLayout equipmentSportsFilterTitleLayout;

  @NonNull
  public final RecyclerView equipmentSportsRecyclerView;

  private BlockEquipmentSportsFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView equipmentSportsFilterTitle,
      @NonNull RelativeLayout equipmentSportsFilterTitleLayout,
      @NonNull RecyclerView equipmentSportsRecyclerView) {
    this.rootView = rootView;
    this.equipmentSportsFilterTitle = equipmentSportsFilterTitle;
    this.equipmentSportsFilterTitleLayout = equipmentSportsFilterTitleLayout;
    this.equipmentSportsRecyclerView = equipmentSportsRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static BlockEquipmentSportsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockEquipmentSportsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, even when attachToParent is true, so the new root is added
    // exactly once by the addView below. A null parent combined with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.block_equipment_sports_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockEquipmentSportsFilterBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each search. After a break it therefore holds the id that failed. If
    // only equipmentSportsFilterTitleLayout is absent, the first lookup succeeds, the second
    // breaks, and the error names that layout.
    missingId: {
      id = R.id.equipmentSportsFilterTitle;
      TextView equipmentSportsFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (equipmentSportsFilterTitle == null) {
        break missingId;
      }

      id = R.id.equipmentSportsFilterTitleLayout;
      RelativeLayout equipmentSportsFilterTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (equipmentSportsFilterTitleLayout == null) {
        break missingId;
      }

      id = R.id.equipmentSportsRecyclerView;
      RecyclerView equipmentSportsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (equipmentSportsRecyclerView == null) {
        break missingId;
      }

      // This line is reached only if all three lookups returned views. The cast assumes the layout
      // root is a RelativeLayout.
      return new BlockEquipmentSportsFilterBinding((RelativeLayout) rootView,
          equipmentSportsFilterTitle, equipmentSportsFilterTitleLayout,
          equipmentSportsRecyclerView);
    }
    // The exception reports the missing view by its resource name rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
