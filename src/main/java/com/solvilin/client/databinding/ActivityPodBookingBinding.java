/*
 * Collects the views of the activity_pod_booking layout into one object: the toolbar and its
 * title, a scrolling list area, the session header texts, a loading container and the
 * no-internet/no-data block. Both inflate methods create the hierarchy and finish in bind. bind
 * checks 10 ids in a fixed order and either returns a full binding or throws a
 * NullPointerException naming the first id not found.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class ActivityPodBookingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Typed as the nested binding class rather than a View, so the included block is reachable only
   * through that binding's members.
   */
  @NonNull
  public final NointernetAndNodataLayoutBinding noInternetNoDataLayout;

  @NonNull
  public final TextView podBookingToolBarTitle;

  /**
   * The id progressBar is typed LinearLayout here, so the layout element must be a LinearLayout or
   * a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final RecyclerView revRecentArticleList;

  @NonNull
  public final RelativeLayout sessionHeaderLayout;

  @NonNull
  public final TextView sessionHeaderTitle;

  @NonNull
  public final TextView sessionHeaderValue;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPodBookingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull NointernetAndNodataLayoutBinding noInternetNoDataLayout,
      @NonNull TextView podBookingToolBarTitle, @NonNull LinearLayout progressBar,
      @NonNull RecyclerView revRecentArticleList, @NonNull RelativeLayout sessionHeaderLayout,
      @NonNull TextView sessionHeaderTitle, @NonNull TextView sessionHeaderValue,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.nestedScrollView = nestedScrollView;
    this.noInternetNoDataLayout = noInternetNoDataLayout;
    this.podBookingToolBarTitle = podBookingToolBarTitle;
    this.progressBar = progressBar;
    this.revRecentArticleList = revRecentArticleList;
    this.sessionHeaderLayout = sessionHeaderLayout;
    this.sessionHeaderTitle = sessionHeaderTitle;
    this.sessionHeaderValue = sessionHeaderValue;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the root is neither attached nor given
   * parent-derived LayoutParams.
   */
  @NonNull
  public static ActivityPodBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPodBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the layout root; the optional addView below
    // attaches it, and bind runs afterwards either way.
    View root = inflater.inflate(R.layout.activity_pod_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all 10 ids beneath rootView. A root that is not a RelativeLayout passes every lookup
   * but then fails the cast in the return with ClassCastException.
   */
  @NonNull
  public static ActivityPodBookingBinding bind(@NonNull View rootView) {
    // Each id is kept before its lookup so a missing view can be named in the exception.
    int id;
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
      View noInternetNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetNoDataLayout == null) {
        break missingId;
      }
      // The included root is wrapped at once by NointernetAndNodataLayoutBinding.bind, so any
      // failure inside that call escapes before podBookingToolBarTitle and the later ids are
      // checked.
      NointernetAndNodataLayoutBinding binding_noInternetNoDataLayout = NointernetAndNodataLayoutBinding.bind(noInternetNoDataLayout);

      id = R.id.podBookingToolBarTitle;
      TextView podBookingToolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (podBookingToolBarTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.revRecentArticleList;
      RecyclerView revRecentArticleList = ViewBindings.findChildViewById(rootView, id);
      if (revRecentArticleList == null) {
        break missingId;
      }

      id = R.id.sessionHeaderLayout;
      RelativeLayout sessionHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionHeaderLayout == null) {
        break missingId;
      }

      id = R.id.sessionHeaderTitle;
      TextView sessionHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (sessionHeaderTitle == null) {
        break missingId;
      }

      id = R.id.sessionHeaderValue;
      TextView sessionHeaderValue = ViewBindings.findChildViewById(rootView, id);
      if (sessionHeaderValue == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Fields are passed in declaration order. The three RelativeLayouts and the two session
      // TextViews share types, so only this order keeps each view in its own field.
      return new ActivityPodBookingBinding((RelativeLayout) rootView, mainLayout, nestedScrollView,
          binding_noInternetNoDataLayout, podBookingToolBarTitle, progressBar, revRecentArticleList,
          sessionHeaderLayout, sessionHeaderTitle, sessionHeaderValue, toolbar);
    }
    // Example: if every lookup through sessionHeaderValue succeeds but toolbar is missing, id is
    // R.id.toolbar and the message ends with a name of the form package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
