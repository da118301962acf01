/*
 * Wraps the views of the native_controls layout in one object with a typed field for each control:
 * a bottom RelativeLayout, full-screen and play/pause image buttons, a SeekBar and its text view.
 * Both inflate methods build the view tree and pass its root to bind. bind looks up every required
 * child by id in a fixed order, then either returns a fully populated instance or throws. The
 * fields are final and are set once in the private constructor, so an instance can only come from
 * bind and never holds a null child view.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class NativeControlsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btmLayout;

  @NonNull
  public final ImageButton fullScreenButton;

  @NonNull
  public final ImageButton playAndPauseButton;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final AppCompatTextView seekbarTextview;

  private NativeControlsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btmLayout, @NonNull ImageButton fullScreenButton,
      @NonNull ImageButton playAndPauseButton, @NonNull SeekBar seekBar,
      @NonNull AppCompatTextView seekbarTextview) {
    this.rootView = rootView;
    this.btmLayout = btmLayout;
    this.fullScreenButton = fullScreenButton;
    this.playAndPauseButton = playAndPauseButton;
    this.seekBar = seekBar;
    this.seekbarTextview = seekbarTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static NativeControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because attaching is done by hand below, so bind receives
    // the inflated root rather than the parent. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.native_controls, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeControlsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that was
    // missing. Success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.btmLayout;
      RelativeLayout btmLayout = ViewBindings.findChildViewById(rootView, id);
      if (btmLayout == null) {
        break missingId;
      }

      id = R.id.fullScreenButton;
      ImageButton fullScreenButton = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenButton == null) {
        break missingId;
      }

      id = R.id.playAndPauseButton;
      ImageButton playAndPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playAndPauseButton == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekbarTextview;
      AppCompatTextView seekbarTextview = ViewBindings.findChildViewById(rootView, id);
      if (seekbarTextview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, after all the child lookups have passed.
      return new NativeControlsBinding((RelativeLayout) rootView, btmLayout, fullScreenButton,
          playAndPauseButton, seekBar, seekbarTextview);
    }
    // getResourceName turns the int id into its full name in the package:type/entry form for the
    // message. For example, an absent seek bar is reported by its seekBar entry. When several
    // views are missing, only the first one in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
