/*
 * Gives typed access to the views of the instructor_banner_list_row layout. inflate builds the
 * tree and passes it to bind, which looks up the five required children in a fixed order and
 * builds the instance only after all are found. The root RelativeLayout is exposed both through
 * getRoot and as instructorBannerCardViewLayout, and both are the same object. Any missing child
 * ends bind with a NullPointerException carrying that child's resource name.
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

public final class InstructorBannerListRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView articleCover;

  @NonNull
  public final LinearLayout captionLayout;

  @NonNull
  public final TextView captionTitle;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final RelativeLayout instructorBannerCardViewLayout;

  private InstructorBannerListRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView articleCover, @NonNull LinearLayout captionLayout,
      @NonNull TextView captionTitle, @NonNull CardView card, @NonNull LinearLayout cardLayout,
      @NonNull RelativeLayout instructorBannerCardViewLayout) {
    this.rootView = rootView;
    this.articleCover = articleCover;
    this.captionLayout = captionLayout;
    this.captionTitle = captionTitle;
    this.card = card;
    this.cardLayout = cardLayout;
    this.instructorBannerCardViewLayout = instructorBannerCardViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstructorBannerListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstructorBannerListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the row rather than the parent. The parent only
    // supplies LayoutParams, and the row is added below when the caller asks for it, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.instructor_banner_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstructorBannerListRowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here with id still set to the missing view's ID, which the
    // code after the block reports.
    missingId: {
      id = R.id.articleCover;
      ImageView articleCover = ViewBindings.findChildViewById(rootView, id);
      if (articleCover == null) {
        break missingId;
      }

      id = R.id.captionLayout;
      LinearLayout captionLayout = ViewBindings.findChildViewById(rootView, id);
      if (captionLayout == null) {
        break missingId;
      }

      id = R.id.captionTitle;
      TextView captionTitle = ViewBindings.findChildViewById(rootView, id);
      if (captionTitle == null) {
        break missingId;
      }

      id = R.id.card;
      // The result is assigned to CardView, so a view with this ID of another class throws
      // ClassCastException instead of reaching the missing-view path.
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      // No search is needed here: the root element has this ID, so it is taken by casting the
      // root, which throws ClassCastException for any other root type.
      RelativeLayout instructorBannerCardViewLayout = (RelativeLayout) rootView;

      return new InstructorBannerListRowBinding((RelativeLayout) rootView, articleCover,
          captionLayout, captionTitle, card, cardLayout, instructorBannerCardViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
