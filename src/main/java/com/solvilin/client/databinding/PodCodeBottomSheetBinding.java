/*
 * Binds the views of the pod_code_bottom_sheet layout, whose LinearLayout root holds a Material
 * text input, a Button and a TextView. inflate builds the tree and passes its root to bind. bind
 * checks btnApply, cancel, podCodeTextInputEditText and podCodeTextInputLayout in order and throws
 * a NullPointerException naming the first absent one. Only bind creates instances, so all fields
 * are non-null afterwards.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solvilin.client.R;

public final class PodCodeBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This refers to the root itself: bind fills it from rootView, so this field and getRoot return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout bottomSheetPodCode;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextInputEditText podCodeTextInputEditText;

  @NonNull
  public final TextInputLayout podCodeTextInputLayout;

  private PodCodeBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetPodCode, @NonNull Button btnApply, @NonNull TextView cancel,
      @NonNull TextInputEditText podCodeTextInputEditText,
      @NonNull TextInputLayout podCodeTextInputLayout) {
    this.rootView = rootView;
    this.bottomSheetPodCode = bottomSheetPodCode;
    this.btnApply = btnApply;
    this.cancel = cancel;
    this.podCodeTextInputEditText = podCodeTextInputEditText;
    this.podCodeTextInputLayout = podCodeTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodCodeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodCodeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand below only when asked. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pod_code_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodCodeBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException even
      // when all children exist.
      LinearLayout bottomSheetPodCode = (LinearLayout) rootView;

      id = R.id.btnApply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.podCodeTextInputEditText;
      // TextInputEditText and TextInputLayout come from the Material components library. Both are
      // found by id like the plain widgets.
      TextInputEditText podCodeTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (podCodeTextInputEditText == null) {
        break missingId;
      }

      id = R.id.podCodeTextInputLayout;
      TextInputLayout podCodeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (podCodeTextInputLayout == null) {
        break missingId;
      }

      return new PodCodeBottomSheetBinding((LinearLayout) rootView, bottomSheetPodCode, btnApply,
          cancel, podCodeTextInputEditText, podCodeTextInputLayout);
    }
    // The message is built from the resource name of the id that failed; for a missing cancel view
    // it ends in com.solvilin.client:id/cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
