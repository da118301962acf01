/*
 * Binds the fragment_private_session layout to typed fields so code can reach its twenty required
 * views without repeated lookups. Inflating through either inflate overload ends in bind, and so
 * does wrapping a tree that was inflated elsewhere. bind walks the ids one at a time and builds
 * the object only when none is missing. The object is the root plus final references into the same
 * tree, and nothing in it changes after construction.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

/**
 * Only bind can create an instance, so a returned binding never holds a null view.
 */
public final class FragmentPrivateSessionBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the bound view to RelativeLayout, so the layout must use one
   * at its top.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnTryagain;

  @NonNull
  public final Button btnextButton;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final ImageView imageViewNoData;

  /**
   * This is the field typed as the platform ProgressBar; progressBar below is a LinearLayout, so
   * the two are not interchangeable.
   */
  @NonNull
  public final ProgressBar insProgressBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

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

  @NonNull
  public final RelativeLayout privateSessionsLayout;

  /**
   * Typed as LinearLayout, so treating it as a ProgressBar needs a cast that would fail at run
   * time.
   */
  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final LinearLayout recordNotFoundLayout;

  @NonNull
  public final RecyclerView rvPrivateSessionsList;

  @NonNull
  public final RelativeLayout sessionHeaderLayout;

  @NonNull
  public final TextView sessionHeaderTitle;

  @NonNull
  public final TextView sessionHeaderValue;

  @NonNull
  public final RelativeLayout spaceLayout;

  @NonNull
  public final View viewLine;

  /**
   * Plain field assignment; bind has already checked every argument for null, and the root arrives
   * already cast.
   */
  private FragmentPrivateSessionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnTryagain, @NonNull Button btnextButton,
      @NonNull RelativeLayout buttonLayout, @NonNull ImageView imageViewNoData,
      @NonNull ProgressBar insProgressBar, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView noDataTextView, @NonNull TextView noInternetDescription,
      @NonNull LinearLayout noInternetLayout, @NonNull ImageView noInternetLogo,
      @NonNull TextView noInternetTitle, @NonNull RelativeLayout privateSessionsLayout,
      @NonNull LinearLayout progressBar, @NonNull LinearLayout recordNotFoundLayout,
      @NonNull RecyclerView rvPrivateSessionsList, @NonNull RelativeLayout sessionHeaderLayout,
      @NonNull TextView sessionHeaderTitle, @NonNull TextView sessionHeaderValue,
      @NonNull RelativeLayout spaceLayout, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnTryagain = btnTryagain;
    this.btnextButton = btnextButton;
    this.buttonLayout = buttonLayout;
    this.imageViewNoData = imageViewNoData;
    this.insProgressBar = insProgressBar;
    this.nestedScrollView = nestedScrollView;
    this.noDataTextView = noDataTextView;
    this.noInternetDescription = noInternetDescription;
    this.noInternetLayout = noInternetLayout;
    this.noInternetLogo = noInternetLogo;
    this.noInternetTitle = noInternetTitle;
    this.privateSessionsLayout = privateSessionsLayout;
    this.progressBar = progressBar;
    this.recordNotFoundLayout = recordNotFoundLayout;
    this.rvPrivateSessionsList = rvPrivateSessionsList;
    this.sessionHeaderLayout = sessionHeaderLayout;
    this.sessionHeaderTitle = sessionHeaderTitle;
    this.sessionHeaderValue = sessionHeaderValue;
    this.spaceLayout = spaceLayout;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the view bind received, so it is what a fragment returns from its view-creation step
    // or what a parent holds.
    return rootView;
  }

  @NonNull
  public static FragmentPrivateSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root's layout params come only from the layout
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivateSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root instead
    // of the parent, which is what bind must receive; the parent, if any, only shapes the layout
    // params.
    View root = inflater.inflate(R.layout.fragment_private_session, parent, false);
    // Attachment is done after inflating so the root can be added to the parent and still be
    // bound; passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end in bind, so each inflation checks the whole id set once.
    return bind(root);
  }

  @NonNull
  public static FragmentPrivateSessionBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one breaks out with its id.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor call, so the code
    // after it runs only when a view was not found.
    missingId: {
      id = R.id.btnTryagain;
      Button btnTryagain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryagain == null) {
        break missingId;
      }

      // Example: if btnTryagain is found but btnextButton is not, id now holds R.id.btnextButton
      // when the break happens, and the exception names that id without checking the rest.
      id = R.id.btnextButton;
      Button btnextButton = ViewBindings.findChildViewById(rootView, id);
      if (btnextButton == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.imageViewNoData;
      ImageView imageViewNoData = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNoData == null) {
        break missingId;
      }

      id = R.id.insProgressBar;
      ProgressBar insProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (insProgressBar == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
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

      id = R.id.privateSessionsLayout;
      RelativeLayout privateSessionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (privateSessionsLayout == null) {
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

      id = R.id.rvPrivateSessionsList;
      RecyclerView rvPrivateSessionsList = ViewBindings.findChildViewById(rootView, id);
      if (rvPrivateSessionsList == null) {
        break missingId;
      }

      id = R.id.sessionHeaderLayout;
      RelativeLayout sessionHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionHeaderLayout == null) {
        break missingId;
      }

      id = R.id.sessionHeaderTitle;
      TextView sessionHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (sessionHeaderTitle == null) {
        break missingId;
      }

      id = R.id.sessionHeaderValue;
      TextView sessionHeaderValue = ViewBindings.findChildViewById(rootView, id);
      if (sessionHeaderValue == null) {
        break missingId;
      }

      // Missing this view fails bind exactly as a missing list or button would; the class has no
      // optional views.
      id = R.id.spaceLayout;
      RelativeLayout spaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (spaceLayout == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Only here is the root's own type checked, since every lookup above searches below it.
      return new FragmentPrivateSessionBinding((RelativeLayout) rootView, btnTryagain, btnextButton,
          buttonLayout, imageViewNoData, insProgressBar, nestedScrollView, noDataTextView,
          noInternetDescription, noInternetLayout, noInternetLogo, noInternetTitle,
          privateSessionsLayout, progressBar, recordNotFoundLayout, rvPrivateSessionsList,
          sessionHeaderLayout, sessionHeaderTitle, sessionHeaderValue, spaceLayout, viewLine);
    }
    // Resolves the failing id to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised instead of returning null, so bind keeps its @NonNull result and a broken layout
    // surfaces at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
