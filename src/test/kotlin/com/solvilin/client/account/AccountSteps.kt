package com.solvilin.client.account

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solvilin.client.AppTest
import com.solvilin.client.R
import com.solvilin.client.view.activity.BottomMenuTabsActivity
import com.solvilin.client.view.activity.LandingActivity
import com.solvilin.client.view.activity.NavigateActivity

/** The steps a member takes on the way to the account screens. */

/** Logs in from the program's start, as LoginFlowTest does, and returns the tab screen. */
fun AppTest.logIn(email: String, password: String): BottomMenuTabsActivity {
    val landing = next(launch(NavigateActivity::class.java)) as LandingActivity
    landing.findViewById<Button>(R.id.btnLogin)!!.performClick()
    val login = next(landing)
    login.findViewById<EditText>(R.id.emailAddressTextInputEditText)!!.setText(email)
    login.findViewById<EditText>(R.id.passwordTextInputEditText)!!.setText(password)
    login.findViewById<Button>(R.id.btnLogin)!!.performClick()
    return next(login) as BottomMenuTabsActivity
}

/** Taps the tab [title] in the bottom bar. */
fun BottomMenuTabsActivity.tapTab(title: Int) {
    val bar = findViewById<BottomNavigationView>(R.id.bottomNavigation)!!
    bar.selectedItemId = (0 until bar.menu.size()).first { bar.menu.getItem(it).title == getString(title) }
}

/** The rows of a list on [activity], laid out as on a phone screen. */
fun rows(activity: Activity, listId: Int): List<View> {
    val list = activity.findViewById<RecyclerView>(listId)!!
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 4000)
    return (0 until (list.adapter?.itemCount ?: 0)).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
}

/** The row of the list showing [text]. */
fun row(activity: Activity, listId: Int, text: String): View = rows(activity, listId).first { row ->
    fun has(view: View): Boolean = (view is TextView && view.text.toString() == text) ||
        (view is android.view.ViewGroup && (0 until view.childCount).any { has(view.getChildAt(it)) })
    has(row)
}

/** Every text shown in the rows of a list on [activity]. */
fun rowTexts(activity: Activity, listId: Int): List<String> {
    val texts = mutableListOf<String>()
    fun walk(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    rows(activity, listId).forEach { walk(it) }
    return texts
}
