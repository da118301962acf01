/*
 * Binds the address_row layout to typed fields. inflate builds the view tree and hands it to bind.
 * bind finds addressLine, primaryText and secondaryText by ID and either returns a binding or
 * throws with the resource name of the first absent ID. The root RelativeLayout is exposed twice,
 * as getRoot() and as addressLayout.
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

import com.solvilin.client.R;

public final class AddressRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView. bind fills it by casting the root, not by searching for a child.
   */
  @NonNull
  public final RelativeLayout addressLayout;

  @NonNull
  public final View addressLine;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * Private; bind is the only caller, and it passes the root for both rootView and addressLayout.
   */
  private AddressRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addressLayout, @NonNull View addressLine,
      @NonNull TextView primaryText, @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.addressLine = addressLine;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent by hand when attachToParent is true.
   * A null parent in that case throws from addView.
   */
  @NonNull
  public static AddressRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.address_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressRowBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below, naming its ID.
    int id;
    missingId: {
      // The cast runs before any lookup. A root of another type fails with ClassCastException even
      // if children are also missing.
      RelativeLayout addressLayout = (RelativeLayout) rootView;

      id = R.id.addressLine;
      View addressLine = ViewBindings.findChildViewById(rootView, id);
      if (addressLine == null) {
        break missingId;
      }

      id = R.id.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      return new AddressRowBinding((RelativeLayout) rootView, addressLayout, addressLine,
          primaryText, secondaryText);
    }
    // Reached only through a break. At that point id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
