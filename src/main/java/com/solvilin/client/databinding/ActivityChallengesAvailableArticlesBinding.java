/*
 * Binds the three required views of the available-articles screen (a scroll container, the article
 * list and the toolbar) to typed fields. Either inflate overload builds the layout and passes its
 * root to bind, which looks up each id in turn. bind builds the binding only when all three views
 * are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class ActivityChallengesAvailableArticlesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Only the view is bound. The caller must give it a layout manager and an adapter before it
   * shows any articles.
   */
  @NonNull
  public final RecyclerView rvAvailableArticleList;

  @NonNull
  public final Toolbar toolbar;

  private ActivityChallengesAvailableArticlesBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvAvailableArticleList,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
    this.rvAvailableArticleList = rvAvailableArticleList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChallengesAvailableArticlesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChallengesAvailableArticlesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is this layout's own RelativeLayout. Attaching,
    // when asked for, is done by addView below, and then a non-null parent is required.
    View root = inflater.inflate(R.layout.activity_challenges_available_articles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChallengesAvailableArticlesBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure message can name the missing view.
    int id;
    // A failed lookup breaks to the code after this block, where id still names the view that was
    // not found.
    missingId: {
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rvAvailableArticleList;
      RecyclerView rvAvailableArticleList = ViewBindings.findChildViewById(rootView, id);
      if (rvAvailableArticleList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded. The cast requires the layout root to be a
      // RelativeLayout.
      return new ActivityChallengesAvailableArticlesBinding((RelativeLayout) rootView,
          nestedScrollView, rvAvailableArticleList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
