/*
 * Binds the packages_row layout to typed fields: two text views, an inner RelativeLayout and a
 * SmoothCheckBox from the imported checkbox library. The inflate overloads create the tree and
 * call bind. bind finds four required children in order and then builds the instance. A missing
 * child stops binding with a NullPointerException that names its resource id.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.refactor.library.SmoothCheckBox;

import com.solvilin.client.R;

public final class PackagesRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView expirationTextView;

  @NonNull
  public final TextView packageNameTextView;

  @NonNull
  public final RelativeLayout packagesLayout;

  @NonNull
  public final SmoothCheckBox pkgCheckboxBtn;

  private PackagesRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView expirationTextView, @NonNull TextView packageNameTextView,
      @NonNull RelativeLayout packagesLayout, @NonNull SmoothCheckBox pkgCheckboxBtn) {
    this.rootView = rootView;
    this.expirationTextView = expirationTextView;
    this.packageNameTextView = packageNameTextView;
    this.packagesLayout = packagesLayout;
    this.pkgCheckboxBtn = pkgCheckboxBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackagesRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, so its layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackagesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching happens below, and needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.packages_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackagesRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.expirationTextView;
      TextView expirationTextView = ViewBindings.findChildViewById(rootView, id);
      if (expirationTextView == null) {
        break missingId;
      }

      id = R.id.packageNameTextView;
      TextView packageNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (packageNameTextView == null) {
        break missingId;
      }

      id = R.id.packagesLayout;
      RelativeLayout packagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (packagesLayout == null) {
        break missingId;
      }

      // findChildViewById returns whatever view has this id, and the assignment casts it. A view
      // with this id that is not a SmoothCheckBox throws ClassCastException rather than breaking
      // out.
      id = R.id.pkgCheckboxBtn;
      SmoothCheckBox pkgCheckboxBtn = ViewBindings.findChildViewById(rootView, id);
      if (pkgCheckboxBtn == null) {
        break missingId;
      }

      // Needs the inflated root to be a RelativeLayout, or the cast throws ClassCastException.
      return new PackagesRowBinding((RelativeLayout) rootView, expirationTextView,
          packageNameTextView, packagesLayout, pkgCheckboxBtn);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
