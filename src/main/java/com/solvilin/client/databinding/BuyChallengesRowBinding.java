/*
 * Gives typed access to one row layout with a CardView and three TextViews under a RelativeLayout
 * root. inflate creates the row from R.layout.buy_challenges_row, optionally adds it to a parent,
 * and calls bind. bind fills the fields only when every required child is found by id and throws
 * otherwise. The root is exposed both through getRoot and as buyChallengesMainLayout.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class BuyChallengesRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field's name matches its type's simple name. Inside bind, the local variable of the same
   * name keeps that name.
   */
  @NonNull
  public final CardView CardView;

  @NonNull
  public final RelativeLayout buyChallengesMainLayout;

  @NonNull
  public final TextView challengeDesc;

  @NonNull
  public final TextView challengeEarliestCancel;

  @NonNull
  public final TextView challengeName;

  private BuyChallengesRowBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView CardView, @NonNull RelativeLayout buyChallengesMainLayout,
      @NonNull TextView challengeDesc, @NonNull TextView challengeEarliestCancel,
      @NonNull TextView challengeName) {
    this.rootView = rootView;
    this.CardView = CardView;
    this.buyChallengesMainLayout = buyChallengesMainLayout;
    this.challengeDesc = challengeDesc;
    this.challengeEarliestCancel = challengeEarliestCancel;
    this.challengeName = challengeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyChallengesRowBinding inflate(@NonNull LayoutInflater inflater) {
    // A parent-less inflate returns an unattached row whose layout params are not set from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyChallengesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here. A non-null parent only supplies layout params, and
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.buy_challenges_row, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyChallengesRowBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still naming the missing view. The error path below turns
    // that id into the message.
    missingId: {
      // The card lookup runs before the root cast, so a missing card is reported even when the
      // root is not a RelativeLayout.
      id = R.id.CardView;
      CardView CardView = ViewBindings.findChildViewById(rootView, id);
      if (CardView == null) {
        break missingId;
      }

      // The cast runs after the card lookup, and a root of another class throws ClassCastException
      // here.
      RelativeLayout buyChallengesMainLayout = (RelativeLayout) rootView;

      id = R.id.challengeDesc;
      TextView challengeDesc = ViewBindings.findChildViewById(rootView, id);
      if (challengeDesc == null) {
        break missingId;
      }

      id = R.id.challengeEarliestCancel;
      TextView challengeEarliestCancel = ViewBindings.findChildViewById(rootView, id);
      if (challengeEarliestCancel == null) {
        break missingId;
      }

      id = R.id.challengeName;
      TextView challengeName = ViewBindings.findChildViewById(rootView, id);
      if (challengeName == null) {
        break missingId;
      }

      return new BuyChallengesRowBinding((RelativeLayout) rootView, CardView,
          buyChallengesMainLayout, challengeDesc, challengeEarliestCancel, challengeName);
    }
    // Reached only by a break. For example, if challengeDesc is absent, id equals
    // R.id.challengeDesc, and getResourceName supplies its full name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
