/*
 * Binds the views of the fragment_gift_card_type layout to final typed fields, so callers use them
 * directly instead of looking up ids. Callers enter through either inflate method, which both hand
 * the inflated root to bind, or call bind with a root they already have. bind resolves
 * twenty-three child views one by one in a fixed order. It builds the instance only when all of
 * them are present; otherwise it throws, naming the first missing view. The fields are assigned
 * once in the private constructor and are never reassigned.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

/**
 * Provides direct access to all the views for a single layout.
 */
@SuppressWarnings({
    "unchecked",
    "RedundantSuppression"
})
public final class FragmentGiftCardTypeBinding implements ViewBinding {
  // Private and reachable only through getRoot; typed RelativeLayout because bind casts the root
  // to that class before calling the constructor.
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btContinueButton;

  @NonNull
  public final Button btnTryagain;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final TextView change;

  @NonNull
  public final RelativeLayout giftCardHeaderLayout;

  @NonNull
  public final TextView giftCardHeaderTitle;

  @NonNull
  public final TextView giftCardHeaderValue;

  @NonNull
  public final ImageView imageViewNoData;

  // Typed ImageButton, so it can take click listeners and image drawables without a cast.
  @NonNull
  public final ImageButton locationImage;

  @NonNull
  public final RelativeLayout locationLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView noDataTextView;

  @NonNull
  public final TextView noInternetDescription;

  @NonNull
  public final LinearLayout noInternetLayout;

  @NonNull
  public final ImageView noInternetLogo;

  @NonNull
  public final TextView noInternetTitle;

  @NonNull
  public final RelativeLayout privateSessionsLayout;

  // Declared as a LinearLayout, not a ProgressBar, so only LinearLayout and View methods such as
  // visibility changes apply to it.
  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final LinearLayout recordNotFoundLayout;

  // This binding sets no adapter or layout manager on the list; the code that uses the binding
  // must supply both.
  @NonNull
  public final RecyclerView recyclerViewGiftCard;

  @NonNull
  public final TextView siteName;

  // view1 and viewLine are both plain View fields, so only View methods are available on them
  // without a cast.
  @NonNull
  public final View view1;

  @NonNull
  public final View viewLine;

