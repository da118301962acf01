/*
 * Wraps one inflated introoffer_row layout so callers reach its views through typed fields instead
 * of repeated id lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind finds each required child by id, casts the root to RelativeLayout and passes everything to
 * the private constructor. Any absent id makes bind throw before an instance exists, so a returned
 * binding always has every field filled.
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

public final class IntroofferRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView freeTextView;

  @NonNull
  public final LinearLayout introOfferLayout;

  /**
   * Not looked up by id: bind fills it with the root itself, so it and getRoot() refer to one
   * view.
   */
  @NonNull
  public final RelativeLayout introOfferMainLayout;

  @NonNull
  public final LinearLayout introOfferNameLayout;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView priceTextView;

  private IntroofferRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull TextView freeTextView,
      @NonNull LinearLayout introOfferLayout, @NonNull RelativeLayout introOfferMainLayout,
      @NonNull LinearLayout introOfferNameLayout, @NonNull TextView nameTextView,
      @NonNull TextView priceTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.freeTextView = freeTextView;
    this.introOfferLayout = introOfferLayout;
    this.introOfferMainLayout = introOfferMainLayout;
    this.introOfferNameLayout = introOfferNameLayout;
    this.nameTextView = nameTextView;
    this.priceTextView = priceTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroofferRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroofferRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent, when given, only supplies layout parameters; the
    // addView below does the attaching and dereferences parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.introoffer_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroofferRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being searched, so a break leaves the id of the first missing view
    // for the message below; lookups run in field order, so with both nameTextView and
    // priceTextView absent, nameTextView is reported.
    missingId: {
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

      // A cast rather than a search: a root that is not a RelativeLayout fails here with
      // ClassCastException, not with the missing-view message.
      RelativeLayout introOfferMainLayout = (RelativeLayout) rootView;

      id = R.id.introOfferNameLayout;
      LinearLayout introOfferNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (introOfferNameLayout == null) {
        break missingId;
      }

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

      return new IntroofferRowBinding((RelativeLayout) rootView, descriptionTextView, freeTextView,
          introOfferLayout, introOfferMainLayout, introOfferNameLayout, nameTextView, priceTextView
          );
    }
    // Resolves the numeric id to its resource name, e.g. a name ending in id/freeTextView when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
