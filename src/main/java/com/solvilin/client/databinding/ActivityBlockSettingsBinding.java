/*
 * Gives typed access to the views of the block settings layout: a toolbar with back button and
 * title, four tappable rows, an image loader and a loading panel. Both inflate overloads build the
 * layout and pass its root to bind, which looks up ten children by id in a fixed order and hands
 * them, with the cast root, to the private constructor. Each field is final and set once, so a
 * binding always refers to the views of the one tree it was built from. The first absent child
 * stops the lookup and is reported by resource name in a NullPointerException.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class ActivityBlockSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RelativeLayout billingHistoryLayout;

  @NonNull
  public final ImageView blockImageLoader;

  @NonNull
  public final RelativeLayout changePasswordLayout;

  @NonNull
  public final RelativeLayout logOutLayout;

  /**
   * Unlike the landing binding, this mainLayout is a child found by id, not the root itself.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RelativeLayout policiesAgreementLayout;

  /**
   * Despite its name this is a LinearLayout, so the view under this id must be one or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final TextView settingTextView;

  /**
   * This is the AndroidX AppCompat Toolbar, so the layout must use that class rather than the
   * platform Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityBlockSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backButton, @NonNull RelativeLayout billingHistoryLayout,
      @NonNull ImageView blockImageLoader, @NonNull RelativeLayout changePasswordLayout,
      @NonNull RelativeLayout logOutLayout, @NonNull LinearLayout mainLayout,
      @NonNull RelativeLayout policiesAgreementLayout, @NonNull LinearLayout progressBar,
      @NonNull TextView settingTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.billingHistoryLayout = billingHistoryLayout;
    this.blockImageLoader = blockImageLoader;
    this.changePasswordLayout = changePasswordLayout;
    this.logOutLayout = logOutLayout;
    this.mainLayout = mainLayout;
    this.policiesAgreementLayout = policiesAgreementLayout;
    this.progressBar = progressBar;
    this.settingTextView = settingTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is left unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the settings layout root rather than parent, which
    // bind requires; attachToParent set true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.activity_block_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups follow this order, so with both backButton and toolbar absent, only backButton's
      // resource name is reported.
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.billingHistoryLayout;
      RelativeLayout billingHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (billingHistoryLayout == null) {
        break missingId;
      }

      id = R.id.blockImageLoader;
      ImageView blockImageLoader = ViewBindings.findChildViewById(rootView, id);
      if (blockImageLoader == null) {
        break missingId;
      }

      id = R.id.changePasswordLayout;
      RelativeLayout changePasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordLayout == null) {
        break missingId;
      }

      id = R.id.logOutLayout;
      RelativeLayout logOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (logOutLayout == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.policiesAgreementLayout;
      RelativeLayout policiesAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (policiesAgreementLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.settingTextView;
      TextView settingTextView = ViewBindings.findChildViewById(rootView, id);
      if (settingTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view that is not a RelativeLayout throws
      // ClassCastException after all ten lookups succeed.
      return new ActivityBlockSettingsBinding((RelativeLayout) rootView, backButton,
          billingHistoryLayout, blockImageLoader, changePasswordLayout, logOutLayout, mainLayout,
          policiesAgreementLayout, progressBar, settingTextView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
