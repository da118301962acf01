/*
 * Gives typed access to five views of a different screen layout, kept in public final fields
 * alongside its root. The two inflate overloads both end in bind, which looks up each required id
 * in a fixed order and calls the private constructor only when every lookup succeeds. A missing
 * view stops the lookups at once and raises a NullPointerException that names its resource.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonScan;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewDevices;

  @NonNull
  public final TextView scan;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after checking each lookup, so none of the five view fields is ever
   * null.
   */
  private ActivityScanBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonScan,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewDevices,
      @NonNull TextView scan, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonScan = buttonScan;
    this.progressBar = progressBar;
    this.recyclerViewDevices = recyclerViewDevices;
    this.scan = scan;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the layout's own root, which bind must have; the
    // parent, if present, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any failed lookup skips the return and reaches the throw, with id still holding
    // the id that was being looked up.
    missingId: {
      id = R.id.buttonScan;
      Button buttonScan = ViewBindings.findChildViewById(rootView, id);
      if (buttonScan == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewDevices;
      RecyclerView recyclerViewDevices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDevices == null) {
        break missingId;
      }

      id = R.id.scan;
      TextView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with another root type fails here rather
      // than at a lookup.
      return new ActivityScanBinding((RelativeLayout) rootView, buttonScan, progressBar,
          recyclerViewDevices, scan, toolbar);
    }
    // For example, if buttonScan is found but progressBar is not, id is R.id.progressBar and that
    // resource name ends the message; the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
