// Stand-in for the Google User Messaging Platform SDK, which can't be had here. Consent never
// fails here, so nothing makes one of these.
package com.google.android.ump

/** Why a consent request or form failed. */
class FormError internal constructor(val errorCode: Int, val message: String)
