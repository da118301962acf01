/*
 * Binds the session details instructor row. Its LinearLayout root doubles as favoriteMainLayout
 * and contains six further required views, one of them the app's own CircleImageView. Both inflate
 * overloads end in bind. bind looks the children up one by one, casts the root midway through, and
 * either builds the binding or throws naming the first id it did not find.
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
import com.solvilin.client.view.widgets.CircleImageView;

public final class SessionDetailsInstructorRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout circleLayout;

  /**
   * Same object as rootView and getRoot(); bind casts the root instead of searching for a child.
   */
  @NonNull
  public final LinearLayout favoriteMainLayout;

  /**
   * Typed as the app's CircleImageView, so the layout must use that class for this id.
   */
  @NonNull
  public final CircleImageView instructorImage;

  @NonNull
  public final LinearLayout instructorRow;

  @NonNull
  public final TextView instructorShortName;

  @NonNull
  public final TextView instructorTitle;

  @NonNull
  public final LinearLayout layoutBorder;

  private SessionDetailsInstructorRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout circleLayout, @NonNull LinearLayout favoriteMainLayout,
      @NonNull CircleImageView instructorImage, @NonNull LinearLayout instructorRow,
      @NonNull TextView instructorShortName, @NonNull TextView instructorTitle,
      @NonNull LinearLayout layoutBorder) {
    this.rootView = rootView;
    this.circleLayout = circleLayout;
    this.favoriteMainLayout = favoriteMainLayout;
    this.instructorImage = instructorImage;
    this.instructorRow = instructorRow;
    this.instructorShortName = instructorShortName;
    this.instructorTitle = instructorTitle;
    this.layoutBorder = layoutBorder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionDetailsInstructorRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionDetailsInstructorRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false gives back the row itself rather than the parent;
    // attaching, if asked for, is done below with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.session_details_instructor_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionDetailsInstructorRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.circleLayout;
      LinearLayout circleLayout = ViewBindings.findChildViewById(rootView, id);
      if (circleLayout == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a LinearLayout but does contain
      // circleLayout fails here with ClassCastException, before instructorImage and the later ids
      // are checked. If circleLayout is missing, the NullPointerException comes first.
      LinearLayout favoriteMainLayout = (LinearLayout) rootView;

      id = R.id.instructorImage;
      // The result is cast to CircleImageView on assignment, so a view with this id of another
      // class throws ClassCastException instead of yielding null.
      CircleImageView instructorImage = ViewBindings.findChildViewById(rootView, id);
      if (instructorImage == null) {
        break missingId;
      }

      id = R.id.instructorRow;
      LinearLayout instructorRow = ViewBindings.findChildViewById(rootView, id);
      if (instructorRow == null) {
        break missingId;
      }

      id = R.id.instructorShortName;
      TextView instructorShortName = ViewBindings.findChildViewById(rootView, id);
      if (instructorShortName == null) {
        break missingId;
      }

      id = R.id.instructorTitle;
      TextView instructorTitle = ViewBindings.findChildViewById(rootView, id);
      if (instructorTitle == null) {
        break missingId;
      }

      id = R.id.layoutBorder;
      LinearLayout layoutBorder = ViewBindings.findChildViewById(rootView, id);
      if (layoutBorder == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as favoriteMainLayout, after all six
      // child lookups succeed.
      return new SessionDetailsInstructorRowBinding((LinearLayout) rootView, circleLayout,
          favoriteMainLayout, instructorImage, instructorRow, instructorShortName, instructorTitle,
          layoutBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
