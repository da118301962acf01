/*
 * Walks the app from its entry screen as far as it goes by itself. The run asserts nothing: it
 * passes whenever the screens load, and its output is the printout and the PNG.
 */
package com.solvilin.client

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.solvilin.client.view.activity.NavigateActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): starts the stand-in studio server, launches the launcher activity
 * (or the entry activity named by -Dstart.activity) under Robolectric, follows the screens it opens
 * by itself, then prints what the last one shows and saves it as target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

    @Test
    fun start() {
        val entry = System.getProperty("start.activity")?.takeIf { it.isNotEmpty() } ?: NavigateActivity::class.java.name
        @Suppress("UNCHECKED_CAST")
        var screen: Activity = launch(Class.forName(entry) as Class<Activity>)
        for (hop in 1..5) {
            // At most five hops. A screen that opens nothing within 3 seconds ends the walk. peek
            // leaves the intent in place for next to consume.
            if (!idleUntil(3_000) { shadowOf(screen).peekNextStartedActivity() != null }) break
            screen = next(screen)
        }
        val root = screen.window.decorView
        // Width and height are raised to at least 1, because createBitmap rejects zero sizes.
        // NATIVE graphics mode lets draw produce real pixels.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and mkdirs creates target when it is
        // missing.
        File("target").mkdirs()
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: ${screen.javaClass.simpleName}")
        visibleTexts(screen).forEach { println("  $it") }
        lastToast()?.let { println("Toast: $it") }
        println("Saved target/screen.png")
    }
}
