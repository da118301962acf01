/*
 * Gathers the views of the activity_address form layout into one object: a title, a continue
 * button, a progress bar, a toolbar and seven address entry parts. Each overload of inflate builds
 * the tree from the layout resource and passes its root to bind. bind looks up every required
 * child by id in a fixed order and stops with a NullPointerException at the first one it cannot
 * find. Only when all twenty-seven children are found does it call the private constructor, so a
 * returned binding never holds a null field.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.solvilin.client.R;

/**
 * Has no public constructor, so bind is the only way to get an instance; the fields are final and
 * cannot be pointed at other views later.
 */
public final class ActivityAddressBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the inflated root to that class before storing it
   * here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final EditText cityEditText;

  /**
   * Declared as a plain View, so its lookup accepts any widget type under that id. The other six
   * line fields work the same way.
   */
  @NonNull
  public final View cityLine;

  /**
   * Each of the seven address parts (street number, street address, unit, city, state, postal code
   * and country) has three fields: an EditText, a plain View line and a TextInputLayout. Each of
   * these is found by its own id, not through its container.
   */
  @NonNull
  public final TextInputLayout cityTextInputLayout;

  @NonNull
  public final EditText countryEditText;

  @NonNull
  public final View countryLine;

  @NonNull
  public final TextInputLayout countryTextInputLayout;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final EditText postalCodeEditText;

  @NonNull
  public final View postalCodeLine;

  @NonNull
  public final TextInputLayout postalCodeTextInputLayout;

  /**
   * Found and checked like every other field, so the layout must contain a progressBar view even
   * if it starts hidden.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText stateEditText;

  @NonNull
  public final View stateLine;

  @NonNull
  public final TextInputLayout stateTextInputLayout;

  @NonNull
  public final EditText streetAddressEditText;

  @NonNull
  public final View streetAddressLine;

  @NonNull
  public final TextInputLayout streetAddressTextInputLayout;

  @NonNull
  public final EditText streetNumberEditText;

  @NonNull
  public final View streetNumberLine;

  @NonNull
  public final TextInputLayout streetNumberTextInputLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText unitEditText;

  @NonNull
  public final View unitLine;

  @NonNull
  public final TextInputLayout unitTextInputLayout;

  /**
   * Parameters are matched by position, and many share a type: seven EditText, seven View and
   * seven TextInputLayout. The argument list in bind must therefore follow this order exactly.
   * Swapping two arguments of the same type still compiles but wires the wrong view into a field.
   */
  private ActivityAddressBinding(@NonNull RelativeLayout rootView, @NonNull TextView addressTitle,
      @NonNull Button btnContinue, @NonNull EditText cityEditText, @NonNull View cityLine,
      @NonNull TextInputLayout cityTextInputLayout, @NonNull EditText countryEditText,
      @NonNull View countryLine, @NonNull TextInputLayout countryTextInputLayout,
      @NonNull LinearLayout detailsLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull EditText postalCodeEditText, @NonNull View postalCodeLine,
      @NonNull TextInputLayout postalCodeTextInputLayout, @NonNull ProgressBar progressBar,
      @NonNull EditText stateEditText, @NonNull View stateLine,
      @NonNull TextInputLayout stateTextInputLayout, @NonNull EditText streetAddressEditText,
      @NonNull View streetAddressLine,
      @NonNull TextInputLayout streetAddressTextInputLayout,
      @NonNull EditText streetNumberEditText, @NonNull View streetNumberLine,
      @NonNull TextInputLayout streetNumberTextInputLayout, @NonNull Toolbar toolbar,
      @NonNull EditText unitEditText, @NonNull View unitLine,
      @NonNull TextInputLayout unitTextInputLayout) {
    this.rootView = rootView;
    this.addressTitle = addressTitle;
    this.btnContinue = btnContinue;
    this.cityEditText = cityEditText;
    this.cityLine = cityLine;
    this.cityTextInputLayout = cityTextInputLayout;
    this.countryEditText = countryEditText;
    this.countryLine = countryLine;
    this.countryTextInputLayout = countryTextInputLayout;
    this.detailsLayout = detailsLayout;
    this.nestedScrollView = nestedScrollView;
    this.postalCodeEditText = postalCodeEditText;
    this.postalCodeLine = postalCodeLine;
    this.postalCodeTextInputLayout = postalCodeTextInputLayout;
    this.progressBar = progressBar;
    this.stateEditText = stateEditText;
    this.stateLine = stateLine;
    this.stateTextInputLayout = stateTextInputLayout;
    this.streetAddressEditText = streetAddressEditText;
    this.streetAddressLine = streetAddressLine;
    this.streetAddressTextInputLayout = streetAddressTextInputLayout;
    this.streetNumberEditText = streetNumberEditText;
    this.streetNumberLine = streetNumberLine;
    this.streetNumberTextInputLayout = streetNumberTextInputLayout;
    this.toolbar = toolbar;
    this.unitEditText = unitEditText;
    this.unitLine = unitLine;
    this.unitTextInputLayout = unitTextInputLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that suit it. Attaching is left
    // to the check below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_address, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // Control leaves this labeled block by falling out only after a break. At that point id names
    // the view that was not found, and the return inside the block has been skipped.
    missingId: {
      // The first lookup sets id before anything else, so even a failure on addressTitle reports
      // the right name.
      id = R.id.addressTitle;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cityEditText;
      // findChildViewById is generic, so the cast to EditText happens at this assignment. A view
      // of another type with this id throws ClassCastException here, not the missing-view
      // exception.
      EditText cityEditText = ViewBindings.findChildViewById(rootView, id);
      if (cityEditText == null) {
        break missingId;
      }

      id = R.id.cityLine;
      // Because the target type is View, this lookup can only fail by returning null, never by a
      // cast.
      View cityLine = ViewBindings.findChildViewById(rootView, id);
      if (cityLine == null) {
        break missingId;
      }

      id = R.id.cityTextInputLayout;
      TextInputLayout cityTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityTextInputLayout == null) {
        break missingId;
      }

      id = R.id.countryEditText;
      EditText countryEditText = ViewBindings.findChildViewById(rootView, id);
      if (countryEditText == null) {
        break missingId;
      }

      id = R.id.countryLine;
      View countryLine = ViewBindings.findChildViewById(rootView, id);
      if (countryLine == null) {
        break missingId;
      }

      id = R.id.countryTextInputLayout;
      TextInputLayout countryTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryTextInputLayout == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      // Only the first absent id is reported. If nestedScrollView and toolbar were both missing,
      // the exception would name nestedScrollView, since it is checked earlier.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.postalCodeEditText;
      EditText postalCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeEditText == null) {
        break missingId;
      }

      id = R.id.postalCodeLine;
      View postalCodeLine = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeLine == null) {
        break missingId;
      }

      id = R.id.postalCodeTextInputLayout;
      TextInputLayout postalCodeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeTextInputLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.stateEditText;
      EditText stateEditText = ViewBindings.findChildViewById(rootView, id);
      if (stateEditText == null) {
        break missingId;
      }

      id = R.id.stateLine;
      View stateLine = ViewBindings.findChildViewById(rootView, id);
      if (stateLine == null) {
        break missingId;
      }

      id = R.id.stateTextInputLayout;
      TextInputLayout stateTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateTextInputLayout == null) {
        break missingId;
      }

      id = R.id.streetAddressEditText;
      EditText streetAddressEditText = ViewBindings.findChildViewById(rootView, id);
      if (streetAddressEditText == null) {
        break missingId;
      }

      id = R.id.streetAddressLine;
      View streetAddressLine = ViewBindings.findChildViewById(rootView, id);
      if (streetAddressLine == null) {
        break missingId;
      }

      id = R.id.streetAddressTextInputLayout;
      TextInputLayout streetAddressTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (streetAddressTextInputLayout == null) {
        break missingId;
      }

      id = R.id.streetNumberEditText;
      EditText streetNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (streetNumberEditText == null) {
        break missingId;
      }

      id = R.id.streetNumberLine;
      View streetNumberLine = ViewBindings.findChildViewById(rootView, id);
      if (streetNumberLine == null) {
        break missingId;
      }

      id = R.id.streetNumberTextInputLayout;
      TextInputLayout streetNumberTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (streetNumberTextInputLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unitEditText;
      EditText unitEditText = ViewBindings.findChildViewById(rootView, id);
      if (unitEditText == null) {
        break missingId;
      }

      id = R.id.unitLine;
      View unitLine = ViewBindings.findChildViewById(rootView, id);
      if (unitLine == null) {
        break missingId;
      }

      // The last check; getting past it means all twenty-seven children were found and none of the
      // locals is null.
      id = R.id.unitTextInputLayout;
      TextInputLayout unitTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitTextInputLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all the
      // lookups have succeeded.
      return new ActivityAddressBinding((RelativeLayout) rootView, addressTitle, btnContinue,
          cityEditText, cityLine, cityTextInputLayout, countryEditText, countryLine,
          countryTextInputLayout, detailsLayout, nestedScrollView, postalCodeEditText, postalCodeLine,
          postalCodeTextInputLayout, progressBar, stateEditText, stateLine, stateTextInputLayout,
          streetAddressEditText, streetAddressLine, streetAddressTextInputLayout,
          streetNumberEditText, streetNumberLine, streetNumberTextInputLayout, toolbar,
          unitEditText, unitLine, unitTextInputLayout);
    }
    // Turns the numeric id into its full name, so a missing unitLine would give a message ending
    // in com.solvilin.client:id/unitLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
