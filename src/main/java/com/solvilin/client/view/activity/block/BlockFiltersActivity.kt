/*
 * Runs a filter screen that is opened with two serialized maps and a screen type, and returns the
 * user's choices to the caller. The map of available options is split into typed lists. Items
 * found in the incoming selection map are flagged as selected, and each non-empty list is shown as
 * its own section of one ConcatAdapter. Switch listeners and the adapter callbacks write into
 * userSelectedFilterHashMap and then call selectApplyBtn, which rewrites the map's switch defaults
 * and recolours Apply. Apply sends the map back with RESULT_OK. Back and the home button finish
 * the screen without setting a result.
 */
package com.solvilin.client.view.activity.block

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvilin.client.R
import com.solvilin.client.data.response.ArticleInstructorInfo
import com.solvilin.client.data.response.BlockFilterType
import com.solvilin.client.data.response.EquipmentInfo
import com.solvilin.client.data.response.ExerciseType
import com.solvilin.client.data.response.TrainingTypes
import com.solvilin.client.databinding.ActivityBlockFiltersBinding
import com.solvilin.client.extensions.checkedFalseSwitchCompat
import com.solvilin.client.extensions.checkedTrueSwitchCompat
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.setRectangleOutlinedDrawable
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.MethodHelper
import com.solvilin.client.view.adapters.block.BlockCoachAthleteFilterAdapter
import com.solvilin.client.view.adapters.block.BlockEquipmentSportsFilterAdapter
import com.solvilin.client.view.adapters.block.BlockTrainingTypeAdapter
import com.solvilin.client.view.callbacks.BlockFilterListener
import com.solvilin.client.view.widgets.setOnSingleClickListener

/**
 * Filter screen for entries and library
 * @property binding ActivityBlockFiltersBinding
 * @property concatAdapter ConcatAdapter
 * @property blockCoachAthleteFilterAdapter BlockCoachAthleteFilterAdapter
 * @property blockEquipmentSportsFilterAdapter BlockEquipmentSportsFilterAdapter
 * @property blockFilterListener BlockFilterListener
 * @property userSelectedFilterHashMap HashMap<String, Any>
 * @property coachesList ArrayList<ArticleInstructorInfo>
 * @property athletesList ArrayList<ArticleInstructorInfo>
 * @property equipmentList ArrayList<EquipmentInfo>
 * @property sportsList ArrayList<EquipmentInfo>
 * @property trainingTypeList ArrayList<TrainingTypes>
 * @property screenType String
 */
class BlockFiltersActivity : AppCompatActivity(), BlockFilterListener {

    private lateinit var binding: ActivityBlockFiltersBinding
    private var concatAdapter = ConcatAdapter()
    private lateinit var blockCoachAthleteFilterAdapter: BlockCoachAthleteFilterAdapter
    private lateinit var blockEquipmentSportsFilterAdapter: BlockEquipmentSportsFilterAdapter
    private lateinit var blockFilterListener: BlockFilterListener
    /**
     * Options the caller offers, keyed by BlockFilterType values; read once in setFiltersData and
     * never sent back.
     */
    private var filterHashMap = HashMap<String, Any>()
    /**
     * The user's current choices. Missing keys mean "no filter" for list filters, and switch keys
     * are filled in by setUserSelectedFilterHashMap. This map is what Apply returns.
     */
    private var userSelectedFilterHashMap = HashMap<String, Any>()
    private var coachesList: ArrayList<ArticleInstructorInfo> = ArrayList()
    private var athletesList: ArrayList<ArticleInstructorInfo> = ArrayList()
    private var equipmentList: ArrayList<EquipmentInfo> = ArrayList()
    private var sportsList: ArrayList<EquipmentInfo> = ArrayList()
    private var trainingTypeList: ArrayList<TrainingTypes> = ArrayList()
    /**
     * Whether the options map allows the youth-sport switch; only controls the visibility of
     * youthSportLayout.
     */
    private var youthSport = false
    /**
     * Compared against BlockFeature values to pick the title, the sections and the default
     * switches; stays empty when the caller passes no screenType extra.
     */
    private var screenType = ""

