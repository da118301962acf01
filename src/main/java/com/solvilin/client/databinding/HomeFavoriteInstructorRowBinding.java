/*
 * Provides typed references to the views of one home_favorite_instructor_row layout, whose root is
 * a LinearLayout. inflate loads R.layout.home_favorite_instructor_row and calls bind. bind looks
 * up six children by ID and takes favoriteMainLayout from the root itself. The private constructor
 * then stores all of them. If any looked-up child is absent, bind throws a NullPointerException
 * naming its resource instead of returning.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class HomeFavoriteInstructorRowBinding implements ViewBinding {
  /**
   * Root of the row. It is the same object as favoriteMainLayout, because bind passes rootView for
   * both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView favoriteInstructorImage;

  @NonNull
  public final LinearLayout favoriteInstructorRow;

  @NonNull
  public final TextView favoriteInstructorTitle;

  @NonNull
  public final LinearLayout favoriteMainLayout;

  @NonNull
  public final TextView instructorShortName;

  @NonNull
  public final LinearLayout layoutBorder;

  @NonNull
  public final LinearLayout oneInstCircleLayout;

  private HomeFavoriteInstructorRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView favoriteInstructorImage, @NonNull LinearLayout favoriteInstructorRow,
      @NonNull TextView favoriteInstructorTitle, @NonNull LinearLayout favoriteMainLayout,
      @NonNull TextView instructorShortName, @NonNull LinearLayout layoutBorder,
      @NonNull LinearLayout oneInstCircleLayout) {
    this.rootView = rootView;
    this.favoriteInstructorImage = favoriteInstructorImage;
    this.favoriteInstructorRow = favoriteInstructorRow;
    this.favoriteInstructorTitle = favoriteInstructorTitle;
    this.favoriteMainLayout = favoriteMainLayout;
    this.instructorShortName = instructorShortName;
    this.layoutBorder = layoutBorder;
    this.oneInstCircleLayout = oneInstCircleLayout;
  }

  /**
   * Returns the LinearLayout root; callers get the same instance from favoriteMainLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFavoriteInstructorRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFavoriteInstructorRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; the explicit addView attaches the root at
    // most once and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_favorite_instructor_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search covers the descendants of rootView only, which is why the root's own field is
   * assigned separately below.
   */
  @NonNull
  public static HomeFavoriteInstructorRowBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its ID, which is then reported.
    int id;
    missingId: {
      // Each step records its ID first, so a break leaves id naming the first child not found. For
      // example, with favoriteInstructorTitle and layoutBorder both absent,
      // favoriteInstructorTitle is reported.
      id = R.id.favoriteInstructorImage;
      ImageView favoriteInstructorImage = ViewBindings.findChildViewById(rootView, id);
      if (favoriteInstructorImage == null) {
        break missingId;
      }

      id = R.id.favoriteInstructorRow;
      LinearLayout favoriteInstructorRow = ViewBindings.findChildViewById(rootView, id);
      if (favoriteInstructorRow == null) {
        break missingId;
      }

      id = R.id.favoriteInstructorTitle;
      TextView favoriteInstructorTitle = ViewBindings.findChildViewById(rootView, id);
      if (favoriteInstructorTitle == null) {
        break missingId;
      }

      // Taken from the root directly without a lookup, so this field can never be the reported
      // missing view; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout favoriteMainLayout = (LinearLayout) rootView;

      id = R.id.instructorShortName;
      TextView instructorShortName = ViewBindings.findChildViewById(rootView, id);
      if (instructorShortName == null) {
        break missingId;
      }

      id = R.id.layoutBorder;
      LinearLayout layoutBorder = ViewBindings.findChildViewById(rootView, id);
      if (layoutBorder == null) {
        break missingId;
      }

      id = R.id.oneInstCircleLayout;
      LinearLayout oneInstCircleLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneInstCircleLayout == null) {
        break missingId;
      }

      // Reached only after the six lookups all returned views; rootView is passed both as the root
      // and, through favoriteMainLayout, as a field.
      return new HomeFavoriteInstructorRowBinding((LinearLayout) rootView, favoriteInstructorImage,
          favoriteInstructorRow, favoriteInstructorTitle, favoriteMainLayout, instructorShortName,
          layoutBorder, oneInstCircleLayout);
    }
    // Turns the stored numeric ID into its package:type/entry name so the exception identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
