/*
 * Binds the location popup layout, a RelativeLayout holding two TextViews, to typed fields.
 * inflate creates the tree and passes it to bind, which finds both texts by id in order and only
 * then calls the private constructor. A missing text ends binding with a NullPointerException that
 * names it.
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

public final class LayoutLocationPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView createPasswordText;

  @NonNull
  public final TextView selectScenarioText;

  private LayoutLocationPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView createPasswordText, @NonNull TextView selectScenarioText) {
    this.rootView = rootView;
    this.createPasswordText = createPasswordText;
    this.selectScenarioText = selectScenarioText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocationPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocationPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created unattached. With attachToParent true the root is added through addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_location_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocationPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If createPasswordText is found but selectScenarioText is not, id holds
    // R.id.selectScenarioText when break leaves the block, and that name appears in the message.
    missingId: {
      id = R.id.createPasswordText;
      TextView createPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (createPasswordText == null) {
        break missingId;
      }

      id = R.id.selectScenarioText;
      TextView selectScenarioText = ViewBindings.findChildViewById(rootView, id);
      if (selectScenarioText == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast requires the root to be a RelativeLayout
      // and throws ClassCastException otherwise.
      return new LayoutLocationPopupBinding((RelativeLayout) rootView, createPasswordText,
          selectScenarioText);
    }
    // Turns the id of the failed lookup into a name like
    // "com.solvilin.client:id/selectScenarioText" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
