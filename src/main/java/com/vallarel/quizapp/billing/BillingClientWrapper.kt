package com.vallarel.quizapp.billing

import android.app.Activity
import android.app.Application
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Play billing for one screen's one-time products.
 *
 * [productIds] is read at each query, not copied, so a caller may fill its list after construction
 * and then call [startBillingConnection] again. [NON_CONSUMABLE_PRODUCTS] ("upgrade_to_pro") are
 * acknowledged and stay owned; every other product is a credit package, consumed so that it can be
 * bought again. Either way the confirmed purchase is then published on
 * [purchaseAcknowledgementData].
 */
class BillingClientWrapper(
    application: Application,
    private val externalScope: CoroutineScope,
    private val productIds: List<String>,
) {

    private val billingClient: BillingClient = BillingClient.newBuilder(application)
        .setListener(::onPurchasesUpdated)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    private val _billingConnectionState = MutableStateFlow(false)
    val billingConnectionState: StateFlow<Boolean> = _billingConnectionState.asStateFlow()

    private val _productDetailsMap = MutableStateFlow<Map<String, ProductDetails>>(emptyMap())
    val productDetailsMap: Flow<Map<String, ProductDetails>> = _productDetailsMap.asStateFlow()

    // Emits only once Play has answered, so that nothing is read as "owns nothing" before that;
    // a late collector gets the latest answer.
    private val _purchases = MutableSharedFlow<List<Purchase>?>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val purchases: Flow<List<Purchase>?> = _purchases.asSharedFlow()

    // Every confirmation is kept for a slow collector; a late one gets the latest.
    private val _purchaseAcknowledgementData = MutableSharedFlow<PurchaseAcknowledgementData?>(replay = 1)
    val purchaseAcknowledgementData: Flow<PurchaseAcknowledgementData?> =
        _purchaseAcknowledgementData.asSharedFlow()

    /**
     * Connects to Play, then loads the product details and the owned purchases. When already
     * connected it only loads them again (for product ids added since).
     */
    fun startBillingConnection() {
        if (billingClient.isReady) {
            queryProductDetails()
            queryPurchases()
            return
        }
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    _billingConnectionState.value = true
                    queryProductDetails()
                    queryPurchases()
                } else {
                    Log.w(TAG, "Billing setup failed: ${billingResult.debugMessage}")
                }
            }

            override fun onBillingServiceDisconnected() {
                _billingConnectionState.value = false
            }
        })
    }

    /** Starts Play's purchase flow for [productId]; does nothing until its details have loaded. */
    fun launchBillingFlow(activity: Activity, productId: String) {
        val productDetails = _productDetailsMap.value[productId]
        if (productDetails == null) {
            Log.w(TAG, "No product details for $productId")
            return
        }
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .build()
                )
            )
            .build()
        val billingResult = billingClient.launchBillingFlow(activity, params)
        if (billingResult.responseCode != BillingResponseCode.OK) {
            Log.w(TAG, "Purchase flow for $productId not launched: ${billingResult.debugMessage}")
        }
    }

    fun terminateBillingConnection() {
        billingClient.endConnection()
        _billingConnectionState.value = false
    }

    private fun queryProductDetails() {
        val ids = productIds.toList()
        if (ids.isEmpty()) return
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(
                ids.map { id ->
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(id)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                }
            )
            .build()
        billingClient.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingResponseCode.OK) {
                _productDetailsMap.value = productDetailsList.associateBy { it.productId }
            } else {
                Log.w(TAG, "Product details query failed: ${billingResult.debugMessage}")
            }
        }
    }

    private fun queryPurchases() {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
        billingClient.queryPurchasesAsync(params) { billingResult, purchaseList ->
            if (billingResult.responseCode == BillingResponseCode.OK) {
                _purchases.tryEmit(purchaseList)
                // A purchase left unconfirmed (e.g. the app closed during the flow) is confirmed now.
                purchaseList.forEach(::handlePurchase)
            } else {
                Log.w(TAG, "Purchases query failed: ${billingResult.debugMessage}")
            }
        }
    }

    private fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        when (billingResult.responseCode) {
            BillingResponseCode.OK -> {
                purchases?.forEach(::handlePurchase)
                queryPurchases()
            }
            BillingResponseCode.USER_CANCELED -> Log.i(TAG, "Purchase cancelled by the user")
            else -> Log.w(TAG, "Purchase failed: ${billingResult.debugMessage}")
        }
    }

    /** Confirms a paid purchase of one of this wrapper's products, then publishes it. */
    private fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        val productId = purchase.products.firstOrNull { it in productIds } ?: return
        if (productId in NON_CONSUMABLE_PRODUCTS) {
            if (purchase.isAcknowledged) return
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            billingClient.acknowledgePurchase(params) { billingResult ->
                onPurchaseConfirmed(billingResult, purchase, productId)
            }
        } else {
            val params = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            billingClient.consumeAsync(params) { billingResult, _ ->
                onPurchaseConfirmed(billingResult, purchase, productId)
            }
        }
    }

    private fun onPurchaseConfirmed(billingResult: BillingResult, purchase: Purchase, productId: String) {
        if (billingResult.responseCode != BillingResponseCode.OK) {
            Log.w(TAG, "Confirming $productId failed: ${billingResult.debugMessage}")
            return
        }
        val offer = _productDetailsMap.value[productId]?.oneTimePurchaseOfferDetails
        val data = PurchaseAcknowledgementData(
            productId = productId,
            transactionId = purchase.orderId ?: purchase.purchaseToken,
            purchaseAmount = (offer?.priceAmountMicros ?: 0L) / MICROS_PER_UNIT,
            currency = offer?.priceCurrencyCode.orEmpty(),
        )
        externalScope.launch { _purchaseAcknowledgementData.emit(data) }
    }

    companion object {
        private const val TAG = "BillingClientWrapper"
        private const val MICROS_PER_UNIT = 1_000_000.0

        /** Products bought once and kept; all others are consumable credit packages. */
        val NON_CONSUMABLE_PRODUCTS = setOf("upgrade_to_pro")
    }
}
