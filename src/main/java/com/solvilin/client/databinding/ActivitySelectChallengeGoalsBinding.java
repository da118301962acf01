/*
 * Wraps the view tree of the select-challenge-goals layout and exposes 33 of its child views as
 * typed, non-null public fields, alongside the root RelativeLayout. Callers get an instance
 * through either inflate overload, which inflates the layout resource and passes the result to
 * bind. They can also call bind directly on a tree that is already inflated. bind looks up every
 * required child in the order the fields are declared. It then either hands all of them to the
 * private constructor or, at the first absent view, throws an exception naming that view's
 * resource. Instances hold no other state and have no setters, so the references stay fixed once
 * bound.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.refactor.library.SmoothCheckBox;

import com.solvilin.client.R;

/**
 * Implements ViewBinding so that generic code can reach the inflated tree through getRoot without
 * knowing the concrete layout.
 */
public final class ActivitySelectChallengeGoalsBinding implements ViewBinding {
  /**
   * The outermost view of the layout, kept private and returned by getRoot. bind casts the view it
   * receives to RelativeLayout before storing it, so the layout's top-level element must be a
   * RelativeLayout or a subclass.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView achievedGoalSubTitle;

  @NonNull
  public final LinearLayout achievedImageGoalLayout;

  @NonNull
  public final RelativeLayout attendanceGoalsCircularViewLayout;

  @NonNull
  public final LinearLayout attendanceGoalsLayout;

  @NonNull
  public final RelativeLayout attendanceGoalsListLayout;

  @NonNull
  public final TextView attendanceHeaderDesc;

  @NonNull
  public final RelativeLayout attendanceHeaderLayout;

  @NonNull
  public final TextView attendanceHeaderTitle;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final Button btnChallenge;

  @NonNull
  public final LinearLayout challengeGoalsLayout;

  @NonNull
  public final RelativeLayout challengesGoalsCircularViewLayout;

  @NonNull
  public final RelativeLayout challengesGoalsLayout;

  @NonNull
  public final TextView challengesGoalsTitle;

  @NonNull
  public final TextView challengesHeaderDesc;

  @NonNull
  public final TextView challengesHeaderSubTitle;

  @NonNull
  public final TextView challengesHeaderTitle;

  /**
   * Typed as SmoothCheckBox from the cn.refactor library rather than a platform CheckBox, so its
   * checked state is reached through that library's API.
   */
  @NonNull
  public final SmoothCheckBox completeAttendanceGoalsCheckBox;

  @NonNull
  public final SmoothCheckBox completeChallengeGoalsCheckBox;

  @NonNull
  public final ImageView goalImageView;

  @NonNull
  public final LinearLayout goalsTab;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The binding only holds this reference; any adapter or layout manager has to be attached by the
   * caller.
   */
  @NonNull
  public final RecyclerView rvAttendanceGoalsList;

  @NonNull
  public final RecyclerView rvChallengesGoalsList;

  @NonNull
  public final LinearLayout selectAchievedGoalLeftLayout;

  @NonNull
  public final RelativeLayout sessionHeaderLayout;

