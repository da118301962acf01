/*
 * Binds the challenge_starting_row layout, which has texts for category, description, a free
 * label, name and price, plus an intro offer layout and the row's own root. Each inflate overload
 * inflates the layout and passes the root to bind. bind resolves six children by id in field order
 * and throws naming the first missing one. The seventh field, the intro offer main layout, is not
 * looked up but is the root itself, so it and getRoot return the same RelativeLayout.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class ChallengeStartingRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView categoryTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView freeTextView;

  @NonNull
  public final LinearLayout introOfferLayout;

  @NonNull
  public final RelativeLayout introOfferMainLayout;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView priceTextView;

  /**
   * Only bind calls this, and it passes the root twice: once as rootView and once as
   * introOfferMainLayout.
   */
  private ChallengeStartingRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView categoryTextView, @NonNull TextView descriptionTextView,
      @NonNull TextView freeTextView, @NonNull LinearLayout introOfferLayout,
      @NonNull RelativeLayout introOfferMainLayout, @NonNull TextView nameTextView,
      @NonNull TextView priceTextView) {
    this.rootView = rootView;
    this.categoryTextView = categoryTextView;
    this.descriptionTextView = descriptionTextView;
    this.freeTextView = freeTextView;
    this.introOfferLayout = introOfferLayout;
    this.introOfferMainLayout = introOfferMainLayout;
    this.nameTextView = nameTextView;
    this.priceTextView = priceTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeStartingRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeStartingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.challenge_starting_row, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeStartingRowBinding bind(@NonNull View rootView) {
    // id records each lookup before it is tried, so the exception after the block names the view
    // that failed first.
    int id;
    missingId: {
      id = R.id.categoryTextView;
      TextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.freeTextView;
      TextView freeTextView = ViewBindings.findChildViewById(rootView, id);
      if (freeTextView == null) {
        break missingId;
      }

      id = R.id.introOfferLayout;
      LinearLayout introOfferLayout = ViewBindings.findChildViewById(rootView, id);
      if (introOfferLayout == null) {
        break missingId;
      }

      // Taken from the root rather than by id, so this step needs no null check. If the root is
      // not a RelativeLayout, the cast throws ClassCastException before the remaining lookups run.
      RelativeLayout introOfferMainLayout = (RelativeLayout) rootView;

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      return new ChallengeStartingRowBinding((RelativeLayout) rootView, categoryTextView,
          descriptionTextView, freeTextView, introOfferLayout, introOfferMainLayout, nameTextView,
          priceTextView);
    }
    // Turns the failed id into its name for the exception message; for example, when only the
    // price text is missing the message ends in package:id/priceTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
