/*
 * Binds the layout used to share an instructor profile, exposing as final fields the toolbar, the
 * instructor image, the name and link text views, their containing layouts, and the share-via-SMS
 * and more-options buttons. The inflate overloads load the layout and pass its root to bind. Bind
 * resolves the nine children one by one and constructs the binding only once all are found;
 * otherwise it throws, naming the absent view.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

/** Screen to share an instructor profile */
public final class ActivityShareInstructorProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout instructorImageAndTextLayout;

  @NonNull
  public final ImageView instructorImageView;

  @NonNull
  public final TextView instructorLink;

  @NonNull
  public final LinearLayout instructorNameLinkLayout;

  @NonNull
  public final Button instructorShareViaSms;

  @NonNull
  public final TextView instructorTitleName;

  @NonNull
  public final Button moreOptions;

  @NonNull
  public final RelativeLayout nameLinkLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reachable only from bind, which has checked that each argument is non-null before calling it.
   */
  private ActivityShareInstructorProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout instructorImageAndTextLayout, @NonNull ImageView instructorImageView,
      @NonNull TextView instructorLink, @NonNull LinearLayout instructorNameLinkLayout,
      @NonNull Button instructorShareViaSms, @NonNull TextView instructorTitleName,
      @NonNull Button moreOptions, @NonNull RelativeLayout nameLinkLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.instructorImageAndTextLayout = instructorImageAndTextLayout;
    this.instructorImageView = instructorImageView;
    this.instructorLink = instructorLink;
    this.instructorNameLinkLayout = instructorNameLinkLayout;
    this.instructorShareViaSms = instructorShareViaSms;
    this.instructorTitleName = instructorTitleName;
    this.moreOptions = moreOptions;
    this.nameLinkLayout = nameLinkLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareInstructorProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the returned root has no layout
    // parameters from a container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareInstructorProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater returns the layout root itself. Attaching
    // happens separately through addView when attachToParent is true, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_share_instructor_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareInstructorProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below sets id before searching, and a null result breaks out of this labeled
    // block to the throw at the end. The lookups run in field order, so when several views are
    // missing only the first is reported, for example instructorImageAndTextLayout before
    // instructorImageView.
    missingId: {
      id = R.id.instructorImageAndTextLayout;
      LinearLayout instructorImageAndTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (instructorImageAndTextLayout == null) {
        break missingId;
      }

      id = R.id.instructorImageView;
      ImageView instructorImageView = ViewBindings.findChildViewById(rootView, id);
      if (instructorImageView == null) {
        break missingId;
      }

      id = R.id.instructorLink;
      TextView instructorLink = ViewBindings.findChildViewById(rootView, id);
      if (instructorLink == null) {
        break missingId;
      }

      id = R.id.instructorNameLinkLayout;
      LinearLayout instructorNameLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (instructorNameLinkLayout == null) {
        break missingId;
      }

      id = R.id.instructorShareViaSms;
      Button instructorShareViaSms = ViewBindings.findChildViewById(rootView, id);
      if (instructorShareViaSms == null) {
        break missingId;
      }

      id = R.id.instructorTitleName;
      TextView instructorTitleName = ViewBindings.findChildViewById(rootView, id);
      if (instructorTitleName == null) {
        break missingId;
      }

      id = R.id.moreOptions;
      Button moreOptions = ViewBindings.findChildViewById(rootView, id);
      if (moreOptions == null) {
        break missingId;
      }

      id = R.id.nameLinkLayout;
      RelativeLayout nameLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLinkLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself is not looked up by id but cast directly, so the layout's root element
      // must be a RelativeLayout.
      return new ActivityShareInstructorProfileBinding((RelativeLayout) rootView,
          instructorImageAndTextLayout, instructorImageView, instructorLink,
          instructorNameLinkLayout, instructorShareViaSms, instructorTitleName, moreOptions,
          nameLinkLayout, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name. A missing moreOptions
    // button, for instance, produces a name of the form package:id/moreOptions at the end of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
