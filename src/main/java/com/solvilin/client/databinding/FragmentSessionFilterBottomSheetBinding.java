/*
 * Binds the session-filter bottom sheet layout to typed view references. inflate builds the view
 * tree from R.layout.fragment_session_filter_bottom_sheet and hands its root to bind, which looks
 * up each of the thirteen child views by id. bind stores them, with the LinearLayout root, in
 * final fields. A fragment calls inflate (or bind on a view it already holds) once, then reads the
 * public fields, so no further lookups happen. If any id is absent, bind throws a
 * NullPointerException naming that id instead of returning a half-filled binding.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvilin.client.R;

public final class FragmentSessionFilterBottomSheetBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type from View
   * to LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView crossButton;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final LinearLayout searchViewLayout;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final LinearLayout listParentLayout;

  @NonNull
  public final TextView noResultsTextView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout favouriteInsLayout;

  @NonNull
  public final RecyclerView favoriteInstructorRecyclerView;

  @NonNull
  public final TextView titleListTextView;

  @NonNull
  public final RecyclerView rcActionRecyclerView;

  @NonNull
  public final Button btnViewResults;

  /**
   * Private, so a binding exists only through inflate or bind, and then only with every view
   * found.
   */
  private FragmentSessionFilterBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView crossButton, @NonNull TextView tvTitle, @NonNull TextView tvClear, @NonNull LinearLayout searchViewLayout, @NonNull SearchView searchView, @NonNull LinearLayout listParentLayout, @NonNull TextView noResultsTextView, @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout favouriteInsLayout, @NonNull RecyclerView favoriteInstructorRecyclerView, @NonNull TextView titleListTextView, @NonNull RecyclerView rcActionRecyclerView, @NonNull Button btnViewResults) {
    this.rootView = rootView;
    this.crossButton = crossButton;
    this.tvTitle = tvTitle;
    this.tvClear = tvClear;
    this.searchViewLayout = searchViewLayout;
    this.searchView = searchView;
    this.listParentLayout = listParentLayout;
    this.noResultsTextView = noResultsTextView;
    this.nestedScrollView = nestedScrollView;
    this.favouriteInsLayout = favouriteInsLayout;
    this.favoriteInstructorRecyclerView = favoriteInstructorRecyclerView;
    this.titleListTextView = titleListTextView;
    this.rcActionRecyclerView = rcActionRecyclerView;
    this.btnViewResults = btnViewResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSessionFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSessionFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root by hand. LayoutInflater returns the
    // parent when it attaches, so this keeps root as the layout's own top view, the one bind casts
    // to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_session_filter_bottom_sheet, parent, false);
    // When attachToParent is true, parent must be non-null, since the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSessionFilterBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step stores its id in id before searching. A break therefore leaves id
    // holding the first missing view's id for the code after the block. The return inside is
    // reached only when all thirteen lookups succeed.
    missingId: {
      id = R.id.crossButton;
      ImageView crossButton = ViewBindings.findChildViewById(rootView, id);
      if (crossButton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.searchViewLayout;
      LinearLayout searchViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchViewLayout == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.listParentLayout;
      LinearLayout listParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (listParentLayout == null) {
        break missingId;
      }

      id = R.id.noResultsTextView;
      TextView noResultsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noResultsTextView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.favouriteInsLayout;
      LinearLayout favouriteInsLayout = ViewBindings.findChildViewById(rootView, id);
      if (favouriteInsLayout == null) {
        break missingId;
      }

      id = R.id.favoriteInstructorRecyclerView;
      RecyclerView favoriteInstructorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteInstructorRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleListTextView;
      TextView titleListTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleListTextView == null) {
        break missingId;
      }

      id = R.id.rcActionRecyclerView;
      RecyclerView rcActionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rcActionRecyclerView == null) {
        break missingId;
      }

      id = R.id.btnViewResults;
      Button btnViewResults = ViewBindings.findChildViewById(rootView, id);
      if (btnViewResults == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; calling bind on any other
      // view type throws ClassCastException.
      return new FragmentSessionFilterBottomSheetBinding((LinearLayout) rootView, crossButton, tvTitle, tvClear, searchViewLayout, searchView, listParentLayout, noResultsTextView, nestedScrollView, favouriteInsLayout, favoriteInstructorRecyclerView, titleListTextView, rcActionRecyclerView, btnViewResults);
    }
    // getResourceName turns the numeric id into its "package:type/name" form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
