/*
 * Binds the athletes_filter_cell layout to typed fields. There are two CircleImageView fields,
 * athleteImage and coachImage, each with its own RelativeLayout (athleteLayout, coachLayout), and
 * a LinearLayout named coachAthleteLayout. inflate creates the tree and always hands it to bind.
 * bind looks up all five children by ID in order, athlete views first, and throws with the
 * resource name of the first one missing. Only after all five are found is the root cast to
 * RelativeLayout.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;
import com.solvilin.client.view.widgets.CircleImageView;

public final class AthletesFilterCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * athleteImage and coachImage are typed as the app's CircleImageView. A layout that declares
   * another view class under these IDs would not match this type.
   */
  @NonNull
  public final CircleImageView athleteImage;

  @NonNull
  public final RelativeLayout athleteLayout;

  @NonNull
  public final LinearLayout coachAthleteLayout;

  @NonNull
  public final CircleImageView coachImage;

  @NonNull
  public final RelativeLayout coachLayout;

  /**
   * Private; reached only from bind, after each of the five lookups has returned non-null.
   */
  private AthletesFilterCellBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView athleteImage, @NonNull RelativeLayout athleteLayout,
      @NonNull LinearLayout coachAthleteLayout, @NonNull CircleImageView coachImage,
      @NonNull RelativeLayout coachLayout) {
    this.rootView = rootView;
    this.athleteImage = athleteImage;
    this.athleteLayout = athleteLayout;
    this.coachAthleteLayout = coachAthleteLayout;
    this.coachImage = coachImage;
    this.coachLayout = coachLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AthletesFilterCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach forced to false so the parent only supplies layout params, then adds the
   * root by hand when attachToParent is true. A null parent in that case throws from addView.
   */
  @NonNull
  public static AthletesFilterCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.athletes_filter_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AthletesFilterCellBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below, naming its ID.
    int id;
    missingId: {
      // Checked in a fixed order. If both athleteImage and coachLayout are missing, the exception
      // names only athleteImage.
      id = R.id.athleteImage;
      CircleImageView athleteImage = ViewBindings.findChildViewById(rootView, id);
      if (athleteImage == null) {
        break missingId;
      }

      id = R.id.athleteLayout;
      RelativeLayout athleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (athleteLayout == null) {
        break missingId;
      }

      id = R.id.coachAthleteLayout;
      LinearLayout coachAthleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (coachAthleteLayout == null) {
        break missingId;
      }

      id = R.id.coachImage;
      CircleImageView coachImage = ViewBindings.findChildViewById(rootView, id);
      if (coachImage == null) {
        break missingId;
      }

      id = R.id.coachLayout;
      RelativeLayout coachLayout = ViewBindings.findChildViewById(rootView, id);
      if (coachLayout == null) {
        break missingId;
      }

      // The cast comes last. A root that is not a RelativeLayout throws ClassCastException only
      // when every child was found.
      return new AthletesFilterCellBinding((RelativeLayout) rootView, athleteImage, athleteLayout,
          coachAthleteLayout, coachImage, coachLayout);
    }
    // id is left at the ID whose lookup failed, so getResourceName reports that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
