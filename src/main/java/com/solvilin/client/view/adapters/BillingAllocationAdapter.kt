/*
 * Binds a list of credit allocations into rows, one per allocation, each showing its validity
 * window as a styled date range above a stack of per-session-type credit lines. onCreateViewHolder
 * inflates the row binding, and onBindViewHolder picks the allocation at the position and hands it
 * to the inner ViewHolder, which does all the formatting. The holder is inner so it can reach the
 * adapter's context for fonts, colours and strings. The per-session-type lines are inflated during
 * each bind into a container that is emptied first, so a recycled row never keeps lines from an
 * earlier allocation.
 */
package com.solvilin.client.view.adapters

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solvilin.client.R
import com.solvilin.client.data.response.CreditAllocationInfo
import com.solvilin.client.databinding.CreditRemainingUpcomingBillingDynamicLayoutBinding
import com.solvilin.client.databinding.NextbillingAllocationRowBinding
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.convertDate
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.view.widgets.CustomTypefaceSpan

/**
 * The list is kept by reference and read only by position and size, so changes to it need the
 * usual RecyclerView notify calls before they show.
 */
class BillingAllocationAdapter(val context: Context, private val creditAllocationList: ArrayList<CreditAllocationInfo>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = NextbillingAllocationRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(view)
    }

    /**
     * The cast holds because onCreateViewHolder creates only this ViewHolder type, whatever the
     * viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val creditAllocationInfo = creditAllocationList[position]
        (holder as ViewHolder).creditAllocationBind(creditAllocationInfo)
    }

    override fun getItemCount(): Int {
        return creditAllocationList.size
    }

    inner class ViewHolder(private val nextBillingAllocationRowBinding: NextbillingAllocationRowBinding) : RecyclerView.ViewHolder(nextBillingAllocationRowBinding.root) {
        fun creditAllocationBind(creditAllocationItem: CreditAllocationInfo) {

            // Both validity dates are reparsed by convertDate from the DateFormat2 pattern into
            // the DateFormat4 pattern before being placed in the sentence.
            val startDate = convertDate(creditAllocationItem.creditValidityStartDate, DateFormat.DateFormat2.value, DateFormat.DateFormat4.value)
            val endDate = convertDate(creditAllocationItem.creditValidityEndDate, DateFormat.DateFormat2.value, DateFormat.DateFormat4.value)

            // The sentence is built in parts so the span offsets can come from their lengths.
            // Example: with a ten-character start date, firstpart is 24 characters long, so the
            // start date spans 14 to 24, " to " fills 24 to 28, and the end date spans 28 to the
            // end.
            val firstpart = "Available for $startDate"
            val secondpart = " to "
            val thirdpart = endDate
            val whole = firstpart + secondpart + thirdpart
            val availableFor: CharSequence = whole
            val spannableString = SpannableString(availableFor)

            // The semibold face is passed to CustomTypefaceSpan, and the grey colour is applied
            // over the same ranges, covering only the two dates; "Available for " and " to " keep
            // the view's own style.
            val tfBold: Typeface = Typeface.createFromAsset(context.assets, "fonts/averta_semibold.otf")
            // 14 is the length of the "Available for " prefix
            spannableString.setSpan(CustomTypefaceSpan("", tfBold), 14, firstpart.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            spannableString.setSpan(ForegroundColorSpan(context.getColorCompat(R.color.grey80)), 14, firstpart.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The end-date spans begin after the four characters of " to ", so the connector stays
            // unstyled; EXCLUSIVE_INCLUSIVE lets the typeface span grow over text inserted at its
            // end, which the EXCLUSIVE_EXCLUSIVE colour span does not.
            spannableString.setSpan(CustomTypefaceSpan("", tfBold), secondpart.length + firstpart.length, whole.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            spannableString.setSpan(ForegroundColorSpan(context.getColorCompat(R.color.grey80)), secondpart.length + firstpart.length, whole.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            nextBillingAllocationRowBinding.creditsWithDates.text = spannableString

            val sessionTypeListArray = creditAllocationItem.sessionTypeDetails
            // The container is shown and emptied on every bind; with an empty session list it
            // stays visible but holds no lines.
            nextBillingAllocationRowBinding.creditsRemainingLayout.visibility = View.VISIBLE
            nextBillingAllocationRowBinding.creditsRemainingLayout.removeAllViews()

            if (sessionTypeListArray.isNotEmpty()) {

                // One inflater is fetched per bind and reused for every session-type line in the
                // loop.
                val layoutinflator: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

                for (sessionTypeDetailsInfo in sessionTypeListArray) {

                    // Each line is inflated without attaching it, then added to the container
                    // explicitly after its text is set.
                    val binding = CreditRemainingUpcomingBillingDynamicLayoutBinding.inflate(
                        layoutinflator,
                        nextBillingAllocationRowBinding.creditsRemainingLayout, false
                    )

                    // Three cases by creditRemaining: exactly 0 gives "0/total" in red, 1000 or
                    // more gives the unlimited label in green, and anything else, negatives
                    // included, gives "remaining/total" in green. Example: 3 of 10 credits reads
                    // "3/10 " plus the remaining label, then " •  " and the session type name.
                    // Only the credit part is bolded and coloured; the session type name keeps the
                    // default style.
                    if(sessionTypeDetailsInfo.creditRemaining == 0) {
                        val creditRemaining = "0/" + sessionTypeDetailsInfo.totalCredits + " " + context.resources.getString(R.string.LabelCreditsRemaining)
                        val solvilinType = " •  " + sessionTypeDetailsInfo.sessionTypeName
                        val negetiveCredits: CharSequence = creditRemaining + solvilinType

                        val spannable = SpannableString(negetiveCredits)
                        val tfBold: Typeface = Typeface.createFromAsset(context.assets, "fonts/averta_semibold.otf")
                        spannable.setSpan(CustomTypefaceSpan("", tfBold), 0, creditRemaining.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                        spannable.setSpan(ForegroundColorSpan(context.getColorCompat(R.color.red)), 0, creditRemaining.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        binding.creditsRemaining.text = spannable
                    }
                    else if(sessionTypeDetailsInfo.creditRemaining >= 1000) {

                        // At 1000 or above, the numbers are dropped and the unlimited and credits
                        // labels are shown instead.
                        val creditRemaining = context.resources.getString(R.string.labelUnlimited)+ " "+context.resources.getString(R.string.LabelCredits)
                        val solvilinType = " •  " + sessionTypeDetailsInfo.sessionTypeName
                        val unlimitedcredits: CharSequence = creditRemaining + solvilinType

                        val spannable = SpannableString(unlimitedcredits)
                        val tfBold: Typeface = Typeface.createFromAsset(context.assets, "fonts/averta_semibold.otf")
                        spannable.setSpan(CustomTypefaceSpan("", tfBold), 0, creditRemaining.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                        spannable.setSpan(ForegroundColorSpan(context.getColorCompat(R.color.green)), 0, creditRemaining.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        binding.creditsRemaining.text = spannable
                    }
                    else {

                        val creditRemaining = sessionTypeDetailsInfo.creditRemaining.toString() + "/" + sessionTypeDetailsInfo.totalCredits + " " + context.resources.getString(R.string.LabelCreditsRemaining)
                        val solvilinType = " •  " + sessionTypeDetailsInfo.sessionTypeName
                        val negetiveCredits: CharSequence = creditRemaining + solvilinType

                        val spannable = SpannableString(negetiveCredits)
                        val tfBold: Typeface = Typeface.createFromAsset(context.assets, "fonts/averta_semibold.otf")
                        spannable.setSpan(CustomTypefaceSpan("", tfBold), 0, creditRemaining.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                        spannable.setSpan(ForegroundColorSpan(context.getColorCompat(R.color.green)), 0, creditRemaining.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        binding.creditsRemaining.text = spannable
                    }
                    // One dynamicMainLayout is appended per session type, so the lines appear in
                    // list order.
                    nextBillingAllocationRowBinding.creditsRemainingLayout.addView(binding.dynamicMainLayout)
                }
            }
        }
    }
}
