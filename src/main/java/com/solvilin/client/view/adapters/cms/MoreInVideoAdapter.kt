/*
 * Displays a list of ArticleInfo items as cards that all use one row layout. onCreateViewHolder
 * inflates CmsListItemRowBinding into a ChildViewHolder. onBindViewHolder then shades and shows or
 * hides the lock badge and hands the row to one of three setters chosen by contentTypeID. Each
 * setter fills the title, hides the subtitle, loads the cover through Glide and attaches a
 * single-click listener built from the item and this adapter. The video setter also fills the
 * duration badge, the instructor names and the stacked instructor avatars.
 */
package com.solvilin.client.view.adapters.cms

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import app.com.stackimageview.customviews.StackImageView
import cn.refactor.library.SmoothCheckBox
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.solvilin.client.R
import com.solvilin.client.data.response.ArticleInfo
import com.solvilin.client.data.response.ArticleInstructorInfo
import com.solvilin.client.data.response.ContentfulType
import com.solvilin.client.databinding.CmsListItemRowBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.view.widgets.setOnSingleClickListener

/**
 * context is the Activity used to resolve colors and to scope Glide loads, and moreArticle is read
 * by position only, never changed here.
 */
class MoreInVideoAdapter(
    val context: Activity,
    private val moreArticle: ArrayList<ArticleInfo>,
    private val newsItem: ArticleInfo
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TAG: String = "MoreInVideoAdapter"
    }

    /**
     * viewType is ignored, so every row gets the same ChildViewHolder, and the cast in
     * onBindViewHolder relies on that.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val allVideosListItemRowBinding =
            CmsListItemRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        val channelViewHolders: ChildViewHolder = ChildViewHolder(allVideosListItemRowBinding)
        return channelViewHolders
    }

    /**
     * The row count follows moreArticle directly, so an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return moreArticle.size
    }

    /**
     * Views are recycled, so every visibility, text and listener a row can show must be set again
     * here or in the chosen setter.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemName = moreArticle.get(position)

        // This cast cannot fail while onCreateViewHolder creates only ChildViewHolder instances.
        val itemControllerChild = holder as ChildViewHolder
        // A stroke width of 0 draws no border, so the color passed with it has no visible effect.
        // Alpha 180 out of 255 makes the grey about 70% opaque.
        var cardView = itemControllerChild.articleLockLayout.background as GradientDrawable
        cardView.setStroke(
            0,
            ColorUtils.setAlphaComponent(
                ContextCompat.getColor(context, R.color.grey100),
                180
            )
        )

        var background =
            itemControllerChild.articleLockLayout.background as GradientDrawable
        // mutate() gives this view its own drawable state, so setColor does not tint other views
        // that were inflated from the same background resource.
        var mutatableBgShape: GradientDrawable = background.mutate() as GradientDrawable
        mutatableBgShape.setColor(
            ColorUtils.setAlphaComponent(
                ContextCompat.getColor(context, R.color.grey100),
                180
            )
        )

        // The badge is set in both branches because a recycled row may still show the previous
        // item's lock.
        if (itemName.isLocked) {
            itemControllerChild.articleLockLayout.visibility = View.VISIBLE
        } else {
            itemControllerChild.articleLockLayout.visibility = View.GONE
        }

        // If contentTypeID matches none of the three types, no setter runs. The row then keeps the
        // title, cover and click listener of the item it showed before.
        if (itemName.contentTypeID == ContentfulType.ArticleType1.value)
            setArticleRowData(itemName, itemControllerChild)
        else if (itemName.contentTypeID == ContentfulType.ArticleType2.value)
            setRecipeRowData(itemName, itemControllerChild)
        else if (itemName.contentTypeID == ContentfulType.ArticleType3.value)
            setVideoRowData(itemName, itemControllerChild)
    }


    /**
     * TextUtils.isEmpty treats null and "" alike, so either one hides the title. Recipes never
     * show a duration badge. The listener comes from recipeRowClickListener, which receives the
     * item and this adapter.
     */
    private fun setRecipeRowData(
        itemName: ArticleInfo,
        itemControllerChild: ChildViewHolder
    ) {
        if (TextUtils.isEmpty(itemName.title)) {
            itemControllerChild.articleTitle.visibility = View.GONE
        } else {
            itemControllerChild.articleTitle.visibility = View.VISIBLE
            itemControllerChild.articleTitle.text = itemName.title
        }
        itemControllerChild.articleSubTitle.visibility = View.GONE
        showImage(itemControllerChild.articleCoverImage, itemName.image)
        itemControllerChild.articleDurationLayout.visibility = View.GONE
        itemControllerChild.card.setOnSingleClickListener(recipeRowClickListener(itemName, this))
    }


    /**
     * This setter does the same work as setRecipeRowData, and only the click listener it builds
     * differs.
     */
    private fun setArticleRowData(
        itemName: ArticleInfo,
        itemControllerChild: ChildViewHolder
    ) {
        if (TextUtils.isEmpty(itemName.title)) {
            itemControllerChild.articleTitle.visibility = View.GONE
        } else {
            itemControllerChild.articleTitle.visibility = View.VISIBLE
            itemControllerChild.articleTitle.text = itemName.title
        }
        itemControllerChild.articleSubTitle.visibility = View.GONE
        showImage(itemControllerChild.articleCoverImage, itemName.image)
        itemControllerChild.articleDurationLayout.visibility = View.GONE
        itemControllerChild.card.setOnSingleClickListener(
            articleRowClickListener(itemName, this)
        )
    }

    /**
     * A video row is the only kind that fills the duration badge and the instructor views.
     */
    private fun setVideoRowData(
        itemName: ArticleInfo,
        itemControllerChild: ChildViewHolder
    ) {
        if (TextUtils.isEmpty(itemName.title)) {
            itemControllerChild.articleTitle.visibility = View.GONE
        } else {
            itemControllerChild.articleTitle.visibility = View.VISIBLE
            itemControllerChild.articleTitle.text = itemName.title
        }
        itemControllerChild.articleSubTitle.visibility = View.GONE
        showImage(itemControllerChild.articleCoverImage, itemName.image)
        // The duration badge appears only when duration converts to a nonzero Int. For example, a
        // value that converts to 12 is shown as "12 min".
        if (itemName.duration.toInt() == 0) {
            itemControllerChild.articleDurationLayout.visibility = View.GONE
        } else {
            itemControllerChild.articleDurationLayout.visibility = View.VISIBLE
            // The duration badge gets the same zero-width stroke and 180-alpha grey fill as the
            // lock badge, again mutated so the fill stays on this view.
            var cardView = itemControllerChild.articleDurationLayout.background as GradientDrawable
            cardView.setStroke(
                0,
                ColorUtils.setAlphaComponent(
                    ContextCompat.getColor(context, R.color.grey100),
                    180
                )
            )

            var background =
                itemControllerChild.articleDurationLayout.background as GradientDrawable
            var mutatableBgShape: GradientDrawable = background.mutate() as GradientDrawable
            mutatableBgShape.setColor(
                ColorUtils.setAlphaComponent(
                    ContextCompat.getColor(context, R.color.grey100),
                    180
                )
            )
            itemControllerChild.articleTimeDuration.text = itemName.duration.toInt()
                .toString() + " min"
        }

        // A null instructorsList gives an empty name list here, so the empty branch below handles
        // it.
        val instructorNames: ArrayList<String> = setInstructorName(itemName.instructorsList)

        // multipleUsersLayout is hidden in both branches. The name text follows the list size: [A,
        // B, C, D] gives "A, B and 2 more", [A, B] gives "A and B", and [A] gives "A".
        if (instructorNames.size != 0) {
            itemControllerChild.multipleUsersLayout.visibility = View.GONE
            if (instructorNames.size > 2) {
                itemControllerChild.tvInstructorName.setText(
                    instructorNames.get(0) + ", " + instructorNames.get(1) + " and " + (instructorNames.size - 2) + " more"
                )
            } else if (instructorNames.size == 2) {
                itemControllerChild.tvInstructorName.setText(
                    instructorNames.get(
                        0
                    ) + " and " + instructorNames.get(1)
                )
            } else if (instructorNames.size == 1) {
                itemControllerChild.tvInstructorName.setText(instructorNames.get(0))
            }
        } else {
            itemControllerChild.multipleUsersLayout.visibility = View.GONE
        }

        // The avatar list comes from setImageResources in instructor order. All the settings that
        // follow are fixed values applied again on every bind, so each recycled row ends up with
        // the same look.
        itemControllerChild.stackImageView.setImageLists(setImageResources(itemName.instructorsList))
        itemControllerChild.stackImageView.setMaxVisibleImage(2)
        itemControllerChild.stackImageView.setImageGap(-10)
        itemControllerChild.stackImageView.setImageDimen(20)
        itemControllerChild.stackImageView.setImageBorderWidth(1)
        itemControllerChild.stackImageView.setImageBorderColor(R.color.white)
        itemControllerChild.stackImageView.setImageLoaderVisibility(false)
        itemControllerChild.stackImageView.setImageLoaderDimen(16)
        itemControllerChild.stackImageView.setImageLoaderColor(R.color.white)
        itemControllerChild.stackImageView.setImagePHVisibility(true)
        itemControllerChild.stackImageView.setImagePHDimen(24)
        itemControllerChild.stackImageView.setImagePlaceHolder(R.drawable.policiesdrawable)
        itemControllerChild.stackImageView.setImageBackgroundColor(R.color.grey12)
        itemControllerChild.stackImageView.setCountDimen(20)
        itemControllerChild.stackImageView.setCountBorderColor(R.color.white)
        itemControllerChild.stackImageView.setCountViewPosition(2)
        itemControllerChild.stackImageView.setCountBorderWidth(1)
        itemControllerChild.stackImageView.setCountBgColor(R.color.grey40)
        itemControllerChild.stackImageView.setCountTextSize(12)
        itemControllerChild.stackImageView.setCountTextColor(
            ContextCompat.getColor(
                context,
                R.color.white
            )
        )
        itemControllerChild.stackImageView.setCountTextFont(R.font.averta_regular)
        itemControllerChild.stackImageView.setCountImageDimen(12)
        itemControllerChild.stackImageView.setCountImageInsteadOfText(false)
        itemControllerChild.stackImageView.setOverlapType(4)

        // The video listener is attached last, which replaces any listener a recycled row carried
        // from another content type.
        itemControllerChild.card.setOnSingleClickListener(videoRowClickListener(itemName, this))
    }

    /**
     * Both branches make the same Glide request, so an empty image string reaches Glide like any
     * other value and the placeholder stays in view. Color.parseColor throws
     * IllegalArgumentException if ColorHelper.primaryColor is not a parsable color string.
     * RoundedCorners(20) rounds the loaded bitmap with a 20-pixel radius.
     */
    private fun showImage(articleCoverImage: ImageView, image: String) {
        if (image.length == 0)
            Glide.with((context))
                .load(image)
                .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                .transform(RoundedCorners(20))
                .into(articleCoverImage)
        else
            Glide.with(context)
                .load(image)
                .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                .transform(RoundedCorners(20))
                .into(articleCoverImage)
    }

    /**
     * The names come back in list order, one per instructor, and duplicates are kept. A null list
     * returns an empty ArrayList, never null.
     */
    private fun setInstructorName(instructor: ArrayList<ArticleInstructorInfo>?): ArrayList<String> {
        var instructorNames: ArrayList<String> = ArrayList<String>()
        if (instructor != null) {
            for (i in instructor!!) {
                instructorNames.add(i.instructorName)
            }
        }
        return instructorNames
    }

    /**
     * The list is typed Any because it is passed straight to StackImageView.setImageLists. Each
     * profileImage is logged before it is added, and a null list returns an empty list.
     */
    private fun setImageResources(instructor: ArrayList<ArticleInstructorInfo>?): ArrayList<Any> {
        var imageList: ArrayList<Any> = ArrayList<Any>()
        if (instructor != null) {
            for (i in instructor!!) {
                LogEx.d("Instructor Image=", i.profileImage.toString())
                imageList.add(i.profileImage)
            }
        }
        return imageList
    }

    /**
     * The holder caches every view reference from the binding once, so binds reach the views
     * without repeated lookups. Some of these fields, such as the checkbox and the progress bar,
     * are not read by this adapter.
     */
    inner class ChildViewHolder(allVideosListItemRowBinding: CmsListItemRowBinding) :
        RecyclerView.ViewHolder(allVideosListItemRowBinding.root) {
        val articleTitle: TextView = allVideosListItemRowBinding.articleTitle
        val articleSubTitle: TextView = allVideosListItemRowBinding.articleSubTitle
        val verticalMoreIcon: ImageView = allVideosListItemRowBinding.verticalMore
        val articleTimeDuration: TextView = allVideosListItemRowBinding.articleTimeDuration
        val articleCoverImage: ImageView = allVideosListItemRowBinding.articleCover
        val cardView: RelativeLayout = allVideosListItemRowBinding.cardView
        val card: CardView = allVideosListItemRowBinding.card
        val articleLockLayout: RelativeLayout = allVideosListItemRowBinding.articleLockLayout
        val articleDurationLayout: RelativeLayout = allVideosListItemRowBinding.articleDurationLayout
        val articleCheckBoxLayout: RelativeLayout = allVideosListItemRowBinding.checkBoxLayout
        val articleWatchProgressLayout: RelativeLayout = allVideosListItemRowBinding.watchProgressLayout
        val stackImageView: StackImageView = allVideosListItemRowBinding.stackImageView
        val tvInstructorName: TextView = allVideosListItemRowBinding.tvInstructorName
        val checkboxBtn: SmoothCheckBox = allVideosListItemRowBinding.checkboxBtn
        val cardLayout: LinearLayout = allVideosListItemRowBinding.cardLayout
        val multipleUsersLayout: RelativeLayout = allVideosListItemRowBinding.multipleUsersLayout
        val progressBar: ProgressBar = allVideosListItemRowBinding.simpleProgressBar

    }

}
