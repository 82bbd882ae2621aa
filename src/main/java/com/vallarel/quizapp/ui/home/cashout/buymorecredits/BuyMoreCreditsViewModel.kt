/*
 * Loads the credit packages and the user profile, passes the package SKUs plus a fixed PRO SKU to
 * a billing wrapper, and reacts to acknowledged purchases. Packages, profile and PRO status reach
 * the UI as read-only state flows. The productIds list is handed to the wrapper when it is
 * constructed and is filled before each startBillingConnection call. An acknowledged PRO purchase
 * stores the flag. Any other SKU is matched against the loaded packages to add credits and reload
 * the profile.
 */
package com.vallarel.quizapp.ui.home.cashout.buymorecredits

import android.app.Activity
import android.app.Application
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallarel.quizapp.api.Resource
import com.vallarel.quizapp.billing.BillingClientWrapper
import com.vallarel.quizapp.billing.PurchaseAcknowledgementData
import com.vallarel.quizapp.data.models.MobilePackage
import com.vallarel.quizapp.data.repositories.MobilePackagesRepository
import com.vallarel.quizapp.data.repositories.UserRepository
import com.vallarel.quizapp.datastore.ProtoManager
import com.vallarel.quizapp.ui.home.cashout.UserViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class BuyMoreCreditsViewModel @Inject constructor(
    private val mobilePackagesRepository: MobilePackagesRepository,
    private val userRepository: UserRepository,
    private val protoManager: ProtoManager,
    application: Application
) : ViewModel() {

    private val _mobilePackages = MutableStateFlow<Resource<List<MobilePackage>>>(Resource.Loading())
    val mobilePackages = _mobilePackages.asStateFlow()

    private val _state = MutableStateFlow(UserViewState())
    val state = _state.asStateFlow()

    private val _isPro = MutableStateFlow(false)
    val isPro = _isPro.asStateFlow()

    /**
     * Cleared before refilling, so a repeated Success emission replaces the SKUs instead of
     * appending duplicates.
     */
    private val productIds: MutableList<String> = mutableListOf()

    /**
     * Declared after productIds, so the list already exists when it is passed here. The init block
     * below runs after both.
     */
    private val billingClient =
        BillingClientWrapper(application, viewModelScope, productIds)

    init {
        fetchData()
        observeBillingClient()
    }

    private fun fetchData() {
        viewModelScope.launch {
            // startBillingConnection is called on every Success emission. getUser below is reached
            // only after this package flow completes.
            mobilePackagesRepository.getMobilePackages().collect {
                _mobilePackages.value = it
                if (it is Resource.Success) {
                    val packages = it.data ?: emptyList()
                    productIds.clear()
                    productIds.addAll(packages.map { pkg -> pkg.sku })
                    // Add the PRO SKU to the list of product IDs to query
                    productIds.add("upgrade_to_pro")
                    billingClient.startBillingConnection()
                }
            }
            getUser()
        }
    }

    private fun observeBillingClient() {
        viewModelScope.launch {
            // The stored PRO flag is read once before purchase events are collected, so later
            // purchases overwrite this initial value.
            _isPro.value = protoManager.isPro().first()
            billingClient.purchaseAcknowledgementData.collect { purchaseData ->
                if (purchaseData != null) {
                    handlePurchaseAcknowledgement(purchaseData)
                }
            }
        }
    }

    private suspend fun getUser() {
        userRepository.profile().collect {
            when (it) {
                is Resource.Success -> {
                    _state.value = _state.value.copy(user = it.data)
                }
                is Resource.Error -> {
                    Log.e(TAG, "Error fetching user profile: ${it.message}")
                }
                is Resource.Loading -> {}
            }
        }
    }

    fun buy(activity: Activity, mobilePackage: MobilePackage) {
        billingClient.launchBillingFlow(activity, mobilePackage.sku)
    }

    private fun handlePurchaseAcknowledgement(purchaseData: PurchaseAcknowledgementData) {
        // Runs in its own coroutine, so the collector in observeBillingClient keeps receiving
        // events while credits are added.
        viewModelScope.launch {
            if (purchaseData.productId == "upgrade_to_pro") {
                // Handle PRO purchase
                protoManager.setIsPro(true)
                _isPro.value = true
            } else {
                // Handle credit purchase
                val mobilePackage = _mobilePackages.value.data?.firstOrNull { it.sku == purchaseData.productId }
                if (mobilePackage != null) {
                    // collect() drains the flow and ignores its values. This makes the profile
                    // reload wait until the credit call has finished.
                    userRepository.addCreditsToUser(mobilePackage.credits).collect()
                    getUser()
                } else {
                    Log.e(TAG, "Purchased package not found for SKU: ${purchaseData.productId}")
                }
            }
        }
    }

    override fun onCleared() {
        // Ends the billing connection when the ViewModel is cleared.
        billingClient.terminateBillingConnection()
    }

    companion object {
        private const val TAG = "BuyMoreCreditsViewModel"
    }
}
