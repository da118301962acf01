/*
 * Renders one button cell per string in contentTypeArrayList, splits the screen width among the
 * cells by how many there are, and opens CMSListActivity for the tapped type. onCreateViewHolder
 * inflates a ContenttypeRowBinding, and onBindViewHolder hands the string to ChildViewHolder.bind.
 * bind sizes the cell, sets its label through its own single-item branch or through
 * setContentTypeButtonName, and attaches the click handler. The same packageTagList and
 * cmsActivePackageNames go with every launch, and they are read when a cell is clicked, not when
 * it is bound.
 */
package com.solvilin.client.view.adapters.cms

import android.app.Activity
import android.content.Intent
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.solvilin.client.R
import com.solvilin.client.data.response.ContentfulType
import com.solvilin.client.databinding.ContenttypeRowBinding
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.view.activity.cms.CMSListActivity
import com.solvilin.client.view.fragment.cms.ContentType
import com.solvilin.client.view.widgets.setOnSingleClickListener

/**
 * Holds the Activity for display metrics, string resources and launching screens; the two
 * ArrayLists are used only inside the click handler.
 */
class CMSHomeContentTypeBlockAdapter(
    val activity: Activity,
    private val contentTypeArrayList: List<String>,
    private val packageTagList: ArrayList<String>,
    private val cmsActivePackageNames: ArrayList<String>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {
        val binding = ContenttypeRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ChildViewHolder(binding)
    }

    /**
     * An empty list yields no cells, so bind never runs; this count also decides how bind splits
     * the width.
     */
    override fun getItemCount(): Int = contentTypeArrayList.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Every row uses the same view type, so the cast to ChildViewHolder always matches what
        // onCreateViewHolder returned.
        val contentTyp = contentTypeArrayList[position]
        (holder as ChildViewHolder).bind(contentTyp, position)
    }

    inner class ChildViewHolder(private val itemControllerChild: ContenttypeRowBinding) :
        RecyclerView.ViewHolder(itemControllerChild.root) {

        /**
         * Reads the whole display width on every bind, not the parent's width, so cell sizes
         * follow the current display. Sizes are raw pixels, and a fixed pixel amount is subtracted
         * before dividing by the cell count.
         */
        fun bind(contentTypeName: String, position: Int) {
            val displayMetrics = DisplayMetrics()

            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            val widthInPixels = displayMetrics.widthPixels
            LogEx.d(TAG, "widthInPixels=$widthInPixels")

            // With a single type the cell spans the screen less 48 px, so a 1080 px screen gives
            // 1032 px. It uses the "all ..." title strings aligned to the start instead of the
            // short centred labels.
            if (contentTypeArrayList.size == 1) {

                val width = widthInPixels - 48
                val height = LinearLayout.LayoutParams.MATCH_PARENT

                itemControllerChild.contentTypeLayout.layoutParams =
                    LinearLayout.LayoutParams(width, height)
                // setMargins edits the params object just assigned, so the 10 px side margins take
                // effect without assigning layoutParams again.
                val param = itemControllerChild.contentTypeLayout.layoutParams as
                        LinearLayout.LayoutParams

                param.setMargins(10, 0, 10, 0)

                // Only the video type shows videosLeftIcon. A name matching none of the three
                // types leaves the text, icon and arrow as they were.
                if (contentTypeName == ContentfulType.ArticleType3.value) {
                    itemControllerChild.videosLeftIcon.visibility = View.VISIBLE
                    itemControllerChild.rightArrow.visibility = View.VISIBLE
                    itemControllerChild.contentTypeName.text =
                        activity.resources.getString(R.string.allVideosTitle)
                    itemControllerChild.contentTitleLayout.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                } else if (contentTypeName == ContentfulType.ArticleType2.value) {
                    itemControllerChild.videosLeftIcon.visibility = View.GONE
                    itemControllerChild.rightArrow.visibility = View.VISIBLE
                    itemControllerChild.contentTypeName.text =
                        activity.resources.getString(R.string.allRecipesTitle)
                    itemControllerChild.contentTitleLayout.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                } else if (contentTypeName == ContentfulType.ArticleType1.value) {
                    itemControllerChild.videosLeftIcon.visibility = View.GONE
                    itemControllerChild.rightArrow.visibility = View.VISIBLE
                    itemControllerChild.contentTypeName.text =
                        activity.resources.getString(R.string.allArticlesTitle)
                    itemControllerChild.contentTitleLayout.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                }
            } else if (contentTypeArrayList.size == 2) {

                // Two types share the width less 56 px, with integer division: a 1080 px screen
                // gives (1080 - 56) / 2 = 512 px per cell.
                val width = widthInPixels - 56
                val wid = width / 2
                val height = LinearLayout.LayoutParams.MATCH_PARENT
                itemControllerChild.contentTypeLayout.layoutParams =
                    LinearLayout.LayoutParams(
                        wid,
                        height
                    )
                val param = itemControllerChild.contentTypeLayout.layoutParams as
                        LinearLayout.LayoutParams

                param.setMargins(5, 0, 5, 0)
                // Labels go through setContentTypeButtonName, which centres the text; this path
                // does not set the visibility of videosLeftIcon or rightArrow.
                setContentTypeButtonName(itemControllerChild, contentTypeName)
            } else if (contentTypeArrayList.size >= 3) {
                // Three or more types each get a third of the width less 64 px, for example (1080
                // - 64) / 3 = 338 px after truncation. A fourth or later cell still gets a third,
                // so four cells add up to more than the screen width.
                val width = widthInPixels - 64
                val wid = width / 3
                val height = LinearLayout.LayoutParams.MATCH_PARENT
                itemControllerChild.contentTypeLayout.layoutParams =
                    LinearLayout.LayoutParams(
                        wid,
                        height
                    )
                val param = itemControllerChild.contentTypeLayout.layoutParams as
                        LinearLayout.LayoutParams

                param.setMargins(5, 0, 5, 0)
                setContentTypeButtonName(itemControllerChild, contentTypeName)
            }

            // Each content type maps to one ContentType for CMSListActivity: ArticleType1 to
            // Article, ArticleType2 to Recipe and ArticleType3 to Video. Any other name makes the
            // click do nothing.
            itemControllerChild.contentTypeLayout.setOnSingleClickListener {
                if (contentTypeName == ContentfulType.ArticleType1.value) {
                    val gson = Gson()
                    // The active package names travel as a JSON string under
                    // cmsActivePackageNamesListString, while the tags go as a list extra, so the
                    // receiving screen gets the two lists in different forms.
                    val active = gson.toJson(cmsActivePackageNames)
                    val i = Intent(activity, CMSListActivity::class.java)
                    i.putExtra("newsArticleTags", packageTagList)
                    i.putExtra("newsContentType", ContentType.Article.value)
                    i.putExtra("cmsActivePackageNamesListString", active)
                    activity.startActivity(i)
                    // Applies the custom enter and exit animations to the transition just started;
                    // it has to follow startActivity to affect that launch.
                    activity.overridePendingTransition(
                        R.anim.activity_in, R.anim.activity_out
                    )
                } else if (contentTypeName == ContentfulType.ArticleType2.value) {
                    val gson = Gson()
                    val active = gson.toJson(cmsActivePackageNames)
                    val i = Intent(activity, CMSListActivity::class.java)
                    i.putExtra("newsArticleTags", packageTagList)
                    i.putExtra("newsContentType", ContentType.Recipe.value)
                    i.putExtra("cmsActivePackageNamesListString", active)
                    activity.startActivity(i)
                    activity.overridePendingTransition(
                        R.anim.activity_in, R.anim.activity_out
                    )
                } else if (contentTypeName == ContentfulType.ArticleType3.value) {
                    val gson = Gson()
                    val active = gson.toJson(cmsActivePackageNames)
                    val i = Intent(activity, CMSListActivity::class.java)
                    i.putExtra("newsArticleTags", packageTagList)
                    i.putExtra("newsContentType", ContentType.Video.value)
                    i.putExtra("cmsActivePackageNamesListString", active)
                    activity.startActivity(i)
                    activity.overridePendingTransition(
                        R.anim.activity_in, R.anim.activity_out
                    )
                }
            }
        }
    }

    /**
     * Sets the short, centred label used when more than one type is shown; a name matching none of
     * the three types leaves the text and gravity unchanged.
     */
    private fun setContentTypeButtonName(
        itemControllerChild: ContenttypeRowBinding, contentTypeName: String
    ) {
        if (contentTypeName == ContentfulType.ArticleType1.value) {
            itemControllerChild.contentTypeName.text =
                activity.resources.getString(R.string.labelArticlesContentType)
            itemControllerChild.contentTitleLayout.gravity = Gravity.CENTER
        } else if (contentTypeName == ContentfulType.ArticleType2.value) {
            itemControllerChild.contentTypeName.text =
                activity.resources.getString(R.string.labelRecipesContentType)
            itemControllerChild.contentTitleLayout.gravity = Gravity.CENTER
        } else if (contentTypeName == ContentfulType.ArticleType3.value) {
            itemControllerChild.contentTypeName.text =
                activity.resources.getString(R.string.labelVideosContentType)
            itemControllerChild.contentTitleLayout.gravity = Gravity.CENTER
        }
    }

    companion object {
        /**
         * Log tag for the width output in bind.
         */
        const val TAG = "CMSHomeContentTypeBlockAdapter"
    }
}
