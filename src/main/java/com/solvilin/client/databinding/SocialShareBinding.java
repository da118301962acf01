/*
 * Binds the social_share layout: a RelativeLayout root used as the cell, plus a share image and a
 * name label. inflate builds the tree and passes it to bind, which takes the cell from the root,
 * then finds the two children and throws naming the first missing ID.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class SocialShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root rather than searching.
   */
  @NonNull
  public final RelativeLayout categoryCell;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView shareName;

  private SocialShareBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout categoryCell,
      @NonNull ImageView shareImage, @NonNull TextView shareName) {
    this.rootView = rootView;
    this.categoryCell = categoryCell;
    this.shareImage = shareImage;
    this.shareName = shareName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no container to resolve layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.social_share, parent, false);
    // True requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialShareBinding bind(@NonNull View rootView) {
    // Left unassigned until the first lookup; every break follows an assignment, so it always
    // names a real lookup.
    int id;
    missingId: {
      // Runs before any ID is set, so a wrong root type throws ClassCastException, not the
      // missing-view error.
      RelativeLayout categoryCell = (RelativeLayout) rootView;

      id = R.id.shareImage;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.shareName;
      TextView shareName = ViewBindings.findChildViewById(rootView, id);
      if (shareName == null) {
        break missingId;
      }

      // Reached only when both shareImage and shareName were found.
      return new SocialShareBinding((RelativeLayout) rootView, categoryCell, shareImage, shareName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If shareImage is missing, the message ends with a name such as package:id/shareImage.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
