// Part of the stand-in servers in stubs/ (production server, activation service): a small HTTP
// server on the loopback address that answers every request with JSON, or with a file's bytes.
package com.evbelor.scales.host

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

abstract class JsonServer(port: Int) : AutoCloseable {
    /** One request as the handlers see it; [token] is the bearer token, if any. */
    class Request(val method: String, val path: String, val body: JsonObject, val token: String?)

    protected val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** "METHOD /path" of every request received, oldest first. */
    val requests: MutableList<String> = CopyOnWriteArrayList()

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange -> respond(exchange) }
        server.start()
    }

    private fun respond(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        requests.add("${exchange.requestMethod} $path")
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val body = if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val answer = synchronized(this) { answer(Request(exchange.requestMethod, path, body, token)) }
        val bytes = answer as? ByteArray ?: gson.toJson(answer).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", if (answer is ByteArray) "application/octet-stream" else "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    protected abstract fun answer(request: Request): Any

    override fun close() = server.stop(0)
}