    companion object {
        const val TAG = "BlockFiltersActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBlockFiltersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarColor(this@BlockFiltersActivity, window)
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        // Order matters: the maps must be loaded before setFiltersData splits them. The UI must be
        // built before click listeners are attached, so the isChecked changes made during setup do
        // not fire those listeners.
        setUpIntent()
        setFiltersData()
        setUpUI()
        setUpClickEvents()
    }

    /**
     * Get data from intent
     */
    private fun setUpIntent() {
        // The extras must be HashMaps, because the cast is not a safe cast; when an extra is
        // absent the empty default map is kept.
        intent.getSerializableExtra("blockFilterHashMap")?.let {
            filterHashMap.clear()
            filterHashMap = it as HashMap<String, Any>
        }
        intent.getSerializableExtra("blockUserSelectedFilterHashMap")?.let {
            userSelectedFilterHashMap.clear()
            userSelectedFilterHashMap = it as HashMap<String, Any>
        }
        intent.getStringExtra("screenType")?.let {
            screenType = it
        }
    }

    /**
     * Read the available filter options from the filter map
     */
    private fun setFiltersData() {
        // Each list uses a safe cast, so a missing key or a value of another type gives an empty
        // list, and that section is then not shown.
        coachesList =
            filterHashMap[BlockFilterType.Coaches.value] as? ArrayList<ArticleInstructorInfo>
                ?: ArrayList()

        athletesList =
            filterHashMap[BlockFilterType.Athletes.value] as? ArrayList<ArticleInstructorInfo>
                ?: ArrayList()

        equipmentList =
            filterHashMap[BlockFilterType.Equipment.value] as? ArrayList<EquipmentInfo>
                ?: ArrayList()

        sportsList =
            filterHashMap[BlockFilterType.Sports.value] as? ArrayList<EquipmentInfo> ?: ArrayList()

        trainingTypeList =
            filterHashMap[BlockFilterType.TrainingTypes.value] as? ArrayList<TrainingTypes>
                ?: ArrayList()

        // Defaults to false, hiding the youth-sport switch, unless the options map holds Boolean
        // true.
        youthSport = filterHashMap[BlockFilterType.YouthSport.value] as? Boolean ?: false
    }

