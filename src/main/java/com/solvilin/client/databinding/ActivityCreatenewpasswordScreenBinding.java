/*
 * Holds final, typed references to the required views of
 * R.layout.activity_createnewpassword_screen: two edit texts, each followed by a divider View and
 * an error TextView, plus a button, a logOut TextView, a progress bar and an ImageView. inflate
 * produces the tree and hands its root to bind; bind can also wrap a tree built elsewhere. Each id
 * is resolved in a fixed order, and the first missing one ends the bind with an exception naming
 * it. The root is kept privately and returned by getRoot.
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
import androidx.core.widget.NestedScrollView;
import com.google.android.material.textfield.TextInputEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvilin.client.R;

public final class ActivityCreatenewpasswordScreenBinding implements ViewBinding {
  /**
   * bind casts the bound root to RelativeLayout, so a layout with a different root class fails
   * there before any field is set.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * The field name and the id R.id.createNewPasswwordTextView are spelled identically, and bind
   * relies on that id. Renaming one without the other breaks the lookup.
   */
  @NonNull
  public final TextView createNewPasswwordTextView;

  /**
   * Only the edit texts are bound here, with no TextInputLayout wrappers as fields, so the
   * wrappers are reachable only through the view hierarchy.
   */
  @NonNull
  public final TextInputEditText createNewPasswordTextInputEditText;

  /**
   * Plain View type, so the lookup checks only that a view with this id is present, not its class.
   */
  @NonNull
  public final View createNewPassLine;

  @NonNull
  public final TextView createNewPasswordLengthError;

  @NonNull
  public final TextInputEditText confirmNewPasswordTextInputEditText;

  @NonNull
  public final View confirmNewPassLine;

  @NonNull
  public final TextView confirmNewPasswordLengthError;

  @NonNull
  public final Button btnSaveAndContinue;

  @NonNull
  public final TextView logOut;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView blockImageLoader;

  /**
   * Private; bind is the only caller and has null-checked every argument first.
   */
  private ActivityCreatenewpasswordScreenBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar toolbar, @NonNull NestedScrollView nestedScrollView, @NonNull TextView createNewPasswwordTextView, @NonNull TextInputEditText createNewPasswordTextInputEditText, @NonNull View createNewPassLine, @NonNull TextView createNewPasswordLengthError, @NonNull TextInputEditText confirmNewPasswordTextInputEditText, @NonNull View confirmNewPassLine, @NonNull TextView confirmNewPasswordLengthError, @NonNull Button btnSaveAndContinue, @NonNull TextView logOut, @NonNull ProgressBar progressBar, @NonNull ImageView blockImageLoader) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.nestedScrollView = nestedScrollView;
    this.createNewPasswwordTextView = createNewPasswwordTextView;
    this.createNewPasswordTextInputEditText = createNewPasswordTextInputEditText;
    this.createNewPassLine = createNewPassLine;
    this.createNewPasswordLengthError = createNewPasswordLengthError;
    this.confirmNewPasswordTextInputEditText = confirmNewPasswordTextInputEditText;
    this.confirmNewPassLine = confirmNewPassLine;
    this.confirmNewPasswordLengthError = confirmNewPasswordLengthError;
    this.btnSaveAndContinue = btnSaveAndContinue;
    this.logOut = logOut;
    this.progressBar = progressBar;
    this.blockImageLoader = blockImageLoader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatenewpasswordScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatenewpasswordScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. It would then return the parent, and bind
    // would search the parent's tree rather than the inflated root.
    View root = inflater.inflate(R.layout.activity_createnewpassword_screen, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatenewpasswordScreenBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the throw can identify the missing view.
    int id;
    // Each break skips the return and lands at the throw, so every failed lookup shares one error
    // path.
    missingId: {
      id = R.id.toolbar;
      // A null result, meaning no descendant with the id, is the only failure routed to the
      // labeled break. A wrong widget class throws ClassCastException on the assignment instead.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.createNewPasswwordTextView;
      TextView createNewPasswwordTextView = ViewBindings.findChildViewById(rootView, id);
      if (createNewPasswwordTextView == null) {
        break missingId;
      }

      id = R.id.createNewPasswordTextInputEditText;
      TextInputEditText createNewPasswordTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (createNewPasswordTextInputEditText == null) {
        break missingId;
      }

      id = R.id.createNewPassLine;
      View createNewPassLine = ViewBindings.findChildViewById(rootView, id);
      if (createNewPassLine == null) {
        break missingId;
      }

      id = R.id.createNewPasswordLengthError;
      TextView createNewPasswordLengthError = ViewBindings.findChildViewById(rootView, id);
      if (createNewPasswordLengthError == null) {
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

      id = R.id.btnSaveAndContinue;
      Button btnSaveAndContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAndContinue == null) {
        break missingId;
      }

      id = R.id.logOut;
      // logOut is typed as TextView, so whatever the layout declares under this id must be a
      // TextView or a subclass of it.
      TextView logOut = ViewBindings.findChildViewById(rootView, id);
      if (logOut == null) {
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

      // Several neighbouring arguments share a type, such as the two TextInputEditTexts and the
      // two divider Views, so a swapped order would compile and bind the wrong views.
      return new ActivityCreatenewpasswordScreenBinding((RelativeLayout) rootView, toolbar, nestedScrollView, createNewPasswwordTextView, createNewPasswordTextInputEditText, createNewPassLine, createNewPasswordLengthError, confirmNewPasswordTextInputEditText, confirmNewPassLine, confirmNewPasswordLengthError, btnSaveAndContinue, logOut, progressBar, blockImageLoader);
    }
    // Example: if all lookups through createNewPassLine succeed but createNewPasswordLengthError
    // is absent, id equals R.id.createNewPasswordLengthError, and its package:type/entry name is
    // what appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view in lookup order is reported; later ids are not checked on that
    // call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
