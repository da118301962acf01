/*
 * Binds the feedback_questions_row layout under a LinearLayout root. It exposes a star-rating
 * group, made of a title TextView and a RatingBar, and a Material text input with its edit field.
 * bind checks for all five views in order and builds the object only when each is present;
 * otherwise it throws naming the first missing id. inflate only inflates the layout and delegates
 * to bind.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvilin.client.R;

public final class FeedbackQuestionsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout starLayout;

  @NonNull
  public final TextView starQuestionTitle;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Both the Material container and its TextInputEditText are held, so hints or errors can go on
   * the layout while text is read from the edit field.
   */
  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputEditText textInputEditText;

  private FeedbackQuestionsRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout starLayout, @NonNull TextView starQuestionTitle, @NonNull RatingBar ratingBar, @NonNull TextInputLayout textInputLayout, @NonNull TextInputEditText textInputEditText) {
    this.rootView = rootView;
    this.starLayout = starLayout;
    this.starQuestionTitle = starQuestionTitle;
    this.ratingBar = ratingBar;
    this.textInputLayout = textInputLayout;
    this.textInputEditText = textInputEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackQuestionsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling this with attachToParent true and a null parent fails at addView; the one-argument
   * form avoids that by always passing false.
   */
  @NonNull
  public static FeedbackQuestionsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.feedback_questions_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackQuestionsRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.starLayout;
      LinearLayout starLayout = ViewBindings.findChildViewById(rootView, id);
      if (starLayout == null) {
        break missingId;
      }

      id = R.id.starQuestionTitle;
      TextView starQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (starQuestionTitle == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textInputEditText;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a LinearLayout for the cast
      // to pass.
      return new FeedbackQuestionsRowBinding((LinearLayout) rootView, starLayout, starQuestionTitle, ratingBar, textInputLayout, textInputEditText);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
