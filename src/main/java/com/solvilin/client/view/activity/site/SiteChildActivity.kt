/*
 * Lists the child sites (cities) passed in by the launching screen, lets the user pick one and
 * toggle favorites, then either returns the pick or moves on to sign-up. onCreate wires the
 * SitesViewModel observers, reads the intent extras, builds the list and then the click handlers,
 * in that order. The adapter reports taps back through the GetSelectLocation callbacks on this
 * activity. Those callbacks push state into the view model, and its LiveData observers update the
 * Next button, the loading overlay, the city favorite flags and the error messages. When leaving,
 * the activity hands collected favorite changes back to the caller as a result.
 */
package com.solvilin.client.view.activity.site

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.animation.TranslateAnimation
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvilin.client.R
import com.solvilin.client.data.response.ApiType
import com.solvilin.client.data.response.City
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.data.response.NetworkResponseErrorType
import com.solvilin.client.databinding.ActivitySiteChildBinding
import com.solvilin.client.databinding.NointernetAndNodataLayoutBinding
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.setDisabledButton
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.extensions.setSecondaryColorContainedButton
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.activity.SignUpActivity
import com.solvilin.client.view.activity.SiteScreenType
import com.solvilin.client.view.adapters.site.SiteChildAdapter
import com.solvilin.client.view.callbacks.GetSelectLocation
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.packages.MyPackagesViewModel
import com.solvilin.client.viewmodel.sites.SiteDetailsViewModel
import com.solvilin.client.viewmodel.sites.SitesViewModel
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

class SiteChildActivity : AppCompatActivity(), GetSelectLocation {

    private lateinit var binding: ActivitySiteChildBinding
    private lateinit var sitesViewModel: SitesViewModel
    private var viewModel: MyPackagesViewModel? = null
    private var siteDetailsViewModel: SiteDetailsViewModel? = null
    private lateinit var noInternetNoDataLayoutBinding: NointernetAndNodataLayoutBinding
    private var siteName: String = ""
    /**
     * Starts as an empty list and is replaced only when the intent carries a "siteList" extra.
     */
    private var cityMutableList: MutableList<City>? = arrayListOf()
    private lateinit var siteChildAdapter: SiteChildAdapter
    private var screenType: String = ""
    private var selectedSiteCountry: String = ""
    /**
     * Cleared on deselection, so the Next result for site change carries an empty ID if nothing is
     * selected.
     */
    private var changeSiteId: String = ""
    private var changeSiteName: String = ""
    /**
     * Holds only the most recent favorite request; the success observer and noDataCase both read
     * it to find which city to update.
     */
    private var favoriteSiteID: String = ""
    private var favoriteMapSitePreferredLocation = false
    /**
     * Set once any favorite request succeeds; it decides whether backPressed sends the favorites
     * map back.
     */
    private var isFavorites: Boolean = false
    /**
     * Maps site ID to the last requested favorite state; toggling the same site twice overwrites
     * its entry rather than adding one.
     */
    private var favoriteHashMap = HashMap<String, Boolean>()
    private lateinit var getSelectLocation: GetSelectLocation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySiteChildBinding.inflate(layoutInflater)
        // Binds the no-internet/no-data views from the same root, so those views must exist inside
        // this activity's layout.
        noInternetNoDataLayoutBinding = NointernetAndNodataLayoutBinding.bind(binding.root)
        setContentView(binding.root)
        statusBarColor(this, window)

        binding.toolbar.title = ("")
        setSupportActionBar(binding.toolbar)

        // Must be assigned before setupUI, because populateData passes this lateinit field to the
        // adapter.
        getSelectLocation = this

