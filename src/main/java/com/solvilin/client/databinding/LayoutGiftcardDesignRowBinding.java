/*
 * Gives typed access to a gift-card design row: a RelativeLayout root, two nested RelativeLayouts,
 * a cover ImageView and a check box. inflate builds the row and passes it to bind. bind uses the
 * root itself as the cardView field, then looks up the four children in order. The first missing
 * child makes bind throw a NullPointerException naming its id. A returned binding therefore has
 * all five view fields set, with cardView and getRoot() pointing to the same view.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.refactor.library.SmoothCheckBox;

import com.solvilin.client.R;

/**
 * Of the three RelativeLayout fields, only cardView is the root. giftCardDesignBlockLayout and
 * layoutBorder are separate children found by id.
 */
public final class LayoutGiftcardDesignRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final RelativeLayout giftCardDesignBlockLayout;

  @NonNull
  public final ImageView giftCardDesignCover;

  @NonNull
  public final SmoothCheckBox giftCheckBox;

  @NonNull
  public final RelativeLayout layoutBorder;

  private LayoutGiftcardDesignRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardView, @NonNull RelativeLayout giftCardDesignBlockLayout,
      @NonNull ImageView giftCardDesignCover, @NonNull SmoothCheckBox giftCheckBox,
      @NonNull RelativeLayout layoutBorder) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.giftCardDesignBlockLayout = giftCardDesignBlockLayout;
    this.giftCardDesignCover = giftCardDesignCover;
    this.giftCheckBox = giftCheckBox;
    this.layoutBorder = layoutBorder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftcardDesignRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftcardDesignRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached in every case, using the parent only for layout params. It is
    // attached by hand when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_giftcard_design_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftcardDesignRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cardView comes from casting the root, with no lookup, so it cannot trigger the error path.
      // If the root is not a RelativeLayout, this line throws ClassCastException before any id is
      // set.
      RelativeLayout cardView = (RelativeLayout) rootView;

      // id is first assigned here, so the only break paths are the ones below, and each of them
      // leaves a real id to report.
      id = R.id.giftCardDesignBlockLayout;
      RelativeLayout giftCardDesignBlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftCardDesignBlockLayout == null) {
        break missingId;
      }

      id = R.id.giftCardDesignCover;
      ImageView giftCardDesignCover = ViewBindings.findChildViewById(rootView, id);
      if (giftCardDesignCover == null) {
        break missingId;
      }

      id = R.id.giftCheckBox;
      SmoothCheckBox giftCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (giftCheckBox == null) {
        break missingId;
      }

      // layoutBorder is the last lookup. For example, if only it is absent, the block layout,
      // cover and check box are found first, and the error then names layoutBorder's id.
      id = R.id.layoutBorder;
      RelativeLayout layoutBorder = ViewBindings.findChildViewById(rootView, id);
      if (layoutBorder == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as cardView, while the other four arguments are
      // the children found above.
      return new LayoutGiftcardDesignRowBinding((RelativeLayout) rootView, cardView,
          giftCardDesignBlockLayout, giftCardDesignCover, giftCheckBox, layoutBorder);
    }
    // getResourceName converts whichever of the four looked-up ids failed into the resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
