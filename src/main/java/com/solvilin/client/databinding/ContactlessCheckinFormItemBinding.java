/*
 * Holds typed references to the views of the contactless_checkin_form_item layout, whose
 * LinearLayout root contains yes and no buttons, a text entry with error and hint texts, a
 * question title, a line view and their layouts. Callers either inflate the layout through one of
 * the inflate methods, which always end in bind, or pass an existing root straight to bind. bind
 * looks up each required child by id and builds the holder only when every lookup succeeds;
 * otherwise it throws, so each child field of a returned instance refers to a view that was found.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class ContactlessCheckinFormItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView editTextErrorTextview;

  @NonNull
  public final EditText editTextValue;

  @NonNull
  public final TextView hintTextView;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout questionLayout;

  @NonNull
  public final TextView questionTitle;

  @NonNull
  public final LinearLayout textLayout;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after checking
   * every lookup.
   */
  private ContactlessCheckinFormItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnYes, @NonNull LinearLayout buttonLayout,
      @NonNull TextView editTextErrorTextview, @NonNull EditText editTextValue,
      @NonNull TextView hintTextView, @NonNull View line, @NonNull LinearLayout questionLayout,
      @NonNull TextView questionTitle, @NonNull LinearLayout textLayout) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.buttonLayout = buttonLayout;
    this.editTextErrorTextview = editTextErrorTextview;
    this.editTextValue = editTextValue;
    this.hintTextView = hintTextView;
    this.line = line;
    this.questionLayout = questionLayout;
    this.questionTitle = questionTitle;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactlessCheckinFormItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no container to resolve
    // against and nothing is attached; the caller adds the root where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactlessCheckinFormItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches: parent is passed only so the root's layout parameters are
    // built for that container, and attaching is done by addView below. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.contactless_checkin_form_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactlessCheckinFormItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below, with its id kept in "id".
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first missing view, so only that one id is
      // reported even when several are absent.
      id = R.id.btnNo;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.editTextErrorTextview;
      TextView editTextErrorTextview = ViewBindings.findChildViewById(rootView, id);
      if (editTextErrorTextview == null) {
        break missingId;
      }

      id = R.id.editTextValue;
      EditText editTextValue = ViewBindings.findChildViewById(rootView, id);
      if (editTextValue == null) {
        break missingId;
      }

      id = R.id.hintTextView;
      TextView hintTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintTextView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.questionLayout;
      LinearLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.questionTitle;
      TextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      id = R.id.textLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found; a root of another type
      // then fails with a ClassCastException rather than the missing-view error.
      return new ContactlessCheckinFormItemBinding((LinearLayout) rootView, btnNo, btnYes,
          buttonLayout, editTextErrorTextview, editTextValue, hintTextView, line, questionLayout,
          questionTitle, textLayout);
    }
    // getResourceName gives the full package:type/entry name, so a missing btnNo yields a message
    // like "Missing required view with ID: com.solvilin.client:id/btnNo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
