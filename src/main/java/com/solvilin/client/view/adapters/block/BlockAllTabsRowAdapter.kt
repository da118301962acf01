/*
 * Fills each row of a Block Feature tab list from one BlockArticleInfo: artwork, duration badge,
 * title, lock marker, first coach and first athlete, and, outside the Training tab, a sport badge.
 * onCreateViewHolder inflates the row binding and wraps it in BlockAllTabsRowViewHolder, which
 * caches the row's views. onBindViewHolder then reads the article at the given position in
 * videoArticles and writes each view through Glide loads, text and visibility calls. Because
 * holders are recycled, most branches set visibility explicitly so a row does not keep the
 * previous article's state. Taps on the row and on the lock go to MainClickAction and
 * lockClickAction.
 */
package com.solvilin.client.view.adapters.block

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.solvilin.client.R
import com.solvilin.client.data.response.BlockArticleInfo
import com.solvilin.client.databinding.BlockAllTabsRowBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.setCircleContainedDrawable
import com.solvilin.client.extensions.setRectangleContainedDrawable
import com.solvilin.client.view.activity.block.BlockFeature
import com.solvilin.client.view.callbacks.BlockAddToListListener
import com.solvilin.client.view.widgets.setOnSingleClickListener

/**
 * The BlockAllTabsRowAdapter class is used to populate/inflate the recycler view in all the tabs(fragments)
 * of the Block Feature screen.
 */
