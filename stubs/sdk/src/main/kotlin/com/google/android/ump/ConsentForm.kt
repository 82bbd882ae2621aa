// Stand-in for the Google User Messaging Platform SDK, which can't be had here.
package com.google.android.ump

/** A consent form. No form is ever needed here. */
interface ConsentForm {

    /** Told when the form is closed, with the error if it failed. */
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}
