// Stand-in for the Google Play Billing Library, which can't be had here.
package com.android.billingclient.api

/** A product on sale, as BillingClient.queryProductDetailsAsync makes it from its id. */
class ProductDetails internal constructor(
    val productId: String,
    val productType: String,
    val name: String,
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?,
) {

    /** The price of a one-time product. */
    class OneTimePurchaseOfferDetails internal constructor(
        val formattedPrice: String,
        val priceAmountMicros: Long,
        val priceCurrencyCode: String,
    )
}
