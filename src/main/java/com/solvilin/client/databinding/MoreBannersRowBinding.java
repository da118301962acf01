/*
 * Binds one more_banners_row layout: a RelativeLayout root holding a CardView, an inner
 * RelativeLayout and an ImageView. The inflate overloads create the view tree and delegate to
 * bind, which resolves the three children by ID before building the object, so callers receive
 * either a complete binding or an exception naming the first absent view.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class MoreBannersRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewLayout;

  @NonNull
  public final RelativeLayout moreBannerCardViewLayout;

  @NonNull
  public final ImageView moreBannerImageView;

  private MoreBannersRowBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardViewLayout,
      @NonNull RelativeLayout moreBannerCardViewLayout, @NonNull ImageView moreBannerImageView) {
    this.rootView = rootView;
    this.cardViewLayout = cardViewLayout;
    this.moreBannerCardViewLayout = moreBannerCardViewLayout;
    this.moreBannerImageView = moreBannerImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreBannersRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreBannersRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters for the root even when attachToParent is false; adding the
    // view is left to the explicit addView call.
    View root = inflater.inflate(R.layout.more_banners_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreBannersRowBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its ID can be reported.
    int id;
    // Lookups run cardViewLayout, then moreBannerCardViewLayout, then moreBannerImageView. When
    // the card view is missing, the block exits at once and the other two are never searched.
    missingId: {
      id = R.id.cardViewLayout;
      CardView cardViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLayout == null) {
        break missingId;
      }

      id = R.id.moreBannerCardViewLayout;
      RelativeLayout moreBannerCardViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreBannerCardViewLayout == null) {
        break missingId;
      }

      id = R.id.moreBannerImageView;
      ImageView moreBannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (moreBannerImageView == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout means bind accepts only a root of that type.
      return new MoreBannersRowBinding((RelativeLayout) rootView, cardViewLayout,
          moreBannerCardViewLayout, moreBannerImageView);
    }
    // Turns the integer ID stored at the break into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
