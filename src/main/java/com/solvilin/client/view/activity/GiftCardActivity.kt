/*
 * Hosts the gift-card purchase steps. The first step, GiftCardTypeFragment, is added once, and
 * later steps stack in the same container. As IsProgressLoadingListener, the activity lets code
 * holding it show or hide the shared progress bar.
 */
package com.solvilin.client.view.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.solvilin.client.R
import com.solvilin.client.databinding.ActivityGiftCardBinding
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.view.callbacks.IsProgressLoadingListener
import com.solvilin.client.view.fragment.GiftCardTypeFragment

/**
 * Buying a gift card: hosts its steps (type, details, design) in fragmentContainer, each added on
 * top of the last so Back returns a step; checkout follows in PaymentActivity.
 */
class GiftCardActivity : AppCompatActivity(), IsProgressLoadingListener {

    private lateinit var binding: ActivityGiftCardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGiftCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarColor(this, window)
        binding.toolbar.title = ""
        binding.toolbarTitle.text = getString(R.string.btnBuyGiftCard)
        setSupportActionBar(binding.toolbar)
        binding.progressBar.visibility = View.GONE
        // The first step is added only on a fresh start. After recreation the fragment manager
        // restores the existing steps, and adding again would put a second type step on top.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragmentContainer, GiftCardTypeFragment.newInstance(getString(R.string.btnBuyGiftCard)), GiftCardTypeFragment.TAG)
                .commit()
        }
    }

    override fun isProgressLoading(isVisible: Boolean) {
        binding.progressBar.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
