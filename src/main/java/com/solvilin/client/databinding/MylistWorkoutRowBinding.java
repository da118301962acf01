/*
 * Gives typed access to the views of the mylist_workout_row layout, whose root is a
 * RelativeLayout. Both inflate overloads funnel into bind, which looks up eleven child ids below
 * the root and then builds the binding. The twelfth view field, workOutRowRelativeLayout, is the
 * root itself rather than a looked-up child. The first child id that cannot be found aborts bind
 * with a NullPointerException naming it.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class MylistWorkoutRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout imgLayout;

  @NonNull
  public final RelativeLayout layoutJoinLiveBtn;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ProgressBar simpleProgressBar;

  @NonNull
  public final ImageView verticalMore;

  @NonNull
  public final RelativeLayout viewMoreLayout;

  @NonNull
  public final RelativeLayout watchProgressLayout;

  @NonNull
  public final TextView workOutArticleName;

  @NonNull
  public final ImageView workOutContentImage;

  @NonNull
  public final TextView workOutDateTime;

  /**
   * Refers to the same object as rootView, so this field and getRoot() return one view, and
   * changing properties through one changes them for the other.
   */
  @NonNull
  public final RelativeLayout workOutRowRelativeLayout;

  @NonNull
  public final LinearLayout workOutTimeLayout;

  /**
   * Private, so only bind calls it, and only after every looked-up argument has proved non-null.
   */
  private MylistWorkoutRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout imgLayout, @NonNull RelativeLayout layoutJoinLiveBtn,
      @NonNull RelativeLayout mainLayout, @NonNull ProgressBar simpleProgressBar,
      @NonNull ImageView verticalMore, @NonNull RelativeLayout viewMoreLayout,
      @NonNull RelativeLayout watchProgressLayout, @NonNull TextView workOutArticleName,
      @NonNull ImageView workOutContentImage, @NonNull TextView workOutDateTime,
      @NonNull RelativeLayout workOutRowRelativeLayout, @NonNull LinearLayout workOutTimeLayout) {
    this.rootView = rootView;
    this.imgLayout = imgLayout;
    this.layoutJoinLiveBtn = layoutJoinLiveBtn;
    this.mainLayout = mainLayout;
    this.simpleProgressBar = simpleProgressBar;
    this.verticalMore = verticalMore;
    this.viewMoreLayout = viewMoreLayout;
    this.watchProgressLayout = watchProgressLayout;
    this.workOutArticleName = workOutArticleName;
    this.workOutContentImage = workOutContentImage;
    this.workOutDateTime = workOutDateTime;
    this.workOutRowRelativeLayout = workOutRowRelativeLayout;
    this.workOutTimeLayout = workOutTimeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MylistWorkoutRowBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's layout_ attributes produce no layout params until the row
    // is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MylistWorkoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row and not parent. When attachToParent
    // is true, parent must be non-null, because the row is then added to it directly.
    View root = inflater.inflate(R.layout.mylist_workout_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may still throw here after the row has already been added to parent above.
    return bind(root);
  }

  /**
   * findChildViewById searches only below rootView, so the root's own view is taken further down
   * by a cast instead of a lookup.
   */
  @NonNull
  public static MylistWorkoutRowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    // Lookups follow a fixed order, so when several ids are absent the message names only the
    // earliest one, such as imgLayout before mainLayout.
    missingId: {
      id = R.id.imgLayout;
      ConstraintLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.layoutJoinLiveBtn;
      RelativeLayout layoutJoinLiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutJoinLiveBtn == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.simpleProgressBar;
      ProgressBar simpleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleProgressBar == null) {
        break missingId;
      }

      id = R.id.verticalMore;
      ImageView verticalMore = ViewBindings.findChildViewById(rootView, id);
      if (verticalMore == null) {
        break missingId;
      }

      id = R.id.viewMoreLayout;
      RelativeLayout viewMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreLayout == null) {
        break missingId;
      }

      id = R.id.watchProgressLayout;
      RelativeLayout watchProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (watchProgressLayout == null) {
        break missingId;
      }

      id = R.id.workOutArticleName;
      TextView workOutArticleName = ViewBindings.findChildViewById(rootView, id);
      if (workOutArticleName == null) {
        break missingId;
      }

      id = R.id.workOutContentImage;
      ImageView workOutContentImage = ViewBindings.findChildViewById(rootView, id);
      if (workOutContentImage == null) {
        break missingId;
      }

      id = R.id.workOutDateTime;
      TextView workOutDateTime = ViewBindings.findChildViewById(rootView, id);
      if (workOutDateTime == null) {
        break missingId;
      }

      // No lookup and no null check happen here, so this step can never break out of the block. A
      // root that is not a RelativeLayout throws ClassCastException here, before workOutTimeLayout
      // is even checked.
      RelativeLayout workOutRowRelativeLayout = (RelativeLayout) rootView;

      id = R.id.workOutTimeLayout;
      LinearLayout workOutTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (workOutTimeLayout == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. rootView and workOutRowRelativeLayout are
      // passed as the same object.
      return new MylistWorkoutRowBinding((RelativeLayout) rootView, imgLayout, layoutJoinLiveBtn,
          mainLayout, simpleProgressBar, verticalMore, viewMoreLayout, watchProgressLayout,
          workOutArticleName, workOutContentImage, workOutDateTime, workOutRowRelativeLayout,
          workOutTimeLayout);
    }
    // Turns the last id tried into its package:type/entry name, for example one ending in
    // :id/workOutDateTime, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
