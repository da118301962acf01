/*
 * Holds typed references to every view of the sign-up form, so callers reach the inputs, their
 * error labels, the field list, the policies text, the sign-up button and the progress bar without
 * their own id lookups. A caller gets an instance from one of the inflate methods, or calls bind
 * directly on a view tree it already has. The inflate methods build the tree from
 * R.layout.activity_sign_up and hand its root to bind. bind resolves each id in a fixed order and
 * either returns a fully populated binding or throws, so no instance ever holds a null view.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvilin.client.R;

/**
 * Instances cannot change after construction: every field is final and set once by the private
 * constructor, which only bind calls.
 */
public final class ActivitySignUpBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText firstNameEditText;

  @NonNull
  public final TextView firstNameError;

  @NonNull
  public final EditText lastNameEditText;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextView emailError;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final TextView phoneError;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final TextView passwordError;

  @NonNull
  public final EditText confirmPasswordEditText;

  @NonNull
  public final TextView confirmPasswordError;

  @NonNull
  public final EditText referralEditText;

  @NonNull
  public final RecyclerView signUpFieldsRecyclerView;

  @NonNull
  public final TextView policiesTextView;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Stores its arguments without checking them, because bind has already rejected every null
   * before it gets here.
   */
  private ActivitySignUpBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView title, @NonNull EditText firstNameEditText, @NonNull TextView firstNameError, @NonNull EditText lastNameEditText, @NonNull EditText emailEditText, @NonNull TextView emailError, @NonNull EditText phoneEditText, @NonNull TextView phoneError, @NonNull EditText passwordEditText, @NonNull TextView passwordError, @NonNull EditText confirmPasswordEditText, @NonNull TextView confirmPasswordError, @NonNull EditText referralEditText, @NonNull RecyclerView signUpFieldsRecyclerView, @NonNull TextView policiesTextView, @NonNull Button btnSignUp, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.title = title;
    this.firstNameEditText = firstNameEditText;
    this.firstNameError = firstNameError;
    this.lastNameEditText = lastNameEditText;
    this.emailEditText = emailEditText;
    this.emailError = emailError;
    this.phoneEditText = phoneEditText;
    this.phoneError = phoneError;
    this.passwordEditText = passwordEditText;
    this.passwordError = passwordError;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.confirmPasswordError = confirmPasswordError;
    this.referralEditText = referralEditText;
    this.signUpFieldsRecyclerView = signUpFieldsRecyclerView;
    this.policiesTextView = policiesTextView;
    this.btnSignUp = btnSignUp;
    this.progressBar = progressBar;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers can use that
   * type's methods on the outermost view without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the inflater has no container to build the
   * root's layout params from.
   */
  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attachToRoot is always false. Attaching, when asked, is done by the addView below, so bind
    // always gets the layout root rather than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each lookup either falls through to the next or breaks out of this block, and only reaching
    // the return at its end yields a binding. For example, if firstNameEditText is absent, id is
    // left as R.id.firstNameEditText and every later lookup is skipped. The code after the block
    // then reports that id.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.firstNameEditText;
      EditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.firstNameError;
      TextView firstNameError = ViewBindings.findChildViewById(rootView, id);
      if (firstNameError == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      EditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailError;
      TextView emailError = ViewBindings.findChildViewById(rootView, id);
      if (emailError == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      EditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.phoneError;
      TextView phoneError = ViewBindings.findChildViewById(rootView, id);
      if (phoneError == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordError;
      TextView passwordError = ViewBindings.findChildViewById(rootView, id);
      if (passwordError == null) {
        break missingId;
      }

      id = R.id.confirmPasswordEditText;
      EditText confirmPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEditText == null) {
        break missingId;
      }

      id = R.id.confirmPasswordError;
      TextView confirmPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordError == null) {
        break missingId;
      }

      id = R.id.referralEditText;
      EditText referralEditText = ViewBindings.findChildViewById(rootView, id);
      if (referralEditText == null) {
        break missingId;
      }

      id = R.id.signUpFieldsRecyclerView;
      RecyclerView signUpFieldsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (signUpFieldsRecyclerView == null) {
        break missingId;
      }

      id = R.id.policiesTextView;
      TextView policiesTextView = ViewBindings.findChildViewById(rootView, id);
      if (policiesTextView == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      Button btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new ActivitySignUpBinding((RelativeLayout) rootView, toolbar, title, firstNameEditText, firstNameError, lastNameEditText, emailEditText, emailError, phoneEditText, phoneError, passwordEditText, passwordError, confirmPasswordEditText, confirmPasswordError, referralEditText, signUpFieldsRecyclerView, policiesTextView, btnSignUp, progressBar);
    }
    // Turns the numeric id into its resource name for the message; only the first missing view in
    // lookup order is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
