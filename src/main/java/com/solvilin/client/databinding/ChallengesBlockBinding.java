/*
 * Gives typed access to the challenges_block layout: a header TextView, a LinearLayout, a
 * HorizontalScrollView, a RecyclerView and a ProgressBar under a RelativeLayout root. The inflate
 * methods build the layout and pass its root to bind. bind resolves the five children by ID in
 * field order and constructs the object. If any child is absent, bind throws with the resource
 * name of the first one not found.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class ChallengesBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout challengesCountDots;

  @NonNull
  public final TextView challengesHeaderText;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final RecyclerView pagerRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  private ChallengesBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout challengesCountDots, @NonNull TextView challengesHeaderText,
      @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull RecyclerView pagerRecyclerView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.challengesCountDots = challengesCountDots;
    this.challengesHeaderText = challengesHeaderText;
    this.horizontalScrollView = horizontalScrollView;
    this.pagerRecyclerView = pagerRecyclerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengesBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengesBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call so the returned view is the block root, which
    // bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.challenges_block, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengesBlockBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id still naming the
    // lookup that failed.
    missingId: {
      id = R.id.challengesCountDots;
      LinearLayout challengesCountDots = ViewBindings.findChildViewById(rootView, id);
      if (challengesCountDots == null) {
        break missingId;
      }

      id = R.id.challengesHeaderText;
      TextView challengesHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (challengesHeaderText == null) {
        break missingId;
      }

      // The ID is written horizontal_scroll_view here, so searching the layout for the field name
      // horizontalScrollView will not find this view.
      id = R.id.horizontal_scroll_view;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.pagerRecyclerView;
      RecyclerView pagerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pagerRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a RelativeLayout; any other root type
      // throws a ClassCastException here.
      return new ChallengesBlockBinding((RelativeLayout) rootView, challengesCountDots,
          challengesHeaderText, horizontalScrollView, pagerRecyclerView, progressBar);
    }
    // The numeric ID is converted to its resource name so the message names the absent view, e.g.
    // its progressBar entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
