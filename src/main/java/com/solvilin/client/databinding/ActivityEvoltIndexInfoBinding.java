/*
 * Wraps the activity_evolt_index_info layout, a LinearLayout root with six buttons, six fl_layout
 * containers, a toolbar, a scroll view and a few text and plain views. Both inflate overloads hand
 * the new root to bind. bind looks up the eighteen required ids in order and builds the binding
 * only when all are present. Otherwise it throws a NullPointerException naming the first id not
 * found. After construction the object only holds references to the views.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class ActivityEvoltIndexInfoBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type. A layout whose root is
   * anything else fails with ClassCastException after the child lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutUs;

  @NonNull
  public final Button bfPercentBtn;

  @NonNull
  public final Button bfmBtn;

  /**
   * Field names are camel-cased from the layout ids, so flLayout1 holds the view whose id is
   * fl_layout1. The same pattern holds through flLayout6.
   */
  @NonNull
  public final LinearLayout flLayout1;

  @NonNull
  public final LinearLayout flLayout2;

  @NonNull
  public final LinearLayout flLayout3;

  @NonNull
  public final LinearLayout flLayout4;

  @NonNull
  public final LinearLayout flLayout5;

  @NonNull
  public final LinearLayout flLayout6;

  @NonNull
  public final Button lbmBtn;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Button smmBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvWeightTitle;

  @NonNull
  public final Button vfBtn;

  /**
   * Declared as plain View because bind fetches this id without a more specific type, so only View
   * methods are available without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final Button weightBtn;

  /**
   * Only bind calls this constructor, after each of its eighteen lookups has returned a non-null
   * view. That is why every field can be marked NonNull.
   */
  private ActivityEvoltIndexInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutUs,
      @NonNull Button bfPercentBtn, @NonNull Button bfmBtn, @NonNull LinearLayout flLayout1,
      @NonNull LinearLayout flLayout2, @NonNull LinearLayout flLayout3,
      @NonNull LinearLayout flLayout4, @NonNull LinearLayout flLayout5,
      @NonNull LinearLayout flLayout6, @NonNull Button lbmBtn, @NonNull RelativeLayout mainLayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull Button smmBtn,
      @NonNull Toolbar toolbar, @NonNull TextView tvWeightTitle, @NonNull Button vfBtn,
      @NonNull View view, @NonNull Button weightBtn) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.bfPercentBtn = bfPercentBtn;
    this.bfmBtn = bfmBtn;
    this.flLayout1 = flLayout1;
    this.flLayout2 = flLayout2;
    this.flLayout3 = flLayout3;
    this.flLayout4 = flLayout4;
    this.flLayout5 = flLayout5;
    this.flLayout6 = flLayout6;
    this.lbmBtn = lbmBtn;
    this.mainLayout = mainLayout;
    this.nestedScrollView = nestedScrollView;
    this.smmBtn = smmBtn;
    this.toolbar = toolbar;
    this.tvWeightTitle = tvWeightTitle;
    this.vfBtn = vfBtn;
    this.view = view;
    this.weightBtn = weightBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and attachToParent false.
   */
  @NonNull
  public static ActivityEvoltIndexInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvoltIndexInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root. Attaching, if
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_evolt_index_info, parent, false);
    // A true attachToParent needs a non-null parent. With a null parent, addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvoltIndexInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block acts as an early exit. Leaving it by break skips the return and falls
    // through to the error, with id still set to the lookup that failed.
    missingId: {
      id = R.id.aboutUs;
      TextView aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.bfPercentBtn;
      Button bfPercentBtn = ViewBindings.findChildViewById(rootView, id);
      if (bfPercentBtn == null) {
        break missingId;
      }

      id = R.id.bfmBtn;
      Button bfmBtn = ViewBindings.findChildViewById(rootView, id);
      if (bfmBtn == null) {
        break missingId;
      }

      // The layout id here is fl_layout1, which differs from the field name. A missing view is
      // reported under this id name, not under flLayout1.
      id = R.id.fl_layout1;
      LinearLayout flLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (flLayout1 == null) {
        break missingId;
      }

      id = R.id.fl_layout2;
      LinearLayout flLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (flLayout2 == null) {
        break missingId;
      }

      id = R.id.fl_layout3;
      LinearLayout flLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (flLayout3 == null) {
        break missingId;
      }

      id = R.id.fl_layout4;
      LinearLayout flLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (flLayout4 == null) {
        break missingId;
      }

      id = R.id.fl_layout5;
      LinearLayout flLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (flLayout5 == null) {
        break missingId;
      }

      id = R.id.fl_layout6;
      LinearLayout flLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (flLayout6 == null) {
        break missingId;
      }

      id = R.id.lbmBtn;
      Button lbmBtn = ViewBindings.findChildViewById(rootView, id);
      if (lbmBtn == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.smmBtn;
      Button smmBtn = ViewBindings.findChildViewById(rootView, id);
      if (smmBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvWeightTitle;
      TextView tvWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightTitle == null) {
        break missingId;
      }

      id = R.id.vfBtn;
      Button vfBtn = ViewBindings.findChildViewById(rootView, id);
      if (vfBtn == null) {
        break missingId;
      }

      id = R.id.view;
      // Fetched without a widget type, so any view with this id satisfies the check.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.weightBtn;
      Button weightBtn = ViewBindings.findChildViewById(rootView, id);
      if (weightBtn == null) {
        break missingId;
      }

      // Reached only when none of the eighteen lookups broke out. The cast to LinearLayout happens
      // here, after all child checks.
      return new ActivityEvoltIndexInfoBinding((LinearLayout) rootView, aboutUs, bfPercentBtn,
          bfmBtn, flLayout1, flLayout2, flLayout3, flLayout4, flLayout5, flLayout6, lbmBtn,
          mainLayout, nestedScrollView, smmBtn, toolbar, tvWeightTitle, vfBtn, view, weightBtn);
    }
    // Converts the failing id into its resource name, such as package:id/entry, for the message.
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
