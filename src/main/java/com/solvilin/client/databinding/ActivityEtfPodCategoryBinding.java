/*
 * Binds the activity_etf_pod_category layout through six direct view lookups plus one included
 * section. The included section is looked up as a plain view and then handed to
 * NointernetAndNodataLayoutBinding.bind, and the object that call returns is what this binding
 * stores. As in the other bindings, the inflate overloads feed bind, and bind either builds a
 * fully populated instance or throws naming the first id it could not find.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityEtfPodCategoryBinding implements ViewBinding {
  /**
   * The outer layout root, distinct from mainLayout, which is a separate RelativeLayout found
   * inside it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Holds a nested binding object rather than a View, so callers reach the included section's
   * views through this object's own fields.
   */
  @NonNull
  public final NointernetAndNodataLayoutBinding noInternetNoDataLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewFitPodAllCategories;

  @NonNull
  public final TextView toolBarTitle;

  @NonNull
  public final Toolbar toolbar;

  private ActivityEtfPodCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull NointernetAndNodataLayoutBinding noInternetNoDataLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewFitPodAllCategories,
      @NonNull TextView toolBarTitle, @NonNull Toolbar toolbar) {
    // Plain assignment of references that bind has already found and wrapped.
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.nestedScrollView = nestedScrollView;
    this.noInternetNoDataLayout = noInternetNoDataLayout;
    this.progressBar = progressBar;
    this.recyclerViewFitPodAllCategories = recyclerViewFitPodAllCategories;
    this.toolBarTitle = toolBarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEtfPodCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEtfPodCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with false; if attachToParent is true, parent must be non-null for the
    // addView below to succeed.
    View root = inflater.inflate(R.layout.activity_etf_pod_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEtfPodCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks here to the error path with id still set to the failing resource.
    missingId: {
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

      id = R.id.noInternet_noData_layout;
      // The included section is first fetched as a plain View so a missing id takes the same break
      // path as the others. The id is spelled noInternet_noData_layout, while the field drops the
      // underscores.
      View noInternetNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetNoDataLayout == null) {
        break missingId;
      }
      // This nested bind runs in the middle of the sequence, after nestedScrollView and before
      // progressBar, so any lookups it makes happen before the remaining ids are searched.
      NointernetAndNodataLayoutBinding binding_noInternetNoDataLayout = NointernetAndNodataLayoutBinding.bind(noInternetNoDataLayout);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewFitPodAllCategories;
      RecyclerView recyclerViewFitPodAllCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFitPodAllCategories == null) {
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

      // Needs the layout's top element to be a RelativeLayout; any other type fails here with a
      // ClassCastException.
      return new ActivityEtfPodCategoryBinding((RelativeLayout) rootView, mainLayout,
          nestedScrollView, binding_noInternetNoDataLayout, progressBar,
          recyclerViewFitPodAllCategories, toolBarTitle, toolbar);
    }
    // Converts the failing id into its package:id/entry name. For example, a missing
    // recyclerViewFitPodAllCategories leaves id at that value, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
