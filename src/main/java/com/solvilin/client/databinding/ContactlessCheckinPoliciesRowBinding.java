/*
 * Binds the contactless_checkin_policies_row layout, whose RelativeLayout root holds a policy
 * checkbox, a policy text and a policy layout. inflate creates the views from that layout and
 * hands the root to bind, which fetches the three children by id and either returns a holder with
 * all of them or throws, naming the first one not found.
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

public final class ContactlessCheckinPoliciesRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox policyCheckBox;

  @NonNull
  public final RelativeLayout policyLayout;

  @NonNull
  public final TextView policyText;

  /**
   * Called only from bind, after each argument has been checked for null.
   */
  private ContactlessCheckinPoliciesRowBinding(@NonNull RelativeLayout rootView,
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
  public static ContactlessCheckinPoliciesRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactlessCheckinPoliciesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation rather than by the inflater, so bind always
    // receives the row's own root instead of the parent it may be added to.
    View root = inflater.inflate(R.layout.contactless_checkin_policies_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactlessCheckinPoliciesRowBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below, with its id kept in "id".
    int id;
    missingId: {
      id = R.id.policyCheckBox;
      // findChildViewById searches only the root's descendants; if two of them share this id, the
      // match in the earliest child subtree is the one returned.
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

      // The cast assumes the layout's root is a RelativeLayout; given any other root type, bind
      // throws a ClassCastException once the lookups have succeeded.
      return new ContactlessCheckinPoliciesRowBinding((RelativeLayout) rootView, policyCheckBox,
          policyLayout, policyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
