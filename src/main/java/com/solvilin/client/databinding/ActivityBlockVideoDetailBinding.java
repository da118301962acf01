/*
 * Binds the activity_block_video_detail layout, whose root is a ConstraintLayout, to thirty-three
 * typed, final view fields. The path is the same as in the other bindings. inflate creates the
 * tree, bind looks up each child by id in declaration order, and the private constructor stores
 * the results. Any single missing id aborts the whole bind, so a half-filled binding never exists.
 * The field list, the constructor parameters, the lookups and the final constructor call must stay
 * in matching order when a view is added or removed.
 */
package com.solvilin.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.solvilin.client.contentful.android.MarkyMarkView;
import com.solvilin.client.view.widgets.CircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvilin.client.R;

public final class ActivityBlockVideoDetailBinding implements ViewBinding {
  /**
   * A ConstraintLayout here, unlike the RelativeLayout roots of the other bindings. getRoot
   * returns this narrower type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView newsCoverImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView blockMyList;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final LinearLayout dateDurationLayout;

  @NonNull
  public final TextView date;

  /**
   * Typed only as View, so any view class carrying this id satisfies bind. Only View methods are
   * available without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final TextView duration;

  @NonNull
  public final LinearLayout coachAthleteLayout;

  @NonNull
  public final RelativeLayout coachLayout;

  @NonNull
  public final CircleImageView coachImage;

  @NonNull
  public final TextView coachText;

  @NonNull
  public final TextView coachName;

  @NonNull
  public final RelativeLayout athleteLayout;

  @NonNull
  public final CircleImageView athleteImage;

  @NonNull
  public final ImageView sportImageView;

  @NonNull
  public final TextView athleteText;

  @NonNull
  public final TextView athleteName;

  @NonNull
  public final LinearLayout sportMainLayout;

  @NonNull
  public final RelativeLayout sportLayout;

  @NonNull
  public final ImageView sportImage;

  @NonNull
  public final TextView sportType;

  @NonNull
  public final LinearLayout mMarkDownDescriptionLayout;

  /**
   * MarkyMarkView is an app class from the contentful.android package. bind requires the view
   * under mMarkDownView to be of that class.
   */
  @NonNull
  public final MarkyMarkView mMarkDownView;

  @NonNull
  public final LinearLayout equipmentLayout;

  /**
   * Bound as found. This class attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView equipmentRecycleView;

  @NonNull
  public final RelativeLayout startLayout;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final LinearLayout noDataFoundLayout;

  @NonNull
  public final TextView noDataSubTitle;

  /**
   * An ImageView, not a ProgressBar. Any loading indication has to be driven through ImageView
   * methods, such as visibility or drawables.
   */
  @NonNull
  public final ImageView progressBar;

