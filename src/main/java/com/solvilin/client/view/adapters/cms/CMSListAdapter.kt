/*
 * Binds a list of content entries into card rows for a RecyclerView, with one content type string
 * choosing the row style for the whole adapter. onBindViewHolder sets the lock overlay and then
 * hands the row to the video, article or recipe binder. Each binder fills the title and the cover
 * image through showImage, and sets a completion tick from the completed records in
 * contentListObj. The video binder also draws a watch-progress bar from the progress records.
 * Tapping a card goes through openItem, which opens either the purchase screen or the detail
 * screen.
 */
package com.solvilin.client.view.adapters.cms

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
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

import androidx.activity.result.ActivityResultLauncher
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
import com.solvilin.client.data.response.ContentListInfo
import com.solvilin.client.databinding.CmsListItemRowBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.view.activity.BuyPackageActivity
import com.solvilin.client.view.activity.cms.CMSDetailActivity
import com.solvilin.client.view.fragment.cms.ContentType
import com.solvilin.client.view.widgets.setOnSingleClickListener
import java.io.Serializable

/**
 * Every argument is fixed for the adapter's lifetime. contentViewType picks one binder for all
 * rows, and contentListObj supplies the completion and progress records that are matched against
 * each entry's entryID. cmsListActivity launches the detail screen so the hosting screen receives
 * its result. The items list is stored as passed, not copied, so changes to it show only once the
 * caller notifies the adapter.
 */
