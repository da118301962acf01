/*
 * Gives typed access to the views of the activity_landing_screen layout. Either inflate method
 * inflates that layout and hands its root to bind. bind looks up each required child by id and
 * builds the holder through the private constructor only when every one is found. The root must be
 * a RelativeLayout; it is returned by getRoot and is also stored as mainLayout. A missing child
 * stops binding with an exception naming the first absent id, so no partly filled instance is ever
 * returned.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.solvilin.client.R;
import com.solvilin.client.view.widgets.FullScreenVideoView;
import com.viewpagerindicator.CirclePageIndicator;

public final class ActivityLandingScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btmLayout;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final CirclePageIndicator circlePageIndicator;

  @NonNull
  public final ImageView landingBgImageView;

  @NonNull
  public final ImageView landingLogo;

  @NonNull
  public final LinearLayout landingLogoLayout;

  @NonNull
  public final RelativeLayout layerLayout;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout upperLayout;

  @NonNull
  public final RelativeLayout videoLayout;

  @NonNull
  public final FullScreenVideoView videoView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final RelativeLayout viewPagerLayout;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded; it only stores
   * the references it is given.
   */
  private ActivityLandingScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btmLayout, @NonNull Button btnLogin, @NonNull Button btnSignUp,
      @NonNull CirclePageIndicator circlePageIndicator, @NonNull ImageView landingBgImageView,
      @NonNull ImageView landingLogo, @NonNull LinearLayout landingLogoLayout,
      @NonNull RelativeLayout layerLayout, @NonNull RelativeLayout mainLayout,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout upperLayout,
      @NonNull RelativeLayout videoLayout, @NonNull FullScreenVideoView videoView,
      @NonNull ViewPager viewPager, @NonNull RelativeLayout viewPagerLayout) {
    this.rootView = rootView;
    this.btmLayout = btmLayout;
    this.btnLogin = btnLogin;
    this.btnSignUp = btnSignUp;
    this.circlePageIndicator = circlePageIndicator;
    this.landingBgImageView = landingBgImageView;
    this.landingLogo = landingLogo;
    this.landingLogoLayout = landingLogoLayout;
    this.layerLayout = layerLayout;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.upperLayout = upperLayout;
    this.videoLayout = videoLayout;
    this.videoView = videoView;
    this.viewPager = viewPager;
    this.viewPagerLayout = viewPagerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLandingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLandingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. attachToRoot is false, so the inflater
    // never adds the view itself; attachment happens below only when requested.
    View root = inflater.inflate(R.layout.activity_landing_screen, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, so if bind throws, the inflated view stays in
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLandingScreenBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Example: if btmLayout and btnLogin resolve but btnSignUp does not, the third check breaks
    // with id = R.id.btnSignUp, and the remaining eleven lookups never run.
    missingId: {
      id = R.id.btmLayout;
      // findChildViewById is generic, so the declared local type sets the expected view class; a
      // view of another class under this id fails with ClassCastException at the assignment.
      LinearLayout btmLayout = ViewBindings.findChildViewById(rootView, id);
      if (btmLayout == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      Button btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.circlePageIndicator;
      CirclePageIndicator circlePageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circlePageIndicator == null) {
        break missingId;
      }

      id = R.id.landingBgImageView;
      ImageView landingBgImageView = ViewBindings.findChildViewById(rootView, id);
      if (landingBgImageView == null) {
        break missingId;
      }

      id = R.id.landingLogo;
      ImageView landingLogo = ViewBindings.findChildViewById(rootView, id);
      if (landingLogo == null) {
        break missingId;
      }

      id = R.id.landingLogoLayout;
      LinearLayout landingLogoLayout = ViewBindings.findChildViewById(rootView, id);
      if (landingLogoLayout == null) {
        break missingId;
      }

      id = R.id.layerLayout;
      RelativeLayout layerLayout = ViewBindings.findChildViewById(rootView, id);
      if (layerLayout == null) {
        break missingId;
      }

      // The root is used directly instead of being looked up, so id is not updated and no null
      // check applies. A root that is not a RelativeLayout throws ClassCastException at this cast.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.upperLayout;
      RelativeLayout upperLayout = ViewBindings.findChildViewById(rootView, id);
      if (upperLayout == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.videoView;
      FullScreenVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPagerLayout;
      RelativeLayout viewPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLayout == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found their views; the root is passed twice, as
      // rootView and as mainLayout.
      return new ActivityLandingScreenBinding((RelativeLayout) rootView, btmLayout, btnLogin,
          btnSignUp, circlePageIndicator, landingBgImageView, landingLogo, landingLogoLayout,
          layerLayout, mainLayout, progressBar, upperLayout, videoLayout, videoView, viewPager,
          viewPagerLayout);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // "package:id/entry" name, so in the example above the message ends in id/btnSignUp.
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException signals a layout without a required view, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
