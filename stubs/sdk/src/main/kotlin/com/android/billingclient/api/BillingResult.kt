// Stand-in for the Google Play Billing Library, which can't be had here.
package com.android.billingclient.api

/** The outcome of a billing call: a [BillingClient.BillingResponseCode] and a message. */
class BillingResult internal constructor(val responseCode: Int, val debugMessage: String = "")
