package com.solvilin.client.block

import com.solvilin.client.AppTest
import com.solvilin.client.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DebugBlockTest : AppTest() {
    @Test
    fun debug() {
        val tabs = blockTabs()
        idleUntil(5000) { false }
        layOut(tabs.window.decorView, 1920)
        System.err.println("TEXTS " + visibleTexts(tabs) + " TOAST " + lastToast())
        val token = prefs.getString("accessToken", null)
        System.err.println("PREFS " + prefs.all.filterKeys { it in listOf("clientID", "recentSiteID", "accessToken") })
        val http = okhttp3.OkHttpClient()
        for (p in listOf("home?siteID=1&clientID=1001", "sessions/live?siteID=1&clientID=1001")) {
            val r = http.newCall(okhttp3.Request.Builder().url(server.baseUrl + p).header("Authorization", "Bearer $token").build()).execute()
            System.err.println("GET $p -> " + r.body()!!.string().take(600))
        }
        val frag = tabs.supportFragmentManager.fragments.first()
        for (f in listOf("masterArticleList", "infoList", "liveSessions", "videoArticles")) {
            val field = frag.javaClass.getDeclaredField(f).apply { isAccessible = true }
            System.err.println("FRAG $f = " + (field.get(frag) as? Collection<*>)?.size)
        }
        val home = tabs.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerViewBlockHome)!!
        System.err.println("HOME adapter=" + home.adapter + " count=" + home.adapter?.itemCount + " vis=" + home.visibility + " titles=" + videoTitles(home))
    }
}
