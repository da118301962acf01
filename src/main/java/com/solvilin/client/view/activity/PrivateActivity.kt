/*
 * Hosts a PrivateSessionTypeFragment under a toolbar and receives an optional
 * PrivateSessionTypeInfo from the launching intent. onCreate reads the extra first, then styles
 * the toolbar and adds the fragment once, tagged and placed on the back stack. Loading state is
 * reported through isProgressLoading, and back handling uses it to decide whether a fragment may
 * be popped.
 */
package com.solvilin.client.view.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.solvilin.client.R
import com.solvilin.client.data.response.PrivateSessionTypeInfo
import com.solvilin.client.databinding.ActivityNewPrivateBinding
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.view.callbacks.IsProgressLoadingListener
import com.solvilin.client.view.fragment.PrivateSessionTypeFragment

class PrivateActivity : AppCompatActivity(), IsProgressLoadingListener {
    private lateinit var binding: ActivityNewPrivateBinding
    /**
     * Set only when the intent carries "privateSessionTypeInfo"; otherwise it stays null.
     */
    private var privateSessionTypeInfoAdapter: PrivateSessionTypeInfo? = null
    /**
     * While true, back presses that would pop a fragment past the first one are ignored.
     */
    private var isProgressLoader = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewPrivateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupIntent()
        setUpUI()
    }

    private fun setupIntent() {
        intent.getSerializableExtra("privateSessionTypeInfo")?.let {
            privateSessionTypeInfoAdapter = it as PrivateSessionTypeInfo
        }
    }

    private fun setUpUI() {
        statusBarColor(this, window)

        binding.toolbar.title = ""

        if (resources.getInteger(R.integer.appType) == AppType.EtfPod.ordinal) {
            binding.toolbar.setBackgroundColor(getColor(R.color.bgColor2))
        } else {
            binding.toolbar.setBackgroundColor(getColor(R.color.bgColor1))
        }

        binding.toolbarTitle.text = resources.getString(R.string.newPrivateTitle)

        setSupportActionBar(binding.toolbar)

        val privateSessionFragment = PrivateSessionTypeFragment()

        // The tag check stops a recreated activity, whose fragment manager restores the fragment,
        // from adding a second copy.
        if (supportFragmentManager.findFragmentByTag("PrivateSessionFragment") == null) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.add(binding.fragmentContainer.id, privateSessionFragment, "PrivateSessionFragment")
                .addToBackStack(null)
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up button goes through the same back logic as the system back button.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    @SuppressLint("NewApi")
    override fun onBackPressed() {
        // The first fragment is itself on the back stack, so a count of 1 means only it remains.
        // Popping it would leave an empty container, so the activity finishes with the back
        // animation instead.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
            overridePendingTransition(
                R.anim.activity_back_in,
                R.anim.activity_back_out
            )
        } else {
            if (!isProgressLoader) {
                super.onBackPressed()
            }
        }
    }

    override fun isProgressLoading(isProgressLoading: Boolean) {
        isProgressLoader = isProgressLoading
    }
}
