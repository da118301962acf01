/*
 * Holds typed references to the views of the fragment_workshops layout. Both inflate overloads
 * inflate the layout and pass its root to bind, which can also be called directly on a root
 * inflated elsewhere. bind looks up ten required children in a fixed order, from btnTryAgain to
 * recyclerViewWorkShops. It throws a NullPointerException naming the first one that is absent, and
 * otherwise builds the binding through the private constructor. getRoot returns the top view as a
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

public final class FragmentWorkshopsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final ImageView imageViewNoData;

  @NonNull
  public final TextView noDataTextView;

  @NonNull
  public final TextView noInternetDescription;

  @NonNull
  public final LinearLayout noInternetLayout;

  @NonNull
  public final ImageView noInternetLogo;

  @NonNull
  public final TextView noInternetTitle;

  /**
   * Typed as a LinearLayout container; no ProgressBar is bound in this layout.
   */
  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final LinearLayout recordNotFoundLayout;

  @NonNull
  public final RecyclerView recyclerViewWorkShops;

  /**
   * The constructor is private and is reached only from bind once every lookup has returned a
   * view, so no field is null.
   */
  private FragmentWorkshopsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnTryAgain,
      @NonNull ImageView imageViewNoData, @NonNull TextView noDataTextView,
      @NonNull TextView noInternetDescription, @NonNull LinearLayout noInternetLayout,
      @NonNull ImageView noInternetLogo, @NonNull TextView noInternetTitle,
      @NonNull LinearLayout progressBar, @NonNull LinearLayout recordNotFoundLayout,
      @NonNull RecyclerView recyclerViewWorkShops) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.imageViewNoData = imageViewNoData;
    this.noDataTextView = noDataTextView;
    this.noInternetDescription = noInternetDescription;
    this.noInternetLayout = noInternetLayout;
    this.noInternetLogo = noInternetLogo;
    this.noInternetTitle = noInternetTitle;
    this.progressBar = progressBar;
    this.recordNotFoundLayout = recordNotFoundLayout;
    this.recyclerViewWorkShops = recyclerViewWorkShops;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root receives no container layout parameters and stays unattached.
   */
  @NonNull
  public static FragmentWorkshopsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkshopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent passed with attach set to false lets the inflater pick layout parameters for that
    // parent; the attaching is done below.
    View root = inflater.inflate(R.layout.fragment_workshops, parent, false);
    // This branch needs a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout for the cast at the constructor call to succeed.
   */
  @NonNull
  public static FragmentWorkshopsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the return and leaves id set to the first failed lookup. If
    // noInternetLayout and recyclerViewWorkShops are both absent, the message names
    // noInternetLayout, which is checked earlier.
    missingId: {
      id = R.id.btnTryAgain;
      // The generic result is cast to Button, so another view class under this id throws
      // ClassCastException.
      Button btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.imageViewNoData;
      ImageView imageViewNoData = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNoData == null) {
        break missingId;
      }

      id = R.id.noDataTextView;
      TextView noDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (noDataTextView == null) {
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

      id = R.id.recyclerViewWorkShops;
      RecyclerView recyclerViewWorkShops = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWorkShops == null) {
        break missingId;
      }

      return new FragmentWorkshopsBinding((RelativeLayout) rootView, btnTryAgain, imageViewNoData,
          noDataTextView, noInternetDescription, noInternetLayout, noInternetLogo, noInternetTitle,
          progressBar, recordNotFoundLayout, recyclerViewWorkShops);
    }
    // The numeric id is resolved to its package:type/entry name, so the message ends in, for
    // example, id/noInternetLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
