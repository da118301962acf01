/*
 * Gives typed access to the small-carousel layout, whose RelativeLayout root holds a RecyclerView
 * and a title TextView. Both inflate overloads build the view tree from the layout resource and
 * pass it to bind. bind looks up each required child by id and calls the private constructor only
 * after every lookup has succeeded. If a child is missing, bind throws a NullPointerException that
 * names the absent id, so any binding that is returned has all of its fields set.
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

public final class LayoutBuypackagesSmallCarouselBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewSmallCarousel;

  @NonNull
  public final TextView textViewCarouselGroupTitle;

  private LayoutBuypackagesSmallCarouselBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutBuypackagesSmallCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuypackagesSmallCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach the view. The parent is still passed in so that
    // the root gets layout params suited to that parent, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_buypackages_small_carousel, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuypackagesSmallCarouselBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip past the return to the shared error path.
    // Before each lookup, id is set to the id being searched for, so the error path reports
    // exactly the view that was not found.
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

      // The cast assumes the layout's root element is a RelativeLayout. Any other root type fails
      // here with a ClassCastException instead of reaching the constructor.
      return new LayoutBuypackagesSmallCarouselBinding((RelativeLayout) rootView, recyclerViewSmallCarousel, textViewCarouselGroupTitle);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message shows
    // a readable id name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
