/*
 * Gives typed access to nine descendant views of the activity_etf_buy_membership layout, which has
 * a RelativeLayout at its root. The inflate overloads build the tree and hand it to bind. bind
 * checks each required id in a fixed order, then either constructs the object with all references
 * set or throws naming the first id it could not find. Callers then use the public final fields
 * and getRoot instead of searching the tree themselves.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class ActivityEtfBuyMembershipBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed only through getRoot as the concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnTryagain;

  @NonNull
  public final LinearLayout createAccountImageLayout;

  @NonNull
  public final ImageView createAccountImageView;

  @NonNull
  public final TextView createPodExperienceText;

  @NonNull
  public final TextView etfBuyMemberShip;

  @NonNull
  public final LinearLayout etfMainLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView toMaximizeTextView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityEtfBuyMembershipBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnTryagain, @NonNull LinearLayout createAccountImageLayout,
      @NonNull ImageView createAccountImageView, @NonNull TextView createPodExperienceText,
      @NonNull TextView etfBuyMemberShip, @NonNull LinearLayout etfMainLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView toMaximizeTextView,
      @NonNull Toolbar toolbar) {
    // Only stores references; bind is the sole caller and has already rejected nulls, so nothing
    // is rechecked here.
    this.rootView = rootView;
    this.btnTryagain = btnTryagain;
    this.createAccountImageLayout = createAccountImageLayout;
    this.createAccountImageView = createAccountImageView;
    this.createPodExperienceText = createPodExperienceText;
    this.etfBuyMemberShip = etfBuyMemberShip;
    this.etfMainLayout = etfMainLayout;
    this.progressBar = progressBar;
    this.toMaximizeTextView = toMaximizeTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEtfBuyMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent and no attachment, giving a detached
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEtfBuyMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so parent only supplies layout params. A caller asking for
    // attachment must also supply a non-null parent, or the addView call below throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_etf_buy_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a failing lookup leaves root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEtfBuyMembershipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block and skips the constructor call. id keeps the value
    // of the lookup that failed, and the code after the block turns it into the error message.
    missingId: {
      id = R.id.btnTryagain;
      Button btnTryagain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryagain == null) {
        break missingId;
      }

      // The layout and image view are each searched from rootView on their own, so finding one
      // does not depend on the other being inside it.
      id = R.id.createAccountImageLayout;
      LinearLayout createAccountImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (createAccountImageLayout == null) {
        break missingId;
      }

      id = R.id.createAccountImageView;
      ImageView createAccountImageView = ViewBindings.findChildViewById(rootView, id);
      if (createAccountImageView == null) {
        break missingId;
      }

      id = R.id.createPodExperienceText;
      TextView createPodExperienceText = ViewBindings.findChildViewById(rootView, id);
      if (createPodExperienceText == null) {
        break missingId;
      }

      id = R.id.etfBuyMemberShip;
      TextView etfBuyMemberShip = ViewBindings.findChildViewById(rootView, id);
      if (etfBuyMemberShip == null) {
        break missingId;
      }

      id = R.id.etfMainLayout;
      LinearLayout etfMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (etfMainLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toMaximizeTextView;
      TextView toMaximizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (toMaximizeTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a RelativeLayout, even when
      // every child lookup has succeeded.
      return new ActivityEtfBuyMembershipBinding((RelativeLayout) rootView, btnTryagain,
          createAccountImageLayout, createAccountImageView, createPodExperienceText,
          etfBuyMemberShip, etfMainLayout, progressBar, toMaximizeTextView, toolbar);
    }
    // For example, if btnTryagain is found but createAccountImageLayout is not, id still holds
    // R.id.createAccountImageLayout, so the message ends with that full resource name and the
    // later seven lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
