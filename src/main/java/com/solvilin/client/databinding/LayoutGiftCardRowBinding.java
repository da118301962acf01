/*
 * Gives typed access to a gift-card row: a RelativeLayout root holding a checked-state
 * RelativeLayout, a header TextView and a check box. inflate builds the row and passes it to bind.
 * bind looks up the three children in order, and the first absent child makes it throw a
 * NullPointerException naming the missing id. Otherwise it returns a binding with all fields set.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.refactor.library.SmoothCheckBox;

import com.solvilin.client.R;

/**
 * Here the checkedLayout field is a child found by lookup, not the root, so it and getRoot()
 * return different views.
 */
public final class LayoutGiftCardRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout checkedLayout;

  @NonNull
  public final TextView giftCardHeaderValue;

  @NonNull
  public final SmoothCheckBox giftCheckBox;

  private LayoutGiftCardRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout checkedLayout, @NonNull TextView giftCardHeaderValue,
      @NonNull SmoothCheckBox giftCheckBox) {
    this.rootView = rootView;
    this.checkedLayout = checkedLayout;
    this.giftCardHeaderValue = giftCardHeaderValue;
    this.giftCheckBox = giftCheckBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftCardRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftCardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root gets matching layout params, while attaching is always
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.layout_gift_card_row, parent, false);
    // With attachToParent true, a null parent fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftCardRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // checkedLayout is looked up first. If it is missing, bind reports its id without searching
      // for the header or the check box.
      id = R.id.checkedLayout;
      RelativeLayout checkedLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkedLayout == null) {
        break missingId;
      }

      id = R.id.giftCardHeaderValue;
      TextView giftCardHeaderValue = ViewBindings.findChildViewById(rootView, id);
      if (giftCardHeaderValue == null) {
        break missingId;
      }

      // The check box lookup uses the same giftCheckBox id that LayoutGiftcardDesignRowBinding
      // also uses, but within this layout's own tree.
      id = R.id.giftCheckBox;
      SmoothCheckBox giftCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (giftCheckBox == null) {
        break missingId;
      }

      // Reaching this call means all three lookups returned non-null views.
      return new LayoutGiftCardRowBinding((RelativeLayout) rootView, checkedLayout,
          giftCardHeaderValue, giftCheckBox);
    }
    // id still holds the last id that was set, which is exactly the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
