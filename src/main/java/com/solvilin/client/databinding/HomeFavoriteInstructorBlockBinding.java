/*
 * Binds the home_favorite_instructor_block layout to five typed fields, one of them a
 * RecyclerView. The inflate methods load R.layout.home_favorite_instructor_block and pass the root
 * to bind. bind finds each child by ID below the root and constructs the binding only when all
 * five are present.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class HomeFavoriteInstructorBlockBinding implements ViewBinding {
  /**
   * Root of the block; bind casts the root to RelativeLayout, so a different root type fails
   * there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout homeFavoriteLayout;

  @NonNull
  public final LinearLayout mainFavoriteLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvHomeFavoriteList;

  @NonNull
  public final TextView seeMore;

  private HomeFavoriteInstructorBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout homeFavoriteLayout, @NonNull LinearLayout mainFavoriteLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvHomeFavoriteList,
      @NonNull TextView seeMore) {
    this.rootView = rootView;
    this.homeFavoriteLayout = homeFavoriteLayout;
    this.mainFavoriteLayout = mainFavoriteLayout;
    this.progressBar = progressBar;
    this.rvHomeFavoriteList = rvHomeFavoriteList;
    this.seeMore = seeMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFavoriteInstructorBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFavoriteInstructorBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below, and only when attachToParent is
    // true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.home_favorite_instructor_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only the descendants of rootView, so a view carrying one of these IDs on the root
   * itself would not be found.
   */
  @NonNull
  public static HomeFavoriteInstructorBlockBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its ID, which is then reported.
    int id;
    missingId: {
      id = R.id.homeFavoriteLayout;
      RelativeLayout homeFavoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeFavoriteLayout == null) {
        break missingId;
      }

      id = R.id.mainFavoriteLayout;
      LinearLayout mainFavoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainFavoriteLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // bind leaves the list unconfigured and only keeps the reference; this must be a
      // RecyclerView or the generic lookup throws ClassCastException.
      id = R.id.rvHomeFavoriteList;
      RecyclerView rvHomeFavoriteList = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeFavoriteList == null) {
        break missingId;
      }

      id = R.id.seeMore;
      TextView seeMore = ViewBindings.findChildViewById(rootView, id);
      if (seeMore == null) {
        break missingId;
      }

      // All five children were found, so every field of the new object is non-null.
      return new HomeFavoriteInstructorBlockBinding((RelativeLayout) rootView, homeFavoriteLayout,
          mainFavoriteLayout, progressBar, rvHomeFavoriteList, seeMore);
    }
    // id still holds the ID whose lookup failed, and it is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
