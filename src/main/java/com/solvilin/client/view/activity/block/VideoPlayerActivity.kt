/*
 * Plays one video URL in an embedded JW Player with custom native controls, and reports viewing
 * progress to the server according to an integer "videoSource" extra compared against VideoSource
 * ordinals. onCreate reads the intent extras and wires view-model observers. For a live block
 * session these form a chain: check-in, then the feed by session ID, then the content status, then
 * a content update marking it completed. Public playback callbacks (onJwPlay, onJwPause,
 * onJwComplete, onSeekBarChanged, onError) toggle overlays, restart a five-second fade timer for
 * the controls, and run a countdown whose end posts completion. Lifecycle and cast callbacks save
 * the position in seekTime/isSeeking, and back navigation returns "articleStatus" as the activity
 * result for the on-demand and CMS sources.
 */
package com.solvilin.client.view.activity.block

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.configuration.UiConfig
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.api.events.FullscreenEvent
import com.jwplayer.pub.api.events.ReadyEvent
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents
import com.jwplayer.pub.api.license.LicenseUtil
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import com.solvilin.client.R
import com.solvilin.client.data.response.ArticleInfo
import com.solvilin.client.data.response.BlockArticleInfo
import com.solvilin.client.data.response.BookingInfo
import com.solvilin.client.data.response.CheckInInfo
import com.solvilin.client.data.response.ContentStatusInfo
import com.solvilin.client.data.response.NetworkContentErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.SessionInfo
import com.solvilin.client.databinding.ActivityVideoPlayerBinding
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.getDrawableCompat
import com.solvilin.client.extensions.setRectangleContainedDrawable
import com.solvilin.client.extensions.setRectangleOutlinedDrawable
import com.solvilin.client.helpers.GTMLogger
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.view.activity.BookingStatus
import com.solvilin.client.view.activity.cms.ContentStatus
import com.solvilin.client.view.adapters.SessionBookStatus
import com.solvilin.client.view.fragment.cms.ContentType
import com.solvilin.client.view.video.KeepScreenOnHandler
import com.solvilin.client.view.widgets.FullScreenHandler
import com.solvilin.client.view.widgets.JWPlayerNativeControls
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.block.BlockVideoDetailViewModel
import com.solvilin.client.viewmodel.payment.BookingViewModel
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * READY events from the player are routed to onReady through setJwPlayerView. The cast listener is
 * registered only between onResume and onPause.
 */
