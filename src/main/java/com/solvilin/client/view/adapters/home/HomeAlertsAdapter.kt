/*
 * Renders home-screen alert cards in a RecyclerView, one kind of card per adapter instance: failed
 * payments, a package on hold, or pending agreements. The constructor's viewTypes is reported for
 * every position, so onCreateViewHolder builds a single holder type and onBindViewHolder casts
 * each item to HomeInfo or ActivePackages according to that holder. Each bind builds a
 * SpannableString in which a middle part is drawn with a semibold typeface, then sets button
 * labels and click handlers that open other activities or call retryPayment. The diff callback
 * compares items with equals for both identity and content, so submitList updates depend on the
 * model classes' equality.
 */
package com.solvilin.client.view.adapters.home

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.R
import com.solvilin.client.data.response.ActivePackages
import com.solvilin.client.data.response.FailedPayment
import com.solvilin.client.data.response.HomeInfo
import com.solvilin.client.data.response.PendingAgreement
import com.solvilin.client.databinding.FailedPaymentBlockBinding
import com.solvilin.client.databinding.PackageOnholdBlockBinding
import com.solvilin.client.databinding.PendingAgreementBlockBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.convertDate
import com.solvilin.client.extensions.getAvertaSemiBoldFont
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.setRectangleOutlinedDrawable
import com.solvilin.client.view.activity.FailedPaymentsActivity
import com.solvilin.client.view.activity.PackageAgreementMode
import com.solvilin.client.view.activity.retryPayment
import com.solvilin.client.view.activity.PendingAgreementsActivity
import com.solvilin.client.view.activity.PkgAgreementActivity
import com.solvilin.client.view.widgets.CustomTypefaceSpan
import com.solvilin.client.view.widgets.setOnSingleClickListener

