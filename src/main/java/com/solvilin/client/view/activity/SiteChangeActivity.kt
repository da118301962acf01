/*
 * Loads the studio's sites once, groups them by country into a searchable list, and hands a tapped
 * country's sites to SiteChildActivity. sites is the single copy that both the list and the
 * favourite updates work on. showCountries rebuilds the adapter from sites and the current search
 * text. When the child reports a pick, a site-details load starts. Either its success or its
 * failure ends the screen with result code 2001, so the caller reloads in both cases.
 */
package com.solvilin.client.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.R
import com.solvilin.client.data.response.City
import com.solvilin.client.data.response.NetworkResponseErrorType
import com.solvilin.client.databinding.ActivityEtfPodSiteChangeBinding
import com.solvilin.client.databinding.LayoutChangeLocationBinding
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.view.activity.site.SiteChildActivity
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.sites.SiteDetailsViewModel
import com.solvilin.client.viewmodel.sites.SitesViewModel

/**
 * The first step of choosing a studio: the studio's sites grouped by country (searchable by
 * country or site name); a country opens its sites in SiteChildActivity. Opened with "screenType"
 * SignUp from the landing screen (the chosen site leads to sign-up), otherwise to change the
 * member's site: the chosen site's details are loaded and the caller gets "requestCode" 2001.
 */
class SiteChangeActivity : AppCompatActivity() {

    private lateinit var binding: ActivityEtfPodSiteChangeBinding
    private lateinit var sitesViewModel: SitesViewModel
    private lateinit var siteDetailsViewModel: SiteDetailsViewModel
    /**
     * Defaults to SiteChange when the caller passes no screen type. The value is forwarded to each
     * child list.
     */
    private var screenType = SiteScreenType.SiteChange.value
    /**
     * Every site from the last load. Favourite flags are edited in place here.
     */
    private var sites = ArrayList<City>()

    private val siteChildLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        // Cancelled or empty results change nothing.
        if (result.resultCode != Activity.RESULT_OK || data == null) return@registerForActivityResult
        // The child reports 1001 or 1002, and a missing code reads as 0, which matches neither.
        // For 1002, each entry sets preferredlocation on every site with that id to whether its
        // status is exactly true. So {"12": true} flags site 12, and any other value clears it.
        when (data.getIntExtra("requestCode", 0)) {
            // A site was picked (SiteChildActivity has stored it): load its details, then go back.
            1001 -> siteDetailsViewModel.getSiteDetails()
            // Favourites changed in the child list: keep them in this screen's copy.
            1002 -> (data.getSerializableExtra("favoriteHashMap") as? HashMap<*, *>)
                ?.forEach { (siteID, status) -> sites.filter { it.id == siteID }.forEach { it.preferredlocation = status == true } }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEtfPodSiteChangeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarColor(this, window)
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Applies the same default when the extra is absent.
        screenType = intent.getStringExtra("screenType") ?: SiteScreenType.SiteChange.value
        binding.preferredLocationTextView.text = getString(R.string.labelSelectLocation)
        // The bottom bar, the empty layout and the offline layout start hidden. The error handling
        // below reveals one of them.
        binding.bottomLayout.visibility = View.GONE
        binding.noDataLayout.visibility = View.GONE
        binding.noInternetLayout.visibility = View.GONE
        binding.recyclerViewSites.layoutManager = LinearLayoutManager(this)

        sitesViewModel = ViewModelProvider(this, MyViewModelFactory(application)).get(SitesViewModel::class.java)
        // Each load replaces the list and redraws it with the current search text.
        sitesViewModel.sitesLiveData.observe(this) {
            sites = it
            showCountries()
        }
        sitesViewModel.isViewLoading().observe(this) { showLoading(it) }
        // Errors are told apart by NetworkResponseErrorType ordinal. Offline shows the retry
        // layout, logout opens the logout dialog, and anything else shows its text in the empty
        // layout.
        sitesViewModel.onMessageError.observe(this) { error ->
            when (error.errorType) {
                NetworkResponseErrorType.NoConnection.ordinal -> binding.noInternetLayout.visibility = View.VISIBLE
                NetworkResponseErrorType.LogOut.ordinal -> MethodHelper.logoutDialog(this, error.errorDescription)
                else -> {
                    binding.noDataLayout.visibility = View.VISIBLE
                    binding.noDataTextView.text = error.errorDescription
                }
            }
        }
        siteDetailsViewModel = ViewModelProvider(this, MyViewModelFactory(application)).get(SiteDetailsViewModel::class.java)
        siteDetailsViewModel.isViewLoading().observe(this) { showLoading(it) }
        // Any details result, whatever its content, ends the screen.
        siteDetailsViewModel.siteDetailsLiveData.observe(this) { siteChanged() }
        // The site is already stored; without its details the caller still reloads for it.
        siteDetailsViewModel.onMessageError.observe(this) { error ->
            Toast.makeText(this, error.errorDescription, Toast.LENGTH_SHORT).show()
            siteChanged()
        }

        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Every keystroke filters the full list again.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = showCountries()
            override fun afterTextChanged(s: Editable?) {}
        })
        binding.btnTryagain.setOnSingleClickListener {
            // Retry hides the offline layout and loads the sites again.
            binding.noInternetLayout.visibility = View.GONE
            sitesViewModel.getSites()
        }
        sitesViewModel.getSites()
    }

    private fun showLoading(isLoading: Boolean) {
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /** The countries with a site matching the search text (in the country's or the site's name). */
    private fun showCountries() {
        // Matching is case-insensitive on the trimmed search, and an empty search shows every
        // country. For the search "ire", all sites in "Ireland" match. A site named "Shire Hall"
        // in "UK" also puts UK in the list, with only that site.
        val search = binding.searchEditText.text.toString().trim()
        val countries = sites.filter { search.isEmpty() || it.country.contains(search, true) || it.name.contains(search, true) }
            .groupBy { it.country }
        // The empty layout's text is reset here, which replaces any server error message shown
        // earlier.
        binding.noDataLayout.visibility = if (countries.isEmpty()) View.VISIBLE else View.GONE
        binding.noDataTextView.text = getString(R.string.labelNoSitesFound)
        // Each call creates a fresh adapter that captures this call's grouping, so rows open the
        // sites of the current filter.
        binding.recyclerViewSites.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            val names = countries.keys.toList()
            override fun getItemCount() = names.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(LayoutChangeLocationBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val row = LayoutChangeLocationBinding.bind(holder.itemView)
                row.countryName.text = names[position]
                // Opens the country with a copy of only its matching sites.
                row.root.setOnSingleClickListener { openCountry(names[position], ArrayList(countries.getValue(names[position]))) }
            }
        }
    }

    private fun openCountry(country: String, countrySites: ArrayList<City>) {
        val intent = Intent(this, SiteChildActivity::class.java)
        intent.putExtra("siteName", country)
        // Tells the child why the picker is open. The child sends its result back through
        // siteChildLauncher.
        intent.putExtra("screenType", screenType)
        intent.putExtra("siteList", countrySites)
        siteChildLauncher.launch(intent)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }

    private fun siteChanged() {
        // requestCode 2001 in the result tells the caller that the site changed.
        setResult(Activity.RESULT_OK, Intent().putExtra("requestCode", 2001))
        backPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) backPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        backPressed()
    }

    private fun backPressed() {
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }
}
