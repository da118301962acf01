/*
 * Renders a list of profile property fields as one titled section of a sectioned RecyclerView.
 * Each row is either a text input or a checkbox, chosen by the field type string. Every user
 * change goes through the same path: typed text, a picked option or date, a toggled box, or an
 * address returned from the address screen. Each is written into the item's fieldValue and into
 * the shared postFields map, and the whole map is then handed to viewModel.postFields. Rows are
 * recycled, so binding first undoes listeners, filters and state left by the previous position
 * before configuring the row. Name edits are also mirrored into shared preferences.
 */
package com.solvilin.client.view.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.URLSpan
import android.util.Patterns
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cn.refactor.library.SmoothCheckBox

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.data.response.Options
import com.solvilin.client.data.response.PropertiesValue
import com.solvilin.client.data.response.SiteDetailsInfo
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.activity.AddressActivity
import com.solvilin.client.view.activity.AppType
import com.solvilin.client.view.activity.PropertiesActivity
import com.solvilin.client.view.activity.PropertyFieldType
import com.solvilin.client.view.widgets.EnhancedLinkMovementMethod
import com.solvilin.client.view.widgets.LinkSpan
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.profile.PropertiesViewModel

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import org.joda.time.Days
import org.joda.time.LocalDate

/**
 * One section of the sectioned list, backed by propertyList. section is shown as the header title
 * and is compared with the customString resource to switch on sub-text and the alternate input
 * types. propertyList items and postFields are mutated in place by the listeners, and postFields
 * is the map passed to the view model after every change. updatePlace is the FilterableSection
 * callback the host uses to deliver address results from the screen launched through
 * propertiesActivity.
 */
