/*
 * Gives typed access to the views of the fragment_private_instructor layout. A caller either
 * inflates the layout through one of the two inflate methods or hands an already inflated tree to
 * bind. Both paths end in bind, which finds each of the twenty required child views by id and
 * passes them, with the root, to the private constructor. The resulting object only holds
 * references into that view tree. A layout lacking any of the ids therefore fails at bind time,
 * before any field is used.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.refactor.library.SmoothCheckBox;

import com.solvilin.client.R;

/**
 * Instances come only from bind through the private constructor, so every public field of a
 * returned binding is non-null and final.
 */
public final class FragmentPrivateInstructorBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind casts it to
   * RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the SmoothCheckBox library class, not a platform widget; if the view under this id
   * has another class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmoothCheckBox anyAvailableCheckBox;

  @NonNull
  public final RelativeLayout anyAvailableLayout;

  @NonNull
  public final TextView anyInstructorName;

  @NonNull
  public final Button btNextButton;

  @NonNull
  public final Button btnTryagain;

  @NonNull
  public final ImageView imageViewNoData;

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
  public final RelativeLayout privateInstructorLayout;

  /**
   * Typed as LinearLayout despite its name, so only container methods are available on it without
   * a cast.
   */
  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final LinearLayout recordNotFoundLayout;

  @NonNull
  public final RecyclerView rvPrivateInstructorList;

  @NonNull
  public final RelativeLayout sessionHeaderLayout;

  @NonNull
  public final TextView sessionHeaderTitle;

  @NonNull
  public final TextView sessionHeaderValue;

  @NonNull
  public final View viewLine;

  /**
   * Stores the views exactly as bind found them; there are no null checks here because bind
   * rejects a missing view before calling this.
   */
  private FragmentPrivateInstructorBinding(@NonNull RelativeLayout rootView,
      @NonNull SmoothCheckBox anyAvailableCheckBox, @NonNull RelativeLayout anyAvailableLayout,
      @NonNull TextView anyInstructorName, @NonNull Button btNextButton,
      @NonNull Button btnTryagain, @NonNull ImageView imageViewNoData,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView noDataTextView,
      @NonNull TextView noInternetDescription, @NonNull LinearLayout noInternetLayout,
      @NonNull ImageView noInternetLogo, @NonNull TextView noInternetTitle,
      @NonNull RelativeLayout privateInstructorLayout, @NonNull LinearLayout progressBar,
      @NonNull LinearLayout recordNotFoundLayout, @NonNull RecyclerView rvPrivateInstructorList,
      @NonNull RelativeLayout sessionHeaderLayout, @NonNull TextView sessionHeaderTitle,
      @NonNull TextView sessionHeaderValue, @NonNull View viewLine) {
    this.rootView = rootView;
    this.anyAvailableCheckBox = anyAvailableCheckBox;
    this.anyAvailableLayout = anyAvailableLayout;
    this.anyInstructorName = anyInstructorName;
    this.btNextButton = btNextButton;
    this.btnTryagain = btnTryagain;
    this.imageViewNoData = imageViewNoData;
    this.nestedScrollView = nestedScrollView;
    this.noDataTextView = noDataTextView;
    this.noInternetDescription = noInternetDescription;
    this.noInternetLayout = noInternetLayout;
    this.noInternetLogo = noInternetLogo;
    this.noInternetTitle = noInternetTitle;
    this.privateInstructorLayout = privateInstructorLayout;
    this.progressBar = progressBar;
    this.recordNotFoundLayout = recordNotFoundLayout;
    this.rvPrivateInstructorList = rvPrivateInstructorList;
    this.sessionHeaderLayout = sessionHeaderLayout;
    this.sessionHeaderTitle = sessionHeaderTitle;
    this.sessionHeaderValue = sessionHeaderValue;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view passed to bind, which is the one to hand to a fragment or add to a
    // parent.
    return rootView;
  }

  @NonNull
  public static FragmentPrivateInstructorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivateInstructorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true LayoutInflater returns the parent
    // instead of the new view, and bind needs the layout's own root; a non-null parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_private_instructor, parent, false);
    // Attaching is done here by hand so the new root can both join the parent and be bound; a
    // caller asking for attachment has to pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so the id checks run once per inflation.
    return bind(root);
  }

  @NonNull
  public static FragmentPrivateInstructorBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one breaks out with its id.
    int id;
    // Reaching the return at the end of this block means every lookup succeeded; any break skips
    // it and lands on the exception below, with id still set to the lookup that failed.
    missingId: {
      id = R.id.anyAvailableCheckBox;
      SmoothCheckBox anyAvailableCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (anyAvailableCheckBox == null) {
        break missingId;
      }

      // Example: if the layout has anyAvailableCheckBox but no anyAvailableLayout, this check
      // breaks with id equal to R.id.anyAvailableLayout, the message names that resource, and the
      // remaining ids are never looked up.
      id = R.id.anyAvailableLayout;
      RelativeLayout anyAvailableLayout = ViewBindings.findChildViewById(rootView, id);
      if (anyAvailableLayout == null) {
        break missingId;
      }

      id = R.id.anyInstructorName;
      TextView anyInstructorName = ViewBindings.findChildViewById(rootView, id);
      if (anyInstructorName == null) {
        break missingId;
      }

      id = R.id.btNextButton;
      Button btNextButton = ViewBindings.findChildViewById(rootView, id);
      if (btNextButton == null) {
        break missingId;
      }

      id = R.id.btnTryagain;
      Button btnTryagain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryagain == null) {
        break missingId;
      }

      id = R.id.imageViewNoData;
      ImageView imageViewNoData = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNoData == null) {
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

      id = R.id.privateInstructorLayout;
      RelativeLayout privateInstructorLayout = ViewBindings.findChildViewById(rootView, id);
      if (privateInstructorLayout == null) {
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

      // The order of these checks only decides which id is reported when several are missing; each
      // one is required regardless.
      id = R.id.rvPrivateInstructorList;
      RecyclerView rvPrivateInstructorList = ViewBindings.findChildViewById(rootView, id);
      if (rvPrivateInstructorList == null) {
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

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The lookups above search below the root, so the root's own class is checked only by this
      // cast.
      return new FragmentPrivateInstructorBinding((RelativeLayout) rootView, anyAvailableCheckBox,
          anyAvailableLayout, anyInstructorName, btNextButton, btnTryagain, imageViewNoData,
          nestedScrollView, noDataTextView, noInternetDescription, noInternetLayout, noInternetLogo,
          noInternetTitle, privateInstructorLayout, progressBar, recordNotFoundLayout,
          rvPrivateInstructorList, sessionHeaderLayout, sessionHeaderTitle, sessionHeaderValue,
          viewLine);
    }
    // getResourceName returns the full package:type/entry form, so the message names the exact id
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps the @NonNull promise on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
