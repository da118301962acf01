// Stand-in studio server, classes and bookings (see StudioServer.kt): the timetable and its filters,
// a session's detail, booking with credits (a full session with a waitlist puts the member on it),
// the waitlist, spots, cancelling (late inside the site's cancel window), booking several dates,
// My bookings, check-in, rating a visit, and private sessions. Sessions live in site["sessions"]
// (each runs on the dates in "dates"), bookings in member["bookings"], credits in member["packages"].
package com.solvilin.client.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.UUID

private fun refuse(message: String, code: Int = StudioServer.LOGIC_ERROR): Nothing = throw StudioServer.Refusal(200, code, message)

/** Places that count against a session's size; the rest of the active statuses are the waitlist. */
private val TAKEN = setOf("booked", "checkedIn", "waitlistConfirmation", "awaitingConfirmation", "invite")
private val ACTIVE = TAKEN + "waitlist"
private val SLOT = DateTimeFormatter.ofPattern("hh:mm a", Locale.US)

private fun zone(site: JsonObject): ZoneId = runCatching { ZoneId.of(site.str("timezone")) }.getOrDefault(ZoneId.systemDefault())

private fun JsonObject.int(name: String) = get(name)?.takeIf { !it.isJsonNull }?.asInt ?: 0

private fun JsonObject.num(name: String) = get(name)?.takeIf { !it.isJsonNull }?.asDouble ?: 0.0

private fun StudioServer.sites() = data.arr("sites").map { it.asJsonObject }

/** The token's member, and the member the request is for: the same one or a linked buddy (clientID). */
internal fun StudioServer.holderAndTarget(req: StudioServer.Request): Pair<JsonObject, JsonObject> {
    val token = req.exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
    val holder = tokens[token]?.let { memberById(it) }
        ?: throw StudioServer.Refusal(401, StudioServer.SESSION_EXPIRED, "Your session has expired. Please log in again.")
    val clientID = req.param("clientID")
    if (clientID.isEmpty() || clientID == holder.str("clientID")) return holder to holder
    val buddy = memberById(clientID)?.takeIf { b -> holder.arr("buddies").any { it.asString == clientID } }
        ?: throw StudioServer.Refusal(401, StudioServer.SESSION_EXPIRED, "Your session has expired. Please log in again.")
    return holder to buddy
}

private fun StudioServer.sessionOf(site: JsonObject, sessionID: String) =
    site.arr("sessions").map { it.asJsonObject }.firstOrNull { it.str("sessionID") == sessionID }
        ?: refuse("Session not found", StudioServer.NO_DATA)

private fun StudioServer.bookingsOf(sessionID: String, date: String) = members().flatMap { m ->
    m.arr("bookings").map { it.asJsonObject }.filter { it.str("sessionID") == sessionID && it.str("sessionDate") == date && it.str("bookingStatus") in ACTIVE }
}

private fun bookingOf(member: JsonObject, sessionID: String, date: String) = member.arr("bookings").map { it.asJsonObject }
    .lastOrNull { it.str("sessionID") == sessionID && it.str("sessionDate") == date && it.str("bookingStatus") != "canceled" }

private fun start(site: JsonObject, session: JsonObject, date: String): LocalDateTime =
    LocalDateTime.of(LocalDate.parse(date), LocalTime.parse(session.str("startTime")))

private fun now(site: JsonObject) = LocalDateTime.now(zone(site))

/** open, waitlist (full with room on the waitlist), full, closed (started) or cancelled. */
private fun StudioServer.status(site: JsonObject, session: JsonObject, date: String): String {
    if (session.bool("cancelled")) return "cancelled"
    if (!start(site, session, date).isAfter(now(site))) return "closed"
    val places = bookingsOf(session.str("sessionID"), date)
    return when {
        places.count { it.str("bookingStatus") in TAKEN } < session.int("capacity") -> "open"
        places.count { it.str("bookingStatus") == "waitlist" } < session.int("waitlistSize") -> "waitlist"
        else -> "full"
    }
}

private fun StudioServer.instructors(site: JsonObject, ids: JsonArray) = JsonArray().apply {
    val wanted = ids.map { it.asString }
    site.arr("instructors").map { it.asJsonObject }.filter { it.str("instructorID") in wanted }.forEach { i ->
        add(JsonObject().apply { for (k in listOf("instructorID", "instructorName", "instructorProfile")) addProperty(k, i.str(k)) })
    }
}

private fun roomOf(site: JsonObject, roomID: String) = site.arr("rooms").map { it.asJsonObject }.firstOrNull { it.str("roomID") == roomID }

