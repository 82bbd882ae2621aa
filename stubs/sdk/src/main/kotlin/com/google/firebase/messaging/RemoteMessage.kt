// Stand-in for Firebase Cloud Messaging, which can't be had here. Nothing delivers messages
// here: a test builds one and hands it to the service.
package com.google.firebase.messaging

/** A push message: an optional [notification] and its key-value [data]. */
class RemoteMessage(
    val notification: Notification?,
    val data: Map<String, String> = emptyMap(),
) {

    /** The notification part of a message. */
    class Notification(val title: String?, val body: String?)
}
