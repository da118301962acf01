/*
 * Shows a screen for sharing an instructor's profile as a generated deep link, by SMS or through
 * the system share sheet. onCreate first copies the instructor's ID, name and image from the
 * launching intent into fields, then setupUI styles the views and calls
 * createInstructorProfileLink. That method builds the share text and asks DeepLinkManager for a
 * link, which arrives in a callback that fills link and the link label. Both share buttons read
 * link when tapped, so a tap before the callback runs shares an empty string.
 */
package com.solvilin.client.view.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import com.bumptech.glide.Glide
import com.solvilin.client.OFSApplication
import com.solvilin.client.R
import com.solvilin.client.databinding.ActivityShareInstructorProfileBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.extensions.setOutlinedButton
import com.solvilin.client.extensions.setRectangleOutlinedDrawable
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.onesignal.DeepLinkManager
import com.solvilin.client.view.widgets.setOnSingleClickListener
import java.util.HashMap

class ShareInstructorProfileActivity : AppCompatActivity() {


    private lateinit var binding: ActivityShareInstructorProfileBinding
    /**
     * message is built in createInstructorProfileLink and may be rebuilt inside the link callback;
     * link holds whatever the callback last delivered.
     */
    private var message = "".toString()
    private var instructorName = "".toString()
    private var instructorID = "".toString()
    private var instructorImage = "".toString()
    private var link = "".toString()

    companion object {

        const val TAG = "ShareInstructorProfileActivity"

    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShareInstructorProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // setupIntent must run before setupUI, because setupUI and the link builder read the
        // instructor fields it fills.
        setupIntent()
        setupUI()

    }

    private fun setupIntent() {

        // Each extra is read only if present; a missing extra leaves its field as the empty
        // string.
        intent.getSerializableExtra("instructorID")?.apply {
            instructorID = this.toString()
        }

        intent.getSerializableExtra("instructorName")?.apply {

            // Names longer than 20 characters are cut to the first 19 plus "...": a 25-character
            // name becomes 22 characters, while a name of exactly 20 is kept whole.
            if (this.toString().length > 20) {
                instructorName = this.toString().subSequence(0, 19).toString() + "..."
            } else {
                instructorName = this.toString()
            }
        }


        intent.getSerializableExtra("instructorProfileImage")?.apply {
            instructorImage = this.toString()

        }
    }

    private fun setupUI() {

        statusBarColor(this, window)
        binding.toolbar.setTitle("")
        setSupportActionBar(binding.toolbar)

        setOutlinedButton(this@ShareInstructorProfileActivity, binding.moreOptions)
        setContainedButton(this@ShareInstructorProfileActivity, binding.instructorShareViaSms)


        // An alpha of 20 out of 255 gives a faint tint of the secondary colour behind the name and
        // link.
        binding.nameLinkLayout.setBackgroundColor(
            ColorUtils.setAlphaComponent(
                Color.parseColor(ColorHelper.secondaryColor), 20
            )
        )


        createInstructorProfileLink()
        // This shows the message assigned synchronously in createInstructorProfileLink; the link
        // callbacks later reassign message but set only instructorLink on screen.
        binding.instructorTitleName.text = message
        // With no image URL the view keeps its layout default, and a URL containing the server's
        // no-image path uses the bundled drawable instead of a network load.
        if (instructorImage.isNotEmpty()) {

            if (instructorImage.contains("/image/no_image.jpg")) {

                binding.instructorImageView.setImageResource(R.drawable.ic_no_image_groo)
            } else {
                Glide
                    .with(this)
                    .load(instructorImage)
                    .placeholder(ColorDrawable(Color.parseColor(ColorHelper.secondaryColor)))
                    .into(binding.instructorImageView)
            }
        }

        binding.instructorShareViaSms.setOnSingleClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            // An "sms:" URI with no number opens the messaging app without a recipient, with link
            // prefilled as the body.
            intent.data = Uri.parse("sms:")
            intent.putExtra("sms_body", link);
            startActivity(intent)
        }

        binding.moreOptions.setOnClickListener {

            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, link)
            }
            // The chooser lets the user pick any app that accepts plain text.
            startActivity(Intent.createChooser(shareIntent, "Share via"))
        }

        binding.instructorImageAndTextLayout.setRectangleOutlinedDrawable(
            2, Color.parseColor(ColorHelper.secondaryColor), this.getColorCompat(R.color.bgColor1), 10f)
    }


    private fun createInstructorProfileLink() {

        // ofsDescription puts a space between the first string and the name, while message does
        // not; both end with the app name.
        var bannerImage: String = instructorImage
        var ofsDescription =
            resources.getString(R.string.instructurProfilteMessase1) + " " + instructorName + " " + resources.getString(
                R.string.lableInstructorProfile
            ) + " " + resources.getString(R.string.app_name) + " " + resources.getString(R.string.lableInstructorApp)

        message =
            resources.getString(R.string.instructurProfilteMessase1) + instructorName + " " + resources.getString(
                R.string.lableInstructorProfile
            ) + " " + resources.getString(R.string.app_name) + " " + resources.getString(R.string.lableInstructorApp)


        val sharedPrefs = PreferenceHelper.defaultPrefs(OFSApplication.getContext())

        // With no stored recent site, an empty siteID is still put into the link data.
        val siteID = sharedPrefs.getString("recentSiteID", null) ?: ""

        val deepLinkDataHashMap = HashMap<String, String>()
        deepLinkDataHashMap["instructorID"] = instructorID
        deepLinkDataHashMap["siteID"] = siteID

        val properties = HashMap<String, String>()
        // The dollar sign is escaped so Kotlin keeps the literal keys "$og_image_url" and
        // "$og_description" rather than treating them as templates.
        properties["\$og_image_url"] = bannerImage
        properties["\$og_description"] = ofsDescription
        // If the deepLink string resource contains "app.link", the link is made with
        // createBranchDeepLink; otherwise createDeepLink is used with the "/instructorProfile"
        // path.
        if (resources.getString(R.string.deepLink).contains("app.link")) {
            DeepLinkManager.createBranchDeepLink(
                deepLinkDataHashMap, "instructorProfile", properties
            ) {
                link = it
                binding.instructorLink.text = link
                message =
                    resources.getString(R.string.instructurProfilteMessase1) + " " + instructorName + " " + resources.getString(
                        R.string.lableInstructorProfile
                    ) + " " + resources.getString(R.string.app_name) + " " + resources.getString(R.string.lableInstructorApp)
            }
        } else {
            DeepLinkManager.createDeepLink(
                this,
                deepLinkDataHashMap,
                "/instructorProfile",
                bannerImage,
                ofsDescription,""
            )
            { result ->
                link = result
                binding.instructorLink.text = link
                // In this branch the rebuilt message also ends with the generated link.
                message =
                    resources.getString(R.string.instructurProfilteMessase1) + " " + instructorName + " " + resources.getString(
                        R.string.lableInstructorProfile
                    ) + " " + resources.getString(R.string.app_name) + " " + resources.getString(R.string.lableInstructorApp) + " " + result
            }
        }


    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The toolbar's home button finishes the activity through backPressed before the call
        // reaches the superclass.
        when (item.itemId) {
            android.R.id.home -> {
                backPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // super.onBackPressed already finishes the activity; backPressed then calls finish again
        // and applies the back animations.
        backPressed()
    }

    fun backPressed() {
        finish()
        // overridePendingTransition is called right after finish so the exit uses the app's
        // back-in/back-out animations.
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }

}
