/*
 * Binds the activity_my_challenges layout: a toolbar, a title TextView, a RecyclerView, a
 * ProgressBar and an included block that has its own binding class. inflate creates the view tree
 * and hands it to bind. bind resolves each id in turn and wraps the included block with
 * NointernetAndNodataLayoutBinding.bind before it builds this object. Every field is required, and
 * any missing id stops the bind with an exception.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvilin.client.R;

public final class ActivityMyChallengesBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the narrower RelativeLayout type. It is the exact view that was
   * passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolBarTitle;

  @NonNull
  public final RecyclerView recyclerViewMyChallenges;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds a nested binding, not a raw View. Its children are reached through this object's own
   * fields, which were resolved when bind wrapped the included root.
   */
  @NonNull
  public final NointernetAndNodataLayoutBinding noInternetNoDataLayout;

  private ActivityMyChallengesBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView toolBarTitle, @NonNull RecyclerView recyclerViewMyChallenges, @NonNull ProgressBar progressBar, @NonNull NointernetAndNodataLayoutBinding noInternetNoDataLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolBarTitle = toolBarTitle;
    this.recyclerViewMyChallenges = recyclerViewMyChallenges;
    this.progressBar = progressBar;
    this.noInternetNoDataLayout = noInternetNoDataLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyChallengesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyChallengesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters. When attachToParent is
    // true, the manual addView that follows requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_challenges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyChallengesBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out to the exception code, so none of the assignments after it run
    // and no partial instance is built.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolBarTitle;
      TextView toolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarTitle == null) {
        break missingId;
      }

      id = R.id.recyclerViewMyChallenges;
      RecyclerView recyclerViewMyChallenges = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMyChallenges == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.noInternetNoDataLayout;
      // The included layout is first found as a plain View by its include id. Only after this null
      // check is it handed to the nested binding.
      View noInternetNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetNoDataLayout == null) {
        break missingId;
      }
      // Binding of the included tree happens only after all the other required views were found,
      // because the earlier checks break out first.
      NointernetAndNodataLayoutBinding binding_noInternetNoDataLayout = NointernetAndNodataLayoutBinding.bind(noInternetNoDataLayout);

      // The cast needs rootView to be a RelativeLayout, and it throws ClassCastException
      // otherwise.
      return new ActivityMyChallengesBinding((RelativeLayout) rootView, toolbar, toolBarTitle, recyclerViewMyChallenges, progressBar, binding_noInternetNoDataLayout);
    }
    // For example, if only the included block is missing, id is R.id.noInternetNoDataLayout here
    // and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
