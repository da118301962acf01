// Stand-in for the studio backend (the real one can't be had here): an HTTP server on 127.0.0.1 at
// a free port, for tests and the start command. Its state lives in memory, seeded from
// studio-data.json beside this file, and it answers the paths of the app's Retrofit interfaces
// (data/network) in the app's envelope {success, data, errorCode, message}, doing the work for real.
package com.solvilin.client.stubserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLConnection
import java.net.URLDecoder
import java.util.Base64
import java.util.UUID

/**
 * Start it, point the app at [baseUrl] (RepositoryProvider.baseUrl), stop it at the end. [data] is
 * the whole state (sites, members, policies, properties...) and may be read or changed by a test.
 */
class StudioServer(dataFile: String = System.getProperty("studio.data") ?: DATA_FILE) {

    companion object {
        const val DATA_FILE = "stubs/server/com/solvilin/client/stubserver/studio-data.json"
        /** Error codes of the app's envelope: refused, nothing found, session gone (log out). */
        const val LOGIC_ERROR = 4000
        const val NO_DATA = 4001
        const val SESSION_EXPIRED = 4003
        /** Member fields the app never gets. */
        private val PRIVATE_FIELDS = setOf("password", "acceptedPolicies", "propertyValues")
        /** The address's place fields (PropertiesAdapter.updatePlace), kept among the member's property values. */
        private val PLACE_FIELDS = listOf("country", "state", "city")
    }

    /** A refusal: the HTTP status and the envelope's errorCode and message (and data, e.g. a payment held). */
    class Refusal(val status: Int, val errorCode: Int, message: String, val data: JsonElement? = null) : Exception(message)

    /** One request: its query, its JSON body (raw: the bytes as sent), and the member its token belongs to (if any). */
    inner class Request(val exchange: HttpExchange, val query: Map<String, String>, val body: JsonObject, val raw: ByteArray) {
        fun param(name: String): String =
            query[name] ?: body.get(name)?.takeIf { !it.isJsonNull }?.asString ?: ""

        /** The signed-in member; a missing or stale token is refused with the log-out answer. */
        val member: JsonObject by lazy {
            val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
            val member = tokens[token]?.let { memberById(it) }
                ?: throw Refusal(401, SESSION_EXPIRED, "Your session has expired. Please log in again.")
            val clientID = param("clientID")
            if (clientID.isNotEmpty() && clientID != member.str("clientID"))
                throw Refusal(401, SESSION_EXPIRED, "Your session has expired. Please log in again.")
            member
        }
    }

    val data: JsonObject = JsonParser.parseString(
        javaClass.getResource("/com/solvilin/client/stubserver/studio-data.json")?.readText()
            ?: File(dataFile).readText()
    ).asJsonObject

    /** Handed-out tokens: token to clientID. */
    val tokens = mutableMapOf<String, String>()

    /** Mails the studio would have sent (e.g. the temporary password after a reset), newest last. */
    val outbox = mutableListOf<String>()

    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private val routes = mutableMapOf<String, (Request) -> JsonElement?>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    fun start(): StudioServer = apply { server.start() }

    fun stop() = server.stop(0)

    /** Adds the handler of one path; it returns the answer's data or throws a Refusal. */
    fun route(method: String, path: String, handler: (Request) -> JsonElement?) {
        routes["$method $path"] = handler
    }

