/*
 * Binds the pending_agreement_item layout to typed fields: a review button, a description text,
 * three layouts and a plain view with id view. Either inflate overload creates the tree and calls
 * bind, which looks up six required children by id in a fixed order. Once all are found, bind
 * builds an instance whose getRoot returns the RelativeLayout root. A missing child raises a
 * NullPointerException naming its resource id instead of returning an instance.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class PendingAgreementItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnReviewAgreement;

  @NonNull
  public final LinearLayout flLayout1;

  @NonNull
  public final RelativeLayout flLayout3;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView pendingAgreementDescription;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind with all six views found.
   */
  private PendingAgreementItemBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnReviewAgreement, @NonNull LinearLayout flLayout1,
      @NonNull RelativeLayout flLayout3, @NonNull LinearLayout mainLayout,
      @NonNull TextView pendingAgreementDescription, @NonNull View view) {
    this.rootView = rootView;
    this.btnReviewAgreement = btnReviewAgreement;
    this.flLayout1 = flLayout1;
    this.flLayout3 = flLayout3;
    this.mainLayout = mainLayout;
    this.pendingAgreementDescription = pendingAgreementDescription;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PendingAgreementItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PendingAgreementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root. parent is used only for layout
    // parameters, and is attached to separately below.
    View root = inflater.inflate(R.layout.pending_agreement_item, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendingAgreementItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The first of six ordered lookups, so its absence is reported ahead of any other missing
      // child.
      id = R.id.btnReviewAgreement;
      Button btnReviewAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnReviewAgreement == null) {
        break missingId;
      }

      id = R.id.fl_layout1;
      LinearLayout flLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (flLayout1 == null) {
        break missingId;
      }

      id = R.id.fl_layout3;
      RelativeLayout flLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (flLayout3 == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.pendingAgreementDescription;
      TextView pendingAgreementDescription = ViewBindings.findChildViewById(rootView, id);
      if (pendingAgreementDescription == null) {
        break missingId;
      }

      // For example, if the five earlier children are found but view is not, id equals R.id.view
      // when the break runs, and the message names that resource.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new PendingAgreementItemBinding((RelativeLayout) rootView, btnReviewAgreement,
          flLayout1, flLayout3, mainLayout, pendingAgreementDescription, view);
    }
    // The only way here is a break, so id holds the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