        // Observers are attached first so view-model events fired by later steps are not missed,
        // and the intent is read before setupUI uses siteName and the list.
        setupViewModel()
        setUpIntent()
        setupUI()
        setUpClickEvents()
    }

    private fun setupViewModel() {
        sitesViewModel = ViewModelProvider(this, MyViewModelFactory(application)).get(SitesViewModel::class.java)
        sitesViewModel.validateButton.observe(this, validateButtonObserver)
        sitesViewModel.onFavouriteSiteSuccess.observe(this, favouriteSite)
        sitesViewModel.isViewLoading().observe(this, isViewLoadingObserver)
        sitesViewModel.onMessageError.observe(this, onMessageErrorObserver)
    }

    private fun setUpIntent() {
        siteName = intent.getStringExtra("siteName").orEmpty()
        screenType = intent.getStringExtra("screenType").orEmpty()
        intent.getSerializableExtra("siteList")?.let {
            // Replaces the default empty list; without the extra the list stays empty and no
            // adapter is created.
            cityMutableList = it as ArrayList<City>
        }
    }

    private fun setupUI() {
        binding.toolBarLocationTextView.text = siteName
        setDisabledButton(this, binding.nextBtn)
        setSecondaryColorContainedButton(this, noInternetNoDataLayoutBinding.btnTryagain)
        noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.GONE

        // The adapter is built only when at least one city arrived, so siteChildAdapter stays
        // uninitialized for an empty list.
        if (cityMutableList != null && cityMutableList!!.isNotEmpty()) {
            populateData()
        }
    }

    private fun setUpClickEvents() {
        binding.nextBtn.setOnSingleClickListener {
            // A site-change screen returns the chosen ID with requestCode 1001; any other screen
            // type opens sign-up with the selected country.
            if (screenType == SiteScreenType.SiteChange.value) {
                val intent = Intent()
                intent.putExtra("requestCode", 1001)
                intent.putExtra("siteID", changeSiteId)
                setResult(RESULT_OK, intent)
                finish()
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
            } else {
                val intent = Intent(this, SignUpActivity::class.java)
                intent.putExtra("selectedSiteCountry", selectedSiteCountry)
                startActivity(intent)
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
            }
        }
    }

    private fun populateData() {
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerViewSitesChild.layoutManager = layoutManager
        binding.recyclerViewSitesChild.itemAnimator = DefaultItemAnimator()
        siteChildAdapter = SiteChildAdapter(
            this,
            getSelectLocation,
            cityMutableList!! as ArrayList<City>,
            screenType
        )
        binding.recyclerViewSitesChild.adapter = siteChildAdapter
    }

    /**
     * Called by the adapter on each tap; selection persists the site and shows the bottom bar,
     * deselection clears it and hides the bar.
     */
    override fun onSelectLocation(
        siteID: String,
        siteName: String,
        siteCountry: String,
        isSelected: Boolean
    ) {
        // Store the site ID in the SharedPreferences
        if (isSelected) {
            val preference = PreferenceHelper.defaultPrefs(this)
            // Saved to the default preferences as soon as a site is selected, before the user
            // presses Next.
            PreferenceHelper.set(preference, "recentSiteID", siteID)
            PreferenceHelper.set(preference, "siteName", siteName)
            selectedSiteCountry = siteCountry
            changeSiteId = siteID
            changeSiteName = siteName
            sitesViewModel.validateButton(isSelected)

            binding.bottomLayout.visibility = View.VISIBLE
            // Slides the bar up from one bar height below its place to its final place; with a 200
            // px bar it starts 200 px down and reaches 0 over 500 ms, and fillAfter keeps it
            // there.
            val move = TranslateAnimation(
                0f,
                0f,
                binding.bottomLayout.height.toFloat(),
                0f
            )
            move.duration = 500
            move.fillAfter = true
            binding.bottomLayout.startAnimation(move)
        } else {
            changeSiteId = ""
            changeSiteName = ""
            // INVISIBLE keeps the bar's space in the layout, unlike GONE.
            binding.bottomLayout.visibility = View.INVISIBLE
            sitesViewModel.validateButton(isSelected)

            val move = TranslateAnimation(
                0f,
                0f,
                0f,
                binding.bottomLayout.height.toFloat()
            )
            // A zero duration makes the slide-down take effect immediately instead of animating.
            move.duration = 0
            binding.bottomLayout.startAnimation(move)
        }
    }

    /**
     * Records the toggle locally before the request, so the success and no-data handlers know
     * which site it was about.
     */
    override fun onFavoriteSite(siteID: String, siteStatus: Boolean) {
        favoriteSiteID = siteID
        favoriteMapSitePreferredLocation = siteStatus
        favoriteHashMap[siteID] = siteStatus
        sitesViewModel.setFavoritesSites(siteID, siteStatus)
    }

    override fun onSiteChildLocation(
        stateName: String,
        screenType: String,
        siteNameList: MutableList<City>?
    ) {
    }

    /**
     * Enables the Next button style when a selection is valid and disables it otherwise.
     */
    private val validateButtonObserver = Observer<Boolean> { validateButton ->
        if (validateButton) {
            setContainedButton(this, binding.nextBtn)
        } else {
            setDisabledButton(this, binding.nextBtn)
        }
    }

    /**
     * On a success message, flags that favorites changed, shows the message and sets
     * preferredlocation on the first city whose ID matches the last requested site.
     */
    private val favouriteSite = Observer<String> { favoriteSiteObserver ->
        if (favoriteSiteObserver != null) {
            isFavorites = true
            Toast.makeText(this, favoriteSiteObserver, Toast.LENGTH_LONG).show()
            cityMutableList?.filter { city ->
                city.id == favoriteSiteID
            }?.get(0)?.preferredlocation = favoriteMapSitePreferredLocation
        }
    }

    private val isViewLoadingObserver = Observer<Boolean> { isViewLoading ->
        LogEx.d(TAG, "isViewLoading $isViewLoading")
        if (isViewLoading) {
            binding.progressBar.setVisibility(View.VISIBLE)
            // Blocks touches on the whole window while loading, until a false value clears the
            // flag.
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            binding.progressBar.setVisibility(View.GONE)
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    private val onMessageErrorObserver = Observer<NetworkResponseErrorInfo> { errorInfo ->
        LogEx.d(TAG, "error $errorInfo")
        // errorType is used as an ordinal index into the enum, so 0 maps to the first declared
        // constant.
        val errorType = NetworkResponseErrorType.values()[errorInfo.errorType]
        when (errorType) {
            NetworkResponseErrorType.NoConnection -> {
                Toast.makeText(
                    this,
                    resources.getString(R.string.noInternetLongText),
                    Toast.LENGTH_SHORT
                ).show()
            }
            NetworkResponseErrorType.LogicalError -> {
                Toast.makeText(this, errorInfo.errorDescription, Toast.LENGTH_SHORT).show()
            }
            NetworkResponseErrorType.NoData -> {
                // Only a no-data reply to the favorite-site call rolls back the local favorite;
                // other API types just show the message.
                if (errorInfo.apiType == ApiType.FavoriteSite.ordinal) {
                    noDataCase()
                }
                Toast.makeText(this, errorInfo.errorDescription, Toast.LENGTH_SHORT).show()
            }
            NetworkResponseErrorType.LogOut -> {
                MethodHelper.logoutDialog(this, errorInfo.errorDescription)
            }
            else -> {
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button finishes through backPressed, so any favorites result is set
        // before leaving.
        if (item.itemId == android.R.id.home) {
            backPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Undoes the last favorite attempt: drops its map entry, resets that city's flag to false,
     * clears the pending request and redraws the list.
     */
    private fun noDataCase() {
        if (cityMutableList != null) {
            if (favoriteHashMap.isNotEmpty()) {
                Log.d(
                    TAG,
                    "RemoveItem :- " + favoriteHashMap.remove(favoriteSiteID)
                )
            }
            cityMutableList?.filter { city -> city.id == favoriteSiteID }!![0].preferredlocation =
                false
            favoriteSiteID = ""
            favoriteMapSitePreferredLocation = false
            siteChildAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Runs backPressed first so the result is set before the default back handling.
     */
    override fun onBackPressed() {
        backPressed()
        super.onBackPressed()
    }

    fun backPressed() {
        // Sends the favorites map with requestCode 1002 only when a favorite call succeeded, and
        // resets the flag so the result is built once.
        if (isFavorites) {
            val intent = Intent()
            intent.putExtra("requestCode", 1002)
            intent.putExtra("favoriteHashMap", favoriteHashMap as Serializable)
            setResult(Activity.RESULT_OK, intent)
            isFavorites = false
        }
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }

    companion object {
        const val TAG = "SiteChildActivity"
    }
}