class BlockAllTabsRowAdapter(
    val mContext: FragmentActivity,
    private val videoArticles: ArrayList<BlockArticleInfo>,
    val fragType: String,
    private val blockAddToListListener: BlockAddToListListener? = null,
    val startForResult: ActivityResultLauncher<Intent>? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Overrides the RecyclerView.Adapter onCreateViewHolder method and inflates the layout using the view binding
     * that corresponds to block_all_tabs_row.xml file.
     *
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing the parent with attachToParent false gives the row the parent's layout params,
        // while RecyclerView attaches the row itself.
        val blockAllTabs =
            BlockAllTabsRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BlockAllTabsRowViewHolder(blockAllTabs)
    }

    /**
     * Overrides the RecyclerView.Adapter onBindViewHolder method and handles the binding of the data to the
     * fields of the block_all_tabs_row.xml file
     *
     */


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The position runs from 0 up to videoArticles.size, which getItemCount reports, so any
        // change to that list must be reported to the adapter before the next bind.
        val blockArticleItem = videoArticles[position]
        (holder as BlockAllTabsRowViewHolder).apply {
            // The rounded dark-grey backgrounds use a 75f radius and are rebuilt on every bind,
            // not once per holder.
            coachLayout.setRectangleContainedDrawable(
                mContext.getColorCompat(R.color.blockDarkGrey1),
                75f
            )
            athleteLayout.setRectangleContainedDrawable(
                mContext.getColorCompat(R.color.blockDarkGrey1),
                75f
            )
            // A null image or an empty string loads the no_img drawable instead.
            blockArticleItem.image.orEmpty().run {
                if (isEmpty()) {
                    // Glide.with(mContext) ties the load to the activity's lifecycle; the
                    // placeholder colour comes from the ColorHelper.primaryColor string, and
                    // Color.parseColor throws IllegalArgumentException if that string is not a
                    // valid colour.
                    Glide.with(mContext).load(R.drawable.no_img)
                        .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                        .into(articleImage)
                } else {
                    Glide.with(mContext).load(this)
                        .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                        .into(articleImage)
                }
            }

            articleLockLayout.setCircleContainedDrawable(mContext.getColorCompat(R.color.blockMidDarkGrey1))
            // An alpha of 85 out of 255 makes the black about 33% opaque behind the duration text.
            duration.setBackgroundColor(
                ColorUtils.setAlphaComponent(
                    ContextCompat.getColor(mContext, R.color.black),
                    85
                )
            )

            // A duration of zero or less clears the text.
            if (blockArticleItem.duration > 0) {
                // "%.0f" rounds to whole minutes, so 12.6 shows "13 min" and 0.4 shows "0 min",
                // because 0.4 still passes the greater-than-zero check.
                duration.text = String.format("%.0f", blockArticleItem.duration) + " min"
            } else {
                duration.text = ""
            }
            articleName.text = blockArticleItem.title

            // The lock is shown only for locked articles.
            if (blockArticleItem.isLocked) {
                articleLockLayout.visibility = View.VISIBLE
            } else {
                articleLockLayout.visibility = View.GONE
            }

            // A null coaches list skips the whole coach and athlete block, so those views keep
            // whatever a previous bind left in them.
            blockArticleItem.coaches?.let { coaches ->
                coachAtheleteLayout.visibility = View.VISIBLE
                if (coaches.isNotEmpty()) {
                    coachLayout.visibility = View.VISIBLE
                    // Restores the label read from the layout when the holder was created, since
                    // an earlier bind of this recycled row may have replaced it with the athlete
                    // label.
                    coachText.text = coachLabel
                    // Only the first coach is shown, even when the list holds several.
                    val coachData = coaches[0]
                    if (coachData.profileImage.isEmpty()) {
                        Glide.with(mContext).load(R.drawable.no_img)
                            .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                            .into(coachImage)
                    } else {
                        Glide.with(mContext).load(coachData.profileImage)
                            .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                            .into(coachImage)
                    }
                    coachValue.text = coachData.instructorName
                }
                // With an empty coach list, the first athlete is shown in the coach slot under the
                // athlete label; INVISIBLE keeps the athlete slot's space in the layout.
                if (coaches.isEmpty()) {
                    athleteLayout.visibility = View.INVISIBLE
                    blockArticleItem.athletes?.let { athletes ->
                        if (athletes.isNotEmpty()) {
                            coachLayout.visibility = View.VISIBLE
                            val athleteData = athletes[0]
                            if (athleteData.profileImage.isEmpty()) {
                                Glide.with(mContext).load(R.drawable.no_img)
                                    .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                                    .into(coachImage)
                            } else {
                                Glide.with(mContext).load(athleteData.profileImage)
                                    .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                                    .into(coachImage)
                            }
                            coachText.text = mContext.resources.getString(R.string.lableAthlete)
                            coachValue.text = athleteData.instructorName
                        } else {
                            // No coaches and no athletes hides the whole block; a null athletes
                            // list leaves both slots as they were.
                            coachAtheleteLayout.visibility = View.GONE
                        }
                    }
                } else {
                    // When there are coaches, the first athlete goes into its own slot beside the
                    // coach.
                    blockArticleItem.athletes?.let { athletes ->
                        if (athletes.isNotEmpty()) {
                            athleteLayout.visibility = View.VISIBLE
                            val athleteData = athletes[0]
                            if (athleteData.profileImage.isEmpty()) {
                                Glide.with(mContext).load(R.drawable.no_img)
                                    .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                                    .into(athleteImage)
                            } else {
                                Glide.with(mContext).load(athleteData.profileImage)
                                    .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                                    .into(athleteImage)
                            }
                            athleteValue.text = athleteData.instructorName

                        } else {
                            // INVISIBLE rather than GONE, so the coach slot keeps its position
                            // when there is no athlete.
                            athleteLayout.visibility = View.INVISIBLE
                        }
                    }
                }
            }

            // The click action is rebuilt on every bind, so a recycled row always acts on the
            // article it now shows.
            mainLayout.setOnSingleClickListener(MainClickAction.invoke(blockArticleItem, mContext, fragType, this@BlockAllTabsRowAdapter, startForResult))

            // The lock action receives this holder rather than the article.
            articleLockLayout.setOnSingleClickListener(lockClickAction(this))
            // Only the Training tab, matched by BlockFeature.Training.value, hides the sport
            // badge.
            if (fragType != BlockFeature.Training.value) {
                //if fragType is not Training then display game layout with the corresponding icon
                gameLayout.visibility = View.VISIBLE
                gameLayout.setRectangleContainedDrawable(mContext.getColorCompat(R.color.blockMidDarkGrey1), 75f)
                // Only the first sport is shown; an empty list or a first title of "None" hides
                // the badge, while a null list leaves the badge as it was.
                blockArticleItem.sports?.let { sports ->
                    if (sports.isNotEmpty() && sports[0].title != "None") {
                        gameName.text = sports[0].title
                        val imgUrl = sports[0].icon
                        // The white SRC_IN filter keeps the icon's shape from its alpha channel
                        // and paints every visible pixel white.
                        gameImage.setColorFilter(
                            ContextCompat.getColor(mContext, R.color.white),
                            PorterDuff.Mode.SRC_IN
                        )
                        if (imgUrl.isNotEmpty()) {
                            Glide.with(mContext).load(imgUrl)
                                .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                                .into(gameImage)
                        } else {
                            Glide.with(mContext).load(R.drawable.no_img)
                                .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                                .into(gameImage)
                        }
                    } else {
                        gameLayout.visibility = View.GONE
                    }
                }
            } else {
                //if fragType is Training then hide the game layout
                gameLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Overrides getItemCount().
     * @return the number of rows shown in the recycler view.
     */
    override fun getItemCount(): Int = videoArticles.size

    /**
     * The row's views are looked up once per holder, so binds reuse these references instead of
     * searching the binding each time.
     */
    inner class BlockAllTabsRowViewHolder(private val blockAllTabsRowBinding: BlockAllTabsRowBinding) :
        RecyclerView.ViewHolder(blockAllTabsRowBinding.root) {

        val mainLayout = blockAllTabsRowBinding.mainLayout
        val articleLockLayout = blockAllTabsRowBinding.articleLockLayout
        val articleImage = blockAllTabsRowBinding.articleImage
        val duration = blockAllTabsRowBinding.duration
        val articleName = blockAllTabsRowBinding.articleName
        val coachImage = blockAllTabsRowBinding.coachImage
        val coachValue = blockAllTabsRowBinding.coachValue
        val athleteImage = blockAllTabsRowBinding.athleteImage
        val athleteValue = blockAllTabsRowBinding.athleteValue
        val coachLayout = blockAllTabsRowBinding.coachLayout
        val athleteLayout = blockAllTabsRowBinding.athleteLayout
        val gameLayout = blockAllTabsRowBinding.gameLayout
        val gameImage = blockAllTabsRowBinding.gameImage
        val gameName = blockAllTabsRowBinding.gameValue
        val coachAtheleteLayout = blockAllTabsRowBinding.coachAthleteLayout
        val coachText = blockAllTabsRowBinding.coachtext
        /**
         * Read once from the freshly inflated layout, before any bind changes the text, so it
         * holds the layout's own coach label.
         */
        val coachLabel: CharSequence = blockAllTabsRowBinding.coachtext.text

    }
}
