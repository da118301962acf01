/*
 * Binds the placeholder layout for a content type to its card, inner layout and name text, with a
 * LinearLayout as the root. Both inflate variants hand the inflated root to bind, which resolves
 * the three views in order. bind returns a binding only when all of them are found; otherwise it
 * throws with the missing id's name.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class LoadingContenttypePlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout contentTypeLayout;

  @NonNull
  public final TextView contentTypeName;

  private LoadingContenttypePlaceholderBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull RelativeLayout contentTypeLayout,
      @NonNull TextView contentTypeName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentTypeLayout = contentTypeLayout;
    this.contentTypeName = contentTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingContenttypePlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the view is returned standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingContenttypePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens next, and only when asked, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.loading_contenttype_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingContenttypePlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the break leaves the id of the view that was not found.
    // For example, if contentTypeLayout is absent, the cardView check passes and id holds
    // R.id.contentTypeLayout when the break happens.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.contentTypeLayout;
      RelativeLayout contentTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentTypeLayout == null) {
        break missingId;
      }

      id = R.id.contentTypeName;
      TextView contentTypeName = ViewBindings.findChildViewById(rootView, id);
      if (contentTypeName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new LoadingContenttypePlaceholderBinding((LinearLayout) rootView, cardView,
          contentTypeLayout, contentTypeName);
    }
    // Reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
