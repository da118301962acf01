/*
 * Shows a screen of audio entries. onCreate inflates the view binding and then calls setupUI,
 * which colours the status bar, sets up the toolbar, gives the periods list a horizontal layout
 * and fills the main vertical list with three fixed AllAudiosInfo entries through
 * AllAudiosListAdapter. The toolbar home button and the back key both end in backPressed, which
 * closes the screen with the activity_back_in and activity_back_out animations.
 */
package com.solvilin.client.view.activity.cms

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.R
import com.solvilin.client.data.response.AllAudiosInfo
import com.solvilin.client.databinding.ActivityAllAudiosBinding
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.view.adapters.cms.AllAudiosListAdapter

class AllAudiosActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before setupUI runs; being lateinit, any read before that throws.
     */
    private lateinit var binding: ActivityAllAudiosBinding
    private lateinit var allAudiosArrayList : ArrayList<AllAudiosInfo>
    private lateinit var allAudiosListAdapter : AllAudiosListAdapter
    private lateinit var periodArrayList : ArrayList<String>

    companion object{
        const val TAG = "AllAudiosActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation and setContentView must come before setupUI, because setupUI reads every view
        // through binding.
        binding = ActivityAllAudiosBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupUI()
    }

    private fun setupUI(){
        statusBarColor(this, this.window)

        // The toolbar's own title is blanked so that toolBarTitle carries the visible heading.
        binding.toolbar.title = ""
        binding.toolBarTitle.text = this.resources.getString(R.string.allAudiosTitle)
        setSupportActionBar(binding.toolbar)


        periodArrayList = ArrayList()
        periodArrayList.add("Most recent")
        periodArrayList.add("All categories")

        binding.apply {
            // Items are laid out in a single row, and the false argument keeps them in adapter
            // order rather than reversed.
            periodsRecyclerView.layoutManager = LinearLayoutManager(this@AllAudiosActivity,RecyclerView.HORIZONTAL,false)
            periodsRecyclerView.itemAnimator = DefaultItemAnimator()
        }



        allAudiosArrayList = ArrayList()
        allAudiosArrayList.add(AllAudiosInfo(R.drawable.audio_image3,"Discover Happiness","by Jordan Avery"))
        allAudiosArrayList.add(AllAudiosInfo(R.drawable.audio_image1,"Be Present","by Jordan Avery"))
        allAudiosArrayList.add(AllAudiosInfo(R.drawable.audio_image2,"Letting Go","by Jordan Avery"))


        // The default LinearLayoutManager orientation is vertical, so the audio entries stack in
        // one column.
        binding.rvAllAudiosList.layoutManager = LinearLayoutManager(this)
        binding.rvAllAudiosList.itemAnimator = DefaultItemAnimator()

        // The adapter gets this activity as its context and the same list instance filled above.
        allAudiosListAdapter = AllAudiosListAdapter(this,allAudiosArrayList)
        binding.rvAllAudiosList.adapter = allAudiosListAdapter

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the toolbar's home button, so it closes the screen the same way as
        // the back key. The superclass result is still returned.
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
        // Called right after finish so that these two animations replace the default transition
        // for this exit.
        overridePendingTransition(R.anim.activity_back_in,R.anim.activity_back_out)
    }
}
