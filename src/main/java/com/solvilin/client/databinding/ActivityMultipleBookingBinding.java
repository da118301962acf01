/*
 * Gives typed access to the ten required children of the activity_multiple_booking layout, among
 * them a toolbar, three TextViews under a LinearLayout, a RecyclerView, a Button and a
 * ProgressBar. Callers either inflate the layout, which then runs bind on the new root, or call
 * bind on a tree they already have. bind checks the children in a fixed order and gives up at the
 * first one missing. The instance exists only when the whole set was found.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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

public final class ActivityMultipleBookingBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object bind received, cast to RelativeLayout, so it is not
   * a copy.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView profile;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final TextView dateRange;

  @NonNull
  public final TextView locationName;

  /**
   * Declared as a plain View, so whatever widget class carries R.id.view is accepted. Code that
   * needs a specific subclass must cast it itself.
   */
  @NonNull
  public final View view;

  /**
   * The binding only finds this RecyclerView. Setting its adapter and layout manager is up to the
   * caller.
   */
  @NonNull
  public final RecyclerView rvSessionsList;

  @NonNull
  public final Button btContinueButton;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityMultipleBookingBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView profile, @NonNull LinearLayout mainLayout, @NonNull TextView fullName, @NonNull TextView dateRange, @NonNull TextView locationName, @NonNull View view, @NonNull RecyclerView rvSessionsList, @NonNull Button btContinueButton, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.profile = profile;
    this.mainLayout = mainLayout;
    this.fullName = fullName;
    this.dateRange = dateRange;
    this.locationName = locationName;
    this.view = view;
    this.rvSessionsList = rvSessionsList;
    this.btContinueButton = btContinueButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultipleBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is
    // left unattached for the caller, for example for setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultipleBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root pick up layout parameters suited to
    // that parent without being added yet. addView below does the adding when asked, and it needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_multiple_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultipleBookingBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps to the code after this labelled block, so the constructor call at
    // the end runs only when all ten children exist.
    missingId: {
      // Lookups run in the same order as the constructor parameters. When several views are
      // missing, the exception names the earliest one in this order.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.profile;
      TextView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.fullName;
      TextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.dateRange;
      TextView dateRange = ViewBindings.findChildViewById(rootView, id);
      if (dateRange == null) {
        break missingId;
      }

      id = R.id.locationName;
      TextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      // This child is found by id alone. Because the local is typed View, its widget class is
      // never checked.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.rvSessionsList;
      RecyclerView rvSessionsList = ViewBindings.findChildViewById(rootView, id);
      if (rvSessionsList == null) {
        break missingId;
      }

      id = R.id.btContinueButton;
      Button btContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (btContinueButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout here. If it is another class, the call fails with
      // ClassCastException.
      return new ActivityMultipleBookingBinding((RelativeLayout) rootView, toolbar, profile, mainLayout, fullName, dateRange, locationName, view, rvSessionsList, btContinueButton, progressBar);
    }
    // id still holds the value set just before the failed lookup, so this resolves to the name of
    // the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, not as a null return, so callers never
    // get a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
