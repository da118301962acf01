/*
 * Binds custom_barcode_scanner, whose views are inflated straight into a caller's container. It
 * gives typed access to two images, a QR image layout and a description label. It also exposes the
 * journeyapps scanning surface, status text and viewfinder. There is no one-argument inflate and
 * no attach flag, and the container becomes the binding's root. bind finds the seven children in a
 * fixed order and throws on the first absent one.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.solvilin.client.R;

public final class CustomBarcodeScannerBinding implements ViewBinding {
  /**
   * Typed as plain View because it is the container the layout was inflated into, not a view from
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final LinearLayout qrCodeImageLayout;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final BarcodeView zxingBarcodeSurface;

  @NonNull
  public final TextView zxingStatusView;

  @NonNull
  public final ViewfinderView zxingViewfinderView;

  private CustomBarcodeScannerBinding(@NonNull View rootView, @NonNull ImageView imgIcon,
      @NonNull ImageView qrCode, @NonNull LinearLayout qrCodeImageLayout,
      @NonNull TextView txtDesc, @NonNull BarcodeView zxingBarcodeSurface,
      @NonNull TextView zxingStatusView, @NonNull ViewfinderView zxingViewfinderView) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.qrCode = qrCode;
    this.qrCodeImageLayout = qrCodeImageLayout;
    this.txtDesc = txtDesc;
    this.zxingBarcodeSurface = zxingBarcodeSurface;
    this.zxingStatusView = zxingStatusView;
    this.zxingViewfinderView = zxingViewfinderView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required: the two-argument LayoutInflater.inflate attaches the layout's views to it.
   * bind then runs on parent, not on whatever view the layout itself roots.
   */
  @NonNull
  public static CustomBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a message naming the argument, before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored because, with a non-null root, the inflater returns parent
    // itself.
    inflater.inflate(R.layout.custom_barcode_scanner, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomBarcodeScannerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that the first missing view can be reported below.
    int id;
    missingId: {
      // Lookups start from the container, so ids are matched among everything it holds, not only
      // the views just inflated. A view with the same id that sits earlier among the container's
      // children would be found first.
      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.qrCode;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.qrCodeImageLayout;
      LinearLayout qrCodeImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageLayout == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.zxing_barcode_surface;
      BarcodeView zxingBarcodeSurface = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeSurface == null) {
        break missingId;
      }

      id = R.id.zxing_status_view;
      TextView zxingStatusView = ViewBindings.findChildViewById(rootView, id);
      if (zxingStatusView == null) {
        break missingId;
      }

      id = R.id.zxing_viewfinder_view;
      ViewfinderView zxingViewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (zxingViewfinderView == null) {
        break missingId;
      }

      // rootView goes in uncast, so any View type is accepted as the root.
      return new CustomBarcodeScannerBinding(rootView, imgIcon, qrCode, qrCodeImageLayout, txtDesc,
          zxingBarcodeSurface, zxingStatusView, zxingViewfinderView);
    }
    // With zxing_status_view missing, for example, the message ends in id/zxing_status_view, and
    // the viewfinder lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
