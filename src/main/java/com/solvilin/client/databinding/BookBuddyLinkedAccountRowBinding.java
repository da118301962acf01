/*
 * Binds the book_buddy_linked_account_row layout to seven typed child views: a round image, two
 * text views, a button, a progress bar and two RelativeLayouts. inflate turns the layout resource
 * into a view tree and always passes its root to bind. bind checks the seven ids in declaration
 * order and builds an instance only when all are present. Row code can then read the views through
 * these public final fields. A missing id raises NullPointerException naming that view, and a root
 * that is not a RelativeLayout raises ClassCastException.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;
import com.solvilin.client.view.widgets.CircleImageView;

public final class BookBuddyLinkedAccountRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView accountHolderImageView;

  @NonNull
  public final TextView accountHolderName;

  @NonNull
  public final RelativeLayout bookBuddyButtonText;

  @NonNull
  public final TextView bookingStatusTextView;

  @NonNull
  public final Button btnBook;

  @NonNull
  public final RelativeLayout checkedLayout;

  @NonNull
  public final ProgressBar progressBar;

  private BookBuddyLinkedAccountRowBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView accountHolderImageView, @NonNull TextView accountHolderName,
      @NonNull RelativeLayout bookBuddyButtonText, @NonNull TextView bookingStatusTextView,
      @NonNull Button btnBook, @NonNull RelativeLayout checkedLayout,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.accountHolderImageView = accountHolderImageView;
    this.accountHolderName = accountHolderName;
    this.bookBuddyButtonText = bookBuddyButtonText;
    this.bookingStatusTextView = bookingStatusTextView;
    this.btnBook = btnBook;
    this.checkedLayout = checkedLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookBuddyLinkedAccountRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, leaving the caller to place getRoot() wherever the row
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookBuddyLinkedAccountRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater. The optional addView below is the sole
    // attach step, and it requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.book_buddy_linked_account_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookBuddyLinkedAccountRowBinding bind(@NonNull View rootView) {
    int id;
    // Each of the seven steps stores its id before searching, so after a break id names the first
    // absent view. For instance, if the image, name, button container and status text are found
    // but btnBook is missing, lookup five breaks and id holds R.id.btnBook. checkedLayout and
    // progressBar are then never searched.
    missingId: {
      id = R.id.accountHolderImageView;
      CircleImageView accountHolderImageView = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderImageView == null) {
        break missingId;
      }

      id = R.id.accountHolderName;
      TextView accountHolderName = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderName == null) {
        break missingId;
      }

      id = R.id.bookBuddyButtonText;
      RelativeLayout bookBuddyButtonText = ViewBindings.findChildViewById(rootView, id);
      if (bookBuddyButtonText == null) {
        break missingId;
      }

      id = R.id.bookingStatusTextView;
      TextView bookingStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookingStatusTextView == null) {
        break missingId;
      }

      id = R.id.btnBook;
      Button btnBook = ViewBindings.findChildViewById(rootView, id);
      if (btnBook == null) {
        break missingId;
      }

      id = R.id.checkedLayout;
      RelativeLayout checkedLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkedLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The cast requires the row's root to be a
      // RelativeLayout.
      return new BookBuddyLinkedAccountRowBinding((RelativeLayout) rootView, accountHolderImageView,
          accountHolderName, bookBuddyButtonText, bookingStatusTextView, btnBook, checkedLayout,
          progressBar);
    }
    // getResourceName converts the failing id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
