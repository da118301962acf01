/*
 * Binds the pending_agreement_block layout to typed fields: an image, a review button, a title,
 * three layouts and two plain views. The inflate overloads build the tree and pass its root to
 * bind. bind looks up eight required children in order and then calls the private constructor. The
 * first absent child stops binding with a NullPointerException naming its id, so no instance is
 * created with missing views.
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

public final class PendingAgreementBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alertImage;

  @NonNull
  public final Button btnReviewAgreement;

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
   * Private, so instances exist only after bind has found all eight children. It stores each
   * reference unchanged.
   */
  private PendingAgreementBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView alertImage, @NonNull Button btnReviewAgreement,
      @NonNull LinearLayout llLayoutA, @NonNull RelativeLayout rlLayout1,
      @NonNull RelativeLayout rlLayout2, @NonNull TextView title, @NonNull View viewLine,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.alertImage = alertImage;
    this.btnReviewAgreement = btnReviewAgreement;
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
  public static PendingAgreementBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached root that the caller must place in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PendingAgreementBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, so the returned view is the layout's own root and not
    // parent. This keeps bind working on the right tree.
    View root = inflater.inflate(R.layout.pending_agreement_block, parent, false);
    // addView runs only on request and throws a NullPointerException if parent is null at that
    // point.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendingAgreementBlockBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Eight lookups run in this order, and the first one that returns null decides the id
      // reported.
      id = R.id.alertImage;
      ImageView alertImage = ViewBindings.findChildViewById(rootView, id);
      if (alertImage == null) {
        break missingId;
      }

      id = R.id.btnReviewAgreement;
      Button btnReviewAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnReviewAgreement == null) {
        break missingId;
      }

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

      // For example, if every child up to rl_layout1 is present but rl_layout2 is absent, the
      // break leaves id equal to R.id.rl_layout2, and the exception text names it.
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

      // The root view is cast to RelativeLayout. Any other root type throws ClassCastException
      // here.
      return new PendingAgreementBlockBinding((RelativeLayout) rootView, alertImage,
          btnReviewAgreement, llLayoutA, rlLayout1, rlLayout2, title, viewLine, viewLine2);
    }
    // Only a break leads here, so id is always the id of the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
