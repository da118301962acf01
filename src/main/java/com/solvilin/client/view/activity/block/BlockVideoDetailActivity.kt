/*
 * Shows the detail screen for one video article and keeps its "my list" state in step with the
 * server. The article comes either from an intent extra or from a feed fetched by ID. A
 * content-status call then sets the completed and added flags, and its answer, or some of its
 * errors, triggers setupUI to fill in the title, people, description, equipment, list button and
 * start button. Toggling the list button sends an update, and each update answer flips
 * contentStatus and the icon. contentStatus and isAddToListClicked later decide whether back
 * navigation returns RESULT_OK, and the player's result updates isArticleCompleted.
 */
package com.solvilin.client.view.activity.block

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.solvilin.client.R
import com.solvilin.client.contentful.ContentfulFlavor
import com.solvilin.client.contentful.GlideImageLoader
import com.solvilin.client.contentful.android.MarkyMarkAndroid
import com.solvilin.client.contentful.core.MarkyMark
import com.solvilin.client.data.response.BlockArticleInfo
import com.solvilin.client.data.response.ContentStatusInfo
import com.solvilin.client.data.response.NetworkContentErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.databinding.ActivityBlockVideoDetailBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.convertDate
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.setRectangleOutlinedDrawable
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.view.activity.cms.ContentStatus
import com.solvilin.client.view.adapters.block.BlockEquipmentSportsRowAdapter
import com.solvilin.client.view.fragment.cms.ContentType
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.block.BlockVideoDetailViewModel
import java.io.Serializable

class BlockVideoDetailActivity : AppCompatActivity() {

    /**
     * Created in setupViewModel, which onCreate runs before setUpCall, so every later call to it
     * finds it initialised.
     */
    private lateinit var viewModel: BlockVideoDetailViewModel
    /**
     * Article being shown: set from the "blockArticleInfo" extra, or replaced by renderDataSource
     * once a fetch by ID answers. Every UI builder and the update call read it, and each does
     * nothing while it is null.
     */
    private var newsItem: BlockArticleInfo? = null
    /**
     * When non-empty, setUpCall fetches the article by this ID and ignores any passed article.
     */
    private var articleID = ""
    /**
     * Set on the first tap of the list button and never cleared, so backPressed only checks
     * contentStatus after the user has toggled the list at least once.
     */
    private var isAddToListClicked = false

    /**
     * Holds ContentStatus.Added.value or ContentStatus.Removed.value once addToListClick has run.
     * Until then it is empty, which renderUpdateContent and backPressed treat the same as Added.
     */
    private var contentStatus = ""

    /**
     * Copied from the server's content status. setupUI reads it to draw the first list icon, and a
     * NoDataMessage error from a call other than getFeeds resets it to false.
     */
    private var isButtonAdded = false


    /**
     * Compared against BlockFeature values to choose the sport layout and to mark Technique videos
     * completed on start.
     */
    var fragmentType = ""
    /**
     * Sent to the player as "articleStatus". It comes from the content status, is forced true for
     * Technique videos on start, and is overwritten by the player's result.
     */
    var isArticleCompleted = false
    /**
     * Rebuilt on every start tap from mediaID and the live-stream flag.
     */
    var videoUrl = ""

    // Binding Instance
    private lateinit var binding: ActivityBlockVideoDetailBinding


