/*
 * Wraps the activity_accuro_fit_hrmonitor layout in typed references to its RelativeLayout root
 * and eight child views. The object is built either by inflate, which creates the tree and then
 * calls bind, or by bind alone on a tree the caller already has. bind checks the children in a
 * fixed order and builds the object only if every id is present, so none of the public fields is
 * ever null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solvilin.client.R;

public final class ActivityAccuroFitHrmonitorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSaveChanges;

  @NonNull
  public final TextView deviceIdErrorTextview;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View hrMonitorLine;

  @NonNull
  public final TextInputLayout hrMonitorTextInputLayout;

  @NonNull
  public final TextInputEditText hrMonitorValueInputEditText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView trainingHistoryTextView;

  /**
   * Reached only from bind after every argument has passed its null check; it just stores the
   * references.
   */
  private ActivityAccuroFitHrmonitorBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSaveChanges, @NonNull TextView deviceIdErrorTextview,
      @NonNull View hrMonitorLine, @NonNull TextInputLayout hrMonitorTextInputLayout,
      @NonNull TextInputEditText hrMonitorValueInputEditText, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar, @NonNull TextView trainingHistoryTextView) {
    this.rootView = rootView;
    this.btnSaveChanges = btnSaveChanges;
    this.deviceIdErrorTextview = deviceIdErrorTextview;
    this.hrMonitorLine = hrMonitorLine;
    this.hrMonitorTextInputLayout = hrMonitorTextInputLayout;
    this.hrMonitorValueInputEditText = hrMonitorValueInputEditText;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.trainingHistoryTextView = trainingHistoryTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout the whole layout hangs from; every public field is a descendant
    // of it.
    return rootView;
  }

  @NonNull
  public static ActivityAccuroFitHrmonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccuroFitHrmonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToRoot stays false and any attaching happens
    // in the next step.
    View root = inflater.inflate(R.layout.activity_accuro_fit_hrmonitor, parent, false);
    // attachToParent true with a null parent fails at addView, so callers passing true must supply
    // a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a RelativeLayout root. Lookups run from btnSaveChanges to trainingHistoryTextView, so
   * when two ids are missing only the earlier one is reported: with both progressBar and toolbar
   * absent, the message names progressBar.
   */
  @NonNull
  public static ActivityAccuroFitHrmonitorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnSaveChanges;
      Button btnSaveChanges = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveChanges == null) {
        break missingId;
      }

      id = R.id.deviceIdErrorTextview;
      TextView deviceIdErrorTextview = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdErrorTextview == null) {
        break missingId;
      }

      id = R.id.hrMonitorLine;
      View hrMonitorLine = ViewBindings.findChildViewById(rootView, id);
      if (hrMonitorLine == null) {
        break missingId;
      }

      id = R.id.hrMonitorTextInputLayout;
      TextInputLayout hrMonitorTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (hrMonitorTextInputLayout == null) {
        break missingId;
      }

      id = R.id.hrMonitorValueInputEditText;
      // A view under this id that is not a TextInputEditText triggers a ClassCastException at this
      // assignment, not the missing-view message.
      TextInputEditText hrMonitorValueInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (hrMonitorValueInputEditText == null) {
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

      id = R.id.trainingHistoryTextView;
      TextView trainingHistoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (trainingHistoryTextView == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all eight lookups succeed, and it throws
      // ClassCastException for any other root type.
      return new ActivityAccuroFitHrmonitorBinding((RelativeLayout) rootView, btnSaveChanges,
          deviceIdErrorTextview, hrMonitorLine, hrMonitorTextInputLayout,
          hrMonitorValueInputEditText, progressBar, toolbar, trainingHistoryTextView);
    }
    // id still holds the lookup that broke out of the block; its resource name is what the
    // exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
