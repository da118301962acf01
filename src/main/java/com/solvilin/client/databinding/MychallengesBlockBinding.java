/*
 * Holds typed references to the three required child views of the mychallenges_block layout, a
 * RecyclerView and two TextViews under a LinearLayout root. The inflate overloads build the view
 * tree and pass it to bind. bind returns an instance only when all three ids are found and
 * otherwise throws, naming the first missing one.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class MychallengesBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMyChallengesBlock;

  @NonNull
  public final TextView txvChallengeTitle;

  @NonNull
  public final TextView txvRecentTitle;

  private MychallengesBlockBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMyChallengesBlock, @NonNull TextView txvChallengeTitle,
      @NonNull TextView txvRecentTitle) {
    this.rootView = rootView;
    this.rvMyChallengesBlock = rvMyChallengesBlock;
    this.txvChallengeTitle = txvChallengeTitle;
    this.txvRecentTitle = txvRecentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MychallengesBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MychallengesBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the row binding, the parent is used only for layout params; attaching happens in the
    // next step and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mychallenges_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MychallengesBlockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in the order rvMyChallengesBlock, txvChallengeTitle, txvRecentTitle. If the
    // first two are both absent, id is left at R.id.rvMyChallengesBlock and only that name reaches
    // the message.
    missingId: {
      id = R.id.rvMyChallengesBlock;
      RecyclerView rvMyChallengesBlock = ViewBindings.findChildViewById(rootView, id);
      if (rvMyChallengesBlock == null) {
        break missingId;
      }

      id = R.id.txvChallengeTitle;
      TextView txvChallengeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvChallengeTitle == null) {
        break missingId;
      }

      id = R.id.txvRecentTitle;
      TextView txvRecentTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvRecentTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException after all three
      // lookups have succeeded.
      return new MychallengesBlockBinding((LinearLayout) rootView, rvMyChallengesBlock,
          txvChallengeTitle, txvRecentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