class CMSListAdapter(
    val context: Activity,
    private val items: ArrayList<ArticleInfo>,
    private val contentViewType: String?,
    private val contentListObj: ContentListInfo?,
    private val cmsListActivity: ActivityResultLauncher<Intent>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TAG = "CMSListAdapter"
    }

    /**
     * Every row uses the same layout and the same holder type whatever viewType is, which is what
     * lets onBindViewHolder cast without checking.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = CmsListItemRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChildViewHolder(itemBinding)
    }

    /**
     * The lock overlay is handled first and for every content type, before the type-specific
     * binder runs.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemName = items[position]
        val itemControllerChild = holder as ChildViewHolder

        // The overlay is tinted grey100 at alpha 180 out of 255, about 70% opaque. The background
        // must be a GradientDrawable or the casts throw ClassCastException. mutate() before
        // setColor lets the fill change apply to this view's drawable instead of to state shared
        // with other views built from the same resource.
        if (itemName.isLocked) {
            itemControllerChild.articleLockLayout.visibility = View.VISIBLE
            (itemControllerChild.articleLockLayout.background as GradientDrawable)
                .setStroke(0, ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.grey100), 180))
            ((itemControllerChild.articleLockLayout.background as GradientDrawable).mutate() as GradientDrawable)
                .setColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.grey100), 180))
        } else {
            itemControllerChild.articleLockLayout.visibility = View.GONE
        }
        // Only video, article and recipe rows get content. Audio and Workout match but bind
        // nothing, and a null or unmatched type falls through the when, so such rows get only the
        // lock handling above.
        when (contentViewType) {
            ContentType.Video.value -> setVideoRowData(itemName, itemControllerChild)
            ContentType.Article.value -> setArticleRowData(itemName, itemControllerChild)
            ContentType.Recipe.value -> setRecipeRowData(itemName, itemControllerChild)
            ContentType.Audio.value -> { }
            ContentType.Workout.value -> { }
        }
    }

    /**
     * Recipe rows hide the duration badge, watch progress, subtitle and instructor layout, showing
     * just the title, cover and completion tick. The body matches setArticleRowData step for step,
     * so the two row styles look alike.
     */
    private fun setRecipeRowData(itemName: ArticleInfo, itemControllerChild: ChildViewHolder) {
        itemControllerChild.articleDurationLayout.visibility = View.GONE
        itemControllerChild.articleWatchProgressLayout.visibility = View.GONE
        // TextUtils.isEmpty treats null and "" alike, so either hides the title view instead of
        // leaving a blank line.
        if(TextUtils.isEmpty(itemName.title)){
            itemControllerChild.articleTitle.visibility = View.GONE
        }else {
            itemControllerChild.articleTitle.visibility = View.VISIBLE
            itemControllerChild.articleTitle.text = itemName.title
        }
        itemControllerChild.articleSubTitle.visibility = View.GONE
        itemControllerChild.multipleUsersLayout.visibility = View.GONE
        showImage(itemControllerChild.articleCoverImage, itemName.image)
        // Without contentListObj, the checkbox and progress bar keep their current state.
        contentListObj?.let {
            // Not clickable, so the tick is display-only: it reflects the completed list and a tap
            // cannot toggle it.
            itemControllerChild.checkboxBtn.isClickable = false
            // Color.parseColor throws IllegalArgumentException if ColorHelper.secondaryColor is
            // not a valid color string, so that value must be set before rows bind.
            itemControllerChild.checkboxBtn.setColorChecked(Color.parseColor(ColorHelper.secondaryColor))
            itemControllerChild.checkboxBtn.setColorTick(ContextCompat.getColor(context, R.color.white))
            val contentCompleted = it.contentCompleted

            // When the completed list is empty this block is skipped, and the checkbox views keep
            // whatever visibility and checked state they already had.
            if (contentCompleted.isNotEmpty()) {
                // An entry counts as completed when any record's contentID equals its entryID.
                // Duplicate records change nothing, since only existence is tested.
                val isExist = contentCompleted.any { it.contentID == itemName.entryID }
                if (isExist) {
                    itemControllerChild.checkBoxLayout.visibility = View.VISIBLE
                    itemControllerChild.checkboxBtn.visibility = View.VISIBLE
                    itemControllerChild.checkboxBtn.isChecked = true
                    itemControllerChild.progressBar.visibility = View.GONE
                } else {
                    // INVISIBLE rather than GONE keeps the checkbox's space, so the row keeps the
                    // same layout whether or not the tick shows.
                    itemControllerChild.checkBoxLayout.visibility = View.INVISIBLE
                    itemControllerChild.checkboxBtn.visibility = View.INVISIBLE
                    itemControllerChild.checkboxBtn.isChecked = false
                    itemControllerChild.progressBar.visibility = View.GONE
                }
            }

        }
        // The lambda captures the entry bound here. Rebinding a recycled holder replaces the
        // listener with one for the new entry.
        itemControllerChild.card.setOnSingleClickListener { openItem(itemName) }


    }

    /**
     * Article rows bind exactly as recipe rows: title, cover and completion tick only, with
     * duration, progress, subtitle and instructor layout hidden.
     */
    private fun setArticleRowData(itemName: ArticleInfo, itemControllerChild: ChildViewHolder) {
        itemControllerChild.articleDurationLayout.visibility = View.GONE
        itemControllerChild.articleWatchProgressLayout.visibility = View.GONE
        if(TextUtils.isEmpty(itemName.title)){
            itemControllerChild.articleTitle.visibility = View.GONE
        }else {
            itemControllerChild.articleTitle.visibility = View.VISIBLE
            itemControllerChild.articleTitle.text = itemName.title
        }
        itemControllerChild.articleSubTitle.visibility = View.GONE
        itemControllerChild.multipleUsersLayout.visibility = View.GONE
        showImage(itemControllerChild.articleCoverImage, itemName.image)
        contentListObj?.let {
            itemControllerChild.checkboxBtn.isClickable = false
            itemControllerChild.checkboxBtn.setColorChecked(Color.parseColor(ColorHelper.secondaryColor))
            itemControllerChild.checkboxBtn.setColorTick(ContextCompat.getColor(context, R.color.white))
            val contentCompleted = it.contentCompleted

            if (contentCompleted.isNotEmpty()) {
                val isExist = contentCompleted.any { it.contentID == itemName.entryID }
                if (isExist) {
                    itemControllerChild.checkBoxLayout.visibility = View.VISIBLE
                    itemControllerChild.checkboxBtn.visibility = View.VISIBLE
                    itemControllerChild.checkboxBtn.isChecked = true
                    itemControllerChild.progressBar.visibility = View.GONE
                } else {
                    itemControllerChild.checkBoxLayout.visibility = View.INVISIBLE
                    itemControllerChild.checkboxBtn.visibility = View.INVISIBLE
                    itemControllerChild.checkboxBtn.isChecked = false
                    itemControllerChild.progressBar.visibility = View.GONE
                }
            }

        }
        itemControllerChild.card.setOnSingleClickListener { openItem(itemName) }


    }

    /** A locked item opens the purchase screen with its slugs; any other its detail screen. */
    private fun openItem(item: ArticleInfo) {
        // Locked entries use startActivity, so no result comes back, and the slug array goes under
        // "tagsArray" and may be null. Unlocked entries go through the launcher with the whole
        // entry under "newsFeedObj" and the adapter's type under "newsContentType". For that,
        // ArticleInfo must be Serializable or the cast throws.
        if (item.isLocked) context.startActivity(Intent(context, BuyPackageActivity::class.java).putExtra("tagsArray", item.slugArray as Serializable?))
        else cmsListActivity.launch(Intent(context, CMSDetailActivity::class.java).putExtra("newsFeedObj", item as Serializable).putExtra("newsContentType", contentViewType))
        // Runs after either launch, so both screens open with the same custom animation pair.
        context.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }

    /**
     * Video rows may show the title, duration badge, cover, completion tick and watch-progress
     * bar. The subtitle is hidden, but unlike the other binders the instructor layout is not
     * touched.
     */
    private fun setVideoRowData(itemName: ArticleInfo, itemControllerChild: ChildViewHolder) {
        if(TextUtils.isEmpty(itemName.title)){
            itemControllerChild.articleTitle.visibility = View.GONE
        }else {
            itemControllerChild.articleTitle.visibility = View.VISIBLE
            itemControllerChild.articleTitle.text = itemName.title
        }
        contentListObj?.let {
            val contentCompleted = it.contentCompleted
            val contentProgress = it.contentProgress
            itemControllerChild.checkboxBtn.isClickable = false
            itemControllerChild.checkboxBtn.setColorChecked(Color.parseColor(ColorHelper.secondaryColor))
            itemControllerChild.checkboxBtn.setColorTick(ContextCompat.getColor(context, R.color.white))
            // A completed video shows a full bar, progress 100 of max 100, in the secondary color.
            // The progress block below can still replace this.
            if (contentCompleted.isNotEmpty()) {
                val isExist = contentCompleted.any { it.contentID == itemName.entryID }
                if (isExist) {
                    itemControllerChild.checkBoxLayout.visibility = View.VISIBLE
                    itemControllerChild.checkboxBtn.visibility = View.VISIBLE
                    itemControllerChild.checkboxBtn.isChecked = true
                    itemControllerChild.articleWatchProgressLayout.visibility = View.VISIBLE
                    itemControllerChild.progressBar.visibility = View.VISIBLE
                    itemControllerChild.progressBar.max = 100
                    // if video is completed then progressBar.progress = max
                    itemControllerChild.progressBar.progress = 100
                    itemControllerChild.progressBar.setProgressTintList(
                        ColorStateList.valueOf(
                            Color.parseColor(ColorHelper.secondaryColor)
                        )
                    )
                    itemControllerChild.progressBar.setIndeterminateTintList(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                R.color.progressBarIndeterminateColor
                            )
                        )
                    )
                } else {
                    itemControllerChild.checkBoxLayout.visibility = View.INVISIBLE
                    itemControllerChild.checkboxBtn.visibility = View.INVISIBLE
                    itemControllerChild.checkboxBtn.isChecked = false
                    itemControllerChild.articleWatchProgressLayout.visibility = View.GONE
                    itemControllerChild.progressBar.visibility = View.GONE
                }
            }
            // if video is in progress then show its watch progress
            if (contentProgress.isNotEmpty()) {
                val isExistInProgress = contentProgress.any { it.contentID == itemName.entryID }
                if (isExistInProgress) {
                    // find returns the first matching record, so of duplicate progress records
                    // only the earliest counts. The any() check above means a match exists.
                    val videoProgress = contentProgress.find { it.contentID == itemName.entryID }

                        videoProgress?.let {
                            itemControllerChild.progressBar.setProgressTintList(
                                ColorStateList.valueOf(
                                    Color.parseColor(ColorHelper.secondaryColor)
                                )
                            )
                            itemControllerChild.progressBar.setIndeterminateTintList(
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.progressBarIndeterminateColor
                                    )
                                )
                            )

                            // The first three branches hide the bar whenever either value is zero,
                            // so a video not yet started or with no recorded length shows no
                            // progress. For example, videoLength 0 with seekTime 45 stays hidden.
                            // Max and progress are still written in every branch.
                            if (videoProgress.videoLength == 0 && videoProgress.seekTime == 0) {
                                itemControllerChild.articleWatchProgressLayout.visibility =
                                    View.GONE
                                itemControllerChild.progressBar.visibility = View.GONE
                                itemControllerChild.progressBar.max = videoProgress.videoLength
                                itemControllerChild.progressBar.progress = videoProgress.seekTime
                            } else if (videoProgress.videoLength != 0 && videoProgress.seekTime == 0) {
                                itemControllerChild.articleWatchProgressLayout.visibility =
                                    View.GONE
                                itemControllerChild.progressBar.visibility = View.GONE
                                itemControllerChild.progressBar.max = videoProgress.videoLength
                                itemControllerChild.progressBar.progress = videoProgress.seekTime
                            } else if (videoProgress.videoLength == 0 && videoProgress.seekTime != 0) {
                                itemControllerChild.articleWatchProgressLayout.visibility =
                                    View.GONE
                                itemControllerChild.progressBar.visibility = View.GONE
                                itemControllerChild.progressBar.max = videoProgress.videoLength
                                itemControllerChild.progressBar.progress = videoProgress.seekTime
                            } else {
                                itemControllerChild.articleWatchProgressLayout.visibility =
                                    View.VISIBLE
                                itemControllerChild.progressBar.visibility = View.VISIBLE
                                itemControllerChild.progressBar.max = videoProgress.videoLength
                                itemControllerChild.progressBar.progress = videoProgress.seekTime
                            }
                        }
                    } else if (contentCompleted.none { it.contentID == itemName.entryID }) {
                        itemControllerChild.articleWatchProgressLayout.visibility = View.GONE
                        itemControllerChild.progressBar.visibility = View.GONE
                    }

            }
        }
        itemControllerChild.articleSubTitle.visibility = View.GONE
        // A duration.toInt() of zero hides the badge. Otherwise the badge shows that whole number
        // followed by " min", for example 25 becomes "25 min", on the same translucent grey as the
        // lock overlay.
        if (itemName.duration.toInt() == 0) {
            itemControllerChild.articleDurationLayout.visibility = View.GONE
        } else {
            itemControllerChild.articleDurationLayout.visibility = View.VISIBLE
            (itemControllerChild.articleDurationLayout.background as GradientDrawable)
                .setStroke(0, ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.grey100), 180))
            ((itemControllerChild.articleDurationLayout.background as GradientDrawable).mutate() as GradientDrawable)
                .setColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.grey100), 180))
            itemControllerChild.articleTimeDuration.text = itemName.duration.toInt().toString() + " min"
        }
        showImage(itemControllerChild.articleCoverImage, itemName.image)

        itemControllerChild.verticalMoreIcon.setOnSingleClickListener { }
        itemControllerChild.card.setOnSingleClickListener { openItem(itemName) }

    }

    /**
     * Collects each instructor's name in list order. A null list gives an empty list rather than
     * null.
     */
    private fun setInstructorName(instructor: ArrayList<ArticleInstructorInfo>?): ArrayList<String> {
        val instructorsList = ArrayList<String>()
        instructor?.forEach {
            instructorsList.add(it.instructorName)
        }
        return instructorsList
    }

    /**
     * Gathers profile images in the same order as setInstructorName, so names and images line up
     * by index. The list is typed Any?, and each value is logged as it is added.
     */
    private fun setImageResources(instructor: ArrayList<ArticleInstructorInfo>?): ArrayList<Any?> {
        val instructorsList = ArrayList<Any?>()
        instructor?.forEach {
            LogEx.d("Instructor Image=",it.profileImage.toString())
            instructorsList.add(it.profileImage)
        }
        return instructorsList
    }

    /**
     * An empty URL loads the bundled no_img drawable instead. Both paths show a primary-color
     * placeholder while loading and round the corners with a 20-pixel radius. Glide.with(context)
     * ties each request to the activity's lifecycle.
     */
    private fun showImage(articleCoverImage: ImageView, image: String) {
        if (image.isEmpty()) {
            Glide.with(context).load(R.drawable.no_img)
                .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                .transform(RoundedCorners(20))
                .into(articleCoverImage)
        } else {
            Glide.with(context).load(image)
                .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                .transform(RoundedCorners(20))
                .into(articleCoverImage)
        }
    }

    /**
     * Counts every entry, locked ones included, since rows are read straight from items by
     * position.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Takes each view reference from the binding once, when the holder is created, so binders
     * reuse them on every rebind without further lookups.
     */
    inner class ChildViewHolder(cmsListItemRowBinding: CmsListItemRowBinding) :
        RecyclerView.ViewHolder(cmsListItemRowBinding.root) {
        val articleTitle: TextView = cmsListItemRowBinding.articleTitle
        val articleSubTitle: TextView = cmsListItemRowBinding.articleSubTitle
        val verticalMoreIcon: ImageView = cmsListItemRowBinding.verticalMore
        val articleTimeDuration: TextView = cmsListItemRowBinding.articleTimeDuration
        val articleCoverImage: ImageView = cmsListItemRowBinding.articleCover
        val cardView: RelativeLayout = cmsListItemRowBinding.cardView
        val card: CardView = cmsListItemRowBinding.card
        val articleLockLayout: RelativeLayout = cmsListItemRowBinding.articleLockLayout
        val articleDurationLayout: RelativeLayout = cmsListItemRowBinding.articleDurationLayout
        /**
         * The video binder shows and hides this together with progressBar. The other binders keep
         * it hidden.
         */
        val articleWatchProgressLayout: RelativeLayout = cmsListItemRowBinding.watchProgressLayout
        val stackImageView: StackImageView = cmsListItemRowBinding.stackImageView
        val tvInstructorName: TextView = cmsListItemRowBinding.tvInstructorName
        val checkboxBtn: SmoothCheckBox = cmsListItemRowBinding.checkboxBtn
        val checkBoxLayout: RelativeLayout = cmsListItemRowBinding.checkBoxLayout
        val cardLayout: LinearLayout = cmsListItemRowBinding.cardLayout
        val multipleUsersLayout: RelativeLayout = cmsListItemRowBinding.multipleUsersLayout
        /**
         * Its max and progress come either from the fixed 100-of-100 for completed videos or from
         * videoLength and seekTime for videos in progress.
         */
        val progressBar: ProgressBar = cmsListItemRowBinding.simpleProgressBar

    }


}
