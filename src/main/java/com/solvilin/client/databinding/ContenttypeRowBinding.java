/*
 * Holds the views of the contenttype_row layout: a CardView with a LinearLayout child, a title
 * layout, a content-type layout with its name text, and two image views. bind looks up the
 * children by id and returns a holder once all are found, throwing on the first missing one;
 * inflate creates the views from that layout and defers to bind. The root LinearLayout is exposed
 * twice, through getRoot and through the cellLayout field.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class ContenttypeRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout cardViewChild;

  /**
   * The same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final LinearLayout cellLayout;

  @NonNull
  public final RelativeLayout contentTitleLayout;

  @NonNull
  public final LinearLayout contentTypeLayout;

  @NonNull
  public final TextView contentTypeName;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final ImageView videosLeftIcon;

  /**
   * Private; bind is the only caller and passes the root for both rootView and cellLayout.
   */
  private ContenttypeRowBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout cardViewChild, @NonNull LinearLayout cellLayout,
      @NonNull RelativeLayout contentTitleLayout, @NonNull LinearLayout contentTypeLayout,
      @NonNull TextView contentTypeName, @NonNull ImageView rightArrow,
      @NonNull ImageView videosLeftIcon) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardViewChild = cardViewChild;
    this.cellLayout = cellLayout;
    this.contentTitleLayout = contentTitleLayout;
    this.contentTypeLayout = contentTypeLayout;
    this.contentTypeName = contentTypeName;
    this.rightArrow = rightArrow;
    this.videosLeftIcon = videosLeftIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContenttypeRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContenttypeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here with addView, not by the inflater, so bind always gets the row root;
    // a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.contenttype_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContenttypeRowBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below, with its id kept in "id".
    int id;
    missingId: {
      // findChildViewById looks only below the root and returns null when no descendant has the
      // id, which triggers the break.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardViewChild;
      LinearLayout cardViewChild = ViewBindings.findChildViewById(rootView, id);
      if (cardViewChild == null) {
        break missingId;
      }

      // The root is taken by cast instead of a lookup, since findChildViewById never matches the
      // root itself. The cast runs before the remaining lookups, so a root that is not a
      // LinearLayout fails here even if later children are missing.
      LinearLayout cellLayout = (LinearLayout) rootView;

      id = R.id.contentTitleLayout;
      RelativeLayout contentTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentTitleLayout == null) {
        break missingId;
      }

      id = R.id.contentTypeLayout;
      LinearLayout contentTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentTypeLayout == null) {
        break missingId;
      }

      id = R.id.contentTypeName;
      TextView contentTypeName = ViewBindings.findChildViewById(rootView, id);
      if (contentTypeName == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.videosLeftIcon;
      ImageView videosLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (videosLeftIcon == null) {
        break missingId;
      }

      // rootView and cellLayout receive the same view, so a change made through either field
      // affects the one root.
      return new ContenttypeRowBinding((LinearLayout) rootView, cardView, cardViewChild, cellLayout,
          contentTitleLayout, contentTypeLayout, contentTypeName, rightArrow, videosLeftIcon);
    }
    // A missing rightArrow, for example, produces "Missing required view with ID:
    // com.solvilin.client:id/rightArrow".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
