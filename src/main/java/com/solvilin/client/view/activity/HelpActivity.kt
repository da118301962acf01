/*
 * Shows a scrollable list of FAQ entries loaded through a view model, plus a shared error layout
 * that replaces the list when there is no connection or no data. onCreate inflates the bindings,
 * then runs setupUI, setupViewModel and setupCall in that order: the list and adapter must exist
 * before observers can fill them, and the view model must exist before getFaq is called. Three
 * LiveData streams drive the screen. FAQ results refill the list the adapter reads, a loading flag
 * toggles progress and touch blocking, and error infos choose between a toast, the error layout or
 * a logout dialog.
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
import com.solvilin.client.data.response.FaqInfo
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.databinding.ActivityHelpScreenBinding
import com.solvilin.client.databinding.NointernetAndNodataLayoutBinding
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.setSecondaryColorContainedButton
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.view.adapters.HelpAdapter
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.more.HelpViewModel

class HelpActivity : AppCompatActivity() {


    companion object {
        const val  TAG="HelpActivity"
    }

    private lateinit var binding : ActivityHelpScreenBinding
    private lateinit var noInternetNoDataLayoutBinding: NointernetAndNodataLayoutBinding
    private lateinit var viewModel: HelpViewModel
    /**
     * This is the same ArrayList instance handed to HelpAdapter, so it is changed in place and
     * never reassigned; a new list would leave the adapter showing the old one.
     */
    private lateinit var helpList: ArrayList<FaqInfo>
    private lateinit var helpAdapter: HelpAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHelpScreenBinding.inflate(layoutInflater)
        // The error layout binding is bound to the main root view, so its views are looked up
        // inside the activity layout rather than inflated separately.
        noInternetNoDataLayoutBinding = NointernetAndNodataLayoutBinding.bind(binding.root)

        setContentView(binding.root)

        setupUI()
        setupViewModel()
        setupCall()

    }

    /**
     * The list is cleared before the null check, so a null emission empties the list and refreshes
     * the adapter but leaves the visibility of the list and error layout unchanged. For example,
     * if 5 items are shown and 3 arrive, the adapter ends with exactly those 3.
     */
    private val renderUser = Observer<ArrayList<FaqInfo>> {
        helpList.clear()
        it?.let {
            LogEx.d(TAG, "Faq Info " + it)
            binding.recyclerViewHelp.visibility=View.VISIBLE
            noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.GONE

            it.forEach {
                helpList.add(it)
            }

        }
        populateData()
    }

    private fun setupUI() {

        val window = this.window
        statusBarColor(this,window)

        binding.toolbar.title=""
        binding.toolbarTitle.text = resources.getString(R.string.helpTitle)
        setSupportActionBar(binding.toolbar)

        setSecondaryColorContainedButton(this, noInternetNoDataLayoutBinding.btnTryagain)



        // The list must be created before the adapter that wraps it, and before setupViewModel
        // registers renderUser, which uses it.
        helpList = ArrayList()
        helpAdapter = HelpAdapter(this, helpList)

        val mLayoutManager = LinearLayoutManager(this)

        binding.recyclerViewHelp.layoutManager = mLayoutManager
        binding.recyclerViewHelp.itemAnimator = DefaultItemAnimator()
        binding.recyclerViewHelp.adapter = helpAdapter

        // Retrying hides the error layout and requests the FAQs again. The list becomes visible
        // again only when renderUser receives non-null data.
        noInternetNoDataLayoutBinding.btnTryagain.setOnSingleClickListener {
            noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.GONE
            setupCall()
        }
    }

    private fun setupCall() {
        viewModel.getFaq()
    }

    // Blocks touches on the window while loading is in progress
    private val isViewLoadingObserver = Observer<Boolean> {
        LogEx.d(TAG,"isViewLoading "+it)
        if (it) {
            binding.progressBar.visibility = View.VISIBLE
            // Passing the same flag as both value and mask sets only FLAG_NOT_TOUCHABLE and leaves
            // the other window flags as they are.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        }
        else {
            binding.progressBar.visibility = View.GONE
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }    }

    private val onMessageErrorObserver = Observer<NetworkErrorInfo> {
        LogEx.d(TAG,"error "+it)
        // errorType is used as an ordinal index into the declared constants, so 0 maps to the
        // first constant. A value outside 0 to size minus 1 throws an
        // ArrayIndexOutOfBoundsException.
        val textNetworkError = NetworkErrorType.values()[it.errorType]
        when (textNetworkError) {
            NetworkErrorType.NoInternetMessage -> {
                Toast.makeText(this, this.resources.getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()
            }
            NetworkErrorType.NoInternetLayout -> {
                binding.recyclerViewHelp.visibility = View.GONE
                noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.VISIBLE

                noInternetNoDataLayoutBinding.noInternetLogo.setImageResource(R.drawable.ic_img_noconnection)
                noInternetNoDataLayoutBinding.noInternetTitle.text = resources.getString(R.string.noConnection)
                noInternetNoDataLayoutBinding.noInternetDescription.text = resources.getString(R.string.noInternetLongText)
                noInternetNoDataLayoutBinding.btnTryagain.setBackgroundResource(R.drawable.buttonenablewithsolid)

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
                binding.recyclerViewHelp.visibility = View.GONE
                noInternetNoDataLayoutBinding.noInternetAndNoDataErrorLayout.visibility = View.VISIBLE

                // Layout params are in pixels. The size, scale type and hidden description and
                // button set here stay on the shared views for any later error, because no other
                // branch sets them back.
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
            NetworkErrorType.ServerError -> {
                // A ServerError does not show a message. It opens the logout dialog from
                // MethodHelper.
                MethodHelper.logoutDialog(this)
            }
            else -> {}
        }
    }

    private fun setupViewModel() {

        val shareVmFactory: MyViewModelFactory =
            MyViewModelFactory(
                application
            )
        // With this activity as owner, the provider returns the same HelpViewModel across
        // configuration changes. The observers are tied to the activity lifecycle, so they only
        // receive updates while it is active.
        viewModel = ViewModelProvider(this, shareVmFactory).get(HelpViewModel::class.java)

        viewModel.faqLiveData.observe(this, renderUser)
        viewModel.faqViewLoading.observe(this,isViewLoadingObserver)
        viewModel.faqMessageError.observe(this,onMessageErrorObserver)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow finishes the activity with the back animation, and the result of super is
        // still returned.
        if(item.itemId == android.R.id.home){
            backPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The default back handling runs first, then backPressed calls finish and applies the
        // custom back transition animation.
        backPressed()
    }

    fun backPressed(){
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }

    fun populateData() {
        // The whole list is rebuilt on every emission, so every row is redrawn rather than changes
        // being animated one by one.
        helpAdapter.notifyDataSetChanged()
    }
}
