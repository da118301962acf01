/*
 * Binds the views of the performance_matrix_row layout to typed fields so callers can reach them
 * without their own lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up each required child by id and stops at the first missing one with a
 * NullPointerException naming it. Only bind calls the private constructor, so every field of a
 * returned instance holds a non-null view, and getRoot hands back the same root that bind
 * received.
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

public final class PerformanceMatrixRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as the root. bind assigns it by casting rootView rather than by an id
   * lookup, so it can never be the missing view.
   */
  @NonNull
  public final RelativeLayout buyChallengesMainLayout;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final RelativeLayout editImageLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout performanceImageLayout;

  @NonNull
  public final RelativeLayout performanceLayout;

  @NonNull
  public final LinearLayout performanceMatrixDynamicView;

  @NonNull
  public final TextView performanceTitle;

  @NonNull
  public final View viewLine;

  private PerformanceMatrixRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buyChallengesMainLayout, @NonNull ImageView editImage,
      @NonNull RelativeLayout editImageLayout, @NonNull ImageView imageView,
      @NonNull LinearLayout performanceImageLayout, @NonNull RelativeLayout performanceLayout,
      @NonNull LinearLayout performanceMatrixDynamicView, @NonNull TextView performanceTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.buyChallengesMainLayout = buyChallengesMainLayout;
    this.editImage = editImage;
    this.editImageLayout = editImageLayout;
    this.imageView = imageView;
    this.performanceImageLayout = performanceImageLayout;
    this.performanceLayout = performanceLayout;
    this.performanceMatrixDynamicView = performanceMatrixDynamicView;
    this.performanceTitle = performanceTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerformanceMatrixRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerformanceMatrixRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is left to the explicit addView below, so the returned view is the row's own root
    // either way. With attachToParent true the parent must not be null, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.performance_matrix_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerformanceMatrixRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails here with
      // ClassCastException before any child is checked.
      RelativeLayout buyChallengesMainLayout = (RelativeLayout) rootView;

      id = R.id.editImage;
      // findChildViewById looks among the root's descendants. A null result jumps out of the
      // labelled block with id still holding the id that failed.
      ImageView editImage = ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.editImageLayout;
      RelativeLayout editImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (editImageLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.performanceImageLayout;
      LinearLayout performanceImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (performanceImageLayout == null) {
        break missingId;
      }

      id = R.id.performanceLayout;
      RelativeLayout performanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (performanceLayout == null) {
        break missingId;
      }

      id = R.id.performanceMatrixDynamicView;
      LinearLayout performanceMatrixDynamicView = ViewBindings.findChildViewById(rootView, id);
      if (performanceMatrixDynamicView == null) {
        break missingId;
      }

      id = R.id.performanceTitle;
      TextView performanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (performanceTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root is passed twice: once as the
      // private root and once as buyChallengesMainLayout.
      return new PerformanceMatrixRowBinding((RelativeLayout) rootView, buyChallengesMainLayout,
          editImage, editImageLayout, imageView, performanceImageLayout, performanceLayout,
          performanceMatrixDynamicView, performanceTitle, viewLine);
    }
    // getResourceName gives the full "package:type/entry" name, so a missing editImageLayout
    // yields a message ending in com.solvilin.client:id/editImageLayout. Only the first missing
    // view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
