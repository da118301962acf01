/*
 * Collects a gift card's value and amount, the sender, and a recipient, delivery date and personal
 * message, then passes them as JSON arguments to GiftCardDesignSelectFragment. onCreateView
 * decodes the card and its type info, registers view model observers, fills the form and then
 * attaches listeners. Most edits copy field text into giftProperties and call setButtonState,
 * which sends the whole map to the view model. The continue button's state comes back through
 * renderValidateButton, and per-field results come back through observers that recolour underlines
 * and show error texts. recipientRequired decides which recipient fields count as mandatory and
 * how the collapsible sections close.
 */
package com.solvilin.client.view.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvilin.client.R
import com.solvilin.client.data.response.GiftCardTypeInfo
import com.solvilin.client.data.response.GiftCards
import com.solvilin.client.data.response.GiftParams
import com.solvilin.client.data.response.SiteDetailsInfo
import com.solvilin.client.databinding.FragmentGiftCardDetailBinding
import com.solvilin.client.extensions.DateFormat
import com.solvilin.client.extensions.convertDate
import com.solvilin.client.extensions.currentDate
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.isValidEmail
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.extensions.setDisabledButton
import com.solvilin.client.extensions.setRectangleOutlinedDrawable
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.callbacks.CalenderItemSelectListener
import com.solvilin.client.view.widgets.openCalenderBottomSheet
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.home.GiftCardDetailViewModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

/**
 * Gift card detail form. The observers update the error and line styling
 * of the form fields and the state of the continue button.
 */
class GiftCardDetailFragment : Fragment(), CalenderItemSelectListener {
    /**
     * TAG is a public constant of the class; TITLE is private and serves only as the Bundle key
     * that newInstance writes.
     */
    companion object {
        const val TAG = "GiftCardDetailFragment"
        private const val TITLE = "title"

        /**
         * Creates a new fragment whose arguments Bundle holds only the title, stored with
         * putSerializable under TITLE. onCreateView reads the JSON strings under "giftCardInfo"
         * and "selectGiftCards" from the same arguments, so those keys have to be in the Bundle
         * before the view is created.
         */
        fun newInstance(title: String) = GiftCardDetailFragment().apply {
            val bundle = Bundle()
            bundle.putSerializable(TITLE, title)
            arguments = bundle
        }
    }

    /**
     * These two SimpleDateFormat patterns are the only values dateFormatterSite can take after
     * initComponents: day first when the site reports dateFormatSite, month first in every other
     * case.
     */
    private val dateFormat1 = "dd/MM/yyyy"
    private val dateFormat2 = "MM/dd/yyyy"
    /**
     * Holds a copy of selectGiftCards.type. initComponents compares it with the Fixed and Variable
     * values to choose how the value and amount fields start.
     */
    private var giftCardType = ""
    private var currencySymbol = ""
    /**
     * Seed values for the Amount and Value entries of giftProperties. They stay "0.0" only when
     * the card type is neither Fixed nor Variable, because initComponents overwrites both in those
     * two cases.
     */
    private var amount = "0.0"
    private var value = "0.0"
    /**
     * Decoded from JSON with Gson. giftCardTypeInfo and selectGiftCards come from the fragment
     * arguments and siteDetailsInfo from preferences. The first and third are serialized again
     * into the next fragment's arguments.
     */
    private var giftCardTypeInfo: GiftCardTypeInfo? = null
    private var siteDetailsInfo: SiteDetailsInfo? = null
    private var selectGiftCards: GiftCards? = null
    /**
     * Copied from giftCardTypeInfo in initComponents and false when that object is null. It
     * decides whether recipient name, recipient email, delivery date and personal message are
     * tracked in giftProperties, shown with a "*" hint, and required before their sections
     * collapse.
     */
    private var recipientRequired = false
    /**
     * These strings are never reassigned in this class. They only seed the sender and recipient
     * entries of giftProperties with empty text in initComponents, before any watcher runs.
     */
    private var senderEmail = ""
    private var recipientEmail = ""
    private var deliveryDate = ""
    private var personalMessage = ""
    /**
     * Rebuilt from the current field texts on every continue tap, then serialized as JSON into the
     * arguments of GiftCardDesignSelectFragment.
     */
    private var giftParams: GiftParams? = null
    /**
     * The SimpleDateFormat pattern used with validateDateFormat, isValidFormat, parse and
     * convertDate. It starts as "" and is set in initComponents from the site's reported format.
     */
    private var dateFormatterSite: String? = ""
    /**
     * The site's format string exactly as reported. It is kept only to be shown in delivery date
     * error texts, while dateFormatterSite holds the pattern derived from it.
     */
    private var actualDateFormatSite: String? = ""
    /**
     * Compared to the site's format by exact, case-sensitive string equality; it is not used as a
     * parse pattern. For example, "DD/MM/YYYY" selects dateFormat1, but "dd/mm/yyyy" or
     * "MM/DD/YYYY" falls through to dateFormat2.
     */
    private val dateFormatSite = "DD/MM/YYYY"
    /**
     * Maps GiftCardConstants key values to the current text of each tracked field, and
     * setButtonState passes the whole map to validateButton. Recipient keys are seeded and updated
     * by watchers only when recipientRequired is set, but singleDateSelection writes DeliveryDate
     * in either mode.
     */
    private var giftProperties = hashMapOf<String, String>()

    /**
     * Assigned first in onCreateView. The observers and listeners all go through it, so none of
     * them may run before inflation.
     */
    private lateinit var binding: FragmentGiftCardDetailBinding
    /**
     * Assigned in setUpViewModel, which runs before setUpClickEvents attaches the watchers that
     * call into it.
     */
    private lateinit var giftCardDetailViewModel: GiftCardDetailViewModel
    private var senderName = ""
    private var recipientName = ""
    /**
     * A true value colours the sender email underline with secondaryColor and shows the
     * invalidEmailId text; false restores grey16 and hides the error. Unlike the recipient
     * observers, it ignores recipientRequired. activity?.apply skips all styling while the
     * fragment has no activity.
     */
    private val onValidateSenderEmailObserver =
        Observer<Boolean> {
            activity?.apply {
                if (it) {
                    binding.senderEmailLine.setBackgroundColor(
                        this.getColorCompat(R.color.secondaryColor),
                    )
                    binding.senderEmailErrorTextview.visibility =
                        VISIBLE
                    binding.senderEmailErrorTextview.text =
                        resources.getString(R.string.invalidEmailId)
                } else {
                    binding.senderEmailLine.setBackgroundColor(
                        this.getColorCompat(R.color.grey16),
                    )
                    binding.senderEmailErrorTextview.visibility =
                        GONE
                }
            }
        }
    /**
     * An error appears only when the value is true and recipientRequired is set. A true value in
     * optional mode gets the same reset as false, so an optional recipient name never shows
     * labelNameRequired.
     */
    private val onValidateRecipientNameObserver =
        Observer<Boolean> {
            activity?.apply {
                if (it) {
                    if (recipientRequired) {
                        binding.addRecipientNameLine.setBackgroundColor(
                            this.getColorCompat(R.color.secondaryColor),
                        )
                        binding.addRecipientNameErrorTextview.visibility =
                            VISIBLE
                        binding.addRecipientNameErrorTextview.text =
                            resources.getString(R.string.labelNameRequired)
                    } else {
                        binding.addRecipientNameLine.setBackgroundColor(
                            this.getColorCompat(R.color.grey16),
                        )
                        binding.addRecipientNameErrorTextview.visibility =
                            GONE
                    }
                } else {
                    binding.addRecipientNameLine.setBackgroundColor(
                        this.getColorCompat(R.color.grey16),
                    )
                    binding.addRecipientNameErrorTextview.visibility =
                        GONE
                }
            }
        }

