/*
 * Holds typed references for one notifications_row view: an arrow ImageView, message and time
 * TextViews, and the RelativeLayout root. bind looks up three children by id. It does not look up
 * notificationLayout but takes it from the root itself, so that field and getRoot return the same
 * view. Both inflate paths end in bind, which throws a NullPointerException naming the first
 * missing id instead of returning a partial holder.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class NotificationsRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Holds the same object as rootView, because bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final RelativeLayout notificationLayout;

  @NonNull
  public final TextView notificationMessage;

  @NonNull
  public final TextView notificationTime;

  private NotificationsRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull RelativeLayout notificationLayout, @NonNull TextView notificationMessage,
      @NonNull TextView notificationTime) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.notificationLayout = notificationLayout;
    this.notificationMessage = notificationMessage;
    this.notificationTime = notificationTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then attached below only on request, so bind always gets the row's root.
    View root = inflater.inflate(R.layout.notifications_row, parent, false);
    // A null parent together with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsRowBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the id that was not found. The code after the block runs only in
    // that case.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is used, so this step cannot fail and id is left
      // unchanged. The cast throws ClassCastException if the root is not a RelativeLayout, before
      // the message and time lookups run.
      RelativeLayout notificationLayout = (RelativeLayout) rootView;

      id = R.id.notificationMessage;
      TextView notificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessage == null) {
        break missingId;
      }

      id = R.id.notificationTime;
      TextView notificationTime = ViewBindings.findChildViewById(rootView, id);
      if (notificationTime == null) {
        break missingId;
      }

      // This cast applies to the same root as the earlier notificationLayout cast, so it succeeds
      // whenever that one did.
      return new NotificationsRowBinding((RelativeLayout) rootView, arrow, notificationLayout,
          notificationMessage, notificationTime);
    }
    // For example, if notificationTime were missing, the arrow and message lookups would already
    // have passed. The message would then give its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
