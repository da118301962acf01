package com.solvilin.client.view.fragment

import android.app.Activity
import android.os.Bundle
import android.util.Patterns
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.solvilin.client.R
import com.solvilin.client.databinding.FragmentGiftCardDetailBinding
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.convertDate
import com.solvilin.client.view.callbacks.CalenderItemSelectListener
import com.solvilin.client.viewmodel.home.GiftCardDetailViewModel

class GiftCardDetailFragment : Fragment(), CalenderItemSelectListener {

    private lateinit var binding: FragmentGiftCardDetailBinding
    private lateinit var giftCardDetailViewModel: GiftCardDetailViewModel
    private var giftProperties = HashMap<String, String>()
    private var dateFormatterSite: String? = null
    private var recipientRequired = false


    /**
     * Toggles the recipient block. Opening it always succeeds, but closing it depends on
     * recipientRequired and on which fields are filled. The collapsed summary then shows "name,
     * email", or whichever single field is filled, or the optional label in grey when both are
     * empty.
     */
    private fun addRecipientBlockListener(context: Activity){
        // check if new layout is not visible than expend the layout and change the arrow orientation
        if (binding.addRecipientInfoExpendLayout.visibility == View.GONE) {
            binding.addRecipientArrow.setImageResource(R.drawable.ic_img_arrowup)
            binding.addRecipientInfoExpendLayout.visibility = View.VISIBLE
            binding.addRecipientOptionalText.setTextColor(
                ContextCompat.getColor(context, R.color.grey56)
            )

            // Scroll down nestested scroll view after click add gift recipient block
            binding.nestedScrollView.post { binding.nestedScrollView.fullScroll(View.FOCUS_DOWN) }
        } else {
            // check if recipient required or not
            if (recipientRequired) {
                // When a recipient is required, an empty field is sent to the view model only to
                // raise its validation error; a filled but malformed email is never sent here, so
                // it just leaves the block open without a message.
                if (binding.addRecipientInfoExpendRecipientNameEditText.text.toString().length == 0) {
                    giftCardDetailViewModel.validateRecipientNameValidOrNot(
                        binding.addRecipientInfoExpendRecipientNameEditText.text.toString(),
                    )
                }
                if (binding.addRecipientInfoExpendRecipientEmailEditText.text.toString().length == 0) {
                    giftCardDetailViewModel.validateRecipientEmailValidOrNot(
                        binding.addRecipientInfoExpendRecipientEmailEditText.text.toString(),
                    )
                }
                // The block collapses only when both fields are non-empty and the email matches
                // Patterns.EMAIL_ADDRESS; otherwise it stays expanded so the user can correct the
                // input.
                if (binding.addRecipientInfoExpendRecipientNameEditText.text.toString().length > 0 &&
                    binding.addRecipientInfoExpendRecipientEmailEditText.text.toString().length > 0 &&
                    Patterns.EMAIL_ADDRESS.matcher(binding.addRecipientInfoExpendRecipientEmailEditText.text.toString())
                        .matches()
                ) {
                    binding.addRecipientArrow.setImageResource(R.drawable.ic_img_arrowdown)
                    binding.addRecipientInfoExpendLayout.visibility = View.GONE

                    // This repeats the non-empty check already made above, so inside this branch
                    // it is always true.
                    if (binding.addRecipientInfoExpendRecipientNameEditText.text.length > 0 &&
                        binding.addRecipientInfoExpendRecipientEmailEditText.text.length > 0) {
                        binding.addRecipientOptionalText.text =
                            binding.addRecipientInfoExpendRecipientNameEditText.text.toString() + ", " + binding.addRecipientInfoExpendRecipientEmailEditText.text.toString()
                        binding.addRecipientOptionalText.setTextColor(
                            ContextCompat.getColor(
                                context, R.color.red
                            )
                        )
                    }
                }
            } else {
                // check if only email is filled
                if (binding.addRecipientInfoExpendRecipientNameEditText.text.toString().length == 0 && binding.addRecipientInfoExpendRecipientEmailEditText.text.toString().length > 0) {
                    binding.addRecipientArrow.setImageResource(R.drawable.ic_img_arrowdown)
                    binding.addRecipientInfoExpendLayout.visibility = View.GONE
                    binding.addRecipientOptionalText.text =
                        binding.addRecipientInfoExpendRecipientEmailEditText.text.toString()
                    binding.addRecipientOptionalText.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.red
                        )
                    )
                } else {
                    // check if only name is filled
                    if (binding.addRecipientInfoExpendRecipientNameEditText.text.toString().length > 0 &&
                        binding.addRecipientInfoExpendRecipientEmailEditText.text.toString().length == 0
                    ) {
                        binding.addRecipientArrow.setImageResource(R.drawable.ic_img_arrowdown)
                        binding.addRecipientInfoExpendLayout.visibility = View.GONE
                        binding.addRecipientOptionalText.text =
                            binding.addRecipientInfoExpendRecipientNameEditText.text.toString()
                        binding.addRecipientOptionalText.setTextColor(
                            ContextCompat.getColor(
                                context, R.color.red
                            )
                        )
                    } else {
                        // check if name and email both is filled or not
                        if (binding.addRecipientInfoExpendRecipientNameEditText.text.toString().length > 0 &&
                            binding.addRecipientInfoExpendRecipientEmailEditText.text.toString().length > 0
                        ) {
                            binding.addRecipientArrow.setImageResource(R.drawable.ic_img_arrowdown)
                            binding.addRecipientInfoExpendLayout.visibility = View.GONE
                            binding.addRecipientOptionalText.text =
                                binding.addRecipientInfoExpendRecipientNameEditText.text.toString() + ", " + binding.addRecipientInfoExpendRecipientEmailEditText.text.toString()
                            binding.addRecipientOptionalText.setTextColor(
                                ContextCompat.getColor(
                                    context, R.color.red
                                )
                            )
                        } else {
                            // Reached only when both fields are empty and no recipient is
                            // required, so the summary falls back to the optional label in the
                            // grey colour used when expanded.
                            binding.addRecipientArrow.setImageResource(R.drawable.ic_img_arrowdown)
                            binding.addRecipientInfoExpendLayout.visibility = View.GONE
                            binding.addRecipientOptionalText.text =
                                context.resources.getString(R.string.labelOptional)
                            binding.addRecipientOptionalText.setTextColor(
                                ContextCompat.getColor(
                                    context, R.color.grey56
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun dateRange(selectedDateRange: String) {

    }

    // get single date selection from Dialog
    override fun singleDateSelection(selectedDate: String) {
        // The picked date arrives in DateFormat2 and is shown and stored in the site's format. If
        // dateFormatterSite is still null, the result depends on how convertDate handles a null
        // target format.
        val selectedDateFormat = convertDate(
            selectedDate, DateFormat.DateFormat2.value, dateFormatterSite
        )
        binding.scheduleEmailDeliveryDateExpendEditText.setText(selectedDateFormat)
        // The stored value is the converted string, not the raw picked date, so whatever reads
        // DeliveryDate from giftProperties sees the site-formatted date.
        giftProperties.put(GiftCardConstants.DeliveryDate.value, selectedDateFormat)
        setButtonState()
    }

    override fun viewModelApiCall(startDate: String, endDate: String) {
    }

    /**
     * Every change to giftProperties should be followed by this call so the view model
     * re-evaluates whether the button is enabled from the whole map.
     */
    private fun setButtonState() {
        giftCardDetailViewModel.validateButton(giftProperties)
    }

    companion object {
        fun newInstance(title: String): GiftCardDetailFragment {
            val fragment = GiftCardDetailFragment()
            val bundle = Bundle()
            // The title is stored under the "title" key, so whatever reads it back from arguments
            // must use that same key.
            bundle.putSerializable("title", title)
            fragment.arguments = bundle
            return fragment
        }
    }
}
