/*
 * Holds typed references to the views of the activity_performance_matrix_graph layout, so an
 * activity can reach them without doing its own lookups. Callers either inflate the layout with
 * one of the two inflate methods or wrap an existing hierarchy with bind. Both routes end in bind,
 * which resolves every required id in a fixed order and throws on the first one that is absent.
 * The private constructor is reached only from bind, so every instance holds a full set of
 * non-null views, including a nested binding for the no-internet/no-data block.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

import com.solvilin.client.R;

public final class ActivityPerformanceMatrixGraphBinding implements ViewBinding {
  /**
   * The layout's outermost view, cast to RelativeLayout in bind only after every lookup has
   * succeeded; a layout whose root element is another type fails there with ClassCastException.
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
  public final RelativeLayout dailyProgressDetail;

  @NonNull
  public final LinearLayout dailyProgressDetailView;

  @NonNull
  public final RelativeLayout dailyProgressHeaderLayout;

  @NonNull
  public final TextView dailyProgressTitle;

  @NonNull
  public final RelativeLayout historyGraphLayout;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Held as a nested binding rather than a View, so callers reach the included block through that
   * binding instead of a raw view.
   */
  @NonNull
  public final NointernetAndNodataLayoutBinding noInternetNoDataLayout;

  @NonNull
  public final LinearLayout qrCodeLayout;

  @NonNull
  public final RecyclerView rvHistoryGraph;

  @NonNull
  public final RelativeLayout sessionHeaderLayout;

  @NonNull
  public final ImageButton shareIcon;

  @NonNull
  public final TextView toolBarTitle;

  /**
   * The appcompat Toolbar class, not the framework one; the layout element must be that class or
   * the implicit cast on assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityPerformanceMatrixGraphBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView assessmentDate, @NonNull TextView assessmentHeaderTitle,
      @NonNull LinearLayout assessmentLayout, @NonNull LinearLayout assessmentSubLayout,
      @NonNull ImageView brandImageView, @NonNull RelativeLayout dailyProgressDetail,
      @NonNull LinearLayout dailyProgressDetailView,
      @NonNull RelativeLayout dailyProgressHeaderLayout, @NonNull TextView dailyProgressTitle,
      @NonNull RelativeLayout historyGraphLayout, @NonNull ImageView imgQrCode,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull NointernetAndNodataLayoutBinding noInternetNoDataLayout,
      @NonNull LinearLayout qrCodeLayout, @NonNull RecyclerView rvHistoryGraph,
      @NonNull RelativeLayout sessionHeaderLayout, @NonNull ImageButton shareIcon,
      @NonNull TextView toolBarTitle, @NonNull Toolbar toolbar, @NonNull TextView tvLink,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.assessmentDate = assessmentDate;
    this.assessmentHeaderTitle = assessmentHeaderTitle;
    this.assessmentLayout = assessmentLayout;
    this.assessmentSubLayout = assessmentSubLayout;
    this.brandImageView = brandImageView;
    this.dailyProgressDetail = dailyProgressDetail;
    this.dailyProgressDetailView = dailyProgressDetailView;
    this.dailyProgressHeaderLayout = dailyProgressHeaderLayout;
    this.dailyProgressTitle = dailyProgressTitle;
    this.historyGraphLayout = historyGraphLayout;
    this.imgQrCode = imgQrCode;
    this.nestedScrollView = nestedScrollView;
    this.noInternetNoDataLayout = noInternetNoDataLayout;
    this.qrCodeLayout = qrCodeLayout;
    this.rvHistoryGraph = rvHistoryGraph;
    this.sessionHeaderLayout = sessionHeaderLayout;
    this.shareIcon = shareIcon;
    this.toolBarTitle = toolBarTitle;
    this.toolbar = toolbar;
    this.tvLink = tvLink;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout and returns the same root instance
   * that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so layout_ attributes on the root element have no container to build
   * LayoutParams from, and nothing is attached.
   */
  @NonNull
  public static ActivityPerformanceMatrixGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent must be false when parent is null, because a true value reaches parent.addView
   * and throws NullPointerException.
   */
  @NonNull
  public static ActivityPerformanceMatrixGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout root rather than the parent,
    // while a non-null parent still supplies LayoutParams for it; attaching is done explicitly
    // below.
    View root = inflater.inflate(R.layout.activity_performance_matrix_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws after the view has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Looks up all 21 ids beneath rootView in declaration order and stops at the first null. A view
   * whose class differs from its field type fails the implicit cast on assignment with
   * ClassCastException instead.
   */
  @NonNull
  public static ActivityPerformanceMatrixGraphBinding bind(@NonNull View rootView) {
    // Each id is kept before its lookup so a missing view can be named in the exception.
    int id;
    // Reaching the code after this labeled block always means a lookup failed, because the block's
    // only normal exit is the return at its end.
    missingId: {
      id = R.id.assessmentDate;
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

      id = R.id.dailyProgressDetail;
      RelativeLayout dailyProgressDetail = ViewBindings.findChildViewById(rootView, id);
      if (dailyProgressDetail == null) {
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

      id = R.id.dailyProgressTitle;
      TextView dailyProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (dailyProgressTitle == null) {
        break missingId;
      }

      id = R.id.historyGraphLayout;
      RelativeLayout historyGraphLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyGraphLayout == null) {
        break missingId;
      }

      id = R.id.imgQrCode;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.noInternet_noData_layout;
      View noInternetNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetNoDataLayout == null) {
        break missingId;
      }
      // The included root is found as a plain View and handed to
      // NointernetAndNodataLayoutBinding.bind before the remaining lookups; an exception thrown
      // there propagates unchanged.
      NointernetAndNodataLayoutBinding binding_noInternetNoDataLayout = NointernetAndNodataLayoutBinding.bind(noInternetNoDataLayout);

      id = R.id.qrCodeLayout;
      LinearLayout qrCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLayout == null) {
        break missingId;
      }

      id = R.id.rvHistoryGraph;
      RecyclerView rvHistoryGraph = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryGraph == null) {
        break missingId;
      }

      id = R.id.sessionHeaderLayout;
      RelativeLayout sessionHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionHeaderLayout == null) {
        break missingId;
      }

      id = R.id.shareIcon;
      ImageButton shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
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

      id = R.id.tvLink;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Several neighbours share a type, so a
      // swap would still compile and would cross the fields.
      return new ActivityPerformanceMatrixGraphBinding((RelativeLayout) rootView, assessmentDate,
          assessmentHeaderTitle, assessmentLayout, assessmentSubLayout, brandImageView,
          dailyProgressDetail, dailyProgressDetailView, dailyProgressHeaderLayout,
          dailyProgressTitle, historyGraphLayout, imgQrCode, nestedScrollView,
          binding_noInternetNoDataLayout, qrCodeLayout, rvHistoryGraph, sessionHeaderLayout,
          shareIcon, toolBarTitle, toolbar, tvLink, tvTitle);
    }
    // Example: if the first ten lookups succeed and imgQrCode is absent, id still holds
    // R.id.imgQrCode, and getResourceName turns it into a name of the form package:id/imgQrCode
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
