/*
 * Gives typed access to a city row: a RelativeLayout root with a check box, a city-name TextView
 * and a star ImageView. inflate builds the row and passes it to bind. bind looks up the three
 * children in order and reuses the root as the row-layout field. The first missing child stops the
 * process with a NullPointerException that names its id, so a returned binding always has all four
 * view fields filled.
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

public final class LayoutCityRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmoothCheckBox checkboxBtn;

  @NonNull
  public final RelativeLayout cityLayout;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final ImageView favoriteStarImage;

  private LayoutCityRowBinding(@NonNull RelativeLayout rootView,
      @NonNull SmoothCheckBox checkboxBtn, @NonNull RelativeLayout cityLayout,
      @NonNull TextView cityName, @NonNull ImageView favoriteStarImage) {
    this.rootView = rootView;
    this.checkboxBtn = checkboxBtn;
    this.cityLayout = cityLayout;
    this.cityName = cityName;
    this.favoriteStarImage = favoriteStarImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCityRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCityRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the row to the parent is done manually,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_city_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCityRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The check box is searched for first. If it is absent, the city name and the star are never
      // searched for.
      id = R.id.checkboxBtn;
      SmoothCheckBox checkboxBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBtn == null) {
        break missingId;
      }

      // cityLayout is the root cast to RelativeLayout, not a lookup. It can never be the missing
      // view, and id keeps the check box's id for this step.
      RelativeLayout cityLayout = (RelativeLayout) rootView;

      id = R.id.cityName;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      // id now names the star image, so an absent star is reported by its own id even though the
      // earlier lookups succeeded.
      id = R.id.favoriteStarImage;
      ImageView favoriteStarImage = ViewBindings.findChildViewById(rootView, id);
      if (favoriteStarImage == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView for getRoot and once as cityLayout.
      return new LayoutCityRowBinding((RelativeLayout) rootView, checkboxBtn, cityLayout, cityName,
          favoriteStarImage);
    }
    // id holds whichever of the three looked-up ids failed, for example the city name's id when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
