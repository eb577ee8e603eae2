package com.ixdetix.stubs

import com.sun.net.httpserver.HttpExchange
import java.security.MessageDigest

/**
 * Stand-in for the trust-list servers of the app: the hash of the current configuration at
 * https://trustlist.example/cert/getTrustListHash.php and the configuration itself (signer
 * certificates and rules) at https://trustlist-cdn.example/. It serves the configuration it is
 * given, and as hash its SHA-256 in hex unless it is given another.
 */
class TrustListStandIn(var configuration: String, var hash: String = sha256(configuration)) : AutoCloseable {

    private val hashServer = object : HttpsStandIn("trustlist.example") {
        override fun handle(exchange: HttpExchange) =
            if (exchange.requestURI.path == "/cert/getTrustListHash.php") exchange.respond(200, hash) else exchange.respond(404)
    }

    private val configurationServer = object : HttpsStandIn("trustlist-cdn.example") {
        override fun handle(exchange: HttpExchange) =
            if (exchange.requestURI.path == "/") exchange.respond(200, configuration) else exchange.respond(404)
    }

    /** Serves [configuration] from now on, with its own hash. */
    fun publish(configuration: String) {
        this.configuration = configuration
        hash = sha256(configuration)
    }

    override fun close() {
        hashServer.close()
        configurationServer.close()
    }

    companion object {
        fun sha256(text: String): String =
            MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