/** One date of a session as the lists and the detail read it, with [member]'s booking of it. */
private fun StudioServer.occurrence(site: JsonObject, session: JsonObject, date: String, member: JsonObject) = JsonObject().apply {
    for (k in listOf("sessionID", "sessionName", "sessionType", "sessionTypeID", "sessionLocationType", "sessionImage", "duration",
            "startTime", "endTime", "roomID", "paymentRequired")) add(k, session.get(k))
    addProperty("sessionDate", date)
    addProperty("timezone", site.str("timezone"))
    addProperty("siteName", site.str("siteName"))
    addProperty("siteAddress", site.str("siteAddress"))
    addProperty("roomName", roomOf(site, session.str("roomID"))?.str("roomName") ?: "")
    addProperty("creditsRequired", session.int("creditsRequired"))
    addProperty("casualRate", session.num("casualRate"))
    val instructors = instructors(site, session.arr("instructorIDs"))
    add("instructorData", instructors)
    addProperty("instructor", instructors.joinToString(", ") { it.asJsonObject.str("instructorName") })
    val places = bookingsOf(session.str("sessionID"), date)
    addProperty("remaining", maxOf(0, session.int("capacity") - places.count { it.str("bookingStatus") in TAKEN }))
    addProperty("sessionStatus", status(site, session, date))
    val booking = bookingOf(member, session.str("sessionID"), date)
    addProperty("bookingStatus", booking?.str("bookingStatus")?.takeIf { it != "canceled" } ?: "")
    addProperty("bookingID", booking?.str("bookingID") ?: "")
    addProperty("waitlistID", booking?.takeIf { it.str("bookingStatus").startsWith("waitlist") }?.str("bookingID") ?: "")
    addProperty("waitlistNumber", booking?.takeIf { it.str("bookingStatus") == "waitlist" }
        ?.let { b -> places.filter { it.str("bookingStatus") == "waitlist" }.indexOfFirst { it.str("bookingID") == b.str("bookingID") } + 1 } ?: 0)
    addProperty("spotID", booking?.str("spotID")?.toIntOrNull() ?: 0)
    addProperty("spotName", booking?.str("spotName") ?: "")
}

/** The room's map with each spot's state for this date: free, taken by someone, or not bookable. */
private fun StudioServer.resourceMap(site: JsonObject, session: JsonObject, date: String) = JsonObject().apply {
    val room = roomOf(site, session.str("roomID"))
    addProperty("resourceImage", room?.str("resourceImage") ?: "")
    val taken = bookingsOf(session.str("sessionID"), date).filter { it.str("bookingStatus") in TAKEN }.map { it.str("spotID") }
    add("spots", JsonArray().apply {
        room?.arr("spots")?.map { it.asJsonObject }?.forEach { spot ->
            add(spot.deepCopy().apply {
                addProperty("status", when {
                    spot.bool("unavailable") -> "unavailable"
                    spot.str("spotID") in taken -> "enrolled"
                    else -> "available"
                })
                remove("unavailable")
            })
        }
    })
}

private fun timeOfDay(time: String): String = LocalTime.parse(time).hour.let {
    when {
        it < 12 -> "morning"
        it < 17 -> "lunch"
        else -> "evening"
    }
}

/** The member's active packages at [site] with [credits] left for the session type, valid on [date] (see PackageRoutes.kt). */
private fun validPackages(member: JsonObject, site: JsonObject, sessionTypeID: String, credits: Int, date: String) =
    memberPackages(member).filter { p ->
        p.str("siteID") == site.str("siteID") && p.str("packageStatus") == "Active" && (p.str("endDate").isEmpty() || p.str("endDate") >= date) &&
            credit(p, sessionTypeID)?.let { it.int("creditRemaining") >= maxOf(1, credits) } == true
    }

private fun credit(pkg: JsonObject, sessionTypeID: String) = pkg.arr("credits").map { it.asJsonObject }.firstOrNull { it.str("sessionTypeID") == sessionTypeID }

/** Takes [credits] from the package asked for (or the first valid one); unlimited credits (1000) stay. */
private fun takeCredits(member: JsonObject, site: JsonObject, sessionTypeID: String, credits: Int, date: String, asked: String): String {
    if (credits == 0) return ""
    val ids = asked.split(",").map { it.trim() }.filter { it.isNotEmpty() }
    val valid = validPackages(member, site, sessionTypeID, credits, date)
    val pkg = (if (ids.isEmpty()) valid.firstOrNull() else valid.firstOrNull { it.str("packageSubscriptionID") in ids })
        ?: refuse("You don't have enough credits to book this session")
    val credit = credit(pkg, sessionTypeID)!!
    if (credit.int("creditRemaining") < 1000) credit.addProperty("creditRemaining", credit.int("creditRemaining") - credits)
    if (pkg.str("firstUseDate").isEmpty()) pkg.addProperty("firstUseDate", LocalDate.now(zone(site)).toString())
    return pkg.str("packageSubscriptionID")
}

