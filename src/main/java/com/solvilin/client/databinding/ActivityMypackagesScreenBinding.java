/*
 * Binds the activity_mypackages_screen layout, whose RelativeLayout root holds a toolbar, a title,
 * a RecyclerView, a Button, a ProgressBar, an ImageView and an included block. The inflate
 * overloads produce the tree and end in bind. bind finds the seven children by id in a fixed
 * order. It wraps the included one in NointernetAndNodataLayoutBinding and then fills the final
 * fields through the private constructor. If any required id cannot be found, a
 * NullPointerException naming that id is thrown.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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

public final class ActivityMypackagesScreenBinding implements ViewBinding {
  /**
   * Only reachable through getRoot. It is the view given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RecyclerView recyclerViewMyPackages;

  @NonNull
  public final Button btnBuyNewPackages;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * An ImageView required by bind just like the others. The binding does not set its image or
   * visibility.
   */
  @NonNull
  public final ImageView blockImageLoader;

  /**
   * A binding object for the included layout, not a View. Its root and children come from
   * NointernetAndNodataLayoutBinding.bind.
   */
  @NonNull
  public final NointernetAndNodataLayoutBinding noInternetLayout;

  private ActivityMypackagesScreenBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull RecyclerView recyclerViewMyPackages, @NonNull Button btnBuyNewPackages, @NonNull ProgressBar progressBar, @NonNull ImageView blockImageLoader, @NonNull NointernetAndNodataLayoutBinding noInternetLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.recyclerViewMyPackages = recyclerViewMyPackages;
    this.btnBuyNewPackages = btnBuyNewPackages;
    this.progressBar = progressBar;
    this.blockImageLoader = blockImageLoader;
    this.noInternetLayout = noInternetLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMypackagesScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMypackagesScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build fitting layout parameters, while attachToRoot
    // false keeps the root detached. The conditional addView does the attaching and fails if
    // parent is null.
    View root = inflater.inflate(R.layout.activity_mypackages_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMypackagesScreenBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each missing lookup skip straight to the error path with one break,
    // instead of separate throw statements.
    missingId: {
      // Each id is stored before its lookup, which keeps the error message in step with the view
      // that actually failed.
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

      id = R.id.recyclerViewMyPackages;
      RecyclerView recyclerViewMyPackages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMyPackages == null) {
        break missingId;
      }

      id = R.id.btnBuyNewPackages;
      Button btnBuyNewPackages = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNewPackages == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.blockImageLoader;
      ImageView blockImageLoader = ViewBindings.findChildViewById(rootView, id);
      if (blockImageLoader == null) {
        break missingId;
      }

      id = R.id.noInternetLayout;
      // Looked up as a generic View because it is the root of an included layout that gets its own
      // binding next.
      View noInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayout == null) {
        break missingId;
      }
      // Runs only after all six earlier children were found, so a missing earlier view is reported
      // before the included block is inspected.
      NointernetAndNodataLayoutBinding binding_noInternetLayout = NointernetAndNodataLayoutBinding.bind(noInternetLayout);

      // Passes the nested binding in place of the raw included View. The cast requires a
      // RelativeLayout root.
      return new ActivityMypackagesScreenBinding((RelativeLayout) rootView, toolbar, toolbarTitle, recyclerViewMyPackages, btnBuyNewPackages, progressBar, blockImageLoader, binding_noInternetLayout);
    }
    // Example: a tree lacking btnBuyNewPackages exits at the fourth check, so the message ends
    // with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
