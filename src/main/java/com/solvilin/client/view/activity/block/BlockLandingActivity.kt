/*
 * Styles the login button and opens BlockLoginActivity when it is tapped. This screen is not
 * finished, so back from login returns here.
 */
package com.solvilin.client.view.activity.block

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.solvilin.client.R
import com.solvilin.client.databinding.ActivityBlockLandingBinding
import com.solvilin.client.extensions.setBlockLoginButton
import com.solvilin.client.view.widgets.setOnSingleClickListener

/**
 * The Block app's first screen for a member who is not logged in: its only way on is log in.
 */
class BlockLandingActivity : AppCompatActivity() {

    private lateinit var binding: ActivityBlockLandingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBlockLandingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setBlockLoginButton(true, this, binding.btnLogin)
        binding.btnLogin.setOnSingleClickListener {
            startActivity(Intent(this, BlockLoginActivity::class.java))
            // Plays the forward transition as the login screen opens.
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        }
    }
}
