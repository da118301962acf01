/*
 * Shows a non-hideable bottom sheet where the user edits a message and confirms or cancels
 * deleting their account. The sheet gets a DeleteUserViewModel, registers observers on it, fills
 * the message field with a default text and wires the text field, Cancel and Submit. Each edit
 * revalidates the trimmed text, updates the character counter and asks the view model about the
 * submit button's state. Submit sends the trimmed message to the view model. A delete result or
 * Cancel reports back through the listener and closes the sheet.
 */
package com.solvilin.client.view.fragment

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvilin.client.R
import com.solvilin.client.data.response.DeleteUserInfo
import com.solvilin.client.data.response.NetworkErrorInfo
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.databinding.FragmentDeleteUserBottomsheetDialogBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.hideKeyboard
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.extensions.setDisabledButton
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.view.callbacks.DeleteUserCancelListener
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.start.DeleteUserViewModel

class DeleteUserBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in setUpViewModel, which onCreateView calls before any listener that uses it is
     * attached.
     */
    private lateinit var deleteUserViewModel: DeleteUserViewModel

    /**
     * Set in onCreateView; the observers use it when they run after that.
     */
    private lateinit var binding: FragmentDeleteUserBottomsheetDialogBinding

    /**
     * Full display height in pixels, read in onCreateView.
     */
    private var heightInPixels = 0

    private var cellDynamicHeight = 0

    /**
     * Gets the result or the cancel; null if neither newInstance nor onAttach found one.
     */
    private var deleteCancelListener: DeleteUserCancelListener? = null


    //Gift properties
    private val giftProperties = HashMap<String, String>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The lookup runs only when newInstance has not already set a listener, and the parent
        // fragment is tried before the host context.
        if (deleteCancelListener == null) {
            deleteCancelListener = (parentFragment as? DeleteUserCancelListener)
                ?: (context as? DeleteUserCancelListener)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogEx.d(TAG, "Bottom Sheet Dialog Fragment onCreate")
        arguments?.let {
        }

        setStyle(STYLE_NORMAL, R.style.DeleteUserDialogStyle)
    }

    private fun setUpViewModel() {
        activity?.let {
            val myViewModelFactory: ViewModelProvider.Factory =
                MyViewModelFactory(it.application, arrayOf())
            // The view model is scoped to this fragment, so it lasts only as long as the sheet
            // does.
            deleteUserViewModel = ViewModelProvider(
                this,
                myViewModelFactory
            ).get(DeleteUserViewModel::class.java)
            // The fragment's view is the lifecycle owner here, so these observers follow the
            // view's lifecycle, not the activity's.
            deleteUserViewModel.deleteUserLiveData.observe(viewLifecycleOwner, renderUserLiveData)
            deleteUserViewModel.onValidatePersonalMessage.observe(viewLifecycleOwner, onValidatePersonalMessageObserver)
            deleteUserViewModel.isViewLoading.observe(viewLifecycleOwner, isViewLoadingObserver)
            deleteUserViewModel.validateButton.observe(viewLifecycleOwner, renderValidateButton)
            deleteUserViewModel.onMessageError.observe(viewLifecycleOwner,onMessageErrorObserver)
        }
    }


    /**
     * Any non-null delete result passes false and the result's message to the listener and closes
     * the sheet.
     */
    private val renderUserLiveData = object : Observer<DeleteUserInfo> {
        override fun onChanged(deleteUserInfo: DeleteUserInfo?) {
            deleteUserInfo?.let {
                LogEx.d(TAG, "error ${deleteUserInfo.message}")
                deleteCancelListener?.onClickDeleteUserCancel(false, deleteUserInfo.message)
                dismiss()
            }
        }

    }

    private val renderValidateButton = object : Observer<Boolean> {
        override fun onChanged(validateButton: Boolean?) {
            activity?.let {
                // The submit button's state is also set by onValidatePersonalMessageObserver, so
                // whichever value arrives last wins.
                if (validateButton!!) {
                    setContainedButton(it, binding.btnSubmitDeleteUser)
                } else {
                    setDisabledButton(it, binding.btnSubmitDeleteUser)
                }
            }
        }

    }

    private val isViewLoadingObserver = object : Observer<Boolean> {
        override fun onChanged(isViewLoading: Boolean?) {
            LogEx.d(TAG, "isViewLoading ${isViewLoading}")
            // While loading, FLAG_NOT_TOUCHABLE goes on the host activity's window, not the
            // dialog's, and is cleared again when loading ends.
            if (isViewLoading!!) {
                binding.progressBar.visibility = View.VISIBLE
                activity?.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
            } else {
                binding.progressBar.visibility = View.GONE
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
        }

    }


    private val onMessageErrorObserver = Observer<NetworkErrorInfo> { errorInfo ->
        LogEx.d(TAG, "error ${errorInfo}")
        activity?.let {
            // errorType is used as an ordinal index into NetworkErrorType, so it must lie between
            // 0 and the number of values minus one.
            val type = NetworkErrorType.values()[errorInfo.errorType]
            when (type) {
                NetworkErrorType.NoInternetMessage -> {
                    val message = context?.resources?.getString(R.string.noInternetLongText) ?: ""
                    Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
                }
                NetworkErrorType.LogicError ->{
                    Toast.makeText(it, errorInfo.msg, Toast.LENGTH_SHORT).show()
                }
                NetworkErrorType.NoResponse -> {
                    Toast.makeText(it, errorInfo.msg, Toast.LENGTH_SHORT).show()
                }
                NetworkErrorType.ServerError -> {
                    // A server error opens the logout dialog instead of showing a toast; any type
                    // not matched here shows nothing.
                    MethodHelper.logoutDialog(it)
                }
                else -> {
                }
            }
        }
    }

    private val onValidatePersonalMessageObserver = object : Observer<Boolean> {
        override fun onChanged(isError: Boolean?) {
            LogEx.d(TAG, "error ${isError}")
            val currentActivity = activity as Activity
            if (isError != null) {
                if (isError) {
                    // A true value enables the submit button and false disables it; null leaves it
                    // as it is.
                    setContainedButton(currentActivity, binding.btnSubmitDeleteUser)
                } else {
                    setDisabledButton(currentActivity, binding.btnSubmitDeleteUser)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val activity = activity as Activity
        val dialog = dialog as BottomSheetDialog
        // The sheet stays draggable, but onViewCreated makes it non-hideable, so dragging cannot
        // dismiss it.
        dialog.behavior.isDraggable = true
        dialog.window?.navigationBarColor = ContextCompat.getColor(activity, R.color.white)

        // LiveData delivers values only while the owner is at least started, which comes after
        // this method returns, so binding is assigned before any observer touches it.
        setUpViewModel()

        binding = FragmentDeleteUserBottomsheetDialogBinding.inflate(layoutInflater, container, false)
        binding.tvCancel.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
        val display = activity.windowManager.defaultDisplay
        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)

        heightInPixels = displayMetrics.heightPixels
        LogEx.d("BookABuddyBottomSheetsDialogFragment", "heightInPixels=" + heightInPixels)
        // For example, a 2000 px display gives a cellDynamicHeight of 133; nothing else in this
        // class reads the value.
        cellDynamicHeight = heightInPixels / 15
        LogEx.d("BookABuddyBottomSheetsDialogFragment", "cellDynamicHeight=" + cellDynamicHeight)
        // With a 2000 px display this sets a peek of 2240 px, so the sheet opens fully expanded;
        // onViewCreated's show listener later replaces it with the sheet's measured height.
        dialog.behavior.peekHeight =
            heightInPixels + 240


        val userTest = resources.getString(R.string.deleteUserTest)
        // The default text is set before the TextWatcher is attached, so it is not validated and
        // is not stored in giftProperties until the user edits it.
        binding.personalMessageExpandEditText.setText(userTest)
        binding.personalMessageCount.setText(
            userTest.length.toString() +
                    activity.resources.getString(R.string.labelDeleteUserCharLimit)
        )

        // On this first call giftProperties is still empty, so the view model judges the button
        // with no message entry.
        setButtonState()

        binding.personalMessageExpandEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun
                    onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Validation and the stored value use the trimmed text, but the counter uses
                    // the raw length: for "  hi " the counter shows 5 while "hi" is validated.
                    deleteUserViewModel.validatePersonalMessageValidOrNot(binding.personalMessageExpandEditText.text.trim().toString())
                    binding.personalMessageCount.text = s.length.toString() +
                            activity.resources.getString(R.string.labelDeleteUserCharLimit)
                    giftProperties[GiftCardConstants.PersonalMessage.value] =
                        binding.personalMessageExpandEditText.text.trim().toString()
                // The whole map, now holding the latest trimmed message under the PersonalMessage
                // key, is passed to the view model.
                setButtonState()
            }

            override fun afterTextChanged(s: Editable) {}
        })

        binding.tvCancel.setOnSingleClickListener {
            // Cancel passes true with an empty message, while a delete result passes false with
            // the server's message.
            deleteCancelListener?.onClickDeleteUserCancel(true, "")
            dismiss()
        }

        binding.btnSubmitDeleteUser.setOnSingleClickListener {
            // The sheet stays open here; it closes only when renderUserLiveData receives a result.
            deleteUserViewModel.userDelete(binding.personalMessageExpandEditText.text.trim().toString())
            hideKeyboard()
        }
        return binding.root
    }

    private fun setButtonState() {
        deleteUserViewModel.validateButton(giftProperties)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogEx.d("HomeFragment", "Bottom Sheet Dialog Fragment onViewCreated")
        val dialog = dialog
        // The listener runs once the dialog is shown and laid out, so the bottom sheet view has a
        // real height by then.
        dialog?.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            // Back presses and taps outside the sheet no longer close it, so Cancel and a delete
            // result are the only ways this class closes it.
            d.setCancelable(false)
            val bottomSheet =
                d.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.isHideable = false
                // The peek height becomes the sheet's measured height, so it shows fully instead
                // of partly collapsed, and the layout request above it applies the new value.
                d.behavior.peekHeight = bottomSheet.height
                bottomSheet.parent.parent.requestLayout()
            }
        }

        val window = dialog?.window
        val wlp = window?.attributes
        // The animation style is written into the dialog window's attribute object.
        wlp?.windowAnimations = R.style.DialogAnimation

    }

    companion object {
        /**
         * Used as the tag for this class's log lines.
         */
        const val TAG = "DeleteUserBottomSheetDialogFragment"
        /**
         * The listener is held by each instance. It is not stored in the Bundle.
         */
        fun newInstance(deleteUserCancelListener: DeleteUserCancelListener) =
            DeleteUserBottomSheetDialogFragment()
                .apply {
                    arguments = Bundle().apply {
                        // Bundle has no member with this name, so it resolves to the fragment's
                        // field and the Bundle stays empty. onAttach then keeps this listener
                        // because it looks one up only when the field is null.
                        deleteCancelListener = deleteUserCancelListener
                    }
                }
    }
}
