/*
 * Gives typed, ready-found references to the views of this screen's layout, so callers never look
 * them up by id themselves. A caller gets an instance from inflate, which builds the layout and
 * hands its root to bind, or calls bind directly on a root it already holds. bind finds each
 * required child by id in a fixed order. If every child is found, it builds the instance through
 * the private constructor; otherwise it throws and names the first id it could not find. After
 * that the instance holds only final references, and getRoot returns the top-level layout.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.solvilin.client.view.widgets.CircleImageView;

/**
 * Instances come only from bind, so each one holds all twenty child views and the root, and none
 * of its fields is null.
 */
public final class ActivityPoliciesAndAgreementsBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to RelativeLayout. Callers reach it only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton blockBackButton;

  @NonNull
  public final ImageView blockImageLoader;

  @NonNull
  public final LinearLayout blockNoInternetLayout;

  @NonNull
  public final Button btnTryagain;

  @NonNull
  public final ImageView imageViewNoData;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final CircleImageView noDataImageView;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final TextView noDataSubTitle;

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
  public final LinearLayout policiesAndAgreementsLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvPoliciesAndAgreements;

  @NonNull
  public final TextView toolBarTitle;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPoliciesAndAgreementsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton blockBackButton, @NonNull ImageView blockImageLoader,
      @NonNull LinearLayout blockNoInternetLayout, @NonNull Button btnTryagain,
      @NonNull ImageView imageViewNoData, @NonNull RelativeLayout mainLayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull CircleImageView noDataImageView,
      @NonNull LinearLayout noDataLayout, @NonNull TextView noDataSubTitle,
      @NonNull TextView noDataTextView, @NonNull TextView noInternetDescription,
      @NonNull LinearLayout noInternetLayout, @NonNull ImageView noInternetLogo,
      @NonNull TextView noInternetTitle, @NonNull LinearLayout policiesAndAgreementsLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvPoliciesAndAgreements,
      @NonNull TextView toolBarTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.blockBackButton = blockBackButton;
    this.blockImageLoader = blockImageLoader;
    this.blockNoInternetLayout = blockNoInternetLayout;
    this.btnTryagain = btnTryagain;
    this.imageViewNoData = imageViewNoData;
    this.mainLayout = mainLayout;
    this.nestedScrollView = nestedScrollView;
    this.noDataImageView = noDataImageView;
    this.noDataLayout = noDataLayout;
    this.noDataSubTitle = noDataSubTitle;
    this.noDataTextView = noDataTextView;
    this.noInternetDescription = noInternetDescription;
    this.noInternetLayout = noInternetLayout;
    this.noInternetLogo = noInternetLogo;
    this.noInternetTitle = noInternetTitle;
    this.policiesAndAgreementsLayout = policiesAndAgreementsLayout;
    this.progressBar = progressBar;
    this.rvPoliciesAndAgreements = rvPoliciesAndAgreements;
    this.toolBarTitle = toolBarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPoliciesAndAgreementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPoliciesAndAgreementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the inflated root rather than the parent. When
    // a parent is given, it still supplies the root's layout params. Attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_policies_and_agreements, parent, false);
    // When attachToParent is true, parent must not be null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached. A missing view therefore throws only after the root
    // has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPoliciesAndAgreementsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    // A failed check breaks out of this block past the return, with id still holding the id of
    // that lookup. Control therefore reaches the throw only when a view is missing.
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if both
      // blockImageLoader and toolbar are absent, only blockImageLoader's id is reported, because
      // the break at the second check skips every later lookup.
      id = R.id.blockBackButton;
      ImageButton blockBackButton = ViewBindings.findChildViewById(rootView, id);
      if (blockBackButton == null) {
        break missingId;
      }

      id = R.id.blockImageLoader;
      ImageView blockImageLoader = ViewBindings.findChildViewById(rootView, id);
      if (blockImageLoader == null) {
        break missingId;
      }

      id = R.id.blockNoInternetLayout;
      LinearLayout blockNoInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (blockNoInternetLayout == null) {
        break missingId;
      }

      id = R.id.btnTryagain;
      Button btnTryagain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryagain == null) {
        break missingId;
      }

      id = R.id.imageViewNoData;
      ImageView imageViewNoData = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNoData == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.noDataImageView;
      CircleImageView noDataImageView = ViewBindings.findChildViewById(rootView, id);
      if (noDataImageView == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.noDataSubTitle;
      TextView noDataSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (noDataSubTitle == null) {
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

      id = R.id.policiesAndAgreementsLayout;
      LinearLayout policiesAndAgreementsLayout = ViewBindings.findChildViewById(rootView, id);
      if (policiesAndAgreementsLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvPoliciesAndAgreements;
      RecyclerView rvPoliciesAndAgreements = ViewBindings.findChildViewById(rootView, id);
      if (rvPoliciesAndAgreements == null) {
        break missingId;
      }

      id = R.id.toolBarTitle;
      TextView toolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view.
      return new ActivityPoliciesAndAgreementsBinding((RelativeLayout) rootView, blockBackButton,
          blockImageLoader, blockNoInternetLayout, btnTryagain, imageViewNoData, mainLayout,
          nestedScrollView, noDataImageView, noDataLayout, noDataSubTitle, noDataTextView,
          noInternetDescription, noInternetLayout, noInternetLogo, noInternetTitle,
          policiesAndAgreementsLayout, progressBar, rvPoliciesAndAgreements, toolBarTitle, toolbar);
    }
    // Turns the numeric id into its full resource name, so the message shows a readable name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, because the fields are declared
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
