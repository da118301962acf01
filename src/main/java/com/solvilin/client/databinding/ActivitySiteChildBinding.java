/*
 * Gives typed access to the views of the site-child screen: the toolbar with its location text,
 * the sites list, the bottom bar with its next button, the progress bar and an included
 * no-internet/no-data section. inflate builds the tree from R.layout.activity_site_child and
 * passes it to bind. bind looks each id up in order and either returns a complete binding or
 * throws, naming the first id it could not find.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvilin.client.R;

public final class ActivitySiteChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolBarLocationTextView;

  @NonNull
  public final RecyclerView recyclerViewSitesChild;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A nested binding rather than a plain view, so the included section's own children are reached
   * through it.
   */
  @NonNull
  public final NointernetAndNodataLayoutBinding noInternetNoDataLayout;

  private ActivitySiteChildBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView toolBarLocationTextView, @NonNull RecyclerView recyclerViewSitesChild, @NonNull LinearLayout bottomLayout, @NonNull Button nextBtn, @NonNull ProgressBar progressBar, @NonNull NointernetAndNodataLayoutBinding noInternetNoDataLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolBarLocationTextView = toolBarLocationTextView;
    this.recyclerViewSitesChild = recyclerViewSitesChild;
    this.bottomLayout = bottomLayout;
    this.nextBtn = nextBtn;
    this.progressBar = progressBar;
    this.noInternetNoDataLayout = noInternetNoDataLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySiteChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySiteChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root; attaching is done by
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_site_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySiteChildBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id keeps the value of the lookup that failed, and the statements after this
    // block turn it into the exception message.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolBarLocationTextView;
      TextView toolBarLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLocationTextView == null) {
        break missingId;
      }

      id = R.id.recyclerViewSitesChild;
      RecyclerView recyclerViewSitesChild = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSitesChild == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.noInternetNoDataLayout;
      // The included section is first found as an untyped View, since only its id is known here.
      // It is then wrapped by NointernetAndNodataLayoutBinding.bind, which resolves its children
      // within that subtree.
      View noInternetNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetNoDataLayout == null) {
        break missingId;
      }
      NointernetAndNodataLayoutBinding binding_noInternetNoDataLayout = NointernetAndNodataLayoutBinding.bind(noInternetNoDataLayout);

      // Reached only when all seven lookups succeeded; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivitySiteChildBinding((RelativeLayout) rootView, toolbar, toolBarLocationTextView, recyclerViewSitesChild, bottomLayout, nextBtn, progressBar, binding_noInternetNoDataLayout);
    }
    // Only the first missing id in lookup order is named, for example R.id.nextBtn when the button
    // is absent but the views before it exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
