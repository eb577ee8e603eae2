package com.ixdetix.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyStore
import java.security.Security
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

/**
 * Base of the stand-in servers of stubs/host: an HTTPS server on port 443 of the address that the
 * hosts file of the tests and runs gives [host], with the build's "tls" key (system property
 * test.keys). The app's own clients reach it through their unchanged URLs.
 */
abstract class HttpsStandIn(host: String) : AutoCloseable {

    private val server = HttpsServer.create(InetSocketAddress(InetAddress.getByName(host), 443), 0).apply {
        httpsConfigurator = HttpsConfigurator(sslContext())
        createContext("/") { exchange -> exchange.use { handle(it) } }
        start()
    }

    /** Answers one request. */
    protected abstract fun handle(exchange: HttpExchange)

    protected fun HttpExchange.respond(code: Int, body: String = "") {
        val bytes = body.toByteArray()
        sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) responseBody.use { it.write(bytes) }
    }

    protected fun HttpExchange.body(): String = requestBody.readBytes().decodeToString()

    override fun close() = server.stop(0)

    private fun sslContext(): SSLContext {
        val password = "changeit".toCharArray()
        val keys = KeyStore.getInstance("PKCS12", "SUN").apply {
            File(System.getProperty("test.keys")).inputStream().use { load(it, password) }
            aliases().toList().filter { it != "tls" }.forEach { deleteEntry(it) }
        }
        val keyManagers = KeyManagerFactory.getInstance("SunX509", "SunJSSE").apply { init(keys, password) }.keyManagers
        // SunJSSE by name: inside Robolectric, Conscrypt is the first provider, and while it is, SunJSSE's
        // first engine cannot read the elliptic curves it lists; that first engine is made without it
        val conscrypt = Security.getProvider("Conscrypt")?.also { Security.removeProvider(it.name) }
        try {
            return SSLContext.getInstance("TLS", "SunJSSE").apply {
                init(keyManagers, null, null)
                createSSLEngine()
            }
        } finally {
            conscrypt?.let { Security.insertProviderAt(it, 1) }
        }
    }
}
