/*
 * Lists challenge articles as rows with a title and a cover image. onBindViewHolder hands each
 * ChallengeArticlesInfo to the holder's bind, which sets the title and starts a Glide load of the
 * image into the row's cover view, showing a solid primary-color placeholder until the image
 * arrives.
 */
package com.solvilin.client.challenges.view.adapters

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.solvilin.client.data.response.ChallengeArticlesInfo
import com.solvilin.client.databinding.ChallengesAvailableArticleRowBinding
import com.solvilin.client.extensions.ColorHelper

/**
 * The list is only read; row count and order follow it directly, and nothing here notifies the
 * adapter of changes.
 */
class ChallengesAvailableArticleAdapter(
    private val mContext: FragmentActivity,
    private var challengeArticleList: ArrayList<ChallengeArticlesInfo>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TAG = "ChallengesAvailableArticleAdapter"
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemBinding = ChallengesAvailableArticleRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ChildViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return challengeArticleList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as ChildViewHolder) {
            bind(challengeArticleList[position])
        }
    }

    inner class ChildViewHolder(private val challengesAvailableArticleRowBinding: ChallengesAvailableArticleRowBinding) :
        RecyclerView.ViewHolder(challengesAvailableArticleRowBinding.root) {

        /**
         * Glide.with(mContext) ties the request to the activity's lifecycle, and loading into the
         * same ImageView on a recycled row replaces that view's earlier request. Color.parseColor
         * throws if ColorHelper.primaryColor is not a valid color string; RoundedCorners(20)
         * rounds the image with a 20-pixel radius.
         */
        fun bind(challengeArticlesInfo: ChallengeArticlesInfo) {
            //Display Article Title
            challengesAvailableArticleRowBinding.articleTitle.text = challengeArticlesInfo.challengeName

            // Glide Process
            Glide.with(mContext)
                .load(challengeArticlesInfo.challengeImage)
                .placeholder(ColorDrawable(Color.parseColor(ColorHelper.primaryColor)))
                .transform(RoundedCorners(20))
                .into(challengesAvailableArticleRowBinding.articleCover)

        }
    }

}
