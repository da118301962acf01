/*
 * Binds the snackbar_custom_view layout: a RelativeLayout root and one message label. inflate
 * creates the tree and calls bind, which finds the label or throws naming its ID, and reuses the
 * root as the snackbarLayout field.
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

public final class SnackbarCustomViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView message;

  /**
   * Holds the same object as rootView, as bind fills it from the root.
   */
  @NonNull
  public final RelativeLayout snackbarLayout;

  private SnackbarCustomViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView message,
      @NonNull RelativeLayout snackbarLayout) {
    this.rootView = rootView;
    this.message = message;
    this.snackbarLayout = snackbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view with no parent and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.snackbar_custom_view, parent, false);
    // When true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarCustomViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so any failure reported below refers to this ID.
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Taken from the root without a lookup; a wrong root type throws ClassCastException, not the
      // missing-view error.
      RelativeLayout snackbarLayout = (RelativeLayout) rootView;

      return new SnackbarCustomViewBinding((RelativeLayout) rootView, message, snackbarLayout);
    }
    // getResourceName gives a name such as package:id/message for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
