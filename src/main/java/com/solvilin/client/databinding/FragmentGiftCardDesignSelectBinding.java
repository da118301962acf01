/*
 * Binds the views of the fragment_gift_card_design_select layout to final typed fields, so callers
 * reach them without repeated id lookups. Both inflate methods end in bind, and a caller can also
 * pass an already inflated root to bind directly. bind looks up twenty-two child views by id in a
 * fixed order. If one of them is absent it throws, naming that view's resource. An instance
 * therefore exists only when every view was found, and its fields never change after the private
 * constructor sets them.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
public final class FragmentGiftCardDesignSelectBinding implements ViewBinding {
  // Kept private and exposed only through getRoot; its type is RelativeLayout because bind casts
  // the root to that class before construction.
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomButtonLayout;

  @NonNull
  public final Button btContinueButton;

  @NonNull
  public final Button btnTryagain;

  @NonNull
  public final RelativeLayout chooseDesignLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final RelativeLayout giftCardHeaderLayout;

  @NonNull
  public final TextView giftCardHeaderTitle;

  @NonNull
  public final TextView giftCardHeaderValue;

  @NonNull
  public final ImageView imageViewNoData;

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
  public final RelativeLayout previewLayout;

  // Typed LinearLayout, not ProgressBar, so callers can only use LinearLayout and View methods on
  // it, such as changing its visibility.
  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final LinearLayout recordNotFoundLayout;

  // No adapter or layout manager is set here; whoever uses the binding has to attach them before
  // the list shows anything.
  @NonNull
  public final RecyclerView rvSelectGiftCardDesigneList;

  @NonNull
  public final TextView txvChooseDesign;

  @NonNull
  public final TextView txvPriview;

  // Declared as plain View, so only View methods are available without a cast.
  @NonNull
  public final View viewLine;

  // Private, so bind is the only way to build an instance, and bind reaches this call only after
  // every lookup returned non-null. That is what makes the @NonNull annotations on the fields
  // hold.
  private FragmentGiftCardDesignSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomButtonLayout, @NonNull Button btContinueButton,
      @NonNull Button btnTryagain, @NonNull RelativeLayout chooseDesignLayout,
      @NonNull ImageView coverImage, @NonNull RelativeLayout giftCardHeaderLayout,
      @NonNull TextView giftCardHeaderTitle, @NonNull TextView giftCardHeaderValue,
      @NonNull ImageView imageViewNoData, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView noDataTextView, @NonNull TextView noInternetDescription,
      @NonNull LinearLayout noInternetLayout, @NonNull ImageView noInternetLogo,
      @NonNull TextView noInternetTitle, @NonNull RelativeLayout previewLayout,
      @NonNull LinearLayout progressBar, @NonNull LinearLayout recordNotFoundLayout,
      @NonNull RecyclerView rvSelectGiftCardDesigneList, @NonNull TextView txvChooseDesign,
      @NonNull TextView txvPriview, @NonNull View viewLine) {
    this.rootView = rootView;
    this.bottomButtonLayout = bottomButtonLayout;
    this.btContinueButton = btContinueButton;
    this.btnTryagain = btnTryagain;
    this.chooseDesignLayout = chooseDesignLayout;
    this.coverImage = coverImage;
    this.giftCardHeaderLayout = giftCardHeaderLayout;
    this.giftCardHeaderTitle = giftCardHeaderTitle;
    this.giftCardHeaderValue = giftCardHeaderValue;
    this.imageViewNoData = imageViewNoData;
    this.nestedScrollView = nestedScrollView;
    this.noDataTextView = noDataTextView;
    this.noInternetDescription = noInternetDescription;
    this.noInternetLayout = noInternetLayout;
    this.noInternetLogo = noInternetLogo;
    this.noInternetTitle = noInternetTitle;
    this.previewLayout = previewLayout;
    this.progressBar = progressBar;
    this.recordNotFoundLayout = recordNotFoundLayout;
    this.rvSelectGiftCardDesigneList = rvSelectGiftCardDesigneList;
    this.txvChooseDesign = txvChooseDesign;
    this.txvPriview = txvPriview;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that bind received, which is the freshly inflated layout when the
    // instance came from inflate.
    return rootView;
  }

  @NonNull
  public static FragmentGiftCardDesignSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the inflater has no parent to build LayoutParams
    // from and the root's layout_ attributes are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftCardDesignSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself; with true
    // it would return the parent, and bind would search and cast the wrong view. The parent, when
    // given, only supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_gift_card_design_select, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftCardDesignSelectBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break skips the return at the end of the block and falls through to the throw, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.bottomButtonLayout;
      // The generic lookup result takes its type from the assignment target, so a view whose class
      // does not match the declared field type fails with a ClassCastException rather than a null.
      RelativeLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.btContinueButton;
      Button btContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (btContinueButton == null) {
        break missingId;
      }

      id = R.id.btnTryagain;
      Button btnTryagain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryagain == null) {
        break missingId;
      }

      id = R.id.chooseDesignLayout;
      RelativeLayout chooseDesignLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseDesignLayout == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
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

      id = R.id.previewLayout;
      RelativeLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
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

      id = R.id.rvSelectGiftCardDesigneList;
      RecyclerView rvSelectGiftCardDesigneList = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectGiftCardDesigneList == null) {
        break missingId;
      }

      id = R.id.txvChooseDesign;
      TextView txvChooseDesign = ViewBindings.findChildViewById(rootView, id);
      if (txvChooseDesign == null) {
        break missingId;
      }

      id = R.id.txvPriview;
      TextView txvPriview = ViewBindings.findChildViewById(rootView, id);
      if (txvPriview == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a root that is not a RelativeLayout
      // passes every check above and then fails here with a ClassCastException.
      return new FragmentGiftCardDesignSelectBinding((RelativeLayout) rootView,
          bottomButtonLayout, btContinueButton, btnTryagain, chooseDesignLayout, coverImage,
          giftCardHeaderLayout, giftCardHeaderTitle, giftCardHeaderValue, imageViewNoData,
          nestedScrollView, noDataTextView, noInternetDescription, noInternetLayout, noInternetLogo,
          noInternetTitle, previewLayout, progressBar, recordNotFoundLayout,
          rvSelectGiftCardDesigneList, txvChooseDesign, txvPriview, viewLine);
    }
    // For example, if bottomButtonLayout is found but btContinueButton is not, id is
    // R.id.btContinueButton, and getResourceName gives a name of the form
    // package:id/btContinueButton. When several views are missing, only the first one in lookup
    // order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, not a resource or binding exception, so a
    // caller that wants to catch a layout mismatch has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
