/*
 * Binds the challenge_goals_row layout, made of a check box, a layout and a goal name text, to
 * final fields. inflate builds the view tree and delegates to bind. bind looks the three children
 * up in field order and throws a NullPointerException naming the first one missing instead of
 * returning a partly filled holder.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class ChallengeGoalsRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox challengesCheckBox;

  @NonNull
  public final RelativeLayout checkedLayout;

  @NonNull
  public final TextView goalsName;

  /**
   * Private so that every instance comes from bind with all three views present.
   */
  private ChallengeGoalsRowBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox challengesCheckBox, @NonNull RelativeLayout checkedLayout,
      @NonNull TextView goalsName) {
    this.rootView = rootView;
    this.challengesCheckBox = challengesCheckBox;
    this.checkedLayout = checkedLayout;
    this.goalsName = goalsName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeGoalsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengeGoalsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false; attaching is done by hand below only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.challenge_goals_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeGoalsRowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each failed lookup into a jump to the shared error path after it;
    // success leaves through the return inside.
    missingId: {
      id = R.id.challengesCheckBox;
      AppCompatCheckBox challengesCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (challengesCheckBox == null) {
        break missingId;
      }

      id = R.id.checkedLayout;
      RelativeLayout checkedLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkedLayout == null) {
        break missingId;
      }

      id = R.id.goalsName;
      TextView goalsName = ViewBindings.findChildViewById(rootView, id);
      if (goalsName == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, otherwise this cast throws ClassCastException even
      // after all three lookups have passed.
      return new ChallengeGoalsRowBinding((RelativeLayout) rootView, challengesCheckBox,
          checkedLayout, goalsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
