/*
 * Tests the door-access library's APDU service and alarm receiver directly, writing their
 * SharedPreferences by hand. The first test stores an opal and its settings, sends a select, then
 * sends read commands that vary the reader id, the environment letter and the length. The second
 * test checks when the alarm starts the foreground service. Both depend on the preferences being
 * written before the service or receiver reads them.
 */
package com.solvilin.client.door

import android.content.Context
import android.content.Intent
import com.norvevik.mobileaccesscore.OpenpathAlarmReceiver
import com.norvevik.mobileaccesscore.OpenpathApduService
import com.norvevik.mobileaccesscore.OpenpathForegroundService
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The phone as a door key: a reader's commands to the APDU service, and the alarm that keeps the
 * door-access service running.
 */
@RunWith(RobolectricTestRunner::class)
class DoorAccessTest {

    private val app = RuntimeEnvironment.getApplication()
    private fun prefs(name: String) = app.getSharedPreferences(name, Context.MODE_PRIVATE)

    @Test
    fun aReaderGetsTheStoredOpalOnlyInItsEnvironmentAndWithAKnownReaderId() {
        // The user entry names op7, and op7's own settings live in a second preferences file whose
        // name ends in -op7. The service is created only after both files are written.
        prefs(OpenpathForegroundService.PREFERENCES_NAME).edit().putString("userOpals", "op7").apply()
        prefs(OpenpathForegroundService.PREFERENCES_NAME + "-op7").edit().putInt("mobileId", 258).putString("env", "prod")
            .putString("readerIds", "99,4660").putString("nfcAppId", "0A").putString("nfcAppReadKey", "00")
            .putString("nfcFileData", "00").apply()
        val service = Robolectric.buildService(OpenpathApduService::class.java).create().get()
        val select = byteArrayOf(0x00, 0xA4.toByte(), 0x04, 0x00, 0x07, 0xF0.toByte(), 0xAB.toByte(), 0xCD.toByte(), 0xEF.toByte(), 0, 0, 0, 0)
        // The select command gets a two-byte reply before any read is tried.
        assertArrayEquals(byteArrayOf(0x90.toByte(), 0x00), service.processCommandApdu(select, null))

        // reader 4660 = 0x1234, little-endian, in the production environment ('P')
        val answer = service.processCommandApdu(byteArrayOf(0x01, 0x34, 0x12, 0, 0, 'P'.code.toByte()), null)
        // The expected payload joins the opal, the word mobile and the stored mobileId with
        // colons.
        val opal = "op7:mobile:258".toByteArray()
        // The answer is a fixed six-byte header, then the payload length as one byte, then the
        // payload.
        assertArrayEquals(byteArrayOf(0, 4, 0, 0, 1, 2, opal.size.toByte()) + opal, answer)

        val failure = byteArrayOf(0xFF.toByte())
        // Reader 0x1235 (4661) is not in readerIds, the letter D does not match the stored env,
        // and a two-byte command is too short. Each of these gets the single failure byte.
        assertArrayEquals(failure, service.processCommandApdu(byteArrayOf(0x01, 0x35, 0x12, 0, 0, 'P'.code.toByte()), null))
        assertArrayEquals(failure, service.processCommandApdu(byteArrayOf(0x01, 0x34, 0x12, 0, 0, 'D'.code.toByte()), null))
        assertArrayEquals(failure, service.processCommandApdu(byteArrayOf(0x01, 0x34), null))
    }

    @Test
    fun theAlarmRestartsTheServiceUnlessItWasStoppedWithTheTask() {
        val receiver = OpenpathAlarmReceiver()
        receiver.onReceive(app, Intent("alarm"))
        // With nothing stored under userOpal, no service is started.
        assertNull(shadowOf(app).nextStartedService)

        prefs(OpenpathForegroundService.PREFERENCES_NAME).edit().putString("userOpal", "op7").apply()
        receiver.onReceive(app, Intent("alarm"))
        assertEquals(OpenpathForegroundService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        // Setting stop-with-task to true keeps the alarm from starting the service again, even
        // with the opal still stored.
        prefs(OpenpathForegroundService.PREFERENCES_NAME).edit().putBoolean("stop-with-task", true).apply()
        receiver.onReceive(app, Intent("alarm"))
        assertNull(shadowOf(app).nextStartedService)
    }
}
