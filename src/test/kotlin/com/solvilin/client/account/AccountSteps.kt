/*
 * Puts a member into the logged-in state without the log-in screen, switches bottom-bar tabs, and
 * reads the rows of a RecyclerView for the account tests. logIn writes to the stub server's token
 * map and the shared preferences before it launches the start-up router, so those writes must come
 * first. rows forces a measure and layout pass so that every adapter position has a bound view
 * holder. row and rowTexts build on rows by walking each row's view tree.
 */
package com.solvilin.client.account

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solvilin.client.AppTest
import com.solvilin.client.R
import com.solvilin.client.helpers.PrefConstants
import com.solvilin.client.stubserver.str
import com.solvilin.client.view.activity.BottomMenuTabsActivity
import com.solvilin.client.view.activity.NavigateActivity

/** The steps a member takes on the way to the account screens. */

/**
 * A member logged in as the log-in screen leaves the app (a fresh token on the server and the
 * member in the preferences), starting the program again: the start-up router opens the tabs.
 */
fun AppTest.logIn(email: String): BottomMenuTabsActivity {
    // first throws NoSuchElementException when no member has that email. The token comes from the
    // client ID: an ID of 1001 gives "token-1001". It is registered on the server, so requests
    // carrying it resolve back to this member.
    val member = server.members().first { it.str("email") == email }
    val token = "token-" + member.str("clientID")
    server.tokens[token] = member.str("clientID")
    // apply() writes to disk in the background but updates the in-memory preferences at once, so
    // the router launched next already sees the logged-in state.
    prefs.edit().putString(PrefConstants.ACCESS_TOKEN, token).putString(PrefConstants.CLIENT_ID, member.str("clientID"))
        .putString(PrefConstants.RECENT_SITE_ID, member.str("recentSiteID")).putString(PrefConstants.SITE_NAME, member.str("siteName"))
        .putString(PrefConstants.FIRST_NAME, member.str("firstName")).putString(PrefConstants.LAST_NAME, member.str("lastName"))
        .putString(PrefConstants.EMAIL, member.str("email")).putBoolean(PrefConstants.USER_LOGGED_IN, true).apply()
    // The cast fails if the router starts any screen other than the tabs.
    return next(launch(NavigateActivity::class.java)) as BottomMenuTabsActivity
}

/** Taps the tab [title] in the bottom bar. */
fun BottomMenuTabsActivity.tapTab(title: Int) {
    val bar = findViewById<BottomNavigationView>(R.id.bottomNavigation)!!
    // Matches the item by its shown title, not its id, and first throws if no item has that title.
    // Setting selectedItemId runs the same selection handling as a tap.
    bar.selectedItemId = (0 until bar.menu.size()).first { bar.menu.getItem(it).title == getString(title) }
}

/** The rows of a list on [activity], every one laid out. */
fun rows(activity: Activity, listId: Int): List<View> {
    val list = activity.findViewById<RecyclerView>(listId)!!
    // The width is fixed at 1080 px and the height is UNSPECIFIED. The list therefore measures to
    // the full height of all its rows and binds a holder for every position, not only those that
    // fit a screen.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    list.layout(0, 0, 1080, list.measuredHeight)
    // With no adapter the result is empty. The !! fails if some position still has no holder after
    // layout.
    return (0 until (list.adapter?.itemCount ?: 0)).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
}

/** The row of the list showing [text]. */
fun row(activity: Activity, listId: Int, text: String): View = rows(activity, listId).first { row ->
    fun has(view: View): Boolean = (view is TextView && view.text.toString() == text) ||
        (view is android.view.ViewGroup && (0 until view.childCount).any { has(view.getChildAt(it)) })
    // A row matches when any TextView at any depth shows exactly the text. first throws when no
    // row matches.
    has(row)
}

/** Every text shown in the rows of a list on [activity]. */
fun rowTexts(activity: Activity, listId: Int): List<String> {
    val texts = mutableListOf<String>()
    fun walk(view: View) {
        // A hidden or gone view ends the walk for its whole subtree, so texts beneath it are
        // skipped even when their own visibility is VISIBLE.
        if (view.visibility != View.VISIBLE) return
        // Blank texts are dropped. Texts are collected depth-first, row by row.
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    rows(activity, listId).forEach { walk(it) }
    return texts
}
