/*
 * Binds the views of the activity_profile_screen layout to typed fields. inflate builds the view
 * tree from R.layout.activity_profile_screen and hands its root to bind. bind looks up each
 * required child view by id and passes them, with the root, to the private constructor. A failed
 * lookup stops bind at once with a NullPointerException naming the missing id, so a binding object
 * exists only when every child was found. The fields are final and set once, so callers read them
 * directly; getRoot returns the RelativeLayout that the inflated tree must have as its root.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;
import com.solvilin.client.view.widgets.CircleImageView;

public final class ActivityProfileScreenBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView blockImageLoader;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout noProfileImageLayout;

  @NonNull
  public final TextView profile;

  /**
   * Typed as the app's CircleImageView, so the view with R.id.profileImageView must be that class
   * or a subclass, or the assignment in bind throws a ClassCastException instead of reaching the
   * missing-id path.
   */
  @NonNull
  public final CircleImageView profileImageView;

  @NonNull
  public final LinearLayout profileLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final RecyclerView viewProfileRecyclerView;

  /**
   * Private, so instances come only from bind, after each view has passed its null check.
   */
  private ActivityProfileScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView blockImageLoader, @NonNull TextView email, @NonNull TextView fullName,
      @NonNull LinearLayout mainLayout, @NonNull LinearLayout noProfileImageLayout,
      @NonNull TextView profile, @NonNull CircleImageView profileImageView,
      @NonNull LinearLayout profileLayout, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar, @NonNull TextView userName,
      @NonNull RecyclerView viewProfileRecyclerView) {
    this.rootView = rootView;
    this.blockImageLoader = blockImageLoader;
    this.email = email;
    this.fullName = fullName;
    this.mainLayout = mainLayout;
    this.noProfileImageLayout = noProfileImageLayout;
    this.profile = profile;
    this.profileImageView = profileImageView;
    this.profileLayout = profileLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.userName = userName;
    this.viewProfileRecyclerView = viewProfileRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes get no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand below, so the value
    // passed to bind is the layout's own root and not the parent; a non-null parent still supplies
    // layout params for that root.
    View root = inflater.inflate(R.layout.activity_profile_screen, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException; the
    // view is added before bind runs, so it stays attached if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out of this
    // block, id still holds the id that was not found; the first missing view in this order is the
    // one reported.
    missingId: {
      id = R.id.blockImageLoader;
      ImageView blockImageLoader = ViewBindings.findChildViewById(rootView, id);
      if (blockImageLoader == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.fullName;
      TextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.noProfileImageLayout;
      LinearLayout noProfileImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (noProfileImageLayout == null) {
        break missingId;
      }

      id = R.id.profile;
      TextView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      CircleImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.profileLayout;
      LinearLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.viewProfileRecyclerView;
      RecyclerView viewProfileRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws a
      // ClassCastException here, after all lookups have passed.
      return new ActivityProfileScreenBinding((RelativeLayout) rootView, blockImageLoader, email,
          fullName, mainLayout, noProfileImageLayout, profile, profileImageView, profileLayout,
          progressBar, toolbar, userName, viewProfileRecyclerView);
    }
    // Reached only through a break. Example: if R.id.email is absent, blockImageLoader is found,
    // id is left at R.id.email, and the message ends with that id's resource name in
    // package:id/email form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
