/*
 * Binds the views of one banner carousel row layout to typed fields so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree and hand it to bind. bind
 * looks up seven child views by id in a fixed order and stops at the first one that is absent,
 * throwing an exception that names its id. Only when every lookup succeeds is the private
 * constructor called, so every public field of a built instance is non-null. getRoot returns the
 * top LinearLayout for placing into a parent.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class LayoutHomeBannerCarouselRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout captionLayout;

  @NonNull
  public final TextView captionTitle;

  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final ImageView carouselCover;

  @NonNull
  public final TextView carouselGroupTitle;

  @NonNull
  public final RelativeLayout carouselLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Private, so instances come only from bind, and only after all seven views have been found.
   */
  private LayoutHomeBannerCarouselRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout captionLayout, @NonNull TextView captionTitle,
      @NonNull RelativeLayout cardView, @NonNull ImageView carouselCover,
      @NonNull TextView carouselGroupTitle, @NonNull RelativeLayout carouselLayout,
      @NonNull ConstraintLayout constraintLayout) {
    this.rootView = rootView;
    this.captionLayout = captionLayout;
    this.captionTitle = captionTitle;
    this.cardView = cardView;
    this.carouselCover = carouselCover;
    this.carouselGroupTitle = carouselGroupTitle;
    this.carouselLayout = carouselLayout;
    this.constraintLayout = constraintLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeBannerCarouselRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout params by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBannerCarouselRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the parent only
    // supplies layout params here. Attaching is done by addView below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_banner_carousel_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeBannerCarouselRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed check jumps past the return with break, leaving id set to the view that was not
    // found. For example, if captionLayout and captionTitle are found but cardView is not, id
    // holds R.id.cardView when the block is left.
    missingId: {
      id = R.id.captionLayout;
      LinearLayout captionLayout = ViewBindings.findChildViewById(rootView, id);
      if (captionLayout == null) {
        break missingId;
      }

      id = R.id.captionTitle;
      TextView captionTitle = ViewBindings.findChildViewById(rootView, id);
      if (captionTitle == null) {
        break missingId;
      }

      id = R.id.cardView;
      RelativeLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.carouselCover;
      ImageView carouselCover = ViewBindings.findChildViewById(rootView, id);
      if (carouselCover == null) {
        break missingId;
      }

      id = R.id.carouselGroupTitle;
      TextView carouselGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (carouselGroupTitle == null) {
        break missingId;
      }

      id = R.id.carouselLayout;
      RelativeLayout carouselLayout = ViewBindings.findChildViewById(rootView, id);
      if (carouselLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. The root cast throws
      // ClassCastException if the layout's top view is not a LinearLayout.
      return new LayoutHomeBannerCarouselRowBinding((LinearLayout) rootView, captionLayout,
          captionTitle, cardView, carouselCover, carouselGroupTitle, carouselLayout,
          constraintLayout);
    }
    // Builds a name such as "com.solvilin.client:id/captionTitle" from the id left by the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so code handling a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
