/*
 * Gives typed access to the views of the account-credits bottom sheet, including an EditText, a
 * SeekBar, apply, done and cancel controls, and a plain View used as a line. inflate creates the
 * tree from R.layout.bottom_sheet_use_accountcredits and calls bind. bind collects the nine
 * id-based children in a fixed order and throws on the first missing one. Only when all nine are
 * found does it call the private constructor, so every field is non-null.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class BottomSheetUseAccountcreditsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout accountCreditLayout;

  @NonNull
  public final TextView accountCreditTitle;

  @NonNull
  public final LinearLayout bottomsheetAccountCredits;

  @NonNull
  public final Button btnApplyAccountCredit;

  @NonNull
  public final TextView cancelAccountCredit;

  @NonNull
  public final View cardNumberLine;

  @NonNull
  public final TextView doneAccountCredit;

  @NonNull
  public final EditText etAccountCredit;

  @NonNull
  public final FrameLayout flNavigationButtonsBar;

  @NonNull
  public final SeekBar seekBar;

  private BottomSheetUseAccountcreditsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout accountCreditLayout, @NonNull TextView accountCreditTitle,
      @NonNull LinearLayout bottomsheetAccountCredits, @NonNull Button btnApplyAccountCredit,
      @NonNull TextView cancelAccountCredit, @NonNull View cardNumberLine,
      @NonNull TextView doneAccountCredit, @NonNull EditText etAccountCredit,
      @NonNull FrameLayout flNavigationButtonsBar, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.accountCreditLayout = accountCreditLayout;
    this.accountCreditTitle = accountCreditTitle;
    this.bottomsheetAccountCredits = bottomsheetAccountCredits;
    this.btnApplyAccountCredit = btnApplyAccountCredit;
    this.cancelAccountCredit = cancelAccountCredit;
    this.cardNumberLine = cardNumberLine;
    this.doneAccountCredit = doneAccountCredit;
    this.etAccountCredit = etAccountCredit;
    this.flNavigationButtonsBar = flNavigationButtonsBar;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetUseAccountcreditsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller receives a detached root and must place it
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetUseAccountcreditsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A given parent only shapes the root's layout params, and adding
    // the view happens below if requested.
    View root = inflater.inflate(R.layout.bottom_sheet_use_accountcredits, parent, false);
    if (attachToParent) {
      // parent is dereferenced here with no check, so attachToParent true with a null parent
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetUseAccountcreditsBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the id that failed, and the error path names it. Only the
    // first missing view is reported.
    missingId: {
      // In this binding the first two lookups run before the root cast, so a missing
      // accountCreditLayout is reported even when the root has the wrong type.
      id = R.id.accountCreditLayout;
      RelativeLayout accountCreditLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountCreditLayout == null) {
        break missingId;
      }

      id = R.id.accountCreditTitle;
      TextView accountCreditTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountCreditTitle == null) {
        break missingId;
      }

      // The cast happens only after the first two lookups succeed. A root that is not a
      // LinearLayout throws ClassCastException at this point.
      LinearLayout bottomsheetAccountCredits = (LinearLayout) rootView;

      id = R.id.btnApplyAccountCredit;
      Button btnApplyAccountCredit = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyAccountCredit == null) {
        break missingId;
      }

      id = R.id.cancelAccountCredit;
      TextView cancelAccountCredit = ViewBindings.findChildViewById(rootView, id);
      if (cancelAccountCredit == null) {
        break missingId;
      }

      id = R.id.cardNumberLine;
      // Because the expected type is View, this check fails only when the id is absent, never
      // because of the view's class.
      View cardNumberLine = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLine == null) {
        break missingId;
      }

      id = R.id.doneAccountCredit;
      TextView doneAccountCredit = ViewBindings.findChildViewById(rootView, id);
      if (doneAccountCredit == null) {
        break missingId;
      }

      id = R.id.etAccountCredit;
      EditText etAccountCredit = ViewBindings.findChildViewById(rootView, id);
      if (etAccountCredit == null) {
        break missingId;
      }

      id = R.id.fl_navigation_buttons_bar;
      FrameLayout flNavigationButtonsBar = ViewBindings.findChildViewById(rootView, id);
      if (flNavigationButtonsBar == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as bottomsheetAccountCredits, so both
      // fields refer to the same view.
      return new BottomSheetUseAccountcreditsBinding((LinearLayout) rootView, accountCreditLayout,
          accountCreditTitle, bottomsheetAccountCredits, btnApplyAccountCredit,
          cancelAccountCredit, cardNumberLine, doneAccountCredit, etAccountCredit,
          flNavigationButtonsBar, seekBar);
    }
    // Reached only by a break. For example, if the seek bar is missing, the eight earlier checks
    // have passed, id equals R.id.seekBar, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
