/*
 * Shows a read-only list of failed payments handed over in the intent: onCreate sets up the
 * toolbar, reads the serialized list and gives it to FailedPaymentAdapter in a vertical
 * RecyclerView. Nothing is fetched here, so the progress bar is hidden at once. Back plays the
 * reverse slide.
 */
package com.solvilin.client.view.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvilin.client.R
import com.solvilin.client.data.response.FailedPayment
import com.solvilin.client.databinding.ActivityFailedPaymentsBinding
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.view.adapters.FailedPaymentAdapter

/** The member's failed payments, as the home alert hands them over ("failedPayment"). */
class FailedPaymentsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityFailedPaymentsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFailedPaymentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarColor(this, window)
        binding.toolbar.title = ""
        binding.toolbarTitle.text = getString(R.string.labelFailedPayments)
        setSupportActionBar(binding.toolbar)
        binding.progressBar.visibility = View.GONE
        // If the extra is missing or is not an ArrayList, the list is empty and the screen shows
        // no rows instead of crashing. The cast does not check element types.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val failedPayments = intent.getSerializableExtra("failedPayment") as? ArrayList<FailedPayment> ?: ArrayList()
        binding.rvFailedPayments.layoutManager = LinearLayoutManager(this)
        binding.rvFailedPayments.adapter = FailedPaymentAdapter(this, failedPayments)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        // Set after super so the back animation replaces the default exit transition.
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }
}
