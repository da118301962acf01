/*
 * Gives typed access to the fragment_recovery_day layout, rooted at a RelativeLayout. It covers a
 * swipe-to-refresh container with a NestedScrollView and RecyclerView, an image view and two
 * progress views, a no-data panel, and a user header. inflate produces the tree and hands it to
 * bind. bind finds all fourteen children by ID in declaration order and either constructs the
 * binding or throws for the first missing one. The instance keeps no state beyond these final view
 * references.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.solvilin.client.view.widgets.CircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvilin.client.R;

public final class FragmentRecoveryDayBinding implements ViewBinding {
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

  /**
   * CircleImageView is a widget class from com.solvilin.client.view.widgets. The view with this ID
   * must be of that class for the cast in bind to succeed.
   */
  @NonNull
  public final CircleImageView noDataImageView;

  @NonNull
  public final TextView noDataSubTitle;

  @NonNull
  public final ProgressBar paginationProgressBar;

  @NonNull
  public final CircleImageView profileImageView;

  /**
   * Despite its name this field is a LinearLayout, not a ProgressBar; the ProgressBar in this
   * binding is paginationProgressBar.
   */
  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final RecyclerView recyclerViewBlockRecoveryDay;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userName;

  @NonNull
  public final LinearLayout userNameLayout;

  @NonNull
  public final RelativeLayout userNameParentLayout;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private FragmentRecoveryDayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView blockImageLoader, @NonNull SwipeRefreshLayout itemsSwipeToRefresh, @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout noDataFoundLayout, @NonNull CircleImageView noDataImageView, @NonNull TextView noDataSubTitle, @NonNull ProgressBar paginationProgressBar, @NonNull CircleImageView profileImageView, @NonNull LinearLayout progressBar, @NonNull RecyclerView recyclerViewBlockRecoveryDay, @NonNull TextView title, @NonNull TextView userName, @NonNull LinearLayout userNameLayout, @NonNull RelativeLayout userNameParentLayout) {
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
    this.recyclerViewBlockRecoveryDay = recyclerViewBlockRecoveryDay;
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

  @NonNull
  public static FragmentRecoveryDayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root layout_ attributes are not resolved against a container and the
    // root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecoveryDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the RelativeLayout root itself, and addView
    // attaches it afterwards when asked. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_recovery_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecoveryDayBinding bind(@NonNull View rootView) {
    int id;
    // The lookups assign id before searching, so a break leaves id on the first absent view. For
    // example, if userName is missing, the eleven views before it are found, id becomes
    // R.id.userName, and the last two lookups never run.
    missingId: {
      id = R.id.blockImageLoader;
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
      // The lookup type is LinearLayout, so a ProgressBar carrying this ID in the layout would
      // throw ClassCastException here.
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewBlockRecoveryDay;
      RecyclerView recyclerViewBlockRecoveryDay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBlockRecoveryDay == null) {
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

      // Each lookup searches the views under rootView at any depth, so nested views such as this
      // one are found without walking their parents.
      id = R.id.userNameParentLayout;
      RelativeLayout userNameParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameParentLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here,
      // after all children were found.
      return new FragmentRecoveryDayBinding((RelativeLayout) rootView, blockImageLoader, itemsSwipeToRefresh, nestedScrollView, noDataFoundLayout, noDataImageView, noDataSubTitle, paginationProgressBar, profileImageView, progressBar, recyclerViewBlockRecoveryDay, title, userName, userNameLayout, userNameParentLayout);
    }
    // Only a break reaches this point. The numeric id is turned into its resource name so the
    // message identifies the required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
