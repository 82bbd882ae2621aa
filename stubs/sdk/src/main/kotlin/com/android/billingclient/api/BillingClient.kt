// Stand-in for the Google Play Billing Library, which can't be had here: no Play Store; it
// answers at once and, unless a test sets the hooks below, unpaid.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

/**
 * The link to Play billing. The connection always succeeds; product details are made from the
 * product ids asked for; a purchase flow ends with USER_CANCELED unless [purchaseResponder]
 * supplies a purchase; the user owns [ownedPurchases], none by default.
 */
class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {

    var isReady: Boolean = false
        private set

    /** Connects at once: [listener] hears onBillingSetupFinished(OK) before this returns. */
    fun startConnection(listener: BillingClientStateListener) {
        isReady = true
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    fun endConnection() {
        isReady = false
    }

    /**
     * Answers at once with details for every product asked for: its name made from the id
     * ("upgrade_to_pro" -> "Upgrade to pro") and a one-time price of (id length % 10) + 0.99 USD.
     */
    fun queryProductDetailsAsync(
        params: QueryProductDetailsParams,
        listener: ProductDetailsResponseListener,
    ) {
        val details = params.productList.map { product ->
            val priceMicros = (product.productId.length % 10) * 1_000_000L + 990_000L
            ProductDetails(
                productId = product.productId,
                productType = product.productType,
                name = product.productId.replace('_', ' ').replaceFirstChar { it.uppercase() },
                oneTimePurchaseOfferDetails = ProductDetails.OneTimePurchaseOfferDetails(
                    formattedPrice = "$" + "%d.%02d".format(priceMicros / 1_000_000, priceMicros % 1_000_000 / 10_000),
                    priceAmountMicros = priceMicros,
                    priceCurrencyCode = "USD",
                ),
            )
        }
        listener.onProductDetailsResponse(BillingResult(BillingResponseCode.OK), details)
    }

    /** Answers at once with [ownedPurchases]. */
    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK), ownedPurchases.toList())
    }

    /**
     * Runs the purchase flow at once. The client's PurchasesUpdatedListener hears OK with the
     * purchase that [purchaseResponder] gives for the product (which the user then owns), or
     * USER_CANCELED and null when there is none. The flow itself always launches: OK.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val productId = params.productDetailsParamsList.first().productDetails.productId
        val purchase = purchaseResponder?.invoke(productId)
        if (purchase != null) {
            ownedPurchases = ownedPurchases + purchase
            listener.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), listOf(purchase))
        } else {
            listener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED), null)
        }
        return BillingResult(BillingResponseCode.OK)
    }

    /** Marks the owned purchase acknowledged and answers OK at once. */
    fun acknowledgePurchase(
        params: AcknowledgePurchaseParams,
        listener: AcknowledgePurchaseResponseListener,
    ) {
        ownedPurchases.filter { it.purchaseToken == params.purchaseToken }
            .forEach { it.isAcknowledged = true }
        listener.onAcknowledgePurchaseResponse(BillingResult(BillingResponseCode.OK))
    }

    /** Takes the purchase off [ownedPurchases] and answers OK at once. */
    fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        ownedPurchases = ownedPurchases.filterNot { it.purchaseToken == params.purchaseToken }
        listener.onConsumeResponse(BillingResult(BillingResponseCode.OK), params.purchaseToken)
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }

        fun enablePendingPurchases(params: PendingPurchasesParams): Builder = this

        fun build(): BillingClient =
            BillingClient(checkNotNull(listener) { "A PurchasesUpdatedListener is required" })
    }

    /** The response codes of billing calls. */
    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
    }

    /** The kinds of product. */
    object ProductType {
        const val INAPP = "inapp"
    }

    companion object {
        /**
         * Test hook, set only by tests: answers a purchase flow for a product id with the purchase
         * made, or null for a cancelled flow. Null, the default, cancels every flow.
         */
        @JvmStatic
        var purchaseResponder: ((productId: String) -> Purchase?)? = null

        /**
         * Test hook, set only by tests: the purchases the user owns, none by default. Purchases
         * made through a flow are added, consumed ones taken off. A test resets it after itself.
         */
        @JvmStatic
        var ownedPurchases: List<Purchase> = emptyList()

        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder()
    }
}
