/*
 * Gives typed, final references to the required views in R.layout.activity_challenge_detail, from
 * plain TextViews to LinearLayout containers, a RelativeLayout holding the button, a bare View,
 * and a nested binding for the included no-internet/no-data layout. Callers obtain an instance
 * through inflate, which creates the tree and delegates to bind, or through bind on an existing
 * tree. bind resolves the ids one after another and stops at the first one it cannot find,
 * throwing an exception that names it. Every field is assigned once in the private constructor and
 * never changes, and getRoot returns the root that was bound.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvilin.client.R;

public final class ActivityChallengeDetailBinding implements ViewBinding {
  /**
   * The outermost view, exposed only through getRoot. It must really be a RelativeLayout, because
   * bind casts it without checking.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView challengeName;

  /**
   * Containers and the TextViews placed in them are kept as separate fields, each resolved by its
   * own id. Removing either one from the layout makes bind fail.
   */
  @NonNull
  public final LinearLayout startTimeLayout;

  @NonNull
  public final TextView challengeStartDay;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final LinearLayout challengeAlert;

  @NonNull
  public final TextView tvOnlyDaysLeft;

  @NonNull
  public final LinearLayout description;

  @NonNull
  public final TextView descriptionString;

  @NonNull
  public final LinearLayout goalsLayout;

  @NonNull
  public final TextView goalsValue;

  @NonNull
  public final LinearLayout attendanceGoalsLayout;

  @NonNull
  public final TextView attendanceValue;

  @NonNull
  public final TextView benefitTitle;

  @NonNull
  public final LinearLayout benefitsDetailView;

  /**
   * Typed as plain View, so callers get only the View API. Any widget class under this id
   * satisfies the lookup.
   */
  @NonNull
  public final View descriptionViewLine;

  /**
   * A RelativeLayout nested inside the tree, distinct from the root. The layout must declare this
   * id as a RelativeLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout btnLayout;

  @NonNull
  public final Button btnSelectAndContinue;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the child binding for the include with id R.id.noInternetNoDataLayout. That id differs
   * from the include id used by the buy-package binding, although both wrap the same binding
   * class.
   */
  @NonNull
  public final NointernetAndNodataLayoutBinding noInternetNoDataLayout;

  /**
   * Reached only from bind, after all twenty-one lookups have succeeded, so none of these
   * arguments can be null.
   */
  private ActivityChallengeDetailBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar toolbar, @NonNull NestedScrollView nestedScrollView, @NonNull TextView challengeName, @NonNull LinearLayout startTimeLayout, @NonNull TextView challengeStartDay, @NonNull TextView startDate, @NonNull LinearLayout challengeAlert, @NonNull TextView tvOnlyDaysLeft, @NonNull LinearLayout description, @NonNull TextView descriptionString, @NonNull LinearLayout goalsLayout, @NonNull TextView goalsValue, @NonNull LinearLayout attendanceGoalsLayout, @NonNull TextView attendanceValue, @NonNull TextView benefitTitle, @NonNull LinearLayout benefitsDetailView, @NonNull View descriptionViewLine, @NonNull RelativeLayout btnLayout, @NonNull Button btnSelectAndContinue, @NonNull ProgressBar progressBar, @NonNull NointernetAndNodataLayoutBinding noInternetNoDataLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.nestedScrollView = nestedScrollView;
    this.challengeName = challengeName;
    this.startTimeLayout = startTimeLayout;
    this.challengeStartDay = challengeStartDay;
    this.startDate = startDate;
    this.challengeAlert = challengeAlert;
    this.tvOnlyDaysLeft = tvOnlyDaysLeft;
    this.description = description;
    this.descriptionString = descriptionString;
    this.goalsLayout = goalsLayout;
    this.goalsValue = goalsValue;
    this.attendanceGoalsLayout = attendanceGoalsLayout;
    this.attendanceValue = attendanceValue;
    this.benefitTitle = benefitTitle;
    this.benefitsDetailView = benefitsDetailView;
    this.descriptionViewLine = descriptionViewLine;
    this.btnLayout = btnLayout;
    this.btnSelectAndContinue = btnSelectAndContinue;
    this.progressBar = progressBar;
    this.noInternetNoDataLayout = noInternetNoDataLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChallengeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root not attached to any parent; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChallengeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. With true, LayoutInflater would return the parent rather than
    // the inflated root, and bind would search the wrong tree. The parent is still passed so
    // layout parameters are generated against it.
    View root = inflater.inflate(R.layout.activity_challenge_detail, parent, false);
    // A null parent combined with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChallengeDetailBinding bind(@NonNull View rootView) {
    // Carries the id of the lookup in progress, so on failure the message can name exactly the
    // view that was missing.
    int id;
    // Breaking out of this label skips the return and reaches the throw. Falling through to the
    // end of the block cannot happen, because the block ends in a return.
    missingId: {
      id = R.id.toolbar;
      // findChildViewById returns null when no descendant carries the id, which is the only case
      // routed to the missing-view error. A wrong widget class instead fails on the implicit cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.challengeName;
      TextView challengeName = ViewBindings.findChildViewById(rootView, id);
      if (challengeName == null) {
        break missingId;
      }

      id = R.id.startTimeLayout;
      LinearLayout startTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLayout == null) {
        break missingId;
      }

      id = R.id.challengeStartDay;
      TextView challengeStartDay = ViewBindings.findChildViewById(rootView, id);
      if (challengeStartDay == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.challengeAlert;
      LinearLayout challengeAlert = ViewBindings.findChildViewById(rootView, id);
      if (challengeAlert == null) {
        break missingId;
      }

      id = R.id.tvOnlyDaysLeft;
      TextView tvOnlyDaysLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyDaysLeft == null) {
        break missingId;
      }

      id = R.id.description;
      LinearLayout description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionString;
      TextView descriptionString = ViewBindings.findChildViewById(rootView, id);
      if (descriptionString == null) {
        break missingId;
      }

      id = R.id.goalsLayout;
      LinearLayout goalsLayout = ViewBindings.findChildViewById(rootView, id);
      if (goalsLayout == null) {
        break missingId;
      }

      id = R.id.goalsValue;
      TextView goalsValue = ViewBindings.findChildViewById(rootView, id);
      if (goalsValue == null) {
        break missingId;
      }

      id = R.id.attendanceGoalsLayout;
      LinearLayout attendanceGoalsLayout = ViewBindings.findChildViewById(rootView, id);
      if (attendanceGoalsLayout == null) {
        break missingId;
      }

      id = R.id.attendanceValue;
      TextView attendanceValue = ViewBindings.findChildViewById(rootView, id);
      if (attendanceValue == null) {
        break missingId;
      }

      id = R.id.benefitTitle;
      TextView benefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (benefitTitle == null) {
        break missingId;
      }

      id = R.id.benefitsDetailView;
      LinearLayout benefitsDetailView = ViewBindings.findChildViewById(rootView, id);
      if (benefitsDetailView == null) {
        break missingId;
      }

      id = R.id.descriptionViewLine;
      // The declared type is View, so unlike the typed lookups this one cannot fail on class, only
      // on absence.
      View descriptionViewLine = ViewBindings.findChildViewById(rootView, id);
      if (descriptionViewLine == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      RelativeLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btnSelectAndContinue;
      Button btnSelectAndContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAndContinue == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.noInternetNoDataLayout;
      // Fetched as a plain View because it is the root of an included layout, which is handed
      // whole to the nested binding.
      View noInternetNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetNoDataLayout == null) {
        break missingId;
      }
      // Reached only when the include root exists. Checks made inside the nested class's bind
      // belong to that class and do not pass through missingId.
      NointernetAndNodataLayoutBinding binding_noInternetNoDataLayout = NointernetAndNodataLayoutBinding.bind(noInternetNoDataLayout);

      // Argument order must match the constructor exactly. Several neighbours share a type, such
      // as TextView or LinearLayout, so a swap would compile and bind the wrong view to a field.
      return new ActivityChallengeDetailBinding((RelativeLayout) rootView, toolbar, nestedScrollView, challengeName, startTimeLayout, challengeStartDay, startDate, challengeAlert, tvOnlyDaysLeft, description, descriptionString, goalsLayout, goalsValue, attendanceGoalsLayout, attendanceValue, benefitTitle, benefitsDetailView, descriptionViewLine, btnLayout, btnSelectAndContinue, progressBar, binding_noInternetNoDataLayout);
    }
    // Example: with toolbar and nestedScrollView found but challengeName absent, id remains
    // R.id.challengeName, and getResourceName turns it into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing id in lookup order. Later ids are never tried, so several
    // absent views surface one per run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
