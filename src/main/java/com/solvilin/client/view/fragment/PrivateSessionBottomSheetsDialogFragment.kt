/*
 * Shows one of three bottom sheets for booking a private session: a list of policies to accept, a
 * list of payment methods, or a list of the user's valid package credits. newInstance packs the
 * mode index and the session data into serializable arguments. onCreate unpacks them, and
 * onCreateView inflates either the policies layout or the shared packages layout for that mode.
 * The payment-method and package screens share one binding: setPaymentMethod and setPackages swap
 * which RecyclerView, title and buttons are visible, so the user moves between them without a new
 * dialog. Choices leave through SessionCheckoutListener, or for policies in the Block app through
 * the BlockJoinLiveListener held in the companion object, and every such call is followed by
 * dismiss().
 */
package com.solvilin.client.view.fragment

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.refactor.library.SmoothCheckBox
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvilin.client.R
import com.solvilin.client.data.response.InstructorInfo
import com.solvilin.client.data.response.PrivateSessionTypeInfo
import com.solvilin.client.data.response.SessionDetailPolicy
import com.solvilin.client.data.response.ValidCredit
import com.solvilin.client.databinding.BottomSheetSessionPackagesBinding
import com.solvilin.client.databinding.BottomSheetSessionPoliciesBinding
import com.solvilin.client.databinding.PackagesRowBinding
import com.solvilin.client.databinding.PoliciesRowBinding
import com.solvilin.client.databinding.SelectPaymentMethodRowBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.convertDate
import com.solvilin.client.extensions.getAvertaSemiBoldFont
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.getPriceText
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.extensions.setDisabledButton
import com.solvilin.client.extensions.setRectangleOutlinedDrawable
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.view.activity.AppType
import com.solvilin.client.view.adapters.PackageType
import com.solvilin.client.view.callbacks.BlockJoinLiveListener
import com.solvilin.client.view.callbacks.SessionCheckoutListener
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.view.widgets.setOnSmoothCheckClickListener
import java.util.Arrays

/**
 * All state lives in fragment fields that the inner adapters read and write directly, because
 * inner classes share the enclosing instance.
 */
class PrivateSessionBottomSheetsDialogFragment : BottomSheetDialogFragment() {
    /**
     * Ordinal into SessionModalMode.values(), read from the arguments in onCreate and used once by
     * onCreateView to pick the layout.
     */
    private var bottomSheetType = 0
    private lateinit var privateSessionTypeInfo: PrivateSessionTypeInfo
    private lateinit var privateInstructorsInfo: InstructorInfo
    private lateinit var sessionDate: String
    private lateinit var sessionTime: String
    private lateinit var policies: ArrayList<SessionDetailPolicy>
    private lateinit var validCredits: ArrayList<ValidCredit>
    /**
     * One Boolean per policy row, in adapter order, shared by reference with the policies adapter;
     * the accept button is enabled only while every entry is true.
     */
    private lateinit var allCheckBoxStateList: ArrayList<Boolean>
    /**
     * Policy IDs added as rows bind, then joined into the comma-separated string handed to
     * submitPolicy.
     */
    private lateinit var allPolicyId: ArrayList<String>
    /**
     * Set when a package row is preselected during bind or checked by the user, and read by the
     * book button; being lateinit, reading it before either has happened throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedValidCredit: ValidCredit
    /**
     * App variant from an integer resource, compared against AppType ordinals to choose listeners
     * and payment options.
     */
    var appType = 0

