/*
 * Binds a small carousel row whose root is a ConstraintLayout, exposing the caption container,
 * caption text and row image as fields. inflate creates the tree and calls bind, which looks up
 * the three children by id in order and throws on the first that is absent, naming it. The row
 * layout field is not looked up but is the root view itself, so it and getRoot return the same
 * object.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class LayoutHomeBannerSmallCarouselRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout smallCaptionLayout;

  @NonNull
  public final TextView smallCaptionTitle;

  @NonNull
  public final ImageView smallCarouselRowImage;

  @NonNull
  public final ConstraintLayout smallCarouselRowLayout;

  /**
   * Private; bind passes the same instance for rootView and smallCarouselRowLayout.
   */
  private LayoutHomeBannerSmallCarouselRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout smallCaptionLayout, @NonNull TextView smallCaptionTitle,
      @NonNull ImageView smallCarouselRowImage,
      @NonNull ConstraintLayout smallCarouselRowLayout) {
    this.rootView = rootView;
    this.smallCaptionLayout = smallCaptionLayout;
    this.smallCaptionTitle = smallCaptionTitle;
    this.smallCarouselRowImage = smallCarouselRowImage;
    this.smallCarouselRowLayout = smallCarouselRowLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeBannerSmallCarouselRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBannerSmallCarouselRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachToParent is true the root is added to parent, which must
    // then be non-null.
    View root = inflater.inflate(R.layout.layout_home_banner_small_carousel_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeBannerSmallCarouselRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups stop at the first null, so when the block is left by break, id names the view that
      // caused it.
      id = R.id.smallCaptionLayout;
      LinearLayout smallCaptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallCaptionLayout == null) {
        break missingId;
      }

      id = R.id.smallCaptionTitle;
      TextView smallCaptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (smallCaptionTitle == null) {
        break missingId;
      }

      id = R.id.smallCarouselRowImage;
      ImageView smallCarouselRowImage = ViewBindings.findChildViewById(rootView, id);
      if (smallCarouselRowImage == null) {
        break missingId;
      }

      // This view is the root itself, so it is taken by a cast rather than a child lookup. The
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout smallCarouselRowLayout = (ConstraintLayout) rootView;

      return new LayoutHomeBannerSmallCarouselRowBinding((ConstraintLayout) rootView,
          smallCaptionLayout, smallCaptionTitle, smallCarouselRowImage, smallCarouselRowLayout);
    }
    // Turns the id of the failed lookup into its full resource name for the message, such as
    // "com.solvilin.client:id/smallCaptionTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
