/*
 * Binds the instructor_block layout, a RelativeLayout root holding a header layout and a
 * RecyclerView, so callers can reach both without lookups. inflate produces the tree and delegates
 * to bind. bind requires both children and otherwise fails with a NullPointerException naming the
 * first one it could not find.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class InstructorBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout categoriesHeaderLayout;

  @NonNull
  public final RecyclerView rvInstructorList;

  private InstructorBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout categoriesHeaderLayout, @NonNull RecyclerView rvInstructorList) {
    this.rootView = rootView;
    this.categoriesHeaderLayout = categoriesHeaderLayout;
    this.rvInstructorList = rvInstructorList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstructorBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstructorBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for LayoutParams only; adding the view here rather than through the
    // inflater keeps the returned view the block root, which is what bind expects to search.
    View root = inflater.inflate(R.layout.instructor_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstructorBlockBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that the error path after the labeled block can
    // name whichever child was missing.
    int id;
    missingId: {
      id = R.id.categoriesHeaderLayout;
      RelativeLayout categoriesHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoriesHeaderLayout == null) {
        break missingId;
      }

      id = R.id.rvInstructorList;
      RecyclerView rvInstructorList = ViewBindings.findChildViewById(rootView, id);
      if (rvInstructorList == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // wrong root type would be noticed.
      return new InstructorBlockBinding((RelativeLayout) rootView, categoriesHeaderLayout,
          rvInstructorList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
