/*
 * Connects the activity_referafriend_screen layout to seventeen typed child references plus its
 * RelativeLayout root. inflate creates the view tree, optionally adds it to a parent, then hands
 * it to bind. bind checks each id in a fixed order. It either passes all the found views to the
 * private constructor or throws a NullPointerException naming the first id it could not find. The
 * resulting fields are final, so a binding keeps the same views for its whole lifetime.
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

public final class ActivityReferafriendScreenBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts the incoming view to RelativeLayout
   * only after all seventeen children are found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView available;

  @NonNull
  public final Button btnTryagain;

  @NonNull
  public final TextView copyReferralLink;

  @NonNull
  public final TextView creditDesc;

  @NonNull
  public final TextView creditLabel;

  @NonNull
  public final LinearLayout giveGetLayout;

  @NonNull
  public final ImageView imageViewNoData;

  /**
   * Declared as Button, so the view under R.id.moreOptions must be a Button or a subclass, or the
   * lookup throws ClassCastException.
   */
  @NonNull
  public final Button moreOptions;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final TextView noDataTextView;

  @NonNull
  public final TextView noInternetDescription;

  @NonNull
  public final LinearLayout noInternetLayout;

  @NonNull
  public final ImageView noInternetLogo;

  @NonNull
  public final TextView noInternetTitle;

  /**
   * Typed as LinearLayout, not ProgressBar. bind therefore needs a LinearLayout or subclass under
   * R.id.progressBar, and callers get only layout methods through this field.
   */
  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final Button shareViaSms;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, and called only from bind once every argument has passed its null check. The argument
   * order must match the field assignments below one to one.
   */
  private ActivityReferafriendScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView available, @NonNull Button btnTryagain,
      @NonNull TextView copyReferralLink, @NonNull TextView creditDesc,
      @NonNull TextView creditLabel, @NonNull LinearLayout giveGetLayout,
      @NonNull ImageView imageViewNoData, @NonNull Button moreOptions,
      @NonNull LinearLayout noDataLayout, @NonNull TextView noDataTextView,
      @NonNull TextView noInternetDescription, @NonNull LinearLayout noInternetLayout,
      @NonNull ImageView noInternetLogo, @NonNull TextView noInternetTitle,
      @NonNull LinearLayout progressBar, @NonNull Button shareViaSms, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.available = available;
    this.btnTryagain = btnTryagain;
    this.copyReferralLink = copyReferralLink;
    this.creditDesc = creditDesc;
    this.creditLabel = creditLabel;
    this.giveGetLayout = giveGetLayout;
    this.imageViewNoData = imageViewNoData;
    this.moreOptions = moreOptions;
    this.noDataLayout = noDataLayout;
    this.noDataTextView = noDataTextView;
    this.noInternetDescription = noInternetDescription;
    this.noInternetLayout = noInternetLayout;
    this.noInternetLogo = noInternetLogo;
    this.noInternetTitle = noInternetTitle;
    this.progressBar = progressBar;
    this.shareViaSms = shareViaSms;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityReferafriendScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root receives no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferafriendScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, is used only to build fitting LayoutParams. The false flag keeps the
    // inflater from attaching, so attaching stays under the check below.
    View root = inflater.inflate(R.layout.activity_referafriend_screen, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent. This happens
      // before bind, so a later bind failure leaves root already added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferafriendScreenBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // A break anywhere jumps past the return to the throw. Because id is reassigned before each
    // lookup, it identifies exactly which check failed.
    missingId: {
      // If available is missing, the loop of checks stops here, and the message names available
      // even when later views are also absent.
      id = R.id.available;
      TextView available = ViewBindings.findChildViewById(rootView, id);
      if (available == null) {
        break missingId;
      }

      id = R.id.btnTryagain;
      Button btnTryagain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryagain == null) {
        break missingId;
      }

      id = R.id.copyReferralLink;
      TextView copyReferralLink = ViewBindings.findChildViewById(rootView, id);
      if (copyReferralLink == null) {
        break missingId;
      }

      id = R.id.creditDesc;
      TextView creditDesc = ViewBindings.findChildViewById(rootView, id);
      if (creditDesc == null) {
        break missingId;
      }

      id = R.id.creditLabel;
      TextView creditLabel = ViewBindings.findChildViewById(rootView, id);
      if (creditLabel == null) {
        break missingId;
      }

      id = R.id.giveGetLayout;
      LinearLayout giveGetLayout = ViewBindings.findChildViewById(rootView, id);
      if (giveGetLayout == null) {
        break missingId;
      }

      id = R.id.imageViewNoData;
      ImageView imageViewNoData = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNoData == null) {
        break missingId;
      }

      id = R.id.moreOptions;
      Button moreOptions = ViewBindings.findChildViewById(rootView, id);
      if (moreOptions == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.noDataTextView;
      TextView noDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (noDataTextView == null) {
        break missingId;
      }

      id = R.id.noInternetDescription;
      TextView noInternetDescription = ViewBindings.findChildViewById(rootView, id);
      if (noInternetDescription == null) {
        break missingId;
      }

      id = R.id.noInternetLayout;
      LinearLayout noInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayout == null) {
        break missingId;
      }

      id = R.id.noInternetLogo;
      ImageView noInternetLogo = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLogo == null) {
        break missingId;
      }

      id = R.id.noInternetTitle;
      TextView noInternetTitle = ViewBindings.findChildViewById(rootView, id);
      if (noInternetTitle == null) {
        break missingId;
      }

      // R.id.progressBar is read as a ProgressBar by the other bindings in this document but as a
      // LinearLayout here. The expected class is decided per layout, not per id.
      id = R.id.progressBar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shareViaSms;
      Button shareViaSms = ViewBindings.findChildViewById(rootView, id);
      if (shareViaSms == null) {
        break missingId;
      }

      // Last check. A missing toolbar is reported only when every earlier lookup succeeded.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only when all seventeen lookups are non-null, so every field in the new instance is
      // non-null.
      return new ActivityReferafriendScreenBinding((RelativeLayout) rootView, available,
          btnTryagain, copyReferralLink, creditDesc, creditLabel, giveGetLayout, imageViewNoData,
          moreOptions, noDataLayout, noDataTextView, noInternetDescription, noInternetLayout,
          noInternetLogo, noInternetTitle, progressBar, shareViaSms, toolbar);
    }
    // Turns the failed id into its resource name, of the form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no partly bound instance reaches callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
