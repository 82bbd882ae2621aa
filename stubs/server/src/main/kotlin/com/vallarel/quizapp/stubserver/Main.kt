/*
 * The quiz app's backend can't be had here, so this module is a stand-in for it: a small server
 * that answers every endpoint of the app's ApiService from data in memory (seeded from
 * seed.json), for development and tests on 127.0.0.1 only. See stubs/server/API-NOTES.md.
 */
package com.vallarel.quizapp.stubserver

/** Serves on 127.0.0.1 at the port from -Dstub.port, else $STUB_PORT, else 8080, until killed. */
fun main() {
    val port = System.getProperty("stub.port")?.toIntOrNull() ?: System.getenv("STUB_PORT")?.toIntOrNull() ?: 8080
    val server = StubServer(port).start()
    println("Stub server on ${server.baseUrl} (API under ${server.baseUrl}api/v1/mobile/)")
    Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
    Thread.currentThread().join()
}
