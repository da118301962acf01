/*
 * Exposes the views of a live-session row layout as final typed fields. These cover an image area
 * with session and lock images, a dot view, labels, the session name and time, a blank view and a
 * join button. inflate creates the tree from R.layout.block_live_row and passes its root to bind.
 * bind resolves the eleven children in sequence and builds the holder only when none is missing.
 * The holder keeps the RelativeLayout root for getRoot; since the fields are final, a different
 * row view needs a new bind call.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvilin.client.R;

public final class BlockLiveRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A child found by ID, separate from the root returned by getRoot, though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ConstraintLayout imgLayout;

  @NonNull
  public final ImageView imgSession;

  @NonNull
  public final ImageView imgLock;

  /**
   * Typed as plain View, so any view class under this ID is accepted. The same holds for
   * blankView.
   */
  @NonNull
  public final View vwStaticDot;

  @NonNull
  public final TextView lblLiveNow;

  @NonNull
  public final TextView lblNotifiedTime;

  @NonNull
  public final TextView sessionName;

  @NonNull
  public final TextView sessionTime;

  @NonNull
  public final View blankView;

  @NonNull
  public final Button btnJoinLive;

  /**
   * Reached only through bind, so no argument is null.
   */
  private BlockLiveRowBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout mainLayout, @NonNull ConstraintLayout imgLayout, @NonNull ImageView imgSession, @NonNull ImageView imgLock, @NonNull View vwStaticDot, @NonNull TextView lblLiveNow, @NonNull TextView lblNotifiedTime, @NonNull TextView sessionName, @NonNull TextView sessionTime, @NonNull View blankView, @NonNull Button btnJoinLive) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.imgLayout = imgLayout;
    this.imgSession = imgSession;
    this.imgLock = imgLock;
    this.vwStaticDot = vwStaticDot;
    this.lblLiveNow = lblLiveNow;
    this.lblNotifiedTime = lblNotifiedTime;
    this.sessionName = sessionName;
    this.sessionTime = sessionTime;
    this.blankView = blankView;
    this.btnJoinLive = btnJoinLive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockLiveRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockLiveRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is given. Any attaching is done by the addView call
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.block_live_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockLiveRowBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each lookup makes id identify the failing view after a break. Lookups
    // follow field order from mainLayout to btnJoinLive.
    missingId: {
      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.imgLayout;
      ConstraintLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.imgSession;
      ImageView imgSession = ViewBindings.findChildViewById(rootView, id);
      if (imgSession == null) {
        break missingId;
      }

      id = R.id.imgLock;
      ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.vwStaticDot;
      // This View-typed lookup succeeds for any view class with this ID. Typed lookups such as the
      // Button below throw ClassCastException on a mismatch.
      View vwStaticDot = ViewBindings.findChildViewById(rootView, id);
      if (vwStaticDot == null) {
        break missingId;
      }

      id = R.id.lblLiveNow;
      TextView lblLiveNow = ViewBindings.findChildViewById(rootView, id);
      if (lblLiveNow == null) {
        break missingId;
      }

      id = R.id.lblNotifiedTime;
      TextView lblNotifiedTime = ViewBindings.findChildViewById(rootView, id);
      if (lblNotifiedTime == null) {
        break missingId;
      }

      id = R.id.sessionName;
      TextView sessionName = ViewBindings.findChildViewById(rootView, id);
      if (sessionName == null) {
        break missingId;
      }

      id = R.id.sessionTime;
      TextView sessionTime = ViewBindings.findChildViewById(rootView, id);
      if (sessionTime == null) {
        break missingId;
      }

      id = R.id.blankView;
      View blankView = ViewBindings.findChildViewById(rootView, id);
      if (blankView == null) {
        break missingId;
      }

      id = R.id.btnJoinLive;
      Button btnJoinLive = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinLive == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout.
      return new BlockLiveRowBinding((RelativeLayout) rootView, mainLayout, imgLayout, imgSession, imgLock, vwStaticDot, lblLiveNow, lblNotifiedTime, sessionName, sessionTime, blankView, btnJoinLive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With btnJoinLive absent and everything else found, id still holds R.id.btnJoinLive, and the
    // message ends with ":id/btnJoinLive".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