private fun giveBackCredits(member: JsonObject, booking: JsonObject, sessionTypeID: String, credits: Int) {
    val credit = memberPackages(member).firstOrNull { it.str("packageSubscriptionID") == booking.str("paidWith") }?.let { credit(it, sessionTypeID) }
    if (credit != null && credits > 0 && credit.int("creditRemaining") < 1000) credit.addProperty("creditRemaining", credit.int("creditRemaining") + credits)
}

private fun StudioServer.checkSpot(site: JsonObject, session: JsonObject, date: String, spotID: String, except: String = "") {
    if (spotID.isEmpty()) return
    val spot = roomOf(site, session.str("roomID"))?.arr("spots")?.map { it.asJsonObject }?.firstOrNull { it.str("spotID") == spotID }
    if (spot == null || spot.bool("unavailable")) refuse("This spot can't be booked")
    if (bookingsOf(session.str("sessionID"), date).any { it.str("bookingID") != except && it.str("bookingStatus") in TAKEN && it.str("spotID") == spotID })
        refuse("This spot has just been taken, please choose another")
}

private fun spotLabel(site: JsonObject, session: JsonObject, spotID: String) =
    roomOf(site, session.str("roomID"))?.arr("spots")?.map { it.asJsonObject }?.firstOrNull { it.str("spotID") == spotID }?.str("spotLabel") ?: ""

/**
 * Books [member] on one date of a session, paid by [paidWith] (a package's credits, "card",
 * "free" or "later"): a free place is taken (with the spot asked for), a full session with room on
 * its waitlist puts the member on it, a full one without answers 4006. Returns the message.
 */
internal fun StudioServer.bookSession(site: JsonObject, member: JsonObject, sessionID: String, date: String, spotID: String,
                                      paidWith: (String, Int) -> String): String {
    val session = sessionOf(site, sessionID)
    if (date !in session.arr("dates").map { it.asString }) refuse("Session not found", StudioServer.NO_DATA)
    bookingOf(member, sessionID, date)?.takeIf { it.str("bookingStatus") in ACTIVE }?.let { refuse("You have already booked this session") }
    val booking = JsonObject().apply {
        addProperty("sessionID", sessionID)
        addProperty("sessionDate", date)
        addProperty("siteID", site.str("siteID"))
    }
    val message = when (status(site, session, date)) {
        "open" -> {
            checkSpot(site, session, date, spotID)
            booking.addProperty("bookingID", "B-" + UUID.randomUUID().toString().take(8))
            booking.addProperty("spotID", spotID)
            booking.addProperty("spotName", spotLabel(site, session, spotID))
            booking.addProperty("paidWith", paidWith(session.str("sessionTypeID"), session.int("creditsRequired")))
            booking.addProperty("bookingStatus", "booked")
            "${session.str("sessionName")} booking confirmed"
        }
        "waitlist" -> {
            booking.addProperty("bookingID", "W-" + UUID.randomUUID().toString().take(8))
            booking.addProperty("bookingStatus", "waitlist")
            "${session.str("sessionName")} is full: you have been added to the waitlist"
        }
        "full" -> refuse("${session.str("sessionName")} is full and its waitlist is closed", 4006)
        else -> refuse("${session.str("sessionName")} can no longer be booked")
    }
    member.arr("bookings").add(booking)
    return message
}

/** A freed place goes to the first member on the waitlist, who is asked to confirm it. */
private fun StudioServer.offerFreedPlace(site: JsonObject, session: JsonObject, date: String) {
    if (status(site, session, date) != "open") return
    bookingsOf(session.str("sessionID"), date).firstOrNull { it.str("bookingStatus") == "waitlist" }
        ?.addProperty("bookingStatus", "waitlistConfirmation")
}

/** Private session bookings (requests) of every member for an instructor on a date: their start times. */
private fun StudioServer.privateTaken(instructorID: String, date: String) = members().flatMap { it.arr("bookings").map { b -> b.asJsonObject } }
    .filter { it.str("instructorID") == instructorID && it.str("sessionDate") == date && it.str("bookingStatus") in ACTIVE && it.has("templateID") }
    .map { LocalTime.parse(it.str("startTime")) to it.int("minutes") }

private fun minutes(duration: String): Int =
    (Regex("(\\d+)\\s*hr").find(duration)?.groupValues?.get(1)?.toInt() ?: 0) * 60 + (Regex("(\\d+)\\s*min").find(duration)?.groupValues?.get(1)?.toInt() ?: 0)

/** Free start times of a private session type with one instructor on a date, within their hours. */
private fun StudioServer.freeTimes(site: JsonObject, type: JsonObject, instructor: JsonObject, date: String): List<LocalTime> {
    val length = minutes(type.str("duration")).coerceAtLeast(15)
    val hours = instructor.str("privateHours").ifEmpty { return emptyList() }
    var time = LocalTime.parse(hours.substringBefore("-"))
    val end = LocalTime.parse(hours.substringAfter("-"))
    val taken = privateTaken(instructor.str("instructorID"), date)
    val day = LocalDate.parse(date)
    val times = mutableListOf<LocalTime>()
    while (!time.plusMinutes(length.toLong()).isAfter(end) && time.plusMinutes(length.toLong()) > time) {
        val t = time
        val clash = taken.any { (s, m) -> t < s.plusMinutes(m.toLong()) && s < t.plusMinutes(length.toLong()) }
        if (!clash && LocalDateTime.of(day, t).isAfter(now(site))) times.add(t)
        time = time.plusMinutes(30)
    }
    return times
}

