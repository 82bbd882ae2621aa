// Stand-in for the Google Play Billing Library, which can't be had here. The billing stand-in
// never makes a purchase of its own: a test builds one for BillingClient's hooks.
package com.android.billingclient.api

import java.util.UUID

/** A purchase of [products]. */
class Purchase(
    val products: List<String>,
    val purchaseToken: String = UUID.randomUUID().toString(),
    val orderId: String? = "GPA.$purchaseToken",
    val purchaseState: Int = PurchaseState.PURCHASED,
    isAcknowledged: Boolean = false,
) {
    var isAcknowledged: Boolean = isAcknowledged
        internal set

    /** The states of a purchase. */
    object PurchaseState {
        const val PURCHASED = 1
    }
}
