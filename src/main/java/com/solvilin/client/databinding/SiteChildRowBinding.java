/*
 * Binds the site_child_row layout to a row of typed fields: a SmoothCheckBox from the cn.refactor
 * library, a city name label and a star image. inflate creates the tree and defers to bind, which
 * looks the three children up in order and throws naming the first missing ID.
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

public final class SiteChildRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmoothCheckBox checkboxBtn;

  @NonNull
  public final RelativeLayout childCityLayout;

  @NonNull
  public final TextView childCityName;

  @NonNull
  public final ImageView favoriteStarImage;

  /**
   * Called only from bind after all three lookups return non-null.
   */
  private SiteChildRowBinding(@NonNull RelativeLayout rootView,
      @NonNull SmoothCheckBox checkboxBtn, @NonNull RelativeLayout childCityLayout,
      @NonNull TextView childCityName, @NonNull ImageView favoriteStarImage) {
    this.rootView = rootView;
    this.checkboxBtn = checkboxBtn;
    this.childCityLayout = childCityLayout;
    this.childCityName = childCityName;
    this.favoriteStarImage = favoriteStarImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiteChildRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SiteChildRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters; attaching happens below when requested.
    View root = inflater.inflate(R.layout.site_child_row, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiteChildRowBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the thrown message can name it.
    int id;
    missingId: {
      id = R.id.checkboxBtn;
      SmoothCheckBox checkboxBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBtn == null) {
        break missingId;
      }

      // The root itself fills this field, so childCityLayout and rootView are one object.
      RelativeLayout childCityLayout = (RelativeLayout) rootView;

      id = R.id.childCityName;
      TextView childCityName = ViewBindings.findChildViewById(rootView, id);
      if (childCityName == null) {
        break missingId;
      }

      id = R.id.favoriteStarImage;
      ImageView favoriteStarImage = ViewBindings.findChildViewById(rootView, id);
      if (favoriteStarImage == null) {
        break missingId;
      }

      // Reached only when checkboxBtn, childCityName and favoriteStarImage were all found.
      return new SiteChildRowBinding((RelativeLayout) rootView, checkboxBtn, childCityLayout,
          childCityName, favoriteStarImage);
    }
    // A missing childCityName, for example, produces the message with package:id/childCityName
    // appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
