/*
 * Binds a list of content items into card rows and opens a destination screen when a card is
 * tapped. onBindViewHolder first resets each recycled row to a neutral state: it sets the image,
 * the title and the lock badge, and hides the optional badges. It then passes the row to one of
 * three helpers, chosen by the item's content type ID. Each helper turns on its own badges and
 * sets the card's click listener. Unlocked items open the detail screen, and locked items open the
 * package purchase screen with the item's slug array.
 */
package com.solvilin.client.view.adapters.cms

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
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
import com.solvilin.client.databinding.CmsSubcategoryListitemRowBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.view.activity.AppType
import com.solvilin.client.view.activity.BuyPackageActivity
import com.solvilin.client.view.activity.cms.CMSDetailActivity
import com.solvilin.client.view.activity.cms.MoreTitle
import com.solvilin.client.view.fragment.cms.ContentType
import com.solvilin.client.view.widgets.setOnSingleClickListener

import java.io.Serializable

/**
 * Keeps the activity so it can start screens and apply transition animations; items is read by
 * position during binding and is also read in full when a video card is tapped.
 */
class CMSSubCategoryListAdapter(
    val context: Activity,
    private val items: ArrayList<ArticleInfo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TAG = "CMSSubCategoryListAdapter"
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // The row is inflated with attachToRoot false because RecyclerView attaches the view
        // itself.
        val binding = CmsSubcategoryListitemRowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ChildViewHolder(
            cmsSubcategoryListitemRowBinding = binding
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Indexes the list directly, so items must not shrink without the adapter being notified,
        // or this throws.
        val item = items[position]
        (holder as ChildViewHolder).apply {
            showImage(articleCoverImage, item.image)
            // TextUtils.isEmpty treats both null and "" as empty, so a row has no title line in
            // either case.
            if (TextUtils.isEmpty(item.title)) {
                articleTitle.visibility = View.GONE
            } else {
                articleTitle.visibility = View.VISIBLE
                articleTitle.text = item.title
            }
            // Every optional badge is hidden here before the type helper runs, so a recycled row
            // drops the badges its previous item turned on.
            verticalMoreIcon.visibility = View.GONE
            articleSubTitle.visibility = View.GONE
            articleTypeLayout.visibility = View.GONE
            articleDurationLayout.visibility = View.GONE
            val gradientDrawable: GradientDrawable =
                articleLockLayout.background as GradientDrawable
            // The stroke width is 0, so only the colour passed here is stored and nothing is
            // drawn; alpha 180 of 255 makes grey100 about 70% opaque.
            gradientDrawable.setStroke(
                0, ColorUtils.setAlphaComponent(
                    ContextCompat.getColor(context, R.color.grey100),
                    180
                )
            )
            val drawable = articleLockLayout.background
            // mutate() gives this view its own drawable state, so the fill colour does not leak
            // into other views inflated from the same background resource.
            val shapeDrawable2: GradientDrawable = drawable.mutate() as GradientDrawable
            shapeDrawable2.setColor(
                ColorUtils.setAlphaComponent(
                    ContextCompat.getColor(context, R.color.grey100),
                    180
                )
            )
            if (item.isLocked)
                articleLockLayout.visibility = View.VISIBLE
            else
                articleLockLayout.visibility = View.GONE
            // Only the three ContentfulType values are handled; an item with any other ID gets no
            // type badge and no click listener from this bind.
            if (item.contentTypeID == ContentfulType.ArticleType1.value) {
                showArticleData(this, item)
            } else if (item.contentTypeID == ContentfulType.ArticleType2.value) {
                showRecipeData(this, item)
            } else if (item.contentTypeID == ContentfulType.ArticleType3.value) {
                showVideosData(this, item)
            }

            // Each tap flips the detail popup between shown and hidden.
            verticalMoreIcon.setOnSingleClickListener {
                detailPopupLayout.visibility =
                    if (detailPopupLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * For plain articles, no badge is shown; only the card's click routing is set.
     */
    private fun showArticleData(
        childHolder: ChildViewHolder,
        articleObj: ArticleInfo
    ) {
        childHolder.cardView.setOnSingleClickListener {
            if (!articleObj.isLocked) {
                val intent = Intent(context, CMSDetailActivity::class.java)
                // The casts require ArticleInfo and slugArray to implement Serializable; otherwise
                // the tap throws a ClassCastException instead of starting a screen.
                intent.putExtra("newsFeedObj", articleObj as Serializable)
                intent.putExtra("fromScreen", MoreTitle.Subcategory.value)
                context.startActivity(intent)
                // The transition override is called right after startActivity, so the custom enter
                // and exit animations replace the default one.
                context.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
            } else {
                val intent = Intent(context, BuyPackageActivity::class.java)
                intent.putExtra("tagsArray", articleObj.slugArray as Serializable)
                context.startActivity(intent)
                context.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
            }
        }
    }

    private fun showRecipeData(
        childHolder: ChildViewHolder,
        articleObj: ArticleInfo
    ) {
        // Only recipe rows set this badge to visible; every bind hides it first, so a recycled
        // row does not keep showing it.
        childHolder.articleTypeLayout.visibility = View.VISIBLE

        // Alpha 25 of 255 makes the badge background about 10% opaque, while the label text and
        // icon below use the full secondary colour.
        val drawable = childHolder.articleTypeLayout.background.mutate() as GradientDrawable
        drawable.alpha = 25
        drawable.setColor(Color.parseColor(ColorHelper.secondaryColor))
        childHolder.articleTypeName.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
        // Index 0 of compoundDrawables is the left drawable, so the type label must declare one in
        // the layout or this call fails.
        childHolder.articleTypeName.compoundDrawables[0].setTint(Color.parseColor(ColorHelper.secondaryColor))
        childHolder.cardView.setOnSingleClickListener {
            if (!articleObj.isLocked) {
                val intent = Intent(context, CMSDetailActivity::class.java)
                intent.putExtra("newsFeedObj", articleObj as Serializable)
                intent.putExtra("fromScreen", MoreTitle.Subcategory.value)
                context.startActivity(intent)
                context.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
            } else {
                val intent = Intent(context, BuyPackageActivity::class.java)
                intent.putExtra("tagsArray", articleObj.slugArray as Serializable)
                context.startActivity(intent)
                context.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
            }
        }
    }

    /**
     * For videos, the helper shows a duration badge and sets routing that passes the neighbouring
     * items along as a playlist.
     */
    private fun showVideosData(
        childHolder: ChildViewHolder,
        articleObj: ArticleInfo
    ) {
        // The duration is compared after integer conversion: a value that converts to 0 hides the
        // badge, and one that converts to 12 shows "12 min".
        if (articleObj.duration.toInt() == 0) {
            childHolder.articleDurationLayout.visibility = View.GONE
        } else {
            childHolder.articleDurationLayout.visibility = View.VISIBLE
            childHolder.articleDurationLayout.visibility = View.VISIBLE
            val gradientDrawable: GradientDrawable =
                childHolder.articleDurationLayout.background as GradientDrawable
            gradientDrawable.setStroke(
                0, ColorUtils.setAlphaComponent(
                    ContextCompat.getColor(context, R.color.grey100),
                    180
                )
            )
            val drawable = childHolder.articleDurationLayout.background
            val shapeDrawable2: GradientDrawable = drawable.mutate() as GradientDrawable
            shapeDrawable2.setColor(
                ColorUtils.setAlphaComponent(
                    ContextCompat.getColor(context, R.color.grey100),
                    180
                )
            )
            childHolder.articleTimeDuration.text = articleObj.duration.toInt().toString() + " min"
        }
        childHolder.cardView.setOnSingleClickListener {
            val expectedContentType = ContentType.Video.value
            // The app type comes from an integer resource and is compared with the enum ordinal;
            // when it equals EtfPod, tapping a video card does nothing.
            val tabletSize = context.resources.getInteger(R.integer.appType)
            if (tabletSize != AppType.EtfPod.ordinal) {
                if (!articleObj.isLocked) {
                    // The other videos of this list, at most five, are passed along
                    var csArticleList = ArrayList(items.filter {
                        // Every item whose sortOrder equals the tapped item's sortOrder is
                        // removed, including the tapped item itself, and list order is kept. For
                        // example, with 8 items that all have different sortOrders, tapping one
                        // leaves 7, and the first 5 of those are sent.
                        !it.sortOrder.equals(articleObj.sortOrder)
                    })
                    if (csArticleList.size > 5) {
                        // subList returns a view of the filtered list, so it is copied into a new
                        // ArrayList before being put in the intent.
                        csArticleList = ArrayList(csArticleList.subList(0, 5))
                    }
                    val intent = Intent(context, CMSDetailActivity::class.java)
                    intent.putExtra("newsFeedObj", articleObj as Serializable)
                    intent.putExtra("VideoList", csArticleList as Serializable)
                    intent.putExtra("fromScreen", MoreTitle.Subcategory.value)
                    // The content type extra is always ContentType.Video here, telling the detail
                    // screen to treat the item as a video.
                    intent.putExtra("newsContentType", expectedContentType)
                    context.startActivity(intent)
                    context.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                } else {
                    val intent = Intent(context, BuyPackageActivity::class.java)
                    intent.putExtra("tagsArray", articleObj.slugArray as Serializable)
                    context.startActivity(intent)
                    context.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                }
            }
        }
    }

    /**
     * Maps each instructor to its name, in input order, and returns an empty list for empty input.
     */
    private fun setInstructorName(instructorData: ArrayList<ArticleInstructorInfo>): ArrayList<Any?> {
        val instructorName: ArrayList<Any?> = arrayListOf()
        for (instructor in instructorData) {
            instructorName.add(instructor.instructorName)
        }
        return instructorName
    }

    /**
     * Maps each instructor to its profile image, in the same order as the names, so both lists
     * line up by index.
     */
    private fun setImageResources(instructorData: ArrayList<ArticleInstructorInfo>): ArrayList<Any?> {
        val instructorName: ArrayList<Any?> = arrayListOf()
        for (instructor in instructorData) {
            instructorName.add(instructor.profileImage)
        }
        return instructorName
    }

    private fun showImage(articleCoverImage: ImageView, image: String?) {
        // Both branches use the same placeholder and corner radius; only the source changes, to
        // the bundled no_img drawable when the URL is null or empty.
        if (TextUtils.isEmpty(image)) {
            Glide.with(context)
                .load(R.drawable.no_img)
                .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                .transform(RoundedCorners(20))
                .into(articleCoverImage)
        } else {
            Glide.with(context)
                .load(image)
                .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                .transform(RoundedCorners(20))
                .into(articleCoverImage)
        }
    }

    /**
     * The holder is an inner class and looks up every view from the binding once, so each bind
     * reads these fields without searching the view tree again.
     */
    inner class ChildViewHolder(cmsSubcategoryListitemRowBinding: CmsSubcategoryListitemRowBinding) :
        RecyclerView.ViewHolder(cmsSubcategoryListitemRowBinding.root) {
        val articleTitle: TextView = cmsSubcategoryListitemRowBinding.articleTitle
        val articleSubTitle: TextView = cmsSubcategoryListitemRowBinding.articleSubTitle
        val verticalMoreIcon: ImageView = cmsSubcategoryListitemRowBinding.verticalMore
        val articleTimeDuration: TextView = cmsSubcategoryListitemRowBinding.articleTimeDuration
        val articleCoverImage: ImageView = cmsSubcategoryListitemRowBinding.articleCover
        /**
         * The click listeners are attached to this layout, which fills the card, not to the
         * CardView itself.
         */
        val cardView: RelativeLayout = cmsSubcategoryListitemRowBinding.cardViewMain
        val card: CardView = cmsSubcategoryListitemRowBinding.card
        val cardParent: LinearLayout = cmsSubcategoryListitemRowBinding.cardParent
        val articleTypeName: TextView = cmsSubcategoryListitemRowBinding.articleTypeName
        val articleTypeLayout: RelativeLayout = cmsSubcategoryListitemRowBinding.articleTypeLayout
        val articleLockLayout: RelativeLayout = cmsSubcategoryListitemRowBinding.articleLockLayout
        val articleDurationLayout: RelativeLayout =
            cmsSubcategoryListitemRowBinding.articleDurationLayout
        val stackImageView: StackImageView = cmsSubcategoryListitemRowBinding.stackImageView
        val tvInstructorName: TextView = cmsSubcategoryListitemRowBinding.tvInstructorName
        val multipleUsersLayout: RelativeLayout =
            cmsSubcategoryListitemRowBinding.multipleUsersLayout
        val checkboxBtn: SmoothCheckBox = cmsSubcategoryListitemRowBinding.checkboxBtn
        val watchProgress: View = cmsSubcategoryListitemRowBinding.watchProgress
        val cardLayout: LinearLayout = cmsSubcategoryListitemRowBinding.cardLayout
        val detailPopupLayout: RelativeLayout = cmsSubcategoryListitemRowBinding.detailPopupLayout
        val cardDetailLayout: LinearLayout = cmsSubcategoryListitemRowBinding.cardDetailLayout
    }
}
