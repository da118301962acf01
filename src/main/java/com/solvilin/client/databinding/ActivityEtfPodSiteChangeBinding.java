/*
 * Gives typed access to twenty-two descendant views of the activity_etf_pod_site_change layout.
 * These include an EditText with two image buttons, a RecyclerView inside a NestedScrollView, two
 * action buttons, and two separate groups of image and text views for the no-data and no-internet
 * states. The inflate overloads create the tree and pass it to bind, which searches for every
 * required id in a fixed order. bind then either constructs the object or throws naming the first
 * absent id. After construction, every field is final and refers to a view found under rootView.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class ActivityEtfPodSiteChangeBinding implements ViewBinding {
  /**
   * Top view of the layout, private and returned only by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Declared as plain View, so bind accepts any view type under bottomView's id, and callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final Button btnTryagain;

  @NonNull
  public final TextView cancelTextView;

  /**
   * crossButton and searchButton are both ImageButtons with separate ids, so each is found and
   * checked on its own.
   */
  @NonNull
  public final ImageButton crossButton;

  @NonNull
  public final ImageView imageViewNoData;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Button nextBtn;

  /**
   * The no-data group consists of this layout plus imageViewNoData and noDataTextView, each looked
   * up separately from rootView rather than through this layout.
   */
  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final TextView noDataTextView;

  @NonNull
  public final TextView noInternetDescription;

  /**
   * The no-internet group is a layout with its own logo, title and description views, again each
   * searched from the root independently.
   */
  @NonNull
  public final LinearLayout noInternetLayout;

  @NonNull
  public final ImageView noInternetLogo;

  @NonNull
  public final TextView noInternetTitle;

  @NonNull
  public final TextView preferredLocationTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewSites;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * searchLayout and searchll are two distinct LinearLayouts with their own ids; bind requires
   * both to exist.
   */
  @NonNull
  public final LinearLayout searchll;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The parameter order must match the argument order in bind exactly. Many neighbouring
   * parameters share a type (TextView, LinearLayout, ImageView), so swapping two of them would
   * still compile but would wire each field to the wrong view.
   */
  private ActivityEtfPodSiteChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull View bottomView, @NonNull Button btnTryagain,
      @NonNull TextView cancelTextView, @NonNull ImageButton crossButton,
      @NonNull ImageView imageViewNoData, @NonNull NestedScrollView nestedScrollView,
      @NonNull Button nextBtn, @NonNull LinearLayout noDataLayout,
      @NonNull TextView noDataTextView, @NonNull TextView noInternetDescription,
      @NonNull LinearLayout noInternetLayout, @NonNull ImageView noInternetLogo,
      @NonNull TextView noInternetTitle, @NonNull TextView preferredLocationTextView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewSites,
      @NonNull ImageButton searchButton, @NonNull EditText searchEditText,
      @NonNull LinearLayout searchLayout, @NonNull LinearLayout searchll,
      @NonNull Toolbar toolbar) {
    // Pure assignment of views that bind has already checked for null; nothing is searched or
    // validated here.
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.bottomView = bottomView;
    this.btnTryagain = btnTryagain;
    this.cancelTextView = cancelTextView;
    this.crossButton = crossButton;
    this.imageViewNoData = imageViewNoData;
    this.nestedScrollView = nestedScrollView;
    this.nextBtn = nextBtn;
    this.noDataLayout = noDataLayout;
    this.noDataTextView = noDataTextView;
    this.noInternetDescription = noInternetDescription;
    this.noInternetLayout = noInternetLayout;
    this.noInternetLogo = noInternetLogo;
    this.noInternetTitle = noInternetTitle;
    this.preferredLocationTextView = preferredLocationTextView;
    this.progressBar = progressBar;
    this.recyclerViewSites = recyclerViewSites;
    this.searchButton = searchButton;
    this.searchEditText = searchEditText;
    this.searchLayout = searchLayout;
    this.searchll = searchll;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEtfPodSiteChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent and no attachment, then binds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEtfPodSiteChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told false. If attachToParent is true, the explicit addView below
    // attaches the root, and that needs a non-null parent to avoid a NullPointerException.
    View root = inflater.inflate(R.layout.activity_etf_pod_site_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs only after any attachment, so a missing view throws after root is already a child
    // of parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEtfPodSiteChangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null result breaks out of this block. id then holds that lookup's resource id,
    // which the code after the block reports.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Because the type is View, this lookup only checks that the id exists, not what kind of
      // view it names.
      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btnTryagain;
      Button btnTryagain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryagain == null) {
        break missingId;
      }

      id = R.id.cancelTextView;
      TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.crossButton;
      ImageButton crossButton = ViewBindings.findChildViewById(rootView, id);
      if (crossButton == null) {
        break missingId;
      }

      id = R.id.imageViewNoData;
      ImageView imageViewNoData = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNoData == null) {
        break missingId;
      }

      // nestedScrollView is checked before recyclerViewSites, so if both are absent, only
      // nestedScrollView appears in the exception.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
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

      id = R.id.preferredLocationTextView;
      TextView preferredLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (preferredLocationTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewSites;
      RecyclerView recyclerViewSites = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSites == null) {
        break missingId;
      }

      id = R.id.searchButton;
      ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      // The search field is checked after both image buttons and before its enclosing layouts.
      // Lookup order follows this listing, not how the views are nested in the layout.
      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchll;
      LinearLayout searchll = ViewBindings.findChildViewById(rootView, id);
      if (searchll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order one for one. The cast throws
      // ClassCastException if the layout's top element is not a RelativeLayout, even after all
      // twenty-two lookups succeed.
      return new ActivityEtfPodSiteChangeBinding((RelativeLayout) rootView, bottomLayout, bottomView,
          btnTryagain, cancelTextView, crossButton, imageViewNoData, nestedScrollView, nextBtn,
          noDataLayout, noDataTextView, noInternetDescription, noInternetLayout, noInternetLogo,
          noInternetTitle, preferredLocationTextView, progressBar, recyclerViewSites, searchButton,
          searchEditText, searchLayout, searchll, toolbar);
    }
    // Maps the failing id to its package:id/entry name. For example, with the first eight views
    // present but noDataLayout missing, the block exits at that lookup, the message names
    // noDataLayout, and the thirteen lookups after it are never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
