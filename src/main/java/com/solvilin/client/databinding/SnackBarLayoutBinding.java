/*
 * Binds the snack_bar_layout layout, a LinearLayout root holding an image, a title and an undo
 * label. inflate creates the tree and calls bind, which finds the three children in order and
 * throws on the first missing one, so every field of a returned binding is set.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class SnackBarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView snackImageView;

  @NonNull
  public final TextView snackTitle;

  /**
   * Typed as TextView, not Button, so click handling is whatever a TextView supports.
   */
  @NonNull
  public final TextView undoBtn;

  /**
   * Invoked only from bind, after all three lookups have succeeded.
   */
  private SnackBarLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView snackImageView,
      @NonNull TextView snackTitle, @NonNull TextView undoBtn) {
    this.rootView = rootView;
    this.snackImageView = snackImageView;
    this.snackTitle = snackTitle;
    this.undoBtn = undoBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached and its layout parameters are not fitted to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.snack_bar_layout, parent, false);
    // Passing true with a null parent fails here, as addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackBarLayoutBinding bind(@NonNull View rootView) {
    // Carries the ID of the latest lookup so the error can report which one failed.
    int id;
    missingId: {
      id = R.id.snackImageView;
      ImageView snackImageView = ViewBindings.findChildViewById(rootView, id);
      if (snackImageView == null) {
        break missingId;
      }

      id = R.id.snackTitle;
      TextView snackTitle = ViewBindings.findChildViewById(rootView, id);
      if (snackTitle == null) {
        break missingId;
      }

      // Looked up last, so it is reported only if snackImageView and snackTitle were both found.
      id = R.id.undoBtn;
      TextView undoBtn = ViewBindings.findChildViewById(rootView, id);
      if (undoBtn == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the root is a different type.
      return new SnackBarLayoutBinding((LinearLayout) rootView, snackImageView, snackTitle,
          undoBtn);
    }
    // Converts the failing ID to a resource name such as package:id/undoBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
