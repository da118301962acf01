/*
 * Binds the views of the activity_properties layout to typed public fields so callers avoid
 * repeated id lookups and casts. inflate builds the tree from R.layout.activity_properties and
 * passes its root to bind. bind fetches every listed child by id in a fixed order and calls the
 * private constructor only if all were found. Otherwise it throws a NullPointerException naming
 * the first id that was missing. Each field is final and assigned once in the constructor, and
 * getRoot hands back the RelativeLayout root of the same tree.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.refactor.library.SmoothCheckBox;

import com.solvilin.client.R;
import com.solvilin.client.view.widgets.CircleImageView;

public final class ActivityPropertiesBinding implements ViewBinding {
  /**
   * Root of the inflated tree; the other fields are views found beneath it, and it is exposed only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton blockBackButton;

  @NonNull
  public final ImageView blockImageLoader;

  @NonNull
  public final LinearLayout blockNoInternetLayout;

  /**
   * CircleImageView comes from the app's own widgets package; the view under this id must be that
   * class or a subclass.
   */
  @NonNull
  public final CircleImageView blockProfileImage;

  @NonNull
  public final FrameLayout blockProfileImgLayout;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final Button btnSaveAndContinue;

  @NonNull
  public final Button btnTryagain;

  @NonNull
  public final RecyclerView communicationRecyclerView;

  /**
   * SmoothCheckBox comes from the cn.refactor.library package, so the layout must declare that
   * class under R.id.deleteUserCheckBox for the typed lookup in bind to succeed.
   */
  @NonNull
  public final SmoothCheckBox deleteUserCheckBox;

  @NonNull
  public final LinearLayout deleteUserLayout;

  @NonNull
  public final TextView editProfileImg;

  @NonNull
  public final TextView editProfileTextView;

  @NonNull
  public final TextView helloNameText;

  @NonNull
  public final ImageView imageViewNoData;

  @NonNull
  public final TextView logOut;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final CircleImageView noDataImageView;

  @NonNull
  public final TextView noDataSubTitle;

  @NonNull
  public final TextView noDataTextView;

  @NonNull
  public final TextView noInternetDescription;

  @NonNull
  public final LinearLayout noInternetLayout;

  @NonNull
  public final ImageView noInternetLogo;

  @NonNull
  public final TextView noInternetTitle;

  @NonNull
  public final LinearLayout noProfileImgLayout;

  /**
   * Typed as AppCompatImageView, so a plain ImageView under this id would not fit and would fail
   * in bind with a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView profileImageEditButton;

  @NonNull
  public final CircleImageView profileImageView;

  @NonNull
  public final TextView profilePictureTextView;

  @NonNull
  public final RecyclerView profileRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout recordNotFoundLayout;

  @NonNull
  public final TextView textAllFieldsMandatory;

  @NonNull
  public final TextView toContinueText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView userName;

  /**
   * Declared as plain View, so any view class under R.id.viewLine satisfies the lookup; only its
   * absence can make bind fail for this field.
   */
  @NonNull
  public final View viewLine;

  /**
   * Parameters are positional and many share a type, so a swapped pair of TextView or LinearLayout
   * arguments in the call from bind would still compile but store the wrong view; the order here
   * and in that call must stay matched.
   */
  private ActivityPropertiesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton blockBackButton, @NonNull ImageView blockImageLoader,
      @NonNull LinearLayout blockNoInternetLayout, @NonNull CircleImageView blockProfileImage,
      @NonNull FrameLayout blockProfileImgLayout, @NonNull Button btnCancel,
      @NonNull LinearLayout btnLayout, @NonNull Button btnSaveAndContinue,
      @NonNull Button btnTryagain, @NonNull RecyclerView communicationRecyclerView,
      @NonNull SmoothCheckBox deleteUserCheckBox, @NonNull LinearLayout deleteUserLayout,
      @NonNull TextView editProfileImg, @NonNull TextView editProfileTextView,
      @NonNull TextView helloNameText, @NonNull ImageView imageViewNoData, @NonNull TextView logOut,
      @NonNull NestedScrollView nestedScrollView, @NonNull CircleImageView noDataImageView,
      @NonNull TextView noDataSubTitle, @NonNull TextView noDataTextView,
      @NonNull TextView noInternetDescription, @NonNull LinearLayout noInternetLayout,
      @NonNull ImageView noInternetLogo, @NonNull TextView noInternetTitle,
      @NonNull LinearLayout noProfileImgLayout, @NonNull AppCompatImageView profileImageEditButton,
      @NonNull CircleImageView profileImageView, @NonNull TextView profilePictureTextView,
      @NonNull RecyclerView profileRecyclerView, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout recordNotFoundLayout, @NonNull TextView textAllFieldsMandatory,
      @NonNull TextView toContinueText, @NonNull Toolbar toolbar, @NonNull TextView userName,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.blockBackButton = blockBackButton;
    this.blockImageLoader = blockImageLoader;
    this.blockNoInternetLayout = blockNoInternetLayout;
    this.blockProfileImage = blockProfileImage;
    this.blockProfileImgLayout = blockProfileImgLayout;
    this.btnCancel = btnCancel;
    this.btnLayout = btnLayout;
    this.btnSaveAndContinue = btnSaveAndContinue;
    this.btnTryagain = btnTryagain;
    this.communicationRecyclerView = communicationRecyclerView;
    this.deleteUserCheckBox = deleteUserCheckBox;
    this.deleteUserLayout = deleteUserLayout;
    this.editProfileImg = editProfileImg;
    this.editProfileTextView = editProfileTextView;
    this.helloNameText = helloNameText;
    this.imageViewNoData = imageViewNoData;
    this.logOut = logOut;
    this.nestedScrollView = nestedScrollView;
    this.noDataImageView = noDataImageView;
    this.noDataSubTitle = noDataSubTitle;
    this.noDataTextView = noDataTextView;
    this.noInternetDescription = noInternetDescription;
    this.noInternetLayout = noInternetLayout;
    this.noInternetLogo = noInternetLogo;
    this.noInternetTitle = noInternetTitle;
    this.noProfileImgLayout = noProfileImgLayout;
    this.profileImageEditButton = profileImageEditButton;
    this.profileImageView = profileImageView;
    this.profilePictureTextView = profilePictureTextView;
    this.profileRecyclerView = profileRecyclerView;
    this.progressBar = progressBar;
    this.recordNotFoundLayout = recordNotFoundLayout;
    this.textAllFieldsMandatory = textAllFieldsMandatory;
    this.toContinueText = toContinueText;
    this.toolbar = toolbar;
    this.userName = userName;
    this.viewLine = viewLine;
  }

  /**
   * Narrows the View returned by ViewBinding.getRoot to RelativeLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPropertiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false; the caller adds getRoot to a parent
    // or sets it as content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attaching, when asked for, happens by hand below so that bind
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_properties, parent, false);
    // true requires a non-null parent, or addView throws a NullPointerException; because the add
    // happens before bind, a later missing-view exception leaves the root already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPropertiesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id before calling findChildViewById, so a break out of this labeled block
    // leaves id set to the view that was not found, and the code after the block turns that id
    // into a message.
    missingId: {
      id = R.id.blockBackButton;
      // findChildViewById searches only below rootView, child by child, and returns the first
      // match; if rootView is not a ViewGroup it returns null, so this first lookup fails and the
      // message names R.id.blockBackButton.
      ImageButton blockBackButton = ViewBindings.findChildViewById(rootView, id);
      if (blockBackButton == null) {
        break missingId;
      }

      id = R.id.blockImageLoader;
      ImageView blockImageLoader = ViewBindings.findChildViewById(rootView, id);
      if (blockImageLoader == null) {
        break missingId;
      }

      id = R.id.blockNoInternetLayout;
      LinearLayout blockNoInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (blockNoInternetLayout == null) {
        break missingId;
      }

      id = R.id.blockProfileImage;
      CircleImageView blockProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (blockProfileImage == null) {
        break missingId;
      }

      id = R.id.blockProfileImgLayout;
      FrameLayout blockProfileImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (blockProfileImgLayout == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btnSaveAndContinue;
      Button btnSaveAndContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAndContinue == null) {
        break missingId;
      }

      id = R.id.btnTryagain;
      Button btnTryagain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryagain == null) {
        break missingId;
      }

      id = R.id.communicationRecyclerView;
      // The result is cast to the declared type at assignment, so a view of another class under
      // this id throws a ClassCastException rather than taking the break path.
      RecyclerView communicationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (communicationRecyclerView == null) {
        break missingId;
      }

      id = R.id.deleteUserCheckBox;
      // Same rule for the library checkbox: the id must exist and the view must be a
      // SmoothCheckBox.
      SmoothCheckBox deleteUserCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (deleteUserCheckBox == null) {
        break missingId;
      }

      id = R.id.deleteUserLayout;
      LinearLayout deleteUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteUserLayout == null) {
        break missingId;
      }

      id = R.id.editProfileImg;
      TextView editProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (editProfileImg == null) {
        break missingId;
      }

      id = R.id.editProfileTextView;
      TextView editProfileTextView = ViewBindings.findChildViewById(rootView, id);
      if (editProfileTextView == null) {
        break missingId;
      }

      id = R.id.helloNameText;
      TextView helloNameText = ViewBindings.findChildViewById(rootView, id);
      if (helloNameText == null) {
        break missingId;
      }

      id = R.id.imageViewNoData;
      // R.id.imageViewNoData and R.id.noDataImageView are distinct ids with different types here,
      // ImageView and CircleImageView; each must be present for bind to succeed.
      ImageView imageViewNoData = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNoData == null) {
        break missingId;
      }

      id = R.id.logOut;
      TextView logOut = ViewBindings.findChildViewById(rootView, id);
      if (logOut == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.noDataImageView;
      CircleImageView noDataImageView = ViewBindings.findChildViewById(rootView, id);
      if (noDataImageView == null) {
        break missingId;
      }

      id = R.id.noDataSubTitle;
      TextView noDataSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (noDataSubTitle == null) {
        break missingId;
      }

      id = R.id.noDataTextView;
      TextView noDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (noDataTextView == null) {
        break missingId;
      }

      id = R.id.noInternetDescription;
      TextView noInternetDescription = ViewBindings.findChildViewById(rootView, id);
      if (noInternetDescription == null) {
        break missingId;
      }

      id = R.id.noInternetLayout;
      LinearLayout noInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayout == null) {
        break missingId;
      }

      id = R.id.noInternetLogo;
      ImageView noInternetLogo = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLogo == null) {
        break missingId;
      }

      id = R.id.noInternetTitle;
      TextView noInternetTitle = ViewBindings.findChildViewById(rootView, id);
      if (noInternetTitle == null) {
        break missingId;
      }

      id = R.id.noProfileImgLayout;
      LinearLayout noProfileImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (noProfileImgLayout == null) {
        break missingId;
      }

      id = R.id.profileImageEditButton;
      // A view that is not an AppCompatImageView under this id fails the cast here before the null
      // check is reached.
      AppCompatImageView profileImageEditButton = ViewBindings.findChildViewById(rootView, id);
      if (profileImageEditButton == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      CircleImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.profilePictureTextView;
      TextView profilePictureTextView = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureTextView == null) {
        break missingId;
      }

      id = R.id.profileRecyclerView;
      RecyclerView profileRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (profileRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recordNotFoundLayout;
      LinearLayout recordNotFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordNotFoundLayout == null) {
        break missingId;
      }

      id = R.id.textAllFieldsMandatory;
      TextView textAllFieldsMandatory = ViewBindings.findChildViewById(rootView, id);
      if (textAllFieldsMandatory == null) {
        break missingId;
      }

      id = R.id.toContinueText;
      TextView toContinueText = ViewBindings.findChildViewById(rootView, id);
      if (toContinueText == null) {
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

      id = R.id.viewLine;
      // With View as the declared type no cast can fail, so null is the only way this step ends
      // the bind.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast then requires the layout root to
      // be a RelativeLayout, and the argument order must match the constructor's parameter list.
      return new ActivityPropertiesBinding((RelativeLayout) rootView, blockBackButton,
          blockImageLoader, blockNoInternetLayout, blockProfileImage, blockProfileImgLayout,
          btnCancel, btnLayout, btnSaveAndContinue, btnTryagain, communicationRecyclerView,
          deleteUserCheckBox, deleteUserLayout, editProfileImg, editProfileTextView, helloNameText,
          imageViewNoData, logOut, nestedScrollView, noDataImageView, noDataSubTitle, noDataTextView,
          noInternetDescription, noInternetLayout, noInternetLogo, noInternetTitle,
          noProfileImgLayout, profileImageEditButton, profileImageView, profilePictureTextView,
          profileRecyclerView, progressBar, recordNotFoundLayout, textAllFieldsMandatory,
          toContinueText, toolbar, userName, viewLine);
    }
    // Reached only through a break. Example: if the layout lacks R.id.btnCancel, the first five
    // lookups succeed, id stays at R.id.btnCancel, and getResourceName yields its name in
    // package:id/btnCancel form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