class HomeAlertsAdapter(private val mContext: FragmentActivity, private val viewTypes: Int) :
    ListAdapter<Any, RecyclerView.ViewHolder>(AlertsDiffCallBack()) {
    /**
     * Every position reports the same type, the constructor value, which onCreateViewHolder
     * compares against HomeAlertsViewType ordinals. The caller must therefore pass an ordinal, and
     * every item in the list must be of the class that matching holder expects.
     */
    override fun getItemViewType(position: Int): Int {
        return viewTypes
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // Any value that matches none of the three ordinals falls through to the final else and
        // gets a failed-payment card.
        if (viewType == HomeAlertsViewType.TYPE_FAILED_PAYMENT.ordinal) {
            val view: FailedPaymentBlockBinding =
                FailedPaymentBlockBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder = FailedPaymentHolder(view)
        } else if (viewType == HomeAlertsViewType.TYPE_PACKAGE_ON_HOLD.ordinal) {
            val view: PackageOnholdBlockBinding =
                PackageOnholdBlockBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder = PackageOnHoldHolder(view)
        } else if (viewType == HomeAlertsViewType.TYPE_PENDING_AGREEMENT.ordinal) {
            val view: PendingAgreementBlockBinding =
                PendingAgreementBlockBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder = PendingAgreementHolder(view)
        } else {
            val view: FailedPaymentBlockBinding =
                FailedPaymentBlockBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder = FailedPaymentHolder(view)
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder class, not the item, decides the cast. A PackageOnHoldHolder needs an
        // ActivePackages item and the other two need HomeInfo. An item of any other class throws
        // ClassCastException here.
        when (holder) {
            is FailedPaymentHolder -> {
                val homeInfo = getItem(position) as HomeInfo
                initLayoutFailedPayment(holder, homeInfo)
            }
            is PackageOnHoldHolder -> {
                val activePackages = getItem(position) as ActivePackages
                initLayoutPackageOnHold(holder, activePackages)
            }
            is PendingAgreementHolder -> {
                val homeInfo = getItem(position) as HomeInfo
                initLayoutPendingAgreement(holder, homeInfo)
            }
            else -> {
            }
        }
    }

    private fun initLayoutFailedPayment(failedPaymentHolder: FailedPaymentHolder, homeInfo: HomeInfo) {
        // When failedPayments is null the method returns before touching any view, so past this
        // line the list is non-null.
        val failedPayment: ArrayList<FailedPayment>? = homeInfo.failedPayments ?: return
        if (failedPayment != null) {
            // An empty list enters neither branch and only receives the button styling below. More
            // than one entry shows a count title and a button that opens the list screen. Exactly
            // one entry shows a sentence with the date and a retry button.
            if (failedPayment.size > 1) {
                failedPaymentHolder.title.text =
                    "${failedPayment.size} " + mContext.resources.getString(R.string.labelFailedPayments)
                failedPaymentHolder.btnPayment.text =
                    mContext.resources.getString(R.string.btnFailedPayment)
                failedPaymentHolder.btnPayment.setOnSingleClickListener {
                    val intent = Intent(mContext, FailedPaymentsActivity::class.java)
                    // The whole list is passed under the key "failedPayment".
                    intent.putExtra("failedPayment", homeInfo.failedPayments)
                    mContext.startActivity(intent)
                    mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                }
            } else if (failedPayment.size == 1) {
                val startString =
                    mContext.resources.getString(R.string.labelYourPaymentOn) + " "
                // Reparses paymentDate from the DateFormat2 pattern into the DateFormat5 pattern
                // for display.
                val dueDate = convertDate(
                    failedPayment[0].paymentDate, DateFormat.DateFormat2.value,
                    DateFormat.DateFormat5.value
                ).toString()
                val endSting = " " + mContext.resources.getString(R.string.labelHasFailed)
                val boldString = startString + dueDate
                val regularString = startString + dueDate + endSting
                // The span runs from the end of the prefix to the end of the date. If the prefix
                // plus its space is 16 characters and the formatted date is 10, the semibold range
                // is 16 to 26 and the failed suffix stays regular.
                val index = startString.length
                val spannable = SpannableString(regularString)
                // Only the date part is shown in the semibold font
                val font = Typeface.createFromAsset(mContext.assets, "fonts/averta_semibold.otf")
                // SPAN_EXCLUSIVE_INCLUSIVE means text inserted at the span's end would join the
                // bold range, while text inserted at its start would not.
                spannable.setSpan(
                    CustomTypefaceSpan("", font), index, boldString.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                failedPaymentHolder.title.text = spannable
                failedPaymentHolder.btnPayment.text =
                    mContext.resources.getString(R.string.btnRetryFailedPayment)
                failedPaymentHolder.btnPayment.setTextColor(
                    Color.parseColor(ColorHelper.secondaryColor)
                )
                // Retries only the single failed payment, through the activity's retryPayment
                // extension.
                failedPaymentHolder.btnPayment.setOnSingleClickListener { mContext.retryPayment(failedPayment[0]) }
            }

            // Runs after either branch, and also for an empty list, so the button always gets the
            // outlined background. It is drawn with the arguments 2 and 50F, borderColor and
            // bgColor1.
            failedPaymentHolder.btnPayment.setRectangleOutlinedDrawable(
                2, (mContext.getColorCompat(R.color.borderColor)),
                (mContext.getColorCompat(R.color.bgColor1)), 50F
            )
            failedPaymentHolder.btnPayment.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
        }
    }

    private fun initLayoutPackageOnHold(
        packageOnHoldHolder: PackageOnHoldHolder,
        activePackages: ActivePackages
    ) {
        val startString =
            mContext.resources.getString(R.string.labelPackageOnHoldFirstString) + " "
        // The package name is the bold part. It starts right after the prefix and its added space,
        // and the suffix ends with a trailing space.
        val boldString = activePackages.packageName
        val endSting =
            " " + mContext.resources.getString(R.string.labelPackageOnHoldLastString) + " "
        val spanBoldString = startString + boldString
        val spanRegularString = startString + boldString + endSting
        val index = startString.length
        val spannable = SpannableString(spanRegularString)
        val font = Typeface.createFromAsset(mContext.assets, "fonts/averta_semibold.otf")
        // The range ends at spanBoldString.length, so exactly the package name is semibold.
        spannable.setSpan(
            CustomTypefaceSpan("", font), index, spanBoldString.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        packageOnHoldHolder.title.text = spannable
    }

    private fun initLayoutPendingAgreement(
        pendingAgreementHolder: PendingAgreementHolder,
        homeInfo: HomeInfo
    ) {
        // Same early return as for failed payments: a null pendingAgreement list leaves the holder
        // unchanged.
        val pendingAgreement: ArrayList<PendingAgreement>? = homeInfo.pendingAgreement ?: return
        if (pendingAgreement != null) {
            if (pendingAgreement.size > 1) {
                // Here the count is joined to the label with no space in between.
                pendingAgreementHolder.title.text =
                    "${pendingAgreement.size}" + mContext.resources.getString(R.string.labelHomePendingAgreements)
                pendingAgreementHolder.btnReviewAgreement.text =
                    mContext.resources.getString(R.string.btnReviewAgreements)
                pendingAgreementHolder.btnReviewAgreement.setOnSingleClickListener {
                    val intent = Intent(mContext, PendingAgreementsActivity::class.java)
                    intent.putExtra("pendingAgreement", homeInfo.pendingAgreement)
                    mContext.startActivity(intent)
                    mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                }
            } else if (pendingAgreement.size == 1) {
                // No space is appended to this label, so the site name follows it directly.
                val startString: String =
                    mContext.resources.getString(R.string.labelYouHavePendingAgreement)
                val boldString = pendingAgreement[0].siteName
                val boldString2 = pendingAgreement[0].packageName
                // Two bold ranges are cut from one string. With a 20-character label and an
                // 8-character site name, indices 20 to 28 are bold, " for " at 28 to 33 stays
                // regular, and the package name from 33 to the end is bold.
                val spanBoldString = startString + boldString
                val spanBoldString2 = startString + boldString + " for "
                val spanRegularString = startString + boldString + " for " + boldString2
                val index = startString.length
                val spannable = SpannableString(spanRegularString)
                // Site name and package name are shown in the semibold font
                val font = getAvertaSemiBoldFont(mContext)
                spannable.setSpan(
                    CustomTypefaceSpan("", font),
                    index,
                    spanBoldString.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                // The second span starts after " for " and ends at the string's end, covering only
                // the package name.
                spannable.setSpan(
                    CustomTypefaceSpan("", font),
                    spanBoldString2.length,
                    spanRegularString.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                pendingAgreementHolder.title.text = spannable
                pendingAgreementHolder.btnReviewAgreement.text =
                    mContext.resources.getString(R.string.btnReviewAgreement)
                pendingAgreementHolder.btnReviewAgreement.setOnSingleClickListener {
                    val intent = Intent(mContext, PkgAgreementActivity::class.java)
                    // These extras identify the package, the subscription and the site. The screen
                    // mode is passed as the ordinal of PackageAgreementMode.HomePending.
                    intent.putExtra("packageID", pendingAgreement[0].packageID)
                    intent.putExtra(
                        "packageSubscriptionID",
                        pendingAgreement[0].packageSubscriptionID
                    )
                    intent.putExtra("siteID", pendingAgreement[0].siteID)
                    intent.putExtra(
                        "pkgScreenMode",
                        PackageAgreementMode.HomePending.ordinal
                    )
                    // Started for a result with request code 3001, so the outcome is delivered to
                    // the hosting activity's onActivityResult under that code.
                    mContext.startActivityForResult(
                        intent,
                        3001
                    )
                    mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                }
            }

            // Same outlined styling as the failed-payment button, applied for any non-null list,
            // including an empty one.
            pendingAgreementHolder.btnReviewAgreement.setRectangleOutlinedDrawable(
                2, (mContext.getColorCompat(R.color.borderColor)),
                (mContext.getColorCompat(R.color.bgColor1)), 50F
            )
            pendingAgreementHolder.btnReviewAgreement.setTextColor(
                Color.parseColor(
                    ColorHelper.secondaryColor
                )
            )
        }
    }

    /**
     * Caches the title and button views from the binding so binding code can set them directly.
     * Being inner, each holder keeps a reference to the adapter.
     */
    inner class FailedPaymentHolder(itemView: FailedPaymentBlockBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val title: TextView = itemView.title
        val btnPayment: Button = itemView.btnPayment
    }

    /**
     * The on-hold card has only a title and no button.
     */
    inner class PackageOnHoldHolder(itemView: PackageOnholdBlockBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val title: TextView = itemView.title
    }

    inner class PendingAgreementHolder(itemView: PendingAgreementBlockBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val title: TextView = itemView.title
        val btnReviewAgreement: Button = itemView.btnReviewAgreement
    }

    /**
     * Both checks use equals on untyped items, so two distinct objects that compare equal count as
     * the same, unchanged item and are not rebound.
     */
    private class AlertsDiffCallBack : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return oldItem == newItem
        }
    }
}
