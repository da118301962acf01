/*
 * Binds the block_coach_athlete_filter layout to typed fields for its title text, title container
 * and list. inflate builds the view tree from the layout resource and passes the root to bind.
 * bind finds each child by id and stores it with the root. Once an instance exists, every field is
 * non-null.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class BlockCoachAthleteFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView coachAthleteFilterTitle;

  @NonNull
  public final RelativeLayout coachAthleteFilterTitleLayout;

  @NonNull
  public final RecyclerView coachAthleteRecyclerView;

  private BlockCoachAthleteFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView coachAthleteFilterTitle,
      @NonNull RelativeLayout coachAthleteFilterTitleLayout,
      @NonNull RecyclerView coachAthleteRecyclerView) {
    this.rootView = rootView;
    this.coachAthleteFilterTitle = coachAthleteFilterTitle;
    this.coachAthleteFilterTitleLayout = coachAthleteFilterTitleLayout;
    this.coachAthleteRecyclerView = coachAthleteRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockCoachAthleteFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so parent only supplies layout parameters. Attaching
   * happens in a separate addView step, so parent must be non-null whenever attachToParent is
   * true.
   */
  @NonNull
  public static BlockCoachAthleteFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.block_coach_athlete_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockCoachAthleteFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view not
    // found. For example, if the title and its layout are found but the list is missing, id holds
    // R.id.coachAthleteRecyclerView.
    missingId: {
      id = R.id.coachAthleteFilterTitle;
      TextView coachAthleteFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (coachAthleteFilterTitle == null) {
        break missingId;
      }

      id = R.id.coachAthleteFilterTitleLayout;
      RelativeLayout coachAthleteFilterTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (coachAthleteFilterTitleLayout == null) {
        break missingId;
      }

      id = R.id.coachAthleteRecyclerView;
      RecyclerView coachAthleteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (coachAthleteRecyclerView == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new BlockCoachAthleteFilterBinding((RelativeLayout) rootView, coachAthleteFilterTitle,
          coachAthleteFilterTitleLayout, coachAthleteRecyclerView);
    }
    // The numeric id is turned into its resource name so the error can say which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
