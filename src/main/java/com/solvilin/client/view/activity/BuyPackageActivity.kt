/*
 * Hosts BuyPackageFragment full screen, in a container built in code that has the R.id.container
 * id. The intent extras become the fragment's arguments, with a serialized tag list re-encoded as
 * a JSON string and the screen type set to "without tabs".
 */
package com.solvilin.client.view.activity

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.solvilin.client.R
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.view.fragment.BuyPackageFragment
import com.solvilin.client.view.fragment.BuyPackageScreenType

/**
 * The buy list as a screen of its own (with a back button instead of the tabs). Its extras are
 * the fragment's arguments; a "tagsArray" list is handed on as the JSON the fragment reads.
 */
class BuyPackageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = R.id.container }
        setContentView(container)
        statusBarColor(this, window)
        // After recreation the fragment manager restores the fragment itself, so it is added only
        // on the first creation.
        if (savedInstanceState == null) {
            val args = intent.extras ?: Bundle()
            (args.getSerializable("tagsArray") as? ArrayList<*>)?.let { args.putString("tagsArray", Gson().toJson(it)) }
            args.putString("buyPackageScreenType", BuyPackageScreenType.WithOutTabs.value)
            supportFragmentManager.beginTransaction()
                .add(container.id, BuyPackageFragment().apply { arguments = args })
                .commitNow()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The back transition is applied as the screen closes.
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }
}
