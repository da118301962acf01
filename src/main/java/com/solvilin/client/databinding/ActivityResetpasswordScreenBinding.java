/*
 * Binds the reset-password layout, a RelativeLayout root with thirteen required views, to final
 * fields. The views include two parallel sets, email and blockEmail, each made of a
 * TextInputLayout, a TextInputEditText, a plain View and an error TextView. inflate builds the
 * tree and passes it to bind, which resolves every id in field order and calls the private
 * constructor only after all succeed. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvilin.client.R;

public final class ActivityResetpasswordScreenBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView enterTheEmail;

  /**
   * The email TextInputLayout and its TextInputEditText are separate fields, each found by its own
   * id. bind does not confirm that the edit text lives inside that layout.
   */
  @NonNull
  public final TextInputLayout emailAddressTextInputLayout;

  @NonNull
  public final TextInputEditText emailAddressTextInputEditText;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup; blockEmailLine works the
   * same way.
   */
  @NonNull
  public final View emailLine;

  @NonNull
  public final TextView emailErrorTextview;

  /**
   * The blockEmail fields mirror the email fields one for one, with separate ids. All eight are
   * required, so removing either set from the layout makes bind throw.
   */
  @NonNull
  public final TextInputLayout blockEmailAddressTextInputLayout;

  @NonNull
  public final TextInputEditText blockEmailAddressTextInputEditText;

  @NonNull
  public final View blockEmailLine;

  @NonNull
  public final TextView blockEmailErrorTextview;

  @NonNull
  public final Button btnResetPassword;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * An ImageView, distinct from the ProgressBar above. Both need their own ids in the layout.
   */
  @NonNull
  public final ImageView blockImageLoader;

  /**
   * Arguments arrive in the same order bind passes them. Several parameters share the types
   * TextView, View, TextInputLayout or TextInputEditText, so reordering them would compile yet
   * bind the email and blockEmail views crosswise.
   */
  private ActivityResetpasswordScreenBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView enterTheEmail, @NonNull TextInputLayout emailAddressTextInputLayout, @NonNull TextInputEditText emailAddressTextInputEditText, @NonNull View emailLine, @NonNull TextView emailErrorTextview, @NonNull TextInputLayout blockEmailAddressTextInputLayout, @NonNull TextInputEditText blockEmailAddressTextInputEditText, @NonNull View blockEmailLine, @NonNull TextView blockEmailErrorTextview, @NonNull Button btnResetPassword, @NonNull ProgressBar progressBar, @NonNull ImageView blockImageLoader) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.enterTheEmail = enterTheEmail;
    this.emailAddressTextInputLayout = emailAddressTextInputLayout;
    this.emailAddressTextInputEditText = emailAddressTextInputEditText;
    this.emailLine = emailLine;
    this.emailErrorTextview = emailErrorTextview;
    this.blockEmailAddressTextInputLayout = blockEmailAddressTextInputLayout;
    this.blockEmailAddressTextInputEditText = blockEmailAddressTextInputEditText;
    this.blockEmailLine = blockEmailLine;
    this.blockEmailErrorTextview = blockEmailErrorTextview;
    this.btnResetPassword = btnResetPassword;
    this.progressBar = progressBar;
    this.blockImageLoader = blockImageLoader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetpasswordScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetpasswordScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root. The parent, if any, only
    // shapes layout params.
    View root = inflater.inflate(R.layout.activity_resetpassword_screen, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetpasswordScreenBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps to the error code with id intact. For example, if emailLine is absent,
    // the message names R.id.emailLine and none of the later ids are looked up.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.enterTheEmail;
      TextView enterTheEmail = ViewBindings.findChildViewById(rootView, id);
      if (enterTheEmail == null) {
        break missingId;
      }

      id = R.id.emailAddressTextInputLayout;
      // A non-null view of a different class at this id throws ClassCastException on assignment
      // rather than taking the break.
      TextInputLayout emailAddressTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressTextInputLayout == null) {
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

      id = R.id.blockEmailAddressTextInputLayout;
      TextInputLayout blockEmailAddressTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (blockEmailAddressTextInputLayout == null) {
        break missingId;
      }

      id = R.id.blockEmailAddressTextInputEditText;
      TextInputEditText blockEmailAddressTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (blockEmailAddressTextInputEditText == null) {
        break missingId;
      }

      id = R.id.blockEmailLine;
      View blockEmailLine = ViewBindings.findChildViewById(rootView, id);
      if (blockEmailLine == null) {
        break missingId;
      }

      id = R.id.blockEmailErrorTextview;
      TextView blockEmailErrorTextview = ViewBindings.findChildViewById(rootView, id);
      if (blockEmailErrorTextview == null) {
        break missingId;
      }

      id = R.id.btnResetPassword;
      Button btnResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPassword == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.blockImageLoader;
      ImageView blockImageLoader = ViewBindings.findChildViewById(rootView, id);
      if (blockImageLoader == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast requires the root itself to be a
      // RelativeLayout.
      return new ActivityResetpasswordScreenBinding((RelativeLayout) rootView, toolbar, enterTheEmail, emailAddressTextInputLayout, emailAddressTextInputEditText, emailLine, emailErrorTextview, blockEmailAddressTextInputLayout, blockEmailAddressTextInputEditText, blockEmailLine, blockEmailErrorTextview, btnResetPassword, progressBar, blockImageLoader);
    }
    // Converts the failed numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
