/*
 * Binds daily_progress_row_dynamic_view, a LinearLayout with a value label and a title. The root
 * is exposed both as rootView and as dynamicMainLayout. The inflate overloads create the root and
 * pass it to bind. bind checks the root type first, then looks up the two text views and throws on
 * the first one missing.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class DailyProgressRowDynamicViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind stores the root here rather than looking it up.
   */
  @NonNull
  public final LinearLayout dynamicMainLayout;

  @NonNull
  public final TextView fastValue;

  @NonNull
  public final TextView title;

  private DailyProgressRowDynamicViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dynamicMainLayout, @NonNull TextView fastValue,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.dynamicMainLayout = dynamicMainLayout;
    this.fastValue = fastValue;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyProgressRowDynamicViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is fine unless attachToParent is true, in which case addView throws. The
   * inflater itself never attaches, so bind always receives the layout root.
   */
  @NonNull
  public static DailyProgressRowDynamicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.daily_progress_row_dynamic_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyProgressRowDynamicViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that the first missing view can be reported below.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that isn't a LinearLayout throws
      // ClassCastException before any child is checked.
      LinearLayout dynamicMainLayout = (LinearLayout) rootView;

      id = R.id.fastValue;
      TextView fastValue = ViewBindings.findChildViewById(rootView, id);
      if (fastValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DailyProgressRowDynamicViewBinding((LinearLayout) rootView, dynamicMainLayout,
          fastValue, title);
    }
    // If fastValue is missing, the message ends in id/fastValue even when title is also missing,
    // because title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
