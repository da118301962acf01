/*
 * Binds the pod-scan layout, a RelativeLayout root holding a Toolbar, a TextView, a LinearLayout
 * and an ImageView, to one object with a final field per view. inflate creates the view tree and
 * hands it to bind, which checks four ids in order before calling the private constructor. A
 * binding therefore never exists with a missing view.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvilin.client.R;

public final class ActivityPodScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView qrPodScan;

  @NonNull
  public final LinearLayout qrCodeImageLayout;

  /**
   * The ImageView and qrCodeImageLayout are looked up separately. bind checks only that each id
   * exists somewhere under the root, not that one sits inside the other.
   */
  @NonNull
  public final ImageView qrCode;

  private ActivityPodScanBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView qrPodScan, @NonNull LinearLayout qrCodeImageLayout, @NonNull ImageView qrCode) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.qrPodScan = qrPodScan;
    this.qrCodeImageLayout = qrCodeImageLayout;
    this.qrCode = qrCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Same RelativeLayout passed to the constructor, typed narrower than ViewBinding's View so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityPodScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPodScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns this layout's root. The parent is used
    // only for layout params.
    View root = inflater.inflate(R.layout.activity_pod_scan, parent, false);
    // A null parent with attachToParent true fails here, before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPodScanBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break always leaves id at the view that was
    // absent.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.qrPodScan;
      TextView qrPodScan = ViewBindings.findChildViewById(rootView, id);
      if (qrPodScan == null) {
        break missingId;
      }

      id = R.id.qrCodeImageLayout;
      LinearLayout qrCodeImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageLayout == null) {
        break missingId;
      }

      id = R.id.qrCode;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      // If the layout's root is not a RelativeLayout, this cast throws ClassCastException even
      // though all four children were found.
      return new ActivityPodScanBinding((RelativeLayout) rootView, toolbar, qrPodScan, qrCodeImageLayout, qrCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
