/*
 * Binds the session description dialog layout, giving typed access to an image view and three text
 * views under a LinearLayout root. Both inflate overloads feed the inflated tree into bind. bind
 * collects the four required children in order and returns the binding, or throws naming the first
 * id not found.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

/**
 * Built only through bind, since the constructor is private; each field is final and non-null once
 * bind returns.
 */
public final class SessionDescriptionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView crossImage;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final TextView sessionName;

  private SessionDescriptionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView crossImage, @NonNull TextView description,
      @NonNull TextView descriptionLabel, @NonNull TextView sessionName) {
    this.rootView = rootView;
    this.crossImage = crossImage;
    this.description = description;
    this.descriptionLabel = descriptionLabel;
    this.sessionName = sessionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionDescriptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root's layout_
    // attributes from the XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionDescriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the dialog layout's own root, not the parent, which is
    // the view bind must be given.
    View root = inflater.inflate(R.layout.session_description_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionDescriptionDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.crossImage;
      ImageView crossImage = ViewBindings.findChildViewById(rootView, id);
      if (crossImage == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.sessionName;
      TextView sessionName = ViewBindings.findChildViewById(rootView, id);
      if (sessionName == null) {
        break missingId;
      }

      // The cast to LinearLayout happens last, after all four lookups, so a root of another type
      // is rejected only once every id has been found.
      return new SessionDescriptionDialogBinding((LinearLayout) rootView, crossImage, description,
          descriptionLabel, sessionName);
    }
    // With description missing, the message ends with a name such as package:id/description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
