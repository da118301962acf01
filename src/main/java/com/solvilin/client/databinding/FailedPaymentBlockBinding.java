/*
 * Wraps the failed payment block layout under a RelativeLayout root. It exposes an image, a
 * button, a title, two divider-style views and three nested layouts as final fields. Both inflate
 * overloads create the view hierarchy and hand its root to bind. bind resolves all eight children
 * by id and builds the binding, or throws for the first one it cannot find. Callers read the
 * public fields directly; getRoot gives the view to place on screen.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class FailedPaymentBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alertImage;

  @NonNull
  public final Button btnPayment;

  @NonNull
  public final LinearLayout llLayoutA;

  @NonNull
  public final RelativeLayout rlLayout1;

  @NonNull
  public final RelativeLayout rlLayout2;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  /**
   * Private, with bind as its only caller, so every field is non-null for the life of the binding.
   */
  private FailedPaymentBlockBinding(@NonNull RelativeLayout rootView, @NonNull ImageView alertImage,
      @NonNull Button btnPayment, @NonNull LinearLayout llLayoutA,
      @NonNull RelativeLayout rlLayout1, @NonNull RelativeLayout rlLayout2,
      @NonNull TextView title, @NonNull View viewLine, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.alertImage = alertImage;
    this.btnPayment = btnPayment;
    this.llLayoutA = llLayoutA;
    this.rlLayout1 = rlLayout1;
    this.rlLayout2 = rlLayout2;
    this.title = title;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FailedPaymentBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root view keeps only the layout params the inflater can give it alone,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailedPaymentBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only uses parent for layout params. The addView
    // below attaches on request, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.failed_payment_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailedPaymentBlockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Eight lookups run in declaration order and each null breaks out to the throw. If rl_layout1
    // and title are both missing, id stops at R.id.rl_layout1, so only that name appears in the
    // message and title is never looked up.
    missingId: {
      id = R.id.alertImage;
      ImageView alertImage = ViewBindings.findChildViewById(rootView, id);
      if (alertImage == null) {
        break missingId;
      }

      id = R.id.btnPayment;
      // The result is assigned to a typed local, so a view with this id that is not a Button fails
      // here with ClassCastException rather than with the missing-view message.
      Button btnPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      // The resource id uses underscores while the field is camel case; any error message shows
      // the resource name, not the field name.
      id = R.id.ll_layoutA;
      LinearLayout llLayoutA = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutA == null) {
        break missingId;
      }

      id = R.id.rl_layout1;
      RelativeLayout rlLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout1 == null) {
        break missingId;
      }

      id = R.id.rl_layout2;
      RelativeLayout rlLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FailedPaymentBlockBinding((RelativeLayout) rootView, alertImage, btnPayment,
          llLayoutA, rlLayout1, rlLayout2, title, viewLine, viewLine2);
    }
    // id still holds the value set just before the failed lookup, so the name matches the view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
