/*
 * Binds the block_live_ layout to its RecyclerView and SeekBar, kept alongside the root
 * RelativeLayout. inflate creates the tree from the resource and delegates to bind, which resolves
 * both children by id before building the instance. bind fails with NullPointerException if either
 * child is absent.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class BlockLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewBlockLive;

  @NonNull
  public final SeekBar seekBarBlockLive;

  private BlockLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewBlockLive, @NonNull SeekBar seekBarBlockLive) {
    this.rootView = rootView;
    this.recyclerViewBlockLive = recyclerViewBlockLive;
    this.seekBarBlockLive = seekBarBlockLive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so parent only supplies layout parameters. The later addView does
   * the attaching and needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static BlockLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.block_live_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockLiveBinding bind(@NonNull View rootView) {
    int id;
    // The RecyclerView is looked up before the SeekBar. If both are missing, the error names
    // recyclerViewBlockLive because the first break wins and id still holds that value.
    missingId: {
      id = R.id.recyclerViewBlockLive;
      RecyclerView recyclerViewBlockLive = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBlockLive == null) {
        break missingId;
      }

      id = R.id.seekBarBlockLive;
      SeekBar seekBarBlockLive = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBlockLive == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with another root type throws
      // ClassCastException here.
      return new BlockLiveBinding((RelativeLayout) rootView, recyclerViewBlockLive,
          seekBarBlockLive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
