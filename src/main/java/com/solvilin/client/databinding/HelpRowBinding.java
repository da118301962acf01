/*
 * Wraps the help_row layout so callers get its five child views as typed final fields instead of
 * repeated id lookups. Either inflate method builds the view tree and hands it to bind, which
 * resolves each child once, fails on the first missing id, and passes the results to the private
 * constructor; getRoot then returns the outer RelativeLayout.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class HelpRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final Button arrowBtn;

  @NonNull
  public final TextView faqQuestion;

  @NonNull
  public final View qLine;

  @NonNull
  public final RelativeLayout qlayout;

  private HelpRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView answer,
      @NonNull Button arrowBtn, @NonNull TextView faqQuestion, @NonNull View qLine,
      @NonNull RelativeLayout qlayout) {
    this.rootView = rootView;
    this.answer = answer;
    this.arrowBtn = arrowBtn;
    this.faqQuestion = faqQuestion;
    this.qLine = qLine;
    this.qlayout = qlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to build layout params from,
    // and the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so bind gets the row's own root rather than the parent; a true
    // attachToParent needs a non-null parent, since addView is then called on it directly.
    View root = inflater.inflate(R.layout.help_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpRowBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view, in
    // this order, that was not found.
    missingId: {
      id = R.id.answer;
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.arrowBtn;
      Button arrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (arrowBtn == null) {
        break missingId;
      }

      id = R.id.faqQuestion;
      TextView faqQuestion = ViewBindings.findChildViewById(rootView, id);
      if (faqQuestion == null) {
        break missingId;
      }

      id = R.id.qLine;
      View qLine = ViewBindings.findChildViewById(rootView, id);
      if (qLine == null) {
        break missingId;
      }

      id = R.id.qlayout;
      RelativeLayout qlayout = ViewBindings.findChildViewById(rootView, id);
      if (qlayout == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a RelativeLayout; any other class throws
      // ClassCastException here instead of the missing-view error.
      return new HelpRowBinding((RelativeLayout) rootView, answer, arrowBtn, faqQuestion, qLine,
          qlayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