  /**
   * This is the androidx.appcompat Toolbar, which is a different class from the platform
   * android.widget.Toolbar. AppCompatActivity.setSupportActionBar accepts only the androidx type.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvOnlyDaysLeft;

  @NonNull
  public final TextView txvAttendanceGoals;

  @NonNull
  public final TextView txvAttendanceGoalsCountTwo;

  @NonNull
  public final TextView txvChallengesGoals;

  @NonNull
  public final TextView txvChallengesGoalsCountOne;

  private ActivitySelectChallengeGoalsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView achievedGoalSubTitle, @NonNull LinearLayout achievedImageGoalLayout,
      @NonNull RelativeLayout attendanceGoalsCircularViewLayout,
      @NonNull LinearLayout attendanceGoalsLayout,
      @NonNull RelativeLayout attendanceGoalsListLayout, @NonNull TextView attendanceHeaderDesc,
      @NonNull RelativeLayout attendanceHeaderLayout, @NonNull TextView attendanceHeaderTitle,
      @NonNull RelativeLayout bottomLayout, @NonNull Button btnChallenge,
      @NonNull LinearLayout challengeGoalsLayout,
      @NonNull RelativeLayout challengesGoalsCircularViewLayout,
      @NonNull RelativeLayout challengesGoalsLayout, @NonNull TextView challengesGoalsTitle,
      @NonNull TextView challengesHeaderDesc, @NonNull TextView challengesHeaderSubTitle,
      @NonNull TextView challengesHeaderTitle,
      @NonNull SmoothCheckBox completeAttendanceGoalsCheckBox,
      @NonNull SmoothCheckBox completeChallengeGoalsCheckBox, @NonNull ImageView goalImageView,
      @NonNull LinearLayout goalsTab, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvAttendanceGoalsList,
      @NonNull RecyclerView rvChallengesGoalsList,
      @NonNull LinearLayout selectAchievedGoalLeftLayout,
      @NonNull RelativeLayout sessionHeaderLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvOnlyDaysLeft, @NonNull TextView txvAttendanceGoals,
      @NonNull TextView txvAttendanceGoalsCountTwo, @NonNull TextView txvChallengesGoals,
      @NonNull TextView txvChallengesGoalsCountOne) {
    // Plain reference assignments of the views bind found; no view is copied, detached or
    // re-parented here.
    this.rootView = rootView;
    this.achievedGoalSubTitle = achievedGoalSubTitle;
    this.achievedImageGoalLayout = achievedImageGoalLayout;
    this.attendanceGoalsCircularViewLayout = attendanceGoalsCircularViewLayout;
    this.attendanceGoalsLayout = attendanceGoalsLayout;
    this.attendanceGoalsListLayout = attendanceGoalsListLayout;
    this.attendanceHeaderDesc = attendanceHeaderDesc;
    this.attendanceHeaderLayout = attendanceHeaderLayout;
    this.attendanceHeaderTitle = attendanceHeaderTitle;
    this.bottomLayout = bottomLayout;
    this.btnChallenge = btnChallenge;
    this.challengeGoalsLayout = challengeGoalsLayout;
    this.challengesGoalsCircularViewLayout = challengesGoalsCircularViewLayout;
    this.challengesGoalsLayout = challengesGoalsLayout;
    this.challengesGoalsTitle = challengesGoalsTitle;
    this.challengesHeaderDesc = challengesHeaderDesc;
    this.challengesHeaderSubTitle = challengesHeaderSubTitle;
    this.challengesHeaderTitle = challengesHeaderTitle;
    this.completeAttendanceGoalsCheckBox = completeAttendanceGoalsCheckBox;
    this.completeChallengeGoalsCheckBox = completeChallengeGoalsCheckBox;
    this.goalImageView = goalImageView;
    this.goalsTab = goalsTab;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.rvAttendanceGoalsList = rvAttendanceGoalsList;
    this.rvChallengesGoalsList = rvChallengesGoalsList;
    this.selectAchievedGoalLeftLayout = selectAchievedGoalLeftLayout;
    this.sessionHeaderLayout = sessionHeaderLayout;
    this.toolbar = toolbar;
    this.tvOnlyDaysLeft = tvOnlyDaysLeft;
    this.txvAttendanceGoals = txvAttendanceGoals;
    this.txvAttendanceGoalsCountTwo = txvAttendanceGoalsCountTwo;
    this.txvChallengesGoals = txvChallengesGoals;
    this.txvChallengesGoalsCountOne = txvChallengesGoalsCountOne;
  }

  /**
   * Narrows the return type from View to RelativeLayout, so callers get the concrete root type
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object on every call, the one bind received as rootView.
    return rootView;
  }

  @NonNull
  public static ActivitySelectChallengeGoalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false. The root is therefore inflated without
    // layout params from a parent and is not added to any view group, so placing it is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets LayoutInflater generate the root's layout params from it even when
   * attachToParent is false. When attachToParent is true, parent must be non-null because it is
   * dereferenced.
   */
  @NonNull
  public static ActivitySelectChallengeGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root. With true,
    // LayoutInflater would return parent itself, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_select_challenge_goals, parent, false);
    if (attachToParent) {
      // Adding the view by hand after inflation keeps root as the object passed to bind, and
      // places it as the last child of parent.
      parent.addView(root);
    }
    // If a required child is missing, bind throws here, after root has already been added to
    // parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Finds each required child by id under rootView and builds the binding, or throws
   * NullPointerException naming the first id that could not be found.
   */
  @NonNull
  public static ActivitySelectChallengeGoalsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed and can be turned into a name below.
    int id;
    // A labeled block that serves as the single exit for every failed lookup. Each null check
    // breaks out of it, skipping the remaining lookups and the constructor call, and control falls
    // through to the throw after the block.
    missingId: {
      // id is set before each lookup, so it already names the view being sought if that lookup
      // returns null.
      id = R.id.achievedGoalSubTitle;
      // findChildViewById searches only the children of rootView, not rootView itself, and returns
      // null when rootView is not a ViewGroup. The generic result is cast to the local variable's
      // type, so a view of an incompatible class under this id fails with ClassCastException
      // instead of returning null.
      TextView achievedGoalSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (achievedGoalSubTitle == null) {
        // Example: if this first lookup fails, id still equals R.id.achievedGoalSubTitle, so the
        // exception message ends with that resource's name and no later view is looked up.
        break missingId;
      }

      id = R.id.achievedImageGoalLayout;
      LinearLayout achievedImageGoalLayout = ViewBindings.findChildViewById(rootView, id);
      if (achievedImageGoalLayout == null) {
        break missingId;
      }

      id = R.id.attendanceGoalsCircularViewLayout;
      RelativeLayout attendanceGoalsCircularViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (attendanceGoalsCircularViewLayout == null) {
        break missingId;
      }

      id = R.id.attendanceGoalsLayout;
      LinearLayout attendanceGoalsLayout = ViewBindings.findChildViewById(rootView, id);
      if (attendanceGoalsLayout == null) {
        break missingId;
      }

      id = R.id.attendanceGoalsListLayout;
      RelativeLayout attendanceGoalsListLayout = ViewBindings.findChildViewById(rootView, id);
      if (attendanceGoalsListLayout == null) {
        break missingId;
      }

      id = R.id.attendanceHeaderDesc;
      TextView attendanceHeaderDesc = ViewBindings.findChildViewById(rootView, id);
      if (attendanceHeaderDesc == null) {
        break missingId;
      }

      id = R.id.attendanceHeaderLayout;
      RelativeLayout attendanceHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (attendanceHeaderLayout == null) {
        break missingId;
      }

      id = R.id.attendanceHeaderTitle;
      TextView attendanceHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (attendanceHeaderTitle == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnChallenge;
      // Any Button subclass under this id passes the implicit cast; a view that is not a Button
      // does not, and fails with ClassCastException rather than the missing-view exception.
      Button btnChallenge = ViewBindings.findChildViewById(rootView, id);
      if (btnChallenge == null) {
        break missingId;
      }

      id = R.id.challengeGoalsLayout;
      LinearLayout challengeGoalsLayout = ViewBindings.findChildViewById(rootView, id);
      if (challengeGoalsLayout == null) {
        break missingId;
      }

      id = R.id.challengesGoalsCircularViewLayout;
      RelativeLayout challengesGoalsCircularViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (challengesGoalsCircularViewLayout == null) {
        break missingId;
      }

      id = R.id.challengesGoalsLayout;
      RelativeLayout challengesGoalsLayout = ViewBindings.findChildViewById(rootView, id);
      if (challengesGoalsLayout == null) {
        break missingId;
      }

      id = R.id.challengesGoalsTitle;
      TextView challengesGoalsTitle = ViewBindings.findChildViewById(rootView, id);
      if (challengesGoalsTitle == null) {
        break missingId;
      }

      id = R.id.challengesHeaderDesc;
      TextView challengesHeaderDesc = ViewBindings.findChildViewById(rootView, id);
      if (challengesHeaderDesc == null) {
        break missingId;
      }

      id = R.id.challengesHeaderSubTitle;
      TextView challengesHeaderSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (challengesHeaderSubTitle == null) {
        break missingId;
      }

      id = R.id.challengesHeaderTitle;
      TextView challengesHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (challengesHeaderTitle == null) {
        break missingId;
      }

      id = R.id.completeAttendanceGoalsCheckBox;
      SmoothCheckBox completeAttendanceGoalsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (completeAttendanceGoalsCheckBox == null) {
        break missingId;
      }

      id = R.id.completeChallengeGoalsCheckBox;
      SmoothCheckBox completeChallengeGoalsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (completeChallengeGoalsCheckBox == null) {
        break missingId;
      }

      id = R.id.goalImageView;
      ImageView goalImageView = ViewBindings.findChildViewById(rootView, id);
      if (goalImageView == null) {
        break missingId;
      }

      id = R.id.goalsTab;
      LinearLayout goalsTab = ViewBindings.findChildViewById(rootView, id);
      if (goalsTab == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvAttendanceGoalsList;
      RecyclerView rvAttendanceGoalsList = ViewBindings.findChildViewById(rootView, id);
      if (rvAttendanceGoalsList == null) {
        break missingId;
      }

      id = R.id.rvChallengesGoalsList;
      RecyclerView rvChallengesGoalsList = ViewBindings.findChildViewById(rootView, id);
      if (rvChallengesGoalsList == null) {
        break missingId;
      }

      id = R.id.selectAchievedGoalLeftLayout;
      LinearLayout selectAchievedGoalLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAchievedGoalLeftLayout == null) {
        break missingId;
      }

      id = R.id.sessionHeaderLayout;
      RelativeLayout sessionHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionHeaderLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The view inflated under this id must be the androidx.appcompat Toolbar or a subclass. A
      // platform android.widget.Toolbar does not extend it and would fail the cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvOnlyDaysLeft;
      TextView tvOnlyDaysLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyDaysLeft == null) {
        break missingId;
      }

      id = R.id.txvAttendanceGoals;
      TextView txvAttendanceGoals = ViewBindings.findChildViewById(rootView, id);
      if (txvAttendanceGoals == null) {
        break missingId;
      }

      id = R.id.txvAttendanceGoalsCountTwo;
      TextView txvAttendanceGoalsCountTwo = ViewBindings.findChildViewById(rootView, id);
      if (txvAttendanceGoalsCountTwo == null) {
        break missingId;
      }

      id = R.id.txvChallengesGoals;
      TextView txvChallengesGoals = ViewBindings.findChildViewById(rootView, id);
      if (txvChallengesGoals == null) {
        break missingId;
      }

      // Last of the 33 lookups; getting past this check means every required view was found.
      id = R.id.txvChallengesGoalsCountOne;
      TextView txvChallengesGoalsCountOne = ViewBindings.findChildViewById(rootView, id);
      if (txvChallengesGoalsCountOne == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only after all children are found, so a root of another
      // ViewGroup type surfaces as ClassCastException here. A root that is not a ViewGroup at all
      // fails earlier, at the first lookup.
      return new ActivitySelectChallengeGoalsBinding((RelativeLayout) rootView, achievedGoalSubTitle,
          achievedImageGoalLayout, attendanceGoalsCircularViewLayout, attendanceGoalsLayout,
          attendanceGoalsListLayout, attendanceHeaderDesc, attendanceHeaderLayout,
          attendanceHeaderTitle, bottomLayout, btnChallenge, challengeGoalsLayout,
          challengesGoalsCircularViewLayout, challengesGoalsLayout, challengesGoalsTitle,
          challengesHeaderDesc, challengesHeaderSubTitle, challengesHeaderTitle,
          completeAttendanceGoalsCheckBox, completeChallengeGoalsCheckBox, goalImageView, goalsTab,
          nestedScrollView, progressBar, rvAttendanceGoalsList, rvChallengesGoalsList,
          selectAchievedGoalLeftLayout, sessionHeaderLayout, toolbar, tvOnlyDaysLeft,
          txvAttendanceGoals, txvAttendanceGoalsCountTwo, txvChallengesGoals,
          txvChallengesGoalsCountOne);
    }
    // Reached only through a break. getResourceName turns the saved id into the full
    // package:type/entry name, and throws Resources.NotFoundException instead if the id does not
    // resolve.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
