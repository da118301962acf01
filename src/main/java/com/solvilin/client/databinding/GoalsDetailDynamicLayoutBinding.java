/*
 * Wraps an inflated goals_detail_dynamic_layout tree in an object that holds typed references to
 * its root and three descendant views, so callers read fields instead of searching by ID. The
 * inflate methods build the tree and pass it to bind. bind resolves each view once and either
 * returns a fully populated instance or throws. All fields are final, so a binding never changes
 * after it is built.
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

public final class GoalsDetailDynamicLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView benefitDot;

  /**
   * This is the same RelativeLayout object as rootView, because bind assigns the root itself here
   * rather than looking up a child.
   */
  @NonNull
  public final RelativeLayout dynamicMainLayout;

  @NonNull
  public final RelativeLayout goalsDynamicLayout;

  @NonNull
  public final TextView goalsValue;

  private GoalsDetailDynamicLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView benefitDot, @NonNull RelativeLayout dynamicMainLayout,
      @NonNull RelativeLayout goalsDynamicLayout, @NonNull TextView goalsValue) {
    this.rootView = rootView;
    this.benefitDot = benefitDot;
    this.dynamicMainLayout = dynamicMainLayout;
    this.goalsDynamicLayout = goalsDynamicLayout;
    this.goalsValue = goalsValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalsDetailDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalsDetailDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from the parent without adding the view. The addView below then does the attaching, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.goals_detail_dynamic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalsDetailDynamicLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID below.
    int id;
    missingId: {
      id = R.id.benefitDot;
      TextView benefitDot = ViewBindings.findChildViewById(rootView, id);
      if (benefitDot == null) {
        break missingId;
      }

      // There is no lookup here: the root is cast directly. A root that is not a RelativeLayout
      // fails with ClassCastException instead of the missing-view exception.
      RelativeLayout dynamicMainLayout = (RelativeLayout) rootView;

      id = R.id.goalsDynamicLayout;
      RelativeLayout goalsDynamicLayout = ViewBindings.findChildViewById(rootView, id);
      if (goalsDynamicLayout == null) {
        break missingId;
      }

      id = R.id.goalsValue;
      TextView goalsValue = ViewBindings.findChildViewById(rootView, id);
      if (goalsValue == null) {
        break missingId;
      }

      return new GoalsDetailDynamicLayoutBinding((RelativeLayout) rootView, benefitDot,
          dynamicMainLayout, goalsDynamicLayout, goalsValue);
    }
    // This line is reached only through a break, when id still holds the ID whose lookup returned
    // null. getResourceName turns that ID into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
