/*
 * Holds typed references to the 24 required views of the activity_block_filters layout and to its
 * RelativeLayout root, so a screen works with fields rather than id lookups. The inflate methods
 * build the hierarchy and hand its root to bind, and bind can also be called on a root inflated
 * elsewhere. bind checks the ids one by one in a fixed order and either builds the binding or
 * throws, naming the first id it did not find. Every field is final and is set once by the private
 * constructor.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

/**
 * A binding cannot hold a null view: the constructor is reached only from bind, after each lookup
 * succeeded.
 */
public final class ActivityBlockFiltersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * The two RecyclerViews are only located here; no adapter or layout manager is set in this
   * class, so the code using the binding must attach them.
   */
  @NonNull
  public final RecyclerView blockFilterRecyclerView;

  /**
   * Four SwitchCompat fields are bound, and nothing here changes their checked state, so it is
   * whatever the layout declares until the caller sets it.
   */
  @NonNull
  public final SwitchCompat bookMarkSwitchButton;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout exerciseLayout;

  @NonNull
  public final TextView exerciseTypeTextView;

  @NonNull
  public final TextView filterTextView;

  @NonNull
  public final RelativeLayout liveLayout;

  @NonNull
  public final SwitchCompat liveSwitchButton;

  @NonNull
  public final TextView liveTextView;

  @NonNull
  public final RelativeLayout showOnlyBookMarkLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout trainingLayout;

  @NonNull
  public final SwitchCompat trainingSwitchButton;

  @NonNull
  public final TextView trainingTextView;

  @NonNull
  public final RecyclerView trainingTypesRecyclerView;

  /**
   * The field name is derived from the id tv_showOnlyBookMark, as bind shows; search the layout
   * for that id, not for the field name.
   */
  @NonNull
  public final TextView tvShowOnlyBookMark;

  @NonNull
  public final RelativeLayout youthSportLayout;

  @NonNull
  public final SwitchCompat youthSportSwitchButton;

  @NonNull
  public final TextView youthSportTextView;

  /**
   * Typed as plain View, so bind accepts any view class under this id; only View methods are
   * available unless the caller casts.
   */
  @NonNull
  public final View youthSportViewLayout;

  /**
   * Stores each argument in the field of the same name; argument order must match the call at the
   * end of bind, since many parameters share a type and swapping, say, btnApply and btnClear would
   * still compile.
   */
  private ActivityBlockFiltersBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backButton, @NonNull RecyclerView blockFilterRecyclerView,
      @NonNull SwitchCompat bookMarkSwitchButton, @NonNull Button btnApply, @NonNull Button btnClear,
      @NonNull LinearLayout btnLayout, @NonNull ImageView close,
      @NonNull RelativeLayout exerciseLayout, @NonNull TextView exerciseTypeTextView,
      @NonNull TextView filterTextView, @NonNull RelativeLayout liveLayout,
      @NonNull SwitchCompat liveSwitchButton, @NonNull TextView liveTextView,
      @NonNull RelativeLayout showOnlyBookMarkLayout, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout trainingLayout, @NonNull SwitchCompat trainingSwitchButton,
      @NonNull TextView trainingTextView, @NonNull RecyclerView trainingTypesRecyclerView,
      @NonNull TextView tvShowOnlyBookMark, @NonNull RelativeLayout youthSportLayout,
      @NonNull SwitchCompat youthSportSwitchButton, @NonNull TextView youthSportTextView,
      @NonNull View youthSportViewLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.blockFilterRecyclerView = blockFilterRecyclerView;
    this.bookMarkSwitchButton = bookMarkSwitchButton;
    this.btnApply = btnApply;
    this.btnClear = btnClear;
    this.btnLayout = btnLayout;
    this.close = close;
    this.exerciseLayout = exerciseLayout;
    this.exerciseTypeTextView = exerciseTypeTextView;
    this.filterTextView = filterTextView;
    this.liveLayout = liveLayout;
    this.liveSwitchButton = liveSwitchButton;
    this.liveTextView = liveTextView;
    this.showOnlyBookMarkLayout = showOnlyBookMarkLayout;
    this.toolbar = toolbar;
    this.trainingLayout = trainingLayout;
    this.trainingSwitchButton = trainingSwitchButton;
    this.trainingTextView = trainingTextView;
    this.trainingTypesRecyclerView = trainingTypesRecyclerView;
    this.tvShowOnlyBookMark = tvShowOnlyBookMark;
    this.youthSportLayout = youthSportLayout;
    this.youthSportSwitchButton = youthSportSwitchButton;
    this.youthSportTextView = youthSportTextView;
    this.youthSportViewLayout = youthSportViewLayout;
  }

  /**
   * Gives back the root stored at construction, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach; the caller places the root itself, for
   * example by setting it as content.
   */
  @NonNull
  public static ActivityBlockFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so LayoutInflater returns the inflated root rather than
    // parent; parent is passed only to supply layout params for that root.
    View root = inflater.inflate(R.layout.activity_block_filters, parent, false);
    // With attachToParent true, parent cannot be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, bind throws after the root has already been added to parent, leaving
    // it attached.
    return bind(root);
  }

  /**
   * Fails fast: it stops at the first missing id and looks up none after it.
   */
  @NonNull
  public static ActivityBlockFiltersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each check assigns id before looking it up, so at a break id holds the id that failed; for
    // instance, if toolbar and youthSportTextView were both absent, toolbar is found missing first
    // and youthSportTextView is never looked up.
    missingId: {
      id = R.id.backButton;
      // findChildViewById returns null when no view under rootView has this id, which triggers the
      // break; a view of another class under the id throws ClassCastException at this assignment
      // instead.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.blockFilterRecyclerView;
      RecyclerView blockFilterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (blockFilterRecyclerView == null) {
        break missingId;
      }

      id = R.id.bookMarkSwitchButton;
      SwitchCompat bookMarkSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (bookMarkSwitchButton == null) {
        break missingId;
      }

      id = R.id.btnApply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnClear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.exerciseLayout;
      RelativeLayout exerciseLayout = ViewBindings.findChildViewById(rootView, id);
      if (exerciseLayout == null) {
        break missingId;
      }

      id = R.id.exerciseTypeTextView;
      TextView exerciseTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTypeTextView == null) {
        break missingId;
      }

      id = R.id.filterTextView;
      TextView filterTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterTextView == null) {
        break missingId;
      }

      id = R.id.liveLayout;
      RelativeLayout liveLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveLayout == null) {
        break missingId;
      }

      id = R.id.liveSwitchButton;
      SwitchCompat liveSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (liveSwitchButton == null) {
        break missingId;
      }

      id = R.id.liveTextView;
      TextView liveTextView = ViewBindings.findChildViewById(rootView, id);
      if (liveTextView == null) {
        break missingId;
      }

      id = R.id.showOnlyBookMarkLayout;
      RelativeLayout showOnlyBookMarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (showOnlyBookMarkLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trainingLayout;
      RelativeLayout trainingLayout = ViewBindings.findChildViewById(rootView, id);
      if (trainingLayout == null) {
        break missingId;
      }

      id = R.id.trainingSwitchButton;
      SwitchCompat trainingSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (trainingSwitchButton == null) {
        break missingId;
      }

      id = R.id.trainingTextView;
      TextView trainingTextView = ViewBindings.findChildViewById(rootView, id);
      if (trainingTextView == null) {
        break missingId;
      }

      id = R.id.trainingTypesRecyclerView;
      RecyclerView trainingTypesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (trainingTypesRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_showOnlyBookMark;
      TextView tvShowOnlyBookMark = ViewBindings.findChildViewById(rootView, id);
      if (tvShowOnlyBookMark == null) {
        break missingId;
      }

      id = R.id.youthSportLayout;
      RelativeLayout youthSportLayout = ViewBindings.findChildViewById(rootView, id);
      if (youthSportLayout == null) {
        break missingId;
      }

      id = R.id.youthSportSwitchButton;
      SwitchCompat youthSportSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (youthSportSwitchButton == null) {
        break missingId;
      }

      id = R.id.youthSportTextView;
      TextView youthSportTextView = ViewBindings.findChildViewById(rootView, id);
      if (youthSportTextView == null) {
        break missingId;
      }

      id = R.id.youthSportViewLayout;
      View youthSportViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (youthSportViewLayout == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeeded; the RelativeLayout cast fails with
      // ClassCastException if the root has another class.
      return new ActivityBlockFiltersBinding((RelativeLayout) rootView, backButton,
          blockFilterRecyclerView, bookMarkSwitchButton, btnApply, btnClear, btnLayout, close,
          exerciseLayout, exerciseTypeTextView, filterTextView, liveLayout, liveSwitchButton,
          liveTextView, showOnlyBookMarkLayout, toolbar, trainingLayout, trainingSwitchButton,
          trainingTextView, trainingTypesRecyclerView, tvShowOnlyBookMark, youthSportLayout,
          youthSportSwitchButton, youthSportTextView, youthSportViewLayout);
    }
    // Turns the numeric id back into its resource name; a missing close view gives a message
    // ending in id/close.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is always reported as NullPointerException, so code that catches it must read
    // the message to know which id failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
