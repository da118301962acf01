/*
 * Shows the shared sites of one package as a vertical list, loaded through SharedSitesViewModel.
 * onCreate inflates the layout, subscribes three LiveData observers, requests locations for the
 * "packageID" intent extra, then sets up the toolbar and list. Each result replaces the list
 * contents and rebuilds the adapter. While loading, a progress bar shows and touches are blocked.
 * Errors switch to a no-connection or no-data panel, show a toast, or open a logout dialog, and
 * "try again" repeats the request with the same package ID.
 */
package com.solvilin.client.view.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvilin.client.R
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.data.response.NetworkResponseErrorType
import com.solvilin.client.data.response.SharedSitesInfo
import com.solvilin.client.databinding.ActivityLocationsScreenBinding
import com.solvilin.client.databinding.NointernetAndNodataLayoutBinding
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.setSecondaryColorContainedButton
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.view.adapters.ViewLocationsAdapter
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.packages.SharedSitesViewModel
import java.util.ArrayList

class ViewLocationsActivity : AppCompatActivity() {

    private lateinit var viewModel: SharedSitesViewModel
    private lateinit var binding: ActivityLocationsScreenBinding
    private lateinit var noInternetNoDataLayoutBinding: NointernetAndNodataLayoutBinding
    private lateinit var locationsAdapter: ViewLocationsAdapter
    /**
     * The one list handed to every adapter built here; observers fill it in place.
     */
    private lateinit var locationsList: ArrayList<SharedSitesInfo>
    private lateinit var packageID: String