    /**
     * Follows the same rule as the recipient name observer: the labelEnterPersonalMessage error
     * needs both a true value and recipientRequired, and every other case restores the grey16
     * underline and hides the error.
     */
    private val onValidatePersonalMessageObserver =
        Observer<Boolean> {
            activity?.apply {
                if (it) {
                    if (recipientRequired) {
                        binding.personalMessageLine.setBackgroundColor(
                            this.getColorCompat(R.color.secondaryColor),
                        )
                        binding.personalMessageExpandErrorTextview.visibility =
                            VISIBLE
                        binding.personalMessageExpandErrorTextview.text =
                            resources.getString(R.string.labelEnterPersonalMessage)
                    } else {
                        binding.personalMessageLine.setBackgroundColor(
                            this.getColorCompat(R.color.grey16),
                        )
                        binding.personalMessageExpandErrorTextview.visibility =
                            GONE
                    }
                } else {
                    binding.personalMessageLine.setBackgroundColor(
                        this.getColorCompat(R.color.grey16),
                    )
                    binding.personalMessageExpandErrorTextview.visibility =
                        GONE
                }
            }
        }

    /**
     * Maps an integer result to styling. 0 shows labelEmailRequired only in required mode, 1 shows
     * invalidEmailId in both modes, and any other number clears the error. An optional recipient
     * email can therefore still show a format error.
     */
    private val onValidateRecipientEmailObserver =
        Observer<Int> {
            activity?.apply {
                when (it) {
                    0 -> {
                        if (recipientRequired) {
                            binding.addRecipientEmailLine.setBackgroundColor(
                                this.getColorCompat(R.color.secondaryColor),
                            )
                            binding.addRecipientEmailErrorTextview.visibility =
                                VISIBLE
                            binding.addRecipientEmailErrorTextview.text =
                                resources.getString(R.string.labelEmailRequired)
                        } else {
                            binding.addRecipientEmailLine.setBackgroundColor(
                                this.getColorCompat(R.color.grey16),
                            )
                            binding.addRecipientEmailErrorTextview.visibility =
                                GONE
                        }
                    }
                    1 -> {
                        binding.addRecipientEmailLine.setBackgroundColor(
                            this.getColorCompat(R.color.secondaryColor),
                        )
                        binding.addRecipientEmailErrorTextview.visibility =
                            VISIBLE
                        binding.addRecipientEmailErrorTextview.text =
                            resources.getString(R.string.invalidEmailId)
                    }
                    else -> {
                        binding.addRecipientEmailLine.setBackgroundColor(
                            this.getColorCompat(R.color.grey16),
                        )
                        binding.addRecipientEmailErrorTextview.visibility =
                            GONE
                    }
                }
            }
        }

    /**
     * Typed dates reach giftProperties only through this observer, because the date field's
     * watcher stores nothing itself. Cases 1 and 2 update the map and the button in required mode.
     * Case 0 only styles the field, and any other number clears the error.
     */
    private val onValidateDeliveryDateObserver =
        Observer<Int> {
            activity?.apply {
                when (it) {
                    0 -> {
                        if (recipientRequired) {
                            binding.scheduleEmailDeliveryDateExpandLine.setBackgroundColor(
                                this.getColorCompat(R.color.secondaryColor),
                            )
                            binding.scheduleEmailDeliveryDateExpendErrorTextview.visibility =
                                VISIBLE
                            // The message ends with the site's raw format string, not the Java
                            // pattern. When the site reports "DD/MM/YYYY", the text is the
                            // invalidDeliveryDate string, a space, "DD/MM/YYYY" and " format".
                            binding.scheduleEmailDeliveryDateExpendErrorTextview.text =
                                (
                                    resources.getString(R.string.invalidDeliveryDate) +
                                        " " + actualDateFormatSite + " format"
                                    )
                        } else {
                            binding.scheduleEmailDeliveryDateExpandLine.setBackgroundColor(
                                this.getColorCompat(R.color.grey16),
                            )
                            binding.scheduleEmailDeliveryDateExpendErrorTextview.visibility =
                                GONE
                        }
                    }

                    1 -> {
                        if (recipientRequired) {
                            // Blanking the entry means validateButton sees no date, rather than an
                            // earlier accepted date that the field no longer shows.
                            giftProperties[GiftCardConstants.DeliveryDate.value] = ""
                            setButtonState()
                        }
                        binding.scheduleEmailDeliveryDateExpandLine.setBackgroundColor(
                            this.getColorCompat(R.color.secondaryColor),
                        )
                        binding.scheduleEmailDeliveryDateExpendErrorTextview.visibility =
                            VISIBLE
                        binding.scheduleEmailDeliveryDateExpendErrorTextview.text =
                            (
                                resources.getString(R.string.invalidDeliveryDate) +
                                    " " + actualDateFormatSite + " format"
                                )
                    }
                    2 -> {
                        if (recipientRequired) {
                            // The observer receives only an Int, so the accepted date is read back
                            // from the edit text at the moment the result arrives.
                            giftProperties[GiftCardConstants.DeliveryDate.value] =
                                binding.scheduleEmailDeliveryDateExpendEditText.text.toString()
                            setButtonState()
                        }
                        binding.scheduleEmailDeliveryDateExpandLine.setBackgroundColor(
                            this.getColorCompat(R.color.grey16),
                        )
                        binding.scheduleEmailDeliveryDateExpendErrorTextview.visibility =
                            GONE
                    }
                    else -> {
                        binding.scheduleEmailDeliveryDateExpandLine.setBackgroundColor(
                            this.getColorCompat(R.color.grey16),
                        )
                        binding.scheduleEmailDeliveryDateExpendErrorTextview.visibility =
                            GONE
                    }
                }
            }
        }

    /**
     * Passed as the last two arguments of openCalenderBottomSheet from the calendar icon listener.
     * Neither value changes anywhere in this class.
     */
    private val selectSingleDate = true
    private val selectFutureDate = true

    /**
     * Closes the loop started by setButtonState. validateButton(giftProperties) reports through
     * getValidateButton, and this observer applies setContainedButton for true or
     * setDisabledButton for false. The cast is there because both helpers take an Activity.
     */
    private val renderValidateButton =
        Observer<Boolean> {
            activity?.apply {
                if (it) {
                    setContainedButton(this as Activity, binding.btContinueButton)
                } else {
                    setDisabledButton(this as Activity, binding.btContinueButton)
                }
            }
        }