class VideoPlayerActivity : AppCompatActivity(), VideoPlayerEvents.OnReadyListener,
        SessionManagerListener<CastSession> {

    /**
     * Both view models are created only in setUpViewModel, which onCreate skips for the
     * IsNextBooking source, so they may only be used for the other sources.
     */
    private lateinit var blockVideoDetailViewModel: BlockVideoDetailViewModel
    internal lateinit var bookingViewModel: BookingViewModel

    private lateinit var binding: ActivityVideoPlayerBinding

    /**
     * Taken from the layout's player view in setJwPlayerView and null until then, so calls go
     * through ?. operators.
     */
    private var mPlayer: JWPlayer? = null
    /**
     * Assigned in onCreate and again in setJwPlayerView when Google APIs are available.
     * backPressed reads its session manager to end casting.
     */
    private lateinit var mCastContext: CastContext

    /**
     * Comes from the intent, or for a live session is replaced by the first feed item in
     * renderDataSource. Fields block1..block6 are seek positions for the six block buttons, and 0
     * means that block is absent.
     */
    private var blockArticleInfo: BlockArticleInfo? = null
    internal var sessionInfo: SessionInfo? = null
    private var articleInfo: ArticleInfo? = null

    private var mNativePlayerControls: JWPlayerNativeControls? = null

    /**
     * Overwritten in setUpIntent by the "videoSource" extra, whose default is 0. Every comparison
     * uses an ordinal, so callers must send VideoSource ordinals.
     */
    internal var videoSource: Int = VideoSource.IsNextBooking.ordinal

    /**
     * Seeded from the "articleStatus" extra and sent back in the result intent. When true,
     * on-demand playback starts no countdown and a CMS back press skips the InProgress update.
     */
    internal var isArticleCompleted: Boolean = false
    internal var packageSubscriptionID: String = ""

    /**
     * Whole seconds rounded from the player position. check becomes true once a cast session
     * starts here, and only then does onSessionEnded capture the position.
     */
    private var seekTime = 0
    private var check = false

    /**
     * Stays true until the first pause of an on-demand video that is not caused by leaving.
     * onCreateOptionsMenu uses it to decide whether the cast button is visible.
     */
    private var firstTimePlay = true
    private var videoUrl: String = ""
    private var coreSessionId = ""
    /**
     * While paused, tapping the player shows the controls without starting the fade timer, so they
     * stay up until tapped again.
     */
    private var isJwPlayerPaused: Boolean = false
    /**
     * When true, the next onJwPlay for the CMS source seeks to seekTime once and then clears the
     * flag.
     */
    private var isSeeking: Boolean = false
    /**
     * Set whenever the screen is leaving and cleared in onResume. It stops onJwPause from showing
     * the on-demand overlay during that kind of pause.
     */
    private var isBackPressed = false
    private lateinit var sessionManager: SessionManager
    /**
     * Remaining countdown time, refreshed on every tick. A later setBookingCountDownTimer resumes
     * from it, and it is recomputed only when it is 0 or less. Example: pausing with 30000 left
     * makes the next play start a 30-second timer.
     */
    internal var leftMilliSeconds: Long = 0
    /**
     * Cancelled on pause for every source except IsNextBooking, and on destroy.
     */
    private var bookingCountDownTimer: CountDownTimer? = null
    /**
     * Created at the end of onCreate. The click listener and the playback callbacks use it, so
     * they must not run before then.
     */
    private lateinit var controlsFadingTimer: CountDownTimer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the system pick the orientation. onConfigurationChanged requests this again after
        // each change.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        binding = ActivityVideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run first: the view-model decision, the loader choice and the block button handlers
        // all depend on videoSource and blockArticleInfo. setUpClickEvents captures the
        // blockArticleInfo present at this point, so a later replacement in renderDataSource does
        // not change what the buttons seek to.
        setUpIntent()
        setUpUI()
        if (videoSource != VideoSource.IsNextBooking.ordinal) {
            setUpViewModel()
        }
        setUpClickEvents()

        // Block sources show an animated loader that Glide loads into an image view, and the
        // others show a progress bar. onJwPlay or onError hides both.
        if (videoSource == VideoSource.IsBlockLiveSession.ordinal || videoSource == VideoSource.IsBlockOnDemand.ordinal) {
            binding.blockImageLoader.visibility = View.VISIBLE
            Glide.with(this).load(R.drawable.ic_block_loader).into(binding.blockImageLoader)
        } else {
            binding.progressBar.visibility = View.VISIBLE
        }

        // The session manager taken here is what onResume and onPause use to add and remove the
        // cast listener.
        mCastContext = CastContext.getSharedInstance(this);
        sessionManager = mCastContext.sessionManager

        // Playback starts at once while the server chain runs. A booked session is checked in
        // first, and renderCheckInInfo then fetches the feed. Any other booking status fetches the
        // feed directly. The status is lowercased before it is compared.
        if (videoSource == VideoSource.IsBlockLiveSession.ordinal) {
            setJwPlayerView()

            if (sessionInfo != null) {
                coreSessionId = sessionInfo!!.sessionID

                if (sessionInfo!!.bookingStatus.lowercase() == SessionBookStatus.Booked.value) {
                    bookingViewModel.postCheckIn(sessionInfo!!.bookingID)
                } else {
                    blockVideoDetailViewModel.getFeedWithSessionId(
                        this,
                        sessionInfo!!.sessionID
                    )
                }
            }
        } else if (videoSource == VideoSource.IsBlockOnDemand.ordinal) {
            setJwPlayerView()
            // Styles the six block buttons and hides those whose offset is 0.
            showBlockControls()
        } else {
            setJwPlayerView()
        }
        // Created after the player so the first onJwPlay can restart it.
        setControlsFadingTimer()

        // Only a notice; the player is still set up and may fail later through onError.
        if (!MethodHelper.isConnectingToInternet()) {
            Toast.makeText(this, resources.getString(R.string.noInternetLongText), Toast.LENGTH_LONG)
                .show()
        }

    }

    /**
     * A missing extra leaves the field at its default. sessionInfo arrives as a JSON string and is
     * decoded with Gson through a TypeToken. A positive seekTime sets isSeeking, so for example
     * seekTime 95 makes the first CMS play seek to 95.
     */
    private fun setUpIntent() {
        videoSource = intent.getIntExtra("videoSource", 0)

        val blockInfoDataObj = intent.getSerializableExtra("blockArticleInfo")
        if (blockInfoDataObj != null) {
            blockArticleInfo = blockInfoDataObj as BlockArticleInfo
        }

        val playerUrl = intent.getStringExtra("playerUrl")
        if (playerUrl != null) {
            videoUrl = playerUrl
        }

        val resultStr = intent.getStringExtra("sessionInfo")

        if (resultStr != null) {
            val groupListType: Type = object : TypeToken<SessionInfo>() {}.type
            sessionInfo = Gson().fromJson<SessionInfo>(resultStr, groupListType) as SessionInfo
        }

        val newsFeedObj = intent.getSerializableExtra("newsFeedObj")
        if (newsFeedObj != null) {
            articleInfo = newsFeedObj as ArticleInfo
        }

        val subscription = intent.getStringExtra("packageSubscriptionID")
        if (subscription != null) {
            packageSubscriptionID = subscription
        }

        isArticleCompleted = intent.getBooleanExtra("articleStatus", false)
        seekTime = intent.getIntExtra("seekTime", 0)
        if (seekTime > 0) {
            isSeeking = true
        }
    }

    /**
     * Makes the action bar transparent over the video with a white back icon. The up arrow stays
     * hidden until the controls are shown.
     */
    private fun setUpUI() {
        supportActionBar?.title = ""
        supportActionBar?.show()

        supportActionBar?.setBackgroundDrawable(
            ColorDrawable(
                this.getColorCompat(
                    android.R.color.transparent
                )
            )
        )

        val drawable = this.getDrawableCompat(R.drawable.ic_back)
        drawable?.setTint(this.getColorCompat(R.color.white))

        supportActionBar?.setHomeAsUpIndicator(drawable)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    /**
     * Both view models come from the same factory and are scoped to this activity. Each observer
     * is bound to the activity lifecycle, so no callbacks arrive after destroy.
     */
    private fun setUpViewModel() {
        val bookingViewModelFactory =
            MyViewModelFactory(this.application)

        bookingViewModel =
            ViewModelProvider(this, bookingViewModelFactory).get(
                BookingViewModel::class.java
            )
        bookingViewModel.onSessionBookingSuccess.observe(this, renderOnSuccess)
        bookingViewModel.checkInLiveData.observe(this, renderCheckInInfo)

        val blockVideoDetailViewModelFactory =
            MyViewModelFactory(this.application)

        blockVideoDetailViewModel =
            ViewModelProvider(this, blockVideoDetailViewModelFactory).get(
                BlockVideoDetailViewModel::class.java
            )
        blockVideoDetailViewModel.onBlockDetailArticleSource.observe(this, renderDataSource)
        blockVideoDetailViewModel.contentStatusInfoLiveData.observe(this, renderContentStatusInfo)
        blockVideoDetailViewModel.updateContentLiveData.observe(this, renderUpdateContent)
        blockVideoDetailViewModel.onMessageError.observe(this, onMessageErrorObserver)

    }

    /**
     * After a successful check-in for a live session, fetches the feed using the coreSessionId
     * saved in onCreate.
     */
    private val renderCheckInInfo: Observer<CheckInInfo> = Observer {
        if (it != null) {
            LogEx.d(TAG, it.message)

            if (videoSource == VideoSource.IsBlockLiveSession.ordinal) {
                blockVideoDetailViewModel.getFeedWithSessionId(this, coreSessionId)
            }
        }
    }

    /**
     * A booking success for a live session is reported as Completed content.
     */
    private val renderOnSuccess: Observer<BookingInfo> = Observer {
        if (it != null) {
            LogEx.d(TAG, it.toString())
            if (videoSource == VideoSource.IsBlockLiveSession.ordinal) {
                postUpdateContentApiCall(ContentStatus.Completed.value)
            }
        }
    }

    /**
     * For a live session the first feed item becomes the block article, and its entryID, if any,
     * is used to request the content status.
     */
    private val renderDataSource: Observer<ArrayList<BlockArticleInfo>> = Observer {
        if (it != null) {
            LogEx.d(TAG, it.toString())

            if (videoSource == VideoSource.IsBlockLiveSession.ordinal) {
                blockArticleInfo = it[0]

                if (blockArticleInfo?.entryID != null) {
                    blockVideoDetailViewModel.getContentStatus(blockArticleInfo?.entryID!!)
                }
            }
        }
    }

    /**
     * For a live session the server's completed flag is copied locally. If the content is not yet
     * completed and the booking is booked or checked in, a Completed update is posted. For
     * example, status "CheckedIn" with completed false posts Completed, while any other status
     * posts nothing.
     */
    private val renderContentStatusInfo: Observer<ContentStatusInfo> = Observer {
        if (it != null) {
            if (videoSource == VideoSource.IsBlockLiveSession.ordinal) {
                isArticleCompleted = it.completed

                if (!it.completed) {
                    if (sessionInfo != null) {
                        if (sessionInfo!!.bookingStatus.lowercase() == BookingStatus.Booked.value || sessionInfo!!.bookingStatus.lowercase() == BookingStatus.CheckedIn.value) {
                            postUpdateContentApiCall(ContentStatus.Completed.value)
                        }
                    }
                } else {
                    isArticleCompleted = true
                }
            }
        }
    }

    /**
     * For the on-demand source, a successful update response marks the article completed. Later
     * plays then start no countdown, and the result reports true.
     */
    private val renderUpdateContent: Observer<String> = Observer {
        if (it != null) {
            LogEx.d(TAG, it)
            if (videoSource == VideoSource.IsBlockOnDemand.ordinal) {
                isArticleCompleted = true
            }
        }
    }

    /**
     * errorType is an index into NetworkErrorType.values(), and apiType names the failed request.
     * For the CMS source, a failed or empty getContentStatus still ends in setJwPlayerView. An
     * empty status also resets completion and posts Viewed, and a live session with no data posts
     * Completed.
     */
    private val onMessageErrorObserver: Observer<NetworkContentErrorInfo> = Observer {
        LogEx.d(TAG, "error $it")

        when (NetworkErrorType.values()[it.errorType]) {
            NetworkErrorType.NoInternetLayout -> {
                if (videoSource == VideoSource.IsBlockOnDemand.ordinal && it.apiType == "getFeeds") {
                    Toast.makeText(
                        this,
                        resources.getString(R.string.noInternetLongText),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            NetworkErrorType.NoInternetMessage -> {
                if (videoSource == VideoSource.IsBlockOnDemand.ordinal) {
                    Toast.makeText(
                        this,
                        resources.getString(R.string.noInternetLongText),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                if (videoSource == VideoSource.IsCmsJwPlayer.ordinal && it.apiType == "getContentStatus") {
                    setJwPlayerView()
                }
            }

            NetworkErrorType.ServerError, NetworkErrorType.LogicError, NetworkErrorType.NoResponse -> {
                if (videoSource == VideoSource.IsCmsJwPlayer.ordinal && it.apiType == "getContentStatus") {
                    setJwPlayerView()
                }
            }

            NetworkErrorType.NoDataMessage -> {
                LogEx.d(TAG, it.msg)

                if (videoSource == VideoSource.IsBlockLiveSession.ordinal) {
                    postUpdateContentApiCall(ContentStatus.Completed.value)
                }

                if (videoSource == VideoSource.IsCmsJwPlayer.ordinal && it.apiType == "getContentStatus") {
                    isArticleCompleted = false
                    postUpdateContentApiCall(ContentStatus.Viewed.value)
                    setJwPlayerView()
                }
            }

            else -> {}
        }
    }

    /**
     * Tapping the player toggles the native controls and the up arrow. Alpha 102 of 255 gives a
     * black scrim of about 40 percent.
     */
    private fun setUpClickEvents() {

        binding.jwplayer.setOnClickListener {

            if (mNativePlayerControls?.visibility == View.INVISIBLE) {

                // The block overlay comes back with the controls only while an on-demand video is
                // paused.
                if (isJwPlayerPaused && videoSource == VideoSource.IsBlockOnDemand.ordinal){
                    binding.blockLayoutOverlay.visibility = View.VISIBLE
                }

                mNativePlayerControls?.visibility = View.VISIBLE

                mNativePlayerControls?.setBackgroundColor(ColorUtils.setAlphaComponent(Color.BLACK, 102))
                supportActionBar?.setDisplayHomeAsUpEnabled(true)

                // The fade timer restarts only during playback, so paused controls stay visible.
                if (!isJwPlayerPaused){
                    controlsFadingTimer.cancel()
                    controlsFadingTimer.start()
                }

            } else {
                if (videoSource == VideoSource.IsBlockOnDemand.ordinal){
                    binding.blockLayoutOverlay.visibility = View.GONE
                }
                controlsFadingTimer.cancel()
                mNativePlayerControls?.visibility = View.INVISIBLE
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
            }
        }

        // Each button seeks to its block offset and resumes playback. An offset of 0 does nothing.
        blockArticleInfo?.let { blockInfo ->
            binding.btnBlock1.setOnClickListener {
                if (blockInfo.block1 > 0) {
                    mPlayer?.seek(blockInfo.block1.toDouble())
                    mPlayer?.play()
                }
            }
            binding.btnBlock2.setOnClickListener {
                if (blockInfo.block2 > 0) {
                    mPlayer?.seek(blockInfo.block2.toDouble())
                    mPlayer?.play()
                }
            }

            binding.btnBlock3.setOnClickListener {
                if (blockInfo.block3 > 0) {
                    mPlayer?.seek(blockInfo.block3.toDouble())
                    mPlayer?.play()
                }
            }

            binding.btnBlock4.setOnClickListener {
                if (blockInfo.block4 > 0) {
                    mPlayer?.seek(blockInfo.block4.toDouble())
                    mPlayer?.play()
                }
            }

            binding.btnBlock5.setOnClickListener {
                if (blockInfo.block5 > 0) {
                    mPlayer?.seek(blockInfo.block5.toDouble())
                    mPlayer?.play()
                }
            }

            binding.btnBlock6.setOnClickListener {
                if (blockInfo.block6 > 0) {
                    mPlayer?.seek(blockInfo.block6.toDouble())
                    mPlayer?.play()
                }
            }
        }
    }

    /**
     * The license key is set before the player is taken from the view. The native controls are
     * added over the player view and start hidden. The config hides the built-in UI, holds a
     * single-item playlist of videoUrl, and autostarts. The fullscreen handler receives the same
     * controls instance, and the KeepScreenOnHandler is given the player view and the window.
     */
    private fun setJwPlayerView() {

        val licenseUtil = LicenseUtil()
        licenseUtil.setLicenseKey(this, resources.getString(R.string.JWLicenseKey))

        mPlayer = binding.jwplayer.player
        mPlayer?.addListener(EventType.READY, this)
        mNativePlayerControls = JWPlayerNativeControls(this)
        mNativePlayerControls?.setJWView(mPlayer)
        binding.jwplayer.addView(mNativePlayerControls)
        mNativePlayerControls?.visibility = View.INVISIBLE

        mPlayer?.setFullscreenHandler(FullScreenHandler(mNativePlayerControls))
        KeepScreenOnHandler(this.binding.jwplayer, window)

        val playlistItem: PlaylistItem = PlaylistItem.Builder()
            .file(videoUrl)
            .build()

        val playlist: MutableList<PlaylistItem> = ArrayList()
        playlist.add(playlistItem)

        val config: PlayerConfig = PlayerConfig.Builder()
            .uiConfig(UiConfig.Builder().hideAllControls().build())
            .playlist(playlist)
            .autostart(true)
            .build()

        mPlayer?.setup(config)

        if (MethodHelper.isGoogleApiAvailable(this)) {
            mCastContext = CastContext.getSharedInstance(applicationContext)
        }

        mPlayer?.setControls(false)
    }

    /**
     * Outlined buttons with a white stroke over black at alpha 60 of 255, inside a container of
     * the same tint. Buttons whose block offset is 0 are removed from the layout with GONE.
     */
    private fun showBlockControls() {

        binding.btnBlock1.setRectangleOutlinedDrawable(3, this.getColorCompat(R.color.white), ColorUtils.setAlphaComponent(this.getColorCompat(R.color.black), 60),3f)
        binding.btnBlock2.setRectangleOutlinedDrawable(3, this.getColorCompat(R.color.white), ColorUtils.setAlphaComponent(this.getColorCompat(R.color.black), 60),3f)
        binding.btnBlock3.setRectangleOutlinedDrawable(3, this.getColorCompat(R.color.white), ColorUtils.setAlphaComponent(this.getColorCompat(R.color.black), 60),3f)
        binding.btnBlock4.setRectangleOutlinedDrawable(3, this.getColorCompat(R.color.white), ColorUtils.setAlphaComponent(this.getColorCompat(R.color.black), 60),3f)
        binding.btnBlock5.setRectangleOutlinedDrawable(3, this.getColorCompat(R.color.white), ColorUtils.setAlphaComponent(this.getColorCompat(R.color.black), 60),3f)
        binding.btnBlock6.setRectangleOutlinedDrawable(3, this.getColorCompat(R.color.white), ColorUtils.setAlphaComponent(this.getColorCompat(R.color.black), 60),3f)

        binding.blockLayout.setRectangleContainedDrawable(ColorUtils.setAlphaComponent(this.getColorCompat(R.color.black), 60),3f)

        blockArticleInfo?.let { blockInfo ->
            if (blockInfo.block1 == 0) {
                binding.btnBlock1.visibility = View.GONE
            }

            if (blockInfo.block2 == 0) {
                binding.btnBlock2.visibility = View.GONE
            }

            if (blockInfo.block3 == 0) {
                binding.btnBlock3.visibility = View.GONE
            }

            if (blockInfo.block4 == 0) {
                binding.btnBlock4.visibility = View.GONE
            }

            if (blockInfo.block5 == 0) {
                binding.btnBlock5.visibility = View.GONE
            }

            if (blockInfo.block6 == 0) {
                binding.btnBlock6.visibility = View.GONE
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Registers for cast events and clears isBackPressed so later pauses show the on-demand
     * overlay again. The player is resumed on every return.
     */
    override fun onResume() {
        super.onResume()
        sessionManager.addSessionManagerListener((this), CastSession::class.java);

        isBackPressed = false
        mPlayer?.play()
    }

    /**
     * The position is rounded with "%.0f" and parsed: 83.6 gives "84" and then 84. isSeeking makes
     * the next CMS play return there.
     */
    override fun onPause() {
        sessionManager.removeSessionManagerListener(this, CastSession::class.java)

        super.onPause()

        seekTime = String.format("%.0f", mPlayer?.position).toInt()
        isSeeking = true
        isBackPressed = true

        if (videoSource == VideoSource.IsBlockOnDemand.ordinal){
            binding.blockLayoutOverlay.visibility = View.GONE
        }
    }

    /**
     * Repeats the onPause bookkeeping so the stored position is the one at stop time.
     */
    override fun onStop() {
        super.onStop()

        seekTime = String.format("%.0f", mPlayer?.position).toInt()
        isSeeking = true
        isBackPressed = true

        if (videoSource == VideoSource.IsBlockOnDemand.ordinal){
            binding.blockLayoutOverlay.visibility = View.GONE
        }

    }

    /**
     * The controls stop listening to player events before the player is stopped. The countdown is
     * cancelled so it cannot post completion after destroy.
     */
    override fun onDestroy() {
        super.onDestroy()

        mNativePlayerControls?.unSubscribeFromJWEvents()
        mPlayer?.stop()
        bookingCountDownTimer?.cancel()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    /**
     * The toolbar home button goes through the same path as the system back key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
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
     * Ends any cast session and stops the receiver, then finishes. On-demand and CMS sources
     * return RESULT_OK with "articleStatus". An unfinished CMS video first posts InProgress with
     * the current position.
     */
    fun backPressed(){

        val sessionManager: SessionManager = mCastContext.sessionManager
        sessionManager.endCurrentSession(true)
        isBackPressed = true

        if (videoSource == VideoSource.IsBlockOnDemand.ordinal) {
            val returnIntent = Intent()
            returnIntent.putExtra("articleStatus", isArticleCompleted)
            setResult(RESULT_OK, returnIntent)
            finish()
            super.onBackPressed()
        } else if (videoSource == VideoSource.IsCmsJwPlayer.ordinal) {

            if (!isArticleCompleted) {
                postUpdateContentApiCall(ContentStatus.InProgress.value)
            }

            val returnIntent = Intent()
            returnIntent.putExtra("articleStatus", isArticleCompleted)
            setResult(RESULT_OK, returnIntent)
            finish()
            super.onBackPressed()
        } else {
            finish()
            super.onBackPressed()
        }

    }

    /**
     * The cast menu item is wired by CastButtonFactory and its icon is replaced and tinted white.
     * Only the on-demand source changes its visibility, and the other sources keep the menu's
     * default.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_jwplayerview, menu)
        CastButtonFactory.setUpMediaRouteButton(applicationContext, menu, R.id.media_route_menu_item)

        val mediaRouteMenuItem: MenuItem = menu.findItem(R.id.media_route_menu_item)
        mediaRouteMenuItem.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_chrome_cast));
        mediaRouteMenuItem.getIcon()
            ?.let { ContextCompat.getColor(this, R.color.white).let { it1 ->
                it.setTint(it1)
            } };

        if (videoSource == VideoSource.IsBlockOnDemand.ordinal) {

            // Casting is only offered when the video has no block markers
            var isChromeCastEnable = false
            if (blockArticleInfo != null) {
                isChromeCastEnable = blockArticleInfo!!.block1 == 0 && blockArticleInfo!!.block2 == 0 && blockArticleInfo!!.block3 == 0 && blockArticleInfo!!.block4 == 0 && blockArticleInfo!!.block5 == 0 && blockArticleInfo!!.block6 == 0
            }

            // Paused or first display shows the cast button when there are no blocks. During later
            // playback it and the up arrow are hidden.
            if (isJwPlayerPaused){
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                mediaRouteMenuItem.setVisible(isChromeCastEnable)
            } else if (firstTimePlay) {
                mediaRouteMenuItem.setVisible(isChromeCastEnable)
            } else {
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
                mediaRouteMenuItem.setVisible(false)
            }

        }

        return true
    }

    /**
     * Five seconds with one-second ticks. Ticks do nothing, and onFinish hides the controls and
     * the up arrow.
     */
    private fun setControlsFadingTimer(){
        val durationTimerMillis: Long = TimeUnit.SECONDS.toMillis(5)


        controlsFadingTimer = object : CountDownTimer(durationTimerMillis, 1000) {
            override fun onTick(leftTime: Long) {}

            override fun onFinish() {

                mNativePlayerControls?.visibility = View.INVISIBLE
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
            }
        }

    }

    /**
     * Stopping the fade keeps the controls up while paused. The countdown is cancelled but
     * leftMilliSeconds is kept, so the next play resumes it.
     */
    fun onJwPause() {

        controlsFadingTimer.cancel()
        isJwPlayerPaused = true

        if (videoSource == VideoSource.IsBlockOnDemand.ordinal && !isBackPressed) {
            firstTimePlay = false

            binding.blockLayoutOverlay.visibility = View.VISIBLE
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        if (videoSource != VideoSource.IsNextBooking.ordinal) {
            bookingCountDownTimer?.cancel()
        }
    }

    /**
     * The duration is computed only when no time is left over. Live sessions use 120 seconds.
     * On-demand uses a quarter of the duration: 600.4 gives "600", then 150, then 150000 ms. Other
     * sources use 0. onFinish posts Completed for the block sources.
     */
    private fun setBookingCountDownTimer() {
        var timerMillis = leftMilliSeconds
        if (timerMillis <= 0) {
            timerMillis = if (videoSource == VideoSource.IsBlockLiveSession.ordinal) {
                TimeUnit.SECONDS.toMillis(120)
            } else if (videoSource == VideoSource.IsBlockOnDemand.ordinal) {
                var position = String.format("%.0f", binding.jwplayer.player.duration).toInt()
                position /= 4
                TimeUnit.SECONDS.toMillis(position.toLong())
            } else {
                0
            }
        }

        bookingCountDownTimer = object : CountDownTimer(timerMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                leftMilliSeconds = millisUntilFinished
            }

            override fun onFinish() {
                leftMilliSeconds = 0
                if (videoSource == VideoSource.IsBlockOnDemand.ordinal || videoSource == VideoSource.IsBlockLiveSession.ordinal) {
                    postUpdateContentApiCall(ContentStatus.Completed.value)
                }
            }
        }
        bookingCountDownTimer?.start()
    }

    /**
     * Restarts the fade and hides both loaders. The false flag leaves fullscreen. On-demand starts
     * the countdown unless already completed, and live sessions always start it. The CMS source
     * seeks once to the saved position and logs an analytics event named by the URL's last path
     * segment, so a path ending in /clips/intro.mp4 logs "intro.mp4".
     */
    fun onJwPlay() {
        controlsFadingTimer.cancel()
        controlsFadingTimer.start()

        binding.blockImageLoader.visibility = View.GONE
        binding.progressBar.visibility = View.GONE

        mPlayer?.setFullscreen(false, true)
        isJwPlayerPaused = false
        if (videoSource == VideoSource.IsBlockOnDemand.ordinal) {
            binding.blockLayoutOverlay.visibility = View.GONE

            if (!isArticleCompleted) {
                setBookingCountDownTimer()
            }
        } else if (videoSource == VideoSource.IsBlockLiveSession.ordinal) {
            setBookingCountDownTimer()
        } else if (videoSource == VideoSource.IsCmsJwPlayer.ordinal) {
            if (isSeeking) {
                isSeeking = false
                mPlayer?.seek(seekTime.toDouble())
            }

            var videoTitle = Uri.parse(videoUrl).lastPathSegment

            GTMLogger.logEvent(this, "CMS Videos","play_video", videoTitle.toString())
        }

    }

    /**
     * Hides the loaders so the screen is not left spinning after a player failure.
     */
    fun onError(){
        binding.blockImageLoader.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Any seek bar interaction gives the controls a fresh five seconds.
     */
    fun onSeekBarChanged(){
        controlsFadingTimer.cancel()
        controlsFadingTimer.start()
    }

    /**
     * Pauses at the end and marks the player paused. A CMS video is marked completed locally and
     * on the server.
     */
    fun onJwComplete() {
        binding.jwplayer.player.pause()
        isJwPlayerPaused = true

        if (videoSource == VideoSource.IsCmsJwPlayer.ordinal) {
            isArticleCompleted = true
            postUpdateContentApiCall(ContentStatus.Completed.value)
        }
    }

    /**
     * Position and duration are rounded whole seconds. Block sources send the block article as
     * Gson JSON together with coreSessionId, which is set only for live sessions. The CMS source
     * sends the article JSON built by MethodHelper without a session ID. Other sources send
     * nothing.
     */
    internal fun postUpdateContentApiCall(contentStatus: String) {
        val position =
            String.format("%.0f", binding.jwplayer.player.position).toInt()
        val duration =
            String.format("%.0f", binding.jwplayer.player.duration).toInt()

        if (videoSource == VideoSource.IsBlockLiveSession.ordinal || videoSource == VideoSource.IsBlockOnDemand.ordinal) {

            if (blockArticleInfo != null) {
                val jsonStr = Gson().toJson(
                    blockArticleInfo
                )

                blockArticleInfo?.entryID?.let {
                    blockVideoDetailViewModel.updateContent(
                        it,
                        ContentType.Video.value,
                        blockArticleInfo?.title.toString(),
                        contentStatus,
                        blockArticleInfo?.image.toString(),
                        position,
                        jsonStr,
                        duration,
                        coreSessionId
                    )
                }
            }
        } else if (videoSource == VideoSource.IsCmsJwPlayer.ordinal) {

            if (articleInfo != null) {
                val jsonStr = MethodHelper.convertArticleInfoIntoJson(articleInfo!!)

                blockVideoDetailViewModel.updateContent(
                    articleInfo!!.entryID, ContentType.Video.value,
                    articleInfo!!.title, contentStatus,
                    articleInfo!!.image, position, jsonStr, duration
                )
            }
        }
    }

    /**
     * Acts only after a session started while this screen was listening. It saves the position and
     * resumes local playback.
     */
    override fun onSessionEnded(p0: CastSession, p1: Int) {
        System.out.println("onSessionEnded ---------")

        if (check) {
            val position =
                String.format("%.0f", mPlayer?.position).toInt()
            seekTime = position
            isSeeking = true
            mPlayer?.play()
        }

    }

    override fun onSessionEnding(p0: CastSession) {
        System.out.println("onSessionEnding ---------")
    }

    override fun onSessionResumeFailed(p0: CastSession, p1: Int) {
        System.out.println("onSessionResumeFailed ---------")
    }

    override fun onSessionResumed(p0: CastSession, p1: Boolean) {
        System.out.println("onSessionResumed ---------")
    }

    override fun onSessionResuming(p0: CastSession, p1: String) {
        System.out.println("onSessionResuming ---------")
    }

    override fun onSessionStartFailed(p0: CastSession, p1: Int) {
        System.out.println("onSessionStartFailed ---------")
    }

    /**
     * Marks that casting began here so that onSessionEnded resumes playback.
     */
    override fun onSessionStarted(p0: CastSession, p1: String) {
        check = true
    }

    override fun onSessionStarting(p0: CastSession) {
        System.out.println("onSessionStarting ---------")
    }

    override fun onSessionSuspended(p0: CastSession, p1: Int) {
        System.out.println("onSessionSuspended ---------")
    }

    fun onFullscreen(fullscreenEvent: FullscreenEvent) {
    }

    override fun onReady(readyEvent: ReadyEvent) {
    }

    companion object {
        /**
         * Log tag used by the LogEx calls.
         */
        const val TAG = "VideoPlayerActivity"
    }
}