class PropertiesAdapter(private val mContext: Activity,
                        internal val section: String,
                        private var propertyList: ArrayList<PropertiesValue>,
                        private var postFields: HashMap<String, String>,
                        private val viewModel: PropertiesViewModel,
                        private val propertiesActivity: ActivityResultLauncher<Intent>) : Section(SectionParameters.builder()
    .itemResourceId(R.layout.profile_row)
    .headerResourceId(R.layout.profile_header)
    .build()),PropertiesActivity.FilterableSection {
    /**
     * Holds the most recently created picker; a new instance replaces it on every tap of a date
     * field.
     */
    private var datePicker: CalendarDatePickerDialogFragment? = null
    /**
     * Fragment manager tag under which the date picker dialog is shown.
     */
    private val FRAG_TAG_DATE_PICKER = "fragment_date_picker_name"
    /**
     * dateFormatSite and dateFormat1 are the same day-first pattern. The picked date is displayed
     * day-first, but dateFormat2 (month-first) is the form stored in fieldValue and postFields.
     */
    private val dateFormatSite: String = "dd/MM/yyyy"
    private val dateFormat1: String = "dd/MM/yyyy"
    private val dateFormat2: String = "MM/dd/yyyy"
    /**
     * Read only in the date listener, where it decides whether the floating label stays visible
     * after a date is picked.
     */
    private var isDateSet:Boolean =false
    /**
     * These three fields are shared by every date row in the section and hold the last picked
     * year, zero-based month and day. yearselected is briefly overwritten with the current year
     * during the age calculation.
     */
    private var yearselected: Int = 1990
    private var monthselected = 0
    private var dayselected = 1

    companion object {
        const val TAG = "PropertiesAdapter"
    }

    /**
     * Counts only content rows; the Section base class adds the header row on its own.
     */
    override fun getContentItemsTotal(): Int {
        return propertyList.size // number of items of this section
    }

    /**
     * Wraps each inflated profile_row layout so its child views are looked up once per holder.
     */
    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        // return a custom instance of ViewHolder for the items of this section
        return ItemViewHolder(view)
    }

    /**
     * Suppressed lint warning covers the click listeners set on an EditText without overriding
     * performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The checked colour is taken from ColorHelper.secondaryColor on every bind, so theme
        // colour changes apply to recycled rows too.
        val itemChild = holder as ItemViewHolder
        itemChild.checkBoxView.setColorChecked(Color.parseColor(ColorHelper.secondaryColor))
        if (!MethodHelper.isNull(propertyList[position])) {
            val fieldType = propertyList[position].fieldType
            LogEx.d("", "fieldType =" +propertyList[position].fieldType)
            LogEx.d("", "fieldName="+ propertyList[position].fieldName)
            // The holder may still carry the watcher from the position it last showed. Without
            // removing it, the setText calls below would fire that watcher and write this row's
            // text into the other row's field.
            itemChild.textWatcher?.let { itemChild.editTextValue.removeTextChangedListener(it) }
            itemChild.textWatcher = null
            // Reset everything that a previous field type may have changed: focusability, click
            // handler, enabled state, input filters and the error label. Otherwise a Select or
            // email row's settings would leak into the next field shown in the same view.
            itemChild.editTextValue.setFocusableInTouchMode(true)
            itemChild.editTextValue.setOnClickListener(null)
            itemChild.editTextValue.isEnabled = true
            // defaultFilters is the array captured when the holder was created, so AlphaText or
            // Phone filters from an earlier bind are dropped here.
            itemChild.editTextValue.filters = itemChild.defaultFilters
            itemChild.editTextErrorTextview.visibility = View.GONE
            // Configures input behaviour per field type. Hints, values and watchers are handled
            // after this block, and the custom-section override further down can replace the input
            // type chosen here.
            when {
                fieldType == PropertyFieldType.Text.value -> {
                    itemChild.editTextValue.setInputType(InputType.TYPE_CLASS_TEXT)
                }
                fieldType== PropertyFieldType.AlphaText.value -> {
                    itemChild.editTextValue.setInputType(InputType.TYPE_CLASS_TEXT)
                    // Replaces the whole filter array with only the letter filter rather than
                    // adding to the defaults.
                    val FILTER = ArrayList<InputFilter>()
                    FILTER.add(0, AlphaNumericInputFilter())
                    val f: Array<InputFilter> = FILTER.toTypedArray()
                    itemChild.editTextValue.filters = f
                }
                fieldType== PropertyFieldType.Phone.value -> {
                    // Phone rows start by showing the seven-digit rule in grey as helper text.
                    // editTextChangedListener turns it red while the trimmed text is shorter than
                    // seven characters.
                    itemChild.editTextErrorTextview.visibility=View.VISIBLE
                    itemChild.editTextErrorTextview.text=mContext.resources.getString(R.string.phoneNumberMinimumSevenDigits)
                    itemChild.editTextErrorTextview.setTextColor(ContextCompat.getColor(mContext,R.color.grey64))
                    itemChild.editTextValue.setInputType(InputType.TYPE_CLASS_PHONE)
                    val FILTER = ArrayList<InputFilter>()
                    FILTER.add(0, PhoneInputFilter())
                    val f: Array<InputFilter> = FILTER.toTypedArray()
                    itemChild.editTextValue.filters = f
                }
                fieldType== PropertyFieldType.Email.value -> {
                    itemChild.editTextValue.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_CLASS_TEXT)
                }
                fieldType== PropertyFieldType.Number.value -> {
                    itemChild.editTextValue.setInputType(InputType.TYPE_CLASS_NUMBER)
                }
                fieldType== PropertyFieldType.TextArea.value -> {
                    itemChild.editTextValue.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                    itemChild.editTextValue.setHorizontallyScrolling(false)
                }
                // Not focusable, so tapping never opens a keyboard; the single-click listener
                // opens the option dialog instead.
                fieldType== PropertyFieldType.Select.value -> {
                    itemChild.editTextValue.setFocusable(false)
                    itemChild.editTextValue.setOnSingleClickListener { setListData(itemChild.editTextValue, itemChild.hintTextView, position) }
                }
                // Date rows are also non-focusable and are filled only through the picker dialog.
                fieldType== PropertyFieldType.DatePicker.value -> {
                    itemChild.editTextValue.setFocusable(false)
                    val fieldName:String= propertyList[position].fieldName!!
                    val prefs: SharedPreferences = PreferenceHelper.defaultPrefs(mContext)
                    val gson = Gson()
                    // minimumAge is read from the site details JSON cached in preferences under
                    // "siteDetailsResponse", parsed with Gson on every bind of a date row.
                    val json = PreferenceHelper.get<String>(prefs, "siteDetailsResponse", null)
                    val type: Type = object : TypeToken<SiteDetailsInfo?>() {}.type
                    val siteDetailsInfo = gson.fromJson<Any>(json, type) as SiteDetailsInfo
                    val minimumAge=siteDetailsInfo.minimumAge
                    // Only a field named exactly "dob" gets the minimum-age hint. A minimumAge of
                    // 0 falls back to the plain date-of-birth string resources, picked by the
                    // required flag.
                    if (fieldName.equals("dob")) {
                        if (minimumAge!= 0) {
                            if (propertyList[position].required!!) {
                                // In this branch the label is set through text rather than hint,
                                // and both required and optional fields get the trailing asterisk.
                                itemChild.editTextValue.hint = MethodHelper.stringConvertToOtherLanguage(
                                    mContext,
                                    "Date of birth (Minimum age: "
                                ) + minimumAge + ")*"
                                itemChild.hintTextView.text = MethodHelper.stringConvertToOtherLanguage(
                                    mContext,
                                    "Date of birth (Minimum age: "
                                ) + minimumAge + ")*"
                            } else {
                                itemChild.editTextValue.hint = MethodHelper.stringConvertToOtherLanguage(
                                    mContext,
                                    "Date of birth (Minimum age: "
                                ) + minimumAge + ")*"
                                itemChild.hintTextView.text = MethodHelper.stringConvertToOtherLanguage(
                                    mContext,
                                    "Date of birth (Minimum age: "
                                ) + minimumAge + ")*"
                            }
                        } else {
                            if (propertyList[position].required!!) {
                                itemChild.editTextValue.hint = mContext.resources.getString(R.string.hintDateOfBirthSt)
                                itemChild.hintTextView.hint = mContext.resources.getString(R.string.hintDateOfBirthSt)
                            } else {
                                itemChild.editTextValue.hint = mContext.resources.getString(R.string.hintDateOfBirth)
                                itemChild.hintTextView.hint = mContext.resources.getString(R.string.hintDateOfBirth)
                            }
                        }
                    } else {
                        // Any other date field uses its translated label, with "*" appended when
                        // required.
                        if (propertyList[position].required!!) {
                            itemChild.editTextValue.hint = MethodHelper.stringConvertToOtherLanguage(
                                mContext,
                                propertyList[position].fieldLabel
                            ) + "*"
                            itemChild.hintTextView.hint = MethodHelper.stringConvertToOtherLanguage(
                                mContext,
                                propertyList[position].fieldLabel
                            ) + "*"
                        } else {
                            itemChild.editTextValue.hint = MethodHelper.stringConvertToOtherLanguage(
                                mContext,
                                propertyList[position].fieldLabel
                            )
                            itemChild.hintTextView.hint = MethodHelper.stringConvertToOtherLanguage(
                                mContext,
                                propertyList[position].fieldLabel
                            )
                        }
                    }
                    // Each tap builds a fresh picker whose listener captures this row's holder,
                    // position and fieldName.
                    itemChild.editTextValue.setOnSingleClickListener {
                        // The picker needs supportFragmentManager, so in any other kind of
                        // Activity the tap does nothing.
                        if (mContext is androidx.fragment.app.FragmentActivity) {
                            datePicker = CalendarDatePickerDialogFragment()
                                .setOnDateSetListener{ dialog, year, monthOfYear, dayOfMonth ->
                                    val localDate: LocalDate = LocalDate(year, monthOfYear + 1, dayOfMonth) //Local date
                                    val calendar = Calendar.getInstance()
                                    yearselected = calendar[Calendar.YEAR]
                                    //Get today's date
                                    val today: LocalDate = LocalDate(yearselected, 1, 1)
                                    // Days from the picked date to the first day of the current
                                    // year, divided by 365, gives an approximate age in whole
                                    // years. For example, 730 days gives 2. The result is only
                                    // logged.
                                    val daysBetween = Days.daysBetween(localDate, today)
                                    val days: Int = daysBetween.days
                                    val days1 = days / 365
                                    LogEx.d("days1", days1.toString() + "")
                                    // The date is formatted day-first, parsed back with the
                                    // identical pattern, then reformatted month-first. For day 5
                                    // and monthOfYear 2, the display text is "05/03/…" and the
                                    // stored text is "03/05/…".
                                    val smp = SimpleDateFormat(dateFormatSite)
                                    val modifiedDate = smp.format(localDate.toDate())
                                    val ds: String = modifiedDate
                                    val formatter = SimpleDateFormat(
                                        dateFormat1
                                    )
                                    var strDate: Date? = null
                                    try {
                                        strDate = formatter.parse(ds)
                                    } catch (e: ParseException) {
                                        e.printStackTrace()
                                    }
                                    val formatter1 =
                                        SimpleDateFormat(
                                            dateFormat2
                                        )
                                    val date = formatter1.format(strDate)
                                    val sdf =
                                        SimpleDateFormat(
                                            dateFormatSite
                                        )
                                    // The EditText shows the day-first form, not the stored
                                    // month-first value.
                                    itemChild.editTextValue.setText(sdf.format(strDate))
                                    if (isDateSet) {
                                        itemChild.hintTextView.visibility = View.VISIBLE
                                    } else {
                                        itemChild.hintTextView.visibility = View.GONE
                                    }
                                    LogEx.d("datevalue", date)
                                    LogEx.d("yearselected", yearselected.toString() + "")
                                    LogEx.d("year", year.toString() + "")
                                    LogEx.d("monthOfYear", monthOfYear.toString() + "")
                                    LogEx.d("dayOfMonth", dayOfMonth.toString() + "")
                                    LogEx.d("fieldname", fieldName)
                                    // Remember the pick in the section-wide fields after the
                                    // logging above, which reports the year that held the current
                                    // year.
                                    yearselected = year
                                    monthselected = monthOfYear
                                    dayselected = dayOfMonth
                                    // The month-first string is what is both kept on the item and
                                    // sent to the view model.
                                    propertyList[position].fieldValue = date
                                    postFields[fieldName] = date
                                    viewModel.postFields(postFields)
                                }
                            datePicker?.show(mContext.supportFragmentManager, FRAG_TAG_DATE_PICKER)
                        }
                    }
                }
                // Checkbox needs no input setup; its whole layout is handled in the branch below.
                fieldType== PropertyFieldType.Checkbox.value -> {}
            }
            // Checkbox rows hide the text layout and underline and show the box with its title
            // instead.
            if (fieldType.equals(PropertyFieldType.Checkbox.value)) {
                itemChild.textLayout.visibility = View.GONE
                itemChild.checkBoxView.visibility = View.VISIBLE
                itemChild.checkBoxTitle.visibility = View.VISIBLE
                itemChild.line.visibility = View.GONE
                if (propertyList[position].required!!) {
                    itemChild.checkBoxTitle.text =
                        MethodHelper.stringConvertToOtherLanguage(mContext, propertyList[position].fieldLabel) + "*"
                } else {
                    itemChild.checkBoxTitle.text = MethodHelper.stringConvertToOtherLanguage(
                        mContext,
                        propertyList[position].fieldLabel
                    )
                }

                //condition for showing HTMLTextview
                if (section == mContext.resources.getString(R.string.customString)) {
                    // Sub-text under a checkbox is shown only in the custom section; an empty
                    // string hides it.
                    val subText: String =
                        propertyList[position].fieldSubtext.toString()
                    if (subText.length > 0) {
                        itemChild.htmlCustomCheckBoxSubTextView.visibility = View.VISIBLE
                        if (MethodHelper.containsHtmlTags(subText)) {
                            // The sub-text is parsed as HTML. Each URLSpan is then replaced over
                            // the same character range by a LinkSpan, and
                            // EnhancedLinkMovementMethod makes those spans clickable.
                            val markup: Spanned = Html.fromHtml(subText)
                            val spannable: SpannableString = SpannableString(markup)
                            val spans: Array<URLSpan> =
                                spannable.getSpans(0, spannable.length, URLSpan::class.java)

                            for (span: URLSpan in spans) {
                                val url: String = span.url
                                spannable.setSpan(
                                    LinkSpan(url),
                                    spannable.getSpanStart(span),
                                    spannable.getSpanEnd(span),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                spannable.removeSpan(span)
                            }
                            itemChild.htmlCustomCheckBoxSubTextView.movementMethod =
                                EnhancedLinkMovementMethod.create()
                            itemChild.htmlCustomCheckBoxSubTextView
                                .setText(spannable, TextView.BufferType.SPANNABLE)
                        } else {
                            itemChild.htmlCustomCheckBoxSubTextView.text = subText
                        }
                    } else {
                        itemChild.htmlCustomCheckBoxSubTextView.visibility = View.GONE
                    }
                }
                // The old listener is detached before isChecked is set, so restoring the saved
                // state does not fire it and post a change for this row.
                itemChild.checkBoxView.setOnCheckedChangeListener(null)
                // Only "1" or "Yes" count as checked; any other non-empty value shows unchecked.
                // An empty value is set to "No" on the item only, without being posted.
                if (!TextUtils.isEmpty(propertyList[position].fieldValue)) {
                    if (propertyList[position].fieldValue.equals("1") ||
                        propertyList[position].fieldValue.equals("Yes")
                    ) {
                        itemChild.checkBoxView.isChecked=true
                    } else {
                        itemChild.checkBoxView.isChecked=false
                    }
                } else {
                    propertyList[position].fieldValue = "No"
                    itemChild.checkBoxView.isChecked=false
                }
                // Tapping the title toggles the box, which fires the listener below just as a
                // direct tap does.
                itemChild.checkBoxTitle.setOnSingleClickListener { itemChild.checkBoxView.toggle() }
                // A checked box stores "Yes" and an unchecked one stores an empty string, not
                // "No", in both the item and postFields. The position is the one captured at this
                // bind.
                itemChild.checkBoxView.setOnCheckedChangeListener(SmoothCheckBox.OnCheckedChangeListener { checkBox, isChecked ->
                    if (isChecked) {
                        propertyList[position].fieldValue = "Yes"
                        postFields[propertyList[position].fieldName!!] = "Yes"
                    } else {
                        propertyList[position].fieldValue = ""
                        postFields[propertyList[position].fieldName!!] = ""
                    }
                    viewModel.postFields(postFields)
                })

            } else {
                // Text rows: show the input layout and underline and hide all checkbox views,
                // including the checkbox sub-text.
                itemChild.textLayout.visibility = View.VISIBLE
                itemChild.checkBoxView.visibility = View.GONE
                itemChild.checkBoxTitle.visibility = View.GONE
                itemChild.htmlCustomCheckBoxSubTextView.visibility = View.GONE
                itemChild.line.visibility = View.VISIBLE
                // Date rows are skipped because their hints were already set in the date branch
                // above.
                if (!fieldType.equals(PropertyFieldType.DatePicker.value)) {
                    if (propertyList[position].required!!) {
                        itemChild.editTextValue.hint = MethodHelper.stringConvertToOtherLanguage(
                            mContext,
                            propertyList[position].fieldLabel
                        ) + "*"
                        itemChild.hintTextView.hint = MethodHelper.stringConvertToOtherLanguage(
                            mContext,
                            propertyList[position].fieldLabel
                        ) + "*"
                    } else {
                        itemChild.editTextValue.hint = MethodHelper.stringConvertToOtherLanguage(
                            mContext,
                            propertyList[position].fieldLabel
                        )
                        itemChild.hintTextView.hint = MethodHelper.stringConvertToOtherLanguage(
                            mContext,
                            propertyList[position].fieldLabel
                        )
                    }
                }
                // A saved value is put back into the field and the floating label shown. This
                // happens after the old watcher was removed and before the new one is added, so it
                // posts nothing.
                if (!TextUtils.isEmpty(propertyList[position].fieldValue)) {
                    itemChild.editTextValue.setText(propertyList[position].fieldValue)
                    itemChild.hintTextView.visibility = View.VISIBLE
                } else {
                    // For an empty value the same label-based hints are applied again.
                    if (!fieldType.equals(PropertyFieldType.DatePicker.value)) {
                        if (propertyList[position].required!!) {
                            itemChild.editTextValue.hint = MethodHelper.stringConvertToOtherLanguage(
                                mContext,
                                propertyList[position].fieldLabel
                            ) + "*"
                            itemChild.hintTextView.hint = MethodHelper.stringConvertToOtherLanguage(
                                mContext,
                                propertyList[position].fieldLabel
                            ) + "*"
                        } else {
                            itemChild.editTextValue.hint = MethodHelper.stringConvertToOtherLanguage(
                                mContext,
                                propertyList[position].fieldLabel
                            )
                            itemChild.hintTextView.hint = MethodHelper.stringConvertToOtherLanguage(
                                mContext,
                                propertyList[position].fieldLabel
                            )
                        }
                    }
                }
                // Only free-text types get a watcher; Select, DatePicker and Checkbox rows change
                // values through their own dialogs or listeners.
                if (fieldType.equals(PropertyFieldType.Text.value) || fieldType.equals(PropertyFieldType.AlphaText.value) || fieldType.equals(
                        PropertyFieldType.Number.value
                    ) || fieldType.equals(
                        PropertyFieldType.Email.value
                    ) || fieldType.equals(PropertyFieldType.Phone.value) || fieldType.equals(
                        PropertyFieldType.TextArea.value
                    )
                ) {
                    // The "email" field is shown but cannot be edited.
                    if (propertyList[position].fieldName.equals("email")) {
                        itemChild.editTextValue.setEnabled(false)
                    }
                    // Address fields cannot be typed into. A tap opens AddressActivity with the
                    // current value and a type code: 1000 for primary, 1001 for emergency.
                    // updatePlace checks for 1000 and treats every other code as emergency.
                    if (propertyList[position].fieldName.equals("primary_address") or propertyList[position].fieldName.equals(
                            "emergency_address"
                        )
                    ) {
                        itemChild.editTextValue.setFocusable(false)
                        itemChild.editTextValue.setOnSingleClickListener {
                            val intent = Intent(mContext, AddressActivity::class.java)
                            if (propertyList[position].fieldName.equals("primary_address")) {
                                intent.putExtra("addressType", 1000)
                                intent.putExtra("userAddress", propertyList[position].fieldValue)
                                propertiesActivity.launch(intent)
                                mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                            } else {
                                intent.putExtra("addressType", 1001)
                                intent.putExtra("userAddress", propertyList[position].fieldValue)
                                propertiesActivity.launch(intent)
                                mContext.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                            }
                        }
                    }
                    // A new watcher is added on every bind; the one from the previous bind is
                    // removed at the start of the bind.
                    val watcher = object : TextWatcher {
                        // Unused callbacks; only afterTextChanged acts on input.
                        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                        }

                        override fun onTextChanged(
                            s: CharSequence,
                            start: Int, before: Int, count: Int
                        ) {

                        }

                        override fun afterTextChanged(editable: Editable) {
                            // The text is trimmed before validation and storage, so a value of
                            // only spaces is stored as empty.
                            editTextChangedListener(
                                fieldType,
                                (editable.toString()).trim(),
                                itemChild,
                                position
                            )
                        }
                    }
                    // Kept on the holder so the next bind of this view can remove exactly this
                    // watcher.
                    itemChild.textWatcher = watcher
                    itemChild.editTextValue.addTextChangedListener(watcher)
                }
            }
            // In the custom section and for both address fields, the input type set earlier is
            // replaced. Number and Phone become plain numeric, and every other type becomes
            // multi-line text, dropping the email or phone keyboard class.
            if (section == mContext.resources.getString(R.string.customString) || propertyList[position].fieldName.equals(
                    "primary_address"
                ) or propertyList[position].fieldName.equals("emergency_address")
            ) {
                if (fieldType == PropertyFieldType.Number.value || fieldType == PropertyFieldType.Phone.value) {
                    itemChild.editTextValue.setInputType(InputType.TYPE_CLASS_NUMBER)
                } else {
                    itemChild.editTextValue.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                    itemChild.editTextValue.setHorizontallyScrolling(false)
                }
            }
            // For the Block app type the keyboard's action key is set to Done.
            if (mContext.resources.getInteger(R.integer.appType) == AppType.Block.ordinal) {
                itemChild.editTextValue.setImeOptions(EditorInfo.IME_ACTION_DONE)
            }

            //condition for showing HTMLTextview
            if (section == mContext.resources.getString(R.string.customString)) {
                // Same HTML-to-LinkSpan handling as for checkbox sub-text, but for the sub-text
                // view under the input. It runs for every row in the custom section, including
                // checkbox rows.
                val subText = propertyList[position].fieldSubtext.toString()
                if (subText.length > 0) {
                    itemChild.htmlSubTextView.visibility = View.VISIBLE
                    if (MethodHelper.containsHtmlTags(subText)) {
                        val markup: Spanned = Html.fromHtml(subText)
                        val spannable: SpannableString = SpannableString(markup)
                        val spans: Array<URLSpan> =
                            spannable.getSpans(0, spannable.length, URLSpan::class.java)

                        for (span: URLSpan in spans) {
                            val url: String = span.url
                            spannable.setSpan(
                                LinkSpan(url),
                                spannable.getSpanStart(span),
                                spannable.getSpanEnd(span),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            spannable.removeSpan(span)
                        }
                        itemChild.htmlSubTextView.movementMethod =
                            EnhancedLinkMovementMethod.create()
                        itemChild.htmlSubTextView
                            .setText(spannable, TextView.BufferType.SPANNABLE)
                    } else {
                        itemChild.htmlSubTextView.text = subText
                    }
                } else {
                    itemChild.htmlSubTextView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Header holder only exposes the title view.
     */
    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return HeaderViewHolder(view)
    }

    /**
     * A section named "All" hides its header; any other section shows its own name as the title.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        val headerItem = holder as HeaderViewHolder
        if (section == "All") {
            headerItem.profileHeader.visibility = View.GONE
        } else {
            headerItem.profileHeader.text = section
        }
    }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val profileHeader: TextView = view.findViewById<View>(R.id.profileHeader) as TextView
    }

    /**
     * Child views are looked up once per holder. textWatcher tracks the listener added by the
     * latest bind so it can be removed on rebind.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val checkBoxTitle: TextView = itemView.findViewById<View>(R.id.checkBoxTitle) as TextView
        val checkBoxView: SmoothCheckBox = itemView.findViewById<View>(R.id.checkBoxView) as SmoothCheckBox
        val line: View = itemView.findViewById<View>(R.id.line) as View
        val editTextValue: EditText = itemView.findViewById<View>(R.id.editTextValue) as EditText
        val hintTextView: TextView = itemView.findViewById<View>(R.id.hintTextView) as TextView
        val textLayout: LinearLayout = itemView.findViewById<View>(R.id.textLayout) as LinearLayout
        val editTextErrorTextview: TextView = itemView.findViewById<View>(R.id.editTextErrorTextview) as TextView
        val htmlSubTextView: TextView = itemView.findViewById<View>(R.id.subTextView) as TextView
        val htmlCustomCheckBoxSubTextView: TextView = itemView.findViewById<View>(R.id.customCheckBoxSubTextView) as TextView
        /**
         * Captured at construction, before any bind replaces the filters, so it holds the layout's
         * own filters for later restore.
         */
        val defaultFilters: Array<InputFilter> = editTextValue.filters
        var textWatcher: TextWatcher? = null
    }

    /**
     * Builds the dialog items from each option's optionValue, but stores the chosen option's
     * optionId. The field shows the readable value while postFields receives the id.
     */
    private fun setListData(item: EditText, hintTextView: TextView, position: Int) {
        val selectListData= propertyList[position].fieldOptions!!
        val fieldName = propertyList[position].fieldName!!
        val listItems = arrayOfNulls<String>(selectListData.size)

        for (i in selectListData.indices) {
            // Every entry in fieldOptions is cast to Options; the dialog index maps back to the
            // same option by position.
            listItems[i] = (selectListData[i] as Options).optionValue
        }
        val mBuilder: AlertDialog.Builder = AlertDialog.Builder(mContext)
        mBuilder.setItems(listItems) { dialogInterface, which ->
            item.setText(listItems[which])
            hintTextView.visibility = View.VISIBLE
            propertyList[position].fieldValue = (selectListData[which] as Options).optionId
            postFields[fieldName] = (selectListData[which] as Options).optionId!!
            viewModel.postFields(postFields)
        }
        val mDialog: AlertDialog = mBuilder.create()
        // The dialog is shown only when it has a window and is not already showing.
        if (mDialog.window != null) {
            if (!mDialog.isShowing) {
                mDialog.show()
            }
        }
    }

    /**
     * get the updated address from the address activity
     */
    override fun updatePlace(
        address: String?, addressType: Int?, countryShortName: String?,
        stateShortName: String?, city: String?
    ) {
        LogEx.d(TAG, address)
        LogEx.d(TAG, addressType.toString())
        LogEx.d(TAG, countryShortName)
        LogEx.d(TAG, stateShortName)
        LogEx.d(TAG, city)
        //primary address
        if (addressType == 1000) {
            // An empty or null address leaves the stored value untouched. For the primary field,
            // country, state and city are still written and the map is posted either way.
            for (i in propertyList.indices) {
                if (propertyList[i].fieldName.equals("primary_address")) {
                    LogEx.d(TAG, propertyList[i].fieldName)
                    if (address != null && address.length > 0) {
                        propertyList[i].fieldValue = address
                        postFields[propertyList[i].fieldName!!] = address
                    }
                    postFields["country"] = countryShortName.toString()
                    postFields["state"] = stateShortName.toString()
                    postFields["city"] = city.toString()
                    viewModel.postFields(postFields)
                }
            }
        } else { //emergency address
            // The emergency address only updates its own key; no location parts are stored for it.
            for (i in propertyList.indices) {
                if (propertyList[i].fieldName.equals("emergency_address")) {
                    LogEx.d(TAG, propertyList[i].fieldName)
                    if (address != null && address.length > 0) {
                        propertyList[i].fieldValue = address
                        postFields[propertyList[i].fieldName!!] = address
                    }
                    viewModel.postFields(postFields)
                }
            }
        }
    }

    /**
     * Called from the text watcher with the trimmed text. It toggles the floating label on empty
     * versus non-empty text, then validates by field type. Apart from an over-long weight, invalid
     * input is still stored and posted, and only the red underline and error text mark it.
     */
    fun editTextChangedListener(
        fieldType: String?,
        changeText: String,
        itemChild: ItemViewHolder,
        position: Int
    ) {
        LogEx.d(TAG, changeText)
        if (changeText.length > 0) {
            itemChild.hintTextView.visibility = View.VISIBLE
        } else {
            itemChild.hintTextView.visibility = View.GONE
        }

        //Email Validation
        if (fieldType.equals(PropertyFieldType.Email.value)) {
            // Uses the platform email pattern. A mismatch shows the error and red line, but the
            // text is still saved.
            if (!Patterns.EMAIL_ADDRESS.matcher(changeText).matches()) {
                itemChild.editTextErrorTextview.visibility = View.VISIBLE
                itemChild.editTextErrorTextview.text = mContext.resources.getString(R.string.emailIsInvalid)
                itemChild.line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.red))

                //value set
                propertyList[position].fieldValue = changeText
                postFields[propertyList[position].fieldName!!] = changeText
                viewModel.postFields(postFields)
            } else {
                itemChild.editTextErrorTextview.visibility = View.GONE
                itemChild.line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.grey16))

                //value set
                propertyList[position].fieldValue = changeText
                postFields[propertyList[position].fieldName!!] = changeText
                viewModel.postFields(postFields)

            }
        }


        //phone no validation
        else if (fieldType.equals(PropertyFieldType.Phone.value)) {
            // Counts every kept character, including '+', '-', parentheses and spaces. For
            // example, "+1 555" has 6 characters and shows the error.
            if (changeText.length < 7) {
                itemChild.editTextErrorTextview.visibility = View.VISIBLE
                itemChild.editTextErrorTextview.text = mContext.resources.getString(R.string.phoneNumberMinimumSevenDigits)
                itemChild.editTextErrorTextview.setTextColor(ContextCompat.getColor(mContext, R.color.red))
                itemChild.line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.red))

                //value set
                propertyList[position].fieldValue = changeText
                postFields[propertyList[position].fieldName!!] = changeText
                viewModel.postFields(postFields)
            } else {
                itemChild.editTextErrorTextview.visibility = View.GONE
                itemChild.line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.grey16))

                //value set
                propertyList[position].fieldValue = changeText
                postFields[propertyList[position].fieldName!!] = changeText
                viewModel.postFields(postFields)
            }
        } else if (fieldType.equals(PropertyFieldType.Number.value) && propertyList[position].fieldLabel.equals("Current Weight (lbs)")) {
            if (changeText.length<=3) {
                itemChild.line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.grey16))
                itemChild.editTextErrorTextview.setVisibility(View.GONE);
                propertyList[position].fieldValue = changeText
                postFields[propertyList[position].fieldName!!] = changeText
                viewModel.postFields(postFields);
            } else {
                itemChild.editTextErrorTextview.setVisibility(View.VISIBLE);
                itemChild.editTextErrorTextview.setText(mContext.resources.getString(R.string.currentWeightErrorMsg))
                itemChild.line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.red))
                propertyList[position].fieldValue = ""
                postFields[propertyList[position].fieldName!!] = ""
                viewModel.postFields(postFields);
            }
        } else {
            // A null fieldName skips storing entirely, since the value is keyed by that name.
            if (propertyList[position].fieldName != null) {
                if (propertyList[position].fieldName.equals("firstname")) {
                    // A first name shorter than 2 characters shows the error but is still stored
                    // and synced to preferences.
                    if (changeText.length < 2) {
                        itemChild.editTextErrorTextview.setVisibility(View.VISIBLE);
                        itemChild.editTextErrorTextview.setText(mContext.resources.getString(R.string.firstNameErrorMsg))
                        itemChild.line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.red))
                        propertyList[position].fieldValue = changeText
                        postFields[propertyList[position].fieldName!!] = changeText
                        viewModel.postFields(postFields);
                        upDateFirstLastName()
                    } else {
                        itemChild.editTextErrorTextview.setVisibility(View.GONE);
                        itemChild.line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.grey16))
                        propertyList[position].fieldValue = changeText
                        postFields[propertyList[position].fieldName!!] = changeText
                        viewModel.postFields(postFields);
                        upDateFirstLastName()
                    }
                } else if (propertyList[position].fieldName.equals("lastname")) {
                    // Last names have no length rule; any error left on the row is cleared.
                    itemChild.editTextErrorTextview.setVisibility(View.GONE);
                    itemChild.line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.grey16))

                    //value set
                    propertyList[position].fieldValue = changeText
                    postFields[propertyList[position].fieldName!!] = changeText
                    viewModel.postFields(postFields);
                    upDateFirstLastName()
                } else {
                    propertyList[position].fieldValue = changeText
                    postFields[propertyList[position].fieldName!!] = changeText
                    viewModel.postFields(postFields);
                }
            }
        }
    }

    /**
     * Writes firstName, lastName and fullName preferences from the list. For each name field, the
     * other half is taken from the stored preference, so fullName joins the new value with
     * whatever was saved last. When both fields are present, the lastname pass reads back the
     * firstName written by the firstname pass just before it.
     */
    private fun upDateFirstLastName() {
        val prefs: SharedPreferences = PreferenceHelper.defaultPrefs(OFSApplication.getContext())
        for (i in propertyList.indices) {
            if (propertyList[i].fieldName.equals("firstname")) {
                val lastName =
                    PreferenceHelper.get<String>(prefs, "lastName", null)
                PreferenceHelper[prefs, "firstName"] = propertyList[i].fieldValue
                PreferenceHelper[prefs, "lastName"] = lastName
                PreferenceHelper[prefs, "fullName"] =
                    propertyList[i].fieldValue + " " + lastName
            }
            if (propertyList[i].fieldName.equals("lastname")) {
                val firstName =
                    PreferenceHelper.get<String>(prefs, "firstName", null)
                PreferenceHelper[prefs, "firstName"] = firstName
                PreferenceHelper[prefs, "lastName"] = propertyList[i].fieldValue
                PreferenceHelper[prefs, "fullName"] =
                    firstName + " " + propertyList[i].fieldValue
            }
        }
    }

    /**
     * Applied to AlphaText fields. It drops digits and symbols from each inserted run, so
     * "O'Neil2" becomes "O'Neil".
     */
    class AlphaNumericInputFilter : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? { // only keep letters, hyphens, apostrophes and spaces
            val ab = StringBuilder()
            for (i in start until end) {
                val c: Char = source[i]
                if (c.isLetter() || c == '-' || c == '\'' || Character.isSpaceChar(c)) ab.append(c)
            } // reuse source string if possible
            // Returning null tells the framework to accept the inserted text unchanged. A
            // replacement string is built only when at least one character was dropped, which the
            // length comparison detects.
            return if (ab.length == end - start) null else ab.toString()
        }
    }

    /**
     * Applied to Phone fields. "(555) 12a3" is inserted as "(555) 123". Only the inserted range is
     * checked, so existing text is never re-filtered.
     */
    class PhoneInputFilter : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? { // only keep digits, '+', '-', parentheses and spaces
            val ab = StringBuilder()
            for (i in start until end) {
                val c: Char = source[i]
                if ((c == '0') || (c == '1') || (c == '2') || (c == '3') || (c == '4') || (c == '5')
                    || (c == '6') || (c == '7') || (c == '8') || (c == '9') || (c == '+') || (c == '-') ||
                    (c == '(') || (c == ')') || (Character.isSpaceChar(c))
                ) ab.append(c)
            } // reuse source string if possible
            // Equal lengths mean nothing was removed, so null keeps the original insertion as
            // typed.
            return if (ab.length == end - start) null else ab.toString()
        }
    }
}
