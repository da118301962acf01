/*
 * Wraps the activity_etf_pod_sub_category layout so code can reach each required child view
 * through a typed final field instead of repeated lookups. Both inflate overloads end in bind.
 * bind searches for every id under the root in a fixed order. It either throws a
 * NullPointerException naming the first absent view, or passes all the views to the private
 * constructor. The included no-internet/no-data section is held as its own binding object, and the
 * root is reached only through getRoot.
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

public final class ActivityEtfPodSubCategoryBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to RelativeLayout, so a root of
   * another type fails with ClassCastException, but only after every child lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final RelativeLayout descriptionLabelLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView newsCoverImage;

  /**
   * Holds the nested binding for the included section, so that section's views are reached through
   * this object rather than through a plain View.
   */
  @NonNull
  public final NointernetAndNodataLayoutBinding noInternetNoDataLayout;

  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final RelativeLayout recyclerViewLayout;

  @NonNull
  public final RecyclerView rvSubCatArticleList;

  @NonNull
  public final RelativeLayout spaceLayout;

  @NonNull
  public final RelativeLayout titleLabelLayout;

  @NonNull
  public final LinearLayout titleViewLayout;

  @NonNull
  public final RelativeLayout toolBarBackLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to build an instance. Every field is therefore a view that
   * bind actually found, and none is null.
   */
  private ActivityEtfPodSubCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backButton, @NonNull TextView descriptionLabel,
      @NonNull RelativeLayout descriptionLabelLayout, @NonNull LinearLayout headerLayout,
      @NonNull TextView listTitle, @NonNull RelativeLayout mainLayout,
      @NonNull TextView nameTitle, @NonNull NestedScrollView nestedScrollView,
      @NonNull ImageView newsCoverImage,
      @NonNull NointernetAndNodataLayoutBinding noInternetNoDataLayout,
      @NonNull LinearLayout progressBar, @NonNull RelativeLayout recyclerViewLayout,
      @NonNull RecyclerView rvSubCatArticleList, @NonNull RelativeLayout spaceLayout,
      @NonNull RelativeLayout titleLabelLayout, @NonNull LinearLayout titleViewLayout,
      @NonNull RelativeLayout toolBarBackLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.descriptionLabel = descriptionLabel;
    this.descriptionLabelLayout = descriptionLabelLayout;
    this.headerLayout = headerLayout;
    this.listTitle = listTitle;
    this.mainLayout = mainLayout;
    this.nameTitle = nameTitle;
    this.nestedScrollView = nestedScrollView;
    this.newsCoverImage = newsCoverImage;
    this.noInternetNoDataLayout = noInternetNoDataLayout;
    this.progressBar = progressBar;
    this.recyclerViewLayout = recyclerViewLayout;
    this.rvSubCatArticleList = rvSubCatArticleList;
    this.spaceLayout = spaceLayout;
    this.titleLabelLayout = titleLabelLayout;
    this.titleViewLayout = titleViewLayout;
    this.toolBarBackLayout = toolBarBackLayout;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, matching the cast in bind, so callers
   * get the concrete layout type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not turned into LayoutParams from any
   * container.
   */
  @NonNull
  public static ActivityEtfPodSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEtfPodSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, so the returned
    // view is the layout root itself rather than parent. parent still supplies the LayoutParams
    // for that root.
    View root = inflater.inflate(R.layout.activity_etf_pod_sub_category, parent, false);
    // Attaching is done by hand after inflating. parent must be non-null here, because a null
    // parent with attachToParent true reaches addView on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a layout missing a required id is already inside parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityEtfPodSubCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so when a lookup returns null and breaks out, id
    // still holds that view's id for the message below. Moving an assignment after its lookup
    // would report the previous view instead.
    missingId: {
      // Lookups stop at the first null, so only one missing view is reported. For example, if both
      // descriptionLabel and toolbar are absent, the message names descriptionLabel.
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.descriptionLabelLayout;
      RelativeLayout descriptionLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabelLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.listTitle;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.nameTitle;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.newsCoverImage;
      ImageView newsCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (newsCoverImage == null) {
        break missingId;
      }

      id = R.id.noInternet_noData_layout;
      // The include is fetched as a plain View, because its binding, not a concrete widget type,
      // is what gets stored.
      View noInternetNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetNoDataLayout == null) {
        break missingId;
      }
      // Wraps the included view in its own binding before the remaining lookups continue. Any
      // exception from that bind is not caught here and leaves this method as is.
      NointernetAndNodataLayoutBinding binding_noInternetNoDataLayout = NointernetAndNodataLayoutBinding.bind(noInternetNoDataLayout);

      id = R.id.progressBar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewLayout;
      RelativeLayout recyclerViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLayout == null) {
        break missingId;
      }

      id = R.id.rvSubCatArticleList;
      RecyclerView rvSubCatArticleList = ViewBindings.findChildViewById(rootView, id);
      if (rvSubCatArticleList == null) {
        break missingId;
      }

      id = R.id.spaceLayout;
      RelativeLayout spaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (spaceLayout == null) {
        break missingId;
      }

      id = R.id.titleLabelLayout;
      RelativeLayout titleLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLabelLayout == null) {
        break missingId;
      }

      id = R.id.titleViewLayout;
      LinearLayout titleViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleViewLayout == null) {
        break missingId;
      }

      id = R.id.toolBarBackLayout;
      RelativeLayout toolBarBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolBarBackLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. This cast is the one place where the
      // root's type is checked.
      return new ActivityEtfPodSubCategoryBinding((RelativeLayout) rootView, backButton,
          descriptionLabel, descriptionLabelLayout, headerLayout, listTitle, mainLayout, nameTitle,
          nestedScrollView, newsCoverImage, binding_noInternetNoDataLayout, progressBar,
          recyclerViewLayout, rvSubCatArticleList, spaceLayout, titleLabelLayout, titleViewLayout,
          toolBarBackLayout, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable name. It throws Resources.NotFoundException if these resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