private fun StudioServer.privateType(site: JsonObject, templateID: String) =
    site.arr("privateSessionTypes").map { it.asJsonObject }.firstOrNull { it.str("templateID") == templateID }
        ?: refuse("This private session is not offered here", StudioServer.NO_DATA)

private fun StudioServer.privateInstructors(site: JsonObject, type: JsonObject) = site.arr("instructors").map { it.asJsonObject }
    .filter { i -> type.arr("instructorIDs").any { it.asString == i.str("instructorID") } }

/** Requests a private session (template) at a start time with an instructor (or any free one). */
private fun StudioServer.requestPrivate(req: StudioServer.Request, site: JsonObject, member: JsonObject, paidWith: (String, Int) -> String): String {
    val type = privateType(site, req.param("checkoutID"))
    val date = req.param("sessionDate")
    val time = runCatching { LocalTime.parse(req.param("sessionTime").uppercase(), SLOT) }.getOrNull() ?: refuse("Please choose a time")
    val instructor = privateInstructors(site, type).firstOrNull { i ->
        (req.param("instructorID").isEmpty() || i.str("instructorID") == req.param("instructorID")) && time in freeTimes(site, type, i, date)
    } ?: refuse("This time is no longer free, please choose another")
    member.arr("bookings").add(JsonObject().apply {
        addProperty("bookingID", "P-" + UUID.randomUUID().toString().take(8))
        addProperty("templateID", type.str("templateID"))
        addProperty("sessionID", type.str("templateID"))
        addProperty("sessionName", type.str("sessionName"))
        addProperty("sessionDate", date)
        addProperty("startTime", time.toString() + ":00")
        addProperty("minutes", minutes(type.str("duration")))
        addProperty("instructorID", instructor.str("instructorID"))
        addProperty("siteID", site.str("siteID"))
        addProperty("paidWith", paidWith(type.str("sessionTypeID"), type.int("creditsRequired")))
        addProperty("bookingStatus", "awaitingConfirmation")
    })
    return "Your ${type.str("sessionName")} request has been sent to ${instructor.str("instructorName")}"
}

/** The seeded sessions run on the days after today in "dayOffsets", kept in "dates" (tests may change it); seeded bookings name theirs by "dayOffset". */
private fun StudioServer.dateSessions() {
    for (site in sites()) {
        val today = LocalDate.now(zone(site))
        site.arr("sessions").map { it.asJsonObject }.filter { !it.has("dates") }.forEach { s ->
            s.add("dates", JsonArray().apply { s.arr("dayOffsets").forEach { add(today.plusDays(it.asLong).toString()) } })
        }
        members().flatMap { it.arr("bookings").map { b -> b.asJsonObject } }.filter { it.has("dayOffset") && it.str("siteID") == site.str("siteID") }
            .forEach { it.addProperty("sessionDate", today.plusDays(it.remove("dayOffset").asLong).toString()) }
    }
}

