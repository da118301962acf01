// Stand-in studio server, the account paths: the site picker and favourite sites, referrals at
// sign-up, billing and visit history, accepted policies, deleting the account and linked buddies.
package com.solvilin.client.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.text.SimpleDateFormat
import java.util.Locale

internal fun StudioServer.accountRoutes() {

    fun sites() = data.arr("sites").map { it.asJsonObject }

    /** The request's member's own records of a list (billing, visits) at the site asked for. */
    fun records(name: String, req: StudioServer.Request) = data.arr(name).map { it.asJsonObject }
        .filter { it.str("clientID") == req.member.str("clientID") && it.str("siteID") == req.param("siteID") }

    // Without a client (sign-up) the sites have no favourites; with one, the session must be fresh.
    route("GET", "sites") { req ->
        val favourites = if (req.param("clientID").isEmpty()) emptyList()
        else req.member.arr("favoriteSites").map { it.asString }
        JsonArray().apply {
            sites().forEach { site ->
                add(JsonObject().apply {
                    addProperty("id", site.str("siteID"))
                    addProperty("name", site.str("siteName"))
                    addProperty("country", site.str("siteCountry"))
                    addProperty("preferredlocation", site.str("siteID") in favourites)
                })
            }
        }
    }

    route("POST", "sites/favorite") { req ->
        val favourites = req.member.arr("favoriteSites")
        val site = sites().firstOrNull { it.str("siteID") == req.param("siteID") }
            ?: throw StudioServer.Refusal(200, StudioServer.NO_DATA, "Site not found")
        favourites.remove(JsonPrimitive(site.str("siteID")))
        if (req.param("status") == "true") {
            favourites.add(site.str("siteID"))
            message("${site.str("siteName")} was added to your favourite locations")
        } else message("${site.str("siteName")} was removed from your favourite locations")
    }

    // The code a friend shares is their member ID (or client ID); a member is referred only once.
    route("POST", "referrals") { req ->
        val member = req.member
        val code = req.param("referralID").trim()
        val referrer = members().firstOrNull { it.str("memberID").equals(code, true) || it.str("clientID") == code }
        when {
            referrer == null || referrer === member ->
                throw StudioServer.Refusal(200, StudioServer.LOGIC_ERROR, "This referral code is not valid")
            member.str("referralID").isNotEmpty() ->
                throw StudioServer.Refusal(200, StudioServer.LOGIC_ERROR, "A referral has already been added")
        }
        member.addProperty("referralID", referrer!!.str("clientID"))
        message("Thanks! ${referrer.str("firstName")} ${referrer.str("lastName")} referred you")
    }

    route("GET", "billing/history") { req ->
        JsonArray().apply { records("billingHistory", req).reversed().forEach { add(it) } }
    }

    // Stored visits (date yyyy-MM-dd, time HH:mm, in the site's zone) in the app's forms; an attended
    // session may be rated until it has feedback.
    route("GET", "visits/history") { req ->
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val hour = SimpleDateFormat("HH:mm", Locale.US)
        JsonArray().apply {
            records("visits", req).sortedByDescending { it.str("date") + it.str("time") }.forEach { visit ->
                add(visit.deepCopy().apply {
                    runCatching { addProperty("date", SimpleDateFormat("MMM dd, yyyy", Locale.US).format(day.parse(visit.str("date"))!!)) }
                    runCatching { addProperty("time", SimpleDateFormat("hh:mm a", Locale.US).format(hour.parse(visit.str("time"))!!)) }
                    if (!has("attendanceType")) addProperty("attendanceType", "session")
                    if (!has("timezone")) addProperty("timezone", site(req).str("timezone"))
                    addProperty("sessionFeedback", when {
                        visit.has("feedback") || visit.str("sessionFeedback") == "complete" -> "complete"
                        visit.str("attendanceStatus") == "Attended" -> "pending"
                        else -> ""
                    })
                })
            }
        }
    }

    route("GET", "policies/accepted") { req ->
        val accepted = req.member.arr("acceptedPolicies").map { it.asString }
        JsonArray().apply {
            policies().filter { it.str("siteID") == req.param("siteID") && it.str("policyID") in accepted }.forEach { add(it) }
        }
    }

    route("POST", "user/delete") { req ->
        val member = req.member
        if (req.param("reason").isBlank())
            throw StudioServer.Refusal(200, StudioServer.LOGIC_ERROR, "Please tell us why you are leaving")
        val clientID = member.str("clientID")
        data.arr("members").remove(member)
        members().forEach { it.getAsJsonArray("buddies")?.remove(JsonPrimitive(clientID)) }
        tokens.values.removeAll { it == clientID }
        outbox.add("To ${member.str("email")}: your account has been deleted (reason: ${req.param("reason").trim()})")
        message("Your account has been deleted")
    }

    route("GET", "buddies") { req ->
        JsonArray().apply {
            req.member.arr("buddies").mapNotNull { memberById(it.asString) }.forEach { buddy ->
                add(JsonObject().apply {
                    addProperty("buddyID", buddy.str("clientID"))
                    addProperty("firstName", buddy.str("firstName"))
                    addProperty("lastName", buddy.str("lastName"))
                    addProperty("buddyImageUrl", buddy.str("profileImage"))
                    addProperty("buddyBookingStatus", "")
                })
            }
        }
    }

    // Unlinking is mutual: neither member sees the other as a buddy afterwards.
    route("POST", "buddies/unlink") { req ->
        val member = req.member
        val buddyID = req.param("buddyID")
        if (!member.arr("buddies").remove(JsonPrimitive(buddyID)))
            throw StudioServer.Refusal(200, StudioServer.LOGIC_ERROR, "This account is not linked to you")
        memberById(buddyID)?.getAsJsonArray("buddies")?.remove(JsonPrimitive(member.str("clientID")))
        message("The account has been unlinked")
    }
}
