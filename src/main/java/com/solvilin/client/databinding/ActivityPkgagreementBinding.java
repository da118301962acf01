/*
 * Gives typed access to the views of the activity_pkgagreement layout: a toolbar, a WebView with
 * its container and progress views, the layouts, images and SignatureView used for a signature,
 * and the agree button. Both inflate methods converge on bind, which checks all 18 ids in a fixed
 * order, so a caller holding an instance can use every field without null checks. No listener or
 * content is set up here; the views are handed over as inflated.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

import com.kyanogen.signatureview.SignatureView;
import com.solvilin.client.R;

public final class ActivityPkgagreementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Capitalized names mirror the layout ids R.id.Cancel and R.id.Done exactly; both are typed as
   * TextView, not Button.
   */
  @NonNull
  public final TextView Cancel;

  @NonNull
  public final TextView Done;

  @NonNull
  public final LinearLayout addASignatureLayout;

  @NonNull
  public final ImageView blockImageLoader;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button btnAgreeAndProceed;

  @NonNull
  public final TextView editSignature;

  @NonNull
  public final RelativeLayout pkgAgreementLayout;

  /**
   * Here the id progressBar is a real ProgressBar, unlike the LinearLayout under the same id in
   * the pod booking binding; each binding casts to its own layout's type.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout showAddSignatureLayout;

  @NonNull
  public final LinearLayout showSignatureLayout;

  @NonNull
  public final ImageView signatureBitmapImage;

  @NonNull
  public final ImageView signatureImage;

  @NonNull
  public final LinearLayout signatureLayout;

  /**
   * A drawing view from the imported signature library; the two ImageViews signatureBitmapImage
   * and signatureImage are separate views, and nothing here links them to it.
   */
  @NonNull
  public final SignatureView signatureView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  @NonNull
  public final RelativeLayout webll;

  /**
   * Private; bind is its only caller and passes the arguments in field declaration order.
   */
  private ActivityPkgagreementBinding(@NonNull RelativeLayout rootView, @NonNull TextView Cancel,
      @NonNull TextView Done, @NonNull LinearLayout addASignatureLayout,
      @NonNull ImageView blockImageLoader, @NonNull LinearLayout bottomLayout,
      @NonNull Button btnAgreeAndProceed, @NonNull TextView editSignature,
      @NonNull RelativeLayout pkgAgreementLayout, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout showAddSignatureLayout, @NonNull LinearLayout showSignatureLayout,
      @NonNull ImageView signatureBitmapImage, @NonNull ImageView signatureImage,
      @NonNull LinearLayout signatureLayout, @NonNull SignatureView signatureView,
      @NonNull Toolbar toolbar, @NonNull WebView webView, @NonNull RelativeLayout webll) {
    this.rootView = rootView;
    this.Cancel = Cancel;
    this.Done = Done;
    this.addASignatureLayout = addASignatureLayout;
    this.blockImageLoader = blockImageLoader;
    this.bottomLayout = bottomLayout;
    this.btnAgreeAndProceed = btnAgreeAndProceed;
    this.editSignature = editSignature;
    this.pkgAgreementLayout = pkgAgreementLayout;
    this.progressBar = progressBar;
    this.showAddSignatureLayout = showAddSignatureLayout;
    this.showSignatureLayout = showSignatureLayout;
    this.signatureBitmapImage = signatureBitmapImage;
    this.signatureImage = signatureImage;
    this.signatureLayout = signatureLayout;
    this.signatureView = signatureView;
    this.toolbar = toolbar;
    this.webView = webView;
    this.webll = webll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPkgagreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true throws NullPointerException at addView; with false, the
   * root is returned unattached.
   */
  @NonNull
  public static ActivityPkgagreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root itself; passing parent still lets it
    // build LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_pkgagreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the 18 required ids beneath rootView in declaration order and stops at the first one
   * missing; on success the root is cast to RelativeLayout and everything goes to the private
   * constructor.
   */
  @NonNull
  public static ActivityPkgagreementBinding bind(@NonNull View rootView) {
    // Each id is kept before its lookup so a missing view can be named in the exception.
    int id;
    // Leaving this block by break always means a lookup returned null; its only normal exit is the
    // return, so the statements after it run only on failure.
    missingId: {
      id = R.id.Cancel;
      TextView Cancel = ViewBindings.findChildViewById(rootView, id);
      if (Cancel == null) {
        break missingId;
      }

      id = R.id.Done;
      TextView Done = ViewBindings.findChildViewById(rootView, id);
      if (Done == null) {
        break missingId;
      }

      id = R.id.addASignatureLayout;
      LinearLayout addASignatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (addASignatureLayout == null) {
        break missingId;
      }

      id = R.id.blockImageLoader;
      ImageView blockImageLoader = ViewBindings.findChildViewById(rootView, id);
      if (blockImageLoader == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnAgreeAndProceed;
      Button btnAgreeAndProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreeAndProceed == null) {
        break missingId;
      }

      id = R.id.editSignature;
      TextView editSignature = ViewBindings.findChildViewById(rootView, id);
      if (editSignature == null) {
        break missingId;
      }

      id = R.id.pkgAgreementLayout;
      RelativeLayout pkgAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (pkgAgreementLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.showAddSignatureLayout;
      LinearLayout showAddSignatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (showAddSignatureLayout == null) {
        break missingId;
      }

      id = R.id.showSignatureLayout;
      LinearLayout showSignatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (showSignatureLayout == null) {
        break missingId;
      }

      id = R.id.signatureBitmapImage;
      ImageView signatureBitmapImage = ViewBindings.findChildViewById(rootView, id);
      if (signatureBitmapImage == null) {
        break missingId;
      }

      id = R.id.signatureImage;
      ImageView signatureImage = ViewBindings.findChildViewById(rootView, id);
      if (signatureImage == null) {
        break missingId;
      }

      id = R.id.signatureLayout;
      LinearLayout signatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (signatureLayout == null) {
        break missingId;
      }

      id = R.id.signatureView;
      SignatureView signatureView = ViewBindings.findChildViewById(rootView, id);
      if (signatureView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webll;
      RelativeLayout webll = ViewBindings.findChildViewById(rootView, id);
      if (webll == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly. Cancel and Done, the LinearLayouts and
      // the ImageViews share types, so a swap would still compile and would cross the fields.
      return new ActivityPkgagreementBinding((RelativeLayout) rootView, Cancel, Done,
          addASignatureLayout, blockImageLoader, bottomLayout, btnAgreeAndProceed, editSignature,
          pkgAgreementLayout, progressBar, showAddSignatureLayout, showSignatureLayout,
          signatureBitmapImage, signatureImage, signatureLayout, signatureView, toolbar, webView,
          webll);
    }
    // Example: with Cancel and Done present but addASignatureLayout absent, id holds
    // R.id.addASignatureLayout when the block is left, and the message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
