/*
 * Drives the challenge screens end to end under Robolectric and checks the results from
 * ChallengeStore or from the views. Most tests first get an enrolment in one of two ways. Either
 * they open a challenge's detail through its link extras, which creates the member's record, or
 * they call joined, which then rewrites that record's start date, duration and progress so the
 * screens show a chosen day of the challenge. Screens are reached through the More tab and My
 * challenges, and each test follows the activity a tap starts with next. The @Before hook empties
 * the store, so every test begins with no enrolments.
 */
package com.solvilin.client.challenges

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvilin.client.AppTest
import com.solvilin.client.R
import com.solvilin.client.account.logIn
import com.solvilin.client.etfpod.listRows
import com.solvilin.client.account.tapTab
import com.solvilin.client.challenges.data.network.MyChallengeInfo
import com.solvilin.client.challenges.view.activity.ChallengeDetailActivity
import com.solvilin.client.challenges.view.activity.ChallengeHistoryActivity
import com.solvilin.client.challenges.view.activity.ChallengesAvailableArticlesActivity
import com.solvilin.client.challenges.view.activity.DailyProgressDetailActivity
import com.solvilin.client.challenges.view.activity.MyChallengesActivity
import com.solvilin.client.challenges.view.activity.PerformanceMatrixGraphActivity
import com.solvilin.client.challenges.view.activity.SelectChallengeGoalsActivity
import com.solvilin.client.helpers.PreferenceHelper.set
import com.solvilin.client.packages.loaded
import com.solvilin.client.packages.row
import com.solvilin.client.stubserver.paymentsSucceed
import com.solvilin.client.stubstore.ChallengeStore
import com.solvilin.client.view.activity.BuyPackageActivity
import com.solvilin.client.view.activity.BuyPackageDetailActivity
import com.solvilin.client.view.activity.PaymentActivity
import com.solvilin.client.view.fragment.layOut
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The challenge jobs: a challenge's detail and enrolment (content from the Contentful stand-in, the
 * member's record in the challenge store stand-in), My challenges from the More tab, the results
 * (progress, metrics, the shared graph) and the assessment and article screens a challenge row opens.
 */
@RunWith(RobolectricTestRunner::class)
class ChallengesTest : AppTest() {

    @Before
    fun freshStore() {
        // A leftover record would change what the detail screen shows, because a second join of
        // the same challenge is refused.
        ChallengeStore.clear()
    }