internal fun StudioServer.sessionRoutes() {
    dateSessions()

    route("GET", "sessions") { req ->
        val site = site(req)
        val member = req.member
        fun chosen(key: String) = req.param(key).split(",").map { it.trim() }.filter { it.isNotEmpty() }
        val templates = chosen("sessionTemplates")
        val rooms = chosen("rooms")
        val times = chosen("sessionDayTime")
        val instructors = chosen("sessionInstructors")
        val today = LocalDate.now(zone(site)).toString()
        JsonArray().apply {
            site.arr("sessions").map { it.asJsonObject }
                .filter { it.str("sessionType") == req.param("sessionType") }
                .filter { templates.isEmpty() || it.str("sessionTypeID") in templates }
                .filter { rooms.isEmpty() || it.str("roomID") in rooms }
                .filter { times.isEmpty() || timeOfDay(it.str("startTime")) in times }
                .filter { s -> instructors.isEmpty() || s.arr("instructorIDs").any { it.asString in instructors } }
                .flatMap { s -> s.arr("dates").map { s to it.asString } }
                .filter { it.second >= today }
                .sortedBy { it.second + it.first.str("startTime") }
                .forEach { (s, date) -> add(occurrence(site, s, date, member)) }
        }.takeIf { it.size() > 0 } ?: refuse("No sessions match", StudioServer.NO_DATA)
    }

    route("GET", "sessions/filters") { req ->
        val site = site(req)
        val member = req.member
        fun filter(name: String, id: String) = JsonObject().apply { addProperty("name", name); addProperty("id", id) }
        JsonObject().apply {
            add("sessionTemplates", JsonArray().apply {
                site.arr("sessions").map { it.asJsonObject }.distinctBy { it.str("sessionTypeID") }
                    .forEach { add(filter(it.str("sessionTypeName"), it.str("sessionTypeID"))) }
            })
            add("rooms", JsonArray().apply { site.arr("rooms").map { it.asJsonObject }.forEach { add(filter(it.str("roomName"), it.str("roomID"))) } })
            add("instructors", JsonArray().apply {
                site.arr("instructors").map { it.asJsonObject }.forEach { add(filter(it.str("instructorName"), it.str("instructorID"))) }
            })
            add("favoriteInstructors", instructorList(site, member).apply { removeAll { !it.asJsonObject.bool("isFavourite") } })
        }
    }

    route("GET", "instructors") { req -> instructorList(site(req), req.member) }

    route("GET", "sessions/detail") { req ->
        val site = site(req)
        val (_, member) = holderAndTarget(req)
        val session = sessionOf(site, req.param("sessionID"))
        val date = req.param("sessionDate")
        if (date !in session.arr("dates").map { it.asString }) refuse("Session not found", StudioServer.NO_DATA)
        occurrence(site, session, date, member).apply {
            for (k in listOf("sessionDescription", "sessionLevel", "toBring", "itemsSupplied")) addProperty(k, session.str(k))
            add("resourceMap", resourceMap(site, session, date))
            addProperty("continuousSession", false)
        }
    }

    route("GET", "sessions/buddies") { req ->
        val site = site(req)
        val member = req.member
        JsonArray().apply {
            member.arr("buddies").mapNotNull { memberById(it.asString) }.forEach { buddy ->
                add(JsonObject().apply {
                    addProperty("buddyID", buddy.str("clientID"))
                    addProperty("firstName", buddy.str("firstName"))
                    addProperty("lastName", buddy.str("lastName"))
                    addProperty("buddyImageUrl", buddy.str("profileImage"))
                    addProperty("buddyBookingStatus", bookingOf(buddy, req.param("sessionID"), req.param("sessionDate"))
                        ?.str("bookingStatus")?.takeIf { it != "canceled" } ?: "")
                })
            }
        }.also { sessionOf(site, req.param("sessionID")) }
    }

    route("POST", "payments/credits") { req ->
        val site = site(req)
        val (_, member) = holderAndTarget(req)
        val asked = req.param("packageSubscriptionIDs")
        val pay = { type: String, credits: Int -> takeCredits(member, site, type, credits, req.param("sessionDate"), asked) }
        message(when (req.param("paymentType")) {
            "session" -> bookSession(site, member, req.param("checkoutID"), req.param("sessionDate"), req.param("spotID"), pay)
            "invite" -> acceptInvite(site, member, req.param("checkoutID"), req.param("spotID"), pay)
            "request" -> requestPrivate(req, site, member, pay)
            else -> refuse("Credits can't pay for this")
        })
    }

    route("POST", "waitlist/confirm") { req ->
        val (_, member) = holderAndTarget(req)
        val booking = member.arr("bookings").map { it.asJsonObject }
            .firstOrNull { it.str("bookingID") == req.param("waitlistID") && it.str("bookingStatus") == "waitlistConfirmation" }
            ?: refuse("This waitlist place is no longer offered")
        val site = sites().first { it.str("siteID") == booking.str("siteID") }
        val session = sessionOf(site, booking.str("sessionID"))
        checkSpot(site, session, booking.str("sessionDate"), req.param("spotID"), booking.str("bookingID"))
        booking.addProperty("paidWith", takeCredits(member, site, session.str("sessionTypeID"), session.int("creditsRequired"), booking.str("sessionDate"), req.param("packageSubscriptionIDs")))
        booking.addProperty("spotID", req.param("spotID"))
        booking.addProperty("spotName", spotLabel(site, session, req.param("spotID")))
        booking.addProperty("bookingStatus", "booked")
        message("${session.str("sessionName")} booking confirmed")
    }

    route("POST", "bookings/resource") { req ->
        val (_, member) = holderAndTarget(req)
        val booking = member.arr("bookings").map { it.asJsonObject }
            .firstOrNull { it.str("bookingID") == req.param("bookingID") && it.str("bookingStatus") in TAKEN } ?: refuse("Booking not found", StudioServer.NO_DATA)
        val site = sites().first { it.str("siteID") == booking.str("siteID") }
        val session = sessionOf(site, booking.str("sessionID"))
        checkSpot(site, session, booking.str("sessionDate"), req.param("spotID"), booking.str("bookingID"))
        booking.addProperty("spotID", req.param("spotID"))
        booking.addProperty("spotName", spotLabel(site, session, req.param("spotID")))
        message("Your spot is now ${booking.str("spotName")}")
    }

    route("POST", "bookings/cancel") { req ->
        val (_, member) = holderAndTarget(req)
        val booking = member.arr("bookings").map { it.asJsonObject }
            .firstOrNull { it.str("bookingID") == req.param("bookingID") && it.str("bookingStatus") in ACTIVE } ?: refuse("Booking not found", StudioServer.NO_DATA)
        val site = sites().first { it.str("siteID") == booking.str("siteID") }
        if (booking.has("templateID")) {
            booking.addProperty("bookingStatus", "canceled")
            privateType(site, booking.str("templateID")).let { giveBackCredits(member, booking, it.str("sessionTypeID"), it.int("creditsRequired")) }
            return@route message("Your private session request has been cancelled")
        }
        val session = sessionOf(site, booking.str("sessionID"))
        val date = booking.str("sessionDate")
        val wasWaiting = booking.str("bookingStatus") == "waitlist"
        val late = Duration.between(now(site), start(site, session, date)).toMinutes() < (site.get("lateCancelHours")?.asLong ?: 12) * 60
        val message = when {
            wasWaiting -> "You have left the waitlist of ${session.str("sessionName")}".also { booking.addProperty("bookingStatus", "canceled") }
            late && booking.str("bookingStatus") == "booked" ->
                "Late cancellation: ${session.str("sessionName")} starts within ${site.get("lateCancelHours")?.asLong ?: 12} hours, so the credit is not returned"
                    .also { booking.addProperty("bookingStatus", "lateCancel") }
            else -> "Your booking of ${session.str("sessionName")} has been cancelled".also {
                giveBackCredits(member, booking, session.str("sessionTypeID"), session.int("creditsRequired"))
                booking.addProperty("bookingStatus", "canceled")
            }
        }
        if (!wasWaiting) offerFreedPlace(site, session, date)
        message(message)
    }

    route("GET", "sessions/series") { req ->
        val site = site(req)
        val member = req.member
        val session = sessionOf(site, req.param("sessionID"))
        JsonArray().apply {
            session.arr("dates").map { it.asString }.filter { it >= req.param("sessionDate") }.sorted()
                .filter { status(site, session, it) == "open" && bookingOf(member, session.str("sessionID"), it)?.str("bookingStatus") !in ACTIVE }
                .forEach { add(JsonObject().apply { addProperty("sessionDate", it) }) }
        }.takeIf { it.size() > 0 } ?: refuse("No more dates of this session can be booked", StudioServer.NO_DATA)
    }

    route("POST", "bookings/multiple") { req ->
        val site = site(req)
        val member = req.member
        val session = sessionOf(site, req.param("sessionID"))
        val dates = req.param("sessionDates").split(",").map { it.trim() }.filter { it.isNotEmpty() }
        if (dates.isEmpty()) refuse("Please choose at least one date")
        val credits = session.int("creditsRequired")
        if (credits > 0) {
            val left = validPackages(member, site, session.str("sessionTypeID"), credits, dates.maxOrNull()!!)
                .sumOf { credit(it, session.str("sessionTypeID"))!!.int("creditRemaining") }
            if (left < credits * dates.size) refuse("You need ${credits * dates.size} credits to book these dates")
        } else if (session.num("casualRate") > 0) refuse("Each of these dates must be paid for one at a time")
        val booked = dates.map { bookSession(site, member, session.str("sessionID"), it, "") { t, c -> takeCredits(member, site, t, c, it, "") } }
        message(if (booked.size == 1) booked[0] else "${session.str("sessionName")}: ${dates.size} dates booked")
    }

    route("GET", "bookings") { req ->
        val site = site(req)
        val member = req.member
        val today = LocalDate.now(zone(site)).toString()
        JsonArray().apply {
            (listOf(member) + member.arr("buddies").mapNotNull { memberById(it.asString) }).forEach { who ->
                who.arr("bookings").map { it.asJsonObject }
                    .filter { it.str("siteID") == site.str("siteID") && it.str("bookingStatus") in ACTIVE && it.str("sessionDate") >= today }
                    .sortedBy { it.str("sessionDate") + it.str("startTime") }
                    .forEach { b -> add(myBooking(site, who, b).apply {
                        if (who !== member) { addProperty("buddyID", who.str("clientID")); addProperty("buddyName", who.str("firstName") + " " + who.str("lastName")) }
                    }) }
            }
        }.takeIf { it.size() > 0 } ?: refuse("You have no upcoming bookings", StudioServer.NO_DATA)
    }

    route("POST", "checkin") { req ->
        val (_, member) = holderAndTarget(req)
        val booking = member.arr("bookings").map { it.asJsonObject }.firstOrNull { it.str("bookingID") == req.param("bookingID") }
            ?: refuse("Booking not found", StudioServer.NO_DATA)
        if (booking.str("bookingStatus") != "booked") refuse("Only a booked session can be checked in to")
        val site = sites().first { it.str("siteID") == booking.str("siteID") }
        // A live (digital) session's booking checks in as the player opens.
        val session = site.arr("liveSessions").map { it.asJsonObject }.firstOrNull { it.str("sessionID") == booking.str("sessionID") }
            ?: sessionOf(site, booking.str("sessionID"))
        booking.addProperty("bookingStatus", "checkedIn")
        data.arr("visits").add(JsonObject().apply {
            addProperty("attendanceID", "V-" + UUID.randomUUID().toString().take(8))
            addProperty("clientID", member.str("clientID"))
            addProperty("siteID", site.str("siteID"))
            addProperty("siteName", site.str("siteName"))
            addProperty("visitDescription", session.str("sessionName"))
            addProperty("date", booking.str("sessionDate"))
            addProperty("time", session.str("startTime").take(5))
            addProperty("instructorName", instructors(site, session.arr("instructorIDs")).joinToString(", ") { it.asJsonObject.str("instructorName") })
            addProperty("attendanceStatus", "Attended")
            add("creditsRequired", session["creditsRequired"])
            add("casualRate", session["casualRate"])
        })
        message("You're checked in to ${session.str("sessionName")}. Enjoy!")
    }

    route("GET", "feedback/questions") { req -> site(req).arr("feedbackQuestions") }

    route("POST", "feedback") { req ->
        val member = req.member
        val visit = data.arr("visits").map { it.asJsonObject }
            .firstOrNull { it.str("attendanceID") == req.param("attendanceID") && it.str("clientID") == member.str("clientID") }
            ?: refuse("Visit not found", StudioServer.NO_DATA)
        if (visit.has("feedback")) refuse("You have already rated this session")
        val questions = sites().first { it.str("siteID") == visit.str("siteID") }.arr("feedbackQuestions").map { it.asJsonObject }
        questions.firstOrNull { it.str("fieldType") == "star" && req.param(it.str("fieldID")).isBlank() }?.let { refuse("Please answer: ${it.str("fieldLabel")}") }
        visit.add("feedback", JsonObject().apply {
            questions.forEach { addProperty(it.str("fieldID"), req.param(it.str("fieldID"))) }
            addProperty("comments", req.param("comments"))
        })
        message("Thank you for rating ${visit.str("visitDescription")}")
    }

    route("GET", "private/sessiontypes") { req ->
        val site = site(req)
        req.member
        JsonArray().apply {
            site.arr("privateSessionTypes").map { it.asJsonObject }.forEach { t ->
                add(t.deepCopy().apply {
                    remove("instructorIDs"); remove("policyIDs")
                    addProperty("siteName", site.str("siteName"))
                    addProperty("roomName", roomOf(site, t.str("roomID"))?.str("roomName") ?: "")
                })
            }
        }.takeIf { it.size() > 0 } ?: refuse("No private sessions are offered here", StudioServer.NO_DATA)
    }

    route("GET", "private/instructors") { req ->
        val site = site(req)
        req.member
        JsonArray().apply {
            privateInstructors(site, privateType(site, req.param("templateID"))).forEach { i ->
                add(JsonObject().apply { for (k in listOf("instructorID", "instructorName", "instructorProfile")) addProperty(k, i.str(k)) })
            }
        }
    }

    route("GET", "private/times") { req ->
        val site = site(req)
        req.member
        val type = privateType(site, req.param("templateID"))
        val date = req.param("sessionDate")
        val times = privateInstructors(site, type).filter { req.param("instructorID").isEmpty() || it.str("instructorID") == req.param("instructorID") }
            .flatMap { freeTimes(site, type, it, date) }.distinct().sorted()
        JsonArray().apply { times.forEach { t -> add(JsonObject().apply { addProperty("sessionTime", t.format(SLOT)) }) } }
    }

    route("GET", "private/policies") { req ->
        val site = site(req)
        val accepted = req.member.arr("acceptedPolicies").map { it.asString }
        JsonArray().apply {
            privateType(site, req.param("templateID")).arr("policyIDs").map { it.asString }.filter { it !in accepted }
                .mapNotNull { id -> site.arr("sessionPolicies").map { it.asJsonObject }.firstOrNull { it.str("policyID") == id } }
                .forEach { p -> add(JsonObject().apply {
                    addProperty("policyID", p.str("policyID"))
                    addProperty("policyName", p.str("policyName"))
                    addProperty("policyLink", "")
                }) }
        }
    }

    route("POST", "policies/session") { req ->
        val accepted = req.member.arr("acceptedPolicies")
        val ids = req.param("policyIDs").split(",").map { it.trim() }.filter { it.isNotEmpty() }
        if (ids.isEmpty()) refuse("Please accept the policies")
        for (id in ids) {
            if (site(req).arr("sessionPolicies").none { it.asJsonObject.str("policyID") == id }) refuse("Unknown policy $id")
            if (accepted.none { it.asString == id }) accepted.add(id)
        }
        message("Thank you for accepting the policies")
    }
}

