/*
 * Ties the three views of the buy_package_banners_row layout to typed fields on one object. A
 * caller either inflates the layout through an inflate overload, which passes the new root to
 * bind, or hands an already inflated root to bind directly. bind looks up each child by id, stops
 * at the first one it cannot find and throws. Otherwise it builds a holder whose fields never
 * change and whose root, the RelativeLayout, is returned by getRoot.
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

public final class BuyPackageBannersRowBinding implements ViewBinding {
  /**
   * Kept private so callers reach it only through getRoot; the public fields below are set once at
   * construction and never reassigned.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout buyPackageBannerCardViewLayout;

  @NonNull
  public final ImageView buyPackageBannerImageView;

  @NonNull
  public final CardView cardViewLayout;

  private BuyPackageBannersRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buyPackageBannerCardViewLayout,
      @NonNull ImageView buyPackageBannerImageView, @NonNull CardView cardViewLayout) {
    this.rootView = rootView;
    this.buyPackageBannerCardViewLayout = buyPackageBannerCardViewLayout;
    this.buyPackageBannerImageView = buyPackageBannerImageView;
    this.cardViewLayout = cardViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyPackageBannersRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyPackageBannersRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout parameters from it, while false keeps it from
    // attaching; attaching happens on the next lines, so one path serves both cases.
    View root = inflater.inflate(R.layout.buy_package_banners_row, parent, false);
    // A caller passing true must also pass a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyPackageBannersRowBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup that just failed, so the message after the block names
    // the first missing view; checks run in field order.
    missingId: {
      id = R.id.buyPackageBannerCardViewLayout;
      RelativeLayout buyPackageBannerCardViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyPackageBannerCardViewLayout == null) {
        break missingId;
      }

      id = R.id.buyPackageBannerImageView;
      ImageView buyPackageBannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (buyPackageBannerImageView == null) {
        break missingId;
      }

      id = R.id.cardViewLayout;
      CardView cardViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new BuyPackageBannersRowBinding((RelativeLayout) rootView,
          buyPackageBannerCardViewLayout, buyPackageBannerImageView, cardViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
