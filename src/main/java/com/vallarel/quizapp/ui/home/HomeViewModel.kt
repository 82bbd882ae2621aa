/*
 * Holds the home screen's state: the user's credits, app settings, the premium dialog flag and the
 * pro-upgrade purchase. On creation it connects the billing wrapper and starts two collectors, one
 * for purchase acknowledgements and one for the purchase list. Both collectors keep the pro flag
 * the same in the persisted store and in the in-memory flow. The initial flag is then read from
 * the store. Methods the screen calls launch repository collectors that copy successful results
 * into flows, and onCleared ends the billing connection.
 */
package com.vallarel.quizapp.ui.home

import android.app.Activity
import android.app.Application
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.vallarel.quizapp.QuizApplication
import com.vallarel.quizapp.api.Resource
import com.vallarel.quizapp.billing.BillingClientWrapper
import com.vallarel.quizapp.billing.PurchaseAcknowledgementData
import com.vallarel.quizapp.data.repositories.MainRepository
import com.vallarel.quizapp.data.repositories.UserRepository
import com.vallarel.quizapp.datastore.ProtoManager
import com.vallarel.quizapp.util.PaymentStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val protoManager: ProtoManager,
    private val userRepository: UserRepository,
    private val mainRepository: MainRepository,
    application: Application
) : ViewModel() {

    /**
     * The categories are fixed to all HomeCategory entries, and only currentCredits is replaced
     * later, through copy.
     */
    private val _state = MutableStateFlow(HomeViewState(homeCategories = HomeCategory.entries))
    val state: StateFlow<HomeViewState> = _state.asStateFlow()

    private val productIds = listOf("upgrade_to_pro")
    /**
     * Property initializers run in declaration order, so productIds must stay above this line or
     * the wrapper would receive null.
     */
    private val billingClient = BillingClientWrapper(application, viewModelScope, productIds)
    val billingConnectionState: StateFlow<Boolean> = billingClient.billingConnectionState
    /**
     * Yields null until the map holds an "upgrade_to_pro" entry. Eager sharing tracks the map from
     * construction, even with no subscriber.
     */
    val productDetails: StateFlow<ProductDetails?> = billingClient.productDetailsMap
        .map { it["upgrade_to_pro"] }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val _isPro = MutableStateFlow(false)
    val isPro: StateFlow<Boolean> = _isPro.asStateFlow()

    private val _showPremiumDialog = MutableStateFlow(false)
    val showPremiumDialog: StateFlow<Boolean> = _showPremiumDialog.asStateFlow()

    private val _isInAppPurchase = MutableStateFlow(false)
    val isInAppPurchase: StateFlow<Boolean> = _isInAppPurchase.asStateFlow()

    init {
        initApp()
    }

    private fun initApp() {
        viewModelScope.launch {
            billingClient.startBillingConnection()
            observeBillingClient()
            // Takes the first stored value, or false if the store's flow completes without
            // emitting.
            _isPro.value = protoManager.isPro().firstOrNull() ?: false
        }
    }

    private fun observeBillingClient() {
        viewModelScope.launch {
            billingClient.purchaseAcknowledgementData.collect { purchaseData ->
                purchaseData?.let {
                    handlePurchaseAcknowledgement(it)
                }
            }
        }
        viewModelScope.launch {
            billingClient.purchases.collect { purchases ->
                handlePurchases(purchases)
            }
        }
    }

    /**
     * Reconciles the pro flag with the purchase list and writes only on a change. For example, a
     * PURCHASED "upgrade_to_pro" purchase while the store says false sets the flag to true. A null
     * or empty list while the store says true revokes it.
     */
    private suspend fun handlePurchases(purchases: List<Purchase>?) {
        // A null list makes the expression null, and comparing with true turns that into false.
        val isPurchased = purchases?.any { purchase ->
            purchase.products.contains("upgrade_to_pro") &&
                purchase.purchaseState == Purchase.PurchaseState.PURCHASED
        } == true
        val isCurrentlyPro = protoManager.isPro().firstOrNull() ?: false

        if (!isPurchased) {
            if (isCurrentlyPro) {
                protoManager.setIsPro(false)
                _isPro.value = false
            }
        } else if (!isCurrentlyPro) {
            protoManager.setIsPro(true)
            _isPro.value = true
        }
    }

    /**
     * Grants pro before recording the payment, so the flag is set even if the repository call does
     * not finish. Other product ids are only logged.
     */
    private fun handlePurchaseAcknowledgement(purchaseData: PurchaseAcknowledgementData) {
        viewModelScope.launch {
            when (purchaseData.productId) {
                "upgrade_to_pro" -> {
                    protoManager.setIsPro(true)
                    _isPro.value = true
                    userRepository.handlePayment(
                        paymentId = purchaseData.transactionId,
                        productId = "upgrade_to_pro",
                        amount = purchaseData.purchaseAmount,
                        currency = purchaseData.currency,
                        status = PaymentStatus.PURCHASED.value
                    )
                }
                else -> {
                    Log.i(TAG, "Purchased productId: ${purchaseData.productId}")
                }
            }
        }
    }

    /**
     * Acts once per click: the dialog opens only if the remove-ads flag was set, and clearing the
     * flag keeps later calls from reopening it.
     */
    fun checkShowPremiumDialog() {
        viewModelScope.launch {
            val isRemoveAdsClicked = protoManager.isRemoveAdsClicked().firstOrNull() ?: false
            if (isRemoveAdsClicked) {
                _showPremiumDialog.value = true
                protoManager.setIsRemoveAdsClicked(false)
            }
        }
    }

    fun getAppSettings() {
        viewModelScope.launch {
            // Each Success overwrites the application-wide settings when its data is present. A
            // Success with null data leaves the settings unchanged but sets the in-app-purchase
            // flag to false.
            mainRepository.getAppSettings().collect { result ->
                if (result is Resource.Success) {
                    result.data?.let { QuizApplication.instance.appSettings = it }
                    _isInAppPurchase.value = result.data?.isInAppPurchaseEnabled == true
                }
            }
        }
    }

    fun getUserCurrentCredits() {
        viewModelScope.launch {
            userRepository.getUserCredits().collect { result ->
                if (result is Resource.Success) {
                    // Null data shows zero credits.
                    _state.value = _state.value.copy(currentCredits = result.data?.currentCredits ?: 0)
                }
            }
        }
    }

    fun addRewardToUser(credits: Int) {
        viewModelScope.launch {
            userRepository.addCreditsToUser(credits).collect { result ->
                if (result is Resource.Success) {
                    // Re-fetches the credit total rather than adding to it locally, and each call
                    // starts another collector.
                    getUserCurrentCredits()
                }
            }
        }
    }

    fun buy(activity: Activity) {
        // The product id must match the one passed to the wrapper in productIds.
        billingClient.launchBillingFlow(activity, "upgrade_to_pro")
    }

    fun setShowPremiumDialog(show: Boolean) {
        _showPremiumDialog.value = show
    }

    override fun onCleared() {
        // The collectors stop because viewModelScope is cancelled, while this call closes the
        // billing connection itself.
        billingClient.terminateBillingConnection()
    }

    companion object {
        private const val TAG = "HomeViewModel"
    }
}
