/*
 * Collects the eleven required child views of the nointernet_and_nodata_layout layout, whose root
 * is a RelativeLayout. The children include two try-again buttons, a logo, title and description
 * text views, and LinearLayouts for the no-internet, purchase-package and record-not-found states.
 * inflate produces the tree and forwards the root to bind. bind resolves every child by id in
 * alphabetical field order, then either returns an instance with all fields set or throws. The
 * instance only holds references: it sets no visibility, text or listeners, so those stay with
 * whoever uses the fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class NointernetAndNodataLayoutBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a RelativeLayout, so callers can add the whole error layout
   * to a container.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This button and btnTryagain have separate ids and are both required, so any click handling has
   * to be attached to each one separately.
   */
  @NonNull
  public final Button btnTryAgainNoInternetLayout;

  @NonNull
  public final Button btnTryagain;

  /**
   * This view is looked up by its own id like the other children, not taken from the root that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout noInternetAndNoDataErrorLayout;

  @NonNull
  public final TextView noInternetDescription;

  @NonNull
  public final LinearLayout noInternetErrorLayout;

  @NonNull
  public final ImageView noInternetLogo;

  @NonNull
  public final TextView noInternetTitle;

  /**
   * A TextView bound to the or id, and required like every other field.
   */
  @NonNull
  public final TextView or;

  @NonNull
  public final LinearLayout purchasePackageLayout;

  @NonNull
  public final TextView purchasePackageTitle;

  @NonNull
  public final LinearLayout recordNotFoundErrorLayout;

  private NointernetAndNodataLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnTryAgainNoInternetLayout, @NonNull Button btnTryagain,
      @NonNull RelativeLayout noInternetAndNoDataErrorLayout,
      @NonNull TextView noInternetDescription, @NonNull LinearLayout noInternetErrorLayout,
      @NonNull ImageView noInternetLogo, @NonNull TextView noInternetTitle, @NonNull TextView or,
      @NonNull LinearLayout purchasePackageLayout, @NonNull TextView purchasePackageTitle,
      @NonNull LinearLayout recordNotFoundErrorLayout) {
    this.rootView = rootView;
    this.btnTryAgainNoInternetLayout = btnTryAgainNoInternetLayout;
    this.btnTryagain = btnTryagain;
    this.noInternetAndNoDataErrorLayout = noInternetAndNoDataErrorLayout;
    this.noInternetDescription = noInternetDescription;
    this.noInternetErrorLayout = noInternetErrorLayout;
    this.noInternetLogo = noInternetLogo;
    this.noInternetTitle = noInternetTitle;
    this.or = or;
    this.purchasePackageLayout = purchasePackageLayout;
    this.purchasePackageTitle = purchasePackageTitle;
    this.recordNotFoundErrorLayout = recordNotFoundErrorLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NointernetAndNodataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NointernetAndNodataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the layout's own root. Attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.nointernet_and_nodata_layout, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NointernetAndNodataLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id naming the view that was absent. The
    // success path returns inside the block, so the lines after it run only when a lookup fails.
    missingId: {
      id = R.id.btnTryAgainNoInternetLayout;
      Button btnTryAgainNoInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgainNoInternetLayout == null) {
        break missingId;
      }

      id = R.id.btnTryagain;
      Button btnTryagain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryagain == null) {
        break missingId;
      }

      id = R.id.noInternetAndNoDataErrorLayout;
      RelativeLayout noInternetAndNoDataErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetAndNoDataErrorLayout == null) {
        break missingId;
      }

      id = R.id.noInternetDescription;
      TextView noInternetDescription = ViewBindings.findChildViewById(rootView, id);
      if (noInternetDescription == null) {
        break missingId;
      }

      id = R.id.noInternetErrorLayout;
      LinearLayout noInternetErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetErrorLayout == null) {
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

      // The id and the field are both named or.
      id = R.id.or;
      TextView or = ViewBindings.findChildViewById(rootView, id);
      if (or == null) {
        break missingId;
      }

      id = R.id.purchasePackageLayout;
      LinearLayout purchasePackageLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchasePackageLayout == null) {
        break missingId;
      }

      id = R.id.purchasePackageTitle;
      TextView purchasePackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchasePackageTitle == null) {
        break missingId;
      }

      id = R.id.recordNotFoundErrorLayout;
      LinearLayout recordNotFoundErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordNotFoundErrorLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root type raises
      // ClassCastException here, after all eleven lookups have succeeded.
      return new NointernetAndNodataLayoutBinding((RelativeLayout) rootView,
          btnTryAgainNoInternetLayout, btnTryagain, noInternetAndNoDataErrorLayout,
          noInternetDescription, noInternetErrorLayout, noInternetLogo, noInternetTitle, or,
          purchasePackageLayout, purchasePackageTitle, recordNotFoundErrorLayout);
    }
    // The message carries the full package:type/entry name. For example, if both btnTryagain and
    // recordNotFoundErrorLayout were absent, only btnTryagain would be reported, since it is
    // checked second and the other is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
