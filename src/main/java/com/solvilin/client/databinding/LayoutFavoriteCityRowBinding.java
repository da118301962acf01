/*
 * Gives typed access to a favorite-city row with the same shape as the city row: a RelativeLayout
 * root, a check box, a name TextView and a star ImageView. inflate builds the row and passes it to
 * bind. bind looks up the children in order, uses the root itself as the row-layout field, and
 * returns the binding only if every lookup succeeded. A missing child causes a
 * NullPointerException whose message carries the missing view's resource name.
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

import cn.refactor.library.SmoothCheckBox;

import com.solvilin.client.R;

/**
 * The binding uses the same checkboxBtn and favoriteStarImage ids as LayoutCityRowBinding, but
 * reads them from its own layout resource.
 */
public final class LayoutFavoriteCityRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmoothCheckBox checkboxBtn;

  @NonNull
  public final RelativeLayout favoriteCityLayout;

  @NonNull
  public final TextView favoriteCityName;

  @NonNull
  public final ImageView favoriteStarImage;

  private LayoutFavoriteCityRowBinding(@NonNull RelativeLayout rootView,
      @NonNull SmoothCheckBox checkboxBtn, @NonNull RelativeLayout favoriteCityLayout,
      @NonNull TextView favoriteCityName, @NonNull ImageView favoriteStarImage) {
    this.rootView = rootView;
    this.checkboxBtn = checkboxBtn;
    this.favoriteCityLayout = favoriteCityLayout;
    this.favoriteCityName = favoriteCityName;
    this.favoriteStarImage = favoriteStarImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFavoriteCityRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFavoriteCityRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. The parent only shapes the layout params, and
    // attachToParent controls a separate addView call on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.layout_favorite_city_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFavoriteCityRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The check box is looked up first, so its absence ends bind before any other view is
      // searched for.
      id = R.id.checkboxBtn;
      SmoothCheckBox checkboxBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBtn == null) {
        break missingId;
      }

      // favoriteCityLayout is the root cast, not a child lookup. It cannot be missing, and it
      // leaves id unchanged.
      RelativeLayout favoriteCityLayout = (RelativeLayout) rootView;

      // id moves to the name view's id before the lookup, so a missing name is reported under that
      // id and not the check box's.
      id = R.id.favoriteCityName;
      TextView favoriteCityName = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCityName == null) {
        break missingId;
      }

      // The star image is the last lookup. Reaching the return below means all three children were
      // found.
      id = R.id.favoriteStarImage;
      ImageView favoriteStarImage = ViewBindings.findChildViewById(rootView, id);
      if (favoriteStarImage == null) {
        break missingId;
      }

      // The root appears twice in this call, once as rootView and once as favoriteCityLayout, so
      // both refer to one view.
      return new LayoutFavoriteCityRowBinding((RelativeLayout) rootView, checkboxBtn,
          favoriteCityLayout, favoriteCityName, favoriteStarImage);
    }
    // getResourceName converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
