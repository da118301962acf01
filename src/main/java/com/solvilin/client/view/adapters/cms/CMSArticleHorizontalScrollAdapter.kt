/*
 * Feeds a RecyclerView with cards for the first entries of one CMS category, where each entry is
 * shown either as an article or as a sub-category depending on its isArticle flag. The Activity
 * and the CategoryFeedInfo passed in are shared by every bind: the Activity supplies colours,
 * strings and the app type and starts the next screen, while the category's lock flag and tag list
 * are checked before each item's own. Binding fills the card's title, cover image and lock badge
 * and then installs a click listener on the card. The listener sends a locked item to the purchase
 * screen and an unlocked one to the detail or sub-category screen, carrying its data as Intent
 * extras.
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
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import app.com.stackimageview.customviews.StackImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.gson.Gson
import com.solvilin.client.R
import com.solvilin.client.data.response.ArticleInfo
import com.solvilin.client.data.response.ArticleInstructorInfo
import com.solvilin.client.data.response.CategoryFeedInfo
import com.solvilin.client.data.response.ContentfulType
import com.solvilin.client.data.response.FeedInfo
import com.solvilin.client.databinding.ContentArticleHorizontalRowBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.activity.AppType
import com.solvilin.client.view.activity.BuyPackageActivity
import com.solvilin.client.view.activity.cms.CMSDetailActivity
import com.solvilin.client.view.activity.cms.CMSSubCategoryActivity
import com.solvilin.client.view.activity.cms.MoreTitle
import com.solvilin.client.view.fragment.cms.ContentType
import com.solvilin.client.view.widgets.setOnSingleClickListener
import java.io.Serializable

class CMSArticleHorizontalScrollAdapter(private val mContext: Activity, private val categoryFeedInfo: CategoryFeedInfo) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // The horizontal row shows at most six items
    override fun getItemCount(): Int {
        // A null feed array gives 0 items, so no holder is ever bound; for example, 9 entries give
        // a count of 6 and 4 entries give 4.
        return categoryFeedInfo.feedInfoArray?.let {
            if (it.size > 6)
                6
            else
                it.size
        } ?: kotlin.run {
            0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val contentArticleHorizontalRowBinding = ContentArticleHorizontalRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChildViewHolder(contentArticleHorizontalRowBinding)
    }

    /**
     * Positions run only up to the capped count from getItemCount, so it[position] stays inside
     * the array.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ChildViewHolder -> {
                categoryFeedInfo.feedInfoArray?.let {
                    // Which setter runs depends on isArticle alone; an article entry whose
                    // articleInfo is null still reaches setArticleData, which then skips all view
                    // binding but still installs the click listener.
                    val feedInfo = it[position]
                    if (feedInfo.isArticle) {
                        setArticleData(holder, feedInfo.articleInfo, categoryFeedInfo)
                    } else {
                        setSubCategoryData(holder, feedInfo, categoryFeedInfo)
                    }
                }
            }
        }
    }

    /**
     * Binding runs only inside the null check on the article, while the click listener below is
     * attached even for a null article, so the card always gets a listener from this bind.
     */
    private fun setArticleData(itemControllerChild: ChildViewHolder, newsArticleInfoData: ArticleInfo?, categoryFeedInfo: CategoryFeedInfo) {
        newsArticleInfoData?.let {
            // isEmpty treats both null and "" as empty, so a missing title collapses the title
            // view instead of showing blank text.
            if (TextUtils.isEmpty(it.title))
                itemControllerChild.articleTitle.visibility = View.GONE
            else {
                itemControllerChild.articleTitle.visibility = View.VISIBLE
                itemControllerChild.articleTitle.text = it.title
            }

            showImage(itemControllerChild.articleCoverImage, it.image)

            // The lock badge gets a zero-width stroke and a grey100 fill at alpha 180 out of 255,
            // about 71% opacity.
            var mDrawable = itemControllerChild.articleLockLayout.background
            var drawable: GradientDrawable = mDrawable as GradientDrawable
            drawable.setStroke(0, ColorUtils.setAlphaComponent(ContextCompat.getColor(mContext, R.color.grey100), 180))
            mDrawable = itemControllerChild.articleLockLayout.background
            // mutate() gives this view its own copy of the drawable state, so the colour change
            // does not spread to other views inflated from the same drawable resource.
            drawable = mDrawable.mutate() as GradientDrawable
            drawable.setColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(mContext, R.color.grey100), 180))

            // Visibility is set to VISIBLE for a locked item and to GONE otherwise, so a recycled
            // holder that showed a locked item does not keep the lock badge.
            if (categoryFeedInfo.categoryLocked) {
                // A locked category shows the badge on every card, whatever the item's own
                // isLocked value.
                itemControllerChild.articleLockLayout.visibility = View.VISIBLE
            } else if (it.isLocked) {
                itemControllerChild.articleLockLayout.visibility = View.VISIBLE
            } else {
                itemControllerChild.articleLockLayout.visibility = View.GONE
            }

            // The duration badge is made visible here before the type switch, so any content type
            // that matches none of the branches below still shows it.
            itemControllerChild.articleDurationLayout.visibility = View.VISIBLE

            // Same zero-width stroke and alpha-180 grey fill as the lock badge, applied to the
            // duration badge's own mutated drawable.
            mDrawable = itemControllerChild.articleDurationLayout.background
            drawable = mDrawable as GradientDrawable
            drawable.setStroke(0, ColorUtils.setAlphaComponent(ContextCompat.getColor(mContext, R.color.grey100), 180))
            mDrawable = itemControllerChild.articleDurationLayout.background
            drawable = mDrawable.mutate() as GradientDrawable
            drawable.setColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(mContext, R.color.grey100), 180))

            when {
                // The three content types are told apart by contentTypeID; the click handler maps
                // ArticleType1, ArticleType2 and ArticleType3 to Article, Recipe and Video
                // respectively.
                it.contentTypeID == ContentfulType.ArticleType1.value -> {
                    itemControllerChild.articleTimeDuration.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_article_img, 0, 0, 0)
                    itemControllerChild.articleDurationLayout.visibility = View.VISIBLE
                    itemControllerChild.articleTimeDuration.text = mContext.resources.getString(R.string.labelArticleDurationStatus) + " "
                    itemControllerChild.multipleUsersLayout.visibility = View.GONE
                }
                it.contentTypeID == ContentfulType.ArticleType2.value -> {
                    itemControllerChild.articleDurationLayout.visibility = View.VISIBLE
                    itemControllerChild.articleTimeDuration.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_recipe_img, 0, 0, 0)
                    itemControllerChild.articleTimeDuration.text = mContext.resources.getString(R.string.labelRecipeDurationStatus)
                    itemControllerChild.multipleUsersLayout.visibility = View.GONE
                }
                it.contentTypeID == ContentfulType.ArticleType3.value -> {
                    // The duration is converted with toInt() before it is compared and shown, so
                    // only a positive whole-minute value shows the badge; 0 or less hides it.
                    if (it.duration.toInt() > 0) {
                        itemControllerChild.articleDurationLayout.visibility = View.VISIBLE
                        itemControllerChild.articleTimeDuration.text = it.duration.toInt().toString() + " min"
                    } else {
                        itemControllerChild.articleDurationLayout.visibility = View.GONE
                    }

                    // Names are collected in list order, so the first two instructors are the ones
                    // spelled out.
                    val instructorName: ArrayList<String?> = setInstructorName(newsArticleInfoData.instructorsList)
                    // The multiple-users layout is hidden in both branches, so only the name text
                    // depends on how many instructors there are.
                    if (instructorName.size != 0) {
                        itemControllerChild.multipleUsersLayout.visibility = View.GONE
                        if (instructorName.size > 2) {
                            // With four names A, B, C and D this yields "A, B and 2 more"; the
                            // remaining count is size minus the two shown.
                            itemControllerChild.tvInstructorName.text = instructorName[0] + ", " + instructorName[1] + " and " + (instructorName.size - 2) + " more"
                        } else if (instructorName.size == 2) {
                            itemControllerChild.tvInstructorName.text = instructorName[0] + " and " + instructorName[1]
                        } else if (instructorName.size == 1) {
                            itemControllerChild.tvInstructorName.text = instructorName[0].toString()
                        }
                    } else {
                        itemControllerChild.multipleUsersLayout.visibility = View.GONE
                    }

                    // The stack receives one entry per instructor (their profileImage values, in
                    // list order), and the calls that follow configure how the StackImageView
                    // library draws them, with at most two visible.
                    itemControllerChild.stackImageView.setImageLists(setImageResources(it.instructorsList))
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
                    itemControllerChild.stackImageView.setCountTextColor(ContextCompat.getColor(mContext, R.color.white))
                    itemControllerChild.stackImageView.setCountTextFont(R.font.averta_regular)
                    itemControllerChild.stackImageView.setCountImageDimen(12)
                    itemControllerChild.stackImageView.setCountImageInsteadOfText(false)
                    itemControllerChild.stackImageView.setOverlapType(4)
                }
            }
        }

        itemControllerChild.cardView.setOnSingleClickListener {
            // When the appType integer resource equals the EtfPod ordinal, tapping the card does
            // nothing.
            if (mContext.resources.getInteger(R.integer.appType) != AppType.EtfPod.ordinal) {
                val newsArticleContentType = newsArticleInfoData?.contentTypeID

                // An unknown or null content type gives an empty string, which is still sent as
                // the newsContentType extra.
                val contentType = when {
                    newsArticleContentType == ContentfulType.ArticleType1.value -> {
                        ContentType.Article.value
                    }
                    newsArticleContentType == ContentfulType.ArticleType2.value -> {
                        ContentType.Recipe.value
                    }
                    newsArticleContentType == ContentfulType.ArticleType3.value -> {
                        ContentType.Video.value
                    }
                    else -> {
                        ""
                    }
                }
                // The category lock is checked first, so a locked category always opens the
                // purchase screen with the category's tags, even for an unlocked article.
                if (categoryFeedInfo.categoryLocked) {
                    val intent = Intent(mContext, BuyPackageActivity::class.java)
                    intent.putExtra("tagsArray", categoryFeedInfo.categoryTagsArray as Serializable?)
                    mContext.startActivity(intent)
                    mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                } else if (newsArticleInfoData?.isLocked == true) {
                    val intent = Intent(mContext, BuyPackageActivity::class.java)
                    // For an article locked on its own, the article's slugArray is passed as the
                    // tagsArray extra.
                    intent.putExtra("tagsArray", newsArticleInfoData?.slugArray as Serializable?)
                    mContext.startActivity(intent)
                    mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                } else {
                    // Other articles of this category, at most five, handed to the video detail screen
                    var videoCategoryList: ArrayList<ArticleInfo>? = ArrayList()
                    // The list is built from the whole feed array, not just the six shown entries;
                    // distinct() drops duplicate ArticleInfo objects by equality, and sub-category
                    // entries are skipped because their articleInfo is null.
                    categoryFeedInfo.feedInfoArray?.let { it ->
                        videoCategoryList = it.mapNotNull { it.articleInfo }.distinct().toCollection(ArrayList())
                    }
                    // The tapped article is removed by entryID; for example, a feed of 8 articles
                    // becomes 7 here and is then cut to the first 5.
                    videoCategoryList = videoCategoryList?.filter { it?.entryID != newsArticleInfoData?.entryID }?.toCollection(ArrayList())
                    if (videoCategoryList?.size ?: 0 > 5) {
                        videoCategoryList = videoCategoryList?.subList(0, 5)?.toCollection(ArrayList())
                    }
                    // A video article opens only when it has a mediaID; without one, the tap has
                    // no effect.
                    if (newsArticleInfoData?.contentTypeID == ContentfulType.ArticleType3.value) {
                        if (newsArticleInfoData != null && newsArticleInfoData?.mediaID != null) {
                            val intent = Intent(mContext, CMSDetailActivity::class.java)
                            intent.putExtra("newsFeedObj", newsArticleInfoData as Serializable)
                            intent.putExtra("VideoList", videoCategoryList as Serializable?)
                            intent.putExtra("fromScreen", MoreTitle.Videos.value)
                            intent.putExtra("newsContentType", contentType)
                            mContext.startActivity(intent)
                            mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                        }
                    } else {
                        // Articles of the other types open the same detail screen but without a
                        // VideoList extra or fromScreen value.
                        val intent = Intent(mContext, CMSDetailActivity::class.java)
                        intent.putExtra("newsFeedObj", newsArticleInfoData as Serializable?)
                        intent.putExtra("newsContentType", contentType)
                        mContext.startActivity(intent)
                        mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                    }
                }
            }
        }
    }

    private fun setSubCategoryData(itemControllerChild: ChildViewHolder, feedInfoData: FeedInfo, categoryFeedInfo: CategoryFeedInfo) {
        PreferenceHelper.defaultPrefs(mContext)
        // Nothing is bound and no click listener is set when the entry has no sub-category.
        feedInfoData.subCategory?.let { subCategoryInfo ->
            if (TextUtils.isEmpty(subCategoryInfo.title))
                itemControllerChild.articleTitle.visibility = View.GONE
            else {
                itemControllerChild.articleTitle.visibility = View.VISIBLE
                itemControllerChild.articleTitle.text = subCategoryInfo.title
            }

            itemControllerChild.subTitleLayout.visibility = View.VISIBLE
            itemControllerChild.articleSubTitle.visibility = View.VISIBLE
            // The "N items" subtitle is written only for a non-empty article list; with a null or
            // empty list the subtitle views are still visible but their text is not set here.
            feedInfoData.subCategoryArticles?.let {
                if (it.size > 0) {
                    itemControllerChild.articleSubTitle.text = it.size.toString() + " items"
                }
            }

            // Uses the same cover loading as articles, including the fallback image for an empty
            // image string.
            showImage(itemControllerChild.articleCoverImage, subCategoryInfo.image)

            var mDrawable = itemControllerChild.articleLockLayout.background
            var drawable: GradientDrawable = mDrawable as GradientDrawable
            drawable.setStroke(0, ColorUtils.setAlphaComponent(ContextCompat.getColor(mContext, R.color.grey100), 180))
            mDrawable = itemControllerChild.articleLockLayout.background
            drawable = mDrawable.mutate() as GradientDrawable
            drawable.setColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(mContext, R.color.grey100), 180))

            // As for articles, a locked category overrides the sub-category's own isLocked flag.
            if (categoryFeedInfo.categoryLocked) {
                itemControllerChild.articleLockLayout.visibility = View.VISIBLE
            } else if (subCategoryInfo.isLocked) {
                itemControllerChild.articleLockLayout.visibility = View.VISIBLE
            } else {
                itemControllerChild.articleLockLayout.visibility = View.GONE
            }

            itemControllerChild.cardView.setOnSingleClickListener {
                if (mContext.resources.getInteger(R.integer.appType) != AppType.EtfPod.ordinal) {
                    if (categoryFeedInfo.categoryLocked) {
                        val intent = Intent(mContext, BuyPackageActivity::class.java)
                        intent.putExtra("tagsArray", categoryFeedInfo.categoryTagsArray as Serializable?)
                        mContext.startActivity(intent)
                        mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                    } else if (subCategoryInfo.isLocked) {
                        val intent = Intent(mContext, BuyPackageActivity::class.java)
                        // A locked sub-category sends its own tagsArray to the purchase screen
                        // rather than the category's tags.
                        intent.putExtra("tagsArray", subCategoryInfo.tagsArray as Serializable?)
                        mContext.startActivity(intent)
                        mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                    } else {
                        // The sub-category is passed as a Gson JSON string rather than a
                        // Serializable, so the receiving screen must parse it back.
                        val subCategoryInfoObj = Gson().toJson(subCategoryInfo)
                        val subCategoryArticlesCount = feedInfoData.subCategoryArticles
                        // A null article list means no screen is opened at all.
                        subCategoryArticlesCount?.let {
                            // Below 100 articles the whole list is sent as JSON in the Intent;
                            // with 99 the list travels inline, while with 100 or more only the
                            // subCategoryID and the count are passed.
                            if (it.size < 100) {
                                val subCategoryArticlesList = Gson().toJson(feedInfoData.subCategoryArticles)
                                val intent = Intent(mContext, CMSSubCategoryActivity::class.java)
                                intent.putExtra("subCategoryObj", subCategoryInfoObj)
                                intent.putExtra("subCategoryArticlesCount", it.size)
                                intent.putExtra("subCategoryArticlesList", subCategoryArticlesList)
                                mContext.startActivity(intent)
                                mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                            } else {
                                val intent = Intent(mContext, CMSSubCategoryActivity::class.java)
                                intent.putExtra("cmsSubCategoryId", feedInfoData.subCategoryID)
                                intent.putExtra("subCategoryObj", subCategoryInfoObj)
                                intent.putExtra("subCategoryArticlesCount", it.size)
                                mContext.startActivity(intent)
                                mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A null list gives an empty result, which the caller treats as having no instructors; null
     * names are kept as null entries.
     */
    private fun setInstructorName(instructor: ArrayList<ArticleInstructorInfo>?): ArrayList<String?> {
        val list = ArrayList<String?>()
        instructor?.let {
            for (i in it) {
                list.add(i.instructorName)
            }
        }
        return list
    }

    /**
     * Returns the profileImage values in instructor order, with the same empty result for a null
     * list, as the items the StackImageView displays.
     */
    private fun setImageResources(instructor: ArrayList<ArticleInstructorInfo>?): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        instructor?.let {
            for (i in it) {
                list.add(i.profileImage)
            }
        }
        return list
    }

    /**
     * An empty image string loads the bundled no_img drawable instead of a URL; both paths show
     * the primary colour as a placeholder and round the corners with a radius of 20 pixels.
     */
    private fun showImage(articleCoverImage: ImageView, image: String) {
        if (image.isEmpty()) {
            // Color.parseColor throws IllegalArgumentException if ColorHelper.primaryColor is not
            // a parseable colour string, so that value must be a valid colour.
            Glide.with(mContext).load(R.drawable.no_img)
                .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                .transform(RoundedCorners(20)).into(articleCoverImage)
        } else {
            Glide.with(mContext).load(image)
                .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                .transform(RoundedCorners(20)).into(articleCoverImage)
        }
    }

    /**
     * Each view is read from the binding once when the holder is created, so binds reuse the
     * cached references; as an inner class the holder keeps a reference to the adapter.
     */
    inner class ChildViewHolder(private val contentArticleHorizontalRowBinding: ContentArticleHorizontalRowBinding) : RecyclerView.ViewHolder(contentArticleHorizontalRowBinding.root) {
        val articleTitle : TextView = contentArticleHorizontalRowBinding.articleTitle
        val articleSubTitle : TextView = contentArticleHorizontalRowBinding.articleSubTitle
        val subTitleLayout : RelativeLayout = contentArticleHorizontalRowBinding.subTitleLayout
        val articleTimeDuration : TextView = contentArticleHorizontalRowBinding.articleTimeDuration
        val tvInstructorName : TextView = contentArticleHorizontalRowBinding.tvInstructorName
        val stackImageView: StackImageView = contentArticleHorizontalRowBinding.stackImageView
        val articleCoverImage: ImageView = contentArticleHorizontalRowBinding.articleCover
        val cardView: RelativeLayout = contentArticleHorizontalRowBinding.cardView
        val articleLockLayout: RelativeLayout = contentArticleHorizontalRowBinding.articleLockLayout
        val articleDurationLayout: RelativeLayout = contentArticleHorizontalRowBinding.articleDurationLayout
        val multipleUsersLayout: RelativeLayout = contentArticleHorizontalRowBinding.multipleUsersLayout
    }
}
