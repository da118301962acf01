/*
 * Binds the views of the delete_user_snack_bar_layout resource, a LinearLayout root holding two
 * TextViews, to typed fields. Either inflate overload builds the view tree and passes it to bind.
 * bind looks up both child views and fails fast if either is absent. getRoot then hands back the
 * root for display.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class DeleteUserSnackBarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteSnackBarTitle;

  @NonNull
  public final TextView okBtn;

  private DeleteUserSnackBarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deleteSnackBarTitle, @NonNull TextView okBtn) {
    this.rootView = rootView;
    this.deleteSnackBarTitle = deleteSnackBarTitle;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteUserSnackBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and the caller
    // must attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteUserSnackBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so a root added below goes in through addView exactly
    // once. Passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.delete_user_snack_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteUserSnackBarLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.deleteSnackBarTitle;
      TextView deleteSnackBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (deleteSnackBarTitle == null) {
        break missingId;
      }

      id = R.id.okBtn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new DeleteUserSnackBarLayoutBinding((LinearLayout) rootView, deleteSnackBarTitle,
          okBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
