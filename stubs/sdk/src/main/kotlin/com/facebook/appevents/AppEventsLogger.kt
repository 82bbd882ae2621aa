// Stand-in for the Facebook SDK, which can't be had here.
package com.facebook.appevents

import android.app.Application

/** App-event logging; nothing is logged here. */
class AppEventsLogger private constructor() {

    companion object {
        @JvmStatic
        fun activateApp(application: Application) {}
    }
}