    /**
     * Stays null in the Block app because onAttach assigns it only for other variants; every use
     * goes through ?. so those calls are skipped there.
     */
    var sessionCheckoutListener: SessionCheckoutListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        appType = context.resources.getInteger(R.integer.appType)
        if (appType != AppType.Block.ordinal) {
            // Outside the Block app the host context must implement SessionCheckoutListener,
            // otherwise this cast throws ClassCastException at attach time.
            sessionCheckoutListener = context as SessionCheckoutListener
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments is null the whole block is skipped and every lateinit field stays unset, so
        // the first read in onCreateView throws.
        arguments?.let {
            // Each cast targets a non-null type, so a missing or null entry for any key throws
            // here rather than later in the view code.
            bottomSheetType = it.getSerializable(BOTTOM_SHEET_TYPE) as Int
            privateSessionTypeInfo = it.getSerializable(PRIVATE_SESSION_TYPE_INFO) as PrivateSessionTypeInfo
            privateInstructorsInfo = it.getSerializable(PRIVATE_INSTRUCTORS_INFO) as InstructorInfo
            sessionDate = it.getSerializable(SESSION_DATE) as String
            sessionTime = it.getSerializable(SESSION_TIME) as String
            policies = it.getSerializable(POLICIES) as ArrayList<SessionDetailPolicy>
            validCredits = it.getSerializable(VALID_CREDITS) as ArrayList<ValidCredit>
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val activity = activity as Activity
        // Read again from the activity's resources, giving the same value onAttach stored.
        appType = activity.resources.getInteger(R.integer.appType)
        // bottomSheetType indexes the enum by ordinal; a value outside the range throws
        // ArrayIndexOutOfBoundsException.
        return when (SessionModalMode.values()[bottomSheetType]) {
            SessionModalMode.Policies -> {
                val view = BottomSheetSessionPoliciesBinding.inflate(layoutInflater, container, false)
                // Fresh lists are created for each view and passed to the adapter by reference, so
                // the accept handler below sees exactly the states and IDs the adapter filled in.
                allCheckBoxStateList = ArrayList()
                allPolicyId = ArrayList()
                // The accept button starts disabled and is enabled by the checkbox listener only
                // once all policies are checked.
                setDisabledButton(activity, view.policyButtonAction)
                view.cancel.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
                // List height is set in raw pixels from the policy count; for example two policies
                // on a non-hdpi screen give 440, while on hdpi the list stays at 220. Counts
                // matched by no branch keep the height from the layout.
                when {
                    policies.size == 1 -> {
                        val params = view.policiesRecyclerView.layoutParams
                        params.height = 220 //InPixels
                        view.policiesRecyclerView.layoutParams = params
                    }
                    policies.size == 2 -> {
                        if (MethodHelper.getDensityName(activity) == "hdpi") {
                            val params = view.policiesRecyclerView.layoutParams
                            params.height = 220 //InPixels
                            view.policiesRecyclerView.layoutParams = params
                        } else {
                            val params = view.policiesRecyclerView.layoutParams
                            params.height = 440 //InPixels
                            view.policiesRecyclerView.layoutParams = params
                        }
                    }
                    policies.size > 3 -> {
                        if (MethodHelper.getDensityName(activity) == "hdpi") {
                            val params = view.policiesRecyclerView.layoutParams
                            params.height = 220 //InPixels
                            view.policiesRecyclerView.layoutParams = params
                        } else {
                            val params = view.policiesRecyclerView.layoutParams
                            params.height = 660 //InPixels
                            view.policiesRecyclerView.layoutParams = params
                        }
                    }
                }
                // The adapter writes checkbox states and policy IDs into the two lists created
                // above and toggles policyButtonAction through the same binding.
                val adapter = SessionBottomSheetPoliciesAdapter(activity, policies, allCheckBoxStateList, allPolicyId, view)
                view.policiesRecyclerView.itemAnimator = DefaultItemAnimator()
                view.policiesRecyclerView.adapter = adapter
                val layoutManager = LinearLayoutManager(activity)
                layoutManager.orientation = RecyclerView.VERTICAL
                view.policiesRecyclerView.layoutManager = layoutManager
                // The view cache holds as many rows as there are policies, so scrolled-off rows
                // can be kept as already bound views.
                view.policiesRecyclerView.setItemViewCacheSize(policies.size)
                view.cancel.setOnSingleClickListener { dismiss() }
                view.policyButtonAction.setOnSingleClickListener {
                    // Arrays.toString gives "[a, b]" for IDs a and b; removing the brackets leaves
                    // "a, b", the form passed to submitPolicy.
                    val allPolicy = Arrays.toString(allPolicyId.toTypedArray())
                    val finalAllPolicy = allPolicy.replace("[", "").replace("]", "")
                    // When offline the sheet stays open and only a toast is shown, so the user can
                    // retry after reconnecting.
                    if (MethodHelper.isConnectingToInternet()) {
                        // The Block app routes the accepted policies to the companion listener
                        // from newInstance; other variants route them to the host activity.
                        if (appType == AppType.Block.ordinal) {
                            blockJoinLiveListener?.submitPolicy(finalAllPolicy)
                        } else {
                            sessionCheckoutListener?.submitPolicy(finalAllPolicy)
                        }
                        dismiss()
                    } else {
                        Toast.makeText(activity, resources.getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()
                    }
                }
                view.root
            }
            SessionModalMode.SelectPaymentMethod -> {
                val view = BottomSheetSessionPackagesBinding.inflate(layoutInflater, container, false)
                // Fills the shared header first, then the body for the payment-method screen.
                setSessionData(view)
                setPaymentMethod(view, activity)
                view.root
            }
            SessionModalMode.SelectPackages -> {
                val view = BottomSheetSessionPackagesBinding.inflate(layoutInflater, container, false)
                // Same header, but this mode opens straight on the package list.
                setSessionData(view)
                setPackages(view, activity)
                view.root
            }
        }
    }

    /**
     * Fills the header shared by both package modes: session name, date, time with optional
     * instructor, and the cancel action.
     */
    private fun setSessionData(view: BottomSheetSessionPackagesBinding) {
        view.cancelBtnSessionPackages.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
        view.sessionNameSessionPackages.text = privateSessionTypeInfo.sessionName
        // The stored date is parsed with the DateFormat2 pattern and shown in the DateFormat6
        // pattern.
        view.dateTextView.text = convertDate(sessionDate, DateFormat.DateFormat2.value, DateFormat.DateFormat6.value)
        // With no instructor name only the time is shown; otherwise the time, a bullet and the
        // name appear on one line.
        if (privateInstructorsInfo.instructorName.isEmpty())
            view.timeAndInstructorTextView.text = sessionTime
        else view.timeAndInstructorTextView.text = "$sessionTime \u2022  ${privateInstructorsInfo.instructorName}"
        view.cancelBtnSessionPackages.setOnSingleClickListener { dismiss() }
    }

    /**
     * Switches the shared binding to the package list, reached from onCreateView or from the "use
     * a package" payment row. Each call builds a new adapter, so the selection restarts at row 0.
     */
    fun setPackages(view: BottomSheetSessionPackagesBinding, activity: Activity) {
        view.packagesRecyclerView.visibility = View.VISIBLE
        view.selectPaymentMethodRecyclerView.visibility = View.GONE
        view.btnPackagesBook.visibility = View.VISIBLE
        view.selectText.setText(R.string.labelSelectPackage)
        // Back to the payment list is offered only when casualRate is not exactly 0.0.
        if (privateSessionTypeInfo.casualRate == 0.0) view.packageBackButton.visibility = View.GONE else view.packageBackButton.visibility = View.VISIBLE

        // The book button stays disabled until a selected row binds or the user checks one.
        setDisabledButton(activity, view.btnPackagesBook)
        // Same sizing rule as for policies at 250 pixels per row; for example two credits on a
        // non-hdpi screen give 500, while on hdpi the list stays at 250.
        when {
            validCredits.size == 1 -> {
                val params = view.packagesRecyclerView.layoutParams
                params.height = 250 //InPixels
                view.packagesRecyclerView.layoutParams = params
            }
            validCredits.size == 2 -> {
                if (MethodHelper.getDensityName(activity) == "hdpi") {
                    val params = view.packagesRecyclerView.layoutParams
                    params.height = 250 //InPixels
                    view.packagesRecyclerView.layoutParams = params
                } else {
                    val params = view.packagesRecyclerView.layoutParams
                    params.height = 500 //InPixels
                    view.packagesRecyclerView.layoutParams = params

                }
            }
            validCredits.size > 3 -> {
                if (MethodHelper.getDensityName(activity) == "hdpi") {
                    val params = view.packagesRecyclerView.layoutParams
                    params.height = 250 //InPixels
                    view.packagesRecyclerView.layoutParams = params
                } else {
                    val params = view.packagesRecyclerView.layoutParams
                    params.height = 750 //InPixels
                    view.packagesRecyclerView.layoutParams = params
                }
            }
        }

        // Memberships first, then session packages
        val sorted: ArrayList<ValidCredit> = ArrayList()
        // Each group is ordered by expiryDate; credits whose packageType is neither membership nor
        // session package do not appear in the list.
        val membershipList = validCredits.filter { it.packageType == PackageType.Membership.value }.sortedBy { it.expiryDate }
        val sessionPackageList = validCredits.filter { it.packageType == PackageType.SessionPackage.value }.sortedBy { it.expiryDate }
        sorted.addAll(membershipList)
        sorted.addAll(sessionPackageList)
        // The last-selected view references start as null and are filled when the selected row
        // first binds.
        val packagesAdapter = SessionBottomSheetPackagesAdapter(activity, sorted, null, null, null, view)
        val layoutManager = LinearLayoutManager(activity)
        view.packagesRecyclerView.layoutManager = layoutManager
        view.packagesRecyclerView.itemAnimator = DefaultItemAnimator()
        view.packagesRecyclerView.adapter = packagesAdapter
        // Going back only rebuilds the payment list and hides this one; the packages adapter stays
        // attached to its hidden RecyclerView.
        view.packageBackButton.setOnSingleClickListener {
            setPaymentMethod(view, activity)
        }
        view.btnPackagesBook.setOnSingleClickListener {
            if (MethodHelper.isConnectingToInternet()) {
                // Pays with whichever credit was last preselected or checked.
                sessionCheckoutListener?.payWithPackageCredits(selectedValidCredit)
                dismiss()
            } else {
                Toast.makeText(activity, resources.getString(R.string.noInternetLongText), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Builds the payment options as localized label strings. The row adapter later tells options
     * apart by comparing against these same strings, so each label also serves as its identifier.
     */
    private fun setPaymentMethod(view: BottomSheetSessionPackagesBinding, activity: Activity) {
        view.packagesRecyclerView.visibility = View.GONE
        view.selectPaymentMethodRecyclerView.visibility = View.VISIBLE
        view.btnPackagesBook.visibility = View.GONE
        view.packageBackButton.visibility = View.GONE
        view.selectText.setText(R.string.labelSelectPaymentMethod)
        val selectPaymentMethod = ArrayList<String>()
        // For example creditsRequired 2, two valid credits and casualRate 15.0 give the options
        // "use a package" then "pay casual rate"; with no credits the first becomes "buy a
        // package".
        if ((privateSessionTypeInfo.creditsRequired > 0)) {
            if (validCredits.isEmpty()) {
                selectPaymentMethod.add(activity.resources.getString(R.string.buyaPackageTitle))
            } else selectPaymentMethod.add(activity.resources.getString(R.string.labelUseAPackage))
        }
        if ((privateSessionTypeInfo.casualRate > 0)) {
            selectPaymentMethod.add(activity.resources.getString(R.string.labelPayCasualRate))
        }
        // "Book now, pay later" is added only outside EtfPod, when payment is not required, and
        // when the user holds no valid credits.
        if (resources.getInteger(R.integer.appType) != AppType.EtfPod.ordinal) {
            if (!privateSessionTypeInfo.paymentRequired) {
                if (validCredits.size == 0) {
                    selectPaymentMethod.add(activity.resources.getString(R.string.labelBookNowPayLater))
                }
            }
        }
        val adapter = SelectPaymentMethodAdapter(activity, selectPaymentMethod, view)
        val layoutManager = LinearLayoutManager(activity)
        view.selectPaymentMethodRecyclerView.layoutManager = layoutManager
        view.selectPaymentMethodRecyclerView.itemAnimator = DefaultItemAnimator()
        view.selectPaymentMethodRecyclerView.adapter = adapter
    }

    /**
     * Adapter for the payment-method rows; it either switches the sheet to the package list or
     * reports the chosen label to the listener.
     */
    inner class SelectPaymentMethodAdapter(val mContext: Activity, var selectPaymentMethodList: ArrayList<String>, var view: BottomSheetSessionPackagesBinding) :
            RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Each position is its own view type, so a holder is never recycled into a different row.
         */
        override fun getItemViewType(position: Int): Int {
            return position
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ChildViewHolder(
                    SelectPaymentMethodRowBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false)
            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as ChildViewHolder).bind(selectPaymentMethodList[position], view)
        }

        override fun getItemCount(): Int {
            return selectPaymentMethodList.size
        }

        inner class ChildViewHolder(private val row: SelectPaymentMethodRowBinding) : RecyclerView.ViewHolder(row.root) {
            fun bind(paymentData: String, view: BottomSheetSessionPackagesBinding) {
                // The outline is reapplied on every bind so the row always starts from the default
                // border.
                row.payCasualRate.setRectangleOutlinedDrawable(4, mContext.getColorCompat(R.color.dividerColor2), mContext.getColorCompat(R.color.bgColor1), 12f)
                // Rows are matched by comparing against resource strings; a label matching no
                // branch keeps the icon and text the layout inflated.
                when (paymentData) {
                    mContext.resources.getString(R.string.buyaPackageTitle) -> {
                        row.paymentImage.setBackgroundResource(R.drawable.ic_my_packages)
                        row.name.text = paymentData
                        row.casualLayout.visibility = View.GONE
                    }
                    mContext.resources.getString(R.string.labelUseAPackage) -> {
                        row.paymentImage.setBackgroundResource(R.drawable.ic_my_packages)
                        row.name.text = paymentData
                        row.casualLayout.visibility = View.VISIBLE
                        // The count is the size of the full validCredits list, including on-hold
                        // credits and any type that the package list leaves out.
                        row.casualValue.text = "You have ${validCredits.size} packages available"

                    }
                    mContext.resources.getString(R.string.labelPayCasualRate) -> {
                        row.paymentImage.setBackgroundResource(R.drawable.ic_img_casualrate)
                        row.name.text = paymentData
                        row.casualLayout.visibility = View.VISIBLE
                        // The casual rate is formatted by the getPriceText extension.
                        row.casualValue.text = privateSessionTypeInfo.casualRate.getPriceText()
                    }
                    mContext.resources.getString(R.string.labelBookNowPayLater) -> {
                        row.paymentImage.setBackgroundResource(R.drawable.ic_visit_history)
                        row.name.text = paymentData
                        row.casualLayout.visibility = View.GONE
                    }
                }
                // "Use a package" stays inside the sheet and swaps in the package list. Every
                // other option, including buying a package and booking without paying, sends its
                // label text to the listener and closes the sheet.
                row.payCasualRate.setOnSingleClickListener {
                    if (paymentData == mContext.resources.getString(R.string.labelUseAPackage)) {
                        setPackages(view, mContext)
                    } else {
                        sessionCheckoutListener?.selectPaymentMethod(paymentData)
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * Keeps a single selection across package rows. The last selected row's views are held so a
     * new check can restore the old row's border, text color and checkbox directly.
     */
    inner class SessionBottomSheetPackagesAdapter(val mContext: Activity,
                                                  var packagesList: ArrayList<ValidCredit>,
                                                  var lastSelectedPackagesLayout: RelativeLayout?,
                                                  var lastSelectedPackageNameTextView: TextView?,
                                                  var lastSelectedPkgCheckboxBtn: SmoothCheckBox?,
                                                  val view: BottomSheetSessionPackagesBinding) :
            RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The first package is preselected unless it is on hold, so selectedValidCredit is set as soon as row 0 binds.
         * A value of -1 means nothing is selected and the book button is disabled.
         */
        var selectedItemPosition = 0
        /**
         * A unique view type per position keeps each holder tied to one row, so the stored
         * last-selected views always belong to the row they were taken from.
         */
        override fun getItemViewType(position: Int): Int {
            return position
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ChildViewHolder(
                    PackagesRowBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false)
            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as ChildViewHolder).bind(packagesList[position], position)
        }

        override fun getItemCount(): Int {
            return packagesList.size
        }

        inner class ChildViewHolder(val packagesRow: PackagesRowBinding) : RecyclerView.ViewHolder(packagesRow.root) {
            fun bind(packages: ValidCredit, position: Int) {
                // The neutral border is drawn first on every bind; the selected branch below then
                // overdraws it with the highlight color.
                packagesRow.packagesLayout.setRectangleOutlinedDrawable(4, mContext.getColorCompat(R.color.borderColor), mContext.getColorCompat(R.color.bgColor1), 12f)
                val avertaSemiBoldFont = getAvertaSemiBoldFont(mContext)
                packagesRow.packageNameTextView.text = packages.packageName
                packagesRow.pkgCheckboxBtn.setColorChecked(Color.parseColor(ColorHelper.secondaryColor))
                when (packages.packageType) {
                    PackageType.Membership.value -> {
                        // Remaining credits of 1000 or more show the unlimited label; below that
                        // the number is shown before the label, e.g. "5" followed by it.
                        if (packages.creditsRemaining >= 1000) {
                            packagesRow.expirationTextView.text = mContext.resources.getString(R.string.labelUnlimitedRemaining1)
                        } else {
                            packagesRow.expirationTextView.text = "${packages.creditsRemaining} ${mContext.resources.getString(R.string.labelUnlimitedRemaining3)}"
                        }
                    }
                    PackageType.SessionPackage.value -> {
                        if (packages.creditsRemaining >= 1000) {
                            // Session packages also show an expiry date, parsed with the
                            // DateFormat2 pattern and shown in the DateFormat3 pattern after a
                            // bullet.
                            packagesRow.expirationTextView.text = "${mContext.resources.getString(R.string.labelUnlimitedRemaining2)} \u2022 ${mContext.resources.getString(R.string.labelExpiresOnMessage)} ${
                                convertDate(
                                        packages.expiryDate,
                                        DateFormat.DateFormat2.value,
                                        DateFormat.DateFormat3.value
                                )
                            }"
                        } else {
                            packagesRow.expirationTextView.text = "${packages.creditsRemaining} ${mContext.resources.getString(R.string.labelUnlimitedRemaining4)} \u2022 ${mContext.resources.getString(R.string.labelExpiresOnMessage)} ${
                                convertDate(
                                        packages.expiryDate,
                                        DateFormat.DateFormat2.value,
                                        DateFormat.DateFormat3.value
                                )
                            }"
                        }
                    }
                }
                // If the row that would be preselected is on hold, the selection is cleared to -1,
                // so nothing starts selected and the book button stays disabled.
                if (selectedItemPosition == position && packages.packageStatus == resources.getString(R.string.labelOnHold)) {
                    selectedItemPosition = -1
                }
                // The preselected row is recorded as last selected, so a later check on another
                // row can clear its highlight.
                if (selectedItemPosition == position) {
                    selectedValidCredit = packages
                    lastSelectedPackagesLayout = packagesRow.packagesLayout
                    lastSelectedPackageNameTextView = packagesRow.packageNameTextView
                    lastSelectedPkgCheckboxBtn = packagesRow.pkgCheckboxBtn
                    packagesRow.pkgCheckboxBtn.isChecked = true
                    packagesRow.packagesLayout.setRectangleOutlinedDrawable(4, Color.parseColor(ColorHelper.secondaryColor), mContext.getColorCompat(R.color.bgColor1), 12f)
                    packagesRow.packageNameTextView.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
                    packagesRow.packageNameTextView.typeface = avertaSemiBoldFont
                    // Enabling the book button here covers the moment the preselected row first
                    // appears.
                    setContainedButton(mContext, view.btnPackagesBook)
                } else {
                    packagesRow.pkgCheckboxBtn.isChecked = false
                }
                // The button state is recomputed on every bind from selectedItemPosition alone, so
                // binding any row leaves it matching whether some row is selected.
                if (selectedItemPosition == -1) {
                    setDisabledButton(mContext, view.btnPackagesBook)
                } else {
                    setContainedButton(mContext, view.btnPackagesBook)
                }
                // Tapping anywhere on the row forwards to the checkbox, so both paths run through
                // the check listener below.
                packagesRow.packagesLayout.setOnSingleClickListener { packagesRow.pkgCheckboxBtn.performClick() }
                packagesRow.pkgCheckboxBtn.setOnSmoothCheckClickListener { _, isChecked ->
                    if (isChecked) {
                        // Reset the previously selected row before highlighting this one
                        if (selectedItemPosition != position) {
                            // The old row's views come from the last-selected fields, which is why
                            // every selection path updates them.
                            lastSelectedPkgCheckboxBtn?.isChecked = false
                            lastSelectedPackagesLayout?.setRectangleOutlinedDrawable(4, mContext.getColorCompat(R.color.borderColor), mContext.getColorCompat(R.color.bgColor1), 12f)
                            lastSelectedPackageNameTextView?.setTextColor(mContext.getColorCompat(R.color.contentColor1))
                        }
                        // Position, credit and views are all updated together so the book button
                        // and the next reset act on this row.
                        selectedItemPosition = position
                        selectedValidCredit = packages
                        lastSelectedPackagesLayout = packagesRow.packagesLayout
                        lastSelectedPackageNameTextView = packagesRow.packageNameTextView
                        lastSelectedPkgCheckboxBtn = packagesRow.pkgCheckboxBtn
                        packagesRow.packagesLayout.setRectangleOutlinedDrawable(4, Color.parseColor(ColorHelper.secondaryColor), mContext.getColorCompat(R.color.bgColor1), 12f)
                        packagesRow.packageNameTextView.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
                        packagesRow.packageNameTextView.typeface = avertaSemiBoldFont
                        setContainedButton(mContext, view.btnPackagesBook)
                    } else {
                        // Unchecking clears the selection and disables booking;
                        // selectedValidCredit still holds the previous credit but cannot be booked
                        // while the button is disabled.
                        selectedItemPosition = -1
                        packagesRow.packagesLayout.setRectangleOutlinedDrawable(4, mContext.getColorCompat(R.color.borderColor), mContext.getColorCompat(R.color.bgColor1), 12f)
                        packagesRow.packageNameTextView.setTextColor(mContext.getColorCompat(R.color.contentColor1))
                        setDisabledButton(mContext, view.btnPackagesBook)
                    }
                }
                // On-hold rows are dimmed, their layout and checkbox disabled, and their expiry
                // text replaced by the on-hold label in the secondary color.
                if (packages.packageStatus == resources.getString(R.string.labelOnHold)) {
                    packagesRow.packagesLayout.alpha = 0.7f
                    packagesRow.packagesLayout.isEnabled = false
                    packagesRow.pkgCheckboxBtn.isEnabled = false
                    packagesRow.expirationTextView.text = resources.getString(R.string.labelOnHold)
                    packagesRow.expirationTextView.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
                }
            }
        }
    }

    /**
     * Adapter for the policy rows; it records each row's checkbox state and policy ID in the
     * fragment's lists and drives the counter text and the accept button.
     */
    inner class SessionBottomSheetPoliciesAdapter(val mContext: Activity, var policiesList: ArrayList<SessionDetailPolicy>, var allCheckBoxStateList: ArrayList<Boolean>, var allPolicyId: ArrayList<String>, val rootView: BottomSheetSessionPoliciesBinding) :
            RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemViewType(position: Int): Int {
            return position
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ChildViewHolder(
                    PoliciesRowBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false)
            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as ChildViewHolder).bind(policiesList[position], position)
        }

        override fun getItemCount(): Int {
            return policiesList.size
        }

        /**
         * Counts unchecked entries and shows checked of total; for example states [true, false,
         * true] give 3 − 1 = 2, shown as "2 of 3 policies selected".
         */
        fun setPendingPoliciesText() {
            val checkedSize = allCheckBoxStateList.filter { !it }
            // With a single policy the counter is hidden but keeps its space, since INVISIBLE
            // still takes part in layout.
            if ((allCheckBoxStateList.size) > 1) {
                rootView.pendingSessionPoliciesText.visibility = View.VISIBLE
                rootView.pendingSessionPoliciesText.text = "${allCheckBoxStateList.size - checkedSize.size} ${resources.getString(R.string.labelOf)} ${allCheckBoxStateList.size} ${resources.getString(R.string.labelPoliciesSelected)}"
            } else {
                rootView.pendingSessionPoliciesText.visibility = View.INVISIBLE
            }
        }

        inner class ChildViewHolder(val policyRow: PoliciesRowBinding) : RecyclerView.ViewHolder(policyRow.root) {
            /**
             * The agreement prefix is read once per holder and reused on every bind.
             */
            val policyTextString: String = mContext.resources.getString(R.string.labelPolicyAgreeText)

            fun bind(policies: SessionDetailPolicy, position: Int) {
                var policyTitle: String
                // If the prefix, a space and the name exceed 100 characters, only the first 81
                // characters of the name are kept, followed by "...". policyTitle keeps its
                // leading space, so the joined text has one space after the prefix.
                val policyText = if (("$policyTextString ${policies.policyName}").length > 100) {
                    policyTitle = policies.policyName.substring(0, 81)
                    policyTitle = " $policyTitle..."
                    "$policyTextString$policyTitle"
                } else {
                    policyTitle = " ${policies.policyName}"
                    "$policyTextString$policyTitle"
                }
                // The ID is appended each time a row binds, in bind order.
                allPolicyId.add(policies.policyID)
                val spannableStringBuilder = SpannableStringBuilder(policyText)
                // The policy-name span opens this position's policyLink in a Custom Tab that shows
                // the page title over a bgColor1 toolbar.
                val redClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val url = policiesList[position].policyLink
                        val customTabsIntent = CustomTabsIntent.Builder()
                                .setShowTitle(true)
                                .setToolbarColor(ContextCompat.getColor(mContext, R.color.bgColor1))
                                .build()
                        customTabsIntent.launchUrl(requireActivity(), url.toUri())
                    }

                    // Draws the policy name bold in the secondary color, without the underline
                    // that links get by default.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.color = Color.parseColor(ColorHelper.secondaryColor)
                        ds.isFakeBoldText = true
                    }
                }
                // The prefix span has an empty onClick and only draws the agreement text in the
                // normal content color.
                val iAgreeClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.color = ContextCompat.getColor(mContext, R.color.contentColor1)
                        ds.isFakeBoldText = false
                    }
                }
                // Covers the text from the first occurrence of policyTitle to the end, which
                // includes the leading space and any "...".
                spannableStringBuilder.setSpan(
                    redClickableSpan,
                    policyText.indexOf(policyTitle),
                    policyText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The prefix sits at the start of policyText, so this span runs from 0 to the
                // prefix length.
                spannableStringBuilder.setSpan(
                        iAgreeClickableSpan,
                        policyText.indexOf(policyTextString),
                        policyTextString.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // LinkMovementMethod is what delivers taps on the TextView to its ClickableSpans;
                // without it the policy link would not open.
                policyRow.policyText.movementMethod = LinkMovementMethod.getInstance()
                policyRow.policyText.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
                val mapSize = policiesList.size
                // Keeps existing states and pads the list with false up to the policy count, so
                // the listener can write any position by index whatever order rows bind in.
                for (i in 0 until mapSize) {
                    if (allCheckBoxStateList.size > i) {
                        allCheckBoxStateList[i] = allCheckBoxStateList[i]
                    } else {
                        allCheckBoxStateList.add(false)
                    }
                }

                // Tapping the row toggles the checkbox, which fires the change listener below.
                policyRow.policyLayout.setOnSingleClickListener {
                    policyRow.policyCheckBox.isChecked = !policyRow.policyCheckBox.isChecked
                }
                policyRow.policyLayout.setRectangleOutlinedDrawable(4, mContext.getColorCompat(R.color.borderColor), mContext.getColorCompat(R.color.bgColor1), 12f)
                // Records the state, restyles the row, refreshes the counter, then recomputes the
                // accept button.
                policyRow.policyCheckBox.setOnCheckedChangeListener { _, isChecked ->
                    allCheckBoxStateList[position] = isChecked
                    if (isChecked) {
                        policyRow.policyCheckBox.buttonTintList = ColorStateList.valueOf(Color.parseColor(ColorHelper.secondaryColor))
                        policyRow.policyLayout.setRectangleOutlinedDrawable(4, Color.parseColor(ColorHelper.secondaryColor), mContext.getColorCompat(R.color.bgColor1), 12f)
                    } else {
                        policyRow.policyCheckBox.buttonTintList = ColorStateList.valueOf(mContext.getColorCompat(R.color.grey40))
                        policyRow.policyLayout.setRectangleOutlinedDrawable(4, mContext.getColorCompat(R.color.borderColor), mContext.getColorCompat(R.color.bgColor1), 12f)
                    }
                    setPendingPoliciesText()
                    // Walks the states and disables the button at the first false, so it ends
                    // enabled only if all are true; e.g. [true, false, true] enables it at index
                    // 0, then disables it and stops at index 1.
                    for (i in allCheckBoxStateList.indices) {
                        if (allCheckBoxStateList[i]) {
                            setContainedButton(mContext, rootView.policyButtonAction)
                        } else {
                            setDisabledButton(mContext, rootView.policyButtonAction)
                            break
                        }
                    }
                }
                // Refreshes the counter whenever a row binds, so it is correct before any checkbox
                // is touched.
                setPendingPoliciesText()
            }
        }
    }

