/*
 * Gives typed references to the views of this screen's layout: a scrolling body of labelled value
 * rows, a toolbar with a title, a progress bar and a confirm button. A caller gets an instance
 * either from inflate, which builds the layout and hands its root to bind, or by calling bind on a
 * root it already has. bind finds each of the twenty-eight required children by id, one after
 * another. The first one missing ends the search and produces an exception that names its resource
 * id. Otherwise bind passes the children and the root to the private constructor. After that the
 * instance only holds final references, and getRoot returns the top-level layout.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;
import com.solvilin.client.view.widgets.CircleImageView;

/**
 * Instances are built only by bind, after every lookup has succeeded. Code that holds an instance
 * can therefore use any field without a null check.
 */
public final class ActivityPrivateReviewBookingBinding implements ViewBinding {
  /**
   * The view that was passed to bind, cast to RelativeLayout. It is exposed only through getRoot,
   * and every child field lies within its subtree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirmAndBook;

  @NonNull
  public final ImageView calenderImage;

  @NonNull
  public final LinearLayout circleLayout;

  /**
   * Typed as the app's own CircleImageView, so a layout that puts a different view type under this
   * id would not match the expected type.
   */
  @NonNull
  public final CircleImageView instructorImage;

  @NonNull
  public final RelativeLayout instructorLayout;

  @NonNull
  public final TextView instructorName;

  @NonNull
  public final TextView instructorShortName;

  @NonNull
  public final TextView instructorTitle;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final TextView locationTitle;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout privateLocationLayout;

  @NonNull
  public final RelativeLayout privateProfileLayout;

  @NonNull
  public final RelativeLayout privateSessionLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout reviewBookingHeaderLayout;

  @NonNull
  public final TextView reviewBookingHeaderTitle;

  @NonNull
  public final TextView reviewBookingHeaderValue;

  @NonNull
  public final TextView reviewBookingSelectedDateValue;

  @NonNull
  public final TextView reviewBookingSlotDurationValue;

  @NonNull
  public final RelativeLayout reviewBookingTimeLayout;

  @NonNull
  public final TextView sessionTypeName;

  @NonNull
  public final TextView sessionTypeTitle;

  @NonNull
  public final RelativeLayout spaceLayout;

  /**
   * This is the androidx appcompat Toolbar, not android.widget.Toolbar, so code working with it
   * must use the appcompat type.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Held as a plain View, so any type-specific method needs a cast first.
   */
  @NonNull
  public final View view;

  private ActivityPrivateReviewBookingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirmAndBook, @NonNull ImageView calenderImage,
      @NonNull LinearLayout circleLayout, @NonNull CircleImageView instructorImage,
      @NonNull RelativeLayout instructorLayout, @NonNull TextView instructorName,
      @NonNull TextView instructorShortName, @NonNull TextView instructorTitle,
      @NonNull ImageView locationImage, @NonNull TextView locationName,
      @NonNull TextView locationTitle, @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout privateLocationLayout, @NonNull RelativeLayout privateProfileLayout,
      @NonNull RelativeLayout privateSessionLayout, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout reviewBookingHeaderLayout, @NonNull TextView reviewBookingHeaderTitle,
      @NonNull TextView reviewBookingHeaderValue,
      @NonNull TextView reviewBookingSelectedDateValue,
      @NonNull TextView reviewBookingSlotDurationValue,
      @NonNull RelativeLayout reviewBookingTimeLayout, @NonNull TextView sessionTypeName,
      @NonNull TextView sessionTypeTitle, @NonNull RelativeLayout spaceLayout,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull View view) {
    this.rootView = rootView;
    this.btnConfirmAndBook = btnConfirmAndBook;
    this.calenderImage = calenderImage;
    this.circleLayout = circleLayout;
    this.instructorImage = instructorImage;
    this.instructorLayout = instructorLayout;
    this.instructorName = instructorName;
    this.instructorShortName = instructorShortName;
    this.instructorTitle = instructorTitle;
    this.locationImage = locationImage;
    this.locationName = locationName;
    this.locationTitle = locationTitle;
    this.nestedScrollView = nestedScrollView;
    this.privateLocationLayout = privateLocationLayout;
    this.privateProfileLayout = privateProfileLayout;
    this.privateSessionLayout = privateSessionLayout;
    this.progressBar = progressBar;
    this.reviewBookingHeaderLayout = reviewBookingHeaderLayout;
    this.reviewBookingHeaderTitle = reviewBookingHeaderTitle;
    this.reviewBookingHeaderValue = reviewBookingHeaderValue;
    this.reviewBookingSelectedDateValue = reviewBookingSelectedDateValue;
    this.reviewBookingSlotDurationValue = reviewBookingSlotDurationValue;
    this.reviewBookingTimeLayout = reviewBookingTimeLayout;
    this.sessionTypeName = sessionTypeName;
    this.sessionTypeTitle = sessionTypeTitle;
    this.spaceLayout = spaceLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateReviewBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateReviewBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root itself. If the inflater attached
    // it, the call would return the parent instead. A given parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_private_review_booking, parent, false);
    // attachToParent set to true needs a non-null parent, or addView throws NullPointerException.
    // With a null parent and false, nothing is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind. If a required view is missing, the root is already in the
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateReviewBookingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    // Each failed check breaks out of this labelled block, skipping the return, with id still
    // holding the id that was not found. The code after the block therefore runs only on a missing
    // view.
    missingId: {
      // Lookups follow field order and stop at the first miss. For example, if both locationName
      // and view are absent, the search breaks at locationName, and only that id reaches the
      // message.
      id = R.id.btnConfirmAndBook;
      Button btnConfirmAndBook = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmAndBook == null) {
        break missingId;
      }

      id = R.id.calenderImage;
      ImageView calenderImage = ViewBindings.findChildViewById(rootView, id);
      if (calenderImage == null) {
        break missingId;
      }

      id = R.id.circleLayout;
      LinearLayout circleLayout = ViewBindings.findChildViewById(rootView, id);
      if (circleLayout == null) {
        break missingId;
      }

      id = R.id.instructorImage;
      // findChildViewById returns null when no descendant has this id, and that null sends control
      // straight to the throw.
      CircleImageView instructorImage = ViewBindings.findChildViewById(rootView, id);
      if (instructorImage == null) {
        break missingId;
      }

      id = R.id.instructorLayout;
      RelativeLayout instructorLayout = ViewBindings.findChildViewById(rootView, id);
      if (instructorLayout == null) {
        break missingId;
      }

      id = R.id.instructorName;
      TextView instructorName = ViewBindings.findChildViewById(rootView, id);
      if (instructorName == null) {
        break missingId;
      }

      id = R.id.instructorShortName;
      TextView instructorShortName = ViewBindings.findChildViewById(rootView, id);
      if (instructorShortName == null) {
        break missingId;
      }

      id = R.id.instructorTitle;
      TextView instructorTitle = ViewBindings.findChildViewById(rootView, id);
      if (instructorTitle == null) {
        break missingId;
      }

      id = R.id.locationImage;
      ImageView locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      id = R.id.locationName;
      TextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.locationTitle;
      TextView locationTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.privateLocationLayout;
      RelativeLayout privateLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (privateLocationLayout == null) {
        break missingId;
      }

      id = R.id.privateProfileLayout;
      RelativeLayout privateProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (privateProfileLayout == null) {
        break missingId;
      }

      id = R.id.privateSessionLayout;
      RelativeLayout privateSessionLayout = ViewBindings.findChildViewById(rootView, id);
      if (privateSessionLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reviewBookingHeaderLayout;
      RelativeLayout reviewBookingHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewBookingHeaderLayout == null) {
        break missingId;
      }

      id = R.id.reviewBookingHeaderTitle;
      TextView reviewBookingHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewBookingHeaderTitle == null) {
        break missingId;
      }

      id = R.id.reviewBookingHeaderValue;
      TextView reviewBookingHeaderValue = ViewBindings.findChildViewById(rootView, id);
      if (reviewBookingHeaderValue == null) {
        break missingId;
      }

      id = R.id.reviewBookingSelectedDateValue;
      TextView reviewBookingSelectedDateValue = ViewBindings.findChildViewById(rootView, id);
      if (reviewBookingSelectedDateValue == null) {
        break missingId;
      }

      id = R.id.reviewBookingSlotDurationValue;
      TextView reviewBookingSlotDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (reviewBookingSlotDurationValue == null) {
        break missingId;
      }

      id = R.id.reviewBookingTimeLayout;
      RelativeLayout reviewBookingTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewBookingTimeLayout == null) {
        break missingId;
      }

      id = R.id.sessionTypeName;
      TextView sessionTypeName = ViewBindings.findChildViewById(rootView, id);
      if (sessionTypeName == null) {
        break missingId;
      }

      id = R.id.sessionTypeTitle;
      TextView sessionTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (sessionTypeTitle == null) {
        break missingId;
      }

      id = R.id.spaceLayout;
      RelativeLayout spaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (spaceLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.view;
      // The last lookup. Passing this check means all twenty-eight views were found.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The arguments follow the
      // constructor's parameter order, so adding a view means adding it in the same position in
      // both places.
      return new ActivityPrivateReviewBookingBinding((RelativeLayout) rootView, btnConfirmAndBook,
          calenderImage, circleLayout, instructorImage, instructorLayout, instructorName,
          instructorShortName, instructorTitle, locationImage, locationName, locationTitle,
          nestedScrollView, privateLocationLayout, privateProfileLayout, privateSessionLayout,
          progressBar, reviewBookingHeaderLayout, reviewBookingHeaderTitle, reviewBookingHeaderValue,
          reviewBookingSelectedDateValue, reviewBookingSlotDurationValue, reviewBookingTimeLayout,
          sessionTypeName, sessionTypeTitle, spaceLayout, toolbar, toolbarTitle, view);
    }
    // Turns the numeric id into its full resource name, so the message names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, because every field of the binding is
    // declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