    companion object {
        const val TAG = "LocationsActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLocationsScreenBinding.inflate(layoutInflater)
        // Binds the error panel's views from the same root, so both bindings point into one view
        // tree.
        noInternetNoDataLayoutBinding = NointernetAndNodataLayoutBinding.bind(binding.root)
        setContentView(binding.root)
        setupViewModel()
        // Runs before setupUI, yet locationsList is ready in time because LiveData delivers values
        // only once the activity is at least started, which is after onCreate returns.
        setUpIntent()
        setupUI()
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, MyViewModelFactory(application)).get(SharedSitesViewModel::class.java)
        viewModel.getShareSitesLiveData().observe(this, renderSharedSites)
        viewModel.isViewLoading().observe(this, isViewLoadingObserver)
        viewModel.getOnMessageError().observe(this, onMessageErrorObserver)
    }

    private fun setUpIntent() {
        // Locations are requested only when the extra is present; otherwise packageID stays unset.
        intent.getStringExtra("packageID")?.let {
            packageID = it
            viewModel.getLocations(packageID)
        }
    }

    private fun setupUI() {
        statusBarColor(this, window)
        binding.toolbar.title = ""
        binding.toolbarTitle.text = resources.getString(R.string.locationsTitle)
        setSupportActionBar(binding.toolbar)
        locationsList = ArrayList<SharedSitesInfo>()
        val btnTryAgain = noInternetNoDataLayoutBinding.btnTryagain
        setSecondaryColorContainedButton(this, btnTryAgain)
        locationsAdapter = ViewLocationsAdapter(this, locationsList)
        val mLayoutManager = LinearLayoutManager(this)
        binding.recyclerViewLocations.layoutManager = mLayoutManager
        binding.recyclerViewLocations.itemAnimator = DefaultItemAnimator()
        binding.recyclerViewLocations.adapter = locationsAdapter
        // The retry uses the packageID stored by setUpIntent.
        btnTryAgain.setOnSingleClickListener {
            viewModel.getLocations(packageID)
        }
    }

    private fun showNoInternetView() {
        binding.recyclerViewLocations.visibility = View.GONE
        noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.VISIBLE
        noInternetNoDataLayoutBinding.noInternetLogo.setImageResource(R.drawable.ic_img_noconnection)
        noInternetNoDataLayoutBinding.noInternetTitle.text = resources.getString(R.string.noConnection)
        noInternetNoDataLayoutBinding.noInternetDescription.text = resources.getString(R.string.noInternetLongText)
        // Restyles the retry button and resets its label each time the no-connection panel is
        // shown.
        val btnTryAgain = noInternetNoDataLayoutBinding.btnTryagain
        setSecondaryColorContainedButton(this, btnTryAgain)
        noInternetNoDataLayoutBinding.btnTryagain.text = resources.getString(R.string.btnTryAgain)
        noInternetNoDataLayoutBinding.purchasePackageLayout.visibility = View.GONE
    }

    private fun showNoDataView() {
        binding.recyclerViewLocations.visibility = View.GONE
        noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.VISIBLE
        // Kotlin evaluates 300.also { ... } to 300, so the logo's width and height both become 300
        // pixels.
        noInternetNoDataLayoutBinding.noInternetLogo.layoutParams.height = 300.also {
            noInternetNoDataLayoutBinding.noInternetLogo.layoutParams.width = it
        }
        noInternetNoDataLayoutBinding.noInternetLogo.scaleType = ImageView.ScaleType.FIT_XY
        noInternetNoDataLayoutBinding.noInternetLogo.setImageResource(R.drawable.ic_nodatafound)
        noInternetNoDataLayoutBinding.noInternetTitle.text = resources.getString(R.string.recordNotFound)
        // The description and retry button are hidden, so the no-data panel offers no retry.
        noInternetNoDataLayoutBinding.noInternetDescription.visibility = View.GONE
        noInternetNoDataLayoutBinding.btnTryagain.visibility = View.GONE
        noInternetNoDataLayoutBinding.purchasePackageLayout.visibility = View.GONE
    }

    //Shared Sites LiveData Observer
    private val renderSharedSites = Observer<ArrayList<SharedSitesInfo>> {
        LogEx.d(TAG, "Shared Sites Info $it")
        // The list is cleared before the null check, so a null emission leaves it empty. The
        // visibility of the list and error panel stays as it was.
        locationsList.clear()
        if (it != null) {
            binding.recyclerViewLocations.visibility = View.VISIBLE
            noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.GONE
            // Items are copied one by one into the shared list rather than replacing it, so
            // adapters keep referring to the same instance.
            for (s in it) {
                locationsList.add(s)
            }
        }
        populateData()
    }

    private fun populateData() {
        // A new adapter is created on every emission instead of notifying the existing one, so the
        // RecyclerView redraws all rows.
        locationsAdapter = ViewLocationsAdapter(this, locationsList)
        binding.recyclerViewLocations.adapter = locationsAdapter
    }

    //Progress Loading LiveData Observer
    private val isViewLoadingObserver = Observer<Boolean> {
        LogEx.d(TAG, "isViewLoading $it")
        if (it) {
            binding.progressBar.visibility = View.VISIBLE
            // FLAG_NOT_TOUCHABLE makes the window ignore touches until a false value clears it.
            // This prevents repeated taps, such as on retry, during a request.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            binding.progressBar.visibility = View.GONE
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    // Show Erros Messages LiveData Observer
    private val onMessageErrorObserver = Observer<NetworkResponseErrorInfo> {
        LogEx.d(TAG, "error $it")
        // errorType is an Int used as an ordinal into NetworkResponseErrorType.values(). For
        // example, 0 selects the first declared constant. It must lie within the enum's range, or
        // the lookup throws.
        val errorType: NetworkResponseErrorType =
            NetworkResponseErrorType.values()[it.errorType].also { errorType ->
                when (errorType) {
                    // Each handled type has its own reaction. Any other type falls into the empty
                    // else branch and is ignored.
                    NetworkResponseErrorType.NoConnection -> showNoInternetView()
                    NetworkResponseErrorType.LogicalError -> Toast.makeText(
                        this@ViewLocationsActivity,
                        it.errorDescription,
                        Toast.LENGTH_SHORT
                    ).show()
                    NetworkResponseErrorType.NoData -> showNoDataView()
                    // The logout dialog receives the server's errorDescription as its message.
                    NetworkResponseErrorType.LogOut -> MethodHelper.logoutDialog(this, it.errorDescription)
                    else -> {}
                }
            }
    }

    //Action BAR Back Option
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home arrow finishes the activity with the back animation. The call then
        // still falls through to super.
        if (item.itemId == android.R.id.home) {
            backPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // super.onBackPressed already handles the back press, and backPressed adds the custom exit
        // transition.
        super.onBackPressed()
        backPressed()
    }

    fun backPressed() {
        finish()
        // Calling overridePendingTransition right after finish applies these animations to this
        // activity's exit.
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }
}
