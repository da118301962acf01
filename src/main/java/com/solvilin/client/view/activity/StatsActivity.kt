/*
 * Shows a member's statistics screen and lets the user share a screenshot of it. onCreate builds
 * the views and clears old screenshots, then connects a StatsViewModel whose stats, loading and
 * error LiveData streams drive the screen through three observers. setUI sets up the toolbar, the
 * collapsible history panel and the visibility flags, then asks for stats. renderStats fills the
 * views through populateData, and onMessageErrorObserver picks a toast, an error layout or a
 * logout dialog. The loading observer sets progressFlag, and onBackPressed reads it, so back
 * presses are ignored while a request is running.
 */
package com.solvilin.client.view.activity

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.text.format.DateFormat
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.response.LastTwelvemonths
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.data.response.StatsInfo
import com.solvilin.client.databinding.ActivityStatsBinding
import com.solvilin.client.databinding.NointernetAndNodataLayoutBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.setSecondaryColorContainedButton
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.PreferenceHelper.get
import com.solvilin.client.view.adapters.StatsHistoryAdapter
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.home.StatsViewModel
import java.io.File
import java.io.FileOutputStream
import java.util.Date

class StatsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityStatsBinding
    private lateinit var noInternetNoDataLayoutBinding: NointernetAndNodataLayoutBinding
    private lateinit var viewModel: StatsViewModel
    private var sharePath = "no"

    /**
     * Built from the application context when the instance is created, so it can be read before
     * onCreate; the shown code only reads siteCount from it.
     */
    private val prefs: SharedPreferences = PreferenceHelper.defaultPrefs(OFSApplication.context)
    /**
     * The adapter set in populateData holds this same list, so renderStats clears it before each
     * new stats emission refills it.
     */
    private lateinit var monthHistoryList: ArrayList<LastTwelvemonths>
    private var animationDown: Animation? = null
    private var animationUp: Animation? = null
    /**
     * True from a loading=true emission until the matching false; onBackPressed ignores back
     * presses while it is set.
     */
    private var progressFlag = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityStatsBinding.inflate(layoutInflater)
        // Bound to the same root view as the main binding, so the error views live in the same
        // tree; it must follow the inflate above.
        noInternetNoDataLayoutBinding = NointernetAndNodataLayoutBinding.bind(binding.root)
        setContentView(binding.root)

        // delete cache images
        File(this.cacheDir, "images").deleteRecursively()

        // Must run before setUI, because setUI calls viewModel.getStats() and the lateinit
        // viewModel would throw if it were not yet assigned.
        setupViewModel()
        setUI()
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, MyViewModelFactory(application)).get(StatsViewModel::class.java)
        // Observers are tied to this activity's lifecycle, so updates arrive only while it is
        // started.
        viewModel.statsLiveData.observe(this, renderStats)
        viewModel.isViewLoading().observe(this, isViewLoadingObserver)
        viewModel.onMessageError.observe(this, onMessageErrorObserver)
    }

    private fun setUI() {
        statusBarColor(this, window)

        binding.toolbar.title = ""
        binding.toolbarTitle.text = resources.getString(R.string.statsTitle)
        setSupportActionBar(binding.toolbar)
        binding.shareButton.setOnSingleClickListener {
            shareScreenshot()
        }

        monthHistoryList = arrayListOf()
        binding.rvHistoryList.layoutManager = LinearLayoutManager(this)
        ViewCompat.setNestedScrollingEnabled(binding.rvHistoryList, true)


        binding.sessionTime.setTextColor(Color.parseColor(ColorHelper.secondaryColor))


        // A resource boolean decides per build whether the instructor count is shown at all.
        if (resources.getBoolean(R.bool.isInstructorProfilesDisplay)) {
            binding.instructorsLayout.visibility = View.VISIBLE
        } else {
            binding.instructorsLayout.visibility = View.GONE
        }


        // Expands the history panel; the arrows swap so that only the matching one, collapse or
        // expand, is visible at a time.
        binding.imgArrowDown.setOnSingleClickListener {

            animationDown = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_down_animation)
            binding.previousHistoryLayout.startAnimation(animationDown)
            binding.previousHistoryLayout.visibility = View.VISIBLE

            binding.imgArrowUp.visibility = View.VISIBLE
            binding.imgArrowDown.visibility = View.GONE
        }


        // The panel is set to GONE right after its slide-up animation starts.
        binding.imgArrowUp.setOnSingleClickListener {
            animationUp = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_up_animation)
            binding.previousHistoryLayout.startAnimation(animationUp)

            binding.imgArrowUp.visibility = View.GONE
            binding.imgArrowDown.visibility = View.VISIBLE

            binding.previousHistoryLayout.visibility = View.GONE
        }

        // With the default -1 a missing key keeps the visitors section visible; only a stored
        // value of exactly 1 hides it.
        val siteCount = prefs["siteCount", -1]
        if (siteCount == 1) {
            binding.visitorsLayout.visibility = View.GONE


        }

        // First request; the retry button on the error layout repeats this same call.
        viewModel.getStats()

        noInternetNoDataLayoutBinding.btnTryagain.setOnSingleClickListener {
            viewModel.getStats()
        }
    }


    //=============================================== Capture ScreenShot ===================================================
    private fun shareScreenshot() {
        val now = Date()
        DateFormat.format("yyyy-MM-dd_hh:mm:ss", now)
        // Starts with File.separator so it can be appended to the cache directory path string and
        // also passed as the child name of File(imagePath, sharePath).
        val sharePath: String = File.separator + "image_" + now + ".jpg"
        try {
            val v = window.decorView.rootView
            // The bitmap matches the decor view size, and draw copies the whole window into it; a
            // zero width or height makes createBitmap throw, which the outer catch absorbs.
            val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
            val c = Canvas(bitmap)
            v.draw(c)
            try {
                val cachePath = File(this.cacheDir, "images")
                cachePath.mkdirs() // don't forget to make the directory
                val out = FileOutputStream("$cachePath$sharePath")
                // compress
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
                out.close()
            } catch (e: Exception) {
                LogEx.d("Exception", e.toString())
            }
            val imagePath = File(this.cacheDir, "images")
            val newFile = File(imagePath, sharePath)
            // getUriForFile needs this authority to match a FileProvider declared in the manifest
            // and the file to lie under one of its paths; otherwise it throws, and the outer catch
            // handles that.
            val contentUri = FileProvider.getUriForFile(this, "com.hapana.clubpilatessgapp.fileprovider", newFile)
            if (contentUri != null) {
                val shareIntent = Intent(Intent.ACTION_SEND)
                // Lets the receiving app read the content URI, which it could not open otherwise.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                shareIntent.type = "image/jpeg"
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
                startActivity(shareIntent)
            }
        } catch (th: Throwable) {
            // Several errors may come out with file handling
            th.printStackTrace()
        }
    }

    /**
     * Clears the list before the null check, so a null emission empties the backing list but
     * leaves the views untouched; a non-null emission shows the main layout and hides the error
     * layout.
     */
    private val renderStats = Observer<StatsInfo?> {

        monthHistoryList.clear()

        it?.let { stats ->
            LogEx.d("MyPackageDetailActivity", "Stats Info $stats")

            binding.mainLayout.visibility = ConstraintLayout.VISIBLE
            noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.GONE

            populateData(stats)
        }
    }

    private val isViewLoadingObserver = Observer<Boolean> {
        // progressFlag takes the value of the if expression, true while loading.
        progressFlag = if (it) {
            binding.progressBar.visibility = View.VISIBLE
            // FLAG_NOT_TOUCHABLE stops the window from taking touches during a request; the false
            // branch clears it again.
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
            true
        } else {
            binding.progressBar.visibility = View.GONE
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            false
        }
    }

    private val onMessageErrorObserver = Observer<NetworkErrorInfo> {
        // errorType is used as an ordinal index into NetworkErrorType.values(); an index outside
        // that range throws ArrayIndexOutOfBoundsException.
        when (NetworkErrorType.values()[it.errorType]) {
            NetworkErrorType.NoInternetMessage -> {
                Toast.makeText(this, resources.getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()
            }

            // Swaps the main content for the error layout, set up as a no-connection screen with a
            // styled retry button.
            NetworkErrorType.NoInternetLayout -> {
                binding.mainLayout.visibility = ConstraintLayout.GONE
                noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.VISIBLE
                noInternetNoDataLayoutBinding.noInternetLogo.setImageResource(R.drawable.ic_img_noconnection)
                noInternetNoDataLayoutBinding.noInternetTitle.text = resources.getString(R.string.noConnection)
                noInternetNoDataLayoutBinding.noInternetDescription.text = resources.getString(R.string.noInternetLongText)
                setSecondaryColorContainedButton(this, noInternetNoDataLayoutBinding.btnTryagain)
                noInternetNoDataLayoutBinding.btnTryagain.text = resources.getString(R.string.btnTryAgain)
                noInternetNoDataLayoutBinding.purchasePackageLayout.visibility = View.GONE
            }

            NetworkErrorType.LogicError -> {
                Toast.makeText(this, it.msg, Toast.LENGTH_SHORT).show()
            }

            NetworkErrorType.NoDataMessage -> {
                Toast.makeText(this, it.msg, Toast.LENGTH_SHORT).show()
            }

            NetworkErrorType.NoDataLayout -> {
                binding.mainLayout.visibility = ConstraintLayout.GONE
                noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.VISIBLE
                // These sizes are raw layout-parameter values in pixels, and the changes stay on
                // this shared logo view after this branch runs.
                noInternetNoDataLayoutBinding.noInternetLogo.layoutParams.height = 300
                noInternetNoDataLayoutBinding.noInternetLogo.layoutParams.width = 300
                noInternetNoDataLayoutBinding.noInternetLogo.scaleType = ImageView.ScaleType.FIT_XY
                noInternetNoDataLayoutBinding.noInternetLogo.setImageResource(R.drawable.ic_nodatafound)
                noInternetNoDataLayoutBinding.noInternetTitle.text = resources.getString(R.string.recordNotFound)
                noInternetNoDataLayoutBinding.noInternetDescription.visibility = View.GONE
                noInternetNoDataLayoutBinding.btnTryagain.visibility = View.GONE
                noInternetNoDataLayoutBinding.purchasePackageLayout.visibility = View.GONE
            }

            NetworkErrorType.NoResponse -> {
                Toast.makeText(this, it.msg, Toast.LENGTH_SHORT).show()
            }

            // A server error opens the logout dialog instead of showing a message.
            NetworkErrorType.ServerError -> {
                MethodHelper.logoutDialog(this)
            }

            else -> {}
        }
    }

    private fun populateData(stats: StatsInfo) {

        binding.statsHeaderValue.text = stats.sessionsLifetime
        // For example, sessions30days of 4 gives "4 " followed by the localized last-thirty-days
        // label.
        binding.sessionTime.text = stats.sessions30days.toString() + " " + resources.getString(R.string.labelInLastThirtyDays)
        binding.memberSinceValue.text = stats.joinDate
        binding.visitorsCount.text = stats.totalLocations
        binding.instructorsCount.text = stats.totalInstructors
        monthHistoryList.addAll(stats.last12months)
        // A new adapter is created on every emission, wrapping the refilled list.
        binding.rvHistoryList.adapter = StatsHistoryAdapter(this, monthHistoryList)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow finishes the activity with the back transition; the super call still
            // runs afterwards.
            backPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // While a request is in progress the back press is dropped entirely, matching the blocked
        // touches.
        if (!progressFlag) {
            super.onBackPressed()
            backPressed()
        }
    }

    fun backPressed() {
        finish()
        // Called after finish so the activity closes with the custom back animations instead of
        // the default ones.
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }


}
