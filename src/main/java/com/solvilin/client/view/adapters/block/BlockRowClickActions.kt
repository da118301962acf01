/*
 * Builds the tap handlers a Block row installs. MainClickAction returns a lambda that starts
 * either the purchase screen or the video detail screen, then applies the activity_in/activity_out
 * animation in both cases. lockClickAction forwards a badge tap to the row's main layout, so the
 * badge runs whatever listener that layout holds.
 */
package com.solvilin.client.view.adapters.block

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.solvilin.client.R
import com.solvilin.client.data.response.BlockArticleInfo
import com.solvilin.client.view.activity.BuyPackageActivity
import com.solvilin.client.view.activity.block.BlockVideoDetailActivity
import java.io.Serializable

/**
 * A Block video row's tap: a locked video opens the packages to buy; another opens its detail
 * (for a result when the tab gave a launcher, so the tab hears of My List changes).
 */
object MainClickAction {
    /**
     * Calling MainClickAction(...) only builds the listener; nothing opens until that listener
     * runs with the tapped view.
     */
    operator fun invoke(
        article: BlockArticleInfo,
        mContext: FragmentActivity,
        fragType: String,
        adapter: BlockAllTabsRowAdapter,
        startForResult: ActivityResultLauncher<Intent>?
    ): (View) -> Unit = {
        if (article.isLocked) {
            mContext.startActivity(Intent(mContext, BuyPackageActivity::class.java))
        } else {
            val intent = Intent(mContext, BlockVideoDetailActivity::class.java)
            // The cast selects putExtra's Serializable overload; the detail screen must read the
            // extra back under this same key.
            intent.putExtra("blockArticleInfo", article as Serializable)
            intent.putExtra("fragmentType", fragType)
            // With a launcher, the detail's result goes back to whoever registered it. Without
            // one, this is a plain start and no result returns.
            if (startForResult != null) startForResult.launch(intent) else mContext.startActivity(intent)
        }
        mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }
}

/** The lock badge's tap does what a tap on its row does. */
fun lockClickAction(holder: BlockAllTabsRowAdapter.BlockAllTabsRowViewHolder): (View) -> Unit = {
    holder.mainLayout.performClick()
}
