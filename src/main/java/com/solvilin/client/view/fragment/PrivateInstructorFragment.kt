/*
 * Lets the user choose an instructor for a private session, either a specific one from a sectioned
 * list or the "any available" option, and then opens the time-slot screen. onCreateView decodes
 * the session type from a JSON argument and then runs initComponents, setUpClickEvents,
 * setUpViewModel and setUpCall in that order, because the load in setUpCall needs both the view
 * model and the decoded session type. The view model's LiveData drives the list, the loading
 * state, errors and the Next button's look through observers bound to the view lifecycle. Row
 * callbacks and the any-available checkbox share the selection state in anyAvailableInstructor,
 * privateInstructorsInfoAdapter and lastSelectedCheckboxBtn, and the Next handler reads that state
 * to build the next screen's arguments.
 */
package com.solvilin.client.view.fragment

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import cn.refactor.library.SmoothCheckBox
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvilin.client.R
import com.solvilin.client.data.response.InstructorInfo
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.data.response.NetworkResponseErrorType
import com.solvilin.client.data.response.PrivateSessionTypeInfo
import com.solvilin.client.databinding.FragmentPrivateInstructorBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.extensions.setDisabledButton
import com.solvilin.client.extensions.setRectangleOutlinedDrawable
import com.solvilin.client.extensions.setSecondaryColorContainedButton
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.view.adapters.PrivateInstructorAdapter
import com.solvilin.client.view.callbacks.IsProgressLoadingListener
import com.solvilin.client.view.callbacks.PrivateInstructorListener
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.classes.PrivateInstructorsViewModel
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

/**
 * Implements PrivateInstructorListener so that list rows can report selections and hand over their
 * checkbox to this fragment.
 */
class PrivateInstructorFragment : Fragment(), PrivateInstructorListener {
    private lateinit var rootViewPrivateInstructorBinding: FragmentPrivateInstructorBinding
    private lateinit var viewModel: PrivateInstructorsViewModel
    private lateinit var sectionAdapter: SectionedRecyclerViewAdapter
    /**
     * Taken from the hosting context in onAttach and told when loading starts and stops.
     */
    private var isProgressLoadingListener: IsProgressLoadingListener? = null
    /**
     * The instructor from the latest row callback, selected or not; the Next handler sends it when
     * the any-available option is off.
     */
    private lateinit var privateInstructorsInfoAdapter: InstructorInfo
    /**
     * Decoded in onCreateView; its templateID drives the instructor load, and it is serialized
     * again for the next screen.
     */
    private lateinit var privateSessionTypeInfoAdapter: PrivateSessionTypeInfo
    /**
     * True only while the any-available option is checked; it decides which instructor payload the
     * Next handler sends.
     */
    private var anyAvailableInstructor: Boolean = false
    /**
     * The checkbox that is currently checked, whether it belongs to a row or is the any-available
     * one, so that a new choice can uncheck it.
     */
    private var lastSelectedCheckboxBtn: SmoothCheckBox? = null

