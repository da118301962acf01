/*
 * Loads the private session types from PrivateSessionTypeViewModel, lists them in a RecyclerView
 * and lets the user pick one, which toggles the next button through the view model. The next
 * button asks PrivateInstructorsViewModel for the instructors of the chosen template. Depending on
 * how many come back, it adds either a time slot or an instructor picker fragment, passing the
 * chosen type as JSON. The binding, the selected type and the instructor list are shared state
 * across these steps. onCreateView must create the binding and view models before setUpCall issues
 * the first request, and error results switch the screen to fallback layouts, a toast or a logout
 * dialog.
 */
package com.solvilin.client.view.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.solvilin.client.R
import com.solvilin.client.data.response.InstructorInfo
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.data.response.NetworkResponseErrorType
import com.solvilin.client.data.response.PrivateSessionTypeInfo
import com.solvilin.client.databinding.FragmentPrivateSessionBinding
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.extensions.setDisabledButton
import com.solvilin.client.extensions.setSecondaryColorContainedButton
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.view.activity.AppType
import com.solvilin.client.view.adapters.PrivateSessionAdapter
import com.solvilin.client.view.callbacks.IsProgressLoadingListener
import com.solvilin.client.view.callbacks.PrivateSessionTypeListener
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.classes.PrivateInstructorsViewModel
import com.solvilin.client.viewmodel.classes.PrivateSessionTypeViewModel

/**
 * Passed to PrivateSessionAdapter as its listener, so row clicks come back into
 * onPrivateSessionTypeRecyclerClick.
 */
