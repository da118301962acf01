/*
 * Wraps the view tree inflated from R.layout.fragment_classes in one object that holds a typed
 * reference to each named child view, so callers get fields instead of repeated id lookups. Either
 * inflate method builds the tree and hands its root to bind. bind looks up every child by id in a
 * fixed order, stops at the first one it cannot find and throws with that id's resource name, and
 * otherwise passes all the views to the private constructor. An instance exists only after every
 * lookup has succeeded, so no view field is ever null. The root view itself must be a
 * RelativeLayout.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class FragmentClassesBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the view it receives to
   * RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields below are final and filled once by the constructor; their declared types
   * match the casts bind makes, so a layout change to a view's class must be matched here and in
   * bind.
   */
  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final LinearLayout filterLayout1;

  @NonNull
  public final LinearLayout grooCrossFilterLayout;

  @NonNull
  public final LinearLayout grooFilterCrossBtn;

  @NonNull
  public final LinearLayout grooFilterTabLayout;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView imageViewNoData;

  /**
   * The instructors, rooms, sessionTemplate and times groups each declare the same set of views:
   * two RelativeLayouts, an ImageView, a LinearLayout and a TextView, plus a matching txv...Count
   * TextView further down.
   */
  @NonNull
  public final RelativeLayout instructorsCircularLayout;

  @NonNull
  public final RelativeLayout instructorsCircularViewLayout;

  @NonNull
  public final ImageView instructorsDropDownIcon;

  @NonNull
  public final LinearLayout instructorsLayout;

  @NonNull
  public final TextView instructorsTextView;

  @NonNull
  public final LinearLayout newFilterLayout;

  @NonNull
  public final TextView noDataTextView;

  @NonNull
  public final TextView noDataTitleTextView;

  @NonNull
  public final TextView noInternetDescription;

  @NonNull
  public final LinearLayout noInternetLayout;

  @NonNull
  public final ImageView noInternetLogo;

  @NonNull
  public final TextView noInternetTitle;

  /**
   * Declared as a LinearLayout, not a ProgressBar, so only LinearLayout and View methods are
   * reachable through this field.
   */
  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final LinearLayout recordNotFoundLayout;

  @NonNull
  public final RecyclerView recyclerViewClasses;

  @NonNull
  public final RelativeLayout roomsCircularLayout;

  @NonNull
  public final RelativeLayout roomsCircularViewLayout;

  @NonNull
  public final ImageView roomsDropDownIcon;

  @NonNull
  public final LinearLayout roomsLayout;

  @NonNull
  public final TextView roomsTextView;

  @NonNull
  public final RelativeLayout sessionTemplateCircularLayout;

  @NonNull
  public final RelativeLayout sessionTemplateCircularViewLayout;

  @NonNull
  public final ImageView sessionTemplateDropDownIcon;

  @NonNull
  public final LinearLayout sessionTemplateLayout;

  @NonNull
  public final TextView sessionTemplateTextView;

  @NonNull
  public final LinearLayout slider;

  @NonNull
  public final LinearLayout slider1;

  @NonNull
  public final RelativeLayout timesCircularLayout;

  @NonNull
  public final RelativeLayout timesCircularViewLayout;

  @NonNull
  public final ImageView timesDropDownIcon;

  @NonNull
  public final LinearLayout timesLayout;

  @NonNull
  public final TextView timesTextView;

  /**
   * One count TextView per filter group (instructors, rooms, session template, times), looked up
   * by bind after all the group views.
   */
  @NonNull
  public final TextView txvInstructorsCount;

  @NonNull
  public final TextView txvRoomsCount;

  @NonNull
  public final TextView txvSessionTemplateCount;

  @NonNull
  public final TextView txvTimesCount;

  /**
   * Typed as plain View, so bind accepts any view class for these two ids.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  /**
   * Private, so inside this class only bind calls it, and only after every lookup has returned a
   * non-null view; the arguments arrive in the same order as the field declarations.
   */
  private FragmentClassesBinding(@NonNull RelativeLayout rootView, @NonNull Button btnTryAgain,
      @NonNull LinearLayout filterLayout, @NonNull LinearLayout filterLayout1,
      @NonNull LinearLayout grooCrossFilterLayout, @NonNull LinearLayout grooFilterCrossBtn,
      @NonNull LinearLayout grooFilterTabLayout, @NonNull TextView header,
      @NonNull LinearLayout headerLayout, @NonNull ImageView imageViewNoData,
      @NonNull RelativeLayout instructorsCircularLayout,
      @NonNull RelativeLayout instructorsCircularViewLayout,
      @NonNull ImageView instructorsDropDownIcon, @NonNull LinearLayout instructorsLayout,
      @NonNull TextView instructorsTextView, @NonNull LinearLayout newFilterLayout,
      @NonNull TextView noDataTextView, @NonNull TextView noDataTitleTextView,
      @NonNull TextView noInternetDescription, @NonNull LinearLayout noInternetLayout,
      @NonNull ImageView noInternetLogo, @NonNull TextView noInternetTitle,
      @NonNull LinearLayout progressBar, @NonNull LinearLayout recordNotFoundLayout,
      @NonNull RecyclerView recyclerViewClasses, @NonNull RelativeLayout roomsCircularLayout,
      @NonNull RelativeLayout roomsCircularViewLayout, @NonNull ImageView roomsDropDownIcon,
      @NonNull LinearLayout roomsLayout, @NonNull TextView roomsTextView,
      @NonNull RelativeLayout sessionTemplateCircularLayout,
      @NonNull RelativeLayout sessionTemplateCircularViewLayout,
      @NonNull ImageView sessionTemplateDropDownIcon, @NonNull LinearLayout sessionTemplateLayout,
      @NonNull TextView sessionTemplateTextView, @NonNull LinearLayout slider,
      @NonNull LinearLayout slider1, @NonNull RelativeLayout timesCircularLayout,
      @NonNull RelativeLayout timesCircularViewLayout, @NonNull ImageView timesDropDownIcon,
      @NonNull LinearLayout timesLayout, @NonNull TextView timesTextView,
      @NonNull TextView txvInstructorsCount, @NonNull TextView txvRoomsCount,
      @NonNull TextView txvSessionTemplateCount, @NonNull TextView txvTimesCount,
      @NonNull View view, @NonNull View view1) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.filterLayout = filterLayout;
    this.filterLayout1 = filterLayout1;
    this.grooCrossFilterLayout = grooCrossFilterLayout;
    this.grooFilterCrossBtn = grooFilterCrossBtn;
    this.grooFilterTabLayout = grooFilterTabLayout;
    this.header = header;
    this.headerLayout = headerLayout;
    this.imageViewNoData = imageViewNoData;
    this.instructorsCircularLayout = instructorsCircularLayout;
    this.instructorsCircularViewLayout = instructorsCircularViewLayout;
    this.instructorsDropDownIcon = instructorsDropDownIcon;
    this.instructorsLayout = instructorsLayout;
    this.instructorsTextView = instructorsTextView;
    this.newFilterLayout = newFilterLayout;
    this.noDataTextView = noDataTextView;
    this.noDataTitleTextView = noDataTitleTextView;
    this.noInternetDescription = noInternetDescription;
    this.noInternetLayout = noInternetLayout;
    this.noInternetLogo = noInternetLogo;
    this.noInternetTitle = noInternetTitle;
    this.progressBar = progressBar;
    this.recordNotFoundLayout = recordNotFoundLayout;
    this.recyclerViewClasses = recyclerViewClasses;
    this.roomsCircularLayout = roomsCircularLayout;
    this.roomsCircularViewLayout = roomsCircularViewLayout;
    this.roomsDropDownIcon = roomsDropDownIcon;
    this.roomsLayout = roomsLayout;
    this.roomsTextView = roomsTextView;
    this.sessionTemplateCircularLayout = sessionTemplateCircularLayout;
    this.sessionTemplateCircularViewLayout = sessionTemplateCircularViewLayout;
    this.sessionTemplateDropDownIcon = sessionTemplateDropDownIcon;
    this.sessionTemplateLayout = sessionTemplateLayout;
    this.sessionTemplateTextView = sessionTemplateTextView;
    this.slider = slider;
    this.slider1 = slider1;
    this.timesCircularLayout = timesCircularLayout;
    this.timesCircularViewLayout = timesCircularViewLayout;
    this.timesDropDownIcon = timesDropDownIcon;
    this.timesLayout = timesLayout;
    this.timesTextView = timesTextView;
    this.txvInstructorsCount = txvInstructorsCount;
    this.txvRoomsCount = txvRoomsCount;
    this.txvSessionTemplateCount = txvSessionTemplateCount;
    this.txvTimesCount = txvTimesCount;
    this.view = view;
    this.view1 = view1;
  }

  /**
   * Returns the same RelativeLayout that bind received; the covariant return type lets callers use
   * it as a RelativeLayout without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching. With no parent, LayoutInflater does not build layout
   * params from the root's layout_ attributes, so the caller must supply them when adding the root
   * to a container.
   */
  @NonNull
  public static FragmentClassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the code calls
   * parent.addView directly.
   */
  @NonNull
  public static FragmentClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching so that LayoutInflater returns the inflated root rather
    // than the parent, which bind needs; a non-null parent still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.fragment_classes, parent, false);
    // Attaching is done by hand after inflation so that the returned root is the layout's own top
    // view in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any lookup failure in bind surfaces here as a NullPointerException after the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Resolves each required child of rootView by id and builds the binding, or throws if any is
   * absent. Example: if the layout has no view with R.id.header, the six earlier lookups succeed,
   * the seventh returns null, id is left as R.id.header, and the exception message ends with the
   * resource name for id/header.
   */
  @NonNull
  public static FragmentClassesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves this labeled block with break, skipping the constructor call and
    // reaching the throw below; only a full pass reaches the return inside the block.
    missingId: {
      // id is assigned before each search so that, on a break, it still holds the id that was not
      // found and the error message names it.
      id = R.id.btnTryAgain;
      // findChildViewById searches beneath rootView and returns the match typed to the local
      // variable; a view of the wrong class under that id would fail at this assignment with a
      // ClassCastException, not through the null check.
      Button btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      // The first null stops the sequence, so later ids are never checked and only one missing id
      // is reported per call.
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.filterLayout1;
      LinearLayout filterLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout1 == null) {
        break missingId;
      }

      id = R.id.grooCrossFilterLayout;
      LinearLayout grooCrossFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (grooCrossFilterLayout == null) {
        break missingId;
      }

      id = R.id.grooFilterCrossBtn;
      LinearLayout grooFilterCrossBtn = ViewBindings.findChildViewById(rootView, id);
      if (grooFilterCrossBtn == null) {
        break missingId;
      }

      id = R.id.grooFilterTabLayout;
      LinearLayout grooFilterTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (grooFilterTabLayout == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.imageViewNoData;
      ImageView imageViewNoData = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNoData == null) {
        break missingId;
      }

      id = R.id.instructorsCircularLayout;
      RelativeLayout instructorsCircularLayout = ViewBindings.findChildViewById(rootView, id);
      if (instructorsCircularLayout == null) {
        break missingId;
      }

      id = R.id.instructorsCircularViewLayout;
      RelativeLayout instructorsCircularViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (instructorsCircularViewLayout == null) {
        break missingId;
      }

      id = R.id.instructorsDropDownIcon;
      ImageView instructorsDropDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (instructorsDropDownIcon == null) {
        break missingId;
      }

      id = R.id.instructorsLayout;
      LinearLayout instructorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (instructorsLayout == null) {
        break missingId;
      }

      id = R.id.instructorsTextView;
      TextView instructorsTextView = ViewBindings.findChildViewById(rootView, id);
      if (instructorsTextView == null) {
        break missingId;
      }

      id = R.id.newFilterLayout;
      LinearLayout newFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (newFilterLayout == null) {
        break missingId;
      }

      id = R.id.noDataTextView;
      TextView noDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (noDataTextView == null) {
        break missingId;
      }

      id = R.id.noDataTitleTextView;
      TextView noDataTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (noDataTitleTextView == null) {
        break missingId;
      }

      id = R.id.noInternetDescription;
      TextView noInternetDescription = ViewBindings.findChildViewById(rootView, id);
      if (noInternetDescription == null) {
        break missingId;
      }

      id = R.id.noInternetLayout;
      LinearLayout noInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayout == null) {
        break missingId;
      }

      id = R.id.noInternetLogo;
      ImageView noInternetLogo = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLogo == null) {
        break missingId;
      }

      id = R.id.noInternetTitle;
      TextView noInternetTitle = ViewBindings.findChildViewById(rootView, id);
      if (noInternetTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recordNotFoundLayout;
      LinearLayout recordNotFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordNotFoundLayout == null) {
        break missingId;
      }

      // The list view is looked up like the others; bind does not attach an adapter or layout
      // manager to it.
      id = R.id.recyclerViewClasses;
      RecyclerView recyclerViewClasses = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewClasses == null) {
        break missingId;
      }

      id = R.id.roomsCircularLayout;
      RelativeLayout roomsCircularLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomsCircularLayout == null) {
        break missingId;
      }

      id = R.id.roomsCircularViewLayout;
      RelativeLayout roomsCircularViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomsCircularViewLayout == null) {
        break missingId;
      }

      id = R.id.roomsDropDownIcon;
      ImageView roomsDropDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (roomsDropDownIcon == null) {
        break missingId;
      }

      id = R.id.roomsLayout;
      LinearLayout roomsLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomsLayout == null) {
        break missingId;
      }

      id = R.id.roomsTextView;
      TextView roomsTextView = ViewBindings.findChildViewById(rootView, id);
      if (roomsTextView == null) {
        break missingId;
      }

      id = R.id.sessionTemplateCircularLayout;
      RelativeLayout sessionTemplateCircularLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionTemplateCircularLayout == null) {
        break missingId;
      }

      id = R.id.sessionTemplateCircularViewLayout;
      RelativeLayout sessionTemplateCircularViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionTemplateCircularViewLayout == null) {
        break missingId;
      }

      id = R.id.sessionTemplateDropDownIcon;
      ImageView sessionTemplateDropDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (sessionTemplateDropDownIcon == null) {
        break missingId;
      }

      id = R.id.sessionTemplateLayout;
      LinearLayout sessionTemplateLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionTemplateLayout == null) {
        break missingId;
      }

      id = R.id.sessionTemplateTextView;
      TextView sessionTemplateTextView = ViewBindings.findChildViewById(rootView, id);
      if (sessionTemplateTextView == null) {
        break missingId;
      }

      id = R.id.slider;
      LinearLayout slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.slider1;
      LinearLayout slider1 = ViewBindings.findChildViewById(rootView, id);
      if (slider1 == null) {
        break missingId;
      }

      id = R.id.timesCircularLayout;
      RelativeLayout timesCircularLayout = ViewBindings.findChildViewById(rootView, id);
      if (timesCircularLayout == null) {
        break missingId;
      }

      id = R.id.timesCircularViewLayout;
      RelativeLayout timesCircularViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (timesCircularViewLayout == null) {
        break missingId;
      }

      id = R.id.timesDropDownIcon;
      ImageView timesDropDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (timesDropDownIcon == null) {
        break missingId;
      }

      id = R.id.timesLayout;
      LinearLayout timesLayout = ViewBindings.findChildViewById(rootView, id);
      if (timesLayout == null) {
        break missingId;
      }

      id = R.id.timesTextView;
      TextView timesTextView = ViewBindings.findChildViewById(rootView, id);
      if (timesTextView == null) {
        break missingId;
      }

      id = R.id.txvInstructorsCount;
      TextView txvInstructorsCount = ViewBindings.findChildViewById(rootView, id);
      if (txvInstructorsCount == null) {
        break missingId;
      }

      id = R.id.txvRoomsCount;
      TextView txvRoomsCount = ViewBindings.findChildViewById(rootView, id);
      if (txvRoomsCount == null) {
        break missingId;
      }

      id = R.id.txvSessionTemplateCount;
      TextView txvSessionTemplateCount = ViewBindings.findChildViewById(rootView, id);
      if (txvSessionTemplateCount == null) {
        break missingId;
      }

      id = R.id.txvTimesCount;
      TextView txvTimesCount = ViewBindings.findChildViewById(rootView, id);
      if (txvTimesCount == null) {
        break missingId;
      }

      // These last two lookups accept any View subclass, so only a missing id, not a change of
      // view type, can make them fail.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root class throws
      // ClassCastException here even when every child was found.
      return new FragmentClassesBinding((RelativeLayout) rootView, btnTryAgain, filterLayout,
          filterLayout1, grooCrossFilterLayout, grooFilterCrossBtn, grooFilterTabLayout, header,
          headerLayout, imageViewNoData, instructorsCircularLayout, instructorsCircularViewLayout,
          instructorsDropDownIcon, instructorsLayout, instructorsTextView, newFilterLayout,
          noDataTextView, noDataTitleTextView, noInternetDescription, noInternetLayout,
          noInternetLogo, noInternetTitle, progressBar, recordNotFoundLayout, recyclerViewClasses,
          roomsCircularLayout, roomsCircularViewLayout, roomsDropDownIcon, roomsLayout,
          roomsTextView, sessionTemplateCircularLayout, sessionTemplateCircularViewLayout,
          sessionTemplateDropDownIcon, sessionTemplateLayout, sessionTemplateTextView, slider,
          slider1, timesCircularLayout, timesCircularViewLayout, timesDropDownIcon, timesLayout,
          timesTextView, txvInstructorsCount, txvRoomsCount, txvSessionTemplateCount,
          txvTimesCount, view, view1);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/entry
    // name, and it throws Resources.NotFoundException instead if the id has no name in rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException with the resource name appended, matching the non-null
    // contract of the binding's fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