    /**
     * Initialize UI
     */
    private fun setUpUI() {
        // Runs first so the map holds explicit switch values (for example TrainingLibrary = true
        // on a Training screen) before the visibility checks below read them.
        setUserSelectedFilterHashMap()
        // The youth-sport row appears only when youthSport is true. On a Training screen it also
        // needs TrainingLibrary to be absent or true: youthSport = true with TrainingLibrary =
        // false hides it, and youthSport = false always hides it.
        if (screenType == BlockFeature.Training.value) {
            if (userSelectedFilterHashMap.containsKey(ExerciseType.TrainingLibrary.value)) {
                val isTraining =
                    userSelectedFilterHashMap[ExerciseType.TrainingLibrary.value] as Boolean
                if (isTraining) {
                    if (youthSport) {
                        binding.youthSportLayout.visibility = View.VISIBLE
                    } else {
                        binding.youthSportLayout.visibility = View.GONE
                    }
                } else {
                    binding.youthSportLayout.visibility = View.GONE
                }
            } else {
                if (youthSport) {
                    binding.youthSportLayout.visibility = View.VISIBLE
                } else {
                    binding.youthSportLayout.visibility = View.GONE
                }
            }
        } else {
            if (youthSport) {
                binding.youthSportLayout.visibility = View.VISIBLE
            } else {
                binding.youthSportLayout.visibility = View.GONE
            }
        }
        // Recovery and Technique hide the exercise section. Game leaves it to setTrainingTypes.
        // Training shows the Live and Training Library switches.
        if (screenType == BlockFeature.Training.value) {
            binding.filterTextView.text =
                resources.getString(R.string.labelLibraryTabFilterScreenTitle)
            binding.exerciseLayout.visibility = View.VISIBLE
            binding.exerciseTypeTextView.text = resources.getString(R.string.lableExerciseType)
            binding.liveTextView.text = resources.getString(R.string.lableLive)
            binding.trainingTextView.text = resources.getString(R.string.lableTrainingLibrary)
        } else if (screenType == BlockFeature.Recovery.value) {
            binding.filterTextView.text =
                resources.getString(R.string.labelRecoveryDayTabFilterScreenTitle)
            binding.exerciseLayout.visibility = View.GONE
        } else if (screenType == BlockFeature.Game.value) {
            binding.filterTextView.text =
                resources.getString(R.string.labelGameDayTabFilterScreenTitle)
        } else if (screenType == BlockFeature.Technique.value) {
            binding.filterTextView.text =
                resources.getString(R.string.labelCoachTabFilterScreenTitle)
            binding.exerciseLayout.visibility = View.GONE
        }

        // The activity itself is passed to the adapters, so their selection changes come back
        // through selectedInstructor, selectedEquipment and selectedTrainingType.
        blockFilterListener = this

        binding.btnClear.setRectangleOutlinedDrawable(
            3, getColorCompat(R.color.grey2),
            getColorCompat(R.color.blockBgColor1), 75F
        )
        // Apply starts green when the incoming selection already counts as filtered according to
        // MethodHelper.isFiltersApplied, and grey otherwise. Only the colour argument differs
        // between the two branches.
        if (MethodHelper.isFiltersApplied(userSelectedFilterHashMap, screenType)) {
            binding.btnApply.setRectangleOutlinedDrawable(
                3, getColorCompat(R.color.blockGreen),
                getColorCompat(R.color.blockBgColor1), 75F
            )
        } else {
            binding.btnApply.setRectangleOutlinedDrawable(
                3, getColorCompat(R.color.grey2),
                getColorCompat(R.color.blockBgColor1), 75F
            )
        }

        // Only Game screens show training types, in their own RecyclerView, separate from the
        // concat sections below.
        if (screenType == BlockFeature.Game.value) {
            setTrainingTypes()
        }

        binding.blockFilterRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.blockFilterRecyclerView.itemAnimator = DefaultItemAnimator()

        // A fresh ConcatAdapter is created each time this method runs, so sections are never added
        // twice to the same adapter.
        concatAdapter = ConcatAdapter()
        // Marks the offered coaches that appear in the previous selection, matching by entryID.
        // For example, offered IDs 1, 2 and 3 with selected ID 2 flag only the second coach. The
        // inner break stops at the first match. Items with no match keep whatever flag they
        // already had.
        if (userSelectedFilterHashMap.containsKey(BlockFilterType.Coaches.value)) {
            val coachesListTemp =
                userSelectedFilterHashMap[BlockFilterType.Coaches.value] as ArrayList<ArticleInstructorInfo>
            for (coachName in coachesList) {
                for (i in coachesListTemp) {
                    if (coachName.entryID == i.entryID) {
                        coachName.selectedInstructor = true
                        break
                    }
                }
            }
        }

        if (userSelectedFilterHashMap.containsKey(BlockFilterType.Athletes.value)) {
            val athletesListTemp =
                userSelectedFilterHashMap[BlockFilterType.Athletes.value] as ArrayList<ArticleInstructorInfo>
            for (athleteName in athletesList) {
                for (i in athletesListTemp) {
                    if (athleteName.entryID == i.entryID) {
                        athleteName.selectedInstructor = true
                        break
                    }
                }
            }
        }

        // Equipment and sports are matched by title, not by an ID, so two items with equal titles
        // would both be flagged.
        if (userSelectedFilterHashMap.containsKey(BlockFilterType.Equipment.value)) {
            val equipmentListTemp =
                userSelectedFilterHashMap[BlockFilterType.Equipment.value] as ArrayList<EquipmentInfo>
            for (equipment in equipmentList) {
                for (i in equipmentListTemp) {
                    if (equipment.title == i.title) {
                        equipment.selectedEquipment = true
                        break
                    }
                }
            }
        }

        if (userSelectedFilterHashMap.containsKey(BlockFilterType.Sports.value)) {
            val sportsListTemp =
                userSelectedFilterHashMap[BlockFilterType.Sports.value] as ArrayList<EquipmentInfo>
            for (sport in sportsList) {
                for (i in sportsListTemp) {
                    if (sport.title == i.title) {
                        sport.selectedEquipment = true
                        break
                    }
                }
            }
        }

        // Each adapter receives a one-element list wrapping the whole option list, so each section
        // is a single row holding all its items. The field is reassigned for athletes, but
        // concatAdapter keeps both instances.
        if (coachesList.isNotEmpty()) {
            blockCoachAthleteFilterAdapter = BlockCoachAthleteFilterAdapter(
                this@BlockFiltersActivity,
                BlockFilterType.Coaches.value, blockFilterListener
            )
            val coachesList: ArrayList<ArrayList<ArticleInstructorInfo>> = ArrayList()
            coachesList.add(this.coachesList)
            blockCoachAthleteFilterAdapter.submitList(coachesList)
            concatAdapter.addAdapter(blockCoachAthleteFilterAdapter)
        }
        if (athletesList.isNotEmpty()) {
            blockCoachAthleteFilterAdapter = BlockCoachAthleteFilterAdapter(
                this@BlockFiltersActivity,
                BlockFilterType.Athletes.value, blockFilterListener
            )
            val athletesList: ArrayList<ArrayList<ArticleInstructorInfo>> = ArrayList()
            athletesList.add(this.athletesList)
            blockCoachAthleteFilterAdapter.submitList(athletesList)
            concatAdapter.addAdapter(blockCoachAthleteFilterAdapter)
        }

        if (equipmentList.isNotEmpty()) {
            blockEquipmentSportsFilterAdapter = BlockEquipmentSportsFilterAdapter(
                this@BlockFiltersActivity,
                BlockFilterType.Equipment.value, blockFilterListener
            )
            val equipmentList: ArrayList<ArrayList<EquipmentInfo>> = ArrayList()
            equipmentList.add(this.equipmentList)
            blockEquipmentSportsFilterAdapter.submitList(equipmentList)
            concatAdapter.addAdapter(blockEquipmentSportsFilterAdapter)
        }

        // Sports are offered on every screen type except Training.
        if (screenType != BlockFeature.Training.value) {

            if (sportsList.isNotEmpty()) {
                blockEquipmentSportsFilterAdapter = BlockEquipmentSportsFilterAdapter(
                    this@BlockFiltersActivity, BlockFilterType.Sports.value, blockFilterListener
                )
                val sportsList: ArrayList<ArrayList<EquipmentInfo>> = ArrayList()
                sportsList.add(this.sportsList)
                blockEquipmentSportsFilterAdapter.submitList(sportsList)
                concatAdapter.addAdapter(blockEquipmentSportsFilterAdapter)
            }
        }
        binding.blockFilterRecyclerView.adapter = concatAdapter
        // When the Training Library switch is off, the coach, athlete and equipment sections are
        // hidden. The training switch listener shows them again when it is turned on.
        if (screenType == BlockFeature.Training.value) {
            if (userSelectedFilterHashMap.containsKey(ExerciseType.TrainingLibrary.value)) {
                val isTraining =
                    userSelectedFilterHashMap[ExerciseType.TrainingLibrary.value] as Boolean
                if (!isTraining) {
                    binding.blockFilterRecyclerView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Initializes the training types
     */
    private fun setTrainingTypes() {
        // Runs at setup and again after clearFilters on Game screens. With no training types the
        // whole exercise section is hidden.
        if (trainingTypeList.isNotEmpty()) {
            binding.exerciseLayout.visibility = View.VISIBLE
            binding.trainingTypesRecyclerView.visibility = View.VISIBLE
            // The Live and Training Library switches are hidden here, because on Game screens this
            // section holds the training-type list instead.
            binding.liveLayout.visibility = View.GONE
            binding.trainingLayout.visibility = View.GONE
            binding.exerciseTypeTextView.text = resources.getString(R.string.labelTrainingType)
            binding.trainingTypesRecyclerView.layoutManager = LinearLayoutManager(this)
            binding.trainingTypesRecyclerView.itemAnimator = DefaultItemAnimator()
            // Only turns status off for types whose title matches a previously saved entry with
            // status false. Every other type keeps the status it arrived with in the options map.
            if (userSelectedFilterHashMap.containsKey(BlockFilterType.TrainingTypes.value)) {
                val trainingList =
                    userSelectedFilterHashMap[BlockFilterType.TrainingTypes.value] as ArrayList<TrainingTypes>
                for (training in trainingTypeList) {
                    for (i in trainingList) {
                        if (training.title == i.title && !i.status) {
                            training.status = false
                            break
                        }
                    }
                }
            }

            // A new adapter is built on every call, so a rebuild after clearFilters picks up the
            // reset statuses.
            val adapter = BlockTrainingTypeAdapter(trainingTypeList, blockFilterListener)
            binding.trainingTypesRecyclerView.adapter = adapter
        } else {
            binding.exerciseLayout.visibility = View.GONE
        }
    }

    /**
     * Check filters status and set it in hashmap
     */
    private fun setUserSelectedFilterHashMap() {
        // Brings the switches and the map into agreement. Bookmarks and youth sport always end up
        // as explicit Booleans, false when missing. Live and TrainingLibrary default to true on
        // Training screens and are removed on every other screen. It is called at setup, on Apply,
        // and after every change through selectApplyBtn.
        val isBookmarked = userSelectedFilterHashMap[BlockFilterType.BookMarks.value] as? Boolean
        if (isBookmarked == true) {
            // Setting isChecked to the value a switch already has does not notify its listener, so
            // calls made from selectApplyBtn do not loop back into the switch listeners.
            binding.bookMarkSwitchButton.isChecked = true
            binding.bookMarkSwitchButton.checkedTrueSwitchCompat()
            userSelectedFilterHashMap[BlockFilterType.BookMarks.value] = true
        } else {
            binding.bookMarkSwitchButton.isChecked = false
            binding.bookMarkSwitchButton.checkedFalseSwitchCompat()
            userSelectedFilterHashMap[BlockFilterType.BookMarks.value] = false
        }

        if (screenType == BlockFeature.Training.value) {
            if (userSelectedFilterHashMap.containsKey(ExerciseType.Live.value)) {
                // This cast is not a safe cast, so a stored Live value must be a Boolean.
                val isLive = userSelectedFilterHashMap[ExerciseType.Live.value] as Boolean
                if (isLive) {
                    binding.liveSwitchButton.isChecked = true
                    binding.liveSwitchButton.checkedTrueSwitchCompat()
                    userSelectedFilterHashMap[ExerciseType.Live.value] = true
                } else {
                    binding.liveSwitchButton.isChecked = false
                    binding.liveSwitchButton.checkedFalseSwitchCompat()
                    userSelectedFilterHashMap[ExerciseType.Live.value] = false
                }
            } else {
                binding.liveSwitchButton.isChecked = true
                binding.liveSwitchButton.checkedTrueSwitchCompat()
                userSelectedFilterHashMap[ExerciseType.Live.value] = true
            }
        } else {
            if (userSelectedFilterHashMap.containsKey(ExerciseType.Live.value)) {
                userSelectedFilterHashMap.remove(ExerciseType.Live.value)
            }
        }

        if (screenType == BlockFeature.Training.value) {
            if (userSelectedFilterHashMap.containsKey(ExerciseType.TrainingLibrary.value)) {
                val isTraining =
                    userSelectedFilterHashMap[ExerciseType.TrainingLibrary.value] as Boolean
                if (isTraining) {
                    binding.trainingSwitchButton.isChecked = true
                    binding.trainingSwitchButton.checkedTrueSwitchCompat()
                    userSelectedFilterHashMap[ExerciseType.TrainingLibrary.value] = true
                } else {
                    binding.trainingSwitchButton.isChecked = false
                    binding.trainingSwitchButton.checkedFalseSwitchCompat()
                    userSelectedFilterHashMap[ExerciseType.TrainingLibrary.value] = false
                }
            } else {
                binding.trainingSwitchButton.isChecked = true
                binding.trainingSwitchButton.checkedTrueSwitchCompat()
                userSelectedFilterHashMap[ExerciseType.TrainingLibrary.value] = true
            }
        } else {
            if (userSelectedFilterHashMap.containsKey(ExerciseType.TrainingLibrary.value)) {
                userSelectedFilterHashMap.remove(ExerciseType.TrainingLibrary.value)
            }
        }
        val isSportYouth = userSelectedFilterHashMap[BlockFilterType.YouthSport.value] as? Boolean
        if (isSportYouth == true) {
            binding.youthSportSwitchButton.checkedTrueSwitchCompat()
            binding.youthSportSwitchButton.isChecked = true
            userSelectedFilterHashMap[BlockFilterType.YouthSport.value] = true
        } else {
            binding.youthSportSwitchButton.checkedFalseSwitchCompat()
            binding.youthSportSwitchButton.isChecked = false
            userSelectedFilterHashMap[BlockFilterType.YouthSport.value] = false
        }
    }

    /**
     * Set click events
     */
    private fun setUpClickEvents() {
        binding.backButton.setOnSingleClickListener {
            onBackPressed()
        }

        // Turning bookmarks on in Training mode also forces Training Library on. That programmatic
        // check fires the training switch's own listener, which shows the filter sections.
        binding.bookMarkSwitchButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.bookMarkSwitchButton.checkedTrueSwitchCompat()
                userSelectedFilterHashMap[BlockFilterType.BookMarks.value] = true
                if (screenType == BlockFeature.Training.value) {
                    if (!binding.trainingSwitchButton.isChecked) {
                        binding.trainingSwitchButton.isChecked = true
                        binding.trainingSwitchButton.checkedTrueSwitchCompat()
                        userSelectedFilterHashMap[ExerciseType.TrainingLibrary.value] = true
                    }
                }
            } else {
                binding.bookMarkSwitchButton.checkedFalseSwitchCompat()
                userSelectedFilterHashMap[BlockFilterType.BookMarks.value] = false
            }
            selectApplyBtn()
        }

        // Live and Training Library are kept so that at least one stays on: turning Live off
        // forces Training Library on, and the training listener below does the reverse.
        binding.liveSwitchButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.liveSwitchButton.checkedTrueSwitchCompat()
                userSelectedFilterHashMap[ExerciseType.Live.value] = true
            } else {
                binding.liveSwitchButton.checkedFalseSwitchCompat()
                if (!binding.trainingSwitchButton.isChecked) {
                    binding.trainingSwitchButton.isChecked = true
                    binding.trainingSwitchButton.checkedTrueSwitchCompat()
                    userSelectedFilterHashMap[ExerciseType.TrainingLibrary.value] = true
                }
                userSelectedFilterHashMap[ExerciseType.Live.value] = false
            }
            selectApplyBtn()
        }

        // Turning Training Library off hides the filter sections and the youth-sport row, and
        // clears bookmarks. Setting the bookmark switch to false fires the bookmark listener as
        // well, which stores false again and recolours Apply.
        binding.trainingSwitchButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.trainingSwitchButton.checkedTrueSwitchCompat()
                binding.blockFilterRecyclerView.visibility = View.VISIBLE
                binding.youthSportViewLayout.visibility = View.GONE
                userSelectedFilterHashMap[ExerciseType.TrainingLibrary.value] = true
                binding.youthSportLayout.visibility = View.VISIBLE
            } else {
                binding.trainingSwitchButton.checkedFalseSwitchCompat()
                if (!binding.liveSwitchButton.isChecked) {
                    binding.liveSwitchButton.isChecked = true
                    binding.liveSwitchButton.checkedTrueSwitchCompat()
                    userSelectedFilterHashMap[ExerciseType.Live.value] = true
                }
                binding.blockFilterRecyclerView.visibility = View.GONE
                binding.youthSportViewLayout.visibility = View.VISIBLE
                userSelectedFilterHashMap[ExerciseType.TrainingLibrary.value] = false
                binding.bookMarkSwitchButton.isChecked = false
                binding.bookMarkSwitchButton.checkedFalseSwitchCompat()
                userSelectedFilterHashMap[BlockFilterType.BookMarks.value] = false
                binding.youthSportLayout.visibility = View.GONE
            }
            selectApplyBtn()
        }

        binding.youthSportSwitchButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.youthSportSwitchButton.checkedTrueSwitchCompat()
                userSelectedFilterHashMap[BlockFilterType.YouthSport.value] = true
            } else {
                binding.youthSportSwitchButton.checkedFalseSwitchCompat()
                userSelectedFilterHashMap[BlockFilterType.YouthSport.value] = false
            }
            selectApplyBtn()
        }

        binding.btnClear.setOnSingleClickListener {
            clearFilters()
        }

        // Re-runs the normalisation before sending, so the returned map always carries the switch
        // keys valid for this screen type. The applied flag is computed from that same map.
        binding.btnApply.setOnSingleClickListener {
            setUserSelectedFilterHashMap()
            val intent = Intent()
            intent.putExtra("blockUserSelectedFilterHashMap", userSelectedFilterHashMap)
            intent.putExtra(
                "isFiltersApplied",
                MethodHelper.isFiltersApplied(userSelectedFilterHashMap, screenType)
            )
            setResult(RESULT_OK, intent)
            this@BlockFiltersActivity.finish()
            overridePendingTransition(
                R.anim.block_translate_as_it_is,
                R.anim.block_slide_down
            )
        }
    }

    /**
     * Reset the filters to default
     */
    private fun clearFilters() {
        // Changing isChecked here fires the switch listeners, which write entries and recolour
        // Apply. The clear() below then wipes all of those entries, leaving the map empty until
        // setUserSelectedFilterHashMap refills the defaults.
        binding.bookMarkSwitchButton.isChecked = false
        binding.bookMarkSwitchButton.checkedFalseSwitchCompat()
        // On Training screens both Live and Training Library return to on, which matches the
        // defaults setUserSelectedFilterHashMap applies to a missing key.
        if (screenType == BlockFeature.Training.value) {
            binding.liveSwitchButton.isChecked = true
            binding.liveSwitchButton.checkedTrueSwitchCompat()
            binding.trainingSwitchButton.isChecked = true
            binding.trainingSwitchButton.checkedTrueSwitchCompat()
        }
        binding.youthSportSwitchButton.checkedFalseSwitchCompat()
        binding.youthSportSwitchButton.isChecked = false
        userSelectedFilterHashMap.clear()
        // Resets the flags on the shared option objects so the adapters draw every item as
        // unselected after notifyDataSetChanged.
        for (coach in coachesList) {
            coach.selectedInstructor = false
        }
        for (athlete in athletesList) {
            athlete.selectedInstructor = false
        }
        for (equipment in equipmentList) {
            equipment.selectedEquipment = false
        }
        for (sport in sportsList) {
            sport.selectedEquipment = false
        }
        // Resets training types to status true and rebuilds their adapter. The selection map is
        // empty by now, so the matching loop in setTrainingTypes changes nothing.
        if (screenType == BlockFeature.Game.value) {
            for (types in trainingTypeList) {
                types.status = true
            }
            setTrainingTypes()
        }
        concatAdapter.notifyDataSetChanged()
        // Set directly instead of through selectApplyBtn, so the emptied map is not refilled with
        // defaults until Apply is pressed.
        binding.btnApply.setRectangleOutlinedDrawable(
            3, getColorCompat(R.color.grey2),
            getColorCompat(R.color.blockBgColor1), 75F
        )
    }

    /**
     * Highlight the apply button based on Filters
     */
    private fun selectApplyBtn() {
        // Normalises the map first, so the applied check sees the switch defaults for this screen.
        // Apply turns green when MethodHelper.isFiltersApplied returns true and grey otherwise.
        setUserSelectedFilterHashMap()
        val isFiltersApplied = MethodHelper.isFiltersApplied(userSelectedFilterHashMap, screenType)
        if (isFiltersApplied) {
            binding.btnApply.setRectangleOutlinedDrawable(
                3, getColorCompat(R.color.blockGreen),
                getColorCompat(R.color.blockBgColor1), 75F
            )
        } else {
            binding.btnApply.setRectangleOutlinedDrawable(
                3, getColorCompat(R.color.grey2),
                getColorCompat(R.color.blockBgColor1), 75F
            )
        }
    }

    /**
     * A non-empty list replaces the stored selection for its type, and an empty list removes the
     * key, so no empty selection entry is returned. Any instructorType other than the Coaches
     * value is treated as Athletes.
     */
    override fun selectedInstructor(instructorInfo: ArrayList<ArticleInstructorInfo>, instructorType: String) {
        if (instructorInfo.isNotEmpty()) {
            if (instructorType == BlockFilterType.Coaches.value) {
                userSelectedFilterHashMap[BlockFilterType.Coaches.value] = instructorInfo
            } else {
                userSelectedFilterHashMap[BlockFilterType.Athletes.value] = instructorInfo
            }
        } else {
            if (instructorType == BlockFilterType.Coaches.value) {
                if (userSelectedFilterHashMap.containsKey(BlockFilterType.Coaches.value)) {
                    userSelectedFilterHashMap.remove(BlockFilterType.Coaches.value)
                }
            } else {
                if (userSelectedFilterHashMap.containsKey(BlockFilterType.Athletes.value)) {
                    userSelectedFilterHashMap.remove(BlockFilterType.Athletes.value)
                }
            }
        }
        selectApplyBtn()
    }

    /**
     * Same rule as selectedInstructor. Any equipmentType other than the Equipment value is stored
     * under the Sports key.
     */
    override fun selectedEquipment(equipmentInfo: ArrayList<EquipmentInfo>, equipmentType: String) {
        if (equipmentInfo.isNotEmpty()) {
            if (equipmentType == BlockFilterType.Equipment.value) {
                userSelectedFilterHashMap[BlockFilterType.Equipment.value] = equipmentInfo
            } else {
                userSelectedFilterHashMap[BlockFilterType.Sports.value] = equipmentInfo
            }
        } else {
            if (equipmentType == BlockFilterType.Equipment.value) {
                if (userSelectedFilterHashMap.containsKey(BlockFilterType.Equipment.value)) {
                    userSelectedFilterHashMap.remove(BlockFilterType.Equipment.value)
                }
            } else {
                if (userSelectedFilterHashMap.containsKey(BlockFilterType.Sports.value)) {
                    userSelectedFilterHashMap.remove(BlockFilterType.Sports.value)
                }
            }
        }
        selectApplyBtn()
    }

    /**
     * Stores the list from the adapter when it is non-empty, and removes the key when it is empty.
     */
    override fun selectedTrainingType(trainingTypeList: ArrayList<TrainingTypes>) {
        if (trainingTypeList.isNotEmpty()) {
            userSelectedFilterHashMap[BlockFilterType.TrainingTypes.value] = trainingTypeList
        } else {
            if (userSelectedFilterHashMap.containsKey(BlockFilterType.TrainingTypes.value)) {
                userSelectedFilterHashMap.remove(BlockFilterType.TrainingTypes.value)
            }
        }
        selectApplyBtn()
    }

    /**
     * The home item finishes through backPressed and then still falls through to the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                backPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * The default handling already finishes the activity. backPressed then applies the slide-down
     * transition. No result is set, so the caller receives RESULT_CANCELED and its previous
     * filters stay as they were.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        backPressed()
    }

    /**
     * Uses the same exit animation pair as Apply, so every way of leaving this screen slides it
     * down.
     */
    fun backPressed() {
        this@BlockFiltersActivity.finish()
        overridePendingTransition(
            R.anim.block_translate_as_it_is,
            R.anim.block_slide_down
        )
    }
}
