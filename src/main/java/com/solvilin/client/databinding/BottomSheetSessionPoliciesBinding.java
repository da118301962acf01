/*
 * Gives typed access to the five child views of the session-policies bottom sheet: three
 * TextViews, a RecyclerView and an action button. inflate creates the tree from
 * R.layout.bottom_sheet_session_policies and calls bind. bind looks up each child by id and either
 * returns a fully populated object or throws with the name of the first missing id. The root
 * LinearLayout is exposed both through getRoot and as bottomSheetSessionPolicies.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class BottomSheetSessionPoliciesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetSessionPolicies;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView doYouAgree;

  @NonNull
  public final TextView pendingSessionPoliciesText;

  @NonNull
  public final RecyclerView policiesRecyclerView;

  @NonNull
  public final Button policyButtonAction;

  private BottomSheetSessionPoliciesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetSessionPolicies, @NonNull TextView cancel,
      @NonNull TextView doYouAgree, @NonNull TextView pendingSessionPoliciesText,
      @NonNull RecyclerView policiesRecyclerView, @NonNull Button policyButtonAction) {
    this.rootView = rootView;
    this.bottomSheetSessionPolicies = bottomSheetSessionPolicies;
    this.cancel = cancel;
    this.doYouAgree = doYouAgree;
    this.pendingSessionPoliciesText = pendingSessionPoliciesText;
    this.policiesRecyclerView = policiesRecyclerView;
    this.policyButtonAction = policyButtonAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSessionPoliciesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSessionPoliciesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. Any parent only provides layout params, and
    // the addView below does the attaching.
    View root = inflater.inflate(R.layout.bottom_sheet_session_policies, parent, false);
    if (attachToParent) {
      // There is no null check on parent here, so asking to attach without a parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSessionPoliciesBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that was not found.
    // The order of the checks decides which missing view is reported.
    missingId: {
      // The cast comes first, so a root of another type throws ClassCastException before any
      // lookup.
      LinearLayout bottomSheetSessionPolicies = (LinearLayout) rootView;

      id = R.id.cancel;
      // This uses the generic id R.id.cancel. The lookup is limited to this root's descendants, so
      // the same id in other layouts does not affect it.
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.doYouAgree;
      TextView doYouAgree = ViewBindings.findChildViewById(rootView, id);
      if (doYouAgree == null) {
        break missingId;
      }

      id = R.id.pendingSessionPoliciesText;
      TextView pendingSessionPoliciesText = ViewBindings.findChildViewById(rootView, id);
      if (pendingSessionPoliciesText == null) {
        break missingId;
      }

      id = R.id.policiesRecyclerView;
      RecyclerView policiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (policiesRecyclerView == null) {
        break missingId;
      }

      id = R.id.policyButtonAction;
      Button policyButtonAction = ViewBindings.findChildViewById(rootView, id);
      if (policyButtonAction == null) {
        break missingId;
      }

      return new BottomSheetSessionPoliciesBinding((LinearLayout) rootView,
          bottomSheetSessionPolicies, cancel, doYouAgree, pendingSessionPoliciesText,
          policiesRecyclerView, policyButtonAction);
    }
    // Reached only when a check fails. For example, if the policies list is absent, id equals
    // R.id.policiesRecyclerView and getResourceName produces that id's full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
