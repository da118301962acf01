/*
 * Binds the views of the quick_access_block layout: two FrameLayouts and two TextViews inside a
 * LinearLayout root. The inflate overloads build the tree and pass its root to bind. bind finds
 * btnBuyGiftCard, btnReferFriend, txvBuyGiftCard and txvReferFriend in that order and throws a
 * NullPointerException naming the first that is absent. Only bind creates instances, so every
 * field holds a view.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class QuickAccessBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as FrameLayout, not Button. The typed assignment in bind throws
   * ClassCastException if the layout declares a view of another class under this id.
   */
  @NonNull
  public final FrameLayout btnBuyGiftCard;

  @NonNull
  public final FrameLayout btnReferFriend;

  @NonNull
  public final TextView txvBuyGiftCard;

  @NonNull
  public final TextView txvReferFriend;

  private QuickAccessBlockBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnBuyGiftCard, @NonNull FrameLayout btnReferFriend,
      @NonNull TextView txvBuyGiftCard, @NonNull TextView txvReferFriend) {
    this.rootView = rootView;
    this.btnBuyGiftCard = btnBuyGiftCard;
    this.btnReferFriend = btnReferFriend;
    this.txvBuyGiftCard = txvBuyGiftCard;
    this.txvReferFriend = txvReferFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickAccessBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickAccessBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the root is inflated detached and added only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.quick_access_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickAccessBlockBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnBuyGiftCard;
      FrameLayout btnBuyGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyGiftCard == null) {
        break missingId;
      }

      id = R.id.btnReferFriend;
      FrameLayout btnReferFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnReferFriend == null) {
        break missingId;
      }

      id = R.id.txvBuyGiftCard;
      TextView txvBuyGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (txvBuyGiftCard == null) {
        break missingId;
      }

      id = R.id.txvReferFriend;
      TextView txvReferFriend = ViewBindings.findChildViewById(rootView, id);
      if (txvReferFriend == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four lookups passed, so a missing child is
      // reported first.
      return new QuickAccessBlockBinding((LinearLayout) rootView, btnBuyGiftCard, btnReferFriend,
          txvBuyGiftCard, txvReferFriend);
    }
    // If only txvReferFriend is missing, the message ends in
    // com.solvilin.client:id/txvReferFriend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
