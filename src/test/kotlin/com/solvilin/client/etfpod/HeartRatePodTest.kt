/*
 * Exercises the pod build's heart-rate features from the screens down: linking and unlinking a
 * monitor, the workout results and zone chart, scanning a pod code, and the partner results
 * screen. `signIn` writes the token and preferences that a log-in would leave, so each test opens
 * its screen directly. Bluetooth scan results and camera scans are injected through Robolectric's
 * shadows and reflection instead of coming from hardware. Outcomes are checked on the server's
 * member record, in preferences, in started intents and in toasts. The shared helpers at the end
 * work together: `listRows` lays a list out so its rows exist, and `settle` advances the main
 * looper's clock until a condition holds.
 */
package com.solvilin.client.etfpod

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import com.github.mikephil.charting.charts.BarChart
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.firestore.FirebaseFirestore
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.solvilin.client.AppTest
import com.solvilin.client.R
import com.solvilin.client.data.providers.RepositoryProvider
import com.solvilin.client.helpers.PreferenceHelper.set
import com.solvilin.client.stubserver.PartnerServer
import com.solvilin.client.view.activity.BottomMenuTabsActivity
import com.solvilin.client.view.activity.EvoltResultsActivity
import com.solvilin.client.view.activity.etfpod.AddHrDeviceIdActivity
import com.solvilin.client.view.activity.etfpod.AddHrDeviceScreenType
import com.solvilin.client.view.activity.etfpod.EtfPodWorkoutDetailsActivity
import com.solvilin.client.view.activity.etfpod.LinkHrDeviceNameActivity
import com.solvilin.client.view.activity.etfpod.PodScanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The pod flavour's heart-rate jobs against the stand-in studio server, the partner stand-in and
 * the Firestore stand-in; Bluetooth and the camera are Robolectric's, and what they "see" is what
 * the test hands the app.
 */
