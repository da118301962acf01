/*
 * Reads the MyChallengeInfo passed as the "myChallengeInfo" extra and lists its articles by name
 * in a vertical list. The toolbar's home button closes the screen with the back animation.
 */
package com.solvilin.client.challenges.view.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvilin.client.R
import com.solvilin.client.challenges.data.network.MyChallengeInfo
import com.solvilin.client.challenges.view.adapters.ChallengesAvailableArticleAdapter
import com.solvilin.client.data.response.ChallengeArticlesInfo
import com.solvilin.client.databinding.ActivityChallengesAvailableArticlesBinding
import com.solvilin.client.extensions.statusBarColor

/**
 * Every article that comes with a challenge, opened from "view all" on its row in My challenges.
 */
class ChallengesAvailableArticlesActivity : AppCompatActivity() {

    private lateinit var binding: ActivityChallengesAvailableArticlesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChallengesAvailableArticlesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarColor(this, window)
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)
        // Without a MyChallengeInfo extra the screen closes at once, before the list is set up.
        val challenge = intent.getSerializableExtra("myChallengeInfo") as? MyChallengeInfo ?: return finish()
        binding.rvAvailableArticleList.layoutManager = LinearLayoutManager(this)
        // Only each article's name is handed to the adapter; ids and isSelected are not shown.
        binding.rvAvailableArticleList.adapter = ChallengesAvailableArticleAdapter(
            this, ArrayList(challenge.articles.map { ChallengeArticlesInfo(it.name) })
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home finishes with the back animation, and the call still falls through to the default
        // handling.
        if (item.itemId == android.R.id.home) {
            finish()
            overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
        }
        return super.onOptionsItemSelected(item)
    }
}
