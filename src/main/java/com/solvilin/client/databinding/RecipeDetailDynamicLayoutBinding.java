/*
 * Inflates or wraps the recipe detail dynamic layout and gives typed references to its views. Both
 * inflate overloads end in bind. bind checks that each required child id is present and builds the
 * object, or throws naming the first id it could not find. rootView and dynamicMainLayout hold the
 * same RelativeLayout, so the binding tracks four distinct views.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class RecipeDetailDynamicLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than searching for a child.
   */
  @NonNull
  public final RelativeLayout dynamicMainLayout;

  @NonNull
  public final RelativeLayout ingredientDynamicLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private RecipeDetailDynamicLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dynamicMainLayout,
      @NonNull RelativeLayout ingredientDynamicLayout, @NonNull TextView title,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.dynamicMainLayout = dynamicMainLayout;
    this.ingredientDynamicLayout = ingredientDynamicLayout;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeDetailDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeDetailDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own top view instead of
    // the parent, while a non-null parent still supplies layout params; attaching is then done by
    // hand.
    View root = inflater.inflate(R.layout.recipe_detail_dynamic_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeDetailDynamicLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      RelativeLayout dynamicMainLayout = (RelativeLayout) rootView;

      id = R.id.ingredientDynamicLayout;
      RelativeLayout ingredientDynamicLayout = ViewBindings.findChildViewById(rootView, id);
      if (ingredientDynamicLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new RecipeDetailDynamicLayoutBinding((RelativeLayout) rootView, dynamicMainLayout,
          ingredientDynamicLayout, title, value);
    }
    // getResourceName gives a name like package:id/title; if title and value are both absent, id
    // still holds title's id because title is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
