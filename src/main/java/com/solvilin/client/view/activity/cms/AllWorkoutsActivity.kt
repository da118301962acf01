/*
 * Shows a screen of workout entries. onCreate inflates the view binding and then runs setupUI,
 * which colours the status bar, sets up the toolbar, gives the periods list a horizontal layout
 * and fills the main vertical list with three fixed AllWorkoutsInfo entries through
 * AllWorkoutsListAdapter. The toolbar home button and the back key both lead to backPressed, which
 * finishes the activity with the activity_back_in and activity_back_out animations.
 */
package com.solvilin.client.view.activity.cms

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.R
import com.solvilin.client.data.response.AllWorkoutsInfo
import com.solvilin.client.databinding.ActivityAllWorkoutsBinding
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.view.adapters.cms.AllWorkoutsListAdapter

class AllWorkoutsActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before setupUI runs; being lateinit, any earlier read throws.
     */
    private lateinit var binding: ActivityAllWorkoutsBinding
    private lateinit var allWorkoutsArrayList: ArrayList<AllWorkoutsInfo>
    private lateinit var allWorkoutsListAdapter: AllWorkoutsListAdapter
    private lateinit var periodArrayList : ArrayList<String>

    companion object{
        const val TAG = "AllWorkoutsActivity"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating and setting the content view must come before setupUI, which reaches every
        // view through binding.
        binding = ActivityAllWorkoutsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupUI()
    }



    private fun setupUI(){
        statusBarColor(this, this.window)

        // Blanking the toolbar's own title leaves toolBarTitle as the visible heading.
        binding.toolbar.title = ""
        binding.toolBarTitle.text = this.resources.getString(R.string.allWorkoutsTitle)
        setSupportActionBar(binding.toolbar)


        periodArrayList = ArrayList()
        periodArrayList.add("Most recent")
        periodArrayList.add("All categories")

        binding.apply {
            // Items are laid out in a single row, and the false argument keeps them in adapter
            // order rather than reversed.
            periodsRecyclerView.layoutManager = LinearLayoutManager(this@AllWorkoutsActivity,RecyclerView.HORIZONTAL,false)
            periodsRecyclerView.itemAnimator = DefaultItemAnimator()
        }





        allWorkoutsArrayList = ArrayList()
        allWorkoutsArrayList.add(AllWorkoutsInfo(R.drawable.workout_image3,"Quick Stretch Back","Stretching \u2022 40-60 min"))
        allWorkoutsArrayList.add(AllWorkoutsInfo(R.drawable.workout_image1,"Quick Stretch Back","Stretching \u2022 40-60 min"))
        allWorkoutsArrayList.add(AllWorkoutsInfo(R.drawable.workout_image2,"Quick Stretch Back","Stretching \u2022 40-60 min"))


        // The default LinearLayoutManager orientation is vertical, so the workouts stack in one
        // column.
        binding.rvAllWorkoutsList.layoutManager = LinearLayoutManager(this)
        binding.rvAllWorkoutsList.itemAnimator = DefaultItemAnimator()

        // The adapter receives this activity as its context and the same list instance built
        // above.
        allWorkoutsListAdapter = AllWorkoutsListAdapter(this,allWorkoutsArrayList)
        binding.rvAllWorkoutsList.adapter = allWorkoutsListAdapter

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button closes the screen the same way as the back key, and the
        // superclass result is still returned.
        if (item.itemId == android.R.id.home) {
            backPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        backPressed()
    }

    fun backPressed(){
        finish()
        // Placed right after finish so that these animations replace the default transition for
        // this exit.
        overridePendingTransition(R.anim.activity_back_in,R.anim.activity_back_out)
    }
}
