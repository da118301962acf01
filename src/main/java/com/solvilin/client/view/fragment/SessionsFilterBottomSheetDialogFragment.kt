/*
 * Shows the filter choices for one session-list category as a bottom sheet of checkable rows and
 * keeps the caller's selectedFilters map in step with what the user picks. newInstance packs every
 * input into the arguments Bundle, and onCreate unpacks it. onCreateView seeds selectedItems from
 * the map entry for the category, then sizes the list and the sheet, and setDataOfBottomSheet
 * wires the adapters, the instructor search, scroll-driven expansion and the buttons. Adapters
 * report each tick through onSelectedFilters into selectedItems, and View Results writes that list
 * into selectedFilters before notifying the listener. Clear snapshots the category entry so that
 * leaving without View Results, by the cross or by destruction, puts it back.
 */
package com.solvilin.client.view.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.LinearLayout
import android.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvilin.client.R
import com.solvilin.client.data.response.FilterInfo
import com.solvilin.client.data.response.InstructorListInfo
import com.solvilin.client.databinding.FragmentSessionFilterBottomSheetBinding
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.view.adapters.SessionsFilterCommonAdapter
import com.solvilin.client.view.callbacks.SessionListFiltersListener
import com.solvilin.client.view.callbacks.SessionListViewResultsListener
import com.solvilin.client.view.widgets.setOnSingleClickListener
import java.util.Locale

/**
 * Acts as the SessionListFiltersListener for every SessionsFilterCommonAdapter it creates, so all
 * row toggles land in selectedItems whichever list is shown.
 */
