/*
 * Binds the block_all_tabs_row layout, a RelativeLayout root with article, coach, athlete and game
 * groups, to eighteen named fields. Both inflate methods produce the layout root and end in bind.
 * bind looks up seventeen descendants in a fixed order and stops at the first absent one, throwing
 * a NullPointerException with its resource name. The eighteenth field, mainLayout, is not looked
 * up; it is the root view itself.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;
import com.solvilin.client.view.widgets.CircleImageView;

public final class BlockAllTabsRowBinding implements ViewBinding {
  /**
   * The private root, returned by getRoot and also stored in mainLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView articleImage;

  @NonNull
  public final RelativeLayout articleLockLayout;

  @NonNull
  public final TextView articleName;

  /**
   * The type comes from this app's view.widgets package; the view under athleteImage in the layout
   * must be of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView athleteImage;

  @NonNull
  public final RelativeLayout athleteLayout;

  @NonNull
  public final TextView athleteValue;

  @NonNull
  public final TextView athletetext;

  @NonNull
  public final LinearLayout coachAthleteLayout;

  /**
   * Like athleteImage, this must be the app's CircleImageView class in the layout.
   */
  @NonNull
  public final CircleImageView coachImage;

  @NonNull
  public final RelativeLayout coachLayout;

  @NonNull
  public final TextView coachValue;

  @NonNull
  public final TextView coachtext;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView gameImage;

  @NonNull
  public final RelativeLayout gameLayout;

  @NonNull
  public final TextView gameValue;

  /**
   * An AndroidX ConstraintLayout; if the layout declares a different container under imgLayout,
   * bind fails on the cast.
   */
  @NonNull
  public final ConstraintLayout imgLayout;

  /**
   * The same object as rootView, so changes made through mainLayout and through getRoot reach one
   * view.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  /**
   * Private, so instances come only from bind after all seventeen lookups have returned views.
   */
  private BlockAllTabsRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView articleImage,
      @NonNull RelativeLayout articleLockLayout, @NonNull TextView articleName,
      @NonNull CircleImageView athleteImage, @NonNull RelativeLayout athleteLayout,
      @NonNull TextView athleteValue, @NonNull TextView athletetext,
      @NonNull LinearLayout coachAthleteLayout, @NonNull CircleImageView coachImage,
      @NonNull RelativeLayout coachLayout, @NonNull TextView coachValue, @NonNull TextView coachtext,
      @NonNull TextView duration, @NonNull ImageView gameImage, @NonNull RelativeLayout gameLayout,
      @NonNull TextView gameValue, @NonNull ConstraintLayout imgLayout,
      @NonNull RelativeLayout mainLayout) {
    this.rootView = rootView;
    this.articleImage = articleImage;
    this.articleLockLayout = articleLockLayout;
    this.articleName = articleName;
    this.athleteImage = athleteImage;
    this.athleteLayout = athleteLayout;
    this.athleteValue = athleteValue;
    this.athletetext = athletetext;
    this.coachAthleteLayout = coachAthleteLayout;
    this.coachImage = coachImage;
    this.coachLayout = coachLayout;
    this.coachValue = coachValue;
    this.coachtext = coachtext;
    this.duration = duration;
    this.gameImage = gameImage;
    this.gameLayout = gameLayout;
    this.gameValue = gameValue;
    this.imgLayout = imgLayout;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockAllTabsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to place the returned root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockAllTabsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root instead of parent, and a non-null
    // parent supplies its layout params.
    View root = inflater.inflate(R.layout.block_all_tabs_row, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here, since addView is called on
      // parent directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockAllTabsRowBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.articleImage;
      // Each lookup searches only below rootView, and the first child subtree that contains the id
      // supplies the view.
      ImageView articleImage = ViewBindings.findChildViewById(rootView, id);
      if (articleImage == null) {
        break missingId;
      }

      id = R.id.articleLockLayout;
      RelativeLayout articleLockLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleLockLayout == null) {
        break missingId;
      }

      id = R.id.articleName;
      TextView articleName = ViewBindings.findChildViewById(rootView, id);
      if (articleName == null) {
        break missingId;
      }

      id = R.id.athleteImage;
      // The generic result is cast to CircleImageView on assignment, so a plain ImageView under
      // this id throws ClassCastException rather than breaking out.
      CircleImageView athleteImage = ViewBindings.findChildViewById(rootView, id);
      if (athleteImage == null) {
        break missingId;
      }

      id = R.id.athleteLayout;
      RelativeLayout athleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (athleteLayout == null) {
        break missingId;
      }

      id = R.id.athleteValue;
      TextView athleteValue = ViewBindings.findChildViewById(rootView, id);
      if (athleteValue == null) {
        break missingId;
      }

      id = R.id.athletetext;
      TextView athletetext = ViewBindings.findChildViewById(rootView, id);
      if (athletetext == null) {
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

      id = R.id.coachValue;
      TextView coachValue = ViewBindings.findChildViewById(rootView, id);
      if (coachValue == null) {
        break missingId;
      }

      id = R.id.coachtext;
      TextView coachtext = ViewBindings.findChildViewById(rootView, id);
      if (coachtext == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.gameImage;
      ImageView gameImage = ViewBindings.findChildViewById(rootView, id);
      if (gameImage == null) {
        break missingId;
      }

      id = R.id.gameLayout;
      RelativeLayout gameLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameLayout == null) {
        break missingId;
      }

      id = R.id.gameValue;
      TextView gameValue = ViewBindings.findChildViewById(rootView, id);
      if (gameValue == null) {
        break missingId;
      }

      id = R.id.imgLayout;
      // The last lookup; reaching the next step means all seventeen lookups have succeeded.
      ConstraintLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      // Taken by casting the root rather than by a lookup, because findChildViewById would search
      // only the root's descendants.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new BlockAllTabsRowBinding((RelativeLayout) rootView, articleImage, articleLockLayout,
          articleName, athleteImage, athleteLayout, athleteValue, athletetext, coachAthleteLayout,
          coachImage, coachLayout, coachValue, coachtext, duration, gameImage, gameLayout,
          gameValue, imgLayout, mainLayout);
    }
    // If only gameValue is absent, the fifteen lookups before it succeed, the break leaves id at
    // R.id.gameValue, and imgLayout is never searched, so the message names gameValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
