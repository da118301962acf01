/*
 * Binds the activity_youtube_player layout. It inflates the tree, or takes one that is already
 * inflated, then finds the progress bar, the web view and the YouTubePlayerView by ID and keeps
 * them as final fields next to the RelativeLayout root. Both inflate overloads return through
 * bind, so each instance has passed the same missing-view check.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class ActivityYoutubePlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView vimeoWebView;

  @NonNull
  public final YouTubePlayerView youTubePlayerView;

  /**
   * Private, so instances only come from bind, after every view has been found non-null.
   */
  private ActivityYoutubePlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull WebView vimeoWebView,
      @NonNull YouTubePlayerView youTubePlayerView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.vimeoWebView = vimeoWebView;
    this.youTubePlayerView = youTubePlayerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYoutubePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only so the root's layout params are built from it. Attaching is
   * done separately with addView, so attachToParent true with a null parent throws there.
   */
  @NonNull
  public static ActivityYoutubePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_youtube_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYoutubePlayerBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below, naming its ID.
    int id;
    missingId: {
      // When a lookup returns null, id still holds that view's ID. The message therefore names the
      // first missing view in the order checked here.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.vimeoWebView;
      WebView vimeoWebView = ViewBindings.findChildViewById(rootView, id);
      if (vimeoWebView == null) {
        break missingId;
      }

      id = R.id.youTubePlayerView;
      YouTubePlayerView youTubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youTubePlayerView == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. A root that is not a RelativeLayout
      // throws ClassCastException here, not the missing-view exception.
      return new ActivityYoutubePlayerBinding((RelativeLayout) rootView, progressBar, vimeoWebView,
          youTubePlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
