// The stand-in studio server's information paths (part of the stand-in in StudioServer.kt): the help
// screen's questions (data["faq"]), the member's stats counted from their visits (data["visits"]), and
// the home tab's blocks gathered from the member's packages (member["packages"], see PackageRoutes.kt),
// failed payments (data["failedPayments"]) and visits.
package com.solvilin.client.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.Locale

internal fun StudioServer.infoRoutes() {

    route("GET", "faq") { req ->
        val siteID = site(req).str("siteID")
        JsonArray().apply { data.arr("faq").map { it.asJsonObject }.filter { it.str("siteID") == siteID }.forEach { add(it) } }
            .takeIf { it.size() > 0 } ?: throw StudioServer.Refusal(200, StudioServer.NO_DATA, "No questions have been added yet")
    }

    route("GET", "stats") { req ->
        val member = req.member
        val visits = attended(member).map { LocalDate.parse(it.str("date")) }
        val today = LocalDate.now()
        val months = DateTimeFormatter.ofPattern("MMM yyyy", Locale.US)
        JsonObject().apply {
            addProperty("sessionsLifetime", visits.size.toString())
            addProperty("sessions30days", visits.count { !it.isBefore(today.minusDays(30)) })
            addProperty("joinDate", member.str("joinDate").takeIf { it.isNotEmpty() }
                ?.let { LocalDate.parse(it).format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US)) } ?: "")
            addProperty("totalLocations", attended(member).map { it.str("siteID") }.distinct().size.toString())
            addProperty("totalInstructors", attended(member).map { it.str("instructorName") }.filter { it.isNotEmpty() }.distinct().size.toString())
            // This month first, then each of the eleven before it.
            add("last12months", JsonArray().apply {
                for (back in 0L until 12L) {
                    val month = today.minusMonths(back)
                    add(JsonObject().apply {
                        addProperty("month", month.format(months))
                        addProperty("sessions", visits.count { it.year == month.year && it.month == month.month })
                    })
                }
            })
        }
    }

    route("GET", "home") { req ->
        val member = req.member
        val site = site(req)
        val clientID = member.str("clientID")
        val packages = memberPackages(member).filter { it.str("siteID") == site.str("siteID") }
        val active = packages.filter { it.str("packageStatus") == "Active" }
        // Intro offers: the site's packages on sale marked so, shown to members who never had a package.
        val introOffers = catalog().filter { it.str("siteID") == site.str("siteID") && it.bool("introOffer") }
        val visits = attended(member).map { LocalDate.parse(it.str("date")) }
        JsonObject().apply {
            addProperty("barcode", member.str("barcode"))
            addProperty("joinDate", member.str("joinDate"))
            add("failedPayments", JsonArray().apply {
                data.arr("failedPayments").map { it.asJsonObject }.filter { it.str("clientID") == clientID }.forEach { add(it) }
            })
            add("pendingAgreement", JsonArray().apply {
                active.filter { !agreementAccepted(it) }.forEach { add(homePackage(it, site)) }
            })
            add("activePackages", JsonArray().apply { active.forEach { add(homePackage(it, site)) } })
            add("disabledSitePackages", JsonArray().apply {
                packages.filter { it.str("packageStatus") == "On hold" }.forEach { add(homePackage(it, site)) }
            })
            addProperty("packages", when {
                active.isNotEmpty() -> "active"
                packages.isEmpty() && introOffers.isNotEmpty() -> "introOffer"
                else -> "inactive"
            })
            add("introOffer", JsonArray().apply {
                introOffers.forEach { offer ->
                    add(JsonObject().apply {
                        addProperty("packageID", offer.str("packageID"))
                        addProperty("packageName", offer.str("packageName"))
                        addProperty("packagePrice", offer.get("amount")?.asDouble ?: 0.0)
                        addProperty("packageDescription", offer.str("packageDescription"))
                    })
                }
            })
            addProperty("statsLifetime", visits.size)
            addProperty("statsLast30", visits.count { !it.isBefore(LocalDate.now().minusDays(30)) })
            addProperty("statsWeekly", weeklyStreak(visits))
        }
    }
}

/** The member's stored visits (top-level "visits", each naming its clientID) that were not a late cancel or a no-show. */
private fun StudioServer.attended(member: JsonObject) = data.arr("visits").map { it.asJsonObject }
    .filter { it.str("clientID") == member.str("clientID") && it.str("attendanceStatus") !in listOf("Late cancel", "No show") }

/** Weeks in a row, back from this week (or last week, if none yet this week), with at least one visit. */
private fun weeklyStreak(days: List<LocalDate>): Int {
    val weeks = days.map { it.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)) }.toSet()
    var week = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
    if (week !in weeks) week = week.minusWeeks(1)
    var streak = 0
    while (week in weeks) { streak++; week = week.minusWeeks(1) }
    return streak
}

/** A package with an agreement counts as signed once the subscription holds its signature. */
private fun StudioServer.agreementAccepted(sub: JsonObject) =
    !onSale(sub.str("packageID")).bool("packageAgreement") || sub.str("agreementID").isNotEmpty()

/** A member's package (subscription) as the home blocks read it, named from the package on sale. */
private fun StudioServer.homePackage(sub: JsonObject, site: JsonObject) = JsonObject().apply {
    val credits = sub.arr("credits").map { it.asJsonObject }
    addProperty("packageID", sub.str("packageID"))
    addProperty("packageName", onSale(sub.str("packageID")).str("packageName"))
    addProperty("packageSubscriptionID", sub.str("packageSubscriptionID"))
    addProperty("packageAgreementAccepted", agreementAccepted(sub))
    addProperty("sessionType", credits.joinToString(",") { it.str("sessionTypeName") })
    addProperty("creditsRemaining", credits.sumOf { it.get("creditRemaining")?.asInt ?: 0 })
    addProperty("siteID", site.str("siteID"))
    addProperty("siteName", site.str("siteName"))
}
