/*
 * Binds the introoffer_packages_block layout, giving typed access to fourteen child views of its
 * LinearLayout root. These are the intro offer views, the active package RecyclerView, the
 * no-active-packages layout and its button, and a title text and a plain View. inflate creates the
 * tree and hands it to bind. bind looks up each child in field order and builds the instance only
 * when all are present. A missing child ends bind with a NullPointerException naming its resource.
 * Which sections are shown or filled is left to the caller, since this class only holds the
 * references.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;

public final class IntroofferPackagesBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alertImage;

  @NonNull
  public final Button btnIntroOffer;

  @NonNull
  public final Button btnNoActPackages;

  @NonNull
  public final TextView buyPackageSeeMore;

  @NonNull
  public final LinearLayout buyaPackageLayout;

  @NonNull
  public final TextView introOfferDescription;

  @NonNull
  public final ImageView introOfferImage;

  @NonNull
  public final LinearLayout introOfferLayout;

  @NonNull
  public final TextView introOfferPrice;

  @NonNull
  public final TextView introOfferTitle;

  @NonNull
  public final LinearLayout noActivePackagesLayout;

  @NonNull
  public final RecyclerView rvActivePackageList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLine2;

  /**
   * Private, so an instance exists only after bind has found all fourteen children; the parameter
   * order must match the argument order in bind.
   */
  private IntroofferPackagesBlockBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView alertImage, @NonNull Button btnIntroOffer, @NonNull Button btnNoActPackages,
      @NonNull TextView buyPackageSeeMore, @NonNull LinearLayout buyaPackageLayout,
      @NonNull TextView introOfferDescription, @NonNull ImageView introOfferImage,
      @NonNull LinearLayout introOfferLayout, @NonNull TextView introOfferPrice,
      @NonNull TextView introOfferTitle, @NonNull LinearLayout noActivePackagesLayout,
      @NonNull RecyclerView rvActivePackageList, @NonNull TextView tvTitle,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.alertImage = alertImage;
    this.btnIntroOffer = btnIntroOffer;
    this.btnNoActPackages = btnNoActPackages;
    this.buyPackageSeeMore = buyPackageSeeMore;
    this.buyaPackageLayout = buyaPackageLayout;
    this.introOfferDescription = introOfferDescription;
    this.introOfferImage = introOfferImage;
    this.introOfferLayout = introOfferLayout;
    this.introOfferPrice = introOfferPrice;
    this.introOfferTitle = introOfferTitle;
    this.noActivePackagesLayout = noActivePackagesLayout;
    this.rvActivePackageList = rvActivePackageList;
    this.tvTitle = tvTitle;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroofferPackagesBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroofferPackagesBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching here instead of through the inflater keeps
    // root as the block's own LinearLayout, which bind then searches.
    View root = inflater.inflate(R.layout.introoffer_packages_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroofferPackagesBlockBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it names the child that was missing.
    int id;
    missingId: {
      id = R.id.alertImage;
      ImageView alertImage = ViewBindings.findChildViewById(rootView, id);
      if (alertImage == null) {
        break missingId;
      }

      id = R.id.btnIntroOffer;
      // Assigning the lookup result to Button casts it, so a view with this ID of another class
      // throws ClassCastException instead of reaching the missing-ID path.
      Button btnIntroOffer = ViewBindings.findChildViewById(rootView, id);
      if (btnIntroOffer == null) {
        break missingId;
      }

      id = R.id.btnNoActPackages;
      Button btnNoActPackages = ViewBindings.findChildViewById(rootView, id);
      if (btnNoActPackages == null) {
        break missingId;
      }

      id = R.id.buyPackageSeeMore;
      TextView buyPackageSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (buyPackageSeeMore == null) {
        break missingId;
      }

      id = R.id.buyaPackageLayout;
      LinearLayout buyaPackageLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyaPackageLayout == null) {
        break missingId;
      }

      id = R.id.introOfferDescription;
      TextView introOfferDescription = ViewBindings.findChildViewById(rootView, id);
      if (introOfferDescription == null) {
        break missingId;
      }

      id = R.id.introOfferImage;
      ImageView introOfferImage = ViewBindings.findChildViewById(rootView, id);
      if (introOfferImage == null) {
        break missingId;
      }

      id = R.id.introOfferLayout;
      LinearLayout introOfferLayout = ViewBindings.findChildViewById(rootView, id);
      if (introOfferLayout == null) {
        break missingId;
      }

      id = R.id.introOfferPrice;
      TextView introOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (introOfferPrice == null) {
        break missingId;
      }

      id = R.id.introOfferTitle;
      TextView introOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (introOfferTitle == null) {
        break missingId;
      }

      id = R.id.noActivePackagesLayout;
      LinearLayout noActivePackagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (noActivePackagesLayout == null) {
        break missingId;
      }

      id = R.id.rvActivePackageList;
      RecyclerView rvActivePackageList = ViewBindings.findChildViewById(rootView, id);
      if (rvActivePackageList == null) {
        break missingId;
      }

      // The resource ID is tv_title while the field is tvTitle. Renaming the ID in the layout
      // means changing this reference as well, or R.id.tv_title no longer exists and this line
      // stops compiling.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      // Found as a plain View, so any view class with this ID passes; only the ID's absence leads
      // to the error path.
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException here rather than earlier.
      return new IntroofferPackagesBlockBinding((LinearLayout) rootView, alertImage, btnIntroOffer,
          btnNoActPackages, buyPackageSeeMore, buyaPackageLayout, introOfferDescription,
          introOfferImage, introOfferLayout, introOfferPrice, introOfferTitle,
          noActivePackagesLayout, rvActivePackageList, tvTitle, viewLine2);
    }
    // getResourceName gives the full name of the ID that failed, in the package:id/entry form,
    // which makes the exception message point at the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
