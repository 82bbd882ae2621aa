// Stand-in for the Google User Messaging Platform SDK, which can't be had here: consent is
// always up to date and ads may be requested unless a test plays a user who declined.
package com.google.android.ump

import android.app.Activity

/** The user's consent state. */
class ConsentInformation internal constructor() {

    /** Succeeds at once: [onSuccess] is called before this returns. */
    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener,
    ) {
        onSuccess.onConsentInfoUpdateSuccess()
    }

    fun canRequestAds(): Boolean = canRequestAds

    companion object {
        /** Whether the user's consent allows ads; tests set false for a user who declined. */
        @JvmStatic
        var canRequestAds: Boolean = true
    }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(formError: FormError)
    }
}
