/*
 * Shows the unlink confirmation sheet and wires its buttons to an EtfPodViewModel owned by this
 * dialog. The view model's loading, success and error streams drive the progress bar, the closing
 * of the sheet and the error reporting, all tied to the view's lifecycle.
 */
package com.solvilin.client.view.fragment.etfpod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvilin.client.R
import com.solvilin.client.data.response.NetworkErrorType
import com.solvilin.client.databinding.UnLinkDeviceBottomSheetBinding
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.etfpod.EtfPodViewModel

/**
 * Asks whether to unlink the member's heart-rate device. Unlinking removes it from the member's
 * integrations on the server and hides the host screen's unlink entry; cancel just closes.
 */
class UnLinkDeviceBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private lateinit var binding: UnLinkDeviceBottomSheetBinding
    private lateinit var etfPodViewModel: EtfPodViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The custom style must be set in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.DeleteUserDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = UnLinkDeviceBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val host = requireActivity()
        // The host activity is passed in because the button helper needs an activity.
        setContainedButton(host, binding.btnUnLinkDevice)
        // Scoped to this fragment, so each sheet gets its own view model and a result never
        // reaches another screen.
        etfPodViewModel = ViewModelProvider(this, MyViewModelFactory(host.application))[EtfPodViewModel::class.java]
        etfPodViewModel.isViewLoading().observe(viewLifecycleOwner) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }
        // An empty message skips the toast, but the entry is still hidden and the sheet still
        // closes.
        etfPodViewModel.onUnLinkDeviceSuccess.observe(viewLifecycleOwner) { message ->
            if (message.isNotEmpty()) Toast.makeText(host, message, Toast.LENGTH_SHORT).show()
            // The view is looked up in the host by id; a host without it is left unchanged.
            host.findViewById<View>(R.id.unLinkDeviceTextView)?.visibility = View.GONE
            dismiss()
        }
        // A server error opens the logout dialog; any other error shows its message, or the
        // no-internet text when it has none.
        etfPodViewModel.onMessageError.observe(viewLifecycleOwner) { error ->
            if (error.errorType == NetworkErrorType.ServerError.ordinal) MethodHelper.logoutDialog(host)
            else Toast.makeText(host, error.msg ?: getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()
        }
        // Single-click handling keeps a quick double tap from sending two unlink requests.
        binding.btnUnLinkDevice.setOnSingleClickListener { etfPodViewModel.unLinkDevice() }
        binding.cancelLayout.setOnSingleClickListener { dismiss() }
        binding.cancel.setOnSingleClickListener { dismiss() }
    }

    companion object {
        fun newInstance() = UnLinkDeviceBottomSheetDialogFragment()
    }
}
