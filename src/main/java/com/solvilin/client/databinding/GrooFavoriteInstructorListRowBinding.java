/*
 * Gives typed access to the six named descendants of an inflated groo_favorite_instructor_list_row
 * tree and to its RelativeLayout root. Callers either inflate the row, which creates the tree and
 * passes it to bind, or pass an already inflated row straight to bind. bind checks each ID in a
 * fixed order and constructs the instance only when every lookup succeeds, so a returned binding
 * never holds a null field.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;
import com.solvilin.client.view.widgets.CircleImageView;

public final class GrooFavoriteInstructorListRowBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot, unlike the child views, which are public
   * fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout favImageLayout;

  @NonNull
  public final CircleImageView favoriteInstructorImage;

  @NonNull
  public final TextView favoriteInstructorName;

  @NonNull
  public final ImageView favoriteStarImage;

  @NonNull
  public final TextView instructorShortName;

  @NonNull
  public final LinearLayout oneInstCircleLayout;

  private GrooFavoriteInstructorListRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout favImageLayout, @NonNull CircleImageView favoriteInstructorImage,
      @NonNull TextView favoriteInstructorName, @NonNull ImageView favoriteStarImage,
      @NonNull TextView instructorShortName, @NonNull LinearLayout oneInstCircleLayout) {
    this.rootView = rootView;
    this.favImageLayout = favImageLayout;
    this.favoriteInstructorImage = favoriteInstructorImage;
    this.favoriteInstructorName = favoriteInstructorName;
    this.favoriteStarImage = favoriteStarImage;
    this.instructorShortName = instructorShortName;
    this.oneInstCircleLayout = oneInstCircleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrooFavoriteInstructorListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row root gets no layout params derived from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrooFavoriteInstructorListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attachToRoot is fixed at false. The explicit
    // addView below then attaches the row, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.groo_favorite_instructor_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrooFavoriteInstructorListRowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID below.
    int id;
    missingId: {
      // Lookups run in this order, so when several IDs are absent the exception names
      // favImageLayout before any later one. None of the six views is the root itself.
      id = R.id.favImageLayout;
      RelativeLayout favImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (favImageLayout == null) {
        break missingId;
      }

      id = R.id.favoriteInstructorImage;
      // findChildViewById is generic, so the returned view is cast at this assignment. A view with
      // this ID that is not a CircleImageView throws ClassCastException rather than breaking out
      // to the missing-ID message.
      CircleImageView favoriteInstructorImage = ViewBindings.findChildViewById(rootView, id);
      if (favoriteInstructorImage == null) {
        break missingId;
      }

      id = R.id.favoriteInstructorName;
      TextView favoriteInstructorName = ViewBindings.findChildViewById(rootView, id);
      if (favoriteInstructorName == null) {
        break missingId;
      }

      id = R.id.favoriteStarImage;
      ImageView favoriteStarImage = ViewBindings.findChildViewById(rootView, id);
      if (favoriteStarImage == null) {
        break missingId;
      }

      id = R.id.instructorShortName;
      TextView instructorShortName = ViewBindings.findChildViewById(rootView, id);
      if (instructorShortName == null) {
        break missingId;
      }

      id = R.id.oneInstCircleLayout;
      LinearLayout oneInstCircleLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneInstCircleLayout == null) {
        break missingId;
      }

      // The root is cast only after all six lookups pass. A root that is not a RelativeLayout
      // therefore still fails here even when every child is present.
      return new GrooFavoriteInstructorListRowBinding((RelativeLayout) rootView, favImageLayout,
          favoriteInstructorImage, favoriteInstructorName, favoriteStarImage, instructorShortName,
          oneInstCircleLayout);
    }
    // id holds the last ID assigned before the break. For example, if favoriteStarImage is absent,
    // the first three lookups succeed, id is set to R.id.favoriteStarImage, and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
