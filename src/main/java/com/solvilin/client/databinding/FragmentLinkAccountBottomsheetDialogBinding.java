/*
 * Holds typed references to the views of the link-account bottom sheet layout, so callers can
 * reach them without doing their own ID lookups. The inflate methods build the layout from its
 * resource and hand the root to bind. bind finds each required child by ID, wraps the nested
 * no-internet/no-data section in its own binding, and passes everything to the private
 * constructor. Every reference is final, so the binding reflects the view tree as it stood at bind
 * time. If a child is missing, binding stops with a NullPointerException that names the first
 * absent ID.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;
import com.solvilin.client.view.widgets.CircleImageView;

public final class FragmentLinkAccountBottomsheetDialogBinding implements ViewBinding {
  /**
   * This is the same object as bottomSheetLinkAccount, because bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView acceptedByImageView;

  /**
   * This is the layout's root itself, not a child, so it is identical to what getRoot returns.
   */
  @NonNull
  public final LinearLayout bottomSheetLinkAccount;

  @NonNull
  public final Button btnAcceptRequest;

  @NonNull
  public final CircleImageView invitedByImageView;

  @NonNull
  public final RelativeLayout linkAccountImageLayout;

  @NonNull
  public final RelativeLayout linkAccountLayout;

  /**
   * This is a nested binding, not a view; its own bind checks the children of the included
   * section.
   */
  @NonNull
  public final NointernetAndNodataLayoutBinding noInternetNoDataLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvBookABuddy;

  @NonNull
  public final TextView tvDecline;

  @NonNull
  public final TextView tvLinkAccount;

  private FragmentLinkAccountBottomsheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView acceptedByImageView, @NonNull LinearLayout bottomSheetLinkAccount,
      @NonNull Button btnAcceptRequest, @NonNull CircleImageView invitedByImageView,
      @NonNull RelativeLayout linkAccountImageLayout, @NonNull RelativeLayout linkAccountLayout,
      @NonNull NointernetAndNodataLayoutBinding noInternetNoDataLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView tvBookABuddy, @NonNull TextView tvDecline,
      @NonNull TextView tvLinkAccount) {
    this.rootView = rootView;
    this.acceptedByImageView = acceptedByImageView;
    this.bottomSheetLinkAccount = bottomSheetLinkAccount;
    this.btnAcceptRequest = btnAcceptRequest;
    this.invitedByImageView = invitedByImageView;
    this.linkAccountImageLayout = linkAccountImageLayout;
    this.linkAccountLayout = linkAccountLayout;
    this.noInternetNoDataLayout = noInternetNoDataLayout;
    this.progressBar = progressBar;
    this.tvBookABuddy = tvBookABuddy;
    this.tvDecline = tvDecline;
    this.tvLinkAccount = tvLinkAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkAccountBottomsheetDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to build layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkAccountBottomsheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind receives the inflated root rather than the parent.
    // Attaching is done by addView below, so parent must be non-null when attachToParent is true,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_link_account_bottomsheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkAccountBottomsheetDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below, with id still
    // set to the ID that failed; reaching the return skips that path.
    missingId: {
      id = R.id.acceptedByImageView;
      CircleImageView acceptedByImageView = ViewBindings.findChildViewById(rootView, id);
      if (acceptedByImageView == null) {
        break missingId;
      }

      // The root is cast directly, so a root that is not a LinearLayout throws ClassCastException
      // before the remaining lookups run.
      LinearLayout bottomSheetLinkAccount = (LinearLayout) rootView;

      id = R.id.btnAcceptRequest;
      Button btnAcceptRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptRequest == null) {
        break missingId;
      }

      id = R.id.invitedByImageView;
      CircleImageView invitedByImageView = ViewBindings.findChildViewById(rootView, id);
      if (invitedByImageView == null) {
        break missingId;
      }

      id = R.id.linkAccountImageLayout;
      RelativeLayout linkAccountImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkAccountImageLayout == null) {
        break missingId;
      }

      id = R.id.linkAccountLayout;
      RelativeLayout linkAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkAccountLayout == null) {
        break missingId;
      }

      id = R.id.noInternet_noData_layout;
      // This is fetched as a plain View because the include is bound through its own binding class
      // rather than used as a widget.
      View noInternetNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetNoDataLayout == null) {
        break missingId;
      }
      // NointernetAndNodataLayoutBinding.bind may throw on its own if the included layout lacks
      // its required children.
      NointernetAndNodataLayoutBinding binding_noInternetNoDataLayout = NointernetAndNodataLayoutBinding.bind(noInternetNoDataLayout);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvBookABuddy;
      TextView tvBookABuddy = ViewBindings.findChildViewById(rootView, id);
      if (tvBookABuddy == null) {
        break missingId;
      }

      id = R.id.tvDecline;
      TextView tvDecline = ViewBindings.findChildViewById(rootView, id);
      if (tvDecline == null) {
        break missingId;
      }

      id = R.id.tvLinkAccount;
      TextView tvLinkAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkAccount == null) {
        break missingId;
      }

      return new FragmentLinkAccountBottomsheetDialogBinding((LinearLayout) rootView,
          acceptedByImageView, bottomSheetLinkAccount, btnAcceptRequest, invitedByImageView,
          linkAccountImageLayout, linkAccountLayout, binding_noInternetNoDataLayout, progressBar,
          tvBookABuddy, tvDecline, tvLinkAccount);
    }
    // Only the first missing ID is reported. For example, if tvDecline and tvLinkAccount are both
    // absent, the lookups stop at tvDecline, id still holds R.id.tvDecline, and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
