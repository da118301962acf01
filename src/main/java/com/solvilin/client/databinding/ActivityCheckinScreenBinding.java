/*
 * Binds the views of the check-in screen layout to typed fields. These include a barcode image and
 * number, name and member-since texts, an image button and a round profile image. inflate passes
 * the layout root to bind, which looks up the eleven required ids in order and calls the private
 * constructor only when all are present. A missing id stops the lookups and is reported by
 * resource name in a NullPointerException, so a returned binding never holds a null view.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;
import com.solvilin.client.view.widgets.CircleImageView;

public final class ActivityCheckinScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView barCodeImageView;

  @NonNull
  public final TextView barCodeNumber;

  @NonNull
  public final ImageButton crossBtn;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final TextView memberSince;

  @NonNull
  public final TextView memberSinceVal;

  @NonNull
  public final LinearLayout nameLayout;

  /**
   * Required just like profileImageView: both ids must be present in the layout for bind to
   * succeed.
   */
  @NonNull
  public final LinearLayout noProfileImageLayout;

  /**
   * Its type is the app's own CircleImageView widget. The layout must declare this id on that
   * widget, or the typed assignment in bind fails.
   */
  @NonNull
  public final CircleImageView profileImageView;

  /**
   * Despite its name this is a RelativeLayout, not a Toolbar, because the field type follows the
   * layout element. It cannot be passed to setSupportActionBar.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView userName;

  /**
   * Private so that only bind, after its null checks, can create a binding. The argument order
   * here must match the call in bind.
   */
  private ActivityCheckinScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView barCodeImageView, @NonNull TextView barCodeNumber,
      @NonNull ImageButton crossBtn, @NonNull TextView fullName, @NonNull TextView memberSince,
      @NonNull TextView memberSinceVal, @NonNull LinearLayout nameLayout,
      @NonNull LinearLayout noProfileImageLayout, @NonNull CircleImageView profileImageView,
      @NonNull RelativeLayout toolbar, @NonNull TextView userName) {
    this.rootView = rootView;
    this.barCodeImageView = barCodeImageView;
    this.barCodeNumber = barCodeNumber;
    this.crossBtn = crossBtn;
    this.fullName = fullName;
    this.memberSince = memberSince;
    this.memberSinceVal = memberSinceVal;
    this.nameLayout = nameLayout;
    this.noProfileImageLayout = noProfileImageLayout;
    this.profileImageView = profileImageView;
    this.toolbar = toolbar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckinScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckinScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the layout's own RelativeLayout while
    // the parent still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_checkin_screen, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckinScreenBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.barCodeImageView;
      ImageView barCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (barCodeImageView == null) {
        break missingId;
      }

      id = R.id.barCodeNumber;
      TextView barCodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (barCodeNumber == null) {
        break missingId;
      }

      id = R.id.crossBtn;
      ImageButton crossBtn = ViewBindings.findChildViewById(rootView, id);
      if (crossBtn == null) {
        break missingId;
      }

      id = R.id.fullName;
      TextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.memberSince;
      TextView memberSince = ViewBindings.findChildViewById(rootView, id);
      if (memberSince == null) {
        break missingId;
      }

      id = R.id.memberSinceVal;
      TextView memberSinceVal = ViewBindings.findChildViewById(rootView, id);
      if (memberSinceVal == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.noProfileImageLayout;
      LinearLayout noProfileImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (noProfileImageLayout == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      CircleImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. If the layout root were not a
      // RelativeLayout, this cast would throw a ClassCastException instead of the missing-view
      // error.
      return new ActivityCheckinScreenBinding((RelativeLayout) rootView, barCodeImageView,
          barCodeNumber, crossBtn, fullName, memberSince, memberSinceVal, nameLayout,
          noProfileImageLayout, profileImageView, toolbar, userName);
    }
    // id holds the id that failed, for example R.id.userName if only that view was missing, and it
    // is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
