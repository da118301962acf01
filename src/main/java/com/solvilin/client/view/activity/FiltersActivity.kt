/*
 * Lets the user pick session filters (class-time slots and instructors) and hands them back to the
 * calling activity as a JSON string of a string-to-string map. onCreate decodes any earlier
 * selection from the launching intent into selectedFilters, and passes that same map instance to
 * both list adapters. The adapters report changes through onSelectedFiltersFields, which merges
 * them into the map and asks SessionFiltersViewModel to re-check it. The view model's
 * onValidateButton LiveData then enables or disables Apply and Reset, while its list, loading and
 * error LiveData drive the trainer list, progress bar, empty view and no-connection view.
 * setupViewModel must run before setupUI, because setupUI already calls into filtersViewModel.
 */
package com.solvilin.client.view.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvilin.client.R
import com.solvilin.client.data.response.InstructorListInfo
import com.solvilin.client.data.response.NetworkResponseErrorInfo
import com.solvilin.client.data.response.NetworkResponseErrorType
import com.solvilin.client.data.response.SessionClassTimeInfo
import com.solvilin.client.databinding.ActivityFiltersBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.extensions.setDisabledButton
import com.solvilin.client.extensions.setSecondaryColorContainedButton
import com.solvilin.client.extensions.setTextColorRes
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.adapters.FilterInstructorAdapter
import com.solvilin.client.view.adapters.SessionClassTimeAdapter
import com.solvilin.client.view.callbacks.FiltersListener
import com.solvilin.client.view.widgets.setOnSingleClickListener
import com.solvilin.client.viewmodel.MyViewModelFactory
import com.solvilin.client.viewmodel.classes.SessionFiltersViewModel
import java.util.LinkedHashMap

/**
 * Implements FiltersListener so that both adapters can push selection changes back into this
 * screen.
 */
class FiltersActivity : AppCompatActivity(), FiltersListener {

    private lateinit var binding: ActivityFiltersBinding
    /**
     * Holds the current selection. populateData compares its keys with instructor IDs, so trainer
     * selections are keyed by instructorID. It is replaced in onCreate before any adapter is
     * built, and after that it is only mutated in place.
     */
    lateinit var selectedFilters: LinkedHashMap<String, String>
    /**
     * Always rebuilt with three entries (morning, lunch, evening) by setupUI and reSetAllViews.
     */
    private var classTimeList = ArrayList<SessionClassTimeInfo>()

    /**
     * This list object is the one given to filterInstructorAdapter, so populateData refills it in
     * place rather than replacing it.
     */
    private lateinit var masterInstructorList: ArrayList<InstructorListInfo>
    private lateinit var filterInstructorAdapter: FilterInstructorAdapter

    /**
     * putAll merges: a key that is already present takes the new value, and keys missing from the
     * argument stay as they were. The merged map is then re-validated, and the answer arrives
     * through onValidateButtonObserver.
     */
    override fun onSelectedFiltersFields(selectedFiltersFieldsFromAdapter: LinkedHashMap<String, String>) {
        selectedFilters.putAll(selectedFiltersFieldsFromAdapter)
        filtersViewModel.getFilterSelectedOrNot(selectedFilters)
    }

    private lateinit var filtersViewModel: SessionFiltersViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFiltersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarColor(this@FiltersActivity, window)
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        setupViewModel()

        // Start with empty collections, so that the adapters and setupUI have valid objects even
        // when the intent carries no filters.
        masterInstructorList = arrayListOf()
        classTimeList = arrayListOf()
        selectedFilters = linkedMapOf()

        val filters = intent.getStringExtra("selectedFilters") // previously selected filters
        filters?.let {
            selectedFilters = linkedMapOf()
            // The TypeToken keeps the generic type, so Gson builds a LinkedHashMap<String, String>
            // and keeps the saved key order.
            val filterType = object : TypeToken<LinkedHashMap<String, String>>() {}.type
            selectedFilters = Gson().fromJson<Any>(it, filterType) as LinkedHashMap<String, String>
        }

        // Runs after the decode so that the grid adapter receives the restored map and not the
        // empty one.
        setupUI()

        // Built with an empty list; rows appear only after populateData fills masterInstructorList
        // and calls notifyDataSetChanged.
        filterInstructorAdapter = FilterInstructorAdapter(this, masterInstructorList, selectedFilters, this@FiltersActivity)
        val linearLayoutManagerTrainer = LinearLayoutManager(this)
        binding.recyclerViewTrainers.layoutManager = linearLayoutManagerTrainer
        binding.recyclerViewTrainers.itemAnimator = DefaultItemAnimator()
        binding.recyclerViewTrainers.adapter = filterInstructorAdapter

