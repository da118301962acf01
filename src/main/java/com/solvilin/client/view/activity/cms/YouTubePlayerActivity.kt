/*
 * Plays a video in one of two ways and reports how much of it was watched. If a video id was
 * passed in, the YouTube player view is used; if not, a WebView loads the article's video URL.
 * onCreate runs setupIntent, setUpUI, setupViewModel and setVideo in that order, because setVideo
 * picks a path from the extras already read and player callbacks need the view model to exist. A
 * tracker attached to the player when it is ready supplies the current second and the duration to
 * postUpdateContentApiCall. That call sends a completed status when playback ends, or an
 * in-progress status on back press if the video has not ended.
 */
package com.solvilin.client.view.activity.cms

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.solvilin.client.R
import com.solvilin.client.data.response.ArticleInfo
import com.solvilin.client.data.response.NetworkContentErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.databinding.ActivityYoutubePlayerBinding
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.getDrawableCompat
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.GTMLogger
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.view.fragment.cms.ContentType
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.cms.CMSDetailViewModel
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker

class YouTubePlayerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityYoutubePlayerBinding
    /**
     * Assigned only in onReady, so it stays null until the player is ready, and the play call in
     * onResume does nothing before then.
     */
    private var mYouTubePlayer: YouTubePlayer? = null
    /**
     * Filled from the "playerUrl" extra; setVideo declares a local of the same name from
     * articleInfo, which shadows this field there.
     */
    private var videoUrl = ""
    /**
     * An empty id selects the WebView path, and also turns off progress posting and the activity
     * result on back press.
     */
    private var videoId: String = ""
    private var isArticleCompleted: Boolean = false
    private var articleInfo: ArticleInfo? = null
    private lateinit var viewModel: CMSDetailViewModel
    /**
     * The start position in seconds passed to loadVideo; it defaults to 0 when the extra is
     * absent.
     */
    private var seekTime: Int = 0
    /**
     * Registered as a player listener in onReady; postUpdateContentApiCall reads its currentSecond
     * and videoDuration.
     */
    private val tracker = YouTubePlayerTracker()
    private var isBackPressed: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityYoutubePlayerBinding.inflate(layoutInflater)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        setContentView(binding.root)
        // Hidden by onReady or onError on the YouTube path, or after a fixed delay on the WebView
        // path.
        binding.progressBar.visibility = View.VISIBLE
        setupIntent()
        setUpUI()
        setupViewModel()
        setVideo()
        // Only shows a warning; setup above has already run whether or not there is a connection.
        if (!MethodHelper.isConnectingToInternet()) {
            Toast.makeText(
                this@YouTubePlayerActivity,
                resources.getString(R.string.noInternetLongText),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun setupIntent() {
        intent.getStringExtra("playerUrl")?.let {
            videoUrl = it
        }
        intent.getStringExtra("videoId")?.let {
            videoId = it
        }
        // The extra must be an ArticleInfo; any other serializable type makes this cast throw
        // ClassCastException.
        intent.getSerializableExtra("newsFeedObj")?.let { article ->
            articleInfo = article as ArticleInfo
        }
        seekTime = intent.getIntExtra("seekTime", 0)
    }

    private fun setUpUI() {
        statusBarColor(this, window)
        val newActionBar = supportActionBar
        newActionBar?.title = ""
        newActionBar?.show()
        val colorDrawable = ColorDrawable(this.getColorCompat(android.R.color.transparent))
        newActionBar?.setBackgroundDrawable(colorDrawable)
        val upArrow = this.getDrawableCompat(R.drawable.ic_back)
        upArrow?.setTint(this.getColorCompat(R.color.white))
        newActionBar?.setHomeAsUpIndicator(upArrow)
        // The up arrow starts hidden; playerStatus or the WebView path shows it later.
        newActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(
            this,
            MyViewModelFactory(
                this.application,
                arrayOf()
            )
        ).get(CMSDetailViewModel::class.java)
        // Both observers are bound to this activity's lifecycle; the update response is only
        // logged.
        viewModel.updateContentLiveData.observe(
            this,
            renderUpdateContent
        )
        viewModel.apply {
            onMessageError.observe(
                this@YouTubePlayerActivity,
                onMessageErrorObserver
            )
        }
    }

    private fun setVideo() {
        if (videoId.isNotEmpty()) {
            binding.youTubePlayerView.visibility = View.VISIBLE
            //Handling YouTube Player
            lifecycle.addObserver(binding.youTubePlayerView)

            val listener: YouTubePlayerListener = object : AbstractYouTubePlayerListener() {

                override fun onStateChange(
                    youTubePlayer: YouTubePlayer,
                    state: PlayerState
                ) {
                    super.onStateChange(youTubePlayer, state)
                    playerStatus(state)
                    // playerStatus has already shown the arrow for ENDED; this branch also marks
                    // the article completed and posts the Completed status with the tracker's
                    // values.
                    if (state == PlayerState.ENDED) {
                        supportActionBar?.setDisplayHomeAsUpEnabled(true)
                        isArticleCompleted = true
                        postUpdateContentApiCall(ContentStatus.Completed.value)
                    }
                }

                override fun onReady(youTubePlayer: YouTubePlayer) {
                    mYouTubePlayer = youTubePlayer
                    mYouTubePlayer?.addListener(tracker)
                    // Starts at seekTime, so a seekTime of 90 begins playback at 1:30.
                    youTubePlayer.loadVideo(videoId, seekTime.toFloat())
                    // The event label is the last path segment of the article's video URL, so a
                    // URL ending in /videos/123 gives "123".
                    GTMLogger.logEvent(
                        this@YouTubePlayerActivity,
                        "CMS Videos",
                        "play_video",
                        Uri.parse(articleInfo?.videoUrl.orEmpty()).lastPathSegment.toString()
                    )
                    binding.progressBar.visibility = View.GONE
                }

                override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {
                    super.onError(youTubePlayer, error)
                    binding.progressBar.visibility = View.GONE
                }
            }

            binding.youTubePlayerView.addYouTubePlayerListener(listener)
        } else {
            // WebView path: the settings are applied before loadUrl so that the first page load
            // uses them.
            val settings = binding.vimeoWebView.settings
            settings.javaScriptEnabled = true
            binding.vimeoWebView.webViewClient = WebViewClient()
            binding.vimeoWebView.webChromeClient = WebChromeClient()
            binding.vimeoWebView.settings.loadWithOverviewMode = true
            binding.vimeoWebView.settings.useWideViewPort = true

            val videoUrl = articleInfo?.videoUrl
            // If articleInfo or its URL is null, nothing is loaded and the progress bar set
            // visible in onCreate is never hidden.
            if (videoUrl != null) {
                binding.vimeoWebView.setBackgroundColor(Color.BLACK)

                binding.vimeoWebView.visibility = View.VISIBLE
                binding.vimeoWebView.loadUrl(videoUrl)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                // The bar is hidden after a fixed 1500 ms rather than when the page finishes
                // loading.
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.progressBar.visibility = View.GONE
                }, 1500)

                GTMLogger.logEvent(
                    this,
                    "CMS Videos",
                    "play_video",
                    Uri.parse(videoUrl).lastPathSegment.toString()
                )

                // Algorithmic darkening can only be set on API 33 and above; below that the
                // WebView keeps its default.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // 0 forces light, 1 forces dark and 2 follows the system; any other value
                    // leaves the setting untouched.
                    when (resources.getInteger(R.integer.isDarkLightTheme)) {
                        0 -> {
                            LogEx.d(TAG, "Force Light Theme")
                            settings.isAlgorithmicDarkeningAllowed = false
                        }
                        1 -> {
                            LogEx.d(TAG, "Force Dark Theme")
                            settings.isAlgorithmicDarkeningAllowed = true
                        }
                        2 -> {
                            LogEx.d(TAG, "Default System Theme")
                            val nightModeFlags =
                                resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                            // An undefined night mode matches neither branch and leaves darkening
                            // at its default.
                            when (nightModeFlags) {
                                Configuration.UI_MODE_NIGHT_YES -> {
                                    settings.isAlgorithmicDarkeningAllowed = true
                                }
                                Configuration.UI_MODE_NIGHT_NO -> {
                                    settings.isAlgorithmicDarkeningAllowed = false
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides the up arrow only while playing and shows it for paused, buffering, unstarted and
     * ended; any other state leaves it as it was.
     */
    private fun playerStatus(state: PlayerState) {
        when {
            state === PlayerState.PAUSED -> {
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }
            state === PlayerState.PLAYING -> {
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
            }
            state === PlayerState.BUFFERING -> {
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }
            state === PlayerState.UNSTARTED -> {
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }
            state === PlayerState.ENDED -> {
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Resumes playback on return to the activity; it has no effect until onReady has stored
        // the player.
        mYouTubePlayer?.play()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on both paths, including when the YouTube view was never made visible.
        binding.youTubePlayerView.release()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Resets the requested orientation after each configuration change so the screen keeps
        // following the device rotation.
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow goes through the same logic as the back button, so progress is
            // posted either way.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        backPressed()
    }

    /**
     * On the YouTube path, posts InProgress unless the video ended, then returns RESULT_OK with an
     * "articleStatus" boolean. On the WebView path it finishes without setting a result.
     */
    fun backPressed() {
        isBackPressed = true
        if (videoId.isNotEmpty()) {
            if (!isArticleCompleted) {
                postUpdateContentApiCall(ContentStatus.InProgress.value)
            }
            val intent = Intent()
            intent.putExtra("articleStatus", isArticleCompleted)
            setResult(Activity.RESULT_OK, intent)
            finish()
            super.onBackPressed()
        } else {
            finish()
            super.onBackPressed()
        }
    }

    private fun postUpdateContentApiCall(contentStatus: String) {
        // "%.0f" rounds to whole seconds before parsing, so 12.6 becomes "13" and then 13; 245.4
        // becomes 245.
        val seconds = String.format("%.0f", tracker.currentSecond)
        val myCurrentSeconds = seconds.toInt()
        val videoDuration = String.format("%.0f", tracker.videoDuration)
        val duration = videoDuration.toInt()
        // Nothing is sent on the WebView path or when no ArticleInfo extra was supplied.
        if (videoId.isNotEmpty()) {
            articleInfo?.let { article ->
                val response = MethodHelper.convertArticleInfoIntoJson(article)
                viewModel.updateContent(
                    contentId = article.entryID,
                    contentType = ContentType.Video.value,
                    title = article.title,
                    status = contentStatus,
                    imageUrl = article.image,
                    time = myCurrentSeconds,
                    json = response,
                    duration = duration,
                )
            }
        }
    }

    /**
     * The update response is only logged; a null response is ignored.
     */
    private val renderUpdateContent = Observer<String?> { response ->
        response?.let {
            LogEx.d(TAG, it)
        }
    }

    private val onMessageErrorObserver = Observer<NetworkContentErrorInfo> {
        LogEx.d(TAG, "error $it")
        handleMessageAction(it)
    }

    private fun handleMessageAction(messageType: NetworkContentErrorInfo) {
        // errorType is used as an ordinal into NetworkErrorType, so 0 maps to the first constant;
        // it must lie within the enum's range.
        when (NetworkErrorType.values()[messageType.errorType]) {

            NetworkErrorType.NoInternetMessage -> {
                Toast.makeText(
                    this@YouTubePlayerActivity,
                    resources.getString(R.string.noInternetLongText),
                    Toast.LENGTH_SHORT
                ).show()
            }
            // These error types are only logged, and the user sees nothing.
            NetworkErrorType.LogicError,
            NetworkErrorType.NoResponse,
            NetworkErrorType.ServerError -> {
                LogEx.d(TAG, messageType.msg)
            }

            // Logged in the same way as the server-side errors, with no message shown to the user.
            NetworkErrorType.NoDataMessage -> {
                LogEx.d(TAG, messageType.msg)
            }

            else -> {}
        }
    }

    companion object {
        /**
         * The log tag used by every LogEx call in this activity.
         */
        const val TAG = "YouTubePlayerActivity"
    }
}
