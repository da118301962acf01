/*
 * Reads an ArticleInfo from the intent, renders it, and keeps two member flags, isAdded and
 * isCompleted, in step with the server through CMSDetailViewModel. On create it fetches the item's
 * status and, for videos, the in-progress list, whose matching entry sets seekTime. Taps on My
 * List and Mark complete post updates through postUpdate. Play launches a player through
 * playerLauncher, whose result can mark the item completed and refreshes seekTime. isCompleted
 * only ever moves from false to true, and its final value goes back to the caller as
 * "articleStatus" when the member leaves.
 */
package com.solvilin.client.view.activity.cms

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.solvilin.client.R
import com.solvilin.client.contentful.ContentfulFlavor
import com.solvilin.client.contentful.GlideImageLoader
import com.solvilin.client.contentful.android.MarkyMarkAndroid
import com.solvilin.client.data.response.ArticleInfo
import com.solvilin.client.data.response.ContentfulType
import com.solvilin.client.databinding.ActivityCmsDetailBinding
import com.solvilin.client.databinding.RecipeDetailDynamicLayoutBinding
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.view.activity.block.VideoPlayerActivity
import com.solvilin.client.view.activity.block.VideoSource
import com.solvilin.client.view.adapters.cms.MoreInVideoAdapter
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.cms.CMSDetailViewModel
import java.io.Serializable

/**
 * One CMS item ("newsFeedObj"): cover, title, markdown content, a recipe's ingredients and
 * directions, and for a video its player (YouTube, a JW Player media id, or another URL in a web
 * view), resumed where the member stopped. The member adds it to / removes it from My List and
 * marks it complete; a video's "more" row shows the other videos handed over ("VideoList").
 */
class CMSDetailActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCmsDetailBinding
    private lateinit var viewModel: CMSDetailViewModel
    /**
     * Null only until onCreate reads the extra; when the extra is missing the screen finishes
     * before anything else reads it.
     */
    private var article: ArticleInfo? = null
    /**
     * Local copy of the item's My List state: the server's value replaces it when the status
     * arrives, and each tap flips it.
     */
    private var isAdded = false
    /**
     * Once true it stays true, because showCompleted ORs each new value into it.
     */
    private var isCompleted = false
    /**
     * Resume position handed to the player and sent with every update; 0 until an in-progress
     * entry for this item is found.
     */
    private var seekTime = 0

    /**
     * On return from a player, an "articleStatus" of true marks the item completed, and the
     * in-progress list is fetched again so seekTime picks up where playback stopped.
     */
    private val playerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.data?.getBooleanExtra("articleStatus", false) == true) showCompleted(true)
        article?.let { viewModel.getContentList(ContentStatus.InProgress.value) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCmsDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarColor(this, window)
        binding.toolbar.title = ""
        binding.backButton.setOnSingleClickListener { onBackPressed() }
        article = intent.getSerializableExtra("newsFeedObj") as? ArticleInfo
        // Without an article, finish() runs and onCreate returns here, so no view model or
        // listeners are set up.
        val item = article ?: return finish()
        // The view model must exist before showArticle, whose click handlers call postUpdate.
        setUpViewModel()
        showArticle(item)
        (intent.getSerializableExtra("VideoList") as? ArrayList<ArticleInfo>)?.takeIf { it.isNotEmpty() }?.let { more ->
            binding.moreTitle.visibility = View.VISIBLE
            // Only the Subcategory value picks the subcategory label; any other or missing
            // "fromScreen" gives the more-videos label.
            binding.moreTitle.text = resources.getString(
                if (intent.getStringExtra("fromScreen") == MoreTitle.Subcategory.value) R.string.labelMoreInSubcategory else R.string.labelMoreVideos
            )
            binding.moreRecyclerView.visibility = View.VISIBLE
            binding.moreRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            // The adapter gets the current item as well as the list of the others.
            binding.moreRecyclerView.adapter = MoreInVideoAdapter(this, more, item)
        }
        // Offline, nothing is fetched, so the buttons keep their defaults: not added and not
        // completed.
        if (MethodHelper.isConnectingToInternet()) {
            viewModel.getContentStatus(item.entryID)
            // Only videos need the in-progress list, since only the players use seekTime.
            if (isVideo(item)) viewModel.getContentList(ContentStatus.InProgress.value)
        }
    }

    private fun setUpViewModel() {
        viewModel = ViewModelProvider(this, MyViewModelFactory(application))[CMSDetailViewModel::class.java]
        // The server's status overrides the local flags, but its completed value can only turn
        // isCompleted on, never off.
        viewModel.contentStatusInfoLiveData.observe(this) {
            isAdded = it.added
            showMyList()
            showCompleted(it.completed)
        }
        // seekTime comes from the progress entry whose contentID equals this article's entryID, or
        // 0 when none matches.
        viewModel.contentListLiveData.observe(this) { lists ->
            seekTime = lists.contentProgress.firstOrNull { it.contentID == article?.entryID }?.seekTime ?: 0
        }
        viewModel.updateContentLiveData.observe(this) { }
        viewModel.isViewLoading().observe(this) { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        // Only failures of "updateContent" are shown; a missing message falls back to the
        // no-internet text, and all other errors stay silent.
        viewModel.onMessageError.observe(this) { error ->
            if (error.apiType == "updateContent") Toast.makeText(this, error.msg ?: resources.getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()
        }
    }

    private fun showArticle(item: ArticleInfo) {
        // An empty image URL shows the placeholder drawable instead.
        if (item.image.isEmpty()) Glide.with(this).load(R.drawable.no_img).into(binding.newsCoverImage)
        else Glide.with(this).load(item.image).into(binding.newsCoverImage)
        binding.nameTitle.text = item.title
        binding.duration.visibility = if (item.duration > 0) View.VISIBLE else View.GONE
        // Set even when hidden; toInt drops any fractional part of the duration.
        binding.duration.text = "${item.duration.toInt()} min"
        binding.mMarkDownView.setMarkyMark(MarkyMarkAndroid.getMarkyMark(this, ContentfulFlavor(), GlideImageLoader(this)))
        binding.mMarkDownView.setMarkdown(item.content)
        // The markdown view is hidden when the content is empty or null.
        binding.mMarkDownView.visibility = if (TextUtils.isEmpty(item.content)) View.GONE else View.VISIBLE
        // This type id is the recipe type, as postUpdate maps it to Recipe. Each ingredient
        // becomes a bullet line, and missing directions become an empty string, which adds no
        // section.
        if (item.contentTypeID == ContentfulType.ArticleType2.value) {
            addRecipeSection(R.string.labelIngredients, item.ingredients.orEmpty().joinToString("\n") { "• $it" })
            addRecipeSection(R.string.labelDirections, item.directions ?: "")
        }
        // Play shows only when isVideo holds; playVideo then chooses the player.
        binding.btnStart.visibility = if (isVideo(item)) View.VISIBLE else View.GONE
        binding.btnStart.text = resources.getString(R.string.labelPlayVideo)
        binding.btnStart.setOnSingleClickListener { playVideo(item) }
        binding.btnMarkComplete.setOnSingleClickListener {
            // Completed is posted only while not yet completed; showCompleted then disables the
            // button.
            if (!isCompleted) postUpdate(ContentStatus.Completed.value)
            showCompleted(true)
        }
        binding.myListButton.setOnSingleClickListener {
            // The flag flips before the update is sent, so the icon changes at once; Added or
            // Removed follows the new value.
            isAdded = !isAdded
            postUpdate(if (isAdded) ContentStatus.Added.value else ContentStatus.Removed.value)
            showMyList()
        }
        showMyList()
        // Renders the current state only; passing false never clears isCompleted.
        showCompleted(false)
    }

    private fun addRecipeSection(titleRes: Int, value: String) {
        // Empty values add nothing, so a recipe without directions shows only its ingredients.
        if (value.isEmpty()) return
        // Inflated straight into ingredientsLayout, so sections appear in call order: ingredients
        // first, then directions.
        val row = RecipeDetailDynamicLayoutBinding.inflate(layoutInflater, binding.ingredientsLayout, true)
        row.title.text = resources.getString(titleRes)
        row.value.text = value
    }

    /**
     * A video is the video content type, or any item that carries a video URL or a media id.
     */
    private fun isVideo(item: ArticleInfo) =
        item.contentTypeID == ContentfulType.ArticleType3.value || !item.videoUrl.isNullOrEmpty() || !item.mediaID.isNullOrEmpty()

    /** YouTube links play in the YouTube player; a JW media id in the app's player; other links in a web view. */
    private fun playVideo(item: ArticleInfo) {
        val url = item.videoUrl ?: ""
        // Captures the id after youtu.be/, youtube.com/watch?v=, youtube.com/embed/ or
        // youtube.com/shorts/, at least six letters, digits, underscores or dashes; for example
        // youtu.be/abc_DEF-12 yields abc_DEF-12, and no match gives null.
        val youTubeId = Regex("(?:youtu\\.be/|youtube\\.com/(?:watch\\?v=|embed/|shorts/))([A-Za-z0-9_-]{6,})").find(url)?.groupValues?.get(1)
        // A YouTube id wins over a media id: the JW path is taken only when the URL holds no
        // YouTube id and mediaID is set.
        val intent = if (youTubeId == null && !item.mediaID.isNullOrEmpty()) {
            // The JW file URL joins mediaID with the JWPlayerID string resource, and only this
            // path tells the player whether the item is already completed.
            Intent(this, VideoPlayerActivity::class.java)
                .putExtra("videoSource", VideoSource.IsCmsJwPlayer.ordinal)
                .putExtra("playerUrl", "https://content.jwplatform.com/videos/${item.mediaID}-${resources.getString(R.string.JWPlayerID)}.mp4")
                .putExtra("articleStatus", isCompleted)
        } else {
            // Everything else goes here, with an empty videoId when the URL is not a YouTube link.
            Intent(this, YouTubePlayerActivity::class.java).putExtra("videoId", youTubeId ?: "").putExtra("playerUrl", url)
        }
        // Both players get the article and the resume position.
        intent.putExtra("newsFeedObj", item as Serializable).putExtra("seekTime", seekTime)
        playerLauncher.launch(intent)
        // Called after launch so the transition applies to the player's entry.
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }

    private fun postUpdate(status: String) {
        val item = article ?: return
        // Recipe and video type ids map to their update types; every other id is sent as an
        // article.
        val type = when (item.contentTypeID) {
            ContentfulType.ArticleType2.value -> ContentTypeUpdateContent.Recipe.value
            ContentfulType.ArticleType3.value -> ContentTypeUpdateContent.Video.value
            else -> ContentTypeUpdateContent.Article.value
        }
        // Each update carries the current seekTime, the article as converted by
        // MethodHelper.convertArticleInfoIntoJson, and the duration cut to a whole number.
        viewModel.updateContent(item.entryID, type, item.title, status, item.image, seekTime,
            MethodHelper.convertArticleInfoIntoJson(item), item.duration.toInt())
    }

    private fun showMyList() {
        // Filled icon tinted green when added, plain icon tinted white otherwise.
        binding.myListButton.setImageResource(if (isAdded) R.drawable.ic_block_mylist_select_icon else R.drawable.ic_block_mylist_icon)
        binding.myListButton.setColorFilter(getColorCompat(if (isAdded) R.color.blockGreen else R.color.white))
    }

    private fun showCompleted(completed: Boolean) {
        // A false argument leaves a true value alone, so a completed item stays completed for this
        // screen's life.
        isCompleted = isCompleted || completed
        binding.btnMarkComplete.text = resources.getString(if (isCompleted) R.string.labelCompleted else R.string.labelMarkComplete)
        // Disabled once completed, so Mark complete cannot be tapped again.
        binding.btnMarkComplete.isEnabled = !isCompleted
    }

    override fun onBackPressed() {
        // Set before super finishes the activity, so the caller receives the final isCompleted as
        // "articleStatus".
        setResult(RESULT_OK, Intent().putExtra("articleStatus", isCompleted))
        super.onBackPressed()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }
}
