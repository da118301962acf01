/*
 * Gives typed access to the layout_session_fdbk_dialog layout, whose root is a CardView. The root
 * holds an ImageView and three TextViews, including one bound as ok. inflate builds the view tree
 * and passes it to bind. bind fetches the four children by id and only then constructs the
 * binding, so none of its fields is null. getRoot returns the CardView itself, the view a caller
 * adds to the screen.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class LayoutSessionFdbkDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView feedBackImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView thankYouForYourFeedBackText;

  private LayoutSessionFdbkDialogBinding(@NonNull CardView rootView,
      @NonNull ImageView feedBackImage, @NonNull TextView messageText, @NonNull TextView ok,
      @NonNull TextView thankYouForYourFeedBackText) {
    this.rootView = rootView;
    this.feedBackImage = feedBackImage;
    this.messageText = messageText;
    this.ok = ok;
    this.thankYouForYourFeedBackText = thankYouForYourFeedBackText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSessionFdbkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the CardView root has no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSessionFdbkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params. The attach step below calls addView on it, so
    // it must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_session_fdbk_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSessionFdbkDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out with id naming that view, so the code after the block runs only
    // when a child is missing.
    missingId: {
      id = R.id.feedBackImage;
      ImageView feedBackImage = ViewBindings.findChildViewById(rootView, id);
      if (feedBackImage == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.thankYouForYourFeedBackText;
      TextView thankYouForYourFeedBackText = ViewBindings.findChildViewById(rootView, id);
      if (thankYouForYourFeedBackText == null) {
        break missingId;
      }

      // Binding a view that is not a CardView fails at this cast with ClassCastException.
      return new LayoutSessionFdbkDialogBinding((CardView) rootView, feedBackImage, messageText, ok,
          thankYouForYourFeedBackText);
    }
    // The message uses the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
