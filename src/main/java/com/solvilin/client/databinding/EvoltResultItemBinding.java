/*
 * Gives typed access to the evolt_result_item layout: a date Button and six pairs of title and
 * amount TextViews under a LinearLayout root. inflate creates the layout and hands it to bind.
 * bind looks up each of the thirteen views in order and builds the object only when none is
 * missing. A missing id stops the remaining lookups and raises a NullPointerException naming that
 * id. The fields are final, so a binding stays tied to the tree it was built from.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvilin.client.R;

/**
 * Each metric has separate title and amount fields, so a caller sets a label and its value through
 * two distinct views.
 */
public final class EvoltResultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Button; the assignment in bind casts the found view to this type, so a different
   * widget under this id fails with ClassCastException.
   */
  @NonNull
  public final Button btnDate;

  @NonNull
  public final TextView tvWeightTitle;

  @NonNull
  public final TextView tvWeightAmount;

  @NonNull
  public final TextView tvLeanBodyTitle;

  @NonNull
  public final TextView tvLeanBodyAmount;

  @NonNull
  public final TextView tvBodyFatTitle;

  @NonNull
  public final TextView tvBodyFatAmount;

  @NonNull
  public final TextView tvSkeletalMuscleTitle;

  @NonNull
  public final TextView tvSkeletalMuscleAmount;

  @NonNull
  public final TextView tvBodyFatPercentTitle;

  @NonNull
  public final TextView tvBodyFatPercentAmount;

  @NonNull
  public final TextView tvVisceralFatTitle;

  @NonNull
  public final TextView tvVisceralFatAmount;

  /**
   * Private; only bind calls it, after every view has been found.
   */
  private EvoltResultItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnDate, @NonNull TextView tvWeightTitle, @NonNull TextView tvWeightAmount, @NonNull TextView tvLeanBodyTitle, @NonNull TextView tvLeanBodyAmount, @NonNull TextView tvBodyFatTitle, @NonNull TextView tvBodyFatAmount, @NonNull TextView tvSkeletalMuscleTitle, @NonNull TextView tvSkeletalMuscleAmount, @NonNull TextView tvBodyFatPercentTitle, @NonNull TextView tvBodyFatPercentAmount, @NonNull TextView tvVisceralFatTitle, @NonNull TextView tvVisceralFatAmount) {
    this.rootView = rootView;
    this.btnDate = btnDate;
    this.tvWeightTitle = tvWeightTitle;
    this.tvWeightAmount = tvWeightAmount;
    this.tvLeanBodyTitle = tvLeanBodyTitle;
    this.tvLeanBodyAmount = tvLeanBodyAmount;
    this.tvBodyFatTitle = tvBodyFatTitle;
    this.tvBodyFatAmount = tvBodyFatAmount;
    this.tvSkeletalMuscleTitle = tvSkeletalMuscleTitle;
    this.tvSkeletalMuscleAmount = tvSkeletalMuscleAmount;
    this.tvBodyFatPercentTitle = tvBodyFatPercentTitle;
    this.tvBodyFatPercentAmount = tvBodyFatPercentAmount;
    this.tvVisceralFatTitle = tvVisceralFatTitle;
    this.tvVisceralFatAmount = tvVisceralFatAmount;
  }

  /**
   * Returns the LinearLayout root, which is the view to hand to a container or adapter.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvoltResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with true it is dereferenced by
   * addView.
   */
  @NonNull
  public static EvoltResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root rather than the parent, while
    // a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.evolt_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run top to bottom and stop at the first null, so only the earliest missing id is
   * reported even when several are absent.
   */
  @NonNull
  public static EvoltResultItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if tvWeightTitle exists but tvWeightAmount does not, id equals
      // R.id.tvWeightAmount at the break, and that is the name in the message.
      id = R.id.btnDate;
      Button btnDate = ViewBindings.findChildViewById(rootView, id);
      if (btnDate == null) {
        break missingId;
      }

      id = R.id.tvWeightTitle;
      TextView tvWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightTitle == null) {
        break missingId;
      }

      id = R.id.tvWeightAmount;
      TextView tvWeightAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightAmount == null) {
        break missingId;
      }

      id = R.id.tvLeanBodyTitle;
      TextView tvLeanBodyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeanBodyTitle == null) {
        break missingId;
      }

      id = R.id.tvLeanBodyAmount;
      TextView tvLeanBodyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLeanBodyAmount == null) {
        break missingId;
      }

      id = R.id.tvBodyFatTitle;
      TextView tvBodyFatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyFatTitle == null) {
        break missingId;
      }

      id = R.id.tvBodyFatAmount;
      TextView tvBodyFatAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyFatAmount == null) {
        break missingId;
      }

      id = R.id.tvSkeletalMuscleTitle;
      TextView tvSkeletalMuscleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSkeletalMuscleTitle == null) {
        break missingId;
      }

      id = R.id.tvSkeletalMuscleAmount;
      TextView tvSkeletalMuscleAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSkeletalMuscleAmount == null) {
        break missingId;
      }

      id = R.id.tvBodyFatPercentTitle;
      TextView tvBodyFatPercentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyFatPercentTitle == null) {
        break missingId;
      }

      id = R.id.tvBodyFatPercentAmount;
      TextView tvBodyFatPercentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyFatPercentAmount == null) {
        break missingId;
      }

      id = R.id.tvVisceralFatTitle;
      TextView tvVisceralFatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVisceralFatTitle == null) {
        break missingId;
      }

      id = R.id.tvVisceralFatAmount;
      TextView tvVisceralFatAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvVisceralFatAmount == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another type throws ClassCastException here even
      // though every child was found.
      return new EvoltResultItemBinding((LinearLayout) rootView, btnDate, tvWeightTitle, tvWeightAmount, tvLeanBodyTitle, tvLeanBodyAmount, tvBodyFatTitle, tvBodyFatAmount, tvSkeletalMuscleTitle, tvSkeletalMuscleAmount, tvBodyFatPercentTitle, tvBodyFatPercentAmount, tvVisceralFatTitle, tvVisceralFatAmount);
    }
    // id still holds the value set just before the failed lookup, which is why every step assigns
    // id before it searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
