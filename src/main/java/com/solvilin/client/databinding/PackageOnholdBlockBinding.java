/*
 * Binds the package_onhold_block layout to typed fields: an image, a title text, two layouts and
 * two plain views. The inflate overloads create the tree and pass its root to bind, which looks up
 * six required children by id in order. On success bind builds an instance whose getRoot returns
 * the RelativeLayout root. The first missing child ends binding with a NullPointerException naming
 * its resource id.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class PackageOnholdBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alertImage;

  @NonNull
  public final LinearLayout llLayoutA;

  @NonNull
  public final RelativeLayout rlLayout1;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  /**
   * Private, so the only way to obtain an instance is through bind with all six children present.
   */
  private PackageOnholdBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView alertImage, @NonNull LinearLayout llLayoutA,
      @NonNull RelativeLayout rlLayout1, @NonNull TextView title, @NonNull View viewLine,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.alertImage = alertImage;
    this.llLayoutA = llLayoutA;
    this.rlLayout1 = rlLayout1;
    this.title = title;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageOnholdBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackageOnholdBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so this call returns the layout's own root. When asked, the
    // root is added to parent by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.package_onhold_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageOnholdBlockBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Checked first, so a layout lacking both alertImage and title reports only alertImage.
      id = R.id.alertImage;
      ImageView alertImage = ViewBindings.findChildViewById(rootView, id);
      if (alertImage == null) {
        break missingId;
      }

      id = R.id.ll_layoutA;
      LinearLayout llLayoutA = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutA == null) {
        break missingId;
      }

      id = R.id.rl_layout1;
      RelativeLayout rlLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new PackageOnholdBlockBinding((RelativeLayout) rootView, alertImage, llLayoutA,
          rlLayout1, title, viewLine, viewLine2);
    }
    // Only a break reaches this point, with id set to the child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
