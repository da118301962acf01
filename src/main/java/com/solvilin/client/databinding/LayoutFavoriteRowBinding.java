/*
 * Gives typed access to the favorite-row layout: a LinearLayout root holding ten named children,
 * including a RecyclerView, several TextViews, an ImageView, two plain Views and two nested
 * layouts. inflate builds the tree and passes it to bind. bind runs ten lookups in a fixed order,
 * each one guarded by the same labeled-break pattern. The first missing child aborts bind with a
 * NullPointerException naming its id. Only when all ten are found is the private constructor
 * called, so every field of a returned binding is set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

/**
 * Unlike several other row bindings, none of this binding's named layouts is the root.
 * favoriteLayout is a LinearLayout found by lookup beneath the root, and the root itself is
 * exposed only through getRoot().
 */
public final class LayoutFavoriteRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name starts with a capital letter because it matches its resource id exactly.
   */
  @NonNull
  public final RelativeLayout NoDataFavoriteLayout;

  @NonNull
  public final TextView allLocationsText;

  @NonNull
  public final RecyclerView favoriteCityRecyclerView;

  @NonNull
  public final LinearLayout favoriteLayout;

  @NonNull
  public final TextView favoriteText;

  /**
   * favoriteView and favoriteView1 are typed as plain View, so any kind of view with those ids
   * satisfies the lookup.
   */
  @NonNull
  public final View favoriteView;

  @NonNull
  public final View favoriteView1;

  @NonNull
  public final TextView noFavorite;

  @NonNull
  public final TextView noFavoriteText;

  @NonNull
  public final ImageView noStaImage;

  private LayoutFavoriteRowBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout NoDataFavoriteLayout, @NonNull TextView allLocationsText,
      @NonNull RecyclerView favoriteCityRecyclerView, @NonNull LinearLayout favoriteLayout,
      @NonNull TextView favoriteText, @NonNull View favoriteView, @NonNull View favoriteView1,
      @NonNull TextView noFavorite, @NonNull TextView noFavoriteText,
      @NonNull ImageView noStaImage) {
    this.rootView = rootView;
    this.NoDataFavoriteLayout = NoDataFavoriteLayout;
    this.allLocationsText = allLocationsText;
    this.favoriteCityRecyclerView = favoriteCityRecyclerView;
    this.favoriteLayout = favoriteLayout;
    this.favoriteText = favoriteText;
    this.favoriteView = favoriteView;
    this.favoriteView1 = favoriteView1;
    this.noFavorite = noFavorite;
    this.noFavoriteText = noFavoriteText;
    this.noStaImage = noStaImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFavoriteRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFavoriteRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The row is added to it later, and only when
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.layout_favorite_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFavoriteRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in this order: NoDataFavoriteLayout, allLocationsText,
      // favoriteCityRecyclerView, favoriteLayout, favoriteText, favoriteView, favoriteView1,
      // noFavorite, noFavoriteText, noStaImage. When several children are absent, the one earliest
      // in that order is the one reported.
      id = R.id.NoDataFavoriteLayout;
      RelativeLayout NoDataFavoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (NoDataFavoriteLayout == null) {
        break missingId;
      }

      id = R.id.allLocationsText;
      TextView allLocationsText = ViewBindings.findChildViewById(rootView, id);
      if (allLocationsText == null) {
        break missingId;
      }

      id = R.id.favoriteCityRecyclerView;
      RecyclerView favoriteCityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCityRecyclerView == null) {
        break missingId;
      }

      // The lookup's result is assigned to a LinearLayout variable. If the view with this id is
      // some other type, the assignment fails with a ClassCastException instead of returning null.
      id = R.id.favoriteLayout;
      LinearLayout favoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLayout == null) {
        break missingId;
      }

      id = R.id.favoriteText;
      TextView favoriteText = ViewBindings.findChildViewById(rootView, id);
      if (favoriteText == null) {
        break missingId;
      }

      // No type check applies to this view or to favoriteView1, because both are declared as View.
      id = R.id.favoriteView;
      View favoriteView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteView == null) {
        break missingId;
      }

      id = R.id.favoriteView1;
      View favoriteView1 = ViewBindings.findChildViewById(rootView, id);
      if (favoriteView1 == null) {
        break missingId;
      }

      id = R.id.noFavorite;
      TextView noFavorite = ViewBindings.findChildViewById(rootView, id);
      if (noFavorite == null) {
        break missingId;
      }

      id = R.id.noFavoriteText;
      TextView noFavoriteText = ViewBindings.findChildViewById(rootView, id);
      if (noFavoriteText == null) {
        break missingId;
      }

      // This is the last lookup. For example, if only noFavoriteText is missing, the first eight
      // lookups succeed, id is set to its id, the break is taken there, and this line is never
      // reached.
      id = R.id.noStaImage;
      ImageView noStaImage = ViewBindings.findChildViewById(rootView, id);
      if (noStaImage == null) {
        break missingId;
      }

      // The constructor receives the children in the same order as the fields are declared, so
      // adding a field means changing the lookup, the parameter list and the assignments together.
      return new LayoutFavoriteRowBinding((LinearLayout) rootView, NoDataFavoriteLayout,
          allLocationsText, favoriteCityRecyclerView, favoriteLayout, favoriteText, favoriteView,
          favoriteView1, noFavorite, noFavoriteText, noStaImage);
    }
    // id holds the first missing id in lookup order, and getResourceName turns it into the name
    // shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
