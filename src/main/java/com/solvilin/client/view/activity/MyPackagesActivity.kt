/*
 * Shows the user's packages in a list that a view model fills, switching between that list, a
 * loading indicator and a shared no-connection/no-data panel. onCreate inflates the bindings,
 * registers the observers in setupViewModel, builds the adapter in setupUI and only then requests
 * data in setupCall. LiveData holds back delivery until the activity is started, so the adapter
 * exists before any observer runs. Each arriving list is copied into myPackagesList, active
 * package names and category tags are saved to shared preferences as JSON, and a fresh adapter is
 * attached. Back navigation reads the "parentBuyPackage" preference to pick which tab of
 * BottomMenuTabsActivity to reload.
 */
package com.solvilin.client.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.response.MyPackagesInfo
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.data.response.NetworkResponseErrorType
import com.solvilin.client.databinding.ActivityMypackagesScreenBinding
import com.solvilin.client.databinding.NointernetAndNodataLayoutBinding
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.extensions.setSecondaryColorContainedButton
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.helpers.PreferenceHelper.defaultPrefs
import com.solvilin.client.view.adapters.MyPackagesAdapter
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.packages.MyPackagesViewModel

class MyPackagesActivity : AppCompatActivity(){

    companion object {
        /**
         * Log tag used by every LogEx call in this activity.
         */
        const val TAG = "MyPackagesActivity"
    }

