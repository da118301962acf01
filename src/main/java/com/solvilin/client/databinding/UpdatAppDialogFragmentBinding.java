/*
 * Holds typed references to the views of the updat_app_dialog_fragment layout, whose root is a
 * RelativeLayout. The inflate overloads build the view tree from that layout and pass its root to
 * bind. bind looks up each required child by ID in a fixed order and hands the results to the
 * private constructor. A binding can only be obtained through inflate or bind, and every field is
 * set once. A missing child makes bind throw an exception naming that ID instead of returning a
 * partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class UpdatAppDialogFragmentBinding implements ViewBinding {
  /**
   * Same object as updateLayout; kept private and reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final LinearLayout circleLayout;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final LinearLayout titleText;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final ImageView updateIcon;

  @NonNull
  public final RelativeLayout updateLayout;

  @NonNull
  public final TextView updateMessageTv;

  @NonNull
  public final TextView updateTv;

  /**
   * Declared as a plain View, so a widget of any class under this ID satisfies the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Reached only from bind after every lookup has succeeded, so it stores its arguments without
   * checks of its own.
   */
  private UpdatAppDialogFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnLayout, @NonNull Button btnUpdate,
      @NonNull LinearLayout circleLayout, @NonNull LinearLayout textLayout,
      @NonNull LinearLayout titleText, @NonNull TextView tvContinue, @NonNull ImageView updateIcon,
      @NonNull RelativeLayout updateLayout, @NonNull TextView updateMessageTv,
      @NonNull TextView updateTv, @NonNull View view) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.btnUpdate = btnUpdate;
    this.circleLayout = circleLayout;
    this.textLayout = textLayout;
    this.titleText = titleText;
    this.tvContinue = tvContinue;
    this.updateIcon = updateIcon;
    this.updateLayout = updateLayout;
    this.updateMessageTv = updateMessageTv;
    this.updateTv = updateTv;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatAppDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is not attached and its layout attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatAppDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout's own
    // root rather than the parent; parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.updat_app_dialog_fragment, parent, false);
    // Attaching by hand requires a non-null parent; passing null with attachToParent true fails at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatAppDialogFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break the error can name the first view
    // that was not found.
    int id;
    // A failed lookup breaks out of this labelled block to the throw below; only a complete set of
    // views reaches the return.
    missingId: {
      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.circleLayout;
      LinearLayout circleLayout = ViewBindings.findChildViewById(rootView, id);
      if (circleLayout == null) {
        break missingId;
      }

      id = R.id.textLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      LinearLayout titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.updateIcon;
      ImageView updateIcon = ViewBindings.findChildViewById(rootView, id);
      if (updateIcon == null) {
        break missingId;
      }

      // The root doubles as updateLayout, so no lookup is made and id still holds R.id.updateIcon;
      // that is harmless because the next step reassigns it. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      RelativeLayout updateLayout = (RelativeLayout) rootView;

      id = R.id.updateMessageTv;
      TextView updateMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (updateMessageTv == null) {
        break missingId;
      }

      id = R.id.updateTv;
      TextView updateTv = ViewBindings.findChildViewById(rootView, id);
      if (updateTv == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new UpdatAppDialogFragmentBinding((RelativeLayout) rootView, btnLayout, btnUpdate,
          circleLayout, textLayout, titleText, tvContinue, updateIcon, updateLayout, updateMessageTv,
          updateTv, view);
    }
    // For example, if updateTv is absent, id is still R.id.updateTv here, and the message names
    // that resource as package:id/updateTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