    /**
     * Both text helpers throw on a missing view, so a wrong id fails the test at once.
     */
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id)!!.text.toString()

    /**
     * Formats the instant daysAgo whole days before now, in UTC. The L suffix makes the product a
     * Long, so large day counts don't overflow Int. For example, day(2, "yyyy-MM-dd") gives the
     * UTC date two days back.
     */
    private fun day(daysAgo: Int, format: String) = SimpleDateFormat(format, Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(System.currentTimeMillis() - daysAgo * 86_400_000L))

    /**
     * Starts the detail screen as a link would: the flag marks the link route and the id picks the
     * challenge entry.
     */
    private fun openByLink(challengeId: String) = launch(ChallengeDetailActivity::class.java,
        Intent().putExtra("challengesFromDeeplink", true).putExtra("challengeId", challengeId))

    /** The title of the detail screen's no-data view once it shows. */
    private fun refusal(detail: Activity): String {
        // Polls until the no-data title has text, then reads it again to return it.
        waitUntil { text(detail, R.id.noInternetTitle).isNotEmpty() }
        return text(detail, R.id.noInternetTitle)
    }

    /** Alex's challenge record, as the store keeps it, started [daysAgo] days ago. */
    private fun joined(daysAgo: Int, duration: Int, change: MyChallengeInfo.() -> Unit = {}): MyChallengeInfo {
        // Enrols by opening the detail screen, which writes the record, then waits for that record
        // and closes the screen.
        prefs["clientID"] = "1001"
        val detail = openByLink("ch-core")
        waitUntil { ChallengeStore.find("myChallenges", emptyMap()).isNotEmpty() }
        detail.finish()
        val gson = com.google.gson.Gson()
        // A Gson round trip turns the stored map into a typed MyChallengeInfo whose fields can be
        // edited. single() fails if the store holds more than one record.
        val record = gson.fromJson(gson.toJson(ChallengeStore.find("myChallenges", emptyMap()).single()), MyChallengeInfo::class.java)
        // The start date is written to the minute in UTC. With daysAgo 2 and duration 21, My
        // challenges shows Day 3 of 21.
        record.challenge_start_date = day(daysAgo, "yyyy-MM-dd HH:mm")
        record.challenge_duration = duration
        // The change block runs after the start date and duration are set, so it can also set
        // goals, daily entries and attendance.
        record.change()
        // Writing the edited copy back under the same _id replaces the record the screens read.
        ChallengeStore.replaceOne("myChallenges", record._id, record.toDictionary())
        return record
    }

    /** From the start: Alex logs in (the app brings the challenge store's settings). */
    private fun loggedIn() = logIn("alex@groo.example")

    /** From the start: log in, the More tab, My challenges. */
    private fun myChallenges(): MyChallengesActivity {
        val tabs = loggedIn()
        tabs.tapTab(R.string.tabMore)
        // The More tab's fragment is found by a tag equal to the tab's title string.
        tabs.supportFragmentManager.findFragmentByTag(tabs.getString(R.string.tabMore))!!.requireView()
            .findViewById<View>(R.id.myChallengeLayout)!!.performClick()
        return next(tabs) as MyChallengesActivity
    }

    /** The rows of the challenge lists (each status group holds its own list). */
    private fun challengeRows(screen: MyChallengesActivity): List<View> = listRows(screen, R.id.recyclerViewMyChallenges)
        .flatMap { group -> group.findViewById<RecyclerView>(R.id.recyclerViewMyChallengeRow)!!.let { list -> (0 until list.childCount).map { list.getChildAt(it) } } }

    @Test
    fun aChallengeOpenedByItsLinkLoadsAndEnrolsTheMember() {
        // The client id must be set before the screen opens, because the record is looked up by
        // client_id 1001 below.
        prefs["clientID"] = "1001"
        val detail = openByLink("ch-core")
        waitUntil { detail.findViewById<View>(R.id.nestedScrollView)!!.visibility == View.VISIBLE }
        assertEquals("21 Day Reset", text(detail, R.id.challengeName))
        assertEquals("Set up to 2 goals to achieve daily.", text(detail, R.id.goalsValue))
        assertEquals("Attend to 8 sessions during the challenge.", text(detail, R.id.attendanceValue))
        // Opening the detail alone enrols: the record exists before any button is tapped, with the
        // challenge's 3 goals copied in.
        val record = ChallengeStore.find("myChallenges", mapOf("client_id" to "1001")).single()
        assertEquals("ch-core", record["challenge_id"])
        assertEquals(3, (record["goals"] as List<*>).size)
        detail.findViewById<View>(R.id.btnSelectAndContinue)!!.performClick()
        assertTrue(next(detail) is MyChallengesActivity)
    }

    @Test
    fun joinRulesConfigurationAppUpdateOnceOnlyAndTheFixedStartWindow() {
        // Each step opens a fresh detail screen, so the rules are checked in turn on shared prefs
        // and a shared store.
        prefs["clientID"] = "1001"
        // The challenge store can't be reached without its settings.
        prefs["challengesKey"] = ""
        prefs["challengesAppId"] = ""
        // With both keys blank, the configuration message shows in the no-data title.
        assertEquals("This app is not set up correctly. Please contact the studio.", refusal(openByLink("ch-core")))
        // Settings the store no longer takes (an older app's) bring up the update the site asks for.
        prefs["siteDetailsResponse"] = server.data.getAsJsonArray("sites")[0].asJsonObject.apply { addProperty("androidVersion", "9.0") }.toString()
        prefs["challengesKey"] = "old-key"
        prefs["challengesAppId"] = "challenge-app"
        openByLink("ch-core")
        waitUntil { ShadowDialog.getLatestDialog() != null }
        val update = ShadowDialog.getLatestDialog()
        assertEquals("A new version of the app is available.", update.findViewById<TextView>(R.id.updateMessageTv)!!.text.toString())
        assertEquals(View.VISIBLE, update.findViewById<View>(R.id.tvContinue)!!.visibility)
        prefs["challengesKey"] = "challenge-key"
        // A member joins a challenge once.
        openByLink("ch-core")
        waitUntil { ChallengeStore.find("myChallenges", emptyMap()).isNotEmpty() }
        // The second open of the same challenge is refused because the record already exists.
        assertEquals("You have already purchased this.", refusal(openByLink("ch-core")))
        // A fixed challenge longer than 5 days can be joined in its first 5 days only.
        val fixed = contentful.data.getAsJsonArray("entries").map { it.asJsonObject }.first { it["id"].asString == "ch-fixed" }
        fixed.getAsJsonObject("fields").addProperty("startDate", day(6, "yyyy-MM-dd"))
        // Started 6 days ago, the challenge is past its 5 day window and is refused.
        assertEquals("Old challenge text", refusal(openByLink("ch-fixed")))
        // Started 5 days ago, it is still inside the window: it opens, shows Started 5 days ago,
        // and adds a second record beside ch-core.
        fixed.getAsJsonObject("fields").addProperty("startDate", day(5, "yyyy-MM-dd"))
        val late = openByLink("ch-fixed")
        waitUntil { late.findViewById<View>(R.id.nestedScrollView)!!.visibility == View.VISIBLE }
        assertEquals("Started 5 days ago", text(late, R.id.challengeStartDay))
        assertEquals(2, ChallengeStore.find("myChallenges", emptyMap()).size)
        // A fixed challenge starts at midnight of its start date at the site, behind UTC too.
        ChallengeStore.clear()
        // Etc/GMT+12 is twelve hours behind UTC, because the sign in these zone names is inverted.
        // Midnight there is noon UTC on the same date, so the history date must still begin with
        // the start date two days back.
        prefs["timezone"] = "Etc/GMT+12"
        fixed.getAsJsonObject("fields").addProperty("startDate", day(2, "yyyy-MM-dd"))
        openByLink("ch-fixed")
        waitUntil { ChallengeStore.find("myChallenges", emptyMap()).isNotEmpty() }
        val history = launch(ChallengeHistoryActivity::class.java, Intent().putExtra("myChallengeInfo", challengeOf()))
        assertTrue(text(history, R.id.assessmentDate).startsWith(day(2, "MMM d, yyyy")))
    }

    @Test
    fun aPaidChallengeOnHomeIsBoughtAtCheckoutAndThenJoined() {
        val tabs = loggedIn()
        // Each poll lays the tabs screen out again before looking for the home list.
        waitUntil { layOut(tabs); tabs.findViewById<View>(R.id.pagerRecyclerView) != null }
        // Rows are keyed by challenge name, so each offered challenge is tapped by its title.
        val offered = boundRows(tabs, R.id.pagerRecyclerView).associateBy { text(it, R.id.challengeName) }
        // A challenge sold with no package opens its detail (which enrols); one with a package, its packages.
        offered.getValue("Summer Sprint").performClick()
        // Reading nextStartedActivity takes that intent off the activity's queue of started
        // intents. The next call below therefore sees the packages screen started by the second
        // tap.
        assertEquals(ChallengeDetailActivity::class.java.name, shadowOf(tabs).nextStartedActivity.component!!.className)
        offered.getValue("21 Day Reset").performClick()
        val packages = next(tabs) as BuyPackageActivity
        loaded(packages, R.id.recyclerViewBuyPackages)
        row(packages, R.id.recyclerViewBuyPackages, "Challenge Pass").findViewById<View>(R.id.buyPackageMainLayout)!!.performClick()
        val detail = next(packages) as BuyPackageDetailActivity
        waitUntil { detail.findViewById<View>(R.id.btnBuyNow)!!.visibility == View.VISIBLE }
        detail.findViewById<View>(R.id.btnBuyNow)!!.performClick()
        val checkout = next(detail) as PaymentActivity
        waitUntil { checkout.findViewById<View>(R.id.btnBuy)!!.visibility == View.VISIBLE }
        assertEquals("Challenge Pass", text(checkout, R.id.paymentTitle))
        // Only the ending of the total is checked, which leaves out any currency prefix.
        assertTrue(text(checkout, R.id.totalAmountValue).endsWith("49.00"))
        // Paid, the member is enrolled in the challenge.
        server.paymentsSucceed = true
        checkout.findViewById<View>(R.id.btnBuy)!!.performClick()
        assertTrue(next(checkout) is ChallengeDetailActivity)
        // Payment alone enrols: the record for client 1001 names ch-core.
        assertEquals("ch-core", ChallengeStore.find("myChallenges", mapOf("client_id" to "1001")).single()["challenge_id"])
    }

    @Test
    fun myChallengesFromTheMoreTabListActiveAndCompletedChallenges() {
        // Started 2 days ago out of 21, the challenge is on day 3, with 21 - 3 = 18 days left,
        // which the row's status shows.
        joined(daysAgo = 2, duration = 21)
        val screen = myChallenges()
        val row = challengeRows(screen).single()
        assertEquals("21 Day Reset", row.findViewById<TextView>(R.id.challengeName)!!.text.toString())
        assertEquals("Day 3 of 21", row.findViewById<TextView>(R.id.challengeDuration)!!.text.toString())
        assertEquals("End in 18 Days", row.findViewById<TextView>(R.id.challengeStatus)!!.text.toString())
        // Each status group's header counts its challenges.
        assertEquals("1 active challenge", listRows(screen, R.id.recyclerViewMyChallenges).single()
            .findViewById<TextView>(R.id.challengesStatus)!!.text.toString())
        row.findViewById<View>(R.id.historyButton)!!.performClick()
        assertTrue(next(screen) is ChallengeHistoryActivity)
    }

    @Test
    fun progressAndMetricsOpenTheirDetailsAndTheGraphIsSharedWithALink() {
        // Every goal but chg-steps is selected. Days 1 and 2 have goal entries, and day 1 has a
        // push-up assessment of 20.
        joined(daysAgo = 3, duration = 7) {
            goals.forEach { it.isSelected = it.id != "chg-steps" }
            dailyGoals.add(com.solvilin.client.challenges.data.network.ChDailyGoals(1, hashMapOf("chg-water" to true, "chg-sleep" to true)))
            dailyGoals.add(com.solvilin.client.challenges.data.network.ChDailyGoals(2, hashMapOf("chg-water" to true)))
            dailyAssessment.add(com.solvilin.client.challenges.data.network.ChDailyAssessment(1, hashMapOf("cha-pushups" to "20")))
        }
        val screen = myChallenges()
        challengeRows(screen).single().findViewById<View>(R.id.historyButton)!!.performClick()
        val history = next(screen) as ChallengeHistoryActivity
        history.findViewById<View>(R.id.dailyProgressHeaderLayout)!!.performClick()
        val progress = next(history) as DailyProgressDetailActivity
        // Progress lists one row per day up to day 4 of 7, newest first, including days without
        // entries.
        assertEquals(listOf("Day 4", "Day 3", "Day 2", "Day 1"), boundRows(progress, R.id.recyclerViewNewChallenge)
            .map { it.findViewById<TextView>(R.id.performanceDateTitle)!!.text.toString() })
        history.findViewById<View>(R.id.performanceMatrixHeaderLayout)!!.performClick()
        // The same detail activity class serves both progress and metrics, each opened from the
        // history screen.
        val metrics = next(history) as DailyProgressDetailActivity
        // The single assessment shows as its name, value and unit.
        assertEquals("Push-ups: 20 reps", listRows(metrics, R.id.recyclerViewNewChallenge).single()
            .findViewById<android.view.ViewGroup>(R.id.progressGoalsDynamicView)!!.getChildAt(0).findViewById<TextView>(R.id.title)!!.text.toString())
        history.findViewById<View>(R.id.performanceMatrixShareLayout)!!.performClick()
        val graph = next(history) as PerformanceMatrixGraphActivity
        waitUntil { text(graph, R.id.tvLink).isNotEmpty() }
        // The invite link carries the member's client id, 1001.
        assertTrue(text(graph, R.id.tvLink).contains("invitedby=1001"))
        assertTrue(graph.findViewById<android.widget.ImageView>(R.id.imgQrCode)!!.drawable != null)
    }

    @Test
    fun dailyCountsAndGoalsMet() {
        // Day 4 of 7: water followed on days 1-3 (and day 6, not reached), sleep on day 1; the
        // attendance goal of 8 met exactly, then once more.
        joined(daysAgo = 3, duration = 7) {
            goals.forEach { it.isSelected = it.id != "chg-steps" }
            for (d in listOf(1, 2, 3, 6)) dailyGoals.add(com.solvilin.client.challenges.data.network.ChDailyGoals(d, hashMapOf("chg-water" to true, "chg-sleep" to (d == 1))))
            attendence_achieved = 8
        }
        val history = launch(ChallengeHistoryActivity::class.java, Intent().putExtra("myChallengeInfo", challengeOf()))
        // Each child of the progress view yields its title, the count text joined to the duration
        // text, and the seek bar's value.
        fun bars(screen: Activity) = screen.findViewById<android.view.ViewGroup>(R.id.dailyProgressDetailView)!!.let { v ->
            (0 until v.childCount).map { v.getChildAt(it) }.map {
                Triple(it.findViewById<TextView>(R.id.progressTitle)!!.text.toString(),
                    it.findViewById<TextView>(R.id.getDuration)!!.text.toString() + it.findViewById<TextView>(R.id.duration)!!.text,
                    it.findViewById<SeekBar>(R.id.seekBar)!!.progress)
            }
        }
        // The bar shows count over total as a truncated percent. 3 of 7 is 42.9, so 42, and 1 of 7
        // gives 14. Water's day 6 entry lies after today, day 4, so it isn't counted. Attendance
        // of 8 out of 8 gives 100.
        assertEquals(listOf(Triple("Drink 2 litres of water", "3 / 7", 42), Triple("Sleep 8 hours", "1 / 7", 14),
            Triple("Attendance goal", "8 / 8", 100)), bars(history))
        // The copy with 11 attended is only passed to a new history screen; the store is
        // untouched. The bar reads 37 here rather than staying full.
        val over = challengeOf().apply { attendence_achieved = 11 }
        assertEquals(Triple("Attendance goal", "11 / 8", 37),
            bars(launch(ChallengeHistoryActivity::class.java, Intent().putExtra("myChallengeInfo", over))).last())
    }

    @Test
    fun anActiveChallengeTakesTheDaysAssessmentAndListsItsArticles() {
        // Started 6 days ago, so today is day 7, the day under which the saved assessment is
        // filed.
        joined(daysAgo = 6, duration = 21)
        val screen = myChallenges()
        val row = challengeRows(screen).single()
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.btnAssesment)!!.visibility)
        row.findViewById<View>(R.id.btnAssesment)!!.performClick()
        val assessment = next(screen) as SelectChallengeGoalsActivity
        // The bound rows give the form's fields in order: push-ups first, then plank, matching the
        // saved keys.
        val fields = boundRows(assessment, R.id.rvChallengesGoalsList)
        fields[0].findViewById<EditText>(R.id.textInputEditText)!!.setText("abc")
        assessment.findViewById<View>(R.id.btnChallenge)!!.performClick()
        // A non-numeric value is refused with a toast, and nothing is saved yet.
        assertEquals("Push-ups must be a whole number", lastToast())
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        fields[0].findViewById<EditText>(R.id.textInputEditText)!!.setText("24")
        fields[1].findViewById<EditText>(R.id.textInputEditText)!!.setText("90")
        assessment.findViewById<View>(R.id.btnChallenge)!!.performClick()
        // Valid values close the screen and store the answers under day 7.
        assertTrue(assessment.isFinishing)
        assertEquals(mapOf("cha-pushups" to "24", "cha-plank" to "90"), challengeOf().dailyAssessment.single { it.day == 7 }.assessments)
        // The row from before is reused, because My challenges stayed open behind the assessment.
        row.findViewById<View>(R.id.contentViewAll)!!.performClick()
        val articles = next(screen) as ChallengesAvailableArticlesActivity
        assertEquals(listOf("How to start strong", "Fuel for the challenge"),
            boundRows(articles, R.id.rvAvailableArticleList).map { it.findViewById<TextView>(R.id.articleTitle)!!.text.toString() })
    }

    /** Every row of a list's adapter, made and bound as the list makes them (rows too tall to lay out together). */
    private fun boundRows(activity: Activity, listId: Int): List<View> {
        // Each position gets a freshly created holder bound directly, so every row is produced
        // even if it would fall outside a laid-out window. These views are never attached to the
        // list.
        val list = activity.findViewById<RecyclerView>(listId)!!
        // The unchecked cast lets createViewHolder and bindViewHolder accept the adapter's own
        // holder type.
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter!! as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
        }
    }

    private fun challengeOf(): MyChallengeInfo {
        val gson = com.google.gson.Gson()
        // Returns a typed copy of the one stored record; edits to it reach the store only if
        // written back, as joined does.
        return gson.fromJson(gson.toJson(ChallengeStore.find("myChallenges", emptyMap()).single()), MyChallengeInfo::class.java)
    }
}