private fun StudioServer.instructorList(site: JsonObject, member: JsonObject) = JsonArray().apply {
    val favourites = member.arr("favoriteInstructors").map { it.asString }
    site.arr("instructors").map { it.asJsonObject }.forEach { i ->
        add(JsonObject().apply {
            for (k in listOf("instructorID", "instructorName", "instructorProfile")) addProperty(k, i.str(k))
            addProperty("isFavourite", i.str("instructorID") in favourites)
        })
    }
}

/** An invite (a booking a friend made for [member]) taken up: the place becomes the member's booking. */
private fun StudioServer.acceptInvite(site: JsonObject, member: JsonObject, bookingID: String, spotID: String, paidWith: (String, Int) -> String): String {
    val booking = member.arr("bookings").map { it.asJsonObject }.firstOrNull { it.str("bookingID") == bookingID && it.str("bookingStatus") == "invite" }
        ?: refuse("This invite is no longer open")
    val session = sessionOf(site, booking.str("sessionID"))
    checkSpot(site, session, booking.str("sessionDate"), spotID, bookingID)
    booking.addProperty("paidWith", paidWith(session.str("sessionTypeID"), session.int("creditsRequired")))
    booking.addProperty("spotID", spotID)
    booking.addProperty("spotName", spotLabel(site, session, spotID))
    booking.addProperty("bookingStatus", "booked")
    return "${session.str("sessionName")} booking confirmed"
}

