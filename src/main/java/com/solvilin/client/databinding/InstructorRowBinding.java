/*
 * Binds the instructor_row layout, exposing its LinearLayout root, a circle layout, a
 * CircleImageView and two text views. inflate builds the tree and passes it to bind, which
 * resolves the children in field order and then constructs the instance. instructorRowLayout and
 * getRoot return the same root object. A child that cannot be found ends bind with a
 * NullPointerException that carries its resource name.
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

public final class InstructorRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout circleLayout;

  @NonNull
  public final CircleImageView instructorImage;

  @NonNull
  public final TextView instructorName;

  @NonNull
  public final LinearLayout instructorRowLayout;

  @NonNull
  public final TextView instructorShortName;

  private InstructorRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout circleLayout,
      @NonNull CircleImageView instructorImage, @NonNull TextView instructorName,
      @NonNull LinearLayout instructorRowLayout, @NonNull TextView instructorShortName) {
    this.rootView = rootView;
    this.circleLayout = circleLayout;
    this.instructorImage = instructorImage;
    this.instructorName = instructorName;
    this.instructorRowLayout = instructorRowLayout;
    this.instructorShortName = instructorShortName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstructorRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstructorRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater hands back the row itself; when attachToParent is true, the
    // row is added to the parent below, which then must not be null.
    View root = inflater.inflate(R.layout.instructor_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstructorRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.circleLayout;
      LinearLayout circleLayout = ViewBindings.findChildViewById(rootView, id);
      if (circleLayout == null) {
        break missingId;
      }

      id = R.id.instructorImage;
      // Assigning the lookup to CircleImageView casts it, so a view with this ID of another class
      // throws ClassCastException instead of taking the missing-view path.
      CircleImageView instructorImage = ViewBindings.findChildViewById(rootView, id);
      if (instructorImage == null) {
        break missingId;
      }

      id = R.id.instructorName;
      TextView instructorName = ViewBindings.findChildViewById(rootView, id);
      if (instructorName == null) {
        break missingId;
      }

      // The root has this ID, so it is cast rather than searched. A root that is not a
      // LinearLayout fails here with ClassCastException, after the first three lookups have
      // succeeded.
      LinearLayout instructorRowLayout = (LinearLayout) rootView;

      id = R.id.instructorShortName;
      TextView instructorShortName = ViewBindings.findChildViewById(rootView, id);
      if (instructorShortName == null) {
        break missingId;
      }

      return new InstructorRowBinding((LinearLayout) rootView, circleLayout, instructorImage,
          instructorName, instructorRowLayout, instructorShortName);
    }
    // Converts the ID left in id by the failed lookup into its resource name, so the exception
    // tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
