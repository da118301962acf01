/*
 * Holds typed references to the views of one home_etf_adapter_row layout so callers reach each
 * child without repeated lookups. Both inflate methods build the view tree from
 * R.layout.home_etf_adapter_row and hand its root to bind. bind finds all eight required children
 * by ID and passes them, with the root, to the private constructor. Since bind is the only path to
 * an instance and it rejects any null lookup, every field of a returned object is non-null. A
 * layout missing any required ID ends in a NullPointerException rather than a partly filled
 * object.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class HomeEtfAdapterRowBinding implements ViewBinding {
  /**
   * Root of the inflated row. Its type is fixed by the cast in bind, so a layout whose top element
   * is not a RelativeLayout fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateValueTextView;

  @NonNull
  public final CardView etfPodWorkoutDetailCardView;

  @NonNull
  public final RelativeLayout etfPodWorkoutDetailLayout;

  @NonNull
  public final RelativeLayout etfPodWorkoutDetailMainLayout;

  @NonNull
  public final TextView workOutDetailTextView;

  @NonNull
  public final ImageButton workOutHistoryIcon;

  @NonNull
  public final LinearLayout workOutHistoryIconAndProgressBarLayout;

  @NonNull
  public final ProgressBar workOutHistoryProgressBar;

  /**
   * Private so that instances come only from bind, after each argument has been checked for null;
   * it only stores the references it is given.
   */
  private HomeEtfAdapterRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dateValueTextView, @NonNull CardView etfPodWorkoutDetailCardView,
      @NonNull RelativeLayout etfPodWorkoutDetailLayout,
      @NonNull RelativeLayout etfPodWorkoutDetailMainLayout,
      @NonNull TextView workOutDetailTextView, @NonNull ImageButton workOutHistoryIcon,
      @NonNull LinearLayout workOutHistoryIconAndProgressBarLayout,
      @NonNull ProgressBar workOutHistoryProgressBar) {
    this.rootView = rootView;
    this.dateValueTextView = dateValueTextView;
    this.etfPodWorkoutDetailCardView = etfPodWorkoutDetailCardView;
    this.etfPodWorkoutDetailLayout = etfPodWorkoutDetailLayout;
    this.etfPodWorkoutDetailMainLayout = etfPodWorkoutDetailMainLayout;
    this.workOutDetailTextView = workOutDetailTextView;
    this.workOutHistoryIcon = workOutHistoryIcon;
    this.workOutHistoryIconAndProgressBarLayout = workOutHistoryIconAndProgressBarLayout;
    this.workOutHistoryProgressBar = workOutHistoryProgressBar;
  }

  /**
   * Returns the same object bind received, already narrowed to RelativeLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout params are not resolved against any container and the
   * root is left detached.
   */
  @NonNull
  public static HomeEtfAdapterRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeEtfAdapterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that suit it. Attaching
    // is kept false here and done explicitly below, so the root is added at most once. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.home_etf_adapter_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up with ViewBindings.findChildViewById, which searches the descendants of
   * rootView but not rootView itself, in the same fixed order as the fields.
   */
  @NonNull
  public static HomeEtfAdapterRowBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its ID, which is then reported.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the first ID not found.
      // For example, if both workOutDetailTextView and workOutHistoryIcon are absent, only
      // workOutDetailTextView is reported.
      id = R.id.dateValueTextView;
      TextView dateValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateValueTextView == null) {
        break missingId;
      }

      id = R.id.etfPodWorkoutDetailCardView;
      CardView etfPodWorkoutDetailCardView = ViewBindings.findChildViewById(rootView, id);
      if (etfPodWorkoutDetailCardView == null) {
        break missingId;
      }

      id = R.id.etfPodWorkoutDetailLayout;
      RelativeLayout etfPodWorkoutDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (etfPodWorkoutDetailLayout == null) {
        break missingId;
      }

      id = R.id.etfPodWorkoutDetailMainLayout;
      RelativeLayout etfPodWorkoutDetailMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (etfPodWorkoutDetailMainLayout == null) {
        break missingId;
      }

      id = R.id.workOutDetailTextView;
      TextView workOutDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (workOutDetailTextView == null) {
        break missingId;
      }

      id = R.id.workOutHistoryIcon;
      ImageButton workOutHistoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (workOutHistoryIcon == null) {
        break missingId;
      }

      id = R.id.workOutHistoryIconAndProgressBarLayout;
      LinearLayout workOutHistoryIconAndProgressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (workOutHistoryIconAndProgressBarLayout == null) {
        break missingId;
      }

      id = R.id.workOutHistoryProgressBar;
      ProgressBar workOutHistoryProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (workOutHistoryProgressBar == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new HomeEtfAdapterRowBinding((RelativeLayout) rootView, dateValueTextView,
          etfPodWorkoutDetailCardView, etfPodWorkoutDetailLayout, etfPodWorkoutDetailMainLayout,
          workOutDetailTextView, workOutHistoryIcon, workOutHistoryIconAndProgressBarLayout,
          workOutHistoryProgressBar);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
