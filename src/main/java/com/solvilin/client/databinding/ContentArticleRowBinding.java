/*
 * Wraps the content_article_row layout, a LinearLayout holding a category header with title and
 * see-more text, a RecyclerView for the category list, lock-related layouts with an image and a
 * title, a cell layout and a purchase-access button. inflate builds the view tree from that layout
 * and passes its root to bind; bind finds each of the twelve children by id, in the order the
 * fields are declared, and constructs the holder only when all are present. A missing child ends
 * bind with a NullPointerException carrying that child's resource name.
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

public final class ContentArticleRowBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPurchaseAccess;

  @NonNull
  public final RelativeLayout categoriesHeaderLayout;

  @NonNull
  public final LinearLayout categoriesListLayout;

  @NonNull
  public final RelativeLayout categoryLockLayout;

  @NonNull
  public final RelativeLayout categoryLockedIconLayout;

  @NonNull
  public final ImageView categoryLockedImage;

  @NonNull
  public final RelativeLayout categoryLockedLayout;

  @NonNull
  public final TextView categoryLockedTitle;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final LinearLayout cellViewLayout;

  @NonNull
  public final TextView newsFeedSeeMore;

  /**
   * This class sets no adapter on the list; callers attach one before it can show rows.
   */
  @NonNull
  public final RecyclerView rvCategoriesList;

  /**
   * Only bind calls this, once each argument has been found.
   */
  private ContentArticleRowBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPurchaseAccess, @NonNull RelativeLayout categoriesHeaderLayout,
      @NonNull LinearLayout categoriesListLayout, @NonNull RelativeLayout categoryLockLayout,
      @NonNull RelativeLayout categoryLockedIconLayout,
      @NonNull ImageView categoryLockedImage, @NonNull RelativeLayout categoryLockedLayout,
      @NonNull TextView categoryLockedTitle, @NonNull TextView categoryTitle,
      @NonNull LinearLayout cellViewLayout, @NonNull TextView newsFeedSeeMore,
      @NonNull RecyclerView rvCategoriesList) {
    this.rootView = rootView;
    this.btnPurchaseAccess = btnPurchaseAccess;
    this.categoriesHeaderLayout = categoriesHeaderLayout;
    this.categoriesListLayout = categoriesListLayout;
    this.categoryLockLayout = categoryLockLayout;
    this.categoryLockedIconLayout = categoryLockedIconLayout;
    this.categoryLockedImage = categoryLockedImage;
    this.categoryLockedLayout = categoryLockedLayout;
    this.categoryLockedTitle = categoryLockedTitle;
    this.categoryTitle = categoryTitle;
    this.cellViewLayout = cellViewLayout;
    this.newsFeedSeeMore = newsFeedSeeMore;
    this.rvCategoriesList = rvCategoriesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root each time; nothing here creates or copies views after bind.
    return rootView;
  }

  @NonNull
  public static ContentArticleRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, leaving the root for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentArticleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater, which would return the parent rather than
    // the row; the root is added by addView instead, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.content_article_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentArticleRowBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below, with its id kept in "id".
    int id;
    missingId: {
      // Each lookup searches the root's descendants; when two share an id, the first match in
      // child order wins, and an absent id returns null and breaks out.
      id = R.id.btnPurchaseAccess;
      Button btnPurchaseAccess = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchaseAccess == null) {
        break missingId;
      }

      id = R.id.categoriesHeaderLayout;
      RelativeLayout categoriesHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoriesHeaderLayout == null) {
        break missingId;
      }

      id = R.id.categoriesListLayout;
      LinearLayout categoriesListLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoriesListLayout == null) {
        break missingId;
      }

      id = R.id.categoryLockLayout;
      RelativeLayout categoryLockLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLockLayout == null) {
        break missingId;
      }

      id = R.id.categoryLockedIconLayout;
      RelativeLayout categoryLockedIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLockedIconLayout == null) {
        break missingId;
      }

      id = R.id.categoryLockedImage;
      ImageView categoryLockedImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryLockedImage == null) {
        break missingId;
      }

      id = R.id.categoryLockedLayout;
      RelativeLayout categoryLockedLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLockedLayout == null) {
        break missingId;
      }

      id = R.id.categoryLockedTitle;
      TextView categoryLockedTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryLockedTitle == null) {
        break missingId;
      }

      id = R.id.categoryTitle;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.cellViewLayout;
      LinearLayout cellViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (cellViewLayout == null) {
        break missingId;
      }

      id = R.id.newsFeedSeeMore;
      TextView newsFeedSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (newsFeedSeeMore == null) {
        break missingId;
      }

      id = R.id.rvCategoriesList;
      // Assigned without a type check, so a view with this id that is not a RecyclerView throws a
      // ClassCastException here rather than the missing-view exception.
      RecyclerView rvCategoriesList = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoriesList == null) {
        break missingId;
      }

      // The root cast runs only after all twelve lookups pass; a non-LinearLayout root fails with
      // a ClassCastException at this point.
      return new ContentArticleRowBinding((LinearLayout) rootView, btnPurchaseAccess,
          categoriesHeaderLayout, categoriesListLayout, categoryLockLayout,
          categoryLockedIconLayout, categoryLockedImage, categoryLockedLayout, categoryLockedTitle,
          categoryTitle, cellViewLayout, newsFeedSeeMore, rvCategoriesList);
    }
    // Converts the saved id to its full name, giving for example "Missing required view with ID:
    // com.solvilin.client:id/rvCategoriesList" when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
