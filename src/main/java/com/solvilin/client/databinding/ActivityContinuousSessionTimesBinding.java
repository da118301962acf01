/*
 * Wraps the activity_continuous_session_times layout in typed final fields: a RelativeLayout root
 * holding a RecyclerView, a Toolbar and a toolbar title TextView. inflate creates the view tree
 * and hands its root to bind. bind resolves the three IDs in order and either builds the binding
 * or throws a NullPointerException naming the first ID not found.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class ActivityContinuousSessionTimesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewContinuousSession;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The constructor is private, so a binding exists only after bind has found every view.
   */
  private ActivityContinuousSessionTimesBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewContinuousSession, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.recyclerViewContinuousSession = recyclerViewContinuousSession;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContinuousSessionTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContinuousSessionTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is always this layout's root. Attaching, if
    // requested, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_continuous_session_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout root of this layout; the three lookups run first and the
   * cast runs last.
   */
  @NonNull
  public static ActivityContinuousSessionTimesBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.recyclerViewContinuousSession;
      RecyclerView recyclerViewContinuousSession = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContinuousSession == null) {
        break missingId;
      }

      // Worked case: if recyclerViewContinuousSession was found but toolbar is not, the break
      // leaves id equal to R.id.toolbar, and toolbarTitle is never checked.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActivityContinuousSessionTimesBinding((RelativeLayout) rootView,
          recyclerViewContinuousSession, toolbar, toolbarTitle);
    }
    // getResourceName maps the failing id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
