/*
 * Shared steps for the Block tests. It logs in through the Block landing and log-in screens,
 * copies Intents through a Parcel as the system does between screens, and finds the activity a
 * view belongs to. It also reads what lists show after a forced layout. videoTitles and videoRow
 * lay the screen out first, so the RecyclerViews have bound rows to walk. describe writes a text
 * dump of the lists for the message of a failed wait.
 */
package com.solvilin.client.block

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.os.Parcel
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.AppTest
import com.solvilin.client.R
import com.solvilin.client.view.activity.block.BlockLandingActivity
import com.solvilin.client.view.activity.block.BlockTabsActivity

/** The steps a Block member takes: log in from the Block landing screen, then the Block tabs. */

/** The view [id] of [activity] (it must be there). */
fun <T : View> v(activity: android.app.Activity, id: Int): T = activity.findViewById<T>(id)!!

/** Logs in from BlockLandingActivity and opens the Block tabs, as the Block app does after log-in. */
fun AppTest.blockTabs(email: String = "alex@groo.example", password: String = "harbour1"): BlockTabsActivity {
    val landing = launch(BlockLandingActivity::class.java)
    v<Button>(landing, R.id.btnLogin).performClick()
    // The landing's log-in tap starts the log-in screen, and next launches it.
    val login = next(landing)
    v<EditText>(login, R.id.emailAddressTextInputEditText).setText(email)
    v<EditText>(login, R.id.passwordTextInputEditText).setText(password)
    v<Button>(login, R.id.btnLogin).performClick()
    // Waits for the log-in to finish, seen in the stored userLoggedIn flag.
    waitUntil { prefs.getBoolean("userLoggedIn", false) }
    // The tabs are launched directly, not taken from what the log-in screen started.
    return launch(BlockTabsActivity::class.java)
}

/** [intent] as the system hands it from screen to screen: its extras copied through a Parcel. */
fun parceled(intent: Intent): Intent = Parcel.obtain().run {
    // Writing the Intent out and reading it back gives a copy whose extras are rebuilt. Later
    // changes to the original never reach the copy.
    writeParcelable(intent, 0)
    // Rewinds to the start before reading.
    setDataPosition(0)
    // The Parcel is recycled only after the read, since the copy has been built by then.
    readParcelable<Intent>(Intent::class.java.classLoader)!!.also { recycle() }
}

/** The screen [this] view is on. */
val View.screen: Activity get() {
    // Starts from the content root's context when the view has one, otherwise from the view's own
    // context.
    var c = (findViewById<View>(android.R.id.content) ?: this).context
    // Unwraps ContextWrapper layers until it reaches the Activity. A chain without an Activity
    // ends in a ClassCastException.
    while (c !is Activity) c = (c as ContextWrapper).baseContext
    return c
}

/** Lays out the screen [view] is on through its window, a tall phone screen (its lists bind all their rows). */
fun layOut(view: View) = com.solvilin.client.view.fragment.layOut(view.screen)

/** What the lists under [root] hold and show, for a failed wait's message. */
fun describe(root: View): String {
    val out = StringBuilder()
    fun walk(v: View, depth: Int) {
        // Prints only RecyclerViews and the no-data layout, indented two spaces per depth. Each
        // line gives the id name when one is set, the visibility and the height. Lists also show
        // the adapter count beside the bound children, so a gap shows rows that were never laid
        // out.
        if (v is RecyclerView || v.id == R.id.noDataFoundLayout) out.append("  ".repeat(depth)).append(v.javaClass.simpleName)
            .append(if (v.id > 0) " " + v.resources.getResourceEntryName(v.id) else "").append(" vis=").append(v.visibility)
            .append(" h=").append(v.height).append(if (v is RecyclerView) " items=${v.adapter?.itemCount} children=${v.childCount}" else "").append('\n')
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), depth + 1)
    }
    walk(root, 0)
    return out.toString()
}

/** The titles of the Block video rows now shown under [root] (rows of every list inside it). */
fun videoTitles(root: View): List<String> {
    // Without a layout pass the lists have no child rows to walk.
    layOut(root)
    val titles = mutableListOf<String>()
    fun walk(v: View) {
        // A view that is not visible ends the walk for its whole subtree.
        if (v.visibility != View.VISIBLE) return
        if (v.id == R.id.articleName && v is TextView) titles.add(v.text.toString())
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(root)
    return titles
}

/** Scrolls the library to its end, as a member does to see more. */
fun scrollToEnd(scroll: NestedScrollView) {
    scroll.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    scroll.layout(0, 0, 1080, 1920)
    // The offset is content height minus viewport height, the last position: 3000 - 1920 = 1080.
    scroll.scrollTo(0, scroll.getChildAt(0).measuredHeight - scroll.measuredHeight)
}

/** The row showing [title] in a list of video rows. */
fun videoRow(list: RecyclerView, title: String): View {
    layOut(list)
    // Only the children bound now are searched. first throws when none of them shows the title.
    return (0 until list.childCount).map { list.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.articleName)?.text?.toString() == title }
}
