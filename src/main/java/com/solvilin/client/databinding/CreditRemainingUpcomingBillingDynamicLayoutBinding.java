/*
 * Binds the credit_remaining_upcoming_billing_dynamic_layout layout, giving typed access to a
 * credits text view and an inner LinearLayout. The root is exposed twice, as rootView and as
 * dynamicMainLayout. The inflate overloads create the root and pass it to bind. bind checks the
 * two children in a fixed order and throws on the first one absent.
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

public final class CreditRemainingUpcomingBillingDynamicLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView creditsRemaining;

  @NonNull
  public final LinearLayout creditsRemainingDynamicLayout;

  /**
   * Set from the root in bind, not from a lookup, so it is the same view getRoot returns.
   */
  @NonNull
  public final LinearLayout dynamicMainLayout;

  private CreditRemainingUpcomingBillingDynamicLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView creditsRemaining,
      @NonNull LinearLayout creditsRemainingDynamicLayout,
      @NonNull LinearLayout dynamicMainLayout) {
    this.rootView = rootView;
    this.creditsRemaining = creditsRemaining;
    this.creditsRemainingDynamicLayout = creditsRemainingDynamicLayout;
    this.dynamicMainLayout = dynamicMainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument overload with a null parent and no attaching.
   */
  @NonNull
  public static CreditRemainingUpcomingBillingDynamicLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is never attached by the inflater itself, which keeps the return value the layout
   * root. addView attaches it only when attachToParent is true, and a null parent in that case
   * throws a NullPointerException.
   */
  @NonNull
  public static CreditRemainingUpcomingBillingDynamicLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.credit_remaining_upcoming_billing_dynamic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditRemainingUpcomingBillingDynamicLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that the first missing view can be reported below.
    int id;
    missingId: {
      // creditsRemaining is checked first, so when both children are absent the error names
      // creditsRemaining.
      id = R.id.creditsRemaining;
      TextView creditsRemaining = ViewBindings.findChildViewById(rootView, id);
      if (creditsRemaining == null) {
        break missingId;
      }

      id = R.id.creditsRemainingDynamicLayout;
      LinearLayout creditsRemainingDynamicLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditsRemainingDynamicLayout == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups pass. A root that isn't a LinearLayout
      // fails with ClassCastException rather than the missing-view message.
      return new CreditRemainingUpcomingBillingDynamicLayoutBinding((LinearLayout) rootView, creditsRemaining,
          creditsRemainingDynamicLayout, (LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