class PrivateSessionTypeFragment : Fragment(),
    PrivateSessionTypeListener {
    private lateinit var rootViewPrivateSessionBinding: FragmentPrivateSessionBinding
    private lateinit var viewModel: PrivateSessionTypeViewModel
    private lateinit var privateInstructorsViewModel: PrivateInstructorsViewModel
    /**
     * Recreated empty in initComponents on each onCreateView; setData appends to it and gives this
     * same list to the adapter.
     */
    private lateinit var privateSessionsTypeList: ArrayList<PrivateSessionTypeInfo>
    /**
     * Holds the last clicked session type, not an adapter. It is lateinit and set only by a row
     * click, so the next button and skipInstructorActivity rely on a row having been clicked
     * first; the button starts disabled for that reason.
     */
    private lateinit var privateSessionTypeInfoAdapter: PrivateSessionTypeInfo
    /**
     * Refilled in place from each instructor result; its size picks which fragment opens next.
     */
    private var instructorList = ArrayList<InstructorInfo>()
    private var isProgressLoadingListener: IsProgressLoadingListener? = null

    /**
     * A null list is ignored; a non-null one hides both fallback layouts before the rows are
     * built.
     */
    private val renderPrivateSessionTypeInfo =
        Observer<ArrayList<PrivateSessionTypeInfo>> {
            if (it != null) {

                // show Nothing
                rootViewPrivateSessionBinding.noInternetLayout.visibility = View.GONE
                rootViewPrivateSessionBinding.recordNotFoundLayout.visibility = View.GONE

                setData(it)
            }
        }

    /**
     * Only toggles the small instructor progress bar; unlike isViewLoadingObserver it neither
     * blocks touches nor informs the host.
     */
    private val isViewLoadingInstructorsObserver =
        Observer<Boolean> {
            LogEx.d(TAG, "isViewLoading $it")
            if (it) {
                rootViewPrivateSessionBinding.insProgressBar.visibility = View.VISIBLE
            } else {
                rootViewPrivateSessionBinding.insProgressBar.visibility = View.GONE
            }
        }

    /**
     * Each non-null emission replaces the list contents and navigates at once, so every instructor
     * result leads to one fragment transaction.
     */
    private val renderPrivateInstructorsInfo =
        Observer<ArrayList<InstructorInfo>> {
            if (it != null) {
                instructorList!!.clear()
                instructorList!!.addAll(it!!)
                skipInstructorActivity()
            }
        }

    /**
     * While loading, the host is told through the listener, FLAG_NOT_TOUCHABLE makes the window
     * ignore taps, and the main progress bar shows; false undoes all three in the same order.
     */
    private val isViewLoadingObserver =
        Observer<Boolean> {
            LogEx.d(TAG, "isViewLoading $it")
            if (it) {
                isProgressLoadingListener?.isProgressLoading(true)
                activity?.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
                rootViewPrivateSessionBinding.progressBar.visibility = View.VISIBLE
            } else {
                isProgressLoadingListener?.isProgressLoading(false)
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                rootViewPrivateSessionBinding.progressBar.visibility = View.GONE
            }
        }

    /**
     * Does nothing once the fragment is detached. errorType is used as an ordinal into
     * NetworkResponseErrorType.values(), so an errorType of 0 selects the first declared constant;
     * types without a branch are ignored.
     */
    private val onMessageErrorObserver =
        Observer<NetworkResponseErrorInfo> {
            LogEx.d(TAG, "error $it")
            val myActivity: Activity? = activity
            if(myActivity != null) {

                when (NetworkResponseErrorType.values()[it!!.errorType]!!) {
                    NetworkResponseErrorType.NoConnection -> {
                        showNoInternetView()
                    }

                    NetworkResponseErrorType.LogicalError -> {
                        Toast.makeText(context, it.errorDescription, Toast.LENGTH_SHORT).show()
                    }

                    NetworkResponseErrorType.NoData ->  {
                        showNoDataView()
                    }

                    NetworkResponseErrorType.LogOut -> {
                        MethodHelper.logoutDialog(
                            myActivity as Activity,
                            it.errorDescription
                        )
                    }

                    else -> {}
                }
            }
        }


    /**
     * true arrives after a row is selected and false after it is deselected; only the button
     * styling helper differs between the two.
     */
    private val isButtonEnableObserver =
        Observer<Boolean> {
            LogEx.d(TAG, "isButtonEnable $it")
            if(it) {
                setContainedButton(activity as Activity, rootViewPrivateSessionBinding.btnextButton)
            } else {
                setDisabledButton(activity as Activity, rootViewPrivateSessionBinding.btnextButton)
            }
        }

    /**
     * The host activity must implement IsProgressLoadingListener, otherwise the cast throws
     * ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        isProgressLoadingListener = context as IsProgressLoadingListener?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    companion object {

        const val TAG = "PrivateSessionFragment"

        private const val TITLE = "title"

        /**
         * Stores the title in the arguments bundle under TITLE as a Serializable.
         */
        fun newInstance(title: String): PrivateSessionTypeFragment {
            return PrivateSessionTypeFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(TITLE, title)
                }
            }
        }

    }

    /**
     * The clicked type is recorded even when isSelected is false, and the selection state goes
     * through the view model so the button change arrives via isButtonEnableObserver.
     */
    override fun onPrivateSessionTypeRecyclerClick(
        isSelected: Boolean,
        privateSessionTypeInfo: PrivateSessionTypeInfo
    ) {
        privateSessionTypeInfoAdapter = privateSessionTypeInfo
        if(!isSelected) {
            viewModel.buttonEnable(false)
        } else {
            viewModel.buttonEnable(true)
        }
    }

    /**
     * The binding must be inflated first because every helper reads it, and setUpViewModel must
     * run before setUpCall, which uses the lateinit viewModel.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootViewPrivateSessionBinding =
            FragmentPrivateSessionBinding.inflate(layoutInflater, container, false)
        initComponents(rootViewPrivateSessionBinding, activity as Activity)
        setUpClickEvents()
        setUpViewModel()
        setUpCall()
        return rootViewPrivateSessionBinding.root
    }

    /**
     * The next button starts disabled until a row is selected; the list gets a vertical linear
     * layout and default item animations.
     */
    private fun initComponents(
        rootViewPrivateSessionBinding: FragmentPrivateSessionBinding,
        myActivity: Activity
    ) {
        privateSessionsTypeList = arrayListOf()

        setDisabledButton(
            myActivity,
            rootViewPrivateSessionBinding.btnextButton
        )

        rootViewPrivateSessionBinding.rvPrivateSessionsList.setLayoutManager(LinearLayoutManager(myActivity))
        rootViewPrivateSessionBinding.rvPrivateSessionsList.setItemAnimator(DefaultItemAnimator())

    }

    /**
     * Try again hides the no-internet layout and repeats the fetch; next requests instructors for
     * the templateID of the selected type.
     */
    private fun setUpClickEvents() {

        rootViewPrivateSessionBinding.btnTryagain.setOnSingleClickListener {
            rootViewPrivateSessionBinding.noInternetLayout.visibility = View.GONE
            setUpCall()
        }

        rootViewPrivateSessionBinding.btnextButton.setOnSingleClickListener {
            privateInstructorsViewModel.getPrivateInstructorsList(privateSessionTypeInfoAdapter.templateID)
        }

    }

    /**
     * Both view models use this fragment as their ViewModelStoreOwner, so they belong to this
     * fragment rather than the activity; the activity only supplies the application to the
     * factory. Nothing is observed if the fragment has no activity.
     */
    private fun setUpViewModel() {

        val myActivity: Activity? = activity
        if(myActivity != null) {
            activity?.run {
                viewModel = ViewModelProvider(
                    this@PrivateSessionTypeFragment,
                    MyViewModelFactory(application)
                ).get(PrivateSessionTypeViewModel::class.java)
            }
            // These observers are bound to the fragment's view lifecycle.
            // They are removed when the fragment's view is destroyed.
            viewModel.getPrivateSessionTypeLiveData()
                .observe(viewLifecycleOwner, renderPrivateSessionTypeInfo)
            viewModel.isViewLoading().observe(viewLifecycleOwner, isViewLoadingObserver)
            viewModel.getOnMessageError().observe(viewLifecycleOwner, onMessageErrorObserver)
            viewModel.isButtonEnable().observe(viewLifecycleOwner, isButtonEnableObserver)


            activity?.run {
                privateInstructorsViewModel = ViewModelProvider(
                    this@PrivateSessionTypeFragment,
                    MyViewModelFactory(application)
                ).get(PrivateInstructorsViewModel::class.java)
            }
            privateInstructorsViewModel.getPrivateInstructorsLiveData()
                .observe(viewLifecycleOwner, renderPrivateInstructorsInfo)
            privateInstructorsViewModel.isViewLoading().observe(viewLifecycleOwner, isViewLoadingInstructorsObserver)
        }

    }

    /**
     * When the appType integer resource equals EtfPod's ordinal, no request is sent and only the
     * record-not-found layout shows; any other value requests session types with "1".
     */
    private fun setUpCall() {
        if(resources.getInteger(R.integer.appType) != AppType.EtfPod.ordinal)
            viewModel.getPrivateSessionTypeList("1")
        else {
            rootViewPrivateSessionBinding.nestedScrollView.visibility = View.GONE
            rootViewPrivateSessionBinding.recordNotFoundLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Appends the emitted items without clearing the list, then builds a new adapter over it each
     * time.
     */
    private fun setData(it: ArrayList<PrivateSessionTypeInfo>) {
        val myActivity: Activity = activity as Activity
        privateSessionsTypeList!!.addAll(it)
        val myAdapter =
            PrivateSessionAdapter(
                myActivity as Context,
                this@PrivateSessionTypeFragment,
                privateSessionsTypeList
            )

        rootViewPrivateSessionBinding.rvPrivateSessionsList.setAdapter(myAdapter)
        // Turns on nested scrolling for the list, which sits inside nestedScrollView.
        ViewCompat.setNestedScrollingEnabled(rootViewPrivateSessionBinding.rvPrivateSessionsList, true)
    }

    /**
     * Exactly one instructor skips the picker: PrivateTimeSlotFragment gets that instructor as
     * JSON plus string flags "false" and "true". Zero or several instructors open
     * PrivateInstructorFragment with only the session type.
     */
    private fun skipInstructorActivity() {
        if((instructorList!!.size) == 1) {


            val fragment = PrivateTimeSlotFragment()
            val bundle = Bundle()
            var instructorInfo = instructorList!![0]
            val gson = Gson()
            // Arguments travel as Gson JSON strings under fixed keys that the receiving fragment
            // must read with the same names.
            var inpuModelString = gson.toJson(instructorInfo)
            bundle.putString("instructorInfoData", inpuModelString)
            bundle.putString("anyAvailableInstructor", "false")
            bundle.putString("skipInstructorActivity", "true")

            val gson1 = Gson()
            var inpuModelString1 = gson1.toJson(privateSessionTypeInfoAdapter)
            bundle.putString("privateSessionTypeInfo", inpuModelString1)

            fragment.arguments = bundle

            // add keeps this fragment under the new one, and addToBackStack lets back remove the
            // added fragment to reveal this screen; with no activity the transaction is skipped.
            activity?.supportFragmentManager?.beginTransaction()
                ?.add(
                    R.id.fragmentContainer,
                    fragment,
                    "PrivateTimeSlotFragment"
                )
                ?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                ?.addToBackStack(null)?.commit()

        } else {

            val fragment = PrivateInstructorFragment()
            val bundle = Bundle()
            val gson = Gson()
            var inpuModelString = gson.toJson(privateSessionTypeInfoAdapter)
            bundle.putString("privateSessionTypeInfo", inpuModelString)

            fragment.arguments = bundle

            activity?.supportFragmentManager?.beginTransaction()
                ?.add(
                    R.id.fragmentContainer,
                    fragment,
                    "PrivateInstructorFragment"
                )
                ?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                ?.addToBackStack(null)?.commit()

        }

    }

    /**
     * Runs only while attached; shows the no-internet layout, hides the no-data layout and
     * restyles the try-again button.
     */
    private fun showNoInternetView() {
        val myActivity: Activity? = activity
        if(myActivity != null) {
            rootViewPrivateSessionBinding.noInternetLayout.visibility = View.VISIBLE
            rootViewPrivateSessionBinding.recordNotFoundLayout.visibility = View.GONE

            setSecondaryColorContainedButton(myActivity, rootViewPrivateSessionBinding.btnTryagain)
        }
    }

    /**
     * The reverse of showNoInternetView, with no restyling and no activity check.
     */
    private fun showNoDataView() {
        rootViewPrivateSessionBinding.noInternetLayout.visibility = View.GONE
        rootViewPrivateSessionBinding.recordNotFoundLayout.visibility = View.VISIBLE
    }

    override fun onDetach() {
        super.onDetach()
    }

}
