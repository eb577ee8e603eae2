package com.ixdetix.stubs

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the app's backend (https://api-prod.backend.example): POST /login checks the
 * credentials against the users it is given and hands out a token; POST /checkRecordExists and
 * /addEntranceLogs take a token in the Authorization header (403 for one it did not hand out) and a
 * proof: the first answers 200 if the same person's proof of that type and date is stored, else 404;
 * the second stores the proof. Both answer with a JSON body, which the app's Gson converter reads.
 */
class BackendStandIn(private val users: Map<String, String>) : HttpsStandIn("api-prod.backend.example") {

    private val tokens = ConcurrentHashMap<String, String>()

    /** The proofs received by /addEntranceLogs, as sent. */
    val proofs = CopyOnWriteArrayList<JsonObject>()

    /** Forgets a token, as an expired session. */
    fun revoke(token: String) = tokens.remove(token)

    override fun handle(exchange: HttpExchange) {
        if (exchange.requestMethod != "POST") return exchange.respond(405)
        val body = runCatching { JsonParser.parseString(exchange.body()).asJsonObject }.getOrNull()
            ?: return exchange.respond(400)
        when (exchange.requestURI.path) {
            "/login" -> {
                val user = body.get("username")?.asString
                if (user == null || users[user] != body.get("password")?.asString) return exchange.respond(401)
                val token = UUID.randomUUID().toString()
                tokens[token] = user
                exchange.respond(200, JsonObject().apply { addProperty("token", token) }.toString())
            }
            "/checkRecordExists", "/addEntranceLogs" -> {
                val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
                if (token == null || !tokens.containsKey(token)) return exchange.respond(403)
                if (exchange.requestURI.path == "/addEntranceLogs") {
                    proofs.add(body)
                    exchange.respond(200, "{}")
                } else {
                    exchange.respond(if (proofs.any { sameRecord(it, body) }) 200 else 404, "{}")
                }
            }
            else -> exchange.respond(404)
        }
    }

    private fun sameRecord(stored: JsonObject, asked: JsonObject) =
        listOf("name", "lastName", "birthDate", "proofType", "dateOfProof").all { stored.get(it) == asked.get(it) }
}
