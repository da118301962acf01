/*
 * Holds typed references to the views of the activity_block_login layout, so callers reach them
 * without repeated lookups. Callers get an instance from inflate, which builds the view tree and
 * hands it to bind, or they call bind on a tree that is already inflated. bind resolves every
 * required child by id and either returns a fully populated instance or throws, so no field is
 * null once construction succeeds.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.textfield.TextInputEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvilin.client.R;

public final class ActivityBlockLoginBinding implements ViewBinding {
  /**
   * The same object as mainLayout. getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is never looked up by id. bind passes the root view itself here, so it is always
   * the same object as rootView.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextInputEditText emailAddressTextInputEditText;

  @NonNull
  public final View emailLine;

  @NonNull
  public final TextView emailErrorTextview;

  @NonNull
  public final TextInputEditText passwordTextInputEditText;

  @NonNull
  public final TextView resetPasswordTextview;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ImageView blockImageLoader;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityBlockLoginBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout mainLayout, @NonNull NestedScrollView nestedScrollView, @NonNull TextInputEditText emailAddressTextInputEditText, @NonNull View emailLine, @NonNull TextView emailErrorTextview, @NonNull TextInputEditText passwordTextInputEditText, @NonNull TextView resetPasswordTextview, @NonNull Button btnLogin, @NonNull ImageView blockImageLoader) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.nestedScrollView = nestedScrollView;
    this.emailAddressTextInputEditText = emailAddressTextInputEditText;
    this.emailLine = emailLine;
    this.emailErrorTextview = emailErrorTextview;
    this.passwordTextInputEditText = passwordTextInputEditText;
    this.resetPasswordTextview = resetPasswordTextview;
    this.btnLogin = btnLogin;
    this.blockImageLoader = blockImageLoader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and takes no layout
    // params from one. The caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params. Attaching happens on the next line, and a true attachToParent needs a non-null
    // parent or the addView call fails.
    View root = inflater.inflate(R.layout.activity_block_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. Breaking out of this labelled block
    // therefore leaves id naming the first missing view, in this lookup order.
    missingId: {
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.emailAddressTextInputEditText;
      TextInputEditText emailAddressTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressTextInputEditText == null) {
        break missingId;
      }

      id = R.id.emailLine;
      View emailLine = ViewBindings.findChildViewById(rootView, id);
      if (emailLine == null) {
        break missingId;
      }

      id = R.id.emailErrorTextview;
      TextView emailErrorTextview = ViewBindings.findChildViewById(rootView, id);
      if (emailErrorTextview == null) {
        break missingId;
      }

      id = R.id.passwordTextInputEditText;
      TextInputEditText passwordTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInputEditText == null) {
        break missingId;
      }

      id = R.id.resetPasswordTextview;
      TextView resetPasswordTextview = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordTextview == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.blockImageLoader;
      ImageView blockImageLoader = ViewBindings.findChildViewById(rootView, id);
      if (blockImageLoader == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout twice, once for the root and once for mainLayout. A
      // root of another type throws ClassCastException here, after all the child lookups have
      // passed.
      return new ActivityBlockLoginBinding((RelativeLayout) rootView, (RelativeLayout) rootView, nestedScrollView, emailAddressTextInputEditText, emailLine, emailErrorTextview, passwordTextInputEditText, resetPasswordTextview, btnLogin, blockImageLoader);
    }
    // Turns the failing id into its full resource name of the form package:type/entry, so the
    // exception names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