/** A booking as My bookings reads it: the session's date, place and people with the booking's state. */
private fun StudioServer.myBooking(site: JsonObject, member: JsonObject, booking: JsonObject): JsonObject {
    if (booking.has("templateID")) {
        val type = privateType(site, booking.str("templateID"))
        val start = LocalTime.parse(booking.str("startTime"))
        return JsonObject().apply {
            for (k in listOf("bookingID", "bookingStatus", "sessionID", "sessionName", "sessionDate", "startTime")) addProperty(k, booking.str(k))
            addProperty("endTime", start.plusMinutes(booking.int("minutes").toLong()).toString() + ":00")
            addProperty("duration", type.str("duration"))
            addProperty("timezone", site.str("timezone"))
            addProperty("siteID", site.str("siteID"))
            addProperty("siteName", site.str("siteName"))
            addProperty("roomName", roomOf(site, type.str("roomID"))?.str("roomName") ?: "")
            val instructors = instructors(site, JsonArray().apply { add(booking.str("instructorID")) })
            add("instructorData", instructors)
            addProperty("instructor", instructors.joinToString(", ") { it.asJsonObject.str("instructorName") })
            addProperty("creditsRequired", type.int("creditsRequired"))
            addProperty("casualRate", type.num("casualRate"))
        }
    }
    val session = sessionOf(site, booking.str("sessionID"))
    return occurrence(site, session, booking.str("sessionDate"), member).apply {
        addProperty("siteID", site.str("siteID"))
        addProperty("address", site.str("siteAddress"))
        addProperty("paymentPending", booking.str("paidWith") == "later")
    }
}

