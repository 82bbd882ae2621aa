// Stand-in for Firebase Cloud Messaging, which can't be had here: no network; the token is made
// on this device.
package com.google.firebase.messaging

import android.app.Application
import android.content.Context
import com.google.android.gms.tasks.Task
import java.util.UUID

/** Entry point of Firebase Cloud Messaging. */
class FirebaseMessaging private constructor() {

    /**
     * This install's registration token, complete at once: a random UUID made on first use and
     * kept in the app's SharedPreferences [PREFERENCES], key [KEY_TOKEN].
     */
    val token: Task<String>
        get() {
            val preferences = application().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            val token = preferences.getString(KEY_TOKEN, null)
                ?: UUID.randomUUID().toString().also {
                    preferences.edit().putString(KEY_TOKEN, it).apply()
                }
            return Task.succeeded(token)
        }

    /** The running application; the SDK is never handed a context, so it asks the framework. */
    private fun application(): Application =
        Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication")
            .invoke(null) as Application

    companion object {
        const val PREFERENCES = "firebase_messaging_stand_in"
        const val KEY_TOKEN = "token"

        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
