/*
 * Binds the views of the mypackages_row layout into final typed fields, with a RelativeLayout
 * root. The two inflate overloads create the row and pass it to bind. bind resolves twenty child
 * ids beneath the root in a fixed order and constructs the binding only when every one is found.
 * The first id that cannot be found ends bind with a NullPointerException carrying that id's
 * resource name, so no binding ever exists with a view missing.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

/**
 * All twenty public fields are final and non-null once constructed, so callers can read them
 * without null checks.
 */
public final class MypackagesRowBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the RelativeLayout that bind cast it to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView availableDateText;

  @NonNull
  public final LinearLayout availableLayout;

  @NonNull
  public final LinearLayout billingAndPriceLayout;

  @NonNull
  public final TextView billingCycle;

  @NonNull
  public final LinearLayout creditsRemainingLayout;

  @NonNull
  public final LinearLayout earliestCancelLayout;

  /**
   * Spelled exactly as R.id.earliestCcancelDateText, the id that bind searches for.
   */
  @NonNull
  public final TextView earliestCcancelDateText;

  @NonNull
  public final LinearLayout expiresDateLayout;

  @NonNull
  public final TextView expiresDateText;

  /**
   * Declared as ImageButton, so the view under this id must be an ImageButton or a subclass; a
   * plain ImageView there fails the typed assignment in bind.
   */
  @NonNull
  public final ImageButton locationImage;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final CardView packageCardView;

  @NonNull
  public final LinearLayout packageMainLayout;

  @NonNull
  public final TextView pkgName;

  @NonNull
  public final TextView pkgPrice;

  @NonNull
  public final TextView pkgStatus;

  @NonNull
  public final LinearLayout pkgStatusLayout;

  @NonNull
  public final LinearLayout scheduleStatusLayout;

  @NonNull
  public final TextView scheduleStatusText;

  @NonNull
  public final TextView siteName;

  /**
   * Private, so only bind calls it, after confirming that each argument is non-null.
   */
  private MypackagesRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView availableDateText, @NonNull LinearLayout availableLayout,
      @NonNull LinearLayout billingAndPriceLayout, @NonNull TextView billingCycle,
      @NonNull LinearLayout creditsRemainingLayout, @NonNull LinearLayout earliestCancelLayout,
      @NonNull TextView earliestCcancelDateText, @NonNull LinearLayout expiresDateLayout,
      @NonNull TextView expiresDateText, @NonNull ImageButton locationImage,
      @NonNull LinearLayout locationLayout, @NonNull CardView packageCardView,
      @NonNull LinearLayout packageMainLayout, @NonNull TextView pkgName,
      @NonNull TextView pkgPrice, @NonNull TextView pkgStatus,
      @NonNull LinearLayout pkgStatusLayout, @NonNull LinearLayout scheduleStatusLayout,
      @NonNull TextView scheduleStatusText, @NonNull TextView siteName) {
    this.rootView = rootView;
    this.availableDateText = availableDateText;
    this.availableLayout = availableLayout;
    this.billingAndPriceLayout = billingAndPriceLayout;
    this.billingCycle = billingCycle;
    this.creditsRemainingLayout = creditsRemainingLayout;
    this.earliestCancelLayout = earliestCancelLayout;
    this.earliestCcancelDateText = earliestCcancelDateText;
    this.expiresDateLayout = expiresDateLayout;
    this.expiresDateText = expiresDateText;
    this.locationImage = locationImage;
    this.locationLayout = locationLayout;
    this.packageCardView = packageCardView;
    this.packageMainLayout = packageMainLayout;
    this.pkgName = pkgName;
    this.pkgPrice = pkgPrice;
    this.pkgStatus = pkgStatus;
    this.pkgStatusLayout = pkgStatusLayout;
    this.scheduleStatusLayout = scheduleStatusLayout;
    this.scheduleStatusText = scheduleStatusText;
    this.siteName = siteName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MypackagesRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes yield no layout params until the row
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MypackagesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the row and not parent, while still using
    // parent to build layout params. The row joins parent only through the addView below.
    View root = inflater.inflate(R.layout.mypackages_row, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind follows even when the row was just added, so a missing id throws with the row already
    // inside parent.
    return bind(root);
  }

  /**
   * Each lookup assigns findChildViewById's generic result to a typed local, so a view of the
   * wrong class under an id throws ClassCastException at that line rather than being reported as
   * missing. The lookup searches only below rootView, never the root itself.
   */
  @NonNull
  public static MypackagesRowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    // The order runs from availableDateText to siteName. With both pkgName and siteName absent,
    // only pkgName is named, because the block is left at the first null.
    missingId: {
      // id is updated before every search so that a break leaves it on the id that failed.
      id = R.id.availableDateText;
      TextView availableDateText = ViewBindings.findChildViewById(rootView, id);
      if (availableDateText == null) {
        break missingId;
      }

      id = R.id.availableLayout;
      LinearLayout availableLayout = ViewBindings.findChildViewById(rootView, id);
      if (availableLayout == null) {
        break missingId;
      }

      id = R.id.billingAndPriceLayout;
      LinearLayout billingAndPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (billingAndPriceLayout == null) {
        break missingId;
      }

      id = R.id.billingCycle;
      TextView billingCycle = ViewBindings.findChildViewById(rootView, id);
      if (billingCycle == null) {
        break missingId;
      }

      id = R.id.creditsRemainingLayout;
      LinearLayout creditsRemainingLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditsRemainingLayout == null) {
        break missingId;
      }

      id = R.id.earliestCancelLayout;
      LinearLayout earliestCancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (earliestCancelLayout == null) {
        break missingId;
      }

      id = R.id.earliestCcancelDateText;
      TextView earliestCcancelDateText = ViewBindings.findChildViewById(rootView, id);
      if (earliestCcancelDateText == null) {
        break missingId;
      }

      id = R.id.expiresDateLayout;
      LinearLayout expiresDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (expiresDateLayout == null) {
        break missingId;
      }

      id = R.id.expiresDateText;
      TextView expiresDateText = ViewBindings.findChildViewById(rootView, id);
      if (expiresDateText == null) {
        break missingId;
      }

      id = R.id.locationImage;
      ImageButton locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      id = R.id.locationLayout;
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.packageCardView;
      CardView packageCardView = ViewBindings.findChildViewById(rootView, id);
      if (packageCardView == null) {
        break missingId;
      }

      id = R.id.packageMainLayout;
      LinearLayout packageMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (packageMainLayout == null) {
        break missingId;
      }

      id = R.id.pkgName;
      TextView pkgName = ViewBindings.findChildViewById(rootView, id);
      if (pkgName == null) {
        break missingId;
      }

      id = R.id.pkgPrice;
      TextView pkgPrice = ViewBindings.findChildViewById(rootView, id);
      if (pkgPrice == null) {
        break missingId;
      }

      id = R.id.pkgStatus;
      TextView pkgStatus = ViewBindings.findChildViewById(rootView, id);
      if (pkgStatus == null) {
        break missingId;
      }

      id = R.id.pkgStatusLayout;
      LinearLayout pkgStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (pkgStatusLayout == null) {
        break missingId;
      }

      id = R.id.scheduleStatusLayout;
      LinearLayout scheduleStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleStatusLayout == null) {
        break missingId;
      }

      id = R.id.scheduleStatusText;
      TextView scheduleStatusText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleStatusText == null) {
        break missingId;
      }

      id = R.id.siteName;
      TextView siteName = ViewBindings.findChildViewById(rootView, id);
      if (siteName == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. It runs only after all twenty lookups have
      // passed, so a wrong root type shows up as ClassCastException and not as a missing id.
      return new MypackagesRowBinding((RelativeLayout) rootView, availableDateText, availableLayout,
          billingAndPriceLayout, billingCycle, creditsRemainingLayout, earliestCancelLayout,
          earliestCcancelDateText, expiresDateLayout, expiresDateText, locationImage, locationLayout,
          packageCardView, packageMainLayout, pkgName, pkgPrice, pkgStatus, pkgStatusLayout,
          scheduleStatusLayout, scheduleStatusText, siteName);
    }
    // getResourceName gives the package:type/entry form, so a missing price view produces a
    // message ending in :id/pkgPrice.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps bind's NonNull result and prevents a binding
    // with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
