package com.solvilin.client.block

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
    val login = next(landing)
    v<EditText>(login, R.id.emailAddressTextInputEditText).setText(email)
    v<EditText>(login, R.id.passwordTextInputEditText).setText(password)
    v<Button>(login, R.id.btnLogin).performClick()
    waitUntil { prefs.getBoolean("userLoggedIn", false) }
    return launch(BlockTabsActivity::class.java)
}

/** Lays out [view] as on a phone screen, [height] high or (null) as high as its content (lists bind all their rows). */
fun layOut(view: View, height: Int? = null) {
    view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        if (height == null) View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED) else View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    view.layout(0, 0, 1080, height ?: view.measuredHeight)
}

/** The titles of the Block video rows now shown under [root] (rows of every list inside it). */
fun videoTitles(root: View): List<String> {
    layOut(root)
    val titles = mutableListOf<String>()
    fun walk(v: View) {
        if (v.visibility != View.VISIBLE) return
        if (v.id == R.id.articleName && v is TextView) titles.add(v.text.toString())
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(root)
    return titles
}

/** Scrolls the library to its end, as a member does to see more. */
fun scrollToEnd(scroll: NestedScrollView) {
    layOut(scroll, 1920)
    scroll.scrollTo(0, scroll.getChildAt(0).measuredHeight - scroll.measuredHeight)
}

/** The row showing [title] in a list of video rows. */
fun videoRow(list: RecyclerView, title: String): View {
    layOut(list)
    return (0 until list.childCount).map { list.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.articleName)?.text?.toString() == title }
}