  // Only bind calls this constructor, and only after each of the twenty-three lookups returned
  // non-null; that keeps every @NonNull field actually non-null.
  private FragmentGiftCardTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btContinueButton, @NonNull Button btnTryagain,
      @NonNull RelativeLayout buttonLayout, @NonNull TextView change,
      @NonNull RelativeLayout giftCardHeaderLayout, @NonNull TextView giftCardHeaderTitle,
      @NonNull TextView giftCardHeaderValue, @NonNull ImageView imageViewNoData,
      @NonNull ImageButton locationImage, @NonNull RelativeLayout locationLayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView noDataTextView,
      @NonNull TextView noInternetDescription, @NonNull LinearLayout noInternetLayout,
      @NonNull ImageView noInternetLogo, @NonNull TextView noInternetTitle,
      @NonNull RelativeLayout privateSessionsLayout, @NonNull LinearLayout progressBar,
      @NonNull LinearLayout recordNotFoundLayout, @NonNull RecyclerView recyclerViewGiftCard,
      @NonNull TextView siteName, @NonNull View view1, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btContinueButton = btContinueButton;
    this.btnTryagain = btnTryagain;
    this.buttonLayout = buttonLayout;
    this.change = change;
    this.giftCardHeaderLayout = giftCardHeaderLayout;
    this.giftCardHeaderTitle = giftCardHeaderTitle;
    this.giftCardHeaderValue = giftCardHeaderValue;
    this.imageViewNoData = imageViewNoData;
    this.locationImage = locationImage;
    this.locationLayout = locationLayout;
    this.nestedScrollView = nestedScrollView;
    this.noDataTextView = noDataTextView;
    this.noInternetDescription = noInternetDescription;
    this.noInternetLayout = noInternetLayout;
    this.noInternetLogo = noInternetLogo;
    this.noInternetTitle = noInternetTitle;
    this.privateSessionsLayout = privateSessionsLayout;
    this.progressBar = progressBar;
    this.recordNotFoundLayout = recordNotFoundLayout;
    this.recyclerViewGiftCard = recyclerViewGiftCard;
    this.siteName = siteName;
    this.view1 = view1;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to bind, which is the layout root itself when the binding came from
    // inflate.
    return rootView;
  }

  @NonNull
  public static FragmentGiftCardTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no parent-derived LayoutParams, and its
    // layout_ attributes take effect only once a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftCardTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout root rather than the
    // parent; otherwise bind would search and cast the parent. A non-null parent still supplies
    // compatible LayoutParams.
    View root = inflater.inflate(R.layout.fragment_gift_card_type, parent, false);
    // Attaching happens manually after inflating, so attachToParent true with a null parent throws
    // a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftCardTypeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Breaking out of this block bypasses the return and reaches the throw below, leaving id set
    // to the lookup that came back null.
    missingId: {
      id = R.id.btContinueButton;
      // The result type of the generic lookup is inferred from the assignment, so a view of an
      // unexpected class causes a ClassCastException here, not a null and a break.
      Button btContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (btContinueButton == null) {
        break missingId;
      }

      id = R.id.btnTryagain;
      Button btnTryagain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryagain == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.giftCardHeaderLayout;
      RelativeLayout giftCardHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftCardHeaderLayout == null) {
        break missingId;
      }

      id = R.id.giftCardHeaderTitle;
      TextView giftCardHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftCardHeaderTitle == null) {
        break missingId;
      }

      id = R.id.giftCardHeaderValue;
      TextView giftCardHeaderValue = ViewBindings.findChildViewById(rootView, id);
      if (giftCardHeaderValue == null) {
        break missingId;
      }

      id = R.id.imageViewNoData;
      ImageView imageViewNoData = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNoData == null) {
        break missingId;
      }

      id = R.id.locationImage;
      ImageButton locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      id = R.id.locationLayout;
      RelativeLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.noDataTextView;
      TextView noDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (noDataTextView == null) {
        break missingId;
      }

      id = R.id.noInternetDescription;
      TextView noInternetDescription = ViewBindings.findChildViewById(rootView, id);
      if (noInternetDescription == null) {
        break missingId;
      }

      id = R.id.noInternetLayout;
      LinearLayout noInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayout == null) {
        break missingId;
      }

      id = R.id.noInternetLogo;
      ImageView noInternetLogo = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLogo == null) {
        break missingId;
      }

      id = R.id.noInternetTitle;
      TextView noInternetTitle = ViewBindings.findChildViewById(rootView, id);
      if (noInternetTitle == null) {
        break missingId;
      }

      id = R.id.privateSessionsLayout;
      RelativeLayout privateSessionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (privateSessionsLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recordNotFoundLayout;
      LinearLayout recordNotFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordNotFoundLayout == null) {
        break missingId;
      }

      id = R.id.recyclerViewGiftCard;
      RecyclerView recyclerViewGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGiftCard == null) {
        break missingId;
      }

      id = R.id.siteName;
      TextView siteName = ViewBindings.findChildViewById(rootView, id);
      if (siteName == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast comes after every lookup; a root of another class passes all the checks and
      // then fails here with a ClassCastException.
      return new FragmentGiftCardTypeBinding((RelativeLayout) rootView, btContinueButton, btnTryagain,
          buttonLayout, change, giftCardHeaderLayout, giftCardHeaderTitle, giftCardHeaderValue,
          imageViewNoData, locationImage, locationLayout, nestedScrollView, noDataTextView,
          noInternetDescription, noInternetLayout, noInternetLogo, noInternetTitle,
          privateSessionsLayout, progressBar, recordNotFoundLayout, recyclerViewGiftCard, siteName,
          view1, viewLine);
    }
    // For example, if every view up to siteName is found but view1 is not, id is R.id.view1 and
    // the message ends with a name of the form package:id/view1. When several views are missing,
    // only the first in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view is reported as a NullPointerException, so code that
    // wants to handle that case must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
