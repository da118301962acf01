/*
 * Wraps the about-us screen layout in one object that holds typed references to its root
 * RelativeLayout and twenty-six child views, so callers reach them without their own lookups.
 * Either inflate overload builds the view tree and hands it to bind. bind finds each child by id
 * in a fixed order and calls the private constructor only after all of them are found. If any id
 * is absent, bind throws instead of returning a partly filled object, which is what lets every
 * public field be final and non-null. Callers that already hold a matching tree can call bind
 * directly and skip inflation.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;
import com.solvilin.client.view.widgets.CircleImageView;

public final class ActivityAboutusScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same View that was passed to bind,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aboutUs;

  @NonNull
  public final Button btnSendFeedback;

  @NonNull
  public final ImageButton callImage;

  @NonNull
  public final LinearLayout callLayout;

  @NonNull
  public final TextView callUs;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout fbCircleLayout;

  @NonNull
  public final LinearLayout fbLayout;

  @NonNull
  public final LinearLayout instaCircleLayout;

  @NonNull
  public final LinearLayout instaLayout;

  @NonNull
  public final ImageButton locationImage;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final TextView mobileNo;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout noSiteImgLayout;

  @NonNull
  public final TextView openMaps;

  @NonNull
  public final CircleImageView siteImageView;

  @NonNull
  public final RelativeLayout socialButtonsLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout twitterCircleLayout;

  @NonNull
  public final LinearLayout twitterLayout;

  @NonNull
  public final TextView visit;

  @NonNull
  public final ImageButton visitImage;

  @NonNull
  public final LinearLayout visitLayout;

  @NonNull
  public final TextView websiteName;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor stores references and validates nothing itself.
   */
  private ActivityAboutusScreenBinding(@NonNull RelativeLayout rootView, @NonNull TextView aboutUs,
      @NonNull Button btnSendFeedback, @NonNull ImageButton callImage,
      @NonNull LinearLayout callLayout, @NonNull TextView callUs, @NonNull TextView description,
      @NonNull LinearLayout fbCircleLayout, @NonNull LinearLayout fbLayout,
      @NonNull LinearLayout instaCircleLayout, @NonNull LinearLayout instaLayout,
      @NonNull ImageButton locationImage, @NonNull LinearLayout locationLayout,
      @NonNull TextView locationName, @NonNull TextView mobileNo,
      @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout noSiteImgLayout,
      @NonNull TextView openMaps, @NonNull CircleImageView siteImageView,
      @NonNull RelativeLayout socialButtonsLayout, @NonNull Toolbar toolbar,
      @NonNull LinearLayout twitterCircleLayout, @NonNull LinearLayout twitterLayout,
      @NonNull TextView visit, @NonNull ImageButton visitImage, @NonNull LinearLayout visitLayout,
      @NonNull TextView websiteName) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.btnSendFeedback = btnSendFeedback;
    this.callImage = callImage;
    this.callLayout = callLayout;
    this.callUs = callUs;
    this.description = description;
    this.fbCircleLayout = fbCircleLayout;
    this.fbLayout = fbLayout;
    this.instaCircleLayout = instaCircleLayout;
    this.instaLayout = instaLayout;
    this.locationImage = locationImage;
    this.locationLayout = locationLayout;
    this.locationName = locationName;
    this.mobileNo = mobileNo;
    this.nestedScrollView = nestedScrollView;
    this.noSiteImgLayout = noSiteImgLayout;
    this.openMaps = openMaps;
    this.siteImageView = siteImageView;
    this.socialButtonsLayout = socialButtonsLayout;
    this.toolbar = toolbar;
    this.twitterCircleLayout = twitterCircleLayout;
    this.twitterLayout = twitterLayout;
    this.visit = visit;
    this.visitImage = visitImage;
    this.visitLayout = visitLayout;
    this.websiteName = websiteName;
  }

  /**
   * Returns the outermost view of the layout, the one a caller attaches to a window or container;
   * the child fields all sit somewhere beneath it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with no parent and no attachment, so the inflated
   * root gets no layout params from a container.
   */
  @NonNull
  public static ActivityAboutusScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutusScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true; parent is passed only
    // so the inflater can give the root suitable layout params, and the add is done by hand below.
    View root = inflater.inflate(R.layout.activity_aboutus_screen, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; the one-argument overload never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so the returned object points at the same views that now sit
    // inside parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a RelativeLayout and that contains all twenty-six ids; when
   * several are missing, only the first in the order below is reported.
   */
  @NonNull
  public static ActivityAboutusScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed check breaks out of this labeled block to the throw below, with id still holding
    // the id that failed; only a run through every check reaches the return. Example: if aboutUs
    // and btnSendFeedback are found but callImage is not, the block exits at the third check and
    // the message names callImage.
    missingId: {
      id = R.id.aboutUs;
      // The generic lookup returns whatever type the assignment asks for, so a view found under
      // this id but of another class fails here with a ClassCastException, not with the
      // missing-view message; the same holds for each lookup below.
      TextView aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.btnSendFeedback;
      Button btnSendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnSendFeedback == null) {
        break missingId;
      }

      id = R.id.callImage;
      ImageButton callImage = ViewBindings.findChildViewById(rootView, id);
      if (callImage == null) {
        break missingId;
      }

      id = R.id.callLayout;
      LinearLayout callLayout = ViewBindings.findChildViewById(rootView, id);
      if (callLayout == null) {
        break missingId;
      }

      id = R.id.callUs;
      TextView callUs = ViewBindings.findChildViewById(rootView, id);
      if (callUs == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.fbCircleLayout;
      LinearLayout fbCircleLayout = ViewBindings.findChildViewById(rootView, id);
      if (fbCircleLayout == null) {
        break missingId;
      }

      id = R.id.fbLayout;
      LinearLayout fbLayout = ViewBindings.findChildViewById(rootView, id);
      if (fbLayout == null) {
        break missingId;
      }

      id = R.id.instaCircleLayout;
      LinearLayout instaCircleLayout = ViewBindings.findChildViewById(rootView, id);
      if (instaCircleLayout == null) {
        break missingId;
      }

      id = R.id.instaLayout;
      LinearLayout instaLayout = ViewBindings.findChildViewById(rootView, id);
      if (instaLayout == null) {
        break missingId;
      }

      id = R.id.locationImage;
      ImageButton locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      id = R.id.locationLayout;
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.locationName;
      TextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.mobileNo;
      TextView mobileNo = ViewBindings.findChildViewById(rootView, id);
      if (mobileNo == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.noSiteImgLayout;
      LinearLayout noSiteImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (noSiteImgLayout == null) {
        break missingId;
      }

      id = R.id.openMaps;
      TextView openMaps = ViewBindings.findChildViewById(rootView, id);
      if (openMaps == null) {
        break missingId;
      }

      id = R.id.siteImageView;
      CircleImageView siteImageView = ViewBindings.findChildViewById(rootView, id);
      if (siteImageView == null) {
        break missingId;
      }

      id = R.id.socialButtonsLayout;
      RelativeLayout socialButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (socialButtonsLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.twitterCircleLayout;
      LinearLayout twitterCircleLayout = ViewBindings.findChildViewById(rootView, id);
      if (twitterCircleLayout == null) {
        break missingId;
      }

      id = R.id.twitterLayout;
      LinearLayout twitterLayout = ViewBindings.findChildViewById(rootView, id);
      if (twitterLayout == null) {
        break missingId;
      }

      id = R.id.visit;
      TextView visit = ViewBindings.findChildViewById(rootView, id);
      if (visit == null) {
        break missingId;
      }

      id = R.id.visitImage;
      ImageButton visitImage = ViewBindings.findChildViewById(rootView, id);
      if (visitImage == null) {
        break missingId;
      }

      id = R.id.visitLayout;
      LinearLayout visitLayout = ViewBindings.findChildViewById(rootView, id);
      if (visitLayout == null) {
        break missingId;
      }

      id = R.id.websiteName;
      TextView websiteName = ViewBindings.findChildViewById(rootView, id);
      if (websiteName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when every
      // child was found.
      return new ActivityAboutusScreenBinding((RelativeLayout) rootView, aboutUs, btnSendFeedback,
          callImage, callLayout, callUs, description, fbCircleLayout, fbLayout, instaCircleLayout,
          instaLayout, locationImage, locationLayout, locationName, mobileNo, nestedScrollView,
          noSiteImgLayout, openMaps, siteImageView, socialButtonsLayout, toolbar,
          twitterCircleLayout, twitterLayout, visit, visitImage, visitLayout, websiteName);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the non-null contract that callers of bind
    // and inflate rely on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
