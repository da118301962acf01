// Stand-in for Contentful's Content Delivery API (the real one can't be reached here): an HTTP server
// on 127.0.0.1 at a free port that answers what the served Java client (com.contentful.java:java-sdk)
// asks of it: the space's locales and content types, and entries (by content type, sys.id and field
// values, with skip/limit paging and linked entries and assets under includes), in the delivery API's
// JSON shape. Its content lives in memory, seeded from contentful-data.json beside this file.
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
import java.net.URLDecoder

/**
 * Start it, point the app at [baseUrl] (ContentfulClient.endpoint), stop it at the end. [data] holds
 * the space, its tokens, content types (with their fields: a link field's value in an entry is the
 * linked id, or a list of ids), entries and assets; a test may read or change it.
 */
class ContentfulServer(dataFile: String = System.getProperty("contentful.data") ?: DATA_FILE) {

    companion object {
        const val DATA_FILE = "stubs/server/com/solvilin/client/stubserver/contentful-data.json"
        private const val LOCALE = "en-US"
        private const val CREATED = "2026-11-02T09:00:00.000Z"
    }

    private class Failure(val status: Int, val id: String, message: String) : Exception(message)

    val data: JsonObject = JsonParser.parseString(
        javaClass.getResource("/com/solvilin/client/stubserver/contentful-data.json")?.readText()
            ?: File(dataFile).readText()
    ).asJsonObject

    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    fun start(): ContentfulServer = apply {
        server.createContext("/") { answer(it) }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun types() = data.arr("contentTypes").map { it.asJsonObject }
    private fun entries() = data.arr("entries").map { it.asJsonObject }
    private fun assets() = data.arr("assets").map { it.asJsonObject }
    private fun type(id: String) = types().firstOrNull { it.str("id") == id }

    /** GET spaces/{space}[/environments/{env}]/{locales|content_types|entries|assets}[/{id}] */
    private fun handle(path: List<String>, query: Map<String, String>, token: String?): JsonElement {
        if (path.getOrNull(0) != "spaces" || path.getOrNull(1) != data.str("space"))
            throw Failure(404, "NotFound", "The resource could not be found.")
        if (token == null || data.arr("tokens").none { it.asString == token })
            throw Failure(401, "AccessTokenInvalid", "The access token you sent could not be found or is invalid.")
        var rest = path.drop(2)
        if (rest.isEmpty()) return space()
        if (rest[0] == "environments") {
            if (rest.getOrNull(1) != data.str("environment"))
                throw Failure(404, "NotFound", "The resource could not be found.")
            rest = rest.drop(2)
        }
        val one = rest.getOrNull(1)
        return when (rest.getOrNull(0)) {
            "locales" -> array(listOf(locale()), query)
            "content_types" -> array(types().filter { t -> (one ?: query["sys.id"])?.let { it == t.str("id") } ?: true }
                .map { contentType(it) }, query, single = one != null)
            "entries" -> entriesAnswer(query + (one?.let { mapOf("sys.id" to it) } ?: emptyMap()), single = one != null)
            "assets" -> array(assets().filter { a -> (one ?: query["sys.id"])?.let { it == a.str("id") } ?: true }.map { asset(it) }, query, single = one != null)
            else -> throw Failure(404, "NotFound", "The resource could not be found.")
        }
    }

    private fun entriesAnswer(query: Map<String, String>, single: Boolean): JsonElement {
        // Only content_type, sys.id, sys.id[in] and plain field equality are applied: other keys,
        // such as order or select, match every entry, and a field operator such as fields.x[ne]
        // names no field and so matches none, where the delivery API applies them.
        val matching = entries().filter { entry ->
            query.all { (key, value) ->
                when {
                    key == "content_type" -> entry.str("contentType") == value
                    key == "sys.id" -> entry.str("id") == value
                    key == "sys.id[in]" -> entry.str("id") in value.split(",")
                    key.startsWith("fields.") -> {
                        if (query["content_type"] == null)
                            throw Failure(400, "InvalidQuery", "A content type is needed to search on fields.")
                        matches(entry, key.removePrefix("fields."), value)
                    }
                    else -> true
                }
            }
        }
        if (single) {
            val entry = matching.firstOrNull() ?: throw Failure(404, "NotFound", "The resource could not be found.")
            return entry(entry)
        }
        val answer = array(matching.map { entry(it) }, query)
        // Linked entries and assets, to the depth asked for (1 when not given, at most 10).
        val depth = (query["include"]?.toIntOrNull() ?: 1).coerceIn(0, 10)
        val pageIds = answer.getAsJsonArray("items").map { it.asJsonObject.obj("sys").str("id") }.toSet()
        val entryIds = linkedSetOf<String>()
        val assetIds = linkedSetOf<String>()
        var frontier = entries().filter { it.str("id") in pageIds }
        repeat(depth) {
            val next = mutableListOf<JsonObject>()
            for (entry in frontier) for ((id, kind) in links(entry)) {
                // A link to a missing entry is dropped silently; the delivery API lists such links
                // under errors as notResolvable.
                if (kind == "Asset") assetIds.add(id)
                else if (id !in pageIds && entryIds.add(id)) entries().firstOrNull { it.str("id") == id }?.let { next.add(it) }
            }
            frontier = next
        }
        answer.add("includes", JsonObject().apply {
            add("Entry", JsonArray().apply { entries().filter { it.str("id") in entryIds }.forEach { add(entry(it)) } })
            add("Asset", JsonArray().apply { assets().filter { it.str("id") in assetIds }.forEach { add(asset(it)) } })
        })
        return answer
    }

    /** fields.x=v matches equal values (or a list holding v); fields.x.sys.id=v a link (or list of links) to v. */
    private fun matches(entry: JsonObject, field: String, value: String): Boolean {
        val name = field.removeSuffix(".sys.id")
        val present = entry.obj("fields").get(name) ?: return false
        val values = if (present.isJsonArray) present.asJsonArray.toList() else listOf(present)
        return values.any { !it.isJsonNull && it.isJsonPrimitive && it.asString == value }
    }

    /** The entry's links as (id, Entry|Asset), from its content type's link fields. */
    private fun links(entry: JsonObject): List<Pair<String, String>> {
        val fields = entry.obj("fields")
        return type(entry.str("contentType"))?.arr("fields").orEmpty().map { it.asJsonObject }.flatMap { f ->
            val kind = linkKind(f) ?: return@flatMap emptyList()
            val value = fields.get(f.str("id")) ?: return@flatMap emptyList()
            (if (value.isJsonArray) value.asJsonArray.toList() else listOf(value)).map { it.asString to kind }
        }
    }

    private fun linkKind(field: JsonObject): String? = when (field.str("type")) {
        "Link" -> field.str("linkType")
        "Array" -> field.getAsJsonObject("items")?.takeIf { it.str("type") == "Link" }?.str("linkType")
        else -> null
    }

    private fun array(items: List<JsonObject>, query: Map<String, String>, single: Boolean = false): JsonObject {
        if (single) return items.firstOrNull() ?: throw Failure(404, "NotFound", "The resource could not be found.")
        val skip = query["skip"]?.toIntOrNull() ?: 0
        val limit = query["limit"]?.toIntOrNull() ?: 100
        if (skip < 0 || limit < 0 || limit > 1000)
            throw Failure(400, "BadRequest", "The limit must be between 0 and 1000 and the skip not negative.")
        return JsonObject().apply {
            add("sys", JsonObject().apply { addProperty("type", "Array") })
            addProperty("total", items.size)
            addProperty("skip", skip)
            addProperty("limit", limit)
            add("items", JsonArray().apply { items.drop(skip).take(limit).forEach { add(it) } })
        }
    }

    private fun link(type: String, id: String) = JsonObject().apply {
        add("sys", JsonObject().apply { addProperty("type", "Link"); addProperty("linkType", type); addProperty("id", id) })
    }

    private fun sys(type: String, id: String, createdAt: String = CREATED) = JsonObject().apply {
        add("space", link("Space", data.str("space")))
        add("environment", link("Environment", data.str("environment")))
        addProperty("id", id)
        addProperty("type", type)
        addProperty("createdAt", createdAt)
        // updatedAt always equals createdAt and revision is always 1; the delivery API reports
        // each item's own.
        addProperty("updatedAt", createdAt)
        addProperty("revision", 1)
        addProperty("locale", LOCALE)
    }

    private fun space() = JsonObject().apply {
        add("sys", JsonObject().apply { addProperty("type", "Space"); addProperty("id", data.str("space")) })
        addProperty("name", data.str("spaceName"))
        add("locales", JsonArray().apply { add(JsonObject().apply { addProperty("code", LOCALE); addProperty("default", true); addProperty("name", "English") }) })
    }

    private fun locale() = JsonObject().apply {
        add("sys", JsonObject().apply { addProperty("id", "locale-en"); addProperty("type", "Locale"); addProperty("version", 1) })
        addProperty("code", LOCALE)
        addProperty("name", "English (United States)")
        addProperty("default", true)
        add("fallbackCode", null)
        addProperty("contentDeliveryApi", true)
        addProperty("optional", false)
    }

    private fun contentType(t: JsonObject) = JsonObject().apply {
        add("sys", sys("ContentType", t.str("id")).apply { remove("locale") })
        addProperty("name", t.str("name").ifEmpty { t.str("id") })
        addProperty("displayField", t.str("displayField").ifEmpty { "title" })
        add("fields", JsonArray().apply {
            t.arr("fields").map { it.asJsonObject }.forEach { f ->
                add(f.deepCopy().apply {
                    if (!has("name")) addProperty("name", f.str("id"))
                    // These four flags are forced false whatever the data holds; the delivery API
                    // reports the content model's own settings.
                    addProperty("localized", false)
                    addProperty("required", false)
                    addProperty("disabled", false)
                    addProperty("omitted", false)
                })
            }
        })
    }

    /** An entry as delivered: its link fields as Link objects. */
    private fun entry(e: JsonObject) = JsonObject().apply {
        // Tags are always empty; the delivery API lists the entry's tag links.
        add("metadata", JsonObject().apply { add("tags", JsonArray()) })
        add("sys", sys("Entry", e.str("id"), e.str("createdAt").ifEmpty { CREATED }).apply {
            add("contentType", link("ContentType", e.str("contentType")))
        })
        val kinds = type(e.str("contentType"))?.arr("fields").orEmpty().map { it.asJsonObject }
            .associate { it.str("id") to linkKind(it) }
        add("fields", JsonObject().apply {
            for ((name, value) in e.obj("fields").entrySet()) {
                val kind = kinds[name]
                add(name, when {
                    kind == null -> value
                    value.isJsonArray -> JsonArray().apply { value.asJsonArray.forEach { add(link(kind, it.asString)) } }
                    else -> link(kind, value.asString)
                })
            }
        })
    }

    private fun asset(a: JsonObject) = JsonObject().apply {
        add("metadata", JsonObject().apply { add("tags", JsonArray()) })
        add("sys", sys("Asset", a.str("id")))
        add("fields", JsonObject().apply {
            addProperty("title", a.str("title"))
            add("file", JsonObject().apply {
                addProperty("url", a.str("url"))
                addProperty("fileName", a.str("url").substringAfterLast('/'))
                addProperty("contentType", a.str("mimeType").ifEmpty { "image/jpeg" })
                // A fixed size and no image width or height; the delivery API gives the file's
                // real size and, for images, its dimensions.
                add("details", JsonObject().apply { addProperty("size", 1024) })
            })
        })
    }

    @Synchronized
    private fun answer(exchange: HttpExchange) {
        var status = 200
        val body: JsonElement = try {
            if (exchange.requestMethod != "GET") throw Failure(405, "MethodNotAllowed", "Only GET is served.")
            val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { it.contains("=") }
                .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ") ?: query["access_token"]
            handle(exchange.requestURI.path.trim('/').split("/"), query, token)
        } catch (failure: Failure) {
            status = failure.status
            JsonObject().apply {
                // No requestId in the error body, which the delivery API's errors carry.
                add("sys", JsonObject().apply { addProperty("type", "Error"); addProperty("id", failure.id) })
                addProperty("message", failure.message)
            }
        } catch (e: Exception) {
            status = 500
            JsonObject().apply {
                add("sys", JsonObject().apply { addProperty("type", "Error"); addProperty("id", "ServerError") })
                addProperty("message", e.toString())
            }
        }
        val bytes = gson.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/vnd.contentful.delivery.v1+json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}

private fun JsonArray?.orEmpty(): JsonArray = this ?: JsonArray()