  /**
   * Thirty-four parameters, where the first is the root. Many share a type (TextView,
   * LinearLayout, RelativeLayout, ImageView), so a misordered call still compiles.
   */
  private ActivityBlockVideoDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView newsCoverImage, @NonNull Toolbar toolbar, @NonNull ImageButton backButton, @NonNull ImageView blockMyList, @NonNull NestedScrollView nestedScrollView, @NonNull TextView nameTitle, @NonNull LinearLayout dateDurationLayout, @NonNull TextView date, @NonNull View view, @NonNull TextView duration, @NonNull LinearLayout coachAthleteLayout, @NonNull RelativeLayout coachLayout, @NonNull CircleImageView coachImage, @NonNull TextView coachText, @NonNull TextView coachName, @NonNull RelativeLayout athleteLayout, @NonNull CircleImageView athleteImage, @NonNull ImageView sportImageView, @NonNull TextView athleteText, @NonNull TextView athleteName, @NonNull LinearLayout sportMainLayout, @NonNull RelativeLayout sportLayout, @NonNull ImageView sportImage, @NonNull TextView sportType, @NonNull LinearLayout mMarkDownDescriptionLayout, @NonNull MarkyMarkView mMarkDownView, @NonNull LinearLayout equipmentLayout, @NonNull RecyclerView equipmentRecycleView, @NonNull RelativeLayout startLayout, @NonNull Button btnStart, @NonNull LinearLayout noDataFoundLayout, @NonNull TextView noDataSubTitle, @NonNull ImageView progressBar) {
    this.rootView = rootView;
    this.newsCoverImage = newsCoverImage;
    this.toolbar = toolbar;
    this.backButton = backButton;
    this.blockMyList = blockMyList;
    this.nestedScrollView = nestedScrollView;
    this.nameTitle = nameTitle;
    this.dateDurationLayout = dateDurationLayout;
    this.date = date;
    this.view = view;
    this.duration = duration;
    this.coachAthleteLayout = coachAthleteLayout;
    this.coachLayout = coachLayout;
    this.coachImage = coachImage;
    this.coachText = coachText;
    this.coachName = coachName;
    this.athleteLayout = athleteLayout;
    this.athleteImage = athleteImage;
    this.sportImageView = sportImageView;
    this.athleteText = athleteText;
    this.athleteName = athleteName;
    this.sportMainLayout = sportMainLayout;
    this.sportLayout = sportLayout;
    this.sportImage = sportImage;
    this.sportType = sportType;
    this.mMarkDownDescriptionLayout = mMarkDownDescriptionLayout;
    this.mMarkDownView = mMarkDownView;
    this.equipmentLayout = equipmentLayout;
    this.equipmentRecycleView = equipmentRecycleView;
    this.startLayout = startLayout;
    this.btnStart = btnStart;
    this.noDataFoundLayout = noDataFoundLayout;
    this.noDataSubTitle = noDataSubTitle;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type narrows ViewBinding's View to ConstraintLayout, so callers can use
    // ConstraintLayout methods without casting.
    return rootView;
  }

  @NonNull
  public static ActivityBlockVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The caller then places getRoot() wherever
    // it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, and the parent is used only for layout params. When attachToParent
    // is true, addView follows, and a null parent fails there.
    View root = inflater.inflate(R.layout.activity_block_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockVideoDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first. A break exits the block with id equal to the first missing
    // view's id, and later lookups are skipped.
    missingId: {
      id = R.id.newsCoverImage;
      ImageView newsCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (newsCoverImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.blockMyList;
      ImageView blockMyList = ViewBindings.findChildViewById(rootView, id);
      if (blockMyList == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.nameTitle;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.dateDurationLayout;
      LinearLayout dateDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateDurationLayout == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.view;
      // The lookup result is assigned with no type check beyond the declared View. For typed
      // fields elsewhere in this block, a mismatched class throws ClassCastException instead of
      // reaching the missing-view exception.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.coachAthleteLayout;
      LinearLayout coachAthleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (coachAthleteLayout == null) {
        break missingId;
      }

      id = R.id.coachLayout;
      RelativeLayout coachLayout = ViewBindings.findChildViewById(rootView, id);
      if (coachLayout == null) {
        break missingId;
      }

      id = R.id.coachImage;
      CircleImageView coachImage = ViewBindings.findChildViewById(rootView, id);
      if (coachImage == null) {
        break missingId;
      }

      id = R.id.coachText;
      TextView coachText = ViewBindings.findChildViewById(rootView, id);
      if (coachText == null) {
        break missingId;
      }

      id = R.id.coachName;
      TextView coachName = ViewBindings.findChildViewById(rootView, id);
      if (coachName == null) {
        break missingId;
      }

      id = R.id.athleteLayout;
      RelativeLayout athleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (athleteLayout == null) {
        break missingId;
      }

      id = R.id.athleteImage;
      CircleImageView athleteImage = ViewBindings.findChildViewById(rootView, id);
      if (athleteImage == null) {
        break missingId;
      }

      id = R.id.sportImageView;
      ImageView sportImageView = ViewBindings.findChildViewById(rootView, id);
      if (sportImageView == null) {
        break missingId;
      }

      id = R.id.athleteText;
      TextView athleteText = ViewBindings.findChildViewById(rootView, id);
      if (athleteText == null) {
        break missingId;
      }

      id = R.id.athleteName;
      TextView athleteName = ViewBindings.findChildViewById(rootView, id);
      if (athleteName == null) {
        break missingId;
      }

      id = R.id.sportMainLayout;
      LinearLayout sportMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (sportMainLayout == null) {
        break missingId;
      }

      id = R.id.sportLayout;
      RelativeLayout sportLayout = ViewBindings.findChildViewById(rootView, id);
      if (sportLayout == null) {
        break missingId;
      }

      id = R.id.sportImage;
      ImageView sportImage = ViewBindings.findChildViewById(rootView, id);
      if (sportImage == null) {
        break missingId;
      }

      id = R.id.sportType;
      TextView sportType = ViewBindings.findChildViewById(rootView, id);
      if (sportType == null) {
        break missingId;
      }

      id = R.id.mMarkDownDescriptionLayout;
      LinearLayout mMarkDownDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (mMarkDownDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.mMarkDownView;
      // The result is cast to MarkyMarkView on assignment. If the layout holds a plain view under
      // this id, the failure is a ClassCastException, not the missing-view message.
      MarkyMarkView mMarkDownView = ViewBindings.findChildViewById(rootView, id);
      if (mMarkDownView == null) {
        break missingId;
      }

      id = R.id.equipmentLayout;
      LinearLayout equipmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (equipmentLayout == null) {
        break missingId;
      }

      id = R.id.equipmentRecycleView;
      RecyclerView equipmentRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (equipmentRecycleView == null) {
        break missingId;
      }

      id = R.id.startLayout;
      RelativeLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.btnStart;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.noDataFoundLayout;
      LinearLayout noDataFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataFoundLayout == null) {
        break missingId;
      }

      id = R.id.noDataSubTitle;
      TextView noDataSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (noDataSubTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The same id name is bound as a LinearLayout in the stats binding. Here the layout must
      // provide an ImageView.
      ImageView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Only reached when all thirty-three lookups returned non-null. The cast to ConstraintLayout
      // throws ClassCastException if the root is a different class.
      return new ActivityBlockVideoDetailBinding((ConstraintLayout) rootView, newsCoverImage, toolbar, backButton, blockMyList, nestedScrollView, nameTitle, dateDurationLayout, date, view, duration, coachAthleteLayout, coachLayout, coachImage, coachText, coachName, athleteLayout, athleteImage, sportImageView, athleteText, athleteName, sportMainLayout, sportLayout, sportImage, sportType, mMarkDownDescriptionLayout, mMarkDownView, equipmentLayout, equipmentRecycleView, startLayout, btnStart, noDataFoundLayout, noDataSubTitle, progressBar);
    }
    // Converts the missing id into its resource name of the form package:type/entry for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never hold a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
