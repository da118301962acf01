/*
 * Binds the views of the fragment_private layout to typed, final fields. Inflation goes through
 * inflate, which always hands off to bind, and bind alone calls the private constructor. bind
 * looks up 17 children by id and stops at the first one that is absent, throwing a
 * NullPointerException that names it, so a returned binding never holds a null field. The root is
 * cast to RelativeLayout, which getRoot then returns.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

/**
 * Every view reference is final and assigned once in the constructor, so a binding keeps pointing
 * at the same views for its whole life.
 */
public final class FragmentPrivateBinding implements ViewBinding {
  /**
   * The layout root, reachable only through getRoot as the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnDataLayout;

  @NonNull
  public final Button btnDataNewPrivate;

  @NonNull
  public final RelativeLayout btnNoDataLayout;

  @NonNull
  public final Button btnNoDataNewPrivate;

  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final ImageView calenderImage;

  @NonNull
  public final RelativeLayout dataLayout;

  /**
   * The layout must put an androidx SwipeRefreshLayout under this id, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final SwipeRefreshLayout itemsSwipeToRefresh;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final TextView noDataPrivateDesc;

  @NonNull
  public final TextView noDataPrivateTitle;

  @NonNull
  public final TextView noInternetDescription;

  @NonNull
  public final LinearLayout noInternetLayout;

  @NonNull
  public final ImageView noInternetLogo;

  @NonNull
  public final TextView noInternetTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewMyPrivates;

  /**
   * Private, so construction goes through bind. bind passes the views in its lookup order after
   * confirming that each is non-null.
   */
  private FragmentPrivateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnDataLayout, @NonNull Button btnDataNewPrivate,
      @NonNull RelativeLayout btnNoDataLayout, @NonNull Button btnNoDataNewPrivate,
      @NonNull Button btnTryAgain, @NonNull ImageView calenderImage,
      @NonNull RelativeLayout dataLayout, @NonNull SwipeRefreshLayout itemsSwipeToRefresh,
      @NonNull LinearLayout noDataLayout, @NonNull TextView noDataPrivateDesc,
      @NonNull TextView noDataPrivateTitle, @NonNull TextView noInternetDescription,
      @NonNull LinearLayout noInternetLayout, @NonNull ImageView noInternetLogo,
      @NonNull TextView noInternetTitle, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewMyPrivates) {
    this.rootView = rootView;
    this.btnDataLayout = btnDataLayout;
    this.btnDataNewPrivate = btnDataNewPrivate;
    this.btnNoDataLayout = btnNoDataLayout;
    this.btnNoDataNewPrivate = btnNoDataNewPrivate;
    this.btnTryAgain = btnTryAgain;
    this.calenderImage = calenderImage;
    this.dataLayout = dataLayout;
    this.itemsSwipeToRefresh = itemsSwipeToRefresh;
    this.noDataLayout = noDataLayout;
    this.noDataPrivateDesc = noDataPrivateDesc;
    this.noDataPrivateTitle = noDataPrivateTitle;
    this.noInternetDescription = noInternetDescription;
    this.noInternetLayout = noInternetLayout;
    this.noInternetLogo = noInternetLogo;
    this.noInternetTitle = noInternetTitle;
    this.progressBar = progressBar;
    this.recyclerViewMyPrivates = recyclerViewMyPrivates;
  }

  /**
   * Returns the RelativeLayout that bind cast and stored, with the narrower return type than
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no container layout params and stays detached until the
   * caller adds getRoot somewhere.
   */
  @NonNull
  public static FragmentPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_private and binds it. When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static FragmentPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind needs. parent
    // is passed only so the root gets matching layout params.
    View root = inflater.inflate(R.layout.fragment_private, parent, false);
    // A true flag adds the root as the last child of parent. With a null parent this throws a
    // NullPointerException before any lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose tree holds these ids. The lookup order fixes which id is reported when
   * several are missing.
   */
  @NonNull
  public static FragmentPrivateBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.btnDataLayout;
      // findChildViewById searches only below rootView, so an id on the root itself is not
      // matched. A view of the wrong class under this id throws ClassCastException here rather
      // than producing null.
      RelativeLayout btnDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnDataLayout == null) {
        break missingId;
      }

      id = R.id.btnDataNewPrivate;
      Button btnDataNewPrivate = ViewBindings.findChildViewById(rootView, id);
      if (btnDataNewPrivate == null) {
        break missingId;
      }

      id = R.id.btnNoDataLayout;
      RelativeLayout btnNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnNoDataLayout == null) {
        break missingId;
      }

      id = R.id.btnNoDataNewPrivate;
      Button btnNoDataNewPrivate = ViewBindings.findChildViewById(rootView, id);
      if (btnNoDataNewPrivate == null) {
        break missingId;
      }

      id = R.id.btnTryAgain;
      Button btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.calenderImage;
      ImageView calenderImage = ViewBindings.findChildViewById(rootView, id);
      if (calenderImage == null) {
        break missingId;
      }

      id = R.id.dataLayout;
      RelativeLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.itemsSwipeToRefresh;
      SwipeRefreshLayout itemsSwipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (itemsSwipeToRefresh == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.noDataPrivateDesc;
      TextView noDataPrivateDesc = ViewBindings.findChildViewById(rootView, id);
      if (noDataPrivateDesc == null) {
        break missingId;
      }

      id = R.id.noDataPrivateTitle;
      TextView noDataPrivateTitle = ViewBindings.findChildViewById(rootView, id);
      if (noDataPrivateTitle == null) {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewMyPrivates;
      RecyclerView recyclerViewMyPrivates = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMyPrivates == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. If rootView is not a RelativeLayout, the
      // cast throws ClassCastException even with all children present.
      return new FragmentPrivateBinding((RelativeLayout) rootView, btnDataLayout, btnDataNewPrivate,
          btnNoDataLayout, btnNoDataNewPrivate, btnTryAgain, calenderImage, dataLayout,
          itemsSwipeToRefresh, noDataLayout, noDataPrivateDesc, noDataPrivateTitle,
          noInternetDescription, noInternetLayout, noInternetLogo, noInternetTitle, progressBar,
          recyclerViewMyPrivates);
    }
    // Reached only through a break. getResourceName turns id into its package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing id in lookup order. Example: if dataLayout and progressBar
    // are both absent, the seventh lookup breaks first, so the message names dataLayout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