/**
 * What a paid (or free, or pay-later) checkout of a session, an invite or a private session
 * request gives (POST payments, PaymentRoutes.kt): the booking, made as with credits.
 */
internal fun StudioServer.deliverSession(req: StudioServer.Request, member: JsonObject): String {
    val site = site(req)
    val paid = when (req.param("paymentMode")) { "joinPayLater" -> "later"; "freeSession" -> "free"; else -> "card" }
    val pay = { _: String, _: Int -> paid }
    return when (req.param("paymentType")) {
        "invite" -> acceptInvite(site, member, req.param("checkoutID"), req.param("spotID"), pay)
        "request" -> requestPrivate(req, site, member, pay)
        else -> bookSession(site, member, req.param("checkoutID"), req.param("sessionDate"), req.param("spotID"), pay)
    }
}

/** The casual rate of the session, invite or private session type a checkout names (nothing now when free or paid later). */
internal fun StudioServer.sessionPrice(req: StudioServer.Request): Double? {
    if (req.param("paymentMode") in listOf("joinPayLater", "freeSession")) return 0.0
    val site = site(req)
    val id = req.param("checkoutID")
    val sessions = site.arr("sessions").map { it.asJsonObject }
    return when (req.param("paymentType")) {
        "invite" -> members().flatMap { it.arr("bookings").map { b -> b.asJsonObject } }.firstOrNull { it.str("bookingID") == id }
            ?.let { b -> sessions.firstOrNull { it.str("sessionID") == b.str("sessionID") } }?.num("casualRate")
        "request" -> site.arr("privateSessionTypes").map { it.asJsonObject }.firstOrNull { it.str("templateID") == id }?.num("casualRate")
        else -> sessions.firstOrNull { it.str("sessionID") == id }?.num("casualRate")
    }
}
