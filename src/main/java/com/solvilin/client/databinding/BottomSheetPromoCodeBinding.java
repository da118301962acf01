/*
 * Binds a small bottom-sheet layout with a cancel text, a promo-code input field and an apply
 * button under a LinearLayout root. inflate builds R.layout.bottom_sheet_promo_code and delegates
 * to bind. bind finds the three children in order and throws a NullPointerException naming the
 * first one missing.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvilin.client.R;

public final class BottomSheetPromoCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelPromoCode;

  /**
   * The input field; its text is not read or checked here.
   */
  @NonNull
  public final EditText etPromoCode;

  @NonNull
  public final Button btnApplyPromoCode;

  private BottomSheetPromoCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelPromoCode, @NonNull EditText etPromoCode, @NonNull Button btnApplyPromoCode) {
    this.rootView = rootView;
    this.cancelPromoCode = cancelPromoCode;
    this.etPromoCode = etPromoCode;
    this.btnApplyPromoCode = btnApplyPromoCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.bottom_sheet_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPromoCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the error path can name whichever view was missing first.
    missingId: {
      id = R.id.cancelPromoCode;
      TextView cancelPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (cancelPromoCode == null) {
        break missingId;
      }

      id = R.id.etPromoCode;
      EditText etPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (etPromoCode == null) {
        break missingId;
      }

      id = R.id.btnApplyPromoCode;
      Button btnApplyPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyPromoCode == null) {
        break missingId;
      }

      // The cast requires the root element to be a LinearLayout.
      return new BottomSheetPromoCodeBinding((LinearLayout) rootView, cancelPromoCode, etPromoCode, btnApplyPromoCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If etPromoCode is the only view missing, the message ends with ":id/etPromoCode".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