        if (resources.getBoolean(R.bool.isInstructorProfilesDisplay)) { // Check trainer display or not
            filtersViewModel.getInstructorList()
            binding.trainers.visibility = View.VISIBLE
            binding.recyclerViewTrainers.visibility = View.VISIBLE
        } else {
            binding.trainers.visibility = View.GONE
            binding.recyclerViewTrainers.visibility = View.GONE
        }
    }

    /**
     * Builds the class-time grid and wires the Reset, Apply and Try Again buttons. Both buttons
     * start disabled until the view model reports a non-empty selection.
     */
    private fun setupUI() {
        val is24FormatEnabled = PreferenceHelper.defaultPrefs(this).getBoolean("is24hourFormat", false)
        binding.reSet.isEnabled = false
        setDisabledButton(this@FiltersActivity, binding.btnApplyFilters)
        setSecondaryColorContainedButton(this@FiltersActivity, binding.btnTryAgain)
        // With restored filters, this lets the view model re-enable the buttons that were just
        // disabled.
        filtersViewModel.getFilterSelectedOrNot(selectedFilters)

        // The "is24hourFormat" preference, false by default, chooses the 24-hour or 12-hour time
        // labels; names and values are the same in both branches.
        when (is24FormatEnabled) {
            true -> {
                classTimeList.add(
                    SessionClassTimeInfo(
                        resources.getString(R.string.labelFilterStrMorning),
                        resources.getString(R.string.labelFilterTimeMorning24Formate),
                        resources.getString(R.string.labelFilterValueMorning)
                    )
                )
                classTimeList.add(
                    SessionClassTimeInfo(
                        resources.getString(R.string.labelFilterStrLunch),
                        resources.getString(R.string.labelFilterTimeLunch24Formate),
                        resources.getString(R.string.labelFilterValueLunch)
                    )
                )
                classTimeList.add(
                    SessionClassTimeInfo(
                        resources.getString(R.string.labelFilterStrEvening),
                        resources.getString(R.string.labelFilterTimeEvening24Formate),
                        resources.getString(R.string.labelFilterValueEvening)
                    )
                )
            }
            else -> {
                classTimeList.add(
                    SessionClassTimeInfo(
                        resources.getString(R.string.labelFilterStrMorning),
                        resources.getString(R.string.labelFilterTimeMorning),
                        resources.getString(R.string.labelFilterValueMorning)
                    )
                )
                classTimeList.add(
                    SessionClassTimeInfo(
                        resources.getString(R.string.labelFilterStrLunch),
                        resources.getString(R.string.labelFilterTimeLunch),
                        resources.getString(R.string.labelFilterValueLunch)
                    )
                )
                classTimeList.add(
                    SessionClassTimeInfo(
                        resources.getString(R.string.labelFilterStrEvening),
                        resources.getString(R.string.labelFilterTimeEvening),
                        resources.getString(R.string.labelFilterValueEvening)
                    )
                )
            }
        }

        // classTimeList was empty from onCreate and has just received three items, so the grid
        // branch is the one that runs here.
        if (classTimeList.size == 0) {
            binding.recyclerViewGridClassTime.visibility = View.GONE
        } else {
            binding.recyclerViewGridClassTime.visibility = View.VISIBLE
            // The decoration is added only here. reSetAllViews does not add it again, which would
            // stack the offsets and double the spacing.
            binding.recyclerViewGridClassTime.addItemDecoration(SpacesItemDecoration(30))
            val gridClassTimeAdapter = SessionClassTimeAdapter(this, classTimeList, selectedFilters, this@FiltersActivity)
            // Three columns, so the three time slots fit in a single row.
            val gridLayoutManager = GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
            binding.recyclerViewGridClassTime.layoutManager = gridLayoutManager
            binding.recyclerViewGridClassTime.adapter = gridClassTimeAdapter
        }

        binding.reSet.setOnSingleClickListener {
            reSetAllViews()
        }

        // Serialises the whole map, time slots and trainers together, and returns it with
        // RESULT_OK. Request code 2002 is also sent as an extra.
        binding.btnApplyFilters.setOnSingleClickListener {
            val returnIntent = Intent()
            val updatedSelectedFiltersValues = Gson().toJson(selectedFilters)
            returnIntent.putExtra("selectedFilters", updatedSelectedFiltersValues)
            returnIntent.putExtra("requestCode", 2002)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }

        // Hides the no-connection view and fetches again; the loading and list observers handle
        // what follows.
        binding.btnTryAgain.setOnSingleClickListener {
            binding.noInternetLayout.setVisibility(View.GONE)
            filtersViewModel.getInstructorList()
        }
    }

    /**
     * The view model is scoped to this activity, and each observer follows the activity lifecycle,
     * so callbacks stop once it is destroyed.
     */
    private fun setupViewModel() {
        filtersViewModel = ViewModelProvider(this, MyViewModelFactory(application)).get(SessionFiltersViewModel::class.java)
        filtersViewModel.instructorListLiveData.observe(this, renderInstructorListData)
        filtersViewModel.isViewLoading().observe(this, isViewLoadingObserver)
        filtersViewModel.onMessageError.observe(this, onMessageErrorObserver)
        filtersViewModel.onValidateButton.observe(this, onValidateButtonObserver)
    }

    /**
     * A null emission is ignored. A list shows the trainer list, hides both the empty view and the
     * no-connection view, and fills the adapter.
     */
    private val renderInstructorListData = Observer<ArrayList<InstructorListInfo>> {
        it?.let {
            LogEx.d(TAG, "Instructor Info $it")
            binding.recyclerViewTrainers.visibility = View.VISIBLE
            binding.recordNotFoundLayout.visibility = View.GONE
            binding.noInternetLayout.visibility = View.GONE
            populateData(it)
        }
    }

    /**
     * While loading, FLAG_NOT_TOUCHABLE stops the window from taking touches, so filters cannot
     * change mid-request; false clears the flag.
     */
    private val isViewLoadingObserver = Observer<Boolean> {
        LogEx.d(TAG, "isViewLoading $it")
        when {
            it -> {
                binding.progressBar.visibility = View.VISIBLE
                this.window.setFlags(FLAG_NOT_TOUCHABLE, FLAG_NOT_TOUCHABLE)
            }
            else -> {
                binding.progressBar.visibility = View.GONE
                this.window.clearFlags(FLAG_NOT_TOUCHABLE)
            }
        }
    }

    private val onMessageErrorObserver = Observer<NetworkResponseErrorInfo> {
        LogEx.d(TAG, "error $it")
        // errorType is used as an ordinal of NetworkResponseErrorType, so it must lie within that
        // enum's range.
        val errorType = NetworkResponseErrorType.values()[it.errorType]
        when (errorType) {
            // No connection and no data swap in their own layouts, a logical error shows a toast,
            // and LogOut opens the logout dialog with the server text.
            NetworkResponseErrorType.NoConnection -> showNoInternetView()
            NetworkResponseErrorType.LogicalError -> Toast.makeText(this, it.errorDescription, Toast.LENGTH_SHORT).show()
            NetworkResponseErrorType.NoData -> showNoDataView()
            NetworkResponseErrorType.LogOut -> MethodHelper.logoutDialog(this, it.errorDescription)
            else -> {
                // No Logic Needs here
            }
        }
    }

    /**
     * Makes the no-connection layout, which holds Try Again, the only visible one of the three
     * trainer-area views.
     */
    private fun showNoInternetView() {
        binding.recyclerViewTrainers.visibility = View.GONE
        binding.recordNotFoundLayout.visibility = View.GONE
        binding.noInternetLayout.visibility = View.VISIBLE
    }

    /**
     * True when the view model finds a selection. Apply then uses the contained style, and Reset
     * becomes enabled in the secondary theme color; false greys both out.
     */
    private val onValidateButtonObserver = Observer<Boolean> {
        LogEx.d(TAG, "onValidateButton $it")
        if (it) {
            setContainedButton(this@FiltersActivity, binding.btnApplyFilters)
            binding.reSet.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
            binding.reSet.isEnabled = true
        } else {
            setDisabledButton(this@FiltersActivity, binding.btnApplyFilters)
            binding.reSet.setTextColorRes(R.color.grey16)
            binding.reSet.isEnabled = false
        }
    }

    /**
     * Makes the record-not-found layout the only visible one of the three trainer-area views.
     */
    private fun showNoDataView() {
        binding.recyclerViewTrainers.visibility = View.GONE
        binding.recordNotFoundLayout.visibility = View.VISIBLE
        binding.noInternetLayout.visibility = View.GONE
    }

    /**
     * The toolbar home arrow closes the screen with the back animation; the super result is still
     * returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                backPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * After the default back handling, backPressed applies the custom closing animation.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        backPressed()
    }

    /**
     * overridePendingTransition comes right after finish so that the closing transition uses the
     * back animations.
     */
    fun backPressed() {
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }

    companion object {
        const val TAG = "FiltersActivity"
    }

    /**
     * Sorts by instructorName in ascending order, then copies the result into the adapter's list.
     * For example, with instructors whose IDs are "7" and "9" and selectedFilters keys {"7"}, only
     * "7" gets filterSelected = true. The nested loop costs keys times instructors.
     */
    private fun populateData(instructorsList: ArrayList<InstructorListInfo>) {
        val sortedList = instructorsList.sortedWith(compareBy { it.instructorName })
        masterInstructorList.clear()
        masterInstructorList.addAll(sortedList)
        if (selectedFilters.size > 0) {
            val selectedTrainers = selectedFilters.keys
            selectedTrainers.forEach { it1 ->
                masterInstructorList.forEach {
                    if (it.instructorID == it1) {
                        it.filterSelected = true // Selected the trainer when it come by selected filter paramas
                    }
                }
            }
        }
        // Done last, so the adapter draws the sorted rows with their restored selections.
        filterInstructorAdapter.notifyDataSetChanged()
    }

    /**
     * Adds half the given space on every side of each cell. With 30, halfSpace is 15, so
     * neighbours sit 30 apart and the outer edges get 15. Integer division drops one pixel from an
     * odd value.
     */
    inner class SpacesItemDecoration(space: Int) : RecyclerView.ItemDecoration() {
        private val halfSpace = space / 2

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.top = halfSpace
            outRect.bottom = halfSpace
            outRect.left = halfSpace
            outRect.right = halfSpace
        }
    }

    /**
     * Returns the screen to having nothing selected. It empties the shared map, rebuilds the grid
     * with a new adapter, clears every trainer flag and disables both buttons.
     */
    private fun reSetAllViews() {
        // Clears the map in place, so any adapter still holding this instance sees the empty map.
        selectedFilters.clear()
        classTimeList.clear()

        val is24FormatEnabled = PreferenceHelper.defaultPrefs(this).getBoolean("is24hourFormat", false)
        when (is24FormatEnabled) {
            true -> {
                classTimeList.add(
                    SessionClassTimeInfo(
                        resources.getString(R.string.labelFilterStrMorning),
                        resources.getString(R.string.labelFilterTimeMorning24Formate),
                        resources.getString(R.string.labelFilterValueMorning)
                    )
                )
                classTimeList.add(
                    SessionClassTimeInfo(
                        resources.getString(R.string.labelFilterStrLunch),
                        resources.getString(R.string.labelFilterTimeLunch24Formate),
                        resources.getString(R.string.labelFilterValueLunch)
                    )
                )
                classTimeList.add(
                    SessionClassTimeInfo(
                        resources.getString(R.string.labelFilterStrEvening),
                        resources.getString(R.string.labelFilterTimeEvening24Formate),
                        resources.getString(R.string.labelFilterValueEvening)
                    )
                )
            }
            else -> {
                classTimeList.add(
                    SessionClassTimeInfo(
                        resources.getString(R.string.labelFilterStrMorning),
                        resources.getString(R.string.labelFilterTimeMorning),
                        resources.getString(R.string.labelFilterValueMorning)
                    )
                )
                classTimeList.add(
                    SessionClassTimeInfo(
                        resources.getString(R.string.labelFilterStrLunch),
                        resources.getString(R.string.labelFilterTimeLunch),
                        resources.getString(R.string.labelFilterValueLunch)
                    )
                )
                classTimeList.add(
                    SessionClassTimeInfo(
                        resources.getString(R.string.labelFilterStrEvening),
                        resources.getString(R.string.labelFilterTimeEvening),
                        resources.getString(R.string.labelFilterValueEvening)
                    )
                )
            }
        }

        if (classTimeList.size == 0) {
            binding.recyclerViewGridClassTime.visibility = View.GONE
        } else {
            binding.recyclerViewGridClassTime.visibility = View.VISIBLE
            // A new adapter redraws every slot as unselected against the now empty map.
            val gridClassTimeAdapter = SessionClassTimeAdapter(this, classTimeList, selectedFilters, this@FiltersActivity)
            val gridLayoutManager = GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
            binding.recyclerViewGridClassTime.layoutManager = gridLayoutManager
            binding.recyclerViewGridClassTime.adapter = gridClassTimeAdapter
        }

        if (masterInstructorList.size > 0) {
            // newList is the same object as masterInstructorList and not a copy, so clearing the
            // flags also changes the master list.
            val newList = masterInstructorList
            newList.forEach {
                it.filterSelected = false
            }
            filterInstructorAdapter = FilterInstructorAdapter(this, newList, selectedFilters, this@FiltersActivity)
            val linearLayoutManagerTrainer = LinearLayoutManager(this)
            binding.recyclerViewTrainers.layoutManager = linearLayoutManagerTrainer
            binding.recyclerViewTrainers.itemAnimator = DefaultItemAnimator()
            binding.recyclerViewTrainers.adapter = filterInstructorAdapter
        }

        // Sets the disabled state here directly instead of asking the view model, because the map
        // is known to be empty.
        binding.reSet.setTextColorRes(R.color.grey16)
        binding.reSet.isEnabled = false
        setDisabledButton(this@FiltersActivity, binding.btnApplyFilters)
    }
}
