// Stand-in for the Google User Messaging Platform SDK, which can't be had here: consent is
// always up to date and ads may always be requested.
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

    fun canRequestAds(): Boolean = true

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(formError: FormError)
    }
}
