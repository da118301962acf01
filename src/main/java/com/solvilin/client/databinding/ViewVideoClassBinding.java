/*
 * Binds the view_video_class layout, whose root is a JWPlayerView from the JW Player library. The
 * binding covers an overlay ConstraintLayout, a LinearLayout and six text views. inflate builds
 * the tree, and bind looks up each child by ID and casts the root itself to the player type.
 * getRoot and the jwplayer field return the same player view. The first missing child makes bind
 * throw with that child's ID.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jwplayer.pub.view.JWPlayerView;
import com.solvilin.client.R;

public final class ViewVideoClassBinding implements ViewBinding {
  /**
   * Same instance as jwplayer, held privately for getRoot.
   */
  @NonNull
  private final JWPlayerView rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutOverlay;

  @NonNull
  public final JWPlayerView jwplayer;

  @NonNull
  public final LinearLayout linearLayoutMeasurements;

  @NonNull
  public final TextView textViewCalories;

  @NonNull
  public final TextView textViewCpError;

  @NonNull
  public final TextView textViewCrankRpm;

  @NonNull
  public final TextView textViewCyclingPower;

  @NonNull
  public final TextView textViewHeartRate;

  @NonNull
  public final TextView textViewHrError;

  /**
   * Stores the views exactly as bind collected them; rootView and jwplayer arrive as the same
   * object.
   */
  private ViewVideoClassBinding(@NonNull JWPlayerView rootView,
      @NonNull ConstraintLayout constraintLayoutOverlay, @NonNull JWPlayerView jwplayer,
      @NonNull LinearLayout linearLayoutMeasurements, @NonNull TextView textViewCalories,
      @NonNull TextView textViewCpError, @NonNull TextView textViewCrankRpm,
      @NonNull TextView textViewCyclingPower, @NonNull TextView textViewHeartRate,
      @NonNull TextView textViewHrError) {
    this.rootView = rootView;
    this.constraintLayoutOverlay = constraintLayoutOverlay;
    this.jwplayer = jwplayer;
    this.linearLayoutMeasurements = linearLayoutMeasurements;
    this.textViewCalories = textViewCalories;
    this.textViewCpError = textViewCpError;
    this.textViewCrankRpm = textViewCrankRpm;
    this.textViewCyclingPower = textViewCyclingPower;
    this.textViewHeartRate = textViewHeartRate;
    this.textViewHrError = textViewHrError;
  }

  @Override
  @NonNull
  public JWPlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, the player view, is returned and can be cast in
    // bind; parent only supplies layout params.
    View root = inflater.inflate(R.layout.view_video_class, parent, false);
    // A null parent with attachToParent true fails here at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoClassBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the exception after a break names the missing view.
    int id;
    missingId: {
      // The overlay is checked before the root cast, so a missing overlay is reported even when
      // the root is not a JWPlayerView.
      id = R.id.constraintLayoutOverlay;
      ConstraintLayout constraintLayoutOverlay = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutOverlay == null) {
        break missingId;
      }

      // The player view is the layout's root.
      JWPlayerView jwplayer = (JWPlayerView) rootView;

      // After the cast, id still holds R.id.constraintLayoutOverlay; it is reassigned here so a
      // later failure names the right view.
      id = R.id.linearLayoutMeasurements;
      LinearLayout linearLayoutMeasurements = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMeasurements == null) {
        break missingId;
      }

      id = R.id.textViewCalories;
      TextView textViewCalories = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalories == null) {
        break missingId;
      }

      id = R.id.textViewCpError;
      TextView textViewCpError = ViewBindings.findChildViewById(rootView, id);
      if (textViewCpError == null) {
        break missingId;
      }

      id = R.id.textViewCrankRpm;
      TextView textViewCrankRpm = ViewBindings.findChildViewById(rootView, id);
      if (textViewCrankRpm == null) {
        break missingId;
      }

      id = R.id.textViewCyclingPower;
      TextView textViewCyclingPower = ViewBindings.findChildViewById(rootView, id);
      if (textViewCyclingPower == null) {
        break missingId;
      }

      id = R.id.textViewHeartRate;
      TextView textViewHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeartRate == null) {
        break missingId;
      }

      id = R.id.textViewHrError;
      TextView textViewHrError = ViewBindings.findChildViewById(rootView, id);
      if (textViewHrError == null) {
        break missingId;
      }

      // This cast repeats the earlier one on the same object and cannot fail once that one has
      // passed.
      return new ViewVideoClassBinding((JWPlayerView) rootView, constraintLayoutOverlay, jwplayer,
          linearLayoutMeasurements, textViewCalories, textViewCpError, textViewCrankRpm,
          textViewCyclingPower, textViewHeartRate, textViewHrError);
    }
    // For example, if only textViewHrError is absent, every other lookup has already succeeded,
    // and the message names textViewHrError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