    /**
     * Registered as a property initialiser, so it exists before the activity is started, which the
     * result API requires. Its callback copies "articleStatus" from the returned intent, and a
     * missing extra reads as false.
     */
    val blockVideoDetailActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // There are no request codes
            val data = result.data ?: return@registerForActivityResult
            isArticleCompleted = data.getBooleanExtra("articleStatus", false)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that articleID, newsItem and fragmentType are already set
        // when the rest of onCreate and setUpCall read them.
        setupIntent()
        super.onCreate(savedInstanceState)
        binding = ActivityBlockVideoDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarColor(this@BlockVideoDetailActivity, window)
        binding.toolbar.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = ""
        // The action bar is hidden, and the custom backButton below handles navigation in its
        // place.
        supportActionBar?.hide()
        binding.backButton.setOnSingleClickListener { onBackPressed() }
        setupViewModel()
        setUpCall()
    }

    /**
     * Each extra is copied only when present, so a missing extra leaves the field at its default:
     * null article, empty type and empty ID.
     */
    private fun setupIntent() {
        if (intent.getSerializableExtra("blockArticleInfo") != null) {
            newsItem = intent.getSerializableExtra("blockArticleInfo") as BlockArticleInfo?
        }
        if (intent.getStringExtra("fragmentType") != null) {
            fragmentType = intent.getStringExtra("fragmentType") ?: ""
        }
        if (intent.getStringExtra("blockArticleId") != null) {
            articleID = intent.getStringExtra("blockArticleId") ?: ""
        }
    }

    /**
     * Every observer is tied to this activity's lifecycle, so answers arrive only while it is at
     * least started and stop when it is destroyed.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProvider(
            this,
            MyViewModelFactory(application)
        ).get(BlockVideoDetailViewModel::class.java)
        viewModel.onDataSourceLiveData.observe(this, renderDataSource)
        viewModel.updateContentLiveData.observe(this, renderUpdateContent)
        viewModel.contentStatusInfoLiveData.observe(this, renderContentStatusInfo)
        viewModel.isViewLoading().observe(this, isViewLoadingObserver)
        viewModel.onMessageError.observe(this, onMessageErrorObserver)
    }

    /**
     * Fetching by ID wins over a passed article. Without an ID and without an article, nothing is
     * requested and the body never fills in. With a passed article, the header image is shown at
     * once and the content status is asked for only when online.
     */
    private fun setUpCall() {
        if (articleID.isNotEmpty()) {
            viewModel.getFeeds(this, articleID)
        } else {
            if (newsItem != null) {
                newsItem?.let { setHeaderView(it) }
                if (MethodHelper.isConnectingToInternet()) {
                    newsItem?.entryID?.let { viewModel.getContentStatus(it) }
                } else {
                    Toast.makeText(this, resources.getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Handles the answer to getFeeds. It stores the article, shows its header and then asks for
     * the content status, the same chain setUpCall uses for a passed article. A null value is
     * ignored.
     */
    private val renderDataSource = Observer<BlockArticleInfo?> { blockArticle ->
        if (blockArticle != null) {
            val blockArticleInfo: BlockArticleInfo? = blockArticle
            newsItem = blockArticleInfo
            newsItem?.let { setHeaderView(it) }
            if (MethodHelper.isConnectingToInternet()) {
                newsItem?.entryID?.let { viewModel.getContentStatus(it) }
            } else {
                Toast.makeText(this, resources.getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Flips the state on every emission, whatever the message says, including null. The flip
     * assumes each emission answers one toggle request; an empty contentStatus counts as Added and
     * becomes Removed.
     */
    private val renderUpdateContent = Observer<String?> { s ->
        if (s != null) {
            LogEx.d(TAG, s)
        }
        if (contentStatus == ContentStatus.Removed.value) {
            contentStatus = ContentStatus.Added.value
            binding.blockMyList.setImageResource(R.drawable.ic_block_mylist_select_icon)
            binding.blockMyList.setColorFilter(
                this@BlockVideoDetailActivity.getColorCompat(R.color.blockGreen)
            )
        } else {
            contentStatus = ContentStatus.Removed.value
            binding.blockMyList.setImageResource(R.drawable.ic_block_mylist_icon)
            binding.blockMyList.setColorFilter(
                this@BlockVideoDetailActivity.getColorCompat(R.color.white)
            )
        }
    }

    /**
     * Must run before setupUI, because addToListClick inside setupUI draws the first icon from
     * isButtonAdded, which updateContentSuccessButtonAction has just set.
     */
    private val renderContentStatusInfo = Observer<ContentStatusInfo?> { contentStatus ->
        if (contentStatus != null) {
            LogEx.d(TAG, "ContentStatus $contentStatus")
            isArticleCompleted = contentStatus.completed
            LogEx.d(TAG, "ContentStatus $isArticleCompleted")
            updateContentSuccessButtonAction(contentStatus)
            setupUI()
        }
    }

    private val isViewLoadingObserver = Observer<Boolean> { isLoading ->
        LogEx.d(TAG, "isViewLoading $isLoading")
        // While loading, the window ignores touches so the user cannot tap start or the list
        // button mid-request. The flag is cleared when loading ends.
        if (isLoading) {
            binding.progressBar.visibility = View.VISIBLE
            Glide.with(this).load(R.drawable.ic_block_loader).into(binding.progressBar)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            binding.progressBar.visibility = View.GONE
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * errorType is used as an ordinal into NetworkErrorType.values(). Failures of getFeeds swap
     * the content for the no-data layout with a matching subtitle. Failures of getContentStatus
     * still call setupUI for the server, logic, no-response, no-internet-message and
     * no-data-message types, so the body appears with the last isButtonAdded value.
     */
    private val onMessageErrorObserver = Observer<NetworkContentErrorInfo> { networkContentErrorInfo ->
        LogEx.d(TAG, "error $networkContentErrorInfo")
        when (NetworkErrorType.values()[networkContentErrorInfo.errorType]) {
            NetworkErrorType.ServerError, NetworkErrorType.LogicError, NetworkErrorType.NoResponse -> {
                LogEx.d(TAG, networkContentErrorInfo.msg)
                if (networkContentErrorInfo.apiType == "getContentStatus") {
                    setupUI()
                }
            }
            NetworkErrorType.NoInternetMessage -> {
                if (networkContentErrorInfo.apiType == "getFeeds") {
                    binding.noDataFoundLayout.visibility = View.VISIBLE
                    binding.nestedScrollView.visibility = View.GONE
                    binding.startLayout.visibility = View.GONE
                    binding.noDataSubTitle.text = resources.getString(R.string.noInternetLongText)
                }
                if (networkContentErrorInfo.apiType == "getContentStatus") {
                    setupUI()
                }
            }
            NetworkErrorType.NoDataMessage -> {
                if (networkContentErrorInfo.apiType == "getFeeds") {
                    binding.noDataFoundLayout.visibility = View.VISIBLE
                    binding.nestedScrollView.visibility = View.GONE
                    binding.startLayout.visibility = View.GONE
                    binding.noDataSubTitle.text = resources.getString(R.string.noDataFound)
                } else {
                    LogEx.d(TAG, networkContentErrorInfo.msg)
                    // No status data is taken to mean the article is not on the list, so the icon
                    // starts in the removed state.
                    isButtonAdded = false
                    setupUI()
                }
            }
            // Unlike NoInternetMessage, this type never calls setupUI for getContentStatus, so the
            // body stays hidden in that case.
            NetworkErrorType.NoInternetLayout -> {
                if (networkContentErrorInfo.apiType == "getFeeds") {
                    binding.noDataFoundLayout.visibility = View.VISIBLE
                    binding.nestedScrollView.visibility = View.GONE
                    binding.startLayout.visibility = View.GONE
                    binding.noDataSubTitle.text = resources.getString(R.string.noInternetLongText)
                }
            }
            NetworkErrorType.NoDataLayout -> {
                if (networkContentErrorInfo.apiType == "getFeeds") {
                    binding.noDataFoundLayout.visibility = View.VISIBLE
                    binding.nestedScrollView.visibility = View.GONE
                    binding.startLayout.visibility = View.GONE
                    binding.noDataSubTitle.text = resources.getString(R.string.noDataFound)
                } else {
                    LogEx.d(TAG, networkContentErrorInfo.msg)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Re-runs in full each time a content status or one of the handled errors arrives, so each
     * builder must cope with being called again on the same views.
     */
    private fun setupUI() {
        if (newsItem != null) {
            newsItem?.let { setTitleView(it) }
            newsItem?.let { coachAndAthleteView(it) }
            newsItem?.let { setDescriptionView(it) }
            newsItem?.let { setEquipmentView(it) }
            newsItem?.let { addToListClick(it) }
            newsItem?.let { startButtonView(it) }
            binding.backButton.setOnSingleClickListener { onBackPressed() }
        }
    }

    /**
     * Tapping does nothing when offline apart from a toast, and nothing at all when mediaID is
     * null. An empty mediaID shows the check-media-ID toast.
     */
    private fun startButtonView(newsInfo: BlockArticleInfo) {
        binding.btnStart.setRectangleOutlinedDrawable(
            3,
            this@BlockVideoDetailActivity.getColorCompat(R.color.blockGreen),
            this@BlockVideoDetailActivity.getColorCompat(R.color.blockBgColor1), 75f
        )
        binding.btnStart.visibility = View.VISIBLE
        binding.btnStart.setOnSingleClickListener {
            if (MethodHelper.isConnectingToInternet()) {
                val playBack = newsInfo.liveStream
                val mediaID = newsInfo.mediaID
                if (mediaID != null) {
                    if (mediaID.length > 0) {
                        // Live streams get a playlist URL with a DVR query built from mediaID, and
                        // on-demand videos get an mp4 URL from mediaID and the JWPlayerID string.
                        // For example, mediaID "abc" on demand gives
                        // ".../videos/abc-<JWPlayerID>.mp4".
                        if (playBack) {
                            videoUrl =
                                "https://cdn.jwplayer.com/live/events/" + mediaID + ".m3u8?DVR"
                            LogEx.d("CMSDetailActivity", "videoUrl=$videoUrl")
                        } else {
                            val jwPlayerID = resources.getString(R.string.JWPlayerID)
                            videoUrl = "https://content.jwplatform.com/videos/" + mediaID + "-" + jwPlayerID + ".mp4"
                            LogEx.d(TAG, "videoUrl=$videoUrl")
                        }
                        // Technique videos count as completed as soon as they are started, before
                        // the player reports anything.
                        if (fragmentType == BlockFeature.Technique.value) {
                            isArticleCompleted = true
                        }
                        val intent = Intent(this@BlockVideoDetailActivity, VideoPlayerActivity::class.java)
                        intent.putExtra("videoSource", VideoSource.IsBlockOnDemand.ordinal)
                        intent.putExtra("blockArticleInfo", newsInfo as Serializable)
                        intent.putExtra("playerUrl", videoUrl)
                        intent.putExtra("articleStatus", isArticleCompleted)
                        // Goes through the result launcher so the player's returned
                        // "articleStatus" lands in isArticleCompleted.
                        blockVideoDetailActivity.launch(intent)
                        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                    } else {
                        Toast.makeText(this, resources.getString(R.string.labelPleaseCheckMediaID), Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                Toast.makeText(this, resources.getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun setEquipmentView(newsInfo: BlockArticleInfo) {
        val equipmentList = newsInfo.equipmentsList
        // Three columns, so five items fill two rows: three, then two.
        val layoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        binding.equipmentRecycleView.layoutManager = layoutManager
        binding.equipmentRecycleView.itemAnimator = DefaultItemAnimator()
        // With a null list, equipmentLayout keeps its layout visibility and no adapter is set.
        // With an empty list it is hidden, but an empty adapter is still attached.
        if (equipmentList != null) {
            if (equipmentList.isNotEmpty()) {
                binding.equipmentLayout.visibility = View.VISIBLE
            } else {
                binding.equipmentLayout.visibility = View.GONE
            }
            val equipmentRowAdapter = BlockEquipmentSportsRowAdapter(
                this,
                equipmentList,
                screenType = "BlockVideoDetail"
            )
            binding.equipmentRecycleView.adapter = equipmentRowAdapter
        }
    }

    /**
     * Fills up to three slots: coach, athlete and sport. Only the first entry of each list is
     * shown. A null coach list skips the coach and athlete slots entirely.
     */
    private fun coachAndAthleteView(newsInfo: BlockArticleInfo) {
        binding.coachAthleteLayout.visibility = View.VISIBLE
        val instructorList = newsInfo.coaches
        val athleteList = newsInfo.athletes
        val assetList = newsInfo.sports

        binding.coachLayout.setRectangleOutlinedDrawable(
            0,
            this@BlockVideoDetailActivity.getColorCompat(R.color.blockDarkGrey1),
            this@BlockVideoDetailActivity.getColorCompat(R.color.blockDarkGrey1), 75f
        )
        binding.athleteLayout.setRectangleOutlinedDrawable(
            0,
            this@BlockVideoDetailActivity.getColorCompat(R.color.blockDarkGrey1),
            this@BlockVideoDetailActivity.getColorCompat(R.color.blockDarkGrey1), 75f
        )
        binding.sportLayout.setRectangleOutlinedDrawable(
            0,
            this@BlockVideoDetailActivity.getColorCompat(R.color.blockDarkGrey1),
            this@BlockVideoDetailActivity.getColorCompat(R.color.blockDarkGrey1), 75f
        )

        if (instructorList != null) {
            if (instructorList.isNotEmpty()) {
                binding.coachLayout.visibility = View.VISIBLE
                binding.coachName.text = instructorList[0].instructorName
                val logoImage = instructorList[0].profileImage
                showImage(logoImage, binding.coachImage)
            }

            // Example: no coaches and athletes [A]. The coach slot is relabelled as athlete and
            // shows A, and the athlete slot keeps its layout default. No coaches and no athletes
            // hide the whole people block.
            if (instructorList.isEmpty()) {
                // Without coaches, the first athlete takes the coach slot
                if (athleteList != null) {
                    if (athleteList.isNotEmpty()) {
                        binding.coachLayout.visibility = View.VISIBLE
                        binding.coachText.text = resources.getString(R.string.lableAthlete)
                        binding.coachName.text = athleteList[0].instructorName
                        val logoImage = athleteList[0].profileImage
                        showImage(logoImage, binding.coachImage)
                    } else {
                        binding.coachAthleteLayout.visibility = View.GONE
                    }
                }
            } else if (athleteList != null) {
                if (athleteList.isNotEmpty()) {
                    binding.athleteLayout.visibility = View.VISIBLE
                    binding.athleteName.text = athleteList[0].instructorName
                    val logoImage = athleteList[0].profileImage
                    showImage(logoImage, binding.athleteImage)
                } else {
                    // INVISIBLE keeps the empty slot's space, so the coach slot does not shift.
                    binding.athleteLayout.visibility = View.INVISIBLE
                }
            }
        }

        // Only Game, Recovery and Technique show a sport; other types hide the sport row.
        if (fragmentType == BlockFeature.Game.value || fragmentType == BlockFeature.Recovery.value || fragmentType == BlockFeature.Technique.value) {
            // True when both lists are non-null and exactly one is empty. In that case one person
            // slot is free, so the first sport takes the athlete slot, with sportImageView shown
            // instead of athleteImage. Otherwise the sport goes in its own row.
            if (instructorList != null && instructorList.isEmpty() && athleteList != null && !athleteList.isEmpty() ||
                instructorList != null && !instructorList.isEmpty() && athleteList != null && athleteList.isEmpty()
            ) {
                if (assetList != null && !assetList.isEmpty()) {
                    binding.athleteLayout.visibility = View.VISIBLE
                    binding.athleteText.text = resources.getString(R.string.lableSports)
                    binding.athleteName.text = assetList[0].title
                    binding.sportImageView.visibility = View.VISIBLE
                    binding.athleteImage.visibility = View.INVISIBLE
                    val logoImage = assetList[0].icon
                    showImage(logoImage, binding.sportImageView)
                }
            } else if (assetList != null) {
                if (!assetList.isEmpty()) {
                    binding.sportMainLayout.visibility = View.VISIBLE
                    binding.sportType.text = assetList[0].title
                    val logoImage = assetList[0].icon
                    showImage(logoImage, binding.sportImage)
                } else {
                    binding.sportMainLayout.visibility = View.GONE
                }
            }
        } else {
            binding.sportMainLayout.visibility = View.GONE
        }
    }

    /**
     * Draws the starting icon from isButtonAdded. The tap only sends the opposite status; the icon
     * and contentStatus change later, when renderUpdateContent receives the answer.
     */
    private fun addToListClick(articleInfo: BlockArticleInfo) {
        if (isButtonAdded) {
            contentStatus = ContentStatus.Added.value
            binding.blockMyList.setColorFilter(
                this@BlockVideoDetailActivity.getColorCompat(R.color.blockGreen)
            )
            binding.blockMyList.setImageResource(R.drawable.ic_block_mylist_select_icon)
        } else {
            contentStatus = ContentStatus.Removed.value
            binding.blockMyList.setColorFilter(
                this@BlockVideoDetailActivity.getColorCompat(R.color.white)
            )
            binding.blockMyList.setImageResource(R.drawable.ic_block_mylist_icon)
        }
        binding.blockMyList.setOnSingleClickListener {
            isAddToListClicked = true
            if (contentStatus == ContentStatus.Removed.value)
                postUpdateContentApiCall(ContentStatus.Added.value)
            else
                postUpdateContentApiCall(ContentStatus.Removed.value)
        }
    }

    private fun updateContentSuccessButtonAction(contentStatus: ContentStatusInfo) {
        isButtonAdded = contentStatus.added
    }

    /**
     * FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen's decor, so the cover image can
     * sit behind the status bar. A null image leaves the cover as laid out.
     */
    private fun setHeaderView(newsInfo: BlockArticleInfo) {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        val logoImage = newsInfo.image
        if (logoImage != null) {
            showImage(logoImage, binding.newsCoverImage)
        }
    }

    private fun setTitleView(newsInfo: BlockArticleInfo) {
        binding.toolbar.visibility = View.VISIBLE
        binding.newsCoverImage.visibility = View.VISIBLE
        binding.nameTitle.text = newsInfo.title
        // Only the part before "T" is formatted, twice, with DateFormat25 and DateFormat21, and
        // the results are joined by a comma. The second half of the timestamp is dropped.
        if (newsInfo.createdAt.isNotEmpty()) {
            binding.dateDurationLayout.visibility = View.VISIBLE
            val dateArr = newsInfo.createdAt.split("T").toTypedArray()
            val createdAt1 = convertDate(
                dateArr[0],
                DateFormat.DateFormat2.value,
                DateFormat.DateFormat25.value
            )
            val createdAt2 = convertDate(
                dateArr[0],
                DateFormat.DateFormat2.value,
                DateFormat.DateFormat21.value
            )
            binding.date.text = "$createdAt1, $createdAt2"
        }
        // toInt truncates, so a duration of 12.7 shows "12 min". A duration of exactly 0.0 leaves
        // the duration text and separator untouched.
        if (newsInfo.duration != 0.0) {
            binding.dateDurationLayout.visibility = View.VISIBLE
            binding.duration.text = newsInfo.duration.toInt().toString() + " min"
            binding.view.visibility = View.VISIBLE
        }
    }

    private fun setDescriptionView(newsInfo: BlockArticleInfo) {
        binding.mMarkDownView.visibility = View.VISIBLE
        // A new renderer is built on each setupUI pass and bound to the view before any markdown
        // is set.
        val markyMark: MarkyMark<View> =
            MarkyMarkAndroid.getMarkyMark(this, ContentfulFlavor(), GlideImageLoader(this))
        binding.mMarkDownView.setMarkyMark(markyMark)
        val description = newsInfo.content
        // A null description changes nothing, and an empty one hides the description block.
        if (description != null) {
            if (TextUtils.isEmpty(description)) {
                binding.mMarkDownDescriptionLayout.visibility = View.GONE
            } else {
                binding.mMarkDownDescriptionLayout.visibility = View.VISIBLE
                val nonContentString = resources.getString(R.string.deepLink)
                val replaceNonContentString = nonContentString.replace(
                    "https://",
                    "app://"
                )
                if (description.contains(resources.getString(R.string.deepLink))) {
                    val response =
                        description.replace(resources.getString(R.string.deepLink), replaceNonContentString)
                    LogEx.d(TAG, response)
                    binding.mMarkDownView.setMarkdown(response)
                    binding.mMarkDownView.visibility = View.VISIBLE
                } else {
                    binding.mMarkDownView.setMarkdown(description)
                    binding.mMarkDownView.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Height is 65% of the display width: a 1080-pixel-wide screen gives 1080 × 0.65 = 702 pixels.
     * These params are always applied to newsCoverImage, whatever view is passed as the target.
     */
    private fun showImage(image: String?, newsCoverImage: ImageView) {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // define width and height
        val widthInPixels = displayMetrics.widthPixels
        val heightInPixels = (widthInPixels * 0.65).toInt()
        LogEx.d("widthInPixels", "widthInPixels==$widthInPixels")
        LogEx.d("heightInPixels", "heightInPixels==$heightInPixels")
        // line of code which set constraint layout's size
        val layoutParams =
            ConstraintLayout.LayoutParams(widthInPixels, heightInPixels)
        binding.newsCoverImage.layoutParams = layoutParams
        // Apply simple image glide library
        if (TextUtils.isEmpty(image)) {
            Glide.with(this).load(R.drawable.no_img).placeholder(
                ColorDrawable(Color.parseColor(ColorHelper.primaryColor))
            ).into(newsCoverImage)
        } else {
            Glide.with(this).load(image).placeholder(
                ColorDrawable(Color.parseColor(ColorHelper.primaryColor))
            ).listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    LogEx.d(TAG, "OnResourceReady")
                    // Once a real image has loaded, the back button background is tinted grey80 so
                    // it stands out against the picture.
                    resource?.let {
                        binding.backButton.background.setTint(
                            ContextCompat.getColor(
                                this@BlockVideoDetailActivity, R.color.grey80
                            )
                        )
                    }
                    // Returning false lets Glide still set the drawable on the target itself.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves failure handling to Glide, which keeps the
                    // placeholder or its error drawable.
                    return false
                }
            }).into(newsCoverImage)
        }
    }

    /**
     * Inflated even though the action bar is hidden in onCreate.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_jwplayerview, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The home arrow takes the same path as the back key and the custom back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Every back path goes through backPressed, so the list-removal result is reported however the
     * user leaves.
     */
    override fun onBackPressed() {
        backPressed()
    }

    // on back button pressed
    fun backPressed() {
        // RESULT_OK is set only when the user has toggled the list and its final state is Removed,
        // so the caller can react to the removal. In every other case the activity closes without
        // setting a result.
        if (isAddToListClicked) {
            if (contentStatus == ContentStatus.Removed.value) {
                setResult(Activity.RESULT_OK, Intent())
                finish()
                super.onBackPressed()
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Sends the whole article serialised by Gson along with its ID, title and image. toString on a
     * null title or image sends the text "null". A null entryID sends nothing, and no toggle
     * follows, because only an update answer flips the icon.
     */
    private fun postUpdateContentApiCall(status: String) {
        if (MethodHelper.isConnectingToInternet()) {
            val blockInfo = newsItem
            blockInfo?.let {
                val json = Gson().toJson(blockInfo)
                val id = blockInfo.entryID
                if (id != null) {
                    viewModel.updateContent(
                        id,
                        ContentType.Video.value,
                        blockInfo.title.toString(),
                        status,
                        blockInfo.image.toString(),
                        0,
                        json,
                        0
                    )
                }
            }
        } else {
            Toast.makeText(this, resources.getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        const val TAG = "BlockVideoDetailActivity"
    }
}
