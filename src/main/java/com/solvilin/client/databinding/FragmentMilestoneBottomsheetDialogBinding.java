/*
 * Binds the milestone bottom sheet layout to typed fields: a toolbar with a close icon, a circular
 * image, a title, and a markdown view inside its container. inflate builds the layout and forwards
 * its root to bind, which checks each required child in turn and only then calls the private
 * constructor. The root also serves as the bottomSheetLinkAccount field. If a child is absent,
 * binding ends with a NullPointerException carrying that child's resource name.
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
import com.solvilin.client.contentful.android.MarkyMarkView;
import com.solvilin.client.view.widgets.CircleImageView;

public final class FragmentMilestoneBottomsheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This holds the same LinearLayout as rootView; no separate child is looked up for it.
   */
  @NonNull
  public final LinearLayout bottomSheetLinkAccount;

  @NonNull
  public final RelativeLayout bottomSheetToolBar;

  @NonNull
  public final ImageView crossBtn;

  @NonNull
  public final CircleImageView image;

  /**
   * The lookup's generic result is assigned to this custom view type, so a view of another class
   * under this ID fails with ClassCastException.
   */
  @NonNull
  public final MarkyMarkView mMarkDownView;

  @NonNull
  public final LinearLayout mMarkDownViewLayout;

  @NonNull
  public final TextView title;

  private FragmentMilestoneBottomsheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetLinkAccount, @NonNull RelativeLayout bottomSheetToolBar,
      @NonNull ImageView crossBtn, @NonNull CircleImageView image,
      @NonNull MarkyMarkView mMarkDownView, @NonNull LinearLayout mMarkDownViewLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomSheetLinkAccount = bottomSheetLinkAccount;
    this.bottomSheetToolBar = bottomSheetToolBar;
    this.crossBtn = crossBtn;
    this.image = image;
    this.mMarkDownView = mMarkDownView;
    this.mMarkDownViewLayout = mMarkDownViewLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMilestoneBottomsheetDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMilestoneBottomsheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the inflated root. A true attachToParent is
    // honoured afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_milestone_bottomsheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMilestoneBottomsheetDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Breaking out of this block leaves id at the failed lookup's ID, which the error message
    // below uses.
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than a missing-ID error.
      LinearLayout bottomSheetLinkAccount = (LinearLayout) rootView;

      id = R.id.bottomSheetToolBar;
      RelativeLayout bottomSheetToolBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetToolBar == null) {
        break missingId;
      }

      id = R.id.crossBtn;
      ImageView crossBtn = ViewBindings.findChildViewById(rootView, id);
      if (crossBtn == null) {
        break missingId;
      }

      id = R.id.image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mMarkDownView;
      MarkyMarkView mMarkDownView = ViewBindings.findChildViewById(rootView, id);
      if (mMarkDownView == null) {
        break missingId;
      }

      id = R.id.mMarkDownViewLayout;
      LinearLayout mMarkDownViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (mMarkDownViewLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentMilestoneBottomsheetDialogBinding((LinearLayout) rootView,
          bottomSheetLinkAccount, bottomSheetToolBar, crossBtn, image, mMarkDownView,
          mMarkDownViewLayout, title);
    }
    // getResourceName turns the numeric ID into its resource name. For example, if title is
    // absent, the message names the title entry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
