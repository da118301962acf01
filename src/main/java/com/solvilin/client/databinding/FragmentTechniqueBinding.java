/*
 * Holds typed references to the views of the fragment_technique layout, so a caller can reach each
 * one without doing its own lookups. Both inflate overloads inflate that layout and pass the root
 * to bind, and bind can also be called on a root inflated elsewhere. bind finds fourteen required
 * children in a fixed order, stops at the first one that is absent and throws a
 * NullPointerException naming it, and otherwise hands them all to the private constructor. The
 * finished binding never changes, and getRoot returns the top view typed as a RelativeLayout.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;
import com.solvilin.client.view.widgets.CircleImageView;

public final class FragmentTechniqueBinding implements ViewBinding {
  /**
   * The top view is kept private and reached only through getRoot, as the ViewBinding contract
   * expects.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView blockImageLoader;

  @NonNull
  public final SwipeRefreshLayout itemsSwipeToRefresh;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout noDataFoundLayout;

  @NonNull
  public final CircleImageView noDataImageView;

  @NonNull
  public final TextView noDataSubTitle;

  @NonNull
  public final ProgressBar paginationProgressBar;

  @NonNull
  public final CircleImageView profileImageView;

  /**
   * Despite its name this field is a LinearLayout container; the only ProgressBar bound here is
   * paginationProgressBar.
   */
  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final RecyclerView recyclerViewBlockTechnique;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userName;

  @NonNull
  public final LinearLayout userNameLayout;

  @NonNull
  public final RelativeLayout userNameParentLayout;

  private FragmentTechniqueBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView blockImageLoader, @NonNull SwipeRefreshLayout itemsSwipeToRefresh,
      @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout noDataFoundLayout,
      @NonNull CircleImageView noDataImageView, @NonNull TextView noDataSubTitle,
      @NonNull ProgressBar paginationProgressBar, @NonNull CircleImageView profileImageView,
      @NonNull LinearLayout progressBar, @NonNull RecyclerView recyclerViewBlockTechnique,
      @NonNull TextView title, @NonNull TextView userName, @NonNull LinearLayout userNameLayout,
      @NonNull RelativeLayout userNameParentLayout) {
    this.rootView = rootView;
    this.blockImageLoader = blockImageLoader;
    this.itemsSwipeToRefresh = itemsSwipeToRefresh;
    this.nestedScrollView = nestedScrollView;
    this.noDataFoundLayout = noDataFoundLayout;
    this.noDataImageView = noDataImageView;
    this.noDataSubTitle = noDataSubTitle;
    this.paginationProgressBar = paginationProgressBar;
    this.profileImageView = profileImageView;
    this.progressBar = progressBar;
    this.recyclerViewBlockTechnique = recyclerViewBlockTechnique;
    this.title = title;
    this.userName = userName;
    this.userNameLayout = userNameLayout;
    this.userNameParentLayout = userNameParentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static FragmentTechniqueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTechniqueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters suited to
    // parent, while the attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_technique, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root itself must be a RelativeLayout, or the cast before the constructor throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentTechniqueBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break out of this labelled block skips the return and falls through to the throw, so id
    // then holds the first id that was not found. For example, if both title and userName are
    // absent, the exception names title, because title is looked up first and the block is left
    // there.
    missingId: {
      id = R.id.blockImageLoader;
      // The generic return is cast to the declared type, so a view of another class under this id
      // throws ClassCastException here.
      ImageView blockImageLoader = ViewBindings.findChildViewById(rootView, id);
      if (blockImageLoader == null) {
        break missingId;
      }

      id = R.id.itemsSwipeToRefresh;
      SwipeRefreshLayout itemsSwipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (itemsSwipeToRefresh == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.noDataFoundLayout;
      LinearLayout noDataFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataFoundLayout == null) {
        break missingId;
      }

      id = R.id.noDataImageView;
      CircleImageView noDataImageView = ViewBindings.findChildViewById(rootView, id);
      if (noDataImageView == null) {
        break missingId;
      }

      id = R.id.noDataSubTitle;
      TextView noDataSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (noDataSubTitle == null) {
        break missingId;
      }

      id = R.id.paginationProgressBar;
      ProgressBar paginationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (paginationProgressBar == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      CircleImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewBlockTechnique;
      RecyclerView recyclerViewBlockTechnique = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBlockTechnique == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userNameLayout;
      LinearLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      id = R.id.userNameParentLayout;
      RelativeLayout userNameParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameParentLayout == null) {
        break missingId;
      }

      return new FragmentTechniqueBinding((RelativeLayout) rootView, blockImageLoader,
          itemsSwipeToRefresh, nestedScrollView, noDataFoundLayout, noDataImageView, noDataSubTitle,
          paginationProgressBar, profileImageView, progressBar, recyclerViewBlockTechnique, title,
          userName, userNameLayout, userNameParentLayout);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name, so the
    // message ends in something like id/title instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