    /**
     * onAttach, onCreate and onDetach only call the superclass and set no state here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The order of steps matters. The binding must exist before anything touches views,
     * setUpViewModel must set giftCardDetailViewModel before watchers can call it, and
     * initComponents must run before setUpClickEvents so its setText calls reach no TextWatcher.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGiftCardDetailBinding.inflate(layoutInflater, container, false)
        // The fragment is attached while onCreateView runs, so activity is non-null here. This
        // Activity is passed to initComponents and setUpClickEvents, and their listeners capture
        // it.
        val context = activity as Activity
        // Both objects arrive as JSON strings and are decoded with TypeToken types. The keys match
        // the ones the continue button writes when it launches GiftCardDesignSelectFragment, so
        // the two fragments share the same argument layout.
        arguments?.let {
            val type = object : TypeToken<GiftCardTypeInfo>() {}.type
            giftCardTypeInfo = Gson().fromJson<GiftCardTypeInfo>(
                it.getString("giftCardInfo"),
                type
            ) as GiftCardTypeInfo
            val giftCardsType = object : TypeToken<GiftCards>() {}.type
            selectGiftCards = Gson().fromJson<GiftCards>(
                it.getString("selectGiftCards"),
                giftCardsType
            ) as GiftCards
        }
        setUpViewModel()
        initComponents(context)
        setUpClickEvents(context)
        return binding.root
    }

    /**
     * Each observer is registered with viewLifecycleOwner, so it is removed when the view is
     * destroyed and never styles a binding that belongs to an older view.
     */
    private fun setUpViewModel() {
        // The view model is scoped to this fragment and the observers to its view, so each opened
        // form starts from its own state.
        activity?.apply {
            giftCardDetailViewModel =
                ViewModelProvider(
                    this@GiftCardDetailFragment,
                    MyViewModelFactory(application, arrayOf())
                )[GiftCardDetailViewModel::class.java]
            // LiveData replays its latest value to a newly active observer. If the view is
            // recreated while the view model survives, the last validation styling is applied
            // again to the new binding.
            giftCardDetailViewModel.onValidateSenderEmail.observe(
                viewLifecycleOwner,
                onValidateSenderEmailObserver
            )
            giftCardDetailViewModel.onValidateRecipientName.observe(
                viewLifecycleOwner,
                onValidateRecipientNameObserver
            )
            giftCardDetailViewModel.onValidatePersonalMessage.observe(
                viewLifecycleOwner,
                onValidatePersonalMessageObserver
            )
            giftCardDetailViewModel.onValidateRecipientEmail.observe(
                viewLifecycleOwner,
                onValidateRecipientEmailObserver
            )
            giftCardDetailViewModel.onValidateDeliveryDate.observe(
                viewLifecycleOwner,
                onValidateDeliveryDateObserver
            )
            // The button state comes from a getter call, while the field results are properties.
            // All six use the same owner, so they start and stop together.
            giftCardDetailViewModel.getValidateButton().observe(viewLifecycleOwner, renderValidateButton)
        }
    }


    /**
     * Sets the fragment's starting state: the currency symbol, the resolved date pattern,
     * recipientRequired, the card-type setup of the value and amount fields, the seed entries of
     * giftProperties, and the labels and hints for required or optional mode.
     */
    private fun initComponents(context: Activity) {
        currencySymbol = PreferenceHelper.defaultPrefs(context).getString(
            "currencySymbol", null
        ) ?: ""
        // The site details are stored as a JSON string under "siteDetailsResponse" and decoded
        // into siteDetailsInfo with a TypeToken, the same way as the fragment arguments.
        val siteResponse =
            PreferenceHelper.defaultPrefs(context)
                .getString("siteDetailsResponse", null)
        val siteType = object : TypeToken<SiteDetailsInfo>() {}.type
        siteDetailsInfo = Gson().fromJson<SiteDetailsInfo>(siteResponse, siteType) as SiteDetailsInfo
        // Resolves the parse pattern from the site's format. "DD/MM/YYYY" gives "dd/MM/yyyy",
        // while "MM/DD/YYYY" or any other value gives "MM/dd/yyyy". actualDateFormatSite keeps the
        // raw string for error texts.
        siteDetailsInfo?.let {
            actualDateFormatSite = it.dateFormat
            dateFormatterSite = actualDateFormatSite
            when (dateFormatterSite) {
                dateFormatSite -> {
                    dateFormatterSite = dateFormat1
                }
                else -> dateFormatterSite = dateFormat2
            }
        }

        // Without type info, recipientRequired stays false and every recipient section behaves as
        // optional.
        giftCardTypeInfo?.let {
            recipientRequired = it.recipientRequired
        }

        // A Fixed card fills both fields from the card and dims the value layout. A Variable card
        // empties amount and value and makes the value field focusable in touch mode so it can be
        // typed into. Any other type changes neither field.
        selectGiftCards?.let { giftCard ->
            giftCardType = giftCard.type
            when (giftCardType) {
                SelectedGiftCardType.Fixed.value -> {
                    amount = giftCard.amount.toString()
                    value = giftCard.value.toString()
                    binding.valueTextInputLayout.alpha = 0.7f
                    // These setText calls fire no TextWatcher, because the watchers are added
                    // later in setUpClickEvents. The Value and Amount entries are set by the
                    // explicit puts further down.
                    binding.valueTextInputEditText.setText(value)
                    binding.amountTextInputEditText.setText(amount)
                }
                SelectedGiftCardType.Variable.value -> {
                    amount = ""
                    value = ""
                    binding.valueTextInputEditText.isFocusableInTouchMode = true
                }
            }
        }

        // The amount layout is dimmed for every card type. For Variable cards its text is filled
        // from the value field by the normalization code in setUpClickEvents.
        binding.amountTextInputLayout.alpha = 0.7f
        // The button starts disabled. The only call in this class that switches it to
        // setContainedButton is in renderValidateButton.
        setDisabledButton(context, binding.btContinueButton)
        binding.expendBoxLayout.setRectangleOutlinedDrawable(
            3,
            context.getColorCompat(R.color.borderColor),
            context.getColorCompat(R.color.bgColor1),
            12f
        )

        // Seeds the map before any watcher runs. Amount and Value take the card-type values, and
        // the sender entries start as "". The four recipient keys are added only in required mode,
        // so the map's key set depends on recipientRequired.
        giftProperties[GiftCardConstants.Amount.value] = amount
        giftProperties[GiftCardConstants.Value.value] = value
        giftProperties[GiftCardConstants.SenderName.value] = senderName
        giftProperties[GiftCardConstants.SenderEmail.value] = senderEmail
        if (recipientRequired) {
            giftProperties[GiftCardConstants.RecipientName.value] = recipientName
            giftProperties[GiftCardConstants.RecipientEmail.value] = recipientEmail
            giftProperties[GiftCardConstants.DeliveryDate.value] = deliveryDate
            giftProperties[GiftCardConstants.PersonalMessage.value] = personalMessage
        }

        // In required mode the three "Optional" labels are blanked and each hint gets "*"
        // appended. Otherwise the labels show labelOptional and the hints are the plain resource
        // strings.
        if (recipientRequired) {
            binding.addRecipientOptionalText.text = ""
            binding.scheduleEmailDeliveryDateOptionalText.text = ""
            binding.personalMessageOptionalText.text = ""

            binding.addRecipientInfoExpendRecipientNameTextInputLayout.hint =
                resources.getString(R.string.labelRecipientName) + "*"
            binding.addRecipientInfoExpendRecipientEmailTextInputLayout.hint =
                resources.getString(R.string.labelRecipientEmail) + "*"
            binding.scheduleEmailDeliveryDateExpendTextInputLayout.hint =
                resources.getString(R.string.labelEmailDeliveryDate) + "*"
            binding.personalMessageExpandTextInputLayout.hint =
                resources.getString(R.string.labelPersonalMessage) + "*"
        } else {
            binding.addRecipientOptionalText.text = context.resources.getString(R.string.labelOptional)
            binding.scheduleEmailDeliveryDateOptionalText.text =
                context.resources.getString(R.string.labelOptional)
            binding.personalMessageOptionalText.text = context.resources.getString(R.string.labelOptional)

            binding.addRecipientInfoExpendRecipientNameTextInputLayout.hint =
                resources.getString(R.string.labelRecipientName)
            binding.addRecipientInfoExpendRecipientEmailTextInputLayout.hint =
                resources.getString(R.string.labelRecipientEmail)
            binding.scheduleEmailDeliveryDateExpendTextInputLayout.hint =
                resources.getString(R.string.labelEmailDeliveryDate)
            binding.personalMessageExpandTextInputLayout.hint =
                resources.getString(R.string.labelPersonalMessage)
        }
    }

