/*
 * Binds one my_challenges layout: a RelativeLayout root with a TextView, a RecyclerView and a
 * plain View, each found by ID. inflate builds the tree and passes it to bind. bind returns a
 * binding only when all three children exist, and otherwise throws with the name of the first
 * missing one.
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

public final class MyChallengesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView challengesStatus;

  @NonNull
  public final RecyclerView recyclerViewMyChallengeRow;

  /**
   * Typed only as View, so bind checks that a view with this ID exists but not what kind it is.
   */
  @NonNull
  public final View view;

  private MyChallengesBinding(@NonNull RelativeLayout rootView, @NonNull TextView challengesStatus,
      @NonNull RecyclerView recyclerViewMyChallengeRow, @NonNull View view) {
    this.rootView = rootView;
    this.challengesStatus = challengesStatus;
    this.recyclerViewMyChallengeRow = recyclerViewMyChallengeRow;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyChallengesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyChallengesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; the addView below attaches it when requested and needs a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.my_challenges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyChallengesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out so its ID can be reported.
    int id;
    // Checks run challengesStatus, recyclerViewMyChallengeRow, view. A missing challengesStatus
    // ends the search at once, leaving id at R.id.challengesStatus for the message.
    missingId: {
      id = R.id.challengesStatus;
      TextView challengesStatus = ViewBindings.findChildViewById(rootView, id);
      if (challengesStatus == null) {
        break missingId;
      }

      id = R.id.recyclerViewMyChallengeRow;
      RecyclerView recyclerViewMyChallengeRow = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMyChallengeRow == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; its children have already been
      // found.
      return new MyChallengesBinding((RelativeLayout) rootView, challengesStatus,
          recyclerViewMyChallengeRow, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
