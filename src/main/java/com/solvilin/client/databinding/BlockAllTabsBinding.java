/*
 * Binds the block_all_tabs layout, a RelativeLayout root holding a RecyclerView and a title
 * TextView. The inflate methods inflate the layout and pass its root to bind. bind looks up
 * recyclerViewAllTabs first and title second, and it throws a NullPointerException naming the
 * first of the two that is absent.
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

public final class BlockAllTabsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewAllTabs;

  @NonNull
  public final TextView title;

  private BlockAllTabsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewAllTabs, @NonNull TextView title) {
    this.rootView = rootView;
    this.recyclerViewAllTabs = recyclerViewAllTabs;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockAllTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockAllTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the layout root, and the optional parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.block_all_tabs, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockAllTabsBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerViewAllTabs;
      RecyclerView recyclerViewAllTabs = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAllTabs == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new BlockAllTabsBinding((RelativeLayout) rootView, recyclerViewAllTabs, title);
    }
    // If both views are absent, id still holds R.id.recyclerViewAllTabs, because the first break
    // skips the title lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
