/*
 * Binds one row of the audio list layout, giving typed fields for its card container, cover image,
 * category layout, title, subtitle and menu icon. Calls go from inflate to bind, or straight to
 * bind for a row view inflated by other code. bind finds eight children under the root in
 * declaration order and throws on the first one absent. The returned holder is immutable and tied
 * to that one row view.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvilin.client.R;

public final class AllAudiosListitemRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout; the CardView instance is the separate card field.
   */
  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final ImageView articleCover;

  @NonNull
  public final RelativeLayout articleCategoryLayout;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final TextView articleSubTitle;

  @NonNull
  public final ImageView verticalMore;

  /**
   * Private; only bind calls it, after every lookup has returned non-null.
   */
  private AllAudiosListitemRowBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cardView, @NonNull CardView card, @NonNull LinearLayout cardLayout, @NonNull ImageView articleCover, @NonNull RelativeLayout articleCategoryLayout, @NonNull TextView articleTitle, @NonNull TextView articleSubTitle, @NonNull ImageView verticalMore) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.card = card;
    this.cardLayout = cardLayout;
    this.articleCover = articleCover;
    this.articleCategoryLayout = articleCategoryLayout;
    this.articleTitle = articleTitle;
    this.articleSubTitle = articleSubTitle;
    this.verticalMore = verticalMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the row's RelativeLayout root, not the cardView child, which is a separate view
    // found by ID.
    return rootView;
  }

  @NonNull
  public static AllAudiosListitemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is inflated detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllAudiosListitemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent shape layout params while leaving the row
    // detached. addView attaches it only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.all_audios_listitem_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllAudiosListitemRowBinding bind(@NonNull View rootView) {
    int id;
    // Every branch below jumps out of this block on a null lookup, so the constructor is never
    // called with a missing view.
    missingId: {
      id = R.id.cardView;
      RelativeLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.card;
      // The assignment to a CardView local throws ClassCastException if the view with this ID has
      // another class.
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.articleCover;
      ImageView articleCover = ViewBindings.findChildViewById(rootView, id);
      if (articleCover == null) {
        break missingId;
      }

      id = R.id.articleCategoryLayout;
      RelativeLayout articleCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleCategoryLayout == null) {
        break missingId;
      }

      id = R.id.articleTitle;
      TextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.articleSubTitle;
      TextView articleSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleSubTitle == null) {
        break missingId;
      }

      id = R.id.verticalMore;
      ImageView verticalMore = ViewBindings.findChildViewById(rootView, id);
      if (verticalMore == null) {
        break missingId;
      }

      return new AllAudiosListitemRowBinding((RelativeLayout) rootView, cardView, card, cardLayout, articleCover, articleCategoryLayout, articleTitle, articleSubTitle, verticalMore);
    }
    // id is the ID of the first failed lookup. A row lacking only articleSubTitle reports
    // ":id/articleSubTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
