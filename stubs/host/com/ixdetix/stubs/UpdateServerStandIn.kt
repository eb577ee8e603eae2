package com.ixdetix.stubs

import com.sun.net.httpserver.HttpExchange

/**
 * Stands in for the update server that appupdater reads (https://updates.example): a GET of a path
 * answers the bytes given for that path (the version JSON, the package file), 404 for any other path.
 */
class UpdateServerStandIn(private val files: Map<String, ByteArray>) : HttpsStandIn("updates.example") {

    override fun handle(exchange: HttpExchange) {
        val bytes = files[exchange.requestURI.path] ?: return exchange.respond(404)
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
