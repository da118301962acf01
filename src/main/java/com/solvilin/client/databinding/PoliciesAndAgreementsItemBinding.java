/*
 * Binds the views of the policies_and_agreements_item layout, a RelativeLayout row with a
 * description TextView, a Button and several inner containers. inflate builds the tree and hands
 * its root to bind. bind looks up six children by id in a fixed order and throws a
 * NullPointerException naming the first that is absent. Because the constructor is private and
 * called only from bind, every field of a returned instance holds a view.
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

public final class PoliciesAndAgreementsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnView;

  /**
   * Its resource id is fl_layout1; the field name is the id with the underscore dropped and the
   * next letter capitalised, and flLayout3 follows the same rule.
   */
  @NonNull
  public final LinearLayout flLayout1;

  @NonNull
  public final RelativeLayout flLayout3;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView policiesAndAgreementDescription;

  /**
   * This field is bound from the id named view. It is typed only as View, so callers get no
   * widget-specific methods from it.
   */
  @NonNull
  public final View view;

  private PoliciesAndAgreementsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnView, @NonNull LinearLayout flLayout1,
      @NonNull RelativeLayout flLayout3, @NonNull LinearLayout mainLayout,
      @NonNull TextView policiesAndAgreementDescription, @NonNull View view) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.flLayout1 = flLayout1;
    this.flLayout3 = flLayout3;
    this.mainLayout = mainLayout;
    this.policiesAndAgreementDescription = policiesAndAgreementDescription;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoliciesAndAgreementsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoliciesAndAgreementsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is not attached by the inflater. The check below adds it when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.policies_and_agreements_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoliciesAndAgreementsItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnView;
      Button btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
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

      id = R.id.policiesAndAgreementDescription;
      TextView policiesAndAgreementDescription = ViewBindings.findChildViewById(rootView, id);
      if (policiesAndAgreementDescription == null) {
        break missingId;
      }

      // This is the last lookup; if only this view is missing, the exception names
      // com.solvilin.client:id/view.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The RelativeLayout cast is applied only after all six children were found.
      return new PoliciesAndAgreementsItemBinding((RelativeLayout) rootView, btnView, flLayout1,
          flLayout3, mainLayout, policiesAndAgreementDescription, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
