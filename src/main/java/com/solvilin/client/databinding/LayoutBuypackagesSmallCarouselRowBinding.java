/*
 * Gives typed access to one carousel row: a ConstraintLayout root and an ImageView inside it.
 * inflate builds the row from its layout resource and passes it to bind. bind checks that the
 * image is present and then builds the binding, or throws a NullPointerException naming the
 * missing id.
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

public final class LayoutBuypackagesSmallCarouselRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView smallCarouselRowImage;

  @NonNull
  public final ConstraintLayout smallCarouselRowLayout;

  private LayoutBuypackagesSmallCarouselRowBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutBuypackagesSmallCarouselRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuypackagesSmallCarouselRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params. Attaching happens separately, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_buypackages_small_carousel_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuypackagesSmallCarouselRowBinding bind(@NonNull View rootView) {
    int id;
    // Only the image needs a lookup, so this block has a single exit to the error path.
    missingId: {
      id = R.id.smallCarouselRowImage;
      ImageView smallCarouselRowImage = ViewBindings.findChildViewById(rootView, id);
      if (smallCarouselRowImage == null) {
        break missingId;
      }

      // The row-layout field is the root view itself. It is taken by a cast rather than a lookup,
      // so it can never be the missing view, and id is not reassigned for it.
      ConstraintLayout smallCarouselRowLayout = (ConstraintLayout) rootView;

      // rootView and smallCarouselRowLayout end up as the same object, so getRoot() and that field
      // return the same view.
      return new LayoutBuypackagesSmallCarouselRowBinding((ConstraintLayout) rootView,
          smallCarouselRowImage, smallCarouselRowLayout);
    }
    // At this point id can only hold the image's id, because that is the only lookup that can
    // fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
