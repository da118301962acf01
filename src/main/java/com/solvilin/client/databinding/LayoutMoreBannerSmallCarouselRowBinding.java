/*
 * Binds a small carousel row whose root ConstraintLayout holds one looked-up ImageView. inflate
 * creates the tree and calls bind, which needs only the image lookup to succeed. The row layout
 * field is the root itself, taken by a cast, so it is the same object getRoot returns.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class LayoutMoreBannerSmallCarouselRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView smallCarouselRowImage;

  @NonNull
  public final ConstraintLayout smallCarouselRowLayout;

  private LayoutMoreBannerSmallCarouselRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView smallCarouselRowImage,
      @NonNull ConstraintLayout smallCarouselRowLayout) {
    this.rootView = rootView;
    this.smallCarouselRowImage = smallCarouselRowImage;
    this.smallCarouselRowLayout = smallCarouselRowLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoreBannerSmallCarouselRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoreBannerSmallCarouselRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachToParent is true the root is then added to parent, which
    // must be non-null.
    View root = inflater.inflate(R.layout.layout_more_banner_small_carousel_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoreBannerSmallCarouselRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // With a single lookup, R.id.smallCarouselRowImage is the only id that can reach the
    // exception.
    missingId: {
      id = R.id.smallCarouselRowImage;
      ImageView smallCarouselRowImage = ViewBindings.findChildViewById(rootView, id);
      if (smallCarouselRowImage == null) {
        break missingId;
      }

      // The root itself is taken by cast instead of a lookup. It throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout smallCarouselRowLayout = (ConstraintLayout) rootView;

      return new LayoutMoreBannerSmallCarouselRowBinding((ConstraintLayout) rootView,
          smallCarouselRowImage, smallCarouselRowLayout);
    }
    // Converts the failed id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
