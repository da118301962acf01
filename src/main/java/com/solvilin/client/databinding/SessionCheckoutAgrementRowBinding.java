/*
 * Binds the session checkout agreement row, a RelativeLayout root holding a checkbox, a nested
 * RelativeLayout and a text view, all required. inflate builds the view tree and passes it to
 * bind. bind can also be given an existing view, and it fails with NullPointerException when any
 * of the three ids is not found under it.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class SessionCheckoutAgrementRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox policyCheckBox;

  @NonNull
  public final RelativeLayout policyLayout;

  @NonNull
  public final TextView policyText;

  private SessionCheckoutAgrementRowBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox policyCheckBox, @NonNull RelativeLayout policyLayout,
      @NonNull TextView policyText) {
    this.rootView = rootView;
    this.policyCheckBox = policyCheckBox;
    this.policyLayout = policyLayout;
    this.policyText = policyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionCheckoutAgrementRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionCheckoutAgrementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row itself; if attachToParent is true
    // the parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.session_checkout_agrement_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionCheckoutAgrementRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so a layout missing every child reports policyCheckBox.
      id = R.id.policyCheckBox;
      AppCompatCheckBox policyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (policyCheckBox == null) {
        break missingId;
      }

      id = R.id.policyLayout;
      RelativeLayout policyLayout = ViewBindings.findChildViewById(rootView, id);
      if (policyLayout == null) {
        break missingId;
      }

      id = R.id.policyText;
      TextView policyText = ViewBindings.findChildViewById(rootView, id);
      if (policyText == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing id is reported ahead
      // of any ClassCastException from a root of the wrong type.
      return new SessionCheckoutAgrementRowBinding((RelativeLayout) rootView, policyCheckBox,
          policyLayout, policyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
