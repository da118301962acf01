// Stand-in studio server, live sessions and content progress (see StudioServer.kt): today's live
// (digital) sessions of a site (site["liveSessions"], each running daily) with the member's booking,
// and the member's progress on CMS and Block content: My List, completed workouts (each completion
// kept with its time) and the watch position of videos, in member["content"] and member["completed"].
package com.solvilin.client.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

private val STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
private val ITEM_FIELDS = listOf("contentID", "contentType", "contentName", "contentImageUrl", "contentInfo")

/** The member's record of one content item, made when first touched. */
private fun itemOf(member: JsonObject, contentID: String): JsonObject =
    member.arr("content").map { it.asJsonObject }.firstOrNull { it.str("contentID") == contentID }
        ?: JsonObject().apply { addProperty("contentID", contentID) }.also { member.arr("content").add(it) }

/** Completions seeded as days ago get their time now, so the history is always recent. */
private fun completed(member: JsonObject) = member.arr("completed").map { it.asJsonObject }.onEach {
    if (it.has("daysAgo")) it.addProperty("timestamp", LocalDateTime.now().minusDays(it.remove("daysAgo").asLong).format(STAMP))
}

private fun zoneOf(site: JsonObject): ZoneId = runCatching { ZoneId.of(site.str("timezone")) }.getOrDefault(ZoneId.systemDefault())

/** Live, within the hour or upcoming, by the site's clock; null once it has ended. */
private fun liveState(site: JsonObject, session: JsonObject, date: LocalDate): String? {
    val now = LocalDateTime.now(zoneOf(site))
    val start = LocalDateTime.of(date, LocalTime.parse(session.str("startTime")))
    var end = LocalDateTime.of(date, LocalTime.parse(session.str("endTime")))
    if (end.isBefore(start)) end = end.plusDays(1)
    return when {
        now.isAfter(end) -> null
        !now.isBefore(start) -> "Live"
        now.plusHours(1).isAfter(start) -> "WithinOneHour"
        else -> "Upcoming"
    }
}

internal fun StudioServer.contentRoutes() {
    // Seeded live sessions may start minuteOffset minutes from the server's start (today, on the site's clock).
    for (site in data.arr("sites").map { it.asJsonObject }) {
        site.arr("liveSessions").map { it.asJsonObject }.filter { it.has("minuteOffset") }.forEach { s ->
            val start = LocalTime.now(zoneOf(site)).withSecond(0).withNano(0).plusMinutes(s.remove("minuteOffset").asLong)
            s.addProperty("startTime", start.toString() + ":00")
            s.addProperty("endTime", start.plusMinutes(s.get("lengthMinutes")?.asLong ?: 30).toString() + ":00")
        }
    }

    route("GET", "sessions/live") { req ->
        val site = site(req)
        val member = req.member
        val today = LocalDate.now(zoneOf(site))
        JsonArray().apply {
            site.arr("liveSessions").map { it.asJsonObject }
                .filter { s -> liveState(site, s, today) != null }
                .sortedBy { it.str("startTime") }
                .forEach { s ->
                    val booking = member.arr("bookings").map { it.asJsonObject }.lastOrNull {
                        it.str("sessionID") == s.str("sessionID") && it.str("sessionDate") == today.toString() && it.str("bookingStatus") != "canceled"
                    }
                    add(JsonObject().apply {
                        for (k in listOf("sessionID", "sessionName", "sessionType", "sessionTypeID", "sessionLocationType", "sessionImage",
                                "duration", "startTime", "endTime", "creditsRequired", "casualRate", "paymentRequired", "zoomJoinURL"))
                            s.get(k)?.let { add(k, it) }
                        addProperty("sessionDate", today.toString())
                        addProperty("timezone", site.str("timezone"))
                        addProperty("digitalSessionType", liveState(site, s, today))
                        addProperty("digitalSessionDate", today.toString())
                        addProperty("digitalStartTime", s.str("startTime"))
                        addProperty("digitalEndTime", s.str("endTime"))
                        addProperty("digitalTimeZone", site.str("timezone"))
                        addProperty("instructor", s.str("instructorName"))
                        addProperty("bookingStatus", booking?.str("bookingStatus") ?: "")
                        addProperty("bookingID", booking?.str("bookingID") ?: "")
                    })
                }
        }
    }

    route("GET", "content/status") { req ->
        val member = req.member
        val contentID = req.param("contentID")
        JsonObject().apply {
            addProperty("added", member.arr("content").map { it.asJsonObject }.any { it.str("contentID") == contentID && it.bool("added") })
            addProperty("completed", completed(member).any { it.str("contentID") == contentID })
        }
    }

    route("GET", "content/list") { req ->
        val member = req.member
        val items = member.arr("content").map { it.asJsonObject }
        fun fields(item: JsonObject, vararg extra: String) = JsonObject().apply {
            for (k in ITEM_FIELDS + extra) item.get(k)?.let { add(k, it) }
        }
        JsonObject().apply {
            add("contentAdded", JsonArray().apply { items.filter { it.bool("added") }.forEach { add(fields(it)) } })
            // Newest first: the history reads the last as the earliest.
            add("contentCompleted", JsonArray().apply { completed(member).sortedByDescending { it.str("timestamp") }.forEach { add(fields(it, "timestamp")) } })
            add("contentProgress", JsonArray().apply {
                items.filter { it.has("seekTime") }.forEach { add(fields(it, "seekTime", "videoLength").apply { remove("contentInfo") }) }
            })
        }
    }

    route("POST", "content/update") { req ->
        val member = req.member
        val contentID = req.param("contentID").ifEmpty { throw StudioServer.Refusal(200, StudioServer.LOGIC_ERROR, "No content was named") }
        val item = itemOf(member, contentID)
        for (k in ITEM_FIELDS) req.param(k).takeIf { it.isNotEmpty() }?.let { item.addProperty(k, it) }
        when (val status = req.param("status")) {
            "added" -> item.addProperty("added", true)
            "removed" -> item.addProperty("added", false)
            "inProgress" -> {
                item.addProperty("seekTime", req.param("seekTime").toIntOrNull() ?: 0)
                item.addProperty("videoLength", req.param("videoLength").toIntOrNull() ?: 0)
            }
            "completed" -> {
                item.remove("seekTime")
                item.remove("videoLength")
                member.arr("completed").add(JsonObject().apply {
                    for (k in ITEM_FIELDS) item.get(k)?.let { add(k, it) }
                    addProperty("timestamp", LocalDateTime.now().format(STAMP))
                })
            }
            "viewed" -> item.addProperty("viewed", true)
            else -> throw StudioServer.Refusal(200, StudioServer.LOGIC_ERROR, "Unknown status $status")
        }
        message(when (req.param("status")) {
            "added" -> "Added to My List"
            "removed" -> "Removed from My List"
            "completed" -> "Marked as completed"
            else -> "Progress saved"
        })
    }
}
