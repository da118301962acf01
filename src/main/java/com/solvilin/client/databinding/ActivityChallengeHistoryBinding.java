/*
 * Binds the views of the challenge history screen layout to typed fields, so a screen can reach
 * its chart, tab list, toolbar, and assessment and progress sections without repeated lookups.
 * Either inflate overload builds the layout's view tree, attaches it if asked, and hands the root
 * to bind. bind looks up each required view by id in a fixed order. It calls the private
 * constructor only when every lookup succeeds, so a binding object never holds a null view. The
 * first id that cannot be found ends the lookups and is reported by resource name in a
 * NullPointerException.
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
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.solvilin.client.R;

/**
 * Holds one final reference per required view plus the root. The fields are set once in the
 * constructor and never reassigned, so a binding stays tied to the single view tree it was built
 * from.
 */
public final class ActivityChallengeHistoryBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it is given to
   * RelativeLayout to fill this field, so the layout's top element must be a RelativeLayout or
   * bind fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView assessmentDate;

  @NonNull
  public final TextView assessmentHeaderTitle;

  @NonNull
  public final LinearLayout assessmentLayout;

  @NonNull
  public final LinearLayout assessmentSubLayout;

  @NonNull
  public final ImageView brandImageView;

  @NonNull
  public final ImageView dailyProgressArrowRight;

  @NonNull
  public final LinearLayout dailyProgressDetailView;

  @NonNull
  public final RelativeLayout dailyProgressHeaderLayout;

  @NonNull
  public final ImageView dailyProgressShare;

  @NonNull
  public final LinearLayout dailyProgressShareLayout;

  @NonNull
  public final TextView dailyProgressTitle;

  @NonNull
  public final TextView graphTitle;

  @NonNull
  public final RelativeLayout ingredientGraphLayout;

  /**
   * Chart view from the MPAndroidChart library. bind assigns the lookup result to this type, so a
   * view of another type under this id would fail the cast there.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RelativeLayout mainGraphLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView performanceMatrixArrowRight;

  @NonNull
  public final RelativeLayout performanceMatrixHeaderLayout;

  @NonNull
  public final ImageView performanceMatrixShare;

  @NonNull
  public final LinearLayout performanceMatrixShareLayout;

  @NonNull
  public final TextView performanceMatrixTitle;

  @NonNull
  public final RelativeLayout sessionHeaderLayout;

  @NonNull
  public final LinearLayout tabLayouts;

  @NonNull
  public final RelativeLayout tabMainLayouts;

  /**
   * Only the view is bound here. The caller must give it a layout manager and an adapter before it
   * can show any tabs.
   */
  @NonNull
  public final RecyclerView tabsRecyclerView;

  @NonNull
  public final TextView toolBarTitle;

  /**
   * This is the AndroidX appcompat Toolbar, not the framework one, which is the type
   * setSupportActionBar on an AppCompatActivity accepts.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAssessmentDay;

  @NonNull
  public final TextView tvRounds;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order matches the argument list built in bind, so adding a view means changing
   * both in step.
   */
  private ActivityChallengeHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView assessmentDate, @NonNull TextView assessmentHeaderTitle,
      @NonNull LinearLayout assessmentLayout, @NonNull LinearLayout assessmentSubLayout,
      @NonNull ImageView brandImageView, @NonNull ImageView dailyProgressArrowRight,
      @NonNull LinearLayout dailyProgressDetailView,
      @NonNull RelativeLayout dailyProgressHeaderLayout, @NonNull ImageView dailyProgressShare,
      @NonNull LinearLayout dailyProgressShareLayout, @NonNull TextView dailyProgressTitle,
      @NonNull TextView graphTitle, @NonNull RelativeLayout ingredientGraphLayout,
      @NonNull LineChart lineChart, @NonNull RelativeLayout mainGraphLayout,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull ImageView performanceMatrixArrowRight,
      @NonNull RelativeLayout performanceMatrixHeaderLayout,
      @NonNull ImageView performanceMatrixShare,
      @NonNull LinearLayout performanceMatrixShareLayout,
      @NonNull TextView performanceMatrixTitle,
      @NonNull RelativeLayout sessionHeaderLayout, @NonNull LinearLayout tabLayouts,
      @NonNull RelativeLayout tabMainLayouts, @NonNull RecyclerView tabsRecyclerView,
      @NonNull TextView toolBarTitle, @NonNull Toolbar toolbar, @NonNull TextView tvAssessmentDay,
      @NonNull TextView tvRounds) {
    this.rootView = rootView;
    this.assessmentDate = assessmentDate;
    this.assessmentHeaderTitle = assessmentHeaderTitle;
    this.assessmentLayout = assessmentLayout;
    this.assessmentSubLayout = assessmentSubLayout;
    this.brandImageView = brandImageView;
    this.dailyProgressArrowRight = dailyProgressArrowRight;
    this.dailyProgressDetailView = dailyProgressDetailView;
    this.dailyProgressHeaderLayout = dailyProgressHeaderLayout;
    this.dailyProgressShare = dailyProgressShare;
    this.dailyProgressShareLayout = dailyProgressShareLayout;
    this.dailyProgressTitle = dailyProgressTitle;
    this.graphTitle = graphTitle;
    this.ingredientGraphLayout = ingredientGraphLayout;
    this.lineChart = lineChart;
    this.mainGraphLayout = mainGraphLayout;
    this.nestedScrollView = nestedScrollView;
    this.performanceMatrixArrowRight = performanceMatrixArrowRight;
    this.performanceMatrixHeaderLayout = performanceMatrixHeaderLayout;
    this.performanceMatrixShare = performanceMatrixShare;
    this.performanceMatrixShareLayout = performanceMatrixShareLayout;
    this.performanceMatrixTitle = performanceMatrixTitle;
    this.sessionHeaderLayout = sessionHeaderLayout;
    this.tabLayouts = tabLayouts;
    this.tabMainLayouts = tabMainLayouts;
    this.tabsRecyclerView = tabsRecyclerView;
    this.toolBarTitle = toolBarTitle;
    this.toolbar = toolbar;
    this.tvAssessmentDay = tvAssessmentDay;
    this.tvRounds = tvRounds;
  }

  /**
   * Returns the same view that was passed to bind, which is what an activity hands to
   * setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root's layout attributes are not turned into
   * layout params from any container.
   */
  @NonNull
  public static ActivityChallengeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChallengeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the returned view is
    // the layout's own root rather than the parent. Passing the parent still lets the inflater
    // build layout params that fit it.
    View root = inflater.inflate(R.layout.activity_challenge_history, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true the caller must pass
    // a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths go through bind, so an inflated tree that lacks a required view fails
    // here before any binding is returned.
    return bind(root);
  }

  /**
   * Can also be called on a view tree inflated elsewhere, as long as it holds every id below and
   * its root is a RelativeLayout. Example: if the tree lacks only tvRounds, all earlier lookups
   * pass, id is left at R.id.tvRounds, and the exception names that resource.
   */
  @NonNull
  public static ActivityChallengeHistoryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure message can name the missing view.
    int id;
    // Labeled block: each failed lookup breaks out to the code after the block and skips the
    // return, so reaching that code always means a view was missing.
    missingId: {
      // Lookups run in this fixed order. When several views are missing, only the first one in
      // this order is reported.
      id = R.id.assessmentDate;
      // Searches the views under rootView for the id, and the generic result is cast to the
      // declared type on assignment.
      TextView assessmentDate = ViewBindings.findChildViewById(rootView, id);
      if (assessmentDate == null) {
        break missingId;
      }

      id = R.id.assessmentHeaderTitle;
      TextView assessmentHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (assessmentHeaderTitle == null) {
        break missingId;
      }

      id = R.id.assessmentLayout;
      LinearLayout assessmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (assessmentLayout == null) {
        break missingId;
      }

      id = R.id.assessmentSubLayout;
      LinearLayout assessmentSubLayout = ViewBindings.findChildViewById(rootView, id);
      if (assessmentSubLayout == null) {
        break missingId;
      }

      id = R.id.brandImageView;
      ImageView brandImageView = ViewBindings.findChildViewById(rootView, id);
      if (brandImageView == null) {
        break missingId;
      }

      id = R.id.dailyProgressArrowRight;
      ImageView dailyProgressArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (dailyProgressArrowRight == null) {
        break missingId;
      }

      id = R.id.dailyProgressDetailView;
      LinearLayout dailyProgressDetailView = ViewBindings.findChildViewById(rootView, id);
      if (dailyProgressDetailView == null) {
        break missingId;
      }

      id = R.id.dailyProgressHeaderLayout;
      RelativeLayout dailyProgressHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (dailyProgressHeaderLayout == null) {
        break missingId;
      }

      id = R.id.dailyProgressShare;
      ImageView dailyProgressShare = ViewBindings.findChildViewById(rootView, id);
      if (dailyProgressShare == null) {
        break missingId;
      }

      id = R.id.dailyProgressShareLayout;
      LinearLayout dailyProgressShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (dailyProgressShareLayout == null) {
        break missingId;
      }

      id = R.id.dailyProgressTitle;
      TextView dailyProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (dailyProgressTitle == null) {
        break missingId;
      }

      id = R.id.graphTitle;
      TextView graphTitle = ViewBindings.findChildViewById(rootView, id);
      if (graphTitle == null) {
        break missingId;
      }

      id = R.id.ingredientGraphLayout;
      RelativeLayout ingredientGraphLayout = ViewBindings.findChildViewById(rootView, id);
      if (ingredientGraphLayout == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.mainGraphLayout;
      RelativeLayout mainGraphLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainGraphLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.performanceMatrixArrowRight;
      ImageView performanceMatrixArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (performanceMatrixArrowRight == null) {
        break missingId;
      }

      id = R.id.performanceMatrixHeaderLayout;
      RelativeLayout performanceMatrixHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (performanceMatrixHeaderLayout == null) {
        break missingId;
      }

      id = R.id.performanceMatrixShare;
      ImageView performanceMatrixShare = ViewBindings.findChildViewById(rootView, id);
      if (performanceMatrixShare == null) {
        break missingId;
      }

      id = R.id.performanceMatrixShareLayout;
      LinearLayout performanceMatrixShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (performanceMatrixShareLayout == null) {
        break missingId;
      }

      id = R.id.performanceMatrixTitle;
      TextView performanceMatrixTitle = ViewBindings.findChildViewById(rootView, id);
      if (performanceMatrixTitle == null) {
        break missingId;
      }

      id = R.id.sessionHeaderLayout;
      RelativeLayout sessionHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionHeaderLayout == null) {
        break missingId;
      }

      id = R.id.tabLayouts;
      LinearLayout tabLayouts = ViewBindings.findChildViewById(rootView, id);
      if (tabLayouts == null) {
        break missingId;
      }

      id = R.id.tabMainLayouts;
      RelativeLayout tabMainLayouts = ViewBindings.findChildViewById(rootView, id);
      if (tabMainLayouts == null) {
        break missingId;
      }

      id = R.id.tabsRecyclerView;
      RecyclerView tabsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tabsRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolBarTitle;
      TextView toolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAssessmentDay;
      TextView tvAssessmentDay = ViewBindings.findChildViewById(rootView, id);
      if (tvAssessmentDay == null) {
        break missingId;
      }

      id = R.id.tvRounds;
      TextView tvRounds = ViewBindings.findChildViewById(rootView, id);
      if (tvRounds == null) {
        break missingId;
      }

      // Reached only when all 29 lookups returned views. The cast of rootView assumes the layout
      // root is a RelativeLayout.
      return new ActivityChallengeHistoryBinding((RelativeLayout) rootView, assessmentDate,
          assessmentHeaderTitle, assessmentLayout, assessmentSubLayout, brandImageView,
          dailyProgressArrowRight, dailyProgressDetailView, dailyProgressHeaderLayout,
          dailyProgressShare, dailyProgressShareLayout, dailyProgressTitle, graphTitle,
          ingredientGraphLayout, lineChart, mainGraphLayout, nestedScrollView,
          performanceMatrixArrowRight, performanceMatrixHeaderLayout, performanceMatrixShare,
          performanceMatrixShareLayout, performanceMatrixTitle, sessionHeaderLayout, tabLayouts,
          tabMainLayouts, tabsRecyclerView, toolBarTitle, toolbar, tvAssessmentDay, tvRounds);
    }
    // id still holds the last id tried, which is the one that failed. getResourceName turns it
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