    init {
        server.createContext("/") { exchange -> answer(exchange) }

        route("GET", "settings") { req -> site(req).obj("settings") }

        route("GET", "sites/details") { req ->
            // The member's own view of the site: without a (fresh) token the app is logged out.
            val member = req.member
            site(req).deepCopy().apply {
                remove("settings")
                remove("properties")
                addProperty("pendingProperties", missingRequired(site(req), member).isNotEmpty())
            }
        }

        route("POST", "login") { req ->
            val member = members().firstOrNull { it.str("email").equals(req.param("email").trim(), true) }
            if (member == null || member.str("password") != req.param("password"))
                throw Refusal(200, LOGIC_ERROR, "The e-mail or password is incorrect")
            val token = UUID.randomUUID().toString()
            tokens[token] = member.str("clientID")
            userInfo(member).apply { addProperty("accessToken", token) }
        }

        route("POST", "password/reset") { req ->
            val member = members().firstOrNull { it.str("email").equals(req.param("email").trim(), true) }
                ?: throw Refusal(200, LOGIC_ERROR, "No member has this e-mail address")
            val temporary = UUID.randomUUID().toString().take(8)
            member.addProperty("password", temporary)
            member.addProperty("passwordReset", true)
            tokens.values.removeAll { it == member.str("clientID") }
            outbox.add("To ${member.str("email")}: your temporary password is $temporary")
            message("We have sent a temporary password to ${member.str("email")}")
        }

        route("POST", "password") { req ->
            val member = req.member
            val newPassword = req.param("newPassword")
            when {
                !member.bool("passwordReset") && req.param("oldPassword") != member.str("password") ->
                    throw Refusal(200, LOGIC_ERROR, "The current password is incorrect")
                newPassword.length < 6 ->
                    throw Refusal(200, LOGIC_ERROR, "The new password must have at least 6 characters")
                newPassword != req.param("confirmPassword") ->
                    throw Refusal(200, LOGIC_ERROR, "The passwords do not match")
            }
            member.addProperty("password", newPassword)
            member.addProperty("passwordReset", false)
            message("Your password has been changed")
        }

        route("POST", "logout") { req ->
            val clientID = req.member.str("clientID")
            tokens.values.removeAll { it == clientID }
            message("You have been logged out")
        }

        route("GET", "user") { req -> userInfo(req.member) }

        route("GET", "policies/pending") { req -> pendingPolicies(req.member) }

        route("GET", "policies/details") { req -> policy(req) }

        route("GET", "policies/client") { req ->
            val policy = policy(req)
            if (req.member.arr("acceptedPolicies").none { it.asString == policy.str("policyID") })
                throw Refusal(200, NO_DATA, "This policy has not been accepted yet")
            policy
        }

        route("POST", "policies/accept") { req ->
            val accepted = req.member.arr("acceptedPolicies")
            val siteIDs = policies().map { it.str("policyID") }
            for (id in req.param("policyIDs").split(",").map { it.trim() }.filter { it.isNotEmpty() }) {
                if (id !in siteIDs) throw Refusal(200, LOGIC_ERROR, "Unknown policy $id")
                if (accepted.none { it.asString == id }) accepted.add(id)
            }
            message("Thank you for accepting the policies")
        }

        route("GET", "signup/properties") { req ->
            val site = site(req)
            JsonObject().apply {
                add("primaryInfo", JsonArray().apply { site.arr("properties").map { it.asJsonObject }
                    .filter { it.str("section") == "primaryInfo" }.forEach { add(field(it, null)) } })
                add("policies", JsonArray().apply { policies().filter { it.str("siteID") == site.str("siteID") }.forEach { add(it) } })
            }
        }

        route("GET", "properties") { req ->
            val site = site(req)
            val member = req.member
            JsonObject().apply {
                for (section in listOf("primaryInfo", "secondaryInfo", "emergencyInfo", "additionalProperties", "communicationPreferences")) {
                    add(section, JsonArray().apply { site.arr("properties").map { it.asJsonObject }
                        .filter { it.str("section") == section }.forEach { add(field(it, member)) } })
                }
                for (name in PLACE_FIELDS) member.obj("propertyValues").get(name)?.let { add(name, it) }
            }
        }

        route("POST", "properties") { req ->
            val member = req.member
            for (field in site(req).arr("properties").map { it.asJsonObject }) {
                val name = field.str("fieldName")
                if (!req.body.has(name)) continue
                val value = req.param(name)
                if (field.bool("required") && value.isBlank())
                    throw Refusal(200, LOGIC_ERROR, "${field.str("fieldLabel")} is required")
                (if (member.has(name)) member else member.obj("propertyValues")).addProperty(name, value)
            }
            // The address's country, state and city (PropertiesAdapter.updatePlace) are kept as sign-up keeps its country.
            for (name in PLACE_FIELDS) if (req.body.has(name)) member.obj("propertyValues").addProperty(name, req.param(name))
            message("Your profile has been updated")
        }

        route("POST", "profile/image") { req ->
            val member = req.member
            val parts = multipart(req)
            if (parts["clientID"]?.second?.toString(Charsets.UTF_8) != member.str("clientID"))
                throw Refusal(401, SESSION_EXPIRED, "Your session has expired. Please log in again.")
            val (fileName, bytes) = parts["imageURL"]?.takeIf { it.second.isNotEmpty() }
                ?: throw Refusal(200, LOGIC_ERROR, "No image was sent")
            // Kept in the member as a data URL, which the app's image loader shows as it would a web address.
            val type = URLConnection.guessContentTypeFromName(fileName) ?: "image/jpeg"
            member.addProperty("profileImage", "data:$type;base64," + Base64.getEncoder().encodeToString(bytes))
            message("Your profile image has been updated").apply { addProperty("profileImage", member.str("profileImage")) }
        }

        route("GET", "countries") { JsonArray().apply { countries().forEach { add(it.deepCopy().apply { remove("states") }) } } }

        route("GET", "countries/states") { req ->
            val states = countries().firstOrNull { it.str("countryID") == req.param("countryID") }?.getAsJsonArray("states")
            if (states == null || states.size() == 0) throw Refusal(200, NO_DATA, "No states found for this country")
            JsonArray().apply { states.forEach { state -> add(JsonObject().apply { addProperty("stateName", state.asString) }) } }
        }

        route("POST", "signup") { req ->
            val site = site(req)
            if (members().any { it.str("email").equals(req.param("email").trim(), true) })
                throw Refusal(200, 4006, "A member with this e-mail address already exists")
            site.arr("properties").map { it.asJsonObject }
                .firstOrNull { it.str("section") == "primaryInfo" && it.bool("required") && req.param(it.str("fieldName")).isBlank() }
                ?.let { throw Refusal(200, LOGIC_ERROR, "${it.str("fieldLabel")} is required") }
            if (req.param("password").length < 6)
                throw Refusal(200, LOGIC_ERROR, "The password must have at least 6 characters")
            val clientID = ((members().maxOfOrNull { it.str("clientID").toIntOrNull() ?: 0 } ?: 1000) + 1).toString()
            val member = JsonObject().apply {
                addProperty("clientID", clientID)
                addProperty("memberID", "M-$clientID")
                for (name in listOf("firstName", "lastName", "email", "phone", "password")) addProperty(name, req.param(name).trim())
                addProperty("recentSiteID", site.str("siteID"))
                addProperty("siteName", site.str("siteName"))
                addProperty("helpEnabled", true)
                addProperty("passwordReset", false)
                add("acceptedPolicies", JsonArray())
                add("propertyValues", JsonObject().apply {
                    req.body.entrySet().filter { it.key !in listOf("firstName", "lastName", "email", "phone", "password", "siteID") }
                        .forEach { add(it.key, it.value) }
                })
            }
            data.arr("members").add(member)
            val token = UUID.randomUUID().toString()
            tokens[token] = clientID
            userInfo(member).apply {
                addProperty("clientId", clientID)
                addProperty("accessToken", token)
                addProperty("message", "Welcome to ${site.str("siteName")}")
            }
        }

        // The other areas' paths, each in its own file beside this one (e.g. AccountRoutes.kt).
        packageRoutes()
        infoRoutes()
        accountRoutes()
        paymentRoutes()
        sessionRoutes()
        podRoutes()
        contentRoutes()
    }

