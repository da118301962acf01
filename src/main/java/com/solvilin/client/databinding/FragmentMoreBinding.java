/*
 * Holds typed references to the views of the fragment_more layout so callers can reach them
 * without repeated findViewById calls. An instance comes only from bind, either directly on an
 * existing view tree or through inflate, which first builds the tree from the layout resource and
 * then calls bind. bind looks up every child id under the root in a fixed order and passes all
 * results to the private constructor, so every public field is non-null once an instance exists.
 * If any id is absent, no binding is made and a NullPointerException names the first missing view.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvilin.client.R;
import com.solvilin.client.view.widgets.CircleImageView;

/**
 * Implements ViewBinding so code that handles bindings in general can ask any of them for
 * getRoot(). The class and all its fields are final, so the set of views is fixed for the lifetime
 * of the instance.
 */
public final class FragmentMoreBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot, which narrows the
   * ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aboutUsImage;

  @NonNull
  public final RelativeLayout aboutUsLayout;

  @NonNull
  public final ImageView billingInformationImage;

  @NonNull
  public final RelativeLayout billingInformationLayout;

  @NonNull
  public final ImageView bookBuddyImage;

  @NonNull
  public final RelativeLayout bookBuddyLayout;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final ImageView helpImage;

  @NonNull
  public final RelativeLayout helpLayout;

  @NonNull
  public final TextView more;

  /**
   * Typed as ImageButton, unlike the ImageView icons of the other rows. findChildViewById returns
   * a generic type, so if the layout changes this element to another widget class, the assignment
   * in bind fails with a ClassCastException.
   */
  @NonNull
  public final ImageButton myChallengeImage;

  @NonNull
  public final RelativeLayout myChallengeLayout;

  @NonNull
  public final ImageButton myPackagesImage;

  @NonNull
  public final RelativeLayout myPackagesLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout noProfileImageLayout;

  @NonNull
  public final CircleImageView profileImageView;

  @NonNull
  public final LinearLayout profileLayout;

  @NonNull
  public final RecyclerView recyclerMoreBanners;

  @NonNull
  public final RecyclerView recyclerViewGrid;

  @NonNull
  public final ImageView settingsImage;

  @NonNull
  public final RelativeLayout settingsLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView userName;

  /**
   * Bound to the id literally named view and typed as plain View, so a widget of any class with
   * that id satisfies the lookup.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ImageView viewMoreArrow;

  @NonNull
  public final TextView viewProfile;

  @NonNull
  public final RelativeLayout viewProfileLayout;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null. The constructor only stores the references.
   */
  private FragmentMoreBinding(@NonNull RelativeLayout rootView, @NonNull ImageView aboutUsImage,
      @NonNull RelativeLayout aboutUsLayout, @NonNull ImageView billingInformationImage,
      @NonNull RelativeLayout billingInformationLayout, @NonNull ImageView bookBuddyImage,
      @NonNull RelativeLayout bookBuddyLayout, @NonNull TextView email,
      @NonNull TextView fullName, @NonNull ImageView helpImage,
      @NonNull RelativeLayout helpLayout, @NonNull TextView more,
      @NonNull ImageButton myChallengeImage, @NonNull RelativeLayout myChallengeLayout,
      @NonNull ImageButton myPackagesImage, @NonNull RelativeLayout myPackagesLayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout noProfileImageLayout,
      @NonNull CircleImageView profileImageView, @NonNull LinearLayout profileLayout,
      @NonNull RecyclerView recyclerMoreBanners, @NonNull RecyclerView recyclerViewGrid,
      @NonNull ImageView settingsImage, @NonNull RelativeLayout settingsLayout,
      @NonNull Toolbar toolbar, @NonNull TextView userName, @NonNull View view,
      @NonNull ImageView viewMoreArrow, @NonNull TextView viewProfile,
      @NonNull RelativeLayout viewProfileLayout) {
    this.rootView = rootView;
    this.aboutUsImage = aboutUsImage;
    this.aboutUsLayout = aboutUsLayout;
    this.billingInformationImage = billingInformationImage;
    this.billingInformationLayout = billingInformationLayout;
    this.bookBuddyImage = bookBuddyImage;
    this.bookBuddyLayout = bookBuddyLayout;
    this.email = email;
    this.fullName = fullName;
    this.helpImage = helpImage;
    this.helpLayout = helpLayout;
    this.more = more;
    this.myChallengeImage = myChallengeImage;
    this.myChallengeLayout = myChallengeLayout;
    this.myPackagesImage = myPackagesImage;
    this.myPackagesLayout = myPackagesLayout;
    this.nestedScrollView = nestedScrollView;
    this.noProfileImageLayout = noProfileImageLayout;
    this.profileImageView = profileImageView;
    this.profileLayout = profileLayout;
    this.recyclerMoreBanners = recyclerMoreBanners;
    this.recyclerViewGrid = recyclerViewGrid;
    this.settingsImage = settingsImage;
    this.settingsLayout = settingsLayout;
    this.toolbar = toolbar;
    this.userName = userName;
    this.view = view;
    this.viewMoreArrow = viewMoreArrow;
    this.viewProfile = viewProfile;
    this.viewProfileLayout = viewProfileLayout;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, not a copy, so changes made through
   * it show in the displayed tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters that depend on a container have
   * nothing to be resolved against. Use the three-argument form when a container is known.
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to LayoutInflater only so the root gets layout params suited to it, and always
   * with attach set to false. With attach true, inflate would return the parent instead of the
   * layout's own root, which is the view bind needs. Attaching is done here by addView instead.
   * attachToParent set to true requires a non-null parent, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view tree created elsewhere too, as long as its root is a RelativeLayout that
   * contains every listed id.
   */
  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing breaks out with its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the id that failed. Reaching the return inside the block means every lookup
    // succeeded. For example, if both email and toolbar are absent, the lookups stop at email and
    // only email is reported.
    missingId: {
      id = R.id.aboutUsImage;
      ImageView aboutUsImage = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsImage == null) {
        break missingId;
      }

      id = R.id.aboutUsLayout;
      RelativeLayout aboutUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsLayout == null) {
        break missingId;
      }

      id = R.id.billingInformationImage;
      ImageView billingInformationImage = ViewBindings.findChildViewById(rootView, id);
      if (billingInformationImage == null) {
        break missingId;
      }

      id = R.id.billingInformationLayout;
      RelativeLayout billingInformationLayout = ViewBindings.findChildViewById(rootView, id);
      if (billingInformationLayout == null) {
        break missingId;
      }

      id = R.id.bookBuddyImage;
      ImageView bookBuddyImage = ViewBindings.findChildViewById(rootView, id);
      if (bookBuddyImage == null) {
        break missingId;
      }

      id = R.id.bookBuddyLayout;
      RelativeLayout bookBuddyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookBuddyLayout == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.fullName;
      TextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.helpImage;
      ImageView helpImage = ViewBindings.findChildViewById(rootView, id);
      if (helpImage == null) {
        break missingId;
      }

      id = R.id.helpLayout;
      RelativeLayout helpLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.myChallengeImage;
      ImageButton myChallengeImage = ViewBindings.findChildViewById(rootView, id);
      if (myChallengeImage == null) {
        break missingId;
      }

      id = R.id.myChallengeLayout;
      RelativeLayout myChallengeLayout = ViewBindings.findChildViewById(rootView, id);
      if (myChallengeLayout == null) {
        break missingId;
      }

      id = R.id.myPackagesImage;
      ImageButton myPackagesImage = ViewBindings.findChildViewById(rootView, id);
      if (myPackagesImage == null) {
        break missingId;
      }

      id = R.id.myPackagesLayout;
      RelativeLayout myPackagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (myPackagesLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.noProfileImageLayout;
      LinearLayout noProfileImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (noProfileImageLayout == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      CircleImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.profileLayout;
      LinearLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.recyclerMoreBanners;
      RecyclerView recyclerMoreBanners = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMoreBanners == null) {
        break missingId;
      }

      id = R.id.recyclerViewGrid;
      RecyclerView recyclerViewGrid = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGrid == null) {
        break missingId;
      }

      id = R.id.settingsImage;
      ImageView settingsImage = ViewBindings.findChildViewById(rootView, id);
      if (settingsImage == null) {
        break missingId;
      }

      id = R.id.settingsLayout;
      RelativeLayout settingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewMoreArrow;
      ImageView viewMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreArrow == null) {
        break missingId;
      }

      id = R.id.viewProfile;
      TextView viewProfile = ViewBindings.findChildViewById(rootView, id);
      if (viewProfile == null) {
        break missingId;
      }

      id = R.id.viewProfileLayout;
      RelativeLayout viewProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout. That check
      // happens only after every child lookup has succeeded.
      return new FragmentMoreBinding((RelativeLayout) rootView, aboutUsImage, aboutUsLayout,
          billingInformationImage, billingInformationLayout, bookBuddyImage, bookBuddyLayout, email,
          fullName, helpImage, helpLayout, more, myChallengeImage, myChallengeLayout,
          myPackagesImage, myPackagesLayout, nestedScrollView, noProfileImageLayout,
          profileImageView, profileLayout, recyclerMoreBanners, recyclerViewGrid, settingsImage,
          settingsLayout, toolbar, userName, view, viewMoreArrow, viewProfile, viewProfileLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