    companion object {
        private const val TITLE = "title"
        const val TAG = "PrivateInstFragment"
        /**
         * Stores only the title, as a Serializable, under the TITLE key.
         */
        fun newInstance(title: String?): PrivateInstructorFragment {
            val args = Bundle()
            val fragment = PrivateInstructorFragment()
            args.putSerializable(TITLE, title)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host does not implement
        // IsProgressLoadingListener.
        isProgressLoadingListener = context as IsProgressLoadingListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onRecyclerClick(isSelected: Boolean, privateInstructorsInfo: InstructorInfo) {
        val currActivity = activity as Activity
        privateInstructorsInfoAdapter = privateInstructorsInfo
        // When a row is selected, the any-available option is cleared and restyled with a grey
        // border, so only one choice is ever shown as active.
        if (isSelected) {
            rootViewPrivateInstructorBinding.anyAvailableCheckBox.isChecked = false
            rootViewPrivateInstructorBinding.anyInstructorName.setTextColor(
                ContextCompat.getColor(
                    currActivity,
                    R.color.grey80
                )
            )
            rootViewPrivateInstructorBinding.anyAvailableLayout.setRectangleOutlinedDrawable(
                2,
                currActivity.getColorCompat(R.color.borderColor),
                currActivity.getColorCompat(R.color.white), 10F
            )
            anyAvailableInstructor = false
            // The enable call comes after the checkbox is unchecked, so it overrides any disable
            // that the checkbox's listener raises through anyChecked(false).
            viewModel.buttonEnable(true)
        } else {
            // Deselecting a row leaves no choice, so Next is styled as disabled.
            viewModel.buttonEnable(false)
        }
    }

    override fun onViewClick(lastSelectedCheckboxBtn: SmoothCheckBox) {
        // Called by a row with its checkbox so that anyChecked can uncheck it when the
        // any-available option is chosen.
        this.lastSelectedCheckboxBtn = lastSelectedCheckboxBtn
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept in a field because the listeners and observers set up below need it
        // after this method returns.
        rootViewPrivateInstructorBinding =
            FragmentPrivateInstructorBinding.inflate(layoutInflater, container, false)
        val args = arguments
        val currActivity = activity as Activity
        // Without arguments, privateSessionTypeInfoAdapter stays uninitialized, and setUpCall at
        // the end of this method would throw UninitializedPropertyAccessException.
        if (args != null) {
            val privateSessionTypeInfo =
                object : TypeToken<PrivateSessionTypeInfo>() {}.type
            privateSessionTypeInfoAdapter =
                Gson().fromJson<PrivateSessionTypeInfo>(
                    args.getString("privateSessionTypeInfo"),
                    privateSessionTypeInfo
                )
        }
        // Order matters: setUpCall uses the viewModel that setUpViewModel assigns.
        initComponents(rootViewPrivateInstructorBinding, currActivity)
        setUpClickEvents()
        setUpViewModel()
        setUpCall()
        return rootViewPrivateInstructorBinding.root
    }

    private fun initComponents(rootViewPrivateInstructorBinding: FragmentPrivateInstructorBinding, currActivity: Activity) {
        sectionAdapter = SectionedRecyclerViewAdapter()
        // Color.parseColor throws IllegalArgumentException if ColorHelper.secondaryColor is not a
        // valid colour string.
        rootViewPrivateInstructorBinding.anyAvailableCheckBox.setColorChecked(
            Color.parseColor(
                ColorHelper.secondaryColor
            )
        )
        rootViewPrivateInstructorBinding.anyAvailableLayout.setRectangleOutlinedDrawable(
            3,
            currActivity.getColorCompat(R.color.borderColor),
            currActivity.getColorCompat(R.color.white), 12F
        )
        // Keeps the flag in step with the checkbox's initial state from the layout.
        anyAvailableInstructor = rootViewPrivateInstructorBinding.anyAvailableCheckBox.isChecked
        // Next starts out styled as disabled until an instructor or the any-available option is
        // chosen.
        setDisabledButton(currActivity, rootViewPrivateInstructorBinding.btNextButton)
        val linearLayoutManager = LinearLayoutManager(currActivity)
        rootViewPrivateInstructorBinding.rvPrivateInstructorList.layoutManager =
            linearLayoutManager
        rootViewPrivateInstructorBinding.rvPrivateInstructorList.itemAnimator = DefaultItemAnimator()
        // INVISIBLE rather than GONE keeps the space in the layout; renderPrivateInstructorsInfo
        // reveals both containers once a list arrives.
        rootViewPrivateInstructorBinding.anyAvailableLayout.visibility = View.INVISIBLE
        rootViewPrivateInstructorBinding.privateInstructorLayout.visibility = View.INVISIBLE
    }

    private fun setUpClickEvents() {
        val currActivity = activity as Activity
        rootViewPrivateInstructorBinding.anyAvailableCheckBox.setOnCheckedChangeListener { _, isChecked ->
            anyChecked(isChecked, currActivity)
        }
        // Tapping anywhere on the row toggles the checkbox, which in turn runs anyChecked through
        // the listener above.
        rootViewPrivateInstructorBinding.anyAvailableLayout.setOnSingleClickListener {
            rootViewPrivateInstructorBinding.anyAvailableCheckBox.performClick()
        }

        rootViewPrivateInstructorBinding.btNextButton.setOnSingleClickListener {
            val privateTimeSlotsFragment = PrivateTimeSlotFragment()
            val extras = Bundle()
            // For "any available", an InstructorInfo with three empty strings is sent together
            // with the flag "true" as a string; otherwise the chosen instructor goes out with
            // "false". The else branch needs privateInstructorsInfoAdapter to have been set by
            // onRecyclerClick, or the lateinit read throws.
            if (anyAvailableInstructor) {
                val privateInstructorsInfo = InstructorInfo("", "", "")
                val infoData = Gson().toJson(privateInstructorsInfo)
                extras.putString("instructorInfoData", infoData)
                extras.putString("anyAvailableInstructor", "true")
            } else {
                val infoData = Gson().toJson(privateInstructorsInfoAdapter)
                extras.putString("instructorInfoData", infoData)
                extras.putString("anyAvailableInstructor", "false")
            }
            val infoData = Gson().toJson(privateSessionTypeInfoAdapter)
            extras.putString("privateSessionTypeInfo", infoData)
            privateTimeSlotsFragment.arguments = extras
            // add, not replace, keeps this fragment underneath, and addToBackStack(null) lets Back
            // return to it.
            activity?.supportFragmentManager?.beginTransaction()
                ?.add(
                    R.id.fragmentContainer,
                    privateTimeSlotsFragment,
                    "PrivateTimeSlotFragment"
                )
                ?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)?.addToBackStack(null)
                ?.commit()

        }
        // Retry hides the no-internet view and runs the same load again.
        rootViewPrivateInstructorBinding.btnTryagain.setOnSingleClickListener {
            rootViewPrivateInstructorBinding.noInternetLayout.visibility = View.GONE
            setUpCall()
        }
    }

    /**
     * Example: if row A's checkbox is lastSelectedCheckboxBtn and the user checks "any available",
     * A is unchecked, this checkbox becomes the last selected one, Next is enabled and the option
     * is outlined in the secondary color. Unchecking it disables Next and restores the grey
     * styling.
     */
    private fun anyChecked(isChecked: Boolean, currActivity: Activity) {
        if (isChecked) {
            // The identity check keeps the any-available checkbox from being unchecked by its own
            // check event.
            if (lastSelectedCheckboxBtn != null && !(lastSelectedCheckboxBtn == rootViewPrivateInstructorBinding.anyAvailableCheckBox)) {
                lastSelectedCheckboxBtn?.isChecked = false
            }
            lastSelectedCheckboxBtn = rootViewPrivateInstructorBinding.anyAvailableCheckBox
            viewModel.buttonEnable(true)
            rootViewPrivateInstructorBinding.anyInstructorName.setTextColor(
                Color.parseColor(
                    ColorHelper.secondaryColor
                )
            )
            rootViewPrivateInstructorBinding.anyAvailableLayout.setRectangleOutlinedDrawable(
                2,
                Color.parseColor(ColorHelper.secondaryColor),
                currActivity.getColorCompat(R.color.white), 10F
            )
            anyAvailableInstructor = true
        } else {
            viewModel.buttonEnable(false)
            rootViewPrivateInstructorBinding.anyInstructorName.setTextColor(
                ContextCompat.getColor(
                    currActivity,
                    R.color.grey80
                )
            )
            rootViewPrivateInstructorBinding.anyAvailableLayout.setRectangleOutlinedDrawable(
                2,
                currActivity.getColorCompat(R.color.borderColor),
                currActivity.getColorCompat(R.color.white), 10F
            )
            anyAvailableInstructor = false
        }
    }

    private fun setUpViewModel() {
        activity?.run {
            // The owner is this fragment, so the view model is scoped to this fragment instance,
            // and the factory is given the Application.
            val myViewModel = ViewModelProvider(
                this@PrivateInstructorFragment,
                MyViewModelFactory(application)
            )[PrivateInstructorsViewModel::class.java]

            viewModel = myViewModel as PrivateInstructorsViewModel
            val resource = viewModel.getPrivateInstructorsLiveData()
            // Observers are bound to the fragment view's lifecycle rather than the activity's.
            // They are removed once the fragment's view is destroyed.
            resource.observe(viewLifecycleOwner, renderPrivateInstructorsInfo)
            viewModel.isViewLoading().observe(viewLifecycleOwner, isViewLoadingObserver)
            viewModel.getOnMessageError().observe(viewLifecycleOwner, onMessageErrorObserver)
            viewModel.isButtonEnable().observe(viewLifecycleOwner, isButtonEnableObserver)
        }
    }

    private fun setUpCall() {
        // Requires privateSessionTypeInfoAdapter to be decoded and viewModel to be assigned before
        // it is called.
        val templateId = privateSessionTypeInfoAdapter.templateID
        viewModel.getPrivateInstructorsList(templateId)
    }

    private val renderPrivateInstructorsInfo =
        Observer<ArrayList<InstructorInfo>> { instructorList ->
            instructorList?.let {
                rootViewPrivateInstructorBinding.noInternetLayout.visibility = View.GONE
                rootViewPrivateInstructorBinding.recordNotFoundLayout.visibility = View.GONE
                rootViewPrivateInstructorBinding.privateInstructorLayout.visibility = View.VISIBLE
                // Whether the any-available row is shown comes from a boolean resource, and it
                // falls back to hidden when the fragment has no context.
                val isAnyAvailable =
                    context?.resources?.getBoolean(R.bool.isAnyAvailable) ?: false
                if (isAnyAvailable) {
                    rootViewPrivateInstructorBinding.anyAvailableLayout.visibility = View.VISIBLE
                } else {
                    rootViewPrivateInstructorBinding.anyAvailableLayout.visibility = View.GONE
                }
                LogEx.d(TAG, "PrivateInstructor Info $it")
                setData(it)
            }
    }

    private fun setData(instructorList: ArrayList<InstructorInfo>) {

        // Builds one section titled with the labelAllTrainers string, or an empty title when there
        // is no context, which holds every instructor.
        var sectionList = ArrayList<String>()
        sectionList.add(
            context?.resources?.getString(R.string.labelAllTrainers)
                ?: ""
        )

        val currActivity = activity as Activity
        for (name in sectionList) {
            // Sections go into the sectionAdapter created in initComponents, which is then set as
            // the RecyclerView's adapter.
            sectionAdapter.addSection(
                PrivateInstructorAdapter(
                    currActivity,
                    this@PrivateInstructorFragment,
                    name,
                    instructorList
                )
            )
        }
        rootViewPrivateInstructorBinding.rvPrivateInstructorList.adapter = sectionAdapter
    }

    /**
     * While loading, the host is told, the whole window ignores touches through
     * FLAG_NOT_TOUCHABLE, and the progress bar is shown; a false value undoes all three.
     */
    private val isViewLoadingObserver = Observer<Boolean> { isLoading ->
        LogEx.d(TAG, "isViewLoading $isLoading")
        if (isLoading) {
            isProgressLoadingListener?.isProgressLoading(true)
            activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
            rootViewPrivateInstructorBinding.progressBar.visibility = View.VISIBLE
        } else {
            isProgressLoadingListener?.isProgressLoading(false)
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            rootViewPrivateInstructorBinding.progressBar.visibility = View.GONE
        }
    }

    /**
     * errorType is used as an ordinal into NetworkResponseErrorType.values(), so a value outside
     * that range throws ArrayIndexOutOfBoundsException. Nothing happens while the fragment has no
     * activity.
     */
    private val onMessageErrorObserver = Observer<NetworkResponseErrorInfo> { networkError ->
        LogEx.d(TAG, "error $networkError")
        activity?.let {
            when (NetworkResponseErrorType.values()[networkError.errorType]) {
                NetworkResponseErrorType.NoConnection -> showNoInternetView()
                NetworkResponseErrorType.LogicalError -> Toast.makeText(
                    context, networkError.errorDescription,
                    Toast.LENGTH_SHORT
                ).show()
                NetworkResponseErrorType.NoData -> showNoDataView()
                // LogOut hands the server's description to the shared logout dialog on the current
                // activity.
                NetworkResponseErrorType.LogOut -> {
                    val currActivity = it as Activity
                    MethodHelper.logoutDialog(currActivity, networkError.errorDescription)
                }
            }
        }
    }

    /**
     * Shows the retry view instead of the no-records view and gives its button the secondary-color
     * contained style.
     */
    private fun showNoInternetView() {
        activity?.let {
            val retryBtnLayout: Button
            rootViewPrivateInstructorBinding.noInternetLayout.visibility = View.VISIBLE
            rootViewPrivateInstructorBinding.recordNotFoundLayout.visibility = View.GONE
            retryBtnLayout = rootViewPrivateInstructorBinding.btnTryagain
            setSecondaryColorContainedButton(it, retryBtnLayout)
        }
    }

    private fun showNoDataView() {
        // Hides the retry view so that only the no-records message shows.
        rootViewPrivateInstructorBinding.noInternetLayout.visibility = View.GONE
        rootViewPrivateInstructorBinding.recordNotFoundLayout.visibility = View.VISIBLE
    }

    /**
     * Only restyles the Next button, enabled-looking or disabled-looking, based on the view
     * model's flag.
     */
    private val isButtonEnableObserver = Observer<Boolean> { isButtonEnable ->
        LogEx.d(TAG, "isButtonEnable $isButtonEnable")
        val activity = activity as Activity
        if (isButtonEnable) {
            setContainedButton(activity, rootViewPrivateInstructorBinding.btNextButton)
        } else {
            setDisabledButton(activity, rootViewPrivateInstructorBinding.btNextButton)
        }
    }


    override fun onDetach() {
        // Clears the touch block in case the fragment detaches while loading, so the window does
        // not stay untouchable.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        super.onDetach()
    }
}
