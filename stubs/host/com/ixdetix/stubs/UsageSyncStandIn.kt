package com.ixdetix.stubs

import com.sun.net.httpserver.HttpExchange
import java.util.Collections

/**
 * Stands in for the bless library's licence usage-sync server, https://sync-service.example
 * (POST addUsageLog): it keeps each request it gets and refuses it, as it knows no licence of
 * this build.
 */
class UsageSyncStandIn : HttpsStandIn("sync-service.example") {

    /** The requests received, each as "METHOD /path body". */
    val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())

    override fun handle(exchange: HttpExchange) {
        requests += "${exchange.requestMethod} ${exchange.requestURI.path} ${exchange.body()}"
        exchange.respond(403, "licence refused")
    }
}