    /**
     * Wires every interaction. Each of the three collapsible sections is toggled by both its arrow
     * layout and its title text. The continue button navigates, the value field is normalized on
     * Done and when other fields gain focus, and TextWatchers feed giftProperties and the view
     * model.
     */
    private fun setUpClickEvents(context: Activity) {
        
        binding.addRecipientArrowLayout.setOnSingleClickListener {
            addRecipientBlockListener(context)
        }

        binding.addRecipientText.setOnSingleClickListener {
            addRecipientBlockListener(context)
        }

        binding.scheduleEmailDeliveryDateArrowLayout.setOnSingleClickListener {
            scheduleEmailDeliveryDateBlockListener(context)
        }

        binding.scheduleEmailDeliveryDateText.setOnSingleClickListener {
            scheduleEmailDeliveryDateBlockListener(context)
        }

        binding.personalMessageArrowLayout.setOnSingleClickListener {
            addPersonalMessageLayoutBlockListener(context)
        }

        binding.addAPersonalMessageText.setOnSingleClickListener {
            addPersonalMessageLayoutBlockListener(context)
        }

        // Opens the calendar bottom sheet for one delivery date, today or later.
        binding.scheduleEmailDeliveryDateCalenderIcon.setOnSingleClickListener {
            openCalenderBottomSheet(context, this, selectSingleDate, selectFutureDate)
        }

        // Runs only when selectGiftCards is non-null. Required mode builds GiftParams with no
        // field checks in this branch. Optional mode first checks a non-empty recipient email and
        // delivery date, then builds the same GiftParams.
        binding.btContinueButton.setOnSingleClickListener {
            selectGiftCards?.let {

                if (recipientRequired) {
                    val formatValue = String.format(
                        Locale.US, "%.2f",
                        binding.valueTextInputEditText.text.toString().replace(
                            currencySymbol,
                            ""
                        ).toDouble()
                    )
                    
                    val formatAmount = String.format(
                        Locale.US, "%.2f",
                        binding.amountTextInputEditText.text.toString().replace(
                            currencySymbol,
                            ""
                        ).toDouble()
                    )
                    
                    // Arguments are the card id and type, an empty string, the rounded value and
                    // amount, then the raw texts of sender name, sender email, recipient name,
                    // recipient email, delivery date and personal message, in that order.
                    giftParams = GiftParams(
                        selectGiftCards!!.giftCardID, selectGiftCards!!.type, "",
                        formatValue.toDouble(), formatAmount.toDouble(),
                        binding.senderNameTextInputEditText.text.toString(),
                        binding.senderEmailTextInputEditText.text.toString(),
                        binding.addRecipientInfoExpendRecipientNameEditText.text.toString(),
                        binding.addRecipientInfoExpendRecipientEmailEditText.text.toString(),
                        binding.scheduleEmailDeliveryDateExpendEditText.text.toString(),
                        binding.personalMessageExpandEditText.text.toString()
                    )
                    // The next fragment receives three JSON strings. "selectGiftCards" and
                    // "giftCardInfo" are the same keys this fragment reads in onCreateView.
                    val fragment =
                        GiftCardDesignSelectFragment()
                    val bundle = Bundle()
                    bundle.putString("selectGiftCards", Gson().toJson(selectGiftCards))
                    bundle.putString("giftParams", Gson().toJson(giftParams))
                    bundle.putString("giftCardInfo", Gson().toJson(giftCardTypeInfo))
                    fragment.arguments = bundle
                    // add, not replace, keeps this fragment and its view in the container under
                    // the new one. addToBackStack(null) makes Back remove the design fragment and
                    // show this form again with its entries still in the fields.
                    activity?.supportFragmentManager?.beginTransaction()
                        ?.add(
                            R.id.fragmentContainer,
                            fragment,
                            "GiftCardDesignSelectFragment"
                        )
                        ?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        ?.addToBackStack(null)
                        ?.commit()
                } 
                else {
                    // Optional fields are checked only when they hold text: the email with
                    // isValidEmail and the date with isValidFormat against dateFormatterSite. A
                    // failure shows a long toast, and return@setOnSingleClickListener stops before
                    // any navigation. Empty fields pass.
                    if (binding.addRecipientInfoExpendRecipientEmailEditText.text.toString().length > 0) {
                        if (!isValidEmail(binding.addRecipientInfoExpendRecipientEmailEditText.text.toString())) {
                            Toast.makeText(
                                context,
                                resources.getString(R.string.noReceipentEmail),
                                Toast.LENGTH_LONG
                            ).show()
                            return@setOnSingleClickListener
                        }
                    }
                    if (binding.scheduleEmailDeliveryDateExpendEditText.text.toString().length > 0) {
                        if (!giftCardDetailViewModel.isValidFormat(
                                dateFormatterSite,
                                binding.scheduleEmailDeliveryDateExpendEditText.text.toString()
                            )
                        ) {
                            Toast.makeText(
                                context,
                                resources.getString(R.string.noDeliveryDate),
                                Toast.LENGTH_LONG
                            ).show()
                            return@setOnSingleClickListener
                        }
                    }
                  
                    // Same rounding as in the required branch: the currency symbol is removed, the
                    // text is parsed, and the number is rounded to two places with Locale.US. For
                    // example "$7.5" becomes "7.50" and is passed on as 7.5.
                    val formatValue = String.format(
                        Locale.US, "%.2f",
                        binding.valueTextInputEditText.text.toString().replace(
                            currencySymbol,
                            ""
                        ).toDouble()
                    )
                  
                    val formatAmount = String.format(
                        Locale.US, "%.2f",
                        binding.amountTextInputEditText.text.toString().replace(
                            currencySymbol,
                            ""
                        ).toDouble()
                    )
                  
                    // Built the same way as in the required branch. Recipient texts are passed
                    // even when empty, because optional mode does not require them.
                    giftParams = GiftParams(
                        selectGiftCards!!.giftCardID, selectGiftCards!!.type, "",
                        formatValue.toDouble(), formatAmount.toDouble(),
                        binding.senderNameTextInputEditText.text.toString(),
                        binding.senderEmailTextInputEditText.text.toString(),
                        binding.addRecipientInfoExpendRecipientNameEditText.text.toString(),
                        binding.addRecipientInfoExpendRecipientEmailEditText.text.toString(),
                        binding.scheduleEmailDeliveryDateExpendEditText.text.toString(),
                        binding.personalMessageExpandEditText.text.toString()
                    )
                  
                    // The same navigation as the required branch: three JSON arguments, then an
                    // added fragment with a fade transition on the back stack.
                    val fragment =
                        GiftCardDesignSelectFragment()
                    val bundle = Bundle()
                    bundle.putString("selectGiftCards", Gson().toJson(selectGiftCards))
                    bundle.putString("giftParams", Gson().toJson(giftParams))
                    bundle.putString("giftCardInfo", Gson().toJson(giftCardTypeInfo))
                    fragment.arguments = bundle
                    activity?.supportFragmentManager?.beginTransaction()
                        ?.add(
                            R.id.fragmentContainer,
                            fragment,
                            "GiftCardDesignSelectFragment"
                        )
                        ?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        ?.addToBackStack(null)
                        ?.commit()
                }
            }
        }


        // Only IME_ACTION_DONE is handled, and it returns true. Every other editor action returns
        // false, so the system's default handling still applies to it.
        binding.valueTextInputEditText.setOnEditorActionListener { _, id, _ ->
          
            var handled = false
            if (id == EditorInfo.IME_ACTION_DONE) {
                // An empty field clears both fields and both map entries. The setText("") call
                // also fires the value watcher, which stores "" again before the explicit put.
                if (binding.valueTextInputEditText.text?.toString()?.length!! <= 0) {
                    binding.valueTextInputEditText.setText("")
                    giftProperties.put(GiftCardConstants.Value.getValue(), "")
                    binding.amountTextInputEditText.setText("")
                    giftProperties.put(GiftCardConstants.Amount.getValue(), "")
                    setButtonState()
                } else {
                    // A lone "$", or the currency symbol with no digits, is treated like empty
                    // input.
                    if (binding.valueTextInputEditText.text?.trim().toString() == "$" ||
                        binding.valueTextInputEditText.text.toString().replace(currencySymbol, "").isBlank()
                    ) {
                        binding.valueTextInputEditText.setText("")
                        giftProperties.put(GiftCardConstants.Value.getValue(), "")
                        binding.amountTextInputEditText.setText("")
                        giftProperties.put(GiftCardConstants.Amount.getValue(), "")
                        setButtonState()
                    } else {
                        // For Variable cards the amount follows the value. Typing "12.5" with
                        // symbol "$" sets the amount field to "$12.50" and stores "12.50" under
                        // Amount. Fixed cards keep the amount set in initComponents.
                        selectGiftCards?.let {
                            if (it.type == SelectedGiftCardType.Variable.getValue()) {
                               
                                val formatAmount = String.format(
                                    Locale.US, "%.2f",
                                    binding.valueTextInputEditText.text.toString().replace(
                                        currencySymbol,
                                        ""
                                    ).toDouble()
                                )
                               val amountText = "${currencySymbol}${formatAmount}"
                                binding.amountTextInputEditText.setText(amountText)
                                giftProperties.put(
                                    GiftCardConstants.Amount.getValue(),
                                    "${formatAmount}"
                                )
                                setButtonState()
                            }
                        }
                        // Running this again is harmless: "$12.50" loses its "$", is reformatted
                        // to "12.50" and written back as "$12.50". The setText fires the value
                        // watcher, which stores "$12.50" with the symbol, and the put below then
                        // overwrites it with the bare "12.50". That order keeps the symbol out of
                        // the map.
                        val formatValue = String.format(
                            Locale.US, "%.2f",
                            binding.valueTextInputEditText.text.toString().replace(
                                currencySymbol,
                                ""
                            ).toDouble()
                        )
                       val valueText = "${currencySymbol}${formatValue}"
                        binding.valueTextInputEditText.setText(valueText)
                        giftProperties.put(
                            GiftCardConstants.Value.getValue(), "${formatValue}"
                        )

                        setButtonState()
                    }
                }
                // Every branch of the Done case reports the action as handled, including the
                // branches that only clear the fields.
                handled = true

            }
            handled
        }

        // Repeats the Done normalization when the sender name field gains focus, and loss of focus
        // is ignored. Moving from the value field into this field or any of the five below it
        // formats or clears the value in the same way.
        binding.senderNameTextInputEditText.setOnFocusChangeListener { _, b ->
            if (b) {
                if (binding.valueTextInputEditText.text?.toString()?.length!! <= 0) {
                    binding.valueTextInputEditText.setText("")
                    giftProperties.put(GiftCardConstants.Value.getValue(), "")
                    binding.amountTextInputEditText.setText("")
                    giftProperties.put(GiftCardConstants.Amount.getValue(), "")
                    setButtonState()
                } else {
                    if (binding.valueTextInputEditText.text?.trim().toString() == "$" ||
                        binding.valueTextInputEditText.text.toString().replace(currencySymbol, "").isBlank()
                    ) {
                        binding.valueTextInputEditText.setText("")
                        giftProperties.put(GiftCardConstants.Value.getValue(), "")
                        binding.amountTextInputEditText.setText("")
                        giftProperties.put(GiftCardConstants.Amount.getValue(), "")
                        setButtonState()
                    } else {
                        selectGiftCards?.let {
                            if (it.type == SelectedGiftCardType.Variable.getValue()) {
                                val formatAmount = String.format(
                                    Locale.US, "%.2f",
                                    binding.valueTextInputEditText.text.toString().replace(
                                        currencySymbol,
                                        ""
                                    ).toDouble()
                                )
                                val amountText = "${currencySymbol}${formatAmount}"
                                binding.amountTextInputEditText.setText(amountText)
                                giftProperties.put(
                                    GiftCardConstants.Amount.getValue(),
                                    "${formatAmount}"
                                )
                                setButtonState()
                            }
                        }
                        val formatValue = String.format(
                            Locale.US, "%.2f",
                            binding.valueTextInputEditText.text.toString().replace(
                                currencySymbol,
                                ""
                            ).toDouble()
                        )
                        val valueText = "${currencySymbol}${formatValue}"
                        binding.valueTextInputEditText.setText(valueText)
                        giftProperties.put(
                            GiftCardConstants.Value.getValue(), "${formatValue}"
                        )
                        setButtonState()
                    }
                }
            }
        }

        // Same normalization as the sender name listener, triggered when the sender email field
        // gains focus.
        binding.senderEmailTextInputEditText.setOnFocusChangeListener { _, b ->
            if (b) {
                if (binding.valueTextInputEditText.text?.toString()?.length!! <= 0) {
                    binding.valueTextInputEditText.setText("")
                    giftProperties.put(GiftCardConstants.Value.getValue(), "")
                    binding.amountTextInputEditText.setText("")
                    giftProperties.put(GiftCardConstants.Amount.getValue(), "")
                    setButtonState()
                } else {
                    if (binding.valueTextInputEditText.text?.trim().toString() == "$" ||
                        binding.valueTextInputEditText.text.toString().replace(currencySymbol, "").isBlank()
                    ) {
                        binding.valueTextInputEditText.setText("")
                        giftProperties.put(GiftCardConstants.Value.getValue(), "")
                        binding.amountTextInputEditText.setText("")
                        giftProperties.put(GiftCardConstants.Amount.getValue(), "")
                        setButtonState()
                    } else {
                        selectGiftCards?.let {
                            if (it.type == SelectedGiftCardType.Variable.getValue()) {
                                val formatAmount = String.format(
                                    Locale.US, "%.2f",
                                    binding.valueTextInputEditText.text.toString().replace(
                                        currencySymbol,
                                        ""
                                    ).toDouble()
                                )
                                val amountText = "${currencySymbol}${formatAmount}"
                                binding.amountTextInputEditText.setText(amountText)
                                giftProperties.put(
                                    GiftCardConstants.Amount.getValue(),
                                    "${formatAmount}"
                                )
                                setButtonState()
                            }
                        }
                        val formatValue = String.format(
                            Locale.US, "%.2f",
                            binding.valueTextInputEditText.text.toString().replace(
                                currencySymbol,
                                ""
                            ).toDouble()
                        )
                        val valueText = "${currencySymbol}${formatValue}"
                        binding.valueTextInputEditText.setText(valueText)
                        giftProperties.put(
                            GiftCardConstants.Value.getValue(), "${formatValue}"
                        )
                        setButtonState()
                    }
                }
            }
        }

        // Same normalization, triggered when the recipient name field gains focus. It runs whether
        // or not recipientRequired is set.
        binding.addRecipientInfoExpendRecipientNameEditText.setOnFocusChangeListener { _, b ->
            if (b) {
                if (binding.valueTextInputEditText.text?.toString()?.length!! <= 0) {
                    binding.valueTextInputEditText.setText("")
                    giftProperties.put(GiftCardConstants.Value.getValue(), "")
                    binding.amountTextInputEditText.setText("")
                    giftProperties.put(GiftCardConstants.Amount.getValue(), "")
                    setButtonState()
                } else {
                    if (binding.valueTextInputEditText.text?.trim().toString() == "$" ||
                        binding.valueTextInputEditText.text.toString().replace(currencySymbol, "").isBlank()
                    ) {
                        binding.valueTextInputEditText.setText("")
                        giftProperties.put(GiftCardConstants.Value.getValue(), "")
                        binding.amountTextInputEditText.setText("")
                        giftProperties.put(GiftCardConstants.Amount.getValue(), "")
                        setButtonState()
                    } else {
                        selectGiftCards?.let {
                            if (it.type == SelectedGiftCardType.Variable.getValue()) {
                                val formatAmount = String.format(
                                    Locale.US, "%.2f",
                                    binding.valueTextInputEditText.text.toString().replace(
                                        currencySymbol,
                                        ""
                                    ).toDouble()
                                )
                                val amountText = "${currencySymbol}${formatAmount}"
                                binding.amountTextInputEditText.setText(amountText)
                                giftProperties.put(
                                    GiftCardConstants.Amount.getValue(),
                                    "${formatAmount}"
                                )
                                setButtonState()
                            }
                        }
                        val formatValue = String.format(
                            Locale.US, "%.2f",
                            binding.valueTextInputEditText.text.toString().replace(
                                currencySymbol,
                                ""
                            ).toDouble()
                        )
                        val valueText = "${currencySymbol}${formatValue}"
                        binding.valueTextInputEditText.setText(valueText)
                        giftProperties.put(
                            GiftCardConstants.Value.getValue(), "${formatValue}"
                        )
                        setButtonState()
                    }
                }
            }
        }

        // Same normalization, triggered when the recipient email field gains focus.
        binding.addRecipientInfoExpendRecipientEmailEditText.setOnFocusChangeListener { _, b ->
            if (b) {
                if (binding.valueTextInputEditText.text?.toString()?.length!! <= 0) {
                    binding.valueTextInputEditText.setText("")
                    giftProperties.put(GiftCardConstants.Value.getValue(), "")
                    binding.amountTextInputEditText.setText("")
                    giftProperties.put(GiftCardConstants.Amount.getValue(), "")
                    setButtonState()
                } else {
                    if (binding.valueTextInputEditText.text?.trim().toString() == "$" ||
                        binding.valueTextInputEditText.text.toString().replace(currencySymbol, "").isBlank()
                    ) {
                        binding.valueTextInputEditText.setText("")
                        giftProperties.put(GiftCardConstants.Value.getValue(), "")
                        binding.amountTextInputEditText.setText("")
                        giftProperties.put(GiftCardConstants.Amount.getValue(), "")
                        setButtonState()
                    } else {
                        selectGiftCards?.let {
                            if (it.type == SelectedGiftCardType.Variable.getValue()) {
                                val formatAmount = String.format(
                                    Locale.US, "%.2f",
                                    binding.valueTextInputEditText.text.toString().replace(
                                        currencySymbol,
                                        ""
                                    ).toDouble()
                                )
                                val amountText = "${currencySymbol}${formatAmount}"
                                binding.amountTextInputEditText.setText(amountText)
                                giftProperties.put(
                                    GiftCardConstants.Amount.getValue(),
                                    "${formatAmount}"
                                )
                                setButtonState()
                            }
                        }
                        val formatValue = String.format(
                            Locale.US, "%.2f",
                            binding.valueTextInputEditText.text.toString().replace(
                                currencySymbol,
                                ""
                            ).toDouble()
                        )
                        val valueText = "${currencySymbol}${formatValue}"
                        binding.valueTextInputEditText.setText(valueText)
                        giftProperties.put(
                            GiftCardConstants.Value.getValue(), "${formatValue}"
                        )
                        setButtonState()
                    }
                }
            }
        }

        // Same normalization, triggered when the personal message field gains focus.
        binding.personalMessageExpandEditText.setOnFocusChangeListener { _, b ->
            if (b) {
                if (binding.valueTextInputEditText.text?.toString()?.length!! <= 0) {
                    binding.valueTextInputEditText.setText("")
                    giftProperties.put(GiftCardConstants.Value.getValue(), "")
                    binding.amountTextInputEditText.setText("")
                    giftProperties.put(GiftCardConstants.Amount.getValue(), "")
                    setButtonState()
                } else {
                    if (binding.valueTextInputEditText.text?.trim().toString() == "$" ||
                        binding.valueTextInputEditText.text.toString().replace(currencySymbol, "").isBlank()
                    ) {
                        binding.valueTextInputEditText.setText("")
                        giftProperties.put(GiftCardConstants.Value.getValue(), "")
                        binding.amountTextInputEditText.setText("")
                        giftProperties.put(GiftCardConstants.Amount.getValue(), "")
                        setButtonState()
                    } else {
                        selectGiftCards?.let {
                            if (it.type == SelectedGiftCardType.Variable.getValue()) {
                                val formatAmount = String.format(
                                    Locale.US, "%.2f",
                                    binding.valueTextInputEditText.text.toString().replace(
                                        currencySymbol,
                                        ""
                                    ).toDouble()
                                )
                                val amountText = "${currencySymbol}${formatAmount}"
                                binding.amountTextInputEditText.setText(amountText)
                                giftProperties.put(
                                    GiftCardConstants.Amount.getValue(),
                                    "${formatAmount}"
                                )
                                setButtonState()
                            }
                        }
                        val formatValue = String.format(
                            Locale.US, "%.2f",
                            binding.valueTextInputEditText.text.toString().replace(
                                currencySymbol,
                                ""
                            ).toDouble()
                        )
                        val valueText = "${currencySymbol}${formatValue}"
                        binding.valueTextInputEditText.setText(valueText)
                        giftProperties.put(
                            GiftCardConstants.Value.getValue(), "${formatValue}"
                        )
                        setButtonState()
                    }
                }
            }
        }

        // Same normalization, triggered when the delivery date field gains focus. Text set by
        // singleDateSelection does not move focus, so picking a date from the calendar does not
        // trigger it.
        binding.scheduleEmailDeliveryDateExpendEditText.setOnFocusChangeListener { _, b ->
            if (b) {
                if (binding.valueTextInputEditText.text?.toString()?.length!! <= 0) {
                    binding.valueTextInputEditText.setText("")
                    giftProperties.put(GiftCardConstants.Value.getValue(), "")
                    binding.amountTextInputEditText.setText("")
                    giftProperties.put(GiftCardConstants.Amount.getValue(), "")
                    setButtonState()
                } else {
                    if (binding.valueTextInputEditText.text?.trim().toString() == "$" ||
                        binding.valueTextInputEditText.text.toString().replace(currencySymbol, "").isBlank()
                    ) {
                        binding.valueTextInputEditText.setText("")
                        giftProperties.put(GiftCardConstants.Value.getValue(), "")
                        binding.amountTextInputEditText.setText("")
                        giftProperties.put(GiftCardConstants.Amount.getValue(), "")
                        setButtonState()
                    } else {
                        selectGiftCards?.let {
                            if (it.type == SelectedGiftCardType.Variable.getValue()) {
                                val formatAmount = String.format(
                                    Locale.US, "%.2f",
                                    binding.valueTextInputEditText.text.toString().replace(
                                        currencySymbol,
                                        ""
                                    ).toDouble()
                                )
                                val amountText = "${currencySymbol}${formatAmount}"
                                binding.amountTextInputEditText.setText(amountText)
                                giftProperties.put(
                                    GiftCardConstants.Amount.getValue(),
                                    "${formatAmount}"
                                )
                                setButtonState()
                            }
                        }
                        val formatValue = String.format(
                            Locale.US, "%.2f",
                            binding.valueTextInputEditText.text.toString().replace(
                                currencySymbol,
                                ""
                            ).toDouble()
                        )
                        val valueText = "${currencySymbol}${formatValue}"
                        binding.valueTextInputEditText.setText(valueText)
                        giftProperties.put(
                            GiftCardConstants.Value.getValue(), "${formatValue}"
                        )
                        setButtonState()
                    }
                }
            }
        }

        // Stores the value text exactly as shown, currency symbol included, after every change.
        // That includes changes made by the normalization code, whose later put replaces it with
        // the bare number.
        binding.valueTextInputEditText.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                giftProperties.put(
                    GiftCardConstants.Value.getValue(),
                    binding.valueTextInputEditText.text.toString()
                )
                setButtonState()
            }

        })
        // The sender name is stored on every change with no view model validation. Its only effect
        // on the form is through validateButton.
        binding.senderNameTextInputEditText.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                giftProperties.put(
                    GiftCardConstants.SenderName.getValue(),
                    binding.senderNameTextInputEditText.text.toString()
                )
                setButtonState()
            }

        })

        // Validation and storage both happen on each keystroke. The result of
        // validateSenderEmailValidOrNot comes back through onValidateSenderEmailObserver, and
        // setButtonState then re-evaluates the button with the new text in the map.
        binding.senderEmailTextInputEditText.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                giftCardDetailViewModel.validateSenderEmailValidOrNot(binding.senderEmailTextInputEditText.text.toString())

                giftProperties.put(
                    GiftCardConstants.SenderEmail.getValue(),
                    binding.senderEmailTextInputEditText.text.toString()
                )
                setButtonState()
            }

        })

        // In optional mode, edits to this field neither validate nor update giftProperties. The
        // map then has no RecipientName entry, which matches the seeding in initComponents.
        binding.addRecipientInfoExpendRecipientNameEditText.addTextChangedListener(object :
            TextWatcher {

            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (recipientRequired) {
                    giftCardDetailViewModel.validateRecipientNameValidOrNot(
                        binding.addRecipientInfoExpendRecipientNameEditText.text.toString()
                    )
                    giftProperties.put(
                        GiftCardConstants.RecipientName.getValue(),
                        binding.addRecipientInfoExpendRecipientNameEditText.text.toString()
                    )
                    setButtonState()
                }
            }

        })

        // The email is validated in both modes, so onValidateRecipientEmailObserver can show a
        // format error for an optional recipient. It is stored and the button re-evaluated only in
        // required mode.
        binding.addRecipientInfoExpendRecipientEmailEditText.addTextChangedListener(object :
            TextWatcher {

            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (recipientRequired) {
                    giftCardDetailViewModel.validateRecipientEmailValidOrNot(binding.addRecipientInfoExpendRecipientEmailEditText.text.toString())
                    giftProperties.put(
                        GiftCardConstants.RecipientEmail.getValue(),
                        binding.addRecipientInfoExpendRecipientEmailEditText.text.toString()
                    )
                    setButtonState()
                } else {
                    giftCardDetailViewModel.validateRecipientEmailValidOrNot(binding.addRecipientInfoExpendRecipientEmailEditText.text.toString())
                }
            }

        })

        // Both branches make the same call. The result goes to onValidateDeliveryDateObserver,
        // which stores the date and re-evaluates the button in required mode. This watcher never
        // writes giftProperties itself.
        binding.scheduleEmailDeliveryDateExpendEditText.addTextChangedListener(object :
            TextWatcher {

            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (recipientRequired) {
                    giftCardDetailViewModel.validateDateFormat(
                        dateFormatterSite,
                        binding.scheduleEmailDeliveryDateExpendEditText.text.toString()
                    )

                } else {
                    giftCardDetailViewModel.validateDateFormat(
                        dateFormatterSite,
                        binding.scheduleEmailDeliveryDateExpendEditText.text.toString()
                    )
                }
            }

        })

        // The counter is the current length followed by labelCharLimit, so a 12-character message
        // shows "12" and then that label, in both modes. Validation and storage happen only in
        // required mode.
        binding.personalMessageExpandEditText.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (recipientRequired) {
                    giftCardDetailViewModel.validatePersonalMessageValidOrNot(
                        binding.personalMessageExpandEditText.text.toString()
                    )
                    binding.personalMessageCount.text =
                        "${s.length}${context.resources.getString(R.string.labelCharLimit)}"
                    giftProperties.put(
                        GiftCardConstants.PersonalMessage.getValue(),
                        binding.personalMessageExpandEditText.text.toString()
                    )
                    setButtonState()
                } else {
                    binding.personalMessageCount.text =
                        "${s.length}${context.resources.getString(R.string.labelCharLimit)}"
                }
            }

        })
    }

    /**
     * Checks three cases in order. A hidden section expands. A visible section in required mode
     * collapses only when the message has text. A visible section in optional mode always
     * collapses and shows the message or the Optional label.
     */
    private fun addPersonalMessageLayoutBlockListener(activity: Activity) {
        when {
            binding.personalMessageExpandLayout.isGone -> {
                binding.personalMessageArrow.setImageResource(R.drawable.ic_img_arrowup)
                binding.personalMessageExpandLayout.visibility = View.VISIBLE
                binding.personalMessageOptionalText.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.grey56
                    )
                )
                // post defers the scroll until after the next layout pass. The newly visible
                // section then has its height, so fullScroll reaches the real bottom instead of
                // the old one.
                binding.nestedScrollView.post {
                    binding.nestedScrollView.fullScroll(View.FOCUS_DOWN)
                }
                // The counter is set by hand here because the watcher fires only on a text change,
                // and an empty field would otherwise show a stale or blank count.
                if (binding.personalMessageExpandEditText.text.toString().isEmpty()) {
                    binding.personalMessageCount.text =
                        "0" + activity.resources.getString(R.string.labelCharLimit)
                }
            }
            // An empty message is validated with "" so the observer can show
            // labelEnterPersonalMessage, and the section stays open. With text, it collapses and
            // the summary shows the message in red.
            recipientRequired -> {
                if (binding.personalMessageExpandEditText.text.toString().isEmpty()) {
                    giftCardDetailViewModel.validatePersonalMessageValidOrNot(binding.personalMessageExpandEditText.text.toString())
                }
                if(binding.personalMessageExpandEditText.text.isNotEmpty()){
                    binding.personalMessageArrow.setImageResource(R.drawable.ic_img_arrowdown)
                    binding.personalMessageExpandLayout.visibility = View.GONE
                    binding.personalMessageOptionalText.text =
                        binding.personalMessageExpandEditText.text.toString()
                    binding.personalMessageOptionalText.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.red
                        )
                    )
                }
            }
            else -> {
                binding.personalMessageArrow.setImageResource(R.drawable.ic_img_arrowdown)
                binding.personalMessageExpandLayout.visibility = View.GONE
                // The summary line either repeats the message in red or shows labelOptional in
                // grey56, so a collapsed optional section always tells whether a message was
                // given.
                if (binding.personalMessageExpandEditText.text.isNotEmpty()) {
                    binding.personalMessageOptionalText.text =
                        binding.personalMessageExpandEditText.text.toString()
                    binding.personalMessageOptionalText.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.red
                        )
                    )
                } else {
                    binding.personalMessageOptionalText.text =
                        activity.resources.getString(R.string.labelOptional)
                    binding.personalMessageOptionalText.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.grey56
                        )
                    )
                }
            }
        }
    }

    /**
     * Toggles the delivery date section with the same three-case order as the personal message
     * section. In required mode a typed date must also parse and be no earlier than today before
     * the section closes.
     */
    private fun scheduleEmailDeliveryDateBlockListener(activity: Activity) {
        val sourceSite =
            SimpleDateFormat(dateFormatterSite, Locale.US)
        val dateFormat = SimpleDateFormat(DateFormat.DateFormat2.value, Locale.US)
        when {
            binding.scheduleEmailDeliveryDateExpendLayout.isGone -> {
                binding.scheduleEmailDeliveryDateArrow.setImageResource(R.drawable.ic_img_arrowup)
                binding.scheduleEmailDeliveryDateExpendLayout.visibility = View.VISIBLE
                binding.scheduleEmailDeliveryDateOptionalText.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.grey56
                    )
                )
                binding.nestedScrollView.post {
                    binding.nestedScrollView.fullScroll(View.FOCUS_DOWN)
                }

            }
            recipientRequired -> {
                // An empty field is sent to validateDateFormat so onValidateDeliveryDateObserver
                // can show the required error, and the section stays open.
                if (binding.scheduleEmailDeliveryDateExpendEditText.text.toString().isEmpty()) {
                    giftCardDetailViewModel.validateDateFormat(
                        dateFormatterSite,
                        binding.scheduleEmailDeliveryDateExpendEditText.text.toString()
                    )
                }
                if (binding.scheduleEmailDeliveryDateExpendEditText.text.isNotEmpty()) {
                    // Compares the parsed dates, not the strings: the field is read with the site
                    // pattern (dateFormatterSite) and today comes from currentDate() in
                    // DateFormat2, so the two texts can differ in layout. A date before today
                    // leaves the section open, as does a text that the site pattern cannot parse.
                    if (try {
                            sourceSite.parse(binding.scheduleEmailDeliveryDateExpendEditText.text.toString()) >= dateFormat.parse(            // check date
                                currentDate()
                            )
                        } catch (e: ParseException) {
                            false
                        }
                    ) {
                        // Collapses the section and shows labelSendItOnTitle, a space and the
                        // typed date text in red as the summary.
                        binding.scheduleEmailDeliveryDateArrow.setImageResource(R.drawable.ic_img_arrowdown)
                        binding.scheduleEmailDeliveryDateExpendLayout.visibility = View.GONE
                        binding.scheduleEmailDeliveryDateOptionalText.text =
                            "${activity.resources.getString(R.string.labelSendItOnTitle)} ${binding.scheduleEmailDeliveryDateExpendEditText.text}"
                        binding.scheduleEmailDeliveryDateOptionalText.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.red
                            )
                        )
                    }
                }
            }
            else -> {
                // Optional mode collapses the section whether or not a date was typed. Only a
                // non-empty field changes the summary text; an empty one only turns it grey56,
                // keeping whatever text it already shows.
                if (binding.scheduleEmailDeliveryDateExpendEditText.text.isNotEmpty()) {
                    binding.scheduleEmailDeliveryDateArrow.setImageResource(R.drawable.ic_img_arrowdown)
                    binding.scheduleEmailDeliveryDateExpendLayout.visibility = View.GONE
                    binding.scheduleEmailDeliveryDateOptionalText.text =
                        "${activity.resources.getString(R.string.labelSendItOnTitle)} ${binding.scheduleEmailDeliveryDateExpendEditText.text}"
                    binding.scheduleEmailDeliveryDateOptionalText.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.red
                        )
                    )
                }else{
                    binding.scheduleEmailDeliveryDateArrow.setImageResource(R.drawable.ic_img_arrowdown)
                    binding.scheduleEmailDeliveryDateExpendLayout.visibility = View.GONE
                    binding.scheduleEmailDeliveryDateOptionalText.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.grey56
                        )
                    )
                }

            }
        }
    }

    /**
     * In required mode the section collapses only when the name is non-empty and the email is
     * non-empty and matches Patterns.EMAIL_ADDRESS; otherwise empty fields are validated so their
     * errors appear. In optional mode it always collapses with no format check, and the summary
     * shows whichever of name and email was filled.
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
                // Only empty fields are validated here, because non-empty ones were already
                // validated by their watchers as they were typed in required mode.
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
                // The summary joins the two texts with ", ", for example a name and an email
                // become "name, email", shown in red.
                if (binding.addRecipientInfoExpendRecipientNameEditText.text.toString().length > 0 &&
                    binding.addRecipientInfoExpendRecipientEmailEditText.text.toString().length > 0 &&
                    Patterns.EMAIL_ADDRESS.matcher(binding.addRecipientInfoExpendRecipientEmailEditText.text.toString())
                        .matches()
                ) {
                    binding.addRecipientArrow.setImageResource(R.drawable.ic_img_arrowdown)
                    binding.addRecipientInfoExpendLayout.visibility = View.GONE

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
                            // Neither field is filled, so the summary goes back to labelOptional
                            // in grey56, the same text initComponents shows in optional mode.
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

    /**
     * This class takes no action for a date range. The calendar is opened with selectSingleDate
     * set, and the selection arrives through singleDateSelection.
     */
    override fun dateRange(selectedDateRange: String) {

    }

    // get single date selection from Dialog
    override fun singleDateSelection(selectedDate: String) {
        // The picked date arrives in DateFormat.DateFormat2 and is converted to the site pattern
        // before display. setText fires the date watcher, and the observer may store the date. The
        // explicit put below stores it in either mode before the button is re-evaluated.
        val selectedDateFormat = convertDate(
            selectedDate, DateFormat.DateFormat2.value, dateFormatterSite
        )
        binding.scheduleEmailDeliveryDateExpendEditText.setText(selectedDateFormat)
        giftProperties.put(GiftCardConstants.DeliveryDate.value, selectedDateFormat)
        setButtonState()
    }

    /**
     * Has no body. This form makes no view model request from the calendar's start and end dates.
     */
    override fun viewModelApiCall(startDate: String, endDate: String) {
    }

    /**
     * This is the only call to validateButton in this class. The result does not come back as a
     * return value; it arrives through getValidateButton and is applied by renderValidateButton.
     */
    private fun setButtonState() {
        giftCardDetailViewModel.validateButton(giftProperties)
    }
}
