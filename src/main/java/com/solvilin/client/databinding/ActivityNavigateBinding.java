/*
 * Binds the activity_navigate layout, which has a RelativeLayout root and two ProgressBar
 * children. Inflating the layout leads to bind, which needs both progress bars by id. It throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvilin.client.R;

public final class ActivityNavigateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A second ProgressBar, separate from progressBar. Both are required, so bind fails if either id
   * is absent.
   */
  @NonNull
  public final ProgressBar normalProgressBarLoader;

  private ActivityNavigateBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressBar, @NonNull ProgressBar normalProgressBarLoader) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.normalProgressBarLoader = normalProgressBarLoader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavigateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavigateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout parameters. A true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_navigate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavigateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // progressBar is checked first. If both are missing, the message names progressBar.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when progressBar was found. If this lookup fails, id holds
      // R.id.normalProgressBarLoader for the message.
      id = R.id.normalProgressBarLoader;
      ProgressBar normalProgressBarLoader = ViewBindings.findChildViewById(rootView, id);
      if (normalProgressBarLoader == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ActivityNavigateBinding((RelativeLayout) rootView, progressBar, normalProgressBarLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
