/*
 * Binds the video-player screen: a player view, an overlay with a layout of six buttons, a
 * progress bar and an image loader, each exposed as a final typed field. inflate builds
 * R.layout.activity_video_player and forwards the root to bind. bind can also be used on a root
 * inflated elsewhere. bind resolves the eleven children in a fixed order and builds the holder
 * only when all are present; otherwise it throws, naming the first absent ID. Fields never change
 * after construction, so a holder is tied to one view tree, and a new tree needs a new bind.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import com.jwplayer.pub.view.JWPlayerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvilin.client.R;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the player view class from the imported library. If the view with this ID has another
   * class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final JWPlayerView jwplayer;

  @NonNull
  public final RelativeLayout blockLayoutOverlay;

  @NonNull
  public final LinearLayout blockLayout;

  /**
   * The six buttons are separate fields rather than an array, and each must exist under its own
   * ID, btnBlock1 through btnBlock6.
   */
  @NonNull
  public final Button btnBlock1;

  @NonNull
  public final Button btnBlock2;

  @NonNull
  public final Button btnBlock3;

  @NonNull
  public final Button btnBlock4;

  @NonNull
  public final Button btnBlock5;

  @NonNull
  public final Button btnBlock6;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView blockImageLoader;

  /**
   * Arguments arrive already checked for null by bind, its only caller.
   */
  private ActivityVideoPlayerBinding(@NonNull RelativeLayout rootView, @NonNull JWPlayerView jwplayer, @NonNull RelativeLayout blockLayoutOverlay, @NonNull LinearLayout blockLayout, @NonNull Button btnBlock1, @NonNull Button btnBlock2, @NonNull Button btnBlock3, @NonNull Button btnBlock4, @NonNull Button btnBlock5, @NonNull Button btnBlock6, @NonNull ProgressBar progressBar, @NonNull ImageView blockImageLoader) {
    this.rootView = rootView;
    this.jwplayer = jwplayer;
    this.blockLayoutOverlay = blockLayoutOverlay;
    this.blockLayout = blockLayout;
    this.btnBlock1 = btnBlock1;
    this.btnBlock2 = btnBlock2;
    this.btnBlock3 = btnBlock3;
    this.btnBlock4 = btnBlock4;
    this.btnBlock5 = btnBlock5;
    this.btnBlock6 = btnBlock6;
    this.progressBar = progressBar;
    this.blockImageLoader = blockImageLoader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent, so no container's layout
    // params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens through addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup exit to one shared error path, so only a
    // complete set reaches the return.
    missingId: {
      id = R.id.jwplayer;
      JWPlayerView jwplayer = ViewBindings.findChildViewById(rootView, id);
      if (jwplayer == null) {
        break missingId;
      }

      id = R.id.blockLayoutOverlay;
      RelativeLayout blockLayoutOverlay = ViewBindings.findChildViewById(rootView, id);
      if (blockLayoutOverlay == null) {
        break missingId;
      }

      id = R.id.blockLayout;
      LinearLayout blockLayout = ViewBindings.findChildViewById(rootView, id);
      if (blockLayout == null) {
        break missingId;
      }

      id = R.id.btnBlock1;
      Button btnBlock1 = ViewBindings.findChildViewById(rootView, id);
      if (btnBlock1 == null) {
        break missingId;
      }

      id = R.id.btnBlock2;
      Button btnBlock2 = ViewBindings.findChildViewById(rootView, id);
      if (btnBlock2 == null) {
        break missingId;
      }

      id = R.id.btnBlock3;
      Button btnBlock3 = ViewBindings.findChildViewById(rootView, id);
      if (btnBlock3 == null) {
        break missingId;
      }

      id = R.id.btnBlock4;
      Button btnBlock4 = ViewBindings.findChildViewById(rootView, id);
      if (btnBlock4 == null) {
        break missingId;
      }

      id = R.id.btnBlock5;
      Button btnBlock5 = ViewBindings.findChildViewById(rootView, id);
      if (btnBlock5 == null) {
        break missingId;
      }

      id = R.id.btnBlock6;
      Button btnBlock6 = ViewBindings.findChildViewById(rootView, id);
      if (btnBlock6 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.blockImageLoader;
      ImageView blockImageLoader = ViewBindings.findChildViewById(rootView, id);
      if (blockImageLoader == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root cast needs the layout's top
      // element to be a RelativeLayout.
      return new ActivityVideoPlayerBinding((RelativeLayout) rootView, jwplayer, blockLayoutOverlay, blockLayout, btnBlock1, btnBlock2, btnBlock3, btnBlock4, btnBlock5, btnBlock6, progressBar, blockImageLoader);
    }
    // id still holds the last ID tried, which is the missing one. For example, if btnBlock4 is
    // absent after three buttons were found, the message reports ":id/btnBlock4".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