    private lateinit var  binding : ActivityMypackagesScreenBinding
    private lateinit var  noInternetNoDataLayoutBinding : NointernetAndNodataLayoutBinding
    private lateinit var  myPackagesAdapter: MyPackagesAdapter
    private lateinit var viewModel: MyPackagesViewModel
    /**
     * One list instance that renderMyPackages empties and refills; every adapter created here is
     * given this same instance.
     */
    private lateinit var myPackagesList :ArrayList<MyPackagesInfo>
    /**
     * Launcher handed to the adapter so that its rows can start screens whose results come back
     * here.
     */
    private val myPackageActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            try {
                if (result.resultCode == RESULT_OK && result.data != null) {
                    // getIntExtra falls back to 0 when the extra is missing, which lands in the
                    // else branch and only logs.
                    val requestCode = result.data?.getIntExtra("requestCode", 0)
                    when (requestCode) {
                        2145 -> {
                            // A result carrying requestCode 2145 triggers a fresh fetch of the
                            // package list.
                            setupCall()
                        }
                        else -> {
                            LogEx.d(TAG, "else")
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityMypackagesScreenBinding.inflate(layoutInflater)
        // Binds the included error layout from the same root view, so both bindings address one
        // view hierarchy and must share its lifetime.
        noInternetNoDataLayoutBinding=NointernetAndNodataLayoutBinding.bind(binding.root)
        setContentView(binding.root)
        setupViewModel()
        setupUI()
        setupCall()
    }

    /**
     * Function for Setup ViewModel
     */
    private fun setupViewModel(){
        // The factory receives an empty argument array; the view model is retained across
        // configuration changes by ViewModelProvider.
        viewModel=ViewModelProvider(this, MyViewModelFactory(application,arrayOf())).get(MyPackagesViewModel::class.java)
        viewModel.myPackagesLiveData.observe(this, renderMyPackages)
        viewModel.isViewLoading().observe(this, isViewLoadingObserver)
        viewModel.onMessageError.observe(this, onMessageErrorObserver)
    }

    /**
     * Function to show no internet view
     */
    private fun showNoInternetView(){
        binding.recyclerViewMyPackages.visibility=View.GONE
        binding.btnBuyNewPackages.visibility=View.GONE
        noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility=View.VISIBLE
        noInternetNoDataLayoutBinding.noInternetLogo.setImageResource(R.drawable.ic_img_noconnection)
        noInternetNoDataLayoutBinding.noInternetTitle.text=resources.getString(R.string.noConnection)
        noInternetNoDataLayoutBinding.noInternetDescription.text=resources.getString(R.string.noInternetLongText)
        // Setting the label to btnTryAgain below makes the click handler in setupUI re-run
        // setupCall.
        setSecondaryColorContainedButton(this, noInternetNoDataLayoutBinding.btnTryagain)
        noInternetNoDataLayoutBinding.btnTryagain.text=resources.getString(R.string.btnTryAgain)
        noInternetNoDataLayoutBinding.purchasePackageLayout.visibility=View.GONE
    }

    /**
     * Function to show no data view
     */
    private fun showNoDataView(){
        binding.recyclerViewMyPackages.visibility=View.GONE
        binding.btnBuyNewPackages.visibility=View.GONE
        noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility=View.VISIBLE
        // Layout params are in pixels, and these size and scale changes stay on the logo after
        // this view has been shown.
        noInternetNoDataLayoutBinding.noInternetLogo.layoutParams.height = 400
        noInternetNoDataLayoutBinding.noInternetLogo.layoutParams.width = 400
        noInternetNoDataLayoutBinding.noInternetLogo.scaleType = ImageView.ScaleType.FIT_XY
        noInternetNoDataLayoutBinding.noInternetLogo.setImageResource(R.drawable.nodata_package)
        noInternetNoDataLayoutBinding.noInternetTitle.text=resources.getString(R.string.noPackagesAvailable)
        noInternetNoDataLayoutBinding.noInternetDescription.visibility= View.GONE
        setSecondaryColorContainedButton(this, noInternetNoDataLayoutBinding.btnTryagain)
        // Block and EtfPod builds hide the button, so the no-data panel offers no purchase action
        // there.
        if(resources.getInteger(R.integer.appType) == AppType.Block.ordinal ||
            resources.getInteger(R.integer.appType) == AppType.EtfPod.ordinal) {
            noInternetNoDataLayoutBinding.btnTryagain.visibility= View.GONE
        } else {
            // This label makes the shared button's click handler open BuyPackageActivity instead
            // of retrying.
            noInternetNoDataLayoutBinding.btnTryagain.text=resources.getString(R.string.btnBuyPackages)
        }
        noInternetNoDataLayoutBinding.purchasePackageLayout.visibility=View.GONE
    }

    /**
     * Function to perform UI Operations
     */
    private fun setupUI(){
        statusBarColor(this, window)
        if(resources.getInteger(R.integer.appType)==AppType.EtfPod.ordinal){
            binding.toolbar.setBackgroundColor(this.getColor(R.color.bgColor2))
        }else {
            binding.toolbar.setBackgroundColor(this.getColor(R.color.bgColor1))
        }
        binding.toolbar.title =""
        binding.toolbarTitle.text = resources.getString(R.string.myPackagesTitle)
        setSupportActionBar(binding.toolbar)
        // Created here, before the adapter built at the end of this method, which needs it.
        myPackagesList = ArrayList<MyPackagesInfo>()
        setContainedButton(this, binding.btnBuyNewPackages)
        binding.btnBuyNewPackages.setOnSingleClickListener{
            val sharedPrefs = defaultPrefs(this@MyPackagesActivity)
            // Records More as the origin of the purchase flow; backPressed reads this key to pick
            // a tab.
            PreferenceHelper.set(sharedPrefs, "parentBuyPackage", NavigatePackageType.More.ordinal)
            val packageIntent = Intent (this@MyPackagesActivity, BuyPackageActivity::class.java)
            startActivity(packageIntent)
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        }
        noInternetNoDataLayoutBinding.btnTryagain.setOnSingleClickListener{
            // The button's label decides whether it retries or opens the purchase screen
            if(noInternetNoDataLayoutBinding.btnTryagain.text == resources.getString(R.string.btnTryAgain)) {
                setupCall()
            } else if(noInternetNoDataLayoutBinding.btnTryagain.text == resources.getString(R.string.btnBuyPackages)) {
                val sharedPrefs = defaultPrefs(this@MyPackagesActivity)
                PreferenceHelper.set(sharedPrefs, "parentBuyPackage", NavigatePackageType.More.ordinal)
                val packageIntent = Intent (this@MyPackagesActivity, BuyPackageActivity::class.java)
                startActivity(packageIntent)
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
            }
        }
        myPackagesAdapter = MyPackagesAdapter(this, myPackagesList, myPackageActivity)
        val mLayoutManager = LinearLayoutManager(this@MyPackagesActivity)
        binding.recyclerViewMyPackages.layoutManager = mLayoutManager
        binding.recyclerViewMyPackages.itemAnimator = DefaultItemAnimator()
        binding.recyclerViewMyPackages.adapter = myPackagesAdapter
    }

    /**
     * Function to make API Calls
     */
    private fun setupCall(){
        // Results and failures come back only through the observers registered in setupViewModel,
        // not as a return value.
        viewModel.getMyPackages("")
    }

    /**
     * Toolbar back arrow handler
     * @param item: Itemview
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            backPressed()
        }
        // The super result is returned even after the home arrow is handled, so this method does
        // not itself mark the event consumed.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Styling is applied again on every resume, not only at creation.
        setContainedButton(this, binding.btnBuyNewPackages)
    }

    /**
     * Observer For my packages data
     */
    private val renderMyPackages = Observer<ArrayList<MyPackagesInfo>?> {
        LogEx.d(TAG, "My Packages Info $it")
        // Cleared before the null check, so a null emission leaves an empty list and populateData
        // attaches an empty adapter.
        myPackagesList.clear()
        if(it != null){
            // Hides the error panel and shows the list for any non-null result, including an empty
            // one.
            binding.recyclerViewMyPackages.visibility=View.VISIBLE
            if((resources.getInteger(R.integer.appType) == AppType.Block.ordinal) ||
                (resources.getInteger(R.integer.appType) == AppType.EtfPod.ordinal)){
                binding.btnBuyNewPackages.visibility = View.GONE
            } else {
                binding.btnBuyNewPackages.visibility = View.VISIBLE
            }
            noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.GONE

            val sharedPrefs = defaultPrefs(OFSApplication.context)
            var tags = ArrayList<String>()
            if(it.isNotEmpty()) {
                // An entry counts as active only when cmsAccess is true and packageStatus is
                // exactly "Active".
                val activePackages = it.filter { info ->
                    info.cmsAccess && info.packageStatus == "Active"
                }.toCollection(ArrayList())
                // Example: active entries with categories A, B and A give tags [A, B], and after
                // "All" is appended, [A, B, All].
                tags = activePackages.map { listItem ->
                    listItem.packageCategory
                }.distinct().toCollection(ArrayList())
                tags.add("All")
                val activePackagesName = activePackages.map { listItem ->
                    listItem.packageName
                }.distinct().toCollection(ArrayList())
                val packageIDs = activePackages.map { listItem ->
                    listItem.packageID
                }.distinct().toCollection(ArrayList())
                // When no package is active, the stored "activePackageNames" value is left as it
                // was, not cleared.
                if(activePackagesName.isNotEmpty()) {
                    // To store list in preference
                    val json1 = Gson().toJson(activePackagesName)
                    PreferenceHelper.set(sharedPrefs, "activePackageNames", json1)
                }
            } else {
                // An empty result still stores a tag list containing only "All".
                tags.add("All")
            }
            if(tags.size > 0) {
                // To store list in preference
                val json = Gson().toJson(tags)
                PreferenceHelper.set(sharedPrefs, "tags", json)
            }
            // Every entry is shown, active or not; the filter above only shapes what is saved to
            // preferences.
            it.forEach { item ->
                myPackagesList.add(item)
            }
        }
        // Runs for null and non-null results alike.
        populateData()
    }

    /**
     * Observer For ProgressBar
     */
    private val isViewLoadingObserver= Observer<Boolean>{
        LogEx.d(TAG, "isViewLoading $it")
        if(it){
            // Block builds show an animated image loaded through Glide, while other builds use the
            // plain progress bar.
            if(resources.getInteger(R.integer.appType) == AppType.Block.ordinal){
                binding.blockImageLoader.visibility=View.VISIBLE
                Glide.with(this).load(R.drawable.ic_block_loader).into(binding.blockImageLoader)
            } else {
                binding.progressBar.visibility=View.VISIBLE
            }
            // Block touches while loading
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else{
            // Both indicators are hidden whatever the app type, so either one is cleared.
            binding.progressBar.visibility=View.GONE
            binding.blockImageLoader.visibility=View.GONE
            // Removes the touch block set while loading; if this false value never arrives, the
            // window stays untouchable.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * Observer For Error Handling
     */
    private val onMessageErrorObserver = Observer<NetworkResponseErrorInfo> {
        LogEx.d(TAG, "error $it")
        // errorType is read as an ordinal of NetworkResponseErrorType, and any other value goes to
        // the empty else branch.
        when(NetworkResponseErrorType.values()[it.errorType]){
            NetworkResponseErrorType.NoConnection -> {
               showNoInternetView()
            }
            NetworkResponseErrorType.LogicalError -> {
                Toast.makeText(this, it.errorDescription, Toast.LENGTH_SHORT).show()
            }
            NetworkResponseErrorType.NoData -> {
                showNoDataView()
            }
            NetworkResponseErrorType.LogOut -> {
                // A LogOut error shows a logout dialog carrying the server's description.
                MethodHelper.logoutDialog(this as Activity, it.errorDescription)
            }
            else -> {}
        }
    }

    /**
     * To populate items
     */
    fun populateData(){
        // A new adapter is attached on each update instead of notifying the old one, which resets
        // the list's scroll position.
        myPackagesAdapter = MyPackagesAdapter(this, myPackagesList, myPackageActivity)
        binding.recyclerViewMyPackages.adapter = myPackagesAdapter
    }

    /**
     * Back Pressed Event to handle Packages Data
     */
    override fun onBackPressed() {
        // The superclass call finishes this activity first, and backPressed then starts the next
        // screen or finishes again.
        super.onBackPressed()
        backPressed()
    }

    /**
     * Function for Back pressed to press back to previous screen
     */
    fun backPressed() {
        val sharedPrefs = defaultPrefs(this)
        // A missing key falls back to 0, which is compared against the NavigatePackageType
        // ordinals below.
        val navigateScreen = PreferenceHelper.get<Int>(sharedPrefs, "parentBuyPackage") ?: 0
        if(resources.getInteger(R.integer.appType) == AppType.Block.ordinal){
            // Block builds return to the previous screen and set a flag asking it to reload
            // training-day data.
            PreferenceHelper.set(sharedPrefs, "reloadTrainingDay", true)
            finish()
        } else {
            val mainIntent = Intent(applicationContext, BottomMenuTabsActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP reuses an existing BottomMenuTabsActivity and removes the
            // activities above it, so the extra reaches that instance.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            if(navigateScreen == NavigatePackageType.Home.ordinal){
                // The origin is reset to More after it is used, so a later back press without a
                // new origin falls through to the More tab.
                PreferenceHelper.set(sharedPrefs, "parentBuyPackage", NavigatePackageType.More.ordinal)
                mainIntent.putExtra("reload_screen", resources.getString(R.string.tabHome))
            } else if(navigateScreen == NavigatePackageType.Digital.ordinal){
                PreferenceHelper.set(sharedPrefs, "parentBuyPackage", NavigatePackageType.More.ordinal)
                mainIntent.putExtra("reload_screen", resources.getString(R.string.tabDigital))
            } else {
                mainIntent.putExtra("reload_screen", resources.getString(R.string.tabMore))
            }
            startActivity(mainIntent)
        }
        // The backward transition runs in both branches.
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }
}
