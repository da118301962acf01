/*
 * Binds the challenge_assessment_row layout, which holds a plain View, an error text, a text input
 * field with its hint layout and a unit label. Either inflate overload inflates the layout without
 * letting the inflater attach it, optionally adds the root to the parent itself, then hands the
 * root to bind. bind resolves the five children by id in a fixed order. It either returns a holder
 * whose fields never change or throws naming the first id it could not find.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solvilin.client.R;

public final class ChallengeAssessmentRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View emailLine;

  @NonNull
  public final TextView itemErrorTextview;

  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputHintLayout;

  @NonNull
  public final TextView textViewUnit;

  /**
   * Stores views that are already resolved; it is reachable only from bind, which has checked that
   * none is null.
   */
  private ChallengeAssessmentRowBinding(@NonNull RelativeLayout rootView, @NonNull View emailLine,
      @NonNull TextView itemErrorTextview, @NonNull TextInputEditText textInputEditText,
      @NonNull TextInputLayout textInputHintLayout, @NonNull TextView textViewUnit) {
    this.rootView = rootView;
    this.emailLine = emailLine;
    this.itemErrorTextview = itemErrorTextview;
    this.textInputEditText = textInputEditText;
    this.textInputHintLayout = textInputHintLayout;
    this.textViewUnit = textViewUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeAssessmentRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeAssessmentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.challenge_assessment_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeAssessmentRowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so on a break id names the one that failed. If both
    // itemErrorTextview and textViewUnit are missing, the exception names itemErrorTextview
    // because it is checked first.
    missingId: {
      id = R.id.emailLine;
      View emailLine = ViewBindings.findChildViewById(rootView, id);
      if (emailLine == null) {
        break missingId;
      }

      id = R.id.itemErrorTextview;
      TextView itemErrorTextview = ViewBindings.findChildViewById(rootView, id);
      if (itemErrorTextview == null) {
        break missingId;
      }

      id = R.id.textInputEditText;
      // findChildViewById is generic, so the declared type sets the expected class; a view with
      // this id but of another type fails with ClassCastException rather than producing null.
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.textInputHintLayout;
      TextInputLayout textInputHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputHintLayout == null) {
        break missingId;
      }

      id = R.id.textViewUnit;
      TextView textViewUnit = ViewBindings.findChildViewById(rootView, id);
      if (textViewUnit == null) {
        break missingId;
      }

      return new ChallengeAssessmentRowBinding((RelativeLayout) rootView, emailLine,
          itemErrorTextview, textInputEditText, textInputHintLayout, textViewUnit);
    }
    // getResourceName returns a name of the form package:id/entry, so the message is "Missing
    // required view with ID: " followed by that name for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
