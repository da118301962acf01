/*
 * Shows an about screen for a site, built from a site-details JSON string cached in preferences,
 * and hides the rows whose fields are empty. onCreate inflates the view binding, and setupUI does
 * all the work: it decodes the JSON with Gson, fills the logo, description, location, website,
 * phone and social rows, and wires click listeners that open the dialer, a browser, an email app,
 * a map app or an in-app web view. The location text comes from reverse geocoding the stored
 * coordinates or, failing that, from the stored address, and the map button forward-geocodes
 * whatever text the location row shows. Back navigation from the toolbar or the system button ends
 * in backPressed, which finishes the activity with the back transition.
 */
package com.solvilin.client.view.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvilin.client.R
import com.solvilin.client.data.response.SiteDetailsInfo
import com.solvilin.client.databinding.ActivityAboutusScreenBinding
import com.solvilin.client.extensions.ColorHelper
import com.solvilin.client.extensions.LogEx
import com.solvilin.client.extensions.getColorCompat
import com.solvilin.client.extensions.setCircleContainedDrawable
import com.solvilin.client.extensions.setCircleOutlinedDrawable
import com.solvilin.client.extensions.setContainedButton
import com.solvilin.client.extensions.statusBarColor
import com.solvilin.client.helpers.PreferenceHelper
import com.solvilin.client.view.widgets.setOnSingleClickListener
import java.util.Locale
import java.util.TimeZone

class AboutUsActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before setupUI runs; onResume also reads it, which relies on onCreate
     * having run first.
     */
    private lateinit var binding: ActivityAboutusScreenBinding

    companion object {
        const val TAG = "AbtUsActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutusScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupUI()
    }

    private fun setupUI() {
        statusBarColor(this,window)
        // The integer resource is compared with an enum ordinal, so the result depends on the
        // declaration order of AppType's constants: only a match picks bgColor2, and every other
        // value falls back to bgColor1.
        if(resources.getInteger(R.integer.appType) == AppType.EtfPod.ordinal) {
            binding.toolbar.setBackgroundColor(getColor(R.color.bgColor2))
        }
        else {
            binding.toolbar.setBackgroundColor(getColor(R.color.bgColor1))
        }
        // The toolbar title is blanked, and the heading string is set on the separate aboutUs text
        // view instead.
        binding.toolbar.title = ""
        binding.aboutUs.text = resources.getString(R.string.aboutUsTitle)
        setSupportActionBar(binding.toolbar)

        // The later cast assumes this preference holds JSON for a SiteDetailsInfo object; every
        // row below reads from that single decoded object.
        val responseData = PreferenceHelper.defaultPrefs(this).getString("siteDetailsResponse", null)
        val siteType = object : TypeToken<SiteDetailsInfo>() {}.type
        val finlaRepsonse = Gson().fromJson<Any>(responseData, siteType) as SiteDetailsInfo

        binding.callUs.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
        binding.visit.setTextColor(Color.parseColor(ColorHelper.secondaryColor))
        binding.openMaps.setTextColor(Color.parseColor(ColorHelper.secondaryColor))

        // With a logo URL, Glide loads it and shows a flat secondary-colour placeholder until the
        // image arrives; without one, a grey filled circle layout takes the image's place.
        if (!TextUtils.isEmpty(finlaRepsonse.siteLogo)) {
            binding.siteImageView.visibility = View.VISIBLE
            binding.noSiteImgLayout.visibility = View.GONE
            Glide.with(this)
                .load(finlaRepsonse.siteLogo)
                .placeholder(ColorDrawable(Color.parseColor(ColorHelper.secondaryColor)))
                .into(binding.siteImageView)
        } else {
            binding.siteImageView.visibility = View.GONE
            binding.noSiteImgLayout.setCircleContainedDrawable(this.getColorCompat(R.color.grey3))
            binding.noSiteImgLayout.visibility = View.VISIBLE
        }
        if(!TextUtils.isEmpty(finlaRepsonse.siteDescription)) {
            binding.description.text = finlaRepsonse.siteDescription
        } else {
            binding.description.visibility = View.GONE
        }
        if(finlaRepsonse.siteLatitude.isNotEmpty() && finlaRepsonse.siteLongitude.isNotEmpty()) {
            val address = getCompleteAddressString(finlaRepsonse.siteLatitude.toDouble(), finlaRepsonse.siteLongitude.toDouble())
            binding.locationName.text = address
        } else if(!TextUtils.isEmpty(finlaRepsonse.siteAddress) && !finlaRepsonse.siteAddress!!.isBlank()) {
            binding.locationName.text = finlaRepsonse.siteAddress
        } else {
            binding.locationLayout.visibility = View.GONE
        }

        if(!TextUtils.isEmpty(finlaRepsonse.siteWebsite)) {
            binding.websiteName.text = finlaRepsonse.siteWebsite
        } else {
            binding.visitLayout.visibility = View.GONE
        }

        if(!TextUtils.isEmpty(finlaRepsonse.sitePhone)) {
            binding.mobileNo.text = finlaRepsonse.sitePhone
        } else {
            binding.callLayout.visibility = View.GONE
        }
        // Each social row is shown only when its URL is non-empty, and it then gets an outlined
        // circle background with width 4.
        if (TextUtils.isEmpty(finlaRepsonse.instagramURL)) {
            binding.instaLayout.visibility = View.GONE
        } else {
            binding.instaLayout.visibility = View.VISIBLE
            binding.instaCircleLayout.setCircleOutlinedDrawable(4, this.getColorCompat(R.color.dividerColor2),this.getColorCompat(R.color.bgColor1))

        }
        if (TextUtils.isEmpty(finlaRepsonse.twitterURL)) {
            binding.twitterLayout.visibility = View.GONE
        } else {
            binding.twitterLayout.visibility = View.VISIBLE
            binding.twitterCircleLayout.setCircleOutlinedDrawable(4, this.getColorCompat(R.color.dividerColor2),this.getColorCompat(R.color.bgColor1))
        }
        if (TextUtils.isEmpty(finlaRepsonse.facebookURL)) {
            binding.fbLayout.visibility = View.GONE
        } else {
            binding.fbLayout.visibility = View.VISIBLE
            binding.fbCircleLayout.setCircleOutlinedDrawable(4, this.getColorCompat(R.color.dividerColor2),this.getColorCompat(R.color.bgColor1))
        }

        setContainedButton(this, binding.btnSendFeedback)
        binding.btnSendFeedback.setOnSingleClickListener {
            // ACTION_SENDTO with a mailto URI limits the chooser to email apps and pre-fills the
            // recipient with siteEmail.
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:" + finlaRepsonse.siteEmail)
            this@AboutUsActivity.startActivity(intent)
        }

        // The number is read back from the mobileNo view, so it is whatever sitePhone set there;
        // ACTION_DIAL opens the dialer with the number without placing the call.
        binding.callUs.setOnSingleClickListener {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse(
                "tel:" + binding.mobileNo.text
            )
            startActivity(intent)
        }
        binding.visit.setOnSingleClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            val url = binding.websiteName.text.toString()
            intent.data = Uri.parse(if (Uri.parse(url).scheme.isNullOrEmpty()) "http://$url" else url)
            startActivity(intent)
        }
        binding.openMaps.setOnSingleClickListener {
            // The query is the displayed location text, which is either the multi-line
            // reverse-geocoded address or siteAddress.
            val query: String = binding.locationName.text.toString()
            showLocationInMap(query)
        }
        // The three social rows work the same way: each passes its own URL as the "url" extra to
        // SocialWebViewActivity and then applies the forward slide transition.
        binding.fbLayout.setOnSingleClickListener {
            val intent = Intent(this@AboutUsActivity, SocialWebViewActivity::class.java)
            intent.putExtra("url", finlaRepsonse.facebookURL)
            startActivity(intent)
            overridePendingTransition(
                R.anim.activity_in,
                R.anim.activity_out
            )
        }
        binding.instaLayout.setOnSingleClickListener {
            val intent = Intent(this@AboutUsActivity, SocialWebViewActivity::class.java)
            intent.putExtra("url", finlaRepsonse.instagramURL)
            startActivity(intent)
            overridePendingTransition(
                R.anim.activity_in,
                R.anim.activity_out
            )
        }
        binding.twitterLayout.setOnSingleClickListener {
            val intent = Intent(this@AboutUsActivity, SocialWebViewActivity::class.java)
            intent.putExtra("url", finlaRepsonse.twitterURL)
            startActivity(intent)
            overridePendingTransition(
                R.anim.activity_in,
                R.anim.activity_out
            )
        }
    }

    // Handles the toolbar Up (back) button
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home id is the toolbar's Up arrow. backPressed finishes the activity, and the item
        // is still passed on to super, whose result is returned.
        when (item.itemId) {
            android.R.id.home -> { // This block is selected when pressing the app bar back button
                backPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }
    override fun onResume() {
        super.onResume()
        // The contained-button styling is applied again on every resume, on top of the call in
        // setupUI.
        setContainedButton(this, binding.btnSendFeedback)
    }

    override fun onBackPressed() {
        // super runs first, and backPressed then calls finish and overrides the exit animation
        // with the back transition pair.
        super.onBackPressed()
        backPressed()
    }
    fun backPressed() {
        // overridePendingTransition must follow finish so that the back_in/back_out pair replaces
        // the default exit animation.
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }
    // get full address from the latlong
    private fun getCompleteAddressString(LATITUDE: Double, LONGITUDE: Double): String {
        // Returns "" when the geocoder throws or returns null. An empty list also ends here,
        // because addresses[0] throws and the catch swallows it.
        var strAdd = ""
        val geocoder = Geocoder(this, Locale.getDefault())
        try {
            val addresses: List<Address>? = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1)
            if (addresses != null) {
                val returnedAddress = addresses[0]
                val strReturnedAddress = StringBuilder("")
                // Each address line is followed by a newline, so the lines "12 Main St" and
                // "Springfield" become "12 Main St\nSpringfield\n". A maxAddressLineIndex of -1
                // gives an empty range and an empty string.
                for (i in 0..returnedAddress.maxAddressLineIndex) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n")
                }
                strAdd = strReturnedAddress.toString()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return strAdd
    }
    // Get lat long from the address and show it in a map app
    private fun showLocationInMap(address: String) {
        // Any geocoder or activity-start exception is caught and printed, so a failed lookup does
        // nothing visible to the user.
        try {
            if(address.isNotEmpty()) {
                val coder = Geocoder(this, Locale.getDefault())
                val addressList = coder.getFromLocationName(address, 1)
                // Only the first match is used; with no match nothing happens and no message is
                // shown.
                if (addressList != null && addressList.size > 0) {
                    val lati = addressList[0].latitude
                    val longi = addressList[0].longitude

                    LogEx.d("latlong", "$lati,$longi")

                    // Create a Uri from an intent string. Use the result to create an Intent.
                    val gmmIntentUri = Uri.parse(
                        String.format(
                            Locale.ENGLISH,
                            "geo:$lati,$longi?q=$lati,$longi($address)"
                        )
                    )

                    // Create an Intent from gmmIntentUri. Set the action to ACTION_VIEW
                    val mapIntent = Intent(
                        Intent.ACTION_VIEW, gmmIntentUri
                    )
                    // FLAG_ACTIVITY_NEW_TASK launches the map app in its own task rather than
                    // stacking it onto this one.
                    mapIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Attempt to start an activity that can handle the Intent
                    if (mapIntent.resolveActivity(packageManager) != null) {
                        startActivity(mapIntent)
                    } else {
                        Toast.makeText(
                            this,
                            "Map application not found in this device",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            } else { // No address: look up the default time zone's location
                // With no location text, the default time zone's id, such as "Europe/Paris", is
                // forward-geocoded as a place name, and the first match is opened the same way as
                // above.
                val tz = TimeZone.getDefault()
                val displayedTimeZone = tz.getDisplayName(false, TimeZone.SHORT)
                val actualTimeZone = tz.id
                println("TimeZone   $displayedTimeZone Timezon id :: $actualTimeZone")

                val coder = Geocoder(this, Locale.getDefault())
                val addressList = coder.getFromLocationName(actualTimeZone, 1)
                if (addressList != null && addressList.size > 0) {
                    val lati = addressList[0].latitude
                    val longi = addressList[0].longitude

                    LogEx.d("latlong", "$lati,$longi")

                    // Create a Uri from an intent string. Use the result to create an Intent.
                    val gmmIntentUri = Uri.parse(
                        String.format(
                            Locale.ENGLISH,
                            "geo:<$lati>,<$longi>?q=<$lati>,<$longi>($addressList)"
                        )
                    )

                    // Create an Intent from gmmIntentUri. Set the action to ACTION_VIEW
                    val mapIntent = Intent(
                        Intent.ACTION_VIEW, gmmIntentUri
                    )
                    mapIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Attempt to start an activity that can handle the Intent
                    if (mapIntent.resolveActivity(packageManager) != null) {
                        startActivity(mapIntent)
                    } else {
                        Toast.makeText(
                            this,
                            "Map application not found in this device",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions from both branches end here and are only printed.
            e.printStackTrace()
        }
    }
}