@RunWith(RobolectricTestRunner::class)
class HeartRatePodTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** The member signed in as the log-in leaves it. */
    private fun signIn(clientID: String) {
        // The server maps the token to the client id, so requests that carry it count as that
        // member's.
        server.tokens["token-$clientID"] = clientID
        prefs["accessToken"] = "token-$clientID"
        prefs["clientID"] = clientID
        prefs["recentSiteID"] = "1"
        prefs["userLoggedIn"] = true
    }

    /**
     * `first` throws if no member has that clientID.
     */
    private fun member(clientID: String) = server.data.getAsJsonArray("members").map { it.asJsonObject }.first { it["clientID"].asString == clientID }

    /** Bluetooth on and its permissions granted, as the member allows them. */
    private fun bluetoothOn() {
        (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.enable()
        // The permissions are granted on the app, so the screens' permission checks pass without a
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /** A heart-rate monitor advertising [name] is in range of the running scan; the scan then ends. */
    private fun monitorInRange(name: String) {
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        // The name entry's length byte counts the name's characters plus one, for example 14 for
        // the 13-character HRM-Dual 2207.
        val advertised = byteArrayOf(3, 0x03, 0x0D, 0x18, (name.length + 1).toByte(), 0x09) + name.toByteArray()
        // Uses a fixed device address, an RSSI of -60 and a timestamp of 0.
        val result = ScanResult(adapter.getRemoteDevice("00:11:22:33:44:55"), ScanRecord.parseFromBytes(advertised), -60, 0)
        // A result can only be delivered once the screen has started its scan and registered a
        // callback.
        waitUntil { scanner.scanCallbacks.isNotEmpty() }
        // Every registered callback gets the same result. Copying first keeps the loop off the
        // live collection.
        scanner.scanCallbacks.toList().forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result) }
        // Moving the clock ten seconds lets the screen's delayed posts run, so the device list is
        // read only after the scan has ended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
    }

    /** The workouts the history lists: one page item holding a row per workout. */
    private fun workouts(screen: Activity) =
        (listRows(screen, R.id.historyRecyclerView).single() as android.view.ViewGroup).let { page -> (0 until page.childCount).map { page.getChildAt(it) } }

    private fun click(activity: Activity, id: Int) = activity.findViewById<View>(id)!!.performClick()

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun aMemberSigningUpLinksTheMonitorTheScanFinds() {
        signIn("1002")
        bluetoothOn()
        val add = launch(AddHrDeviceIdActivity::class.java,
            Intent().putExtra("AddHrDeviceScreenType", AddHrDeviceScreenType.FromSignUp.ordinal))
        // When opened from sign-up, the screen offers skip.
        assertEquals(View.VISIBLE, add.findViewById<View>(R.id.skip)!!.visibility)
        click(add, R.id.btnSearchForDevice)
        val link = next(add) as LinkHrDeviceNameActivity
        monitorInRange("HRM-Dual 2207")
        // `single` requires the scan to have listed exactly one device.
        val device = listRows(link, R.id.deviceRecyclerview).single()
        device.findViewById<View>(R.id.mainLayout)!!.performClick()
        click(link, R.id.btnLinkForDevice)
        // Linking from sign-up leads on to the main tabs.
        assertTrue(next(link) is BottomMenuTabsActivity)
        // The link is written to the member's hrIntegration on the server. Locally, the BLE name
        // and the member id 7002 are saved.
        assertEquals("HRM-Dual 2207", member("1002").getAsJsonObject("hrIntegration")["deviceName"].asString)
        assertEquals("HRM-Dual 2207", prefs.getString("etfDeviceBleName", null))
        assertEquals("7002", prefs.getString("etfMemberId", null))
    }

    @Test
    fun aLinkedMemberUnlinksTheDevice() {
        signIn("1001")
        // These preferences are as a previous link leaves them, which is what the unlink option
        // relies on.
        prefs["etfMemberId"] = "7001"
        prefs["etfDeviceBleName"] = "HRM-Pro 4411"
        val add = launch(AddHrDeviceIdActivity::class.java,
            Intent().putExtra("AddHrDeviceScreenType", AddHrDeviceScreenType.FromProfile.ordinal)) as FragmentActivity
        // When opened from the profile, the screen offers no skip.
        assertEquals(View.GONE, add.findViewById<View>(R.id.skip)!!.visibility)
        click(add, R.id.unLinkDeviceTextView)
        // Idling commits the bottom sheet's fragment transaction before the sheet is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = add.supportFragmentManager.fragments.filterIsInstance<BottomSheetDialogFragment>().single()
        sheet.requireView().findViewById<View>(R.id.btnUnLinkDevice)!!.performClick()
        // The unlink text hides once unlinking completes, which is the cue to check the server.
        waitUntil { add.findViewById<View>(R.id.unLinkDeviceTextView)!!.visibility == View.GONE }
        assertFalse(member("1001").has("hrIntegration"))
        // Unlinking leaves the BLE name as an empty string rather than removing the key.
        assertEquals("", prefs.getString("etfDeviceBleName", null))
    }

    @Test
    fun linkingRulesAnotherMembersDeviceAndTheSameDeviceAgain() {
        // Sam's monitor is the one Alex listens to: the heart-rate service refuses it, and the
        // screen offers to go on without it.
        signIn("1002")
        bluetoothOn()
        // The screen type is passed as the raw number 1 rather than as an AddHrDeviceScreenType
        // ordinal.
        var link = launch(LinkHrDeviceNameActivity::class.java, Intent().putExtra("AddHrDeviceScreenType", 1))
        monitorInRange("HRM-Pro 4411")
        listRows(link, R.id.deviceRecyclerview).single().findViewById<View>(R.id.mainLayout)!!.performClick()
        click(link, R.id.btnLinkForDevice)
        // The refusal shows as a dialog, and the member record must then have no hrIntegration.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertFalse(member("1002").has("hrIntegration"))
        // Alex picks the device already linked: nothing is sent.
        signIn("1001")
        // Now the same device name is already stored for this member.
        prefs["etfMemberId"] = "7001"
        prefs["etfDeviceBleName"] = "HRM-Pro 4411"
        link = launch(LinkHrDeviceNameActivity::class.java, Intent().putExtra("AddHrDeviceScreenType", 1))
        monitorInRange("HRM-Pro 4411")
        listRows(link, R.id.deviceRecyclerview).single().findViewById<View>(R.id.mainLayout)!!.performClick()
        click(link, R.id.btnLinkForDevice)
        // Picking the stored name again ends in a toast, with no link request behind it.
        assertEquals(link.getString(R.string.labelETFPDeviceAlreadyAdded), lastToast())
    }

    @Test
    fun workoutResultsShowTheLastWorkoutPageTheHistoryAndShare() {
        signIn("1001")
        prefs["etfMemberId"] = "7001"
        val screen = launch(EtfPodWorkoutDetailsActivity::class.java)
        // `settle` advances the looper clock while it waits, so the screen's delayed posts fire.
        settle { text(screen, R.id.calorieValueTextView).isNotEmpty() }
        // Calories are shown with two decimals, and the duration as minutes and seconds.
        assertEquals("420.00", text(screen, R.id.calorieValueTextView))
        assertEquals("180", text(screen, R.id.maxHRValueTextView))
        assertEquals("45:00", text(screen, R.id.durationValueTextView))
        // History: the first page, then the next one when the list is scrolled to its end.
        click(screen, R.id.historyLayout)
        // The history's first page holds ten workouts.
        settle { workouts(screen).size == 10 }
        assertEquals(10, workouts(screen).size)
        val scroll = screen.findViewById<NestedScrollView>(R.id.historyNestedScrollView)!!
        // A viewport 300 px high makes the content taller than the scroll view, so there is an end
        // to scroll to.
        scroll.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        scroll.layout(0, 0, 1080, 300)
        // Scrolling to the child's height minus the 300 px viewport reaches the bottom edge, which
        // loads the next page. A count of 12 means two more workouts arrived.
        scroll.scrollTo(0, scroll.getChildAt(0).measuredHeight - 300)
        settle { workouts(screen).size == 12 }
        // Share a screenshot, and open the partner's store page (its app isn't installed).
        click(screen, R.id.shareButton)
        val share = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // The screenshot is shared as a content URI, not as a file path.
        assertTrue(share.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString().startsWith("content://"))
        click(screen, R.id.btnMoreDetailAccuroFit)
        // With the partner app absent, the button opens its store page through a market URI.
        assertEquals("market://details?id=com.smart4c.accuroapp", shadowOf(screen).nextStartedActivity.dataString)
    }

    @Test
    fun zonesCountTheHeartRateSamplesAgainstTheMembersThresholds() {
        signIn("1001")
        prefs["etfMemberId"] = "7001"
        val screen = launch(EtfPodWorkoutDetailsActivity::class.java)
        val bars = screen.findViewById<BarChart>(R.id.barChart)!!
        // Waits for the latest workout's chart. The expected counts below add up to 12 samples,
        // one bar per zone from the lowest to the top.
        settle { bars.data.entries.isNotEmpty() }
        // Thresholds 50..90% of 190 = 95/114/133/152/171 bpm: under 114 is zone 1, above 171 the top.
        assertEquals(listOf(5f, 2f, 2f, 1f, 2f), bars.data.entries.map { it.y })
        // A workout picked from the history is counted the same way.
        click(screen, R.id.historyLayout)
        settle { workouts(screen).size == 10 }
        // Picks the second history row.
        workouts(screen)[1].findViewById<View>(R.id.mainLayout)!!.performClick()
        // Waits for the bars to move off the first workout's counts before asserting the new ones,
        // 2, 3, 3, 3 and 1, again 12 samples.
        settle { bars.data.entries.map { it.y } != listOf(5f, 2f, 2f, 1f, 2f) }
        assertEquals(listOf(2f, 3f, 3f, 3f, 1f), bars.data.entries.map { it.y })
    }

    @Test
    fun aScannedPodCodeSelectsThePodSite() {
        // The site is written to Firestore before any scan, under document id P7, which is the
        // code scanned later.
        FirebaseFirestore.getInstance().collection("sites").document("P7").set(mapOf(
            "siteName" to "Pod Studio East", "podCode" to "EAST7", "regionName" to "East"))
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The scanner's beep is off: its sound file can't be opened on this JVM.
        val scan = launch(PodScanActivity::class.java, Intent().putExtra(com.google.zxing.client.android.Intents.Scan.BEEP_ENABLED, false))
        fun scanned(code: String) {
            val view = scan.findViewById<DecoratedBarcodeView>(R.id.zxing_barcode_scanner)!!.barcodeView
            // The scan callback is a private field of BarcodeView, so it is read by reflection to
            // deliver a result without a camera frame.
            val callback = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(view) as BarcodeCallback
            callback.barcodeResult(BarcodeResult(Result(code, null, null, BarcodeFormat.QR_CODE), null))
            // Idling lets the app handle the result before the asserts run.
            shadowOf(Looper.getMainLooper()).idle()
        }
        // An unknown code shows a toast and keeps the scanner open.
        scanned("NOPE")
        assertEquals("This code is not a pod site", lastToast())
        assertFalse(scan.isFinishing)
        scanned("P7")
        // A known code finishes the screen with RESULT_OK and stores the site's id, podCode and
        // siteName.
        assertTrue(scan.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(scan).resultCode)
        assertEquals("P7", prefs.getString("recentSiteID", null))
        assertEquals("EAST7", prefs.getString("podCode", null))
        assertEquals("Pod Studio East", prefs.getString("siteName", null))
    }

    @Test
    fun evoltResultsComeFromThePartnerService() {
        // The partner server is started against the main server, and the `finally` block always
        // resets genericBaseUrl and stops it, so later tests never keep pointing at a stopped
        // server.
        val partner = PartnerServer(server).start()
        try {
            RepositoryProvider.genericBaseUrl = partner.baseUrl
            prefs["clientID"] = "1001"
            val screen = launch(EvoltResultsActivity::class.java)
            // Waits on the adapter's item count, since row views exist only after `listRows` lays
            // the list out.
            waitUntil { screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvEvoltResults)!!.adapter!!.itemCount == 2 }
            val first = listRows(screen, R.id.rvEvoltResults)[0]
            // The first result shows a short date and the weight with one decimal.
            assertEquals("28 Nov 26", first.findViewById<TextView>(R.id.btnDate)!!.text.toString())
            assertEquals("63.4", first.findViewById<TextView>(R.id.tvWeightAmount)!!.text.toString())
            // A member the partner doesn't know has no results.
            prefs["clientID"] = "1002"
            // Member 1002, whom the partner does not know, gets the no-data toast.
            launch(EvoltResultsActivity::class.java)
            waitUntil { lastToast() != null }
            assertEquals(app.getString(R.string.noDataFound), lastToast())
        } finally {
            RepositoryProvider.genericBaseUrl = null
            partner.stop()
        }
    }
}

/** The rows a list on [activity] shows, laid out on a phone-sized screen. */
internal fun listRows(activity: android.app.Activity, listId: Int): List<android.view.View> {
    // The list is given a 4000 px tall frame so every row of a short list is laid out at once.
    // Only rows within that height are returned.
    val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(listId)!!
    list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
        android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 4000)
    return (0 until list.childCount).map { list.getChildAt(it) }
}

/** Lets the main thread run, its clock moving on (delayed posts fire), until [done] holds. */
internal fun settle(done: () -> Boolean) {
    // The limit is ten seconds of real time, separate from the looper clock that `idleFor` moves.
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        // Each pass moves the looper clock by 100 ms and fires the posts that fall due in that
        // slice.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        // An exception from `done` counts as not yet, for example when a view or adapter is not
        // ready.
        if (runCatching(done).getOrDefault(false)) return
        // Throws IllegalStateException with the message timed out once real time passes the limit.
        check(System.currentTimeMillis() < end) { "timed out" }
        // A short real sleep lets work on other threads progress between passes.
        Thread.sleep(10)
    }
}
