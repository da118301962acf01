/*
 * Collects the required views of R.layout.activity_changepassword_screen into final, typed fields:
 * three text-input layouts each paired with its edit text, two divider Views, two error TextViews,
 * a button, a progress bar and an ImageView. inflate creates the tree and forwards its root to
 * bind; bind may also be called on a tree built elsewhere. bind checks each id in a fixed sequence
 * and throws on the first one missing, naming it. There is no nested binding here, so all sixteen
 * references come straight from lookups on the single root.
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

public final class ActivityChangepasswordScreenBinding implements ViewBinding {
  /**
   * The same object passed to bind, returned by getRoot. bind casts it to RelativeLayout, which
   * makes that class a requirement of the layout's root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView title;

  /**
   * Each TextInputLayout and the TextInputEditText inside it are resolved by separate ids and
   * stored separately. The layout must give both an id, or bind throws.
   */
  @NonNull
  public final TextInputLayout oldPasswordTextInputLayout;

  @NonNull
  public final TextInputEditText oldPasswordTextInputEditText;

  @NonNull
  public final TextInputLayout newPasswordTextInputLayout;

  @NonNull
  public final TextInputEditText newPasswordTextInputEditText;

  /**
   * Declared as View, so only absence, not class, can make its lookup fail.
   */
  @NonNull
  public final View newPassLine;

  @NonNull
  public final TextView newPasswordLengthError;

  @NonNull
  public final TextInputLayout confirmNewPasswordTextInputLayout;

  @NonNull
  public final TextInputEditText confirmNewPasswordTextInputEditText;

  @NonNull
  public final View confirmNewPassLine;

  @NonNull
  public final TextView confirmNewPasswordLengthError;

  @NonNull
  public final Button btnChangePassword;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView blockImageLoader;

  private ActivityChangepasswordScreenBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView title, @NonNull TextInputLayout oldPasswordTextInputLayout, @NonNull TextInputEditText oldPasswordTextInputEditText, @NonNull TextInputLayout newPasswordTextInputLayout, @NonNull TextInputEditText newPasswordTextInputEditText, @NonNull View newPassLine, @NonNull TextView newPasswordLengthError, @NonNull TextInputLayout confirmNewPasswordTextInputLayout, @NonNull TextInputEditText confirmNewPasswordTextInputEditText, @NonNull View confirmNewPassLine, @NonNull TextView confirmNewPasswordLengthError, @NonNull Button btnChangePassword, @NonNull ProgressBar progressBar, @NonNull ImageView blockImageLoader) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.title = title;
    this.oldPasswordTextInputLayout = oldPasswordTextInputLayout;
    this.oldPasswordTextInputEditText = oldPasswordTextInputEditText;
    this.newPasswordTextInputLayout = newPasswordTextInputLayout;
    this.newPasswordTextInputEditText = newPasswordTextInputEditText;
    this.newPassLine = newPassLine;
    this.newPasswordLengthError = newPasswordLengthError;
    this.confirmNewPasswordTextInputLayout = confirmNewPasswordTextInputLayout;
    this.confirmNewPasswordTextInputEditText = confirmNewPasswordTextInputEditText;
    this.confirmNewPassLine = confirmNewPassLine;
    this.confirmNewPasswordLengthError = confirmNewPasswordLengthError;
    this.btnChangePassword = btnChangePassword;
    this.progressBar = progressBar;
    this.blockImageLoader = blockImageLoader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangepasswordScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangepasswordScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never asks the inflater to attach. With attachToRoot true it would return the parent, and
    // bind would then look for these ids in the parent's tree instead of the new layout's root.
    View root = inflater.inflate(R.layout.activity_changepassword_screen, parent, false);
    // Manual attach after inflating. Precondition: parent is non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangepasswordScreenBinding bind(@NonNull View rootView) {
    // Keeps the id most recently tried, so the code after the labeled block knows which view was
    // absent.
    int id;
    // Every failed check jumps past the return to the throw, which gives one shared error path for
    // all sixteen lookups.
    missingId: {
      id = R.id.toolbar;
      // Returns null when no descendant of rootView carries the id. A view of a different class is
      // not caught here; it throws ClassCastException on assignment.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.oldPasswordTextInputLayout;
      TextInputLayout oldPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.oldPasswordTextInputEditText;
      // The edit text is looked up independently of its TextInputLayout. Finding the layout does
      // not guarantee the edit text, which keeps its own null check.
      TextInputEditText oldPasswordTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordTextInputEditText == null) {
        break missingId;
      }

      id = R.id.newPasswordTextInputLayout;
      TextInputLayout newPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.newPasswordTextInputEditText;
      TextInputEditText newPasswordTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordTextInputEditText == null) {
        break missingId;
      }

      id = R.id.newPassLine;
      // Plain View type, so any widget with this id passes.
      View newPassLine = ViewBindings.findChildViewById(rootView, id);
      if (newPassLine == null) {
        break missingId;
      }

      id = R.id.newPasswordLengthError;
      TextView newPasswordLengthError = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLengthError == null) {
        break missingId;
      }

      id = R.id.confirmNewPasswordTextInputLayout;
      TextInputLayout confirmNewPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.confirmNewPasswordTextInputEditText;
      TextInputEditText confirmNewPasswordTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPasswordTextInputEditText == null) {
        break missingId;
      }

      id = R.id.confirmNewPassLine;
      View confirmNewPassLine = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPassLine == null) {
        break missingId;
      }

      id = R.id.confirmNewPasswordLengthError;
      TextView confirmNewPasswordLengthError = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPasswordLengthError == null) {
        break missingId;
      }

      id = R.id.btnChangePassword;
      Button btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.blockImageLoader;
      // The last lookup. Reaching the return below means all fifteen child ids resolved.
      ImageView blockImageLoader = ViewBindings.findChildViewById(rootView, id);
      if (blockImageLoader == null) {
        break missingId;
      }

      // Order matches the constructor's parameters. Several same-typed pairs, such as the three
      // TextInputLayouts, would compile if swapped and would silently bind wrong fields.
      return new ActivityChangepasswordScreenBinding((RelativeLayout) rootView, toolbar, title, oldPasswordTextInputLayout, oldPasswordTextInputEditText, newPasswordTextInputLayout, newPasswordTextInputEditText, newPassLine, newPasswordLengthError, confirmNewPasswordTextInputLayout, confirmNewPasswordTextInputEditText, confirmNewPassLine, confirmNewPasswordLengthError, btnChangePassword, progressBar, blockImageLoader);
    }
    // Example: if every lookup through newPassLine succeeds but newPasswordLengthError is absent,
    // id still holds R.id.newPasswordLengthError, and its package:type/entry name is what appears.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is named. Views checked later are never reached
    // on that call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
