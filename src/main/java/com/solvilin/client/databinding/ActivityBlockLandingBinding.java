/*
 * Gives typed access to the views of the block landing layout. Both inflate overloads build the
 * layout and pass its root to bind, which looks up each required child by id and feeds them, with
 * the cast root, to the private constructor. A missing child ends in a NullPointerException that
 * names its resource.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class ActivityBlockLandingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView blockLandingImgae;

  @NonNull
  public final LinearLayout btmLayout;

  @NonNull
  public final Button btnLogin;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than
   * looking up a child.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  private ActivityBlockLandingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView blockLandingImgae, @NonNull LinearLayout btmLayout,
      @NonNull Button btnLogin, @NonNull RelativeLayout mainLayout) {
    this.rootView = rootView;
    this.blockLandingImgae = blockLandingImgae;
    this.btmLayout = btmLayout;
    this.btnLogin = btnLogin;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root, which bind needs, while
    // parent still supplies layout params; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_block_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockLandingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.blockLandingImgae;
      ImageView blockLandingImgae = ViewBindings.findChildViewById(rootView, id);
      if (blockLandingImgae == null) {
        break missingId;
      }

      id = R.id.btmLayout;
      LinearLayout btmLayout = ViewBindings.findChildViewById(rootView, id);
      if (btmLayout == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      return new ActivityBlockLandingBinding((RelativeLayout) rootView, blockLandingImgae,
          btmLayout, btnLogin, mainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
