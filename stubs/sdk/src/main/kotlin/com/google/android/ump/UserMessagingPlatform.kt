// Stand-in for the Google User Messaging Platform SDK, which can't be had here: no consent form
// is ever required.
package com.google.android.ump

import android.app.Activity
import android.content.Context

/** Entry point of the consent SDK. */
object UserMessagingPlatform {
    private val consentInformation = ConsentInformation()

    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = consentInformation

    /** No form is required, so [listener] hears at once that it closed without error. */
    @JvmStatic
    fun loadAndShowConsentFormIfRequired(
        activity: Activity,
        listener: ConsentForm.OnConsentFormDismissedListener,
    ) {
        listener.onConsentFormDismissed(null)
    }
}
