/*
 * Binds a small carousel layout with the same two children as the home small carousel binding, a
 * RecyclerView and a group title TextView, but inflated from its own layout resource. inflate
 * builds the tree and hands it to bind, which finds both children by id in order. The private
 * constructor runs only when both are present; otherwise a NullPointerException names the first
 * missing id.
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

public final class LayoutMoreBannerSmallCarouselBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewSmallCarousel;

  @NonNull
  public final TextView textViewCarouselGroupTitle;

  private LayoutMoreBannerSmallCarouselBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewSmallCarousel,
      @NonNull TextView textViewCarouselGroupTitle) {
    this.rootView = rootView;
    this.recyclerViewSmallCarousel = recyclerViewSmallCarousel;
    this.textViewCarouselGroupTitle = textViewCarouselGroupTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoreBannerSmallCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoreBannerSmallCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params. addView below
    // attaches the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_more_banner_small_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoreBannerSmallCarouselBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The RecyclerView is searched first. If it is absent, id stays R.id.recyclerViewSmallCarousel
    // and the title lookup never runs.
    missingId: {
      id = R.id.recyclerViewSmallCarousel;
      RecyclerView recyclerViewSmallCarousel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSmallCarousel == null) {
        break missingId;
      }

      id = R.id.textViewCarouselGroupTitle;
      TextView textViewCarouselGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCarouselGroupTitle == null) {
        break missingId;
      }

      return new LayoutMoreBannerSmallCarouselBinding((RelativeLayout) rootView,
          recyclerViewSmallCarousel, textViewCarouselGroupTitle);
    }
    // The id left by the failed lookup becomes a resource name such as
    // "com.solvilin.client:id/textViewCarouselGroupTitle" in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
