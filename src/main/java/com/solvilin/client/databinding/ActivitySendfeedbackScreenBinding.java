/*
 * Binds the feedback-screen layout to typed fields. inflate builds the view tree from the layout
 * resource and hands it to bind. bind looks up nine required children in declaration order and
 * passes them, together with the RelativeLayout root, to a private constructor. The first child
 * that cannot be found stops the lookups and produces a NullPointerException carrying that view's
 * resource name.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solvilin.client.R;

public final class ActivitySendfeedbackScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSendFeedback;

  /**
   * The editor that holds the typed comment text. In Material components, hint and error display
   * belong to TextInputLayout, which is held separately in the next field.
   */
  @NonNull
  public final TextInputEditText commentsTextInputEditText;

  @NonNull
  public final TextInputLayout commentsTextInputLayout;

  /**
   * Typed only as View, so any view class under this id satisfies the lookup, and callers get no
   * widget-specific API from this field.
   */
  @NonNull
  public final View emailLine;

  @NonNull
  public final LinearLayout layoutFeedback;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView sendFeedback;

  @NonNull
  public final TextView sendYourRating;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySendfeedbackScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSendFeedback, @NonNull TextInputEditText commentsTextInputEditText,
      @NonNull TextInputLayout commentsTextInputLayout, @NonNull View emailLine,
      @NonNull LinearLayout layoutFeedback, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView sendFeedback, @NonNull TextView sendYourRating,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnSendFeedback = btnSendFeedback;
    this.commentsTextInputEditText = commentsTextInputEditText;
    this.commentsTextInputLayout = commentsTextInputLayout;
    this.emailLine = emailLine;
    this.layoutFeedback = layoutFeedback;
    this.nestedScrollView = nestedScrollView;
    this.sendFeedback = sendFeedback;
    this.sendYourRating = sendYourRating;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendfeedbackScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendfeedbackScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root bind expects. If
    // attachToParent is true with a null parent, the call to addView fails.
    View root = inflater.inflate(R.layout.activity_sendfeedback_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendfeedbackScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view, so the
    // error below names exactly that view.
    missingId: {
      id = R.id.btnSendFeedback;
      Button btnSendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnSendFeedback == null) {
        break missingId;
      }

      id = R.id.commentsTextInputEditText;
      TextInputEditText commentsTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentsTextInputEditText == null) {
        break missingId;
      }

      id = R.id.commentsTextInputLayout;
      TextInputLayout commentsTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentsTextInputLayout == null) {
        break missingId;
      }

      id = R.id.emailLine;
      // Because the expected type is View, this check fails only when no child has this id, never
      // because of a type mismatch.
      View emailLine = ViewBindings.findChildViewById(rootView, id);
      if (emailLine == null) {
        break missingId;
      }

      id = R.id.layoutFeedback;
      LinearLayout layoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedback == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.sendFeedback;
      TextView sendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedback == null) {
        break missingId;
      }

      id = R.id.sendYourRating;
      TextView sendYourRating = ViewBindings.findChildViewById(rootView, id);
      if (sendYourRating == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, after all nine children have been found.
      return new ActivitySendfeedbackScreenBinding((RelativeLayout) rootView, btnSendFeedback,
          commentsTextInputEditText, commentsTextInputLayout, emailLine, layoutFeedback,
          nestedScrollView, sendFeedback, sendYourRating, toolbar);
    }
    // Example: if commentsTextInputLayout is absent but the two views before it exist, id holds
    // R.id.commentsTextInputLayout and the thrown message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