class SessionsFilterBottomSheetDialogFragment: BottomSheetDialogFragment(),
    SessionListFiltersListener {
    lateinit var binding: FragmentSessionFilterBottomSheetBinding

    /**
     * Row height in pixels, set in onCreateView to one fifteenth of the screen height. It drives
     * every list-height calculation below.
     */
    private var cellDynamicHeight = 0
    /**
     * Set by the Clear action. Together with isViewResults it decides whether the crossButton
     * handler and onDestroy restore the snapshot in onClearSelectedItems.
     */
    private var clearClicked: Boolean = false
    /**
     * Set by View Results so that onDestroy leaves the map as View Results wrote it, instead of
     * restoring the cleared entry.
     */
    private var isViewResults: Boolean = false
    /**
     * Makes the scale animation in the recycler scroll listener run only on the first downward
     * scroll after setDataOfBottomSheet resets it.
     */
    private var firstTimeScroll = false
    /**
     * Full display height in pixels. It is used as the expanded peekHeight and as the base for the
     * height cap in the scroll listener.
     */
    private var heightInPixels = 0
    private var filterTitle = ""


    /**
     * Holds the ordinal of a SessionFilterViews entry and picks which SessionFilterType key the
     * sheet reads and writes. It stays -1 when there are no arguments, and -1 matches no branch.
     */
    var bottomSheetType = -1
    /**
     * Maps a SessionFilterType value to the list of selected ids for that category. It is shared
     * with every adapter and rewritten for this sheet's category on View Results, cross or
     * destroy.
     */
    var selectedFilters = HashMap<String, ArrayList<String>>()
    private var sessionFavoriteInstructorList = ArrayList<InstructorListInfo>()
    var sessionFilterList = ArrayList<FilterInfo>()

    private var sessionListViewResultsListener: SessionListViewResultsListener? = null


    /**
     * Covers instances built without newInstance, for example after recreation, by taking the
     * parent fragment first and then the host context as the results listener. A listener already
     * set by newInstance is kept.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (sessionListViewResultsListener == null) {
            sessionListViewResultsListener = (parentFragment as? SessionListViewResultsListener)
                ?: (context as? SessionListViewResultsListener)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every key is cast without a fallback, so the arguments must hold the type, list,
        // selection map and title. The favorite list must also be present when the type is
        // Instructors.
        arguments?.let {
            bottomSheetType = it.getSerializable(BOTTOM_SHEET_TYPE) as Int
            if (bottomSheetType == SessionFilterViews.Instructors.ordinal) {
                sessionFavoriteInstructorList =
                    it.getSerializable(FAVORITE_INSTRUCTOR_LIST) as ArrayList<InstructorListInfo>
            }
            sessionFilterList = it.getSerializable(SESSION_LIST) as ArrayList<FilterInfo>
            selectedFilters = it.getSerializable(SELECTED_FILTERS) as HashMap<String, ArrayList<String>>
            filterTitle = it.getSerializable(SESSION_FILTER_TITLE) as String
        }
        // Without arguments nothing was loaded, so the sheet closes at once.
        if (arguments == null){
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Starts selectedItems from the ids already chosen for this category. For example, a map
        // holding Rooms to ["r1"] makes a Rooms sheet begin with selectedItems = ["r1"].
        if (bottomSheetType == SessionFilterViews.Sessions.ordinal){
            if (selectedFilters.containsKey(SessionFilterType.SessionTemplates.value)) {
                val list = selectedFilters[SessionFilterType.SessionTemplates.value] ?: arrayListOf()
                selectedItems.addAll(list)
            }
        }else if (bottomSheetType == SessionFilterViews.Rooms.ordinal){
            if (selectedFilters.containsKey(SessionFilterType.Rooms.value)) {
                val list = selectedFilters[SessionFilterType.Rooms.value] ?: arrayListOf()
                selectedItems.addAll(list)
            }
        }else if (bottomSheetType == SessionFilterViews.ClassTime.ordinal){
            if (selectedFilters.containsKey(SessionFilterType.SessionDayTime.value)) {
                val list = selectedFilters[SessionFilterType.SessionDayTime.value] ?: arrayListOf()
                selectedItems.addAll(list)
            }
        }else if (bottomSheetType == SessionFilterViews.Instructors.ordinal){
            if (selectedFilters.containsKey(SessionFilterType.SessionInstructors.value)) {
                val list = selectedFilters[SessionFilterType.SessionInstructors.value] ?: arrayListOf()
                selectedItems.addAll(list)
            }
        }


        // Requires the fragment to be attached, because the Activity serves as the Context for
        // colors, layout managers and adapters.
        val self = activity as Activity

        binding = FragmentSessionFilterBottomSheetBinding.inflate(layoutInflater, container, false)

        binding.tvTitle.text = filterTitle

        // Clear begins grey. setDataOfBottomSheet darkens it when this category already has an
        // entry in selectedFilters.
        setContainedButton(self, binding.btnViewResults)
        binding.tvClear.setTextColor(ContextCompat.getColor(self, R.color.grey16))

        val mLayoutManager = LinearLayoutManager(self)
        val mLayoutManager2 = LinearLayoutManager(self)
        binding.rcActionRecyclerView.layoutManager = mLayoutManager
        binding.rcActionRecyclerView.itemAnimator = DefaultItemAnimator()
        binding.favoriteInstructorRecyclerView.layoutManager = mLayoutManager2
        binding.favoriteInstructorRecyclerView.itemAnimator = DefaultItemAnimator()

        // BottomSheetDialogFragment creates its BottomSheetDialog before onCreateView runs, so the
        // cast and the behavior access are valid here.
        val dialog = dialog as BottomSheetDialog
        dialog.behavior.isDraggable = true
        val displayMetrics = DisplayMetrics()
        self.windowManager.defaultDisplay.getMetrics(displayMetrics)
        heightInPixels = displayMetrics.heightPixels
        // Example: a 2400 px display gives a cellDynamicHeight of 160.
        cellDynamicHeight = heightInPixels/15

        // The instructor layout scrolls favorites and all instructors together inside
        // nestedScrollView, so that container is sized. Other categories size only
        // rcActionRecyclerView.
        if (bottomSheetType == SessionFilterViews.Instructors.ordinal && sessionFilterList.isNotEmpty()) {
            // Shows at most four rows before scrolling. With favorites the count is taken over
            // favorites plus all instructors combined. For example, 1 favorite and 2 instructors
            // gives 3 rows, and 3 favorites and 5 instructors gives 4.
            val noOfItems = if (sessionFavoriteInstructorList.isNotEmpty()) {
                val arrList = ArrayList<FilterInfo>()
                val arrAllInstructorsList = ArrayList<FilterInfo>()
                val arrFavInstructorsList = ArrayList<FilterInfo>()
                arrFavInstructorsList.addAll(sessionFavoriteInstructorList.map { FilterInfo(it.instructorName, it.instructorID, false) })
                arrList.addAll(arrFavInstructorsList)
                arrAllInstructorsList.addAll(sessionFilterList)
                arrList.addAll(arrAllInstructorsList)
                if (arrList.size > 4){
                    4
                }else{
                    arrList.size
                }
            } else if (sessionFilterList.size > 4) {
                4
            } else {
                sessionFilterList.size
            }
            val params: ViewGroup.LayoutParams = binding.nestedScrollView.layoutParams
            // Each row gets cellDynamicHeight plus 65 px. Example: 4 rows on a 2400 px display
            // give 4 * 160 + 4 * 65 = 900 px.
            params.height = (cellDynamicHeight * noOfItems ) + (65 * noOfItems)
            binding.nestedScrollView.layoutParams = params
            // The extra 240 px leaves room above and below the list in the collapsed sheet. With
            // the example above the peek height is 1140 px.
            dialog.behavior.peekHeight = ((cellDynamicHeight * noOfItems ) + (65 * noOfItems)) + 240

        } else {
            // Same four-row cap as above. An empty list gives a height and row count of 0, so the
            // peek height is just 240 px.
            val noOfItems = if (sessionFilterList.size > 4) {
                4
            } else {
                sessionFilterList.size
            }
            val params: ViewGroup.LayoutParams = binding.rcActionRecyclerView.layoutParams
            params.height = (cellDynamicHeight * noOfItems) + (65 * noOfItems)
            binding.rcActionRecyclerView.layoutParams = params
            dialog.behavior.peekHeight = ((cellDynamicHeight * noOfItems) + (65 * noOfItems)) + 240
        }

        setDataOfBottomSheet(self, dialog)
        return binding.root
    }

    /**
     * Builds the adapters for the category and attaches all listeners. The dialog passed in is the
     * one whose behavior every handler expands or resizes.
     */
    private fun setDataOfBottomSheet(self: Activity, dialog: BottomSheetDialog) {

        // Kept outside the if so the Clear handler can also unselect the favorites list. It stays
        // null for every category other than Instructors.
        var instructorsListAdapter: SessionsFilterCommonAdapter? = null
        if (bottomSheetType == SessionFilterViews.Instructors.ordinal) {
            binding.searchViewLayout.visibility = View.VISIBLE
            binding.titleListTextView.visibility = View.VISIBLE
            // Either branch ends with the sheet expanded to full-screen peek height. Short of the
            // bottom, the scroll area is also fixed at the screen height divided by 1.4.
            binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { scrollView, x, y, oldX, oldY ->
                // Expand the sheet once the list is scrolled
                if (binding.nestedScrollView.getChildAt(binding.nestedScrollView.childCount - 1) != null) {
                    // The bottom is reached when the scroll offset covers the last child's height
                    // minus the viewport height. The y > oldY check limits this to downward
                    // scrolling.
                    if ((y >= (binding.nestedScrollView.getChildAt(binding.nestedScrollView.childCount - 1).measuredHeight - binding.nestedScrollView.measuredHeight)) && y > oldY) {
                        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        dialog.behavior.peekHeight = heightInPixels
                    }else {
                        val params = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            (MethodHelper.getScreenHeight() / 1.4).toInt()
                        )
                        binding.nestedScrollView.layoutParams = params
                        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        dialog.behavior.peekHeight = heightInPixels
                    }
                }
            })
            var sessionFavoriteInstructorFilterList = ArrayList<FilterInfo>()
            if (sessionFavoriteInstructorList.isNotEmpty()){
                binding.favouriteInsLayout.visibility = View.VISIBLE
                // Favorites are turned into FilterInfo rows with the third argument false, the
                // same shape as the all-instructors rows, so one adapter type serves both lists.
                sessionFavoriteInstructorFilterList = sessionFavoriteInstructorList.map { FilterInfo(it.instructorName, it.instructorID, false) }.toCollection(ArrayList())
            }

            // Both adapters share selectedFilters, the Clear view and this fragment as listener,
            // so a tick in either list feeds the same selectedItems.
            instructorsListAdapter = SessionsFilterCommonAdapter(
                self,
                sessionFavoriteInstructorFilterList,
                this,
                selectedFilters,
                binding.tvClear,
                bottomSheetType
            )
            val instructorsAdapter = SessionsFilterCommonAdapter(
                self,
                sessionFilterList,
                this,
                selectedFilters,
                binding.tvClear, bottomSheetType
            )

            binding.favoriteInstructorRecyclerView.adapter = instructorsListAdapter
            binding.rcActionRecyclerView.adapter = instructorsAdapter

            // Focusing the search field expands the sheet and enlarges the scroll area, so results
            // stay visible above the keyboard.
            binding.searchView.setOnQueryTextFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        (MethodHelper.getScreenHeight() / 1.4).toInt()
                    )
                    binding.nestedScrollView.layoutParams = params
                    dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    dialog.behavior.peekHeight = heightInPixels
                }
            }

            // These lists are reused and cleared on every text change, and each non-empty result
            // gets a fresh adapter.
            val allInstructorList = ArrayList<FilterInfo>()
            val favoriteInstructorList = ArrayList<FilterInfo>()
            binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Returning false leaves submit handling to SearchView. Filtering happens only
                    // on text change.
                    return false
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    allInstructorList.clear()
                    favoriteInstructorList.clear()
                    if (newText != null) {
                        // Dots and spaces are stripped from the query, and spaces from the names,
                        // before a case-insensitive contains test. Example: "Do e" becomes "Doe"
                        // and matches "John Doe" as "johndoe".
                        var searchText = newText.replace(".", "")
                        searchText = searchText.replace(" ","")
                        // Filtering starts at three characters after stripping. Shorter queries
                        // fall to the else branch, which restores the full lists.
                        if (searchText.lowercase(Locale.getDefault()).length > 2){
                            for (instructor in sessionFilterList) {
                                var instructorName = instructor.name.replace(" ","")
                                if (instructorName.lowercase(Locale.getDefault()).contains(searchText.lowercase(Locale.getDefault())))
                                    allInstructorList.add(instructor)
                            }

                            for (instructor in sessionFavoriteInstructorFilterList) {
                                var instructorName = instructor.name.replace(" ","")
                                if (instructorName.lowercase(Locale.getDefault()).contains(searchText.lowercase(Locale.getDefault())))
                                    favoriteInstructorList.add(instructor)
                            }


                            // The favorites section is shown only when at least one favorite
                            // matches.
                            if (favoriteInstructorList.isNotEmpty()) {
                                binding.favouriteInsLayout.visibility = View.VISIBLE

                                val filterListAdapter = SessionsFilterCommonAdapter(
                                    self,
                                    favoriteInstructorList,
                                    this@SessionsFilterBottomSheetDialogFragment,
                                    selectedFilters,
                                    binding.tvClear, bottomSheetType
                                )

                                binding.favoriteInstructorRecyclerView.adapter =
                                    filterListAdapter
                            } else {
                                binding.favouriteInsLayout.visibility = View.GONE
                            }

                            // Three outcomes: matches in all instructors show that list, no
                            // matches anywhere show the no-results text, and matches only among
                            // favorites hide the all-instructors section.
                            if (allInstructorList.isNotEmpty()) {
                                binding.titleListTextView.visibility = View.VISIBLE
                                binding.rcActionRecyclerView.visibility = View.VISIBLE
                                binding.listParentLayout.visibility = View.VISIBLE
                                binding.noResultsTextView.visibility = View.GONE
                                val filterListAdapter = SessionsFilterCommonAdapter(
                                    self,
                                    allInstructorList,
                                    this@SessionsFilterBottomSheetDialogFragment,
                                    selectedFilters,
                                    binding.tvClear, bottomSheetType
                                )
                                binding.rcActionRecyclerView.adapter =
                                    filterListAdapter
                            } else if (allInstructorList.isEmpty() &&  favoriteInstructorList.isEmpty()) {
                                binding.titleListTextView.visibility = View.VISIBLE
                                binding.rcActionRecyclerView.visibility = View.GONE
                                binding.listParentLayout.visibility = View.VISIBLE
                                binding.noResultsTextView.visibility = View.VISIBLE
                            } else {
                                binding.listParentLayout.visibility = View.GONE
                            }
                        }else{
                            // Resets every section to visible and rebuilds adapters over the
                            // unfiltered favorite and instructor lists.
                            binding.noResultsTextView.visibility = View.GONE
                            binding.favouriteInsLayout.visibility = View.VISIBLE
                            binding.rcActionRecyclerView.visibility = View.VISIBLE
                            binding.titleListTextView.visibility = View.VISIBLE
                            binding.listParentLayout.visibility = View.VISIBLE

                            val favoriteFilterListAdapter = SessionsFilterCommonAdapter(
                                self,
                                sessionFavoriteInstructorFilterList,
                                this@SessionsFilterBottomSheetDialogFragment,
                                selectedFilters,
                                binding.tvClear, bottomSheetType
                            )
                            val filterListAdapter = SessionsFilterCommonAdapter(
                                self,
                                sessionFilterList,
                                this@SessionsFilterBottomSheetDialogFragment,
                                selectedFilters,
                                binding.tvClear, bottomSheetType
                            )
                            binding.favoriteInstructorRecyclerView.adapter =
                                favoriteFilterListAdapter
                            binding.rcActionRecyclerView.adapter =
                                filterListAdapter
                        }
                    }
                    // Returning false leaves SearchView's default handling in place.
                    return false
                }
            })

        }
        // Reset so the first downward scroll of this view plays the entrance scale once.
        firstTimeScroll = false
        binding.rcActionRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolling grows the list and expands the sheet. Upward scrolling
                // changes nothing.
                if (dy > 0) {
                    // Target height is every row at cellDynamicHeight plus a small margin: 10 px
                    // for more than two rows, 5 px otherwise. Example: 3 rows at 160 px give 490
                    // px.
                    val offset = if (sessionFilterList.size > 2) {
                         sessionFilterList.size * cellDynamicHeight + 10
                    } else {
                         sessionFilterList.size * cellDynamicHeight + 5
                    }
                    val params = binding.rcActionRecyclerView.layoutParams
                    // Caps the list at the screen height minus 440 px. Example: 20 rows at 160 px
                    // want 3210 px, but a 2400 px display caps it at 1960 px.
                    if (offset > heightInPixels - 440) {
                        params.height = heightInPixels - 440
                        binding.rcActionRecyclerView.layoutParams = params
                        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        dialog.behavior.peekHeight = heightInPixels
                    } else {
                        params.height = offset
                        binding.rcActionRecyclerView.layoutParams = params
                        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        dialog.behavior.peekHeight = heightInPixels
                    }

                    if (!firstTimeScroll) {
                        // Takes the Material bottom sheet container inside the dialog, so the
                        // whole sheet is scaled, not just the list.
                        val view =
                            dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                        if (view != null) {
                            scaleView(view, 0.9f, 1f)
                        }
                        firstTimeScroll = true
                    }

                }
            }
        })


        // For every category this adapter is attached last to rcActionRecyclerView, replacing the
        // instructors adapter set above. It is also the adapter the Clear handler unselects.
        val filterListAdapter = SessionsFilterCommonAdapter(
            self,
            sessionFilterList,
            this,
            selectedFilters,
            binding.tvClear, bottomSheetType
        )
         binding.rcActionRecyclerView.adapter =
            filterListAdapter

        // Clear is darkened only when the category already has an entry in selectedFilters at open
        // time.
        if (bottomSheetType == SessionFilterViews.Sessions.ordinal){
            if (selectedFilters.containsKey(SessionFilterType.SessionTemplates.value)) {
                binding.tvClear.setTextColor(ContextCompat.getColor(self, R.color.blackAndWhiteColor))
            }
        }
        if (bottomSheetType == SessionFilterViews.Rooms.ordinal){
            if (selectedFilters.containsKey(SessionFilterType.Rooms.value)) {
                binding.tvClear.setTextColor(ContextCompat.getColor(self, R.color.blackAndWhiteColor))
            }
        }
        if (bottomSheetType == SessionFilterViews.ClassTime.ordinal){
            if (selectedFilters.containsKey(SessionFilterType.SessionDayTime.value)) {
                binding.tvClear.setTextColor(ContextCompat.getColor(self, R.color.blackAndWhiteColor))
            }
        }
        if (bottomSheetType == SessionFilterViews.Instructors.ordinal){
            if (selectedFilters.containsKey(SessionFilterType.SessionInstructors.value)) {
                binding.tvClear.setTextColor(ContextCompat.getColor(self, R.color.blackAndWhiteColor))
            }
        }




        binding.crossButton.setOnSingleClickListener {
            // Leaving by the cross after Clear, and before View Results, puts the snapshot taken
            // by Clear back under the category key. Without a Clear the map is left unchanged.
            if (!isViewResults && clearClicked) {
                if (bottomSheetType == SessionFilterViews.Sessions.ordinal) {
                    selectedFilters[SessionFilterType.SessionTemplates.value] = onClearSelectedItems
                } else if (bottomSheetType == SessionFilterViews.Rooms.ordinal) {
                    selectedFilters[SessionFilterType.Rooms.value] = onClearSelectedItems

                } else if (bottomSheetType == SessionFilterViews.ClassTime.ordinal) {
                    selectedFilters[SessionFilterType.SessionDayTime.value] = onClearSelectedItems

                }else if (bottomSheetType == SessionFilterViews.Instructors.ordinal) {
                    selectedFilters[SessionFilterType.SessionInstructors.value] = onClearSelectedItems

                }
            }
            dismiss()
        }

        // Keeps the list object stored under the category key before unselecting. It falls back to
        // an empty list when there is no entry, so a later restore writes an empty list rather
        // than removing the key.
        binding.tvClear.setOnSingleClickListener {
            if (bottomSheetType == SessionFilterViews.Sessions.ordinal){
                onClearSelectedItems = selectedFilters[SessionFilterType.SessionTemplates.value] ?: arrayListOf()

            }else if (bottomSheetType == SessionFilterViews.Rooms.ordinal){
                onClearSelectedItems = selectedFilters[SessionFilterType.Rooms.value] ?: arrayListOf()
            }else if (bottomSheetType == SessionFilterViews.ClassTime.ordinal){
                onClearSelectedItems = selectedFilters[SessionFilterType.SessionDayTime.value] ?: arrayListOf()
            }else if (bottomSheetType == SessionFilterViews.Instructors.ordinal){
                onClearSelectedItems = selectedFilters[SessionFilterType.SessionInstructors.value] ?: arrayListOf()
            }

            clearClicked = true
            // Unselects this adapter and, for instructors, the first favorites adapter. Adapters
            // created during a search are not reached here.
            filterListAdapter.unselectAll()
            binding.tvClear.setTextColor(ContextCompat.getColor(self, R.color.grey16))
            if (bottomSheetType == SessionFilterViews.Instructors.ordinal){
                instructorsListAdapter?.unselectAll()
            }
        }

        binding.btnViewResults.setOnSingleClickListener {
            isViewResults = true
            // Without Clear, the accumulated selectedItems replace the category entry. An empty
            // selection removes the key instead of storing an empty list. After Clear, the map is
            // not written here.
            if (!clearClicked){
                when (bottomSheetType) {
                    SessionFilterViews.Sessions.ordinal -> {
                        if (selectedItems.isNotEmpty())
                            selectedFilters[SessionFilterType.SessionTemplates.value] = selectedItems
                        else
                            selectedFilters.remove(SessionFilterType.SessionTemplates.value)
                    }
                    SessionFilterViews.Rooms.ordinal -> {
                        if (selectedItems.isNotEmpty())
                            selectedFilters[SessionFilterType.Rooms.value] = selectedItems
                        else
                            selectedFilters.remove(SessionFilterType.Rooms.value)
                    }
                    SessionFilterViews.ClassTime.ordinal -> {
                        if (selectedItems.isNotEmpty())
                            selectedFilters[SessionFilterType.SessionDayTime.value] = selectedItems
                        else
                            selectedFilters.remove(SessionFilterType.SessionDayTime.value)
                    }
                    SessionFilterViews.Instructors.ordinal -> {
                        if (selectedItems.isNotEmpty())
                            selectedFilters[SessionFilterType.SessionInstructors.value] = selectedItems
                        else
                            selectedFilters.remove(SessionFilterType.SessionInstructors.value)
                    }
                }
            }

            // The listener is told only after selectedFilters has been updated, so it reads the
            // final selection. The sheet then closes.
            sessionListViewResultsListener?.let { it1 -> it1.onViewResultsClick() }
            dismiss()
        }


    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (dialog != null) {
            // On each show the sheet is made non-hideable and its peek height is set to its
            // laid-out height, so it opens fully visible and cannot be dragged away. requestLayout
            // on the grandparent applies the change.
            dialog!!.setOnShowListener {
                    val dialog = it as BottomSheetDialog
                dialog.setCancelable(true)
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
                    val bottomSheetBehavior = BottomSheetBehavior.from(it)
                    bottomSheetBehavior.isHideable = false
                    dialog.behavior.peekHeight = it.height
                    it.parent.parent.requestLayout()

                }
            }
        }
        // Applies the app's dialog window animation style to this sheet's window.
        dialog?.window?.attributes?.windowAnimations =  R.style.DialogAnimation
    }

    /**
     * Covers dismissal by back, outside tap or swipe after Clear. Unless View Results ran, the
     * category entry is restored from the Clear snapshot before the fragment goes away.
     */
    override fun onDestroy() {
        if (!isViewResults){
            if (clearClicked){
                when (bottomSheetType) {
                    SessionFilterViews.Sessions.ordinal -> {
                        selectedFilters[SessionFilterType.SessionTemplates.value] = onClearSelectedItems
                    }
                    SessionFilterViews.Rooms.ordinal -> {
                        selectedFilters[SessionFilterType.Rooms.value] = onClearSelectedItems
                    }
                    SessionFilterViews.ClassTime.ordinal -> {
                        selectedFilters[SessionFilterType.SessionDayTime.value] = onClearSelectedItems
                    }
                    SessionFilterViews.Instructors.ordinal -> {
                        selectedFilters[SessionFilterType.SessionInstructors.value] = onClearSelectedItems
                    }
                }
            }
        }
        super.onDestroy()
    }

    /**
     * Ids ticked in this sheet, seeded in onCreateView and updated by onSelectedFilters. Only View
     * Results copies it into selectedFilters.
     */
    private var selectedItems = ArrayList<String>()
    /**
     * The category entry captured when Clear was tapped. It is empty until then.
     */
    private var onClearSelectedItems = ArrayList<String>()
    /**
     * Called by the adapters for each row toggle. Adding skips ids already present, so a double
     * check adds no duplicates, and removing an absent id does nothing. Clear turns grey once the
     * last id is removed.
     */
    override fun onSelectedFilters(isChecked: Boolean, id: String) {
        if(isChecked){
            if (!selectedItems.contains(id))
            selectedItems.add(id)

        }else{

            if (selectedItems.contains(id)) {
                selectedItems.remove(id)
            }
            if (selectedItems.isEmpty()) {
                binding.tvClear.setTextColor(
                    ContextCompat.getColor(
                        activity as Activity,
                        R.color.grey16
                    )
                )
            }
        }
    }

    /**
     * TAG is public for callers. The other keys are the Bundle names shared by newInstance and
     * onCreate and must match in both.
     */
    companion object  {
        const val TAG = "SessionsFilterBottomSheetDialogFragment"
        private const val BOTTOM_SHEET_TYPE = "bottomSheetType"
        private const val SESSION_LIST = "sessionList"
        private const val SESSION_FILTER_TITLE = "sessionFilterTitle"
        private const val FAVORITE_INSTRUCTOR_LIST = "favoriteInstructorList"
        private const val SELECTED_FILTERS = "selectedFilters"
        /**
         * All inputs travel through the arguments Bundle, except the results listener, which
         * cannot be serialized there and is held by the instance instead.
         */
        fun newInstance(
            bottomSheetType: Int, sessionFilterList: ArrayList<FilterInfo>,
            arrFavoriteInstructors: ArrayList<InstructorListInfo> = arrayListOf(),
            viewResultClick: SessionListViewResultsListener,
            selectedFilters: HashMap<String, ArrayList<String>>,
            sessionFilterTitle: String
        ): SessionsFilterBottomSheetDialogFragment {
            val fragment = SessionsFilterBottomSheetDialogFragment()
            val args = Bundle()
            args.putSerializable(BOTTOM_SHEET_TYPE, bottomSheetType)
            args.putSerializable(SESSION_LIST, sessionFilterList)
            args.putSerializable(FAVORITE_INSTRUCTOR_LIST, arrFavoriteInstructors)
            args.putSerializable(SELECTED_FILTERS, selectedFilters)
            args.putSerializable(SESSION_FILTER_TITLE, sessionFilterTitle)
            // The listener is set on the instance, so it lives only as long as this object.
            // onAttach falls back to the parent or host if it is null.
            fragment.sessionListViewResultsListener = viewResultClick

            fragment.arguments = args
            return fragment
        }
        /**
         * Scales only the Y axis from startScale to endScale around the view's bottom edge. With
         * 0.9 to 1 the sheet appears to grow upward from its base.
         */
        fun scaleView(v: View, startScale: Float, endScale: Float) {
            val anim: Animation = ScaleAnimation(
                1f, 1f,  // Start and end values for the X axis scaling
                startScale, endScale,  // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0f,  // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 1f
            ) // Pivot point of Y scaling
            anim.fillAfter = true // Needed to keep the result of the animation
            // Length of the scale animation in milliseconds.
            anim.duration = 500
            v.startAnimation(anim)
        }
    }


}
