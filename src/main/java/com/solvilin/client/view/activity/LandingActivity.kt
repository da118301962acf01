/*
 * Builds the logged-out start screen. It hides the video and progress views, styles log in as the
 * filled button and sign up as the outlined one, and fills a ViewPager with walkthrough pages made
 * from two string arrays. The circle indicator is bound to that pager. Log in opens
 * BlockLoginActivity; sign up opens SiteChangeActivity with the sign-up screen type.
 */
package com.solvilin.client.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import com.solvilin.client.R
import com.solvilin.client.databinding.ActivityLandingScreenBinding
import com.solvilin.client.databinding.LayoutWalkthroughBinding
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.extensions.setOutlinedButton
import com.solvilin.client.view.activity.block.BlockLoginActivity
import com.solvilin.client.view.widgets.setOnSingleClickListener

/**
 * The first screen of a member who is not logged in: the walkthrough pages, log in and sign up.
 */
class LandingActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLandingScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLandingScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.videoLayout.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        setContainedButton(this, binding.btnLogin)
        setOutlinedButton(this, binding.btnSignUp)

        val titles = resources.getStringArray(R.array.walkthroughTitles)
        val subTitles = resources.getStringArray(R.array.walkthroughSubTitles)
        binding.viewPager.adapter = object : PagerAdapter() {
            // The page count comes from titles alone, so walkthroughSubTitles must hold at least
            // as many entries or subTitles[position] throws.
            override fun getCount() = titles.size
            // instantiateItem returns the page's root view itself as the page key, so an identity
            // check is enough to match a view to its page.
            override fun isViewFromObject(view: View, page: Any) = view === page
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // Inflated with attachToParent false and added by hand, so the same root can be
                // returned as the key and later removed in destroyItem.
                val page = LayoutWalkthroughBinding.inflate(layoutInflater, container, false)
                page.titleTextView.text = titles[position]
                page.subTitleTextView.text = subTitles[position]
                container.addView(page.root)
                return page.root
            }
            override fun destroyItem(container: ViewGroup, position: Int, page: Any) = container.removeView(page as View)
        }
        binding.circlePageIndicator.setViewPager(binding.viewPager)

        binding.btnLogin.setOnSingleClickListener {
            startActivity(Intent(this, BlockLoginActivity::class.java))
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        }
        // Sign-up starts by choosing the studio's site to join.
        binding.btnSignUp.setOnSingleClickListener {
            // SiteScreenType.SignUp.value is passed as screenType so SiteChangeActivity knows
            // which flow opened it.
            startActivity(Intent(this, SiteChangeActivity::class.java).putExtra("screenType", SiteScreenType.SignUp.value))
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        }
    }
}