    internal fun members() = data.arr("members").map { it.asJsonObject }

    internal fun countries() = data.arr("countries").map { it.asJsonObject }

    /** The parts of a multipart/form-data request: name to (file name, bytes). */
    internal fun multipart(req: Request): Map<String, Pair<String, ByteArray>> {
        val boundary = req.exchange.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
        if (boundary.isNullOrEmpty()) return emptyMap()
        // ISO-8859-1 maps each byte to one char and back, so file bytes survive the split.
        return String(req.raw, Charsets.ISO_8859_1).split("--$boundary").mapNotNull { part ->
            val headerEnd = part.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return@mapNotNull null
            val headers = part.substring(0, headerEnd)
            val name = Regex("\\bname=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: return@mapNotNull null
            val fileName = Regex("\\bfilename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: ""
            name to (fileName to part.substring(headerEnd + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }.toMap()
    }

    internal fun memberById(clientID: String) = members().firstOrNull { it.str("clientID") == clientID }

    internal fun policies() = data.arr("policies").map { it.asJsonObject }

    /** The site the request names (siteID), or the first one when it names none. */
    internal fun site(req: Request): JsonObject {
        val sites = data.arr("sites").map { it.asJsonObject }
        val siteID = req.param("siteID")
        return (if (siteID.isEmpty()) sites.firstOrNull() else sites.firstOrNull { it.str("siteID") == siteID })
            ?: throw Refusal(200, NO_DATA, "Site not found")
    }

    internal fun policy(req: Request): JsonObject =
        policies().firstOrNull { it.str("policyID") == req.param("policyID") && it.str("siteID") == req.param("siteID") }
            ?: throw Refusal(200, NO_DATA, "Policy not found")

    internal fun pendingPolicies(member: JsonObject) = JsonArray().apply {
        policies().filter { p -> p.str("siteID") == member.str("recentSiteID") &&
            member.arr("acceptedPolicies").none { it.asString == p.str("policyID") } }.forEach { add(it) }
    }

    /** Required fields of the site the member has not filled in. */
    internal fun missingRequired(site: JsonObject, member: JsonObject) = site.arr("properties").map { it.asJsonObject }
        .filter { it.bool("required") && field(it, member).str("fieldValue").isBlank() }

    /** A property field as the app reads it, with the member's value when there is a member. */
    internal fun field(definition: JsonObject, member: JsonObject?) = definition.deepCopy().apply {
        remove("section")
        if (!has("fieldSubtext")) addProperty("fieldSubtext", "")
        val name = definition.str("fieldName")
        member?.let { (if (it.has(name)) it else it.obj("propertyValues")).get(name) }?.let { add("fieldValue", it) }
    }

    /** The member as the app sees it, with what it must still do (new password, policies, properties). */
    internal fun userInfo(member: JsonObject) = JsonObject().apply {
        member.entrySet().filter { it.key !in PRIVATE_FIELDS }.forEach { add(it.key, it.value) }
        add("pendingPolicies", pendingPolicies(member))
        val site = data.arr("sites").map { it.asJsonObject }.firstOrNull { it.str("siteID") == member.str("recentSiteID") }
        addProperty("pendingProperties", site != null && missingRequired(site, member).isNotEmpty())
    }

    internal fun message(text: String) = JsonObject().apply { addProperty("message", text) }

    @Synchronized
    private fun answer(exchange: HttpExchange) {
        val envelope = JsonObject()
        var status = 200
        try {
            val path = exchange.requestURI.path.trim('/')
            val handler = routes["${exchange.requestMethod} $path"] ?: throw Refusal(404, 404, "No such path: $path")
            val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { it.contains("=") }
                .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            val raw = exchange.requestBody.readBytes()
            val text = raw.toString(Charsets.UTF_8)
            val body = if (text.trimStart().startsWith("{")) JsonParser.parseString(text).asJsonObject else JsonObject()
            val result = handler(Request(exchange, query, body, raw))
            envelope.addProperty("success", true)
            envelope.add("data", result)
        } catch (refusal: Refusal) {
            status = refusal.status
            envelope.addProperty("success", false)
            envelope.addProperty("errorCode", refusal.errorCode)
            envelope.addProperty("message", refusal.message)
            refusal.data?.let { envelope.add("data", it) }
        } catch (e: Exception) {
            // A broken request or seed: answered (not left hanging) as the server failing.
            status = 500
            envelope.addProperty("success", false)
            envelope.addProperty("errorCode", 500)
            envelope.addProperty("message", e.toString())
        }
        val bytes = gson.toJson(envelope).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}

internal fun JsonObject.str(name: String): String = get(name)?.takeIf { !it.isJsonNull }?.asString ?: ""

internal fun JsonObject.bool(name: String): Boolean = get(name)?.takeIf { !it.isJsonNull }?.asBoolean ?: false

/** The array under name, made (and kept) when missing, so state can grow in place. */
internal fun JsonObject.arr(name: String): JsonArray =
    getAsJsonArray(name) ?: JsonArray().also { add(name, it) }

internal fun JsonObject.obj(name: String): JsonObject =
    getAsJsonObject(name) ?: JsonObject().also { add(name, it) }
