// Stand-in for the partner (Infinity) service, which can't be had here: an HTTP server on
// 127.0.0.1 at a free port answering GET mhr?clientID with the member's Evolt scans and maximum
// heart rate, as the partner does (plain JSON, not the studio envelope). Its records live in the
// studio stand-in's data under "partner" (clientID to record), so a test may read or change them.
package com.solvilin.client.stubserver

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

/** Start it, point the app at [baseUrl] (RepositoryProvider.genericBaseUrl), stop it at the end. */
class PartnerServer(private val studio: StudioServer) {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/mhr") { exchange ->
            val clientID = exchange.requestURI.rawQuery.orEmpty().split("&")
                .firstOrNull { it.startsWith("clientID=") }?.let { URLDecoder.decode(it.substringAfter("="), "UTF-8") } ?: ""
            // A member the partner doesn't know is answered as the partner does: not found.
            val record = synchronized(studio) { studio.data.obj("partner").getAsJsonObject(clientID)?.toString() }
            val (status, body) = if (exchange.requestMethod == "GET" && record != null) 200 to record
            else 404 to """{"error":"No partner record for this member"}"""
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    fun start(): PartnerServer = apply { server.start() }

    fun stop() = server.stop(0)
}
