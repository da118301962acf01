/*
 * Binds the challange_snackbar_custom_view layout. inflate creates the view tree and passes its
 * root to bind, which requires one child, the confirm text view, and throws a NullPointerException
 * naming it if it is absent. The snackbar layout field is not looked up by id but is the root
 * itself, so it and getRoot refer to the same RelativeLayout.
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

public final class ChallangeSnackbarCustomViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView confirmTextView;

  @NonNull
  public final RelativeLayout snackbarLayout;

  private ChallangeSnackbarCustomViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView confirmTextView, @NonNull RelativeLayout snackbarLayout) {
    this.rootView = rootView;
    this.confirmTextView = confirmTextView;
    this.snackbarLayout = snackbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallangeSnackbarCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallangeSnackbarCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.challange_snackbar_custom_view, parent, false);
    // Only valid with a non-null parent; the single-argument inflate passes false, so it never
    // reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallangeSnackbarCustomViewBinding bind(@NonNull View rootView) {
    int id = R.id.confirmTextView;
    TextView confirmTextView = ViewBindings.findChildViewById(rootView, id);
    if (confirmTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // No lookup is done here because the snackbar layout is the root view itself. Both casts apply
    // to the same object, so a root that is not a RelativeLayout throws ClassCastException at this
    // line.
    RelativeLayout snackbarLayout = (RelativeLayout) rootView;

    return new ChallangeSnackbarCustomViewBinding((RelativeLayout) rootView, confirmTextView,
        snackbarLayout);
  }
}
