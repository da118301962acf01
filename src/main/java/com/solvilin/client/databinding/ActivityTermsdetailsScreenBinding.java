/*
 * Wraps the views of the terms-details screen so callers reach each child as a typed, non-null
 * field instead of searching by ID. Either inflate overload builds the tree from
 * R.layout.activity_termsdetails_screen and hands its root to bind. bind looks up all six children
 * and stops at the first one that is absent. A successful bind yields an immutable holder whose
 * root is a RelativeLayout, reached through getRoot.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvilin.client.R;

public final class ActivityTermsdetailsScreenBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView policyNameTextView;

  @NonNull
  public final TextView lastUpdateTextView;

  @NonNull
  public final WebView policyWebView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView blockImageLoader;

  /**
   * Private so instances come only from bind, which has checked every argument for null before any
   * field is set.
   */
  private ActivityTermsdetailsScreenBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView policyNameTextView, @NonNull TextView lastUpdateTextView, @NonNull WebView policyWebView, @NonNull ProgressBar progressBar, @NonNull ImageView blockImageLoader) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.policyNameTextView = policyNameTextView;
    this.lastUpdateTextView = lastUpdateTextView;
    this.policyWebView = policyWebView;
    this.progressBar = progressBar;
    this.blockImageLoader = blockImageLoader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsdetailsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsdetailsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent still supplies layout params. The addView below does the
    // attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_termsdetails_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsdetailsScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so after any break the variable names exactly the view that was
    // not found, checked in field order.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.policyNameTextView;
      TextView policyNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (policyNameTextView == null) {
        break missingId;
      }

      id = R.id.lastUpdateTextView;
      TextView lastUpdateTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdateTextView == null) {
        break missingId;
      }

      id = R.id.policyWebView;
      WebView policyWebView = ViewBindings.findChildViewById(rootView, id);
      if (policyWebView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.blockImageLoader;
      ImageView blockImageLoader = ViewBindings.findChildViewById(rootView, id);
      if (blockImageLoader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a RelativeLayout.
      return new ActivityTermsdetailsScreenBinding((RelativeLayout) rootView, toolbar, policyNameTextView, lastUpdateTextView, policyWebView, progressBar, blockImageLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields a "package:type/entry" name, so a missing policyWebView gives a
    // message ending in ":id/policyWebView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