    /**
     * Adjusts the dialog once it is shown: it cannot be cancelled, the sheet cannot be dragged
     * away, and it opens at its full height.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet view is found inside the dialog once it is shown, which is why the setup runs
        // in the show listener.
        dialog?.setOnShowListener { dialog ->
            val dialog = dialog as BottomSheetDialog
            // Back presses and outside touches no longer close the sheet, so it closes only
            // through its own buttons that call dismiss().
            dialog.setCancelable(false)
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                // With hiding off, a downward drag cannot slide the sheet off screen.
                behavior.isHideable = false
                // Setting the peek height to the sheet's measured height makes the collapsed state
                // show the whole sheet.
                dialog.behavior.peekHeight = it.height
                // Asks the containers above the sheet to lay out again so the new peek height
                // takes effect.
                it.parent.parent.requestLayout()
            }
        }
        val window = dialog?.window
        val windowAttributes = window?.attributes
        // The enter and exit animations come from the DialogAnimation style.
        windowAttributes?.windowAnimations = R.style.DialogAnimation
    }


    /**
     * Argument keys, the fragment tag and the factory shared by all instances.
     */
    companion object {
        private const val BOTTOM_SHEET_TYPE = "bottomSheetType"
        private const val PRIVATE_SESSION_TYPE_INFO = "privateSessionTypeInfo"
        private const val PRIVATE_INSTRUCTORS_INFO = "privateInstructorsInfo"
        private const val SESSION_DATE = "sessionDate"
        private const val SESSION_TIME = "sessionTime"
        private const val POLICIES = "policies"
        private const val VALID_CREDITS = "validCredits"
        const val TAG = "PrivateSessionDialogFragment"
        /**
         * Held statically, so all instances share it and each newInstance call replaces it, with
         * null when no listener is passed; only the Block app's policy submit reads it.
         */
        private var blockJoinLiveListener: BlockJoinLiveListener? = null
        /**
         * The signature accepts null values, but onCreate casts every entry to a non-null type, so
         * each must be present for the sheet to open.
         */
        fun newInstance(bottomSheetType: Int, privateSessionTypeInfo: PrivateSessionTypeInfo?, privateInstructorsInfo: InstructorInfo?, sessionDate: String, sessionTime: String, policies: ArrayList<SessionDetailPolicy>, validCredits: ArrayList<ValidCredit>?, listener: BlockJoinLiveListener? = null): PrivateSessionBottomSheetsDialogFragment {
            blockJoinLiveListener = listener
            val fragment = PrivateSessionBottomSheetsDialogFragment()
            val args = Bundle()
            args.putSerializable(BOTTOM_SHEET_TYPE, bottomSheetType)
            args.putSerializable(PRIVATE_SESSION_TYPE_INFO, privateSessionTypeInfo)
            args.putSerializable(PRIVATE_INSTRUCTORS_INFO, privateInstructorsInfo)
            args.putSerializable(SESSION_DATE, sessionDate)
            args.putSerializable(SESSION_TIME, sessionTime)
            args.putSerializable(POLICIES, policies)
            args.putSerializable(VALID_CREDITS, validCredits)
            fragment.arguments = args
            return fragment
        }
    }
}
