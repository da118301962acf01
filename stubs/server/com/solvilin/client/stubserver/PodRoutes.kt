// Stand-in studio server, the heart-rate paths: the member's record with the heart-rate service
// (AccuroFit: one member id per studio member, with the device it listens to and its workouts) and
// the heart-rate integration saved on the studio member.
package com.solvilin.client.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

internal fun StudioServer.podRoutes() {

    fun hrMembers() = data.arr("hrMembers").map { it.asJsonObject }

    /** The heart-rate member the request names (memberId), if it is the signed-in member's own. */
    fun hrMember(req: StudioServer.Request): JsonObject {
        val clientID = req.member.str("clientID")
        return hrMembers().firstOrNull { it.str("memberId") == req.param("memberId") && it.str("clientID") == clientID }
            ?: throw StudioServer.Refusal(200, StudioServer.NO_DATA, "No heart-rate member found")
    }

    /** A device listens to one member: another member's device is refused. */
    fun checkDevice(req: StudioServer.Request, self: JsonObject?) {
        val device = req.param("deviceName").trim()
        if (device.isEmpty()) throw StudioServer.Refusal(200, StudioServer.LOGIC_ERROR, "Choose a heart-rate device")
        if (hrMembers().any { it !== self && it.str("deviceName") == device })
            throw StudioServer.Refusal(200, StudioServer.LOGIC_ERROR, "This device is linked to another member")
    }

    fun profile(member: JsonObject, req: StudioServer.Request) = member.apply {
        for (name in listOf("deviceName", "dob", "gender", "weight")) addProperty(name, req.param(name).trim())
    }

    fun memberId(member: JsonObject) = JsonObject().apply { addProperty("memberId", member.str("memberId").toInt()) }

    route("POST", "accurofit/members") { req ->
        val clientID = req.member.str("clientID")
        // A member already known to the service gets the same id back, with the new device.
        val known = hrMembers().firstOrNull { it.str("clientID") == clientID }
        checkDevice(req, known)
        val member = known ?: JsonObject().apply {
            addProperty("memberId", ((hrMembers().maxOfOrNull { it.str("memberId").toInt() } ?: 7000) + 1).toString())
            addProperty("clientID", clientID)
            add("sessions", JsonArray())
            data.arr("hrMembers").add(this)
        }
        memberId(profile(member, req))
    }

    route("POST", "accurofit/members/update") { req ->
        val member = hrMember(req)
        checkDevice(req, member)
        memberId(profile(member, req))
    }

    fun integration(req: StudioServer.Request, exists: Boolean): JsonObject {
        val member = req.member
        if (member.has("hrIntegration") != exists)
            throw StudioServer.Refusal(200, StudioServer.LOGIC_ERROR,
                if (exists) "No heart-rate device is linked" else "A heart-rate device is already linked")
        val device = req.param("deviceName").trim()
        if (hrMembers().none { it.str("memberId") == req.param("memberId") && it.str("clientID") == member.str("clientID") && it.str("deviceName") == device })
            throw StudioServer.Refusal(200, StudioServer.LOGIC_ERROR, "The device is not registered with the heart-rate service")
        member.add("hrIntegration", JsonObject().apply {
            addProperty("memberId", req.param("memberId"))
            addProperty("deviceName", device)
        })
        return message("Your heart-rate device $device is linked")
    }

    route("POST", "integrations") { req -> integration(req, exists = false) }

    route("PATCH", "integrations") { req -> integration(req, exists = true) }

    // Unlinking frees the device, so it can be linked again (by this member or another).
    route("POST", "integrations/unlink") { req ->
        val member = req.member
        val linked = member.getAsJsonObject("hrIntegration")
            ?: throw StudioServer.Refusal(200, StudioServer.LOGIC_ERROR, "No heart-rate device is linked")
        member.remove("hrIntegration")
        hrMembers().firstOrNull { it.str("memberId") == linked.str("memberId") }?.addProperty("deviceName", "")
        message("Your heart-rate device has been unlinked")
    }

    // Ten workouts a page, newest first; a page past the last is empty.
    route("GET", "accurofit/sessions") { req ->
        val sessions = hrMember(req).arr("sessions")
        val page = req.param("page").toIntOrNull() ?: 0
        JsonObject().apply {
            add("list", JsonArray().apply { (page * 10 until minOf(sessions.size(), page * 10 + 10)).forEach { add(sessions[it]) } })
        }
    }
}
