/*
 * Backs the cash-out screen: on creation it loads the withdrawal categories (minus the
 * heart-withdrawal type), then all cash-outs, then the user profile, and reads the pro flag,
 * publishing each through read-only StateFlows. A selection passes through
 * checkPointsAndShowDialog, which either raises a login warning, an insufficient-credits warning,
 * or stores the cash-out in cashOutToProcess and opens the confirmation dialog. One of the two
 * confirm methods then consumes that stored cash-out, sending either a cash-out request or a
 * credits-to-hearts conversion, and both refresh the profile before signalling navigation back.
 * The UI is expected to clear the one-shot flags through the reset and dismiss methods.
 */
package com.vallarel.quizapp.ui.home.cashout

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallarel.quizapp.api.Resource
import com.vallarel.quizapp.data.models.CashOut
import com.vallarel.quizapp.data.models.CashOutCategory
import com.vallarel.quizapp.data.models.HeartsResponse
import com.vallarel.quizapp.data.repositories.CashOutCategoryRepository
import com.vallarel.quizapp.data.repositories.CashOutRepository
import com.vallarel.quizapp.data.repositories.CashOutRequestRepository
import com.vallarel.quizapp.data.repositories.UserRepository
import com.vallarel.quizapp.datastore.ProtoManager
import com.vallarel.quizapp.util.WithdrawType
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class CashOutViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val cashOutCategoryRepository: CashOutCategoryRepository,
    private val cashOutRepository: CashOutRepository,
    private val cashOutRequestRepository: CashOutRequestRepository,
    private val userRepository: UserRepository,
    private val protoManager: ProtoManager
) : ViewModel() {

    /**
     * Starts as Loading until the category flow first emits.
     */
    private val _cashOutCategories =
        MutableStateFlow<Resource<List<CashOutCategory>>>(Resource.Loading())
    val cashOutCategories: StateFlow<Resource<List<CashOutCategory>>> = _cashOutCategories.asStateFlow()

    private val _filteredCashOuts = MutableStateFlow<Resource<List<CashOut>>>(Resource.Loading())
    val filteredCashOuts: StateFlow<Resource<List<CashOut>>> = _filteredCashOuts.asStateFlow()

    private val _cashOuts = MutableStateFlow<Resource<List<CashOut>>>(Resource.Loading())
    val cashOuts: StateFlow<Resource<List<CashOut>>> = _cashOuts.asStateFlow()

    /**
     * Holds the loaded user and the insufficient-credits warning flag; fields are replaced with
     * copy so one update keeps the other.
     */
    private val _state = MutableStateFlow(UserViewState())
    val state: StateFlow<UserViewState> = _state

    private val _showConfirmationDialog = MutableStateFlow(false)
    val showConfirmationDialog: StateFlow<Boolean> = _showConfirmationDialog.asStateFlow()

    /**
     * Set only when the user's credits cover the selected cash-out, and read by both confirm
     * methods.
     */
    private var cashOutToProcess: CashOut? = null

    private val _navigateBack = MutableStateFlow(false)
    val navigateBack: StateFlow<Boolean> = _navigateBack.asStateFlow()

    private val _isLoginWarning = MutableStateFlow(false)
    val isLoginWarning: StateFlow<Boolean> = _isLoginWarning.asStateFlow()

    private val _isPro = MutableStateFlow(false)
    val isPro: StateFlow<Boolean> = _isPro

    init {
        fetchData()

        viewModelScope.launch {
            // first() takes a single value, so a later change to the pro flag is not reflected
            // here.
            _isPro.value = protoManager.isPro().first()
        }
    }

    private fun fetchData() {
        viewModelScope.launch {
            cashOutCategoryRepository.fetchData().collect { resource ->
                // Filter out categories with withdrawType WITHDRAW_HEARTS
                val filteredData = resource.data?.filter { category ->
                    val hasHeartWithdrawType =
                        category.withdrawType == WithdrawType.WITHDRAW_HEARTS.value
                    !hasHeartWithdrawType // Keep only those without WITHDRAW_HEARTS
                }
                // An Error is published as one, with its message; any other emission as Success,
                // with a null data list as an empty list.
                _cashOutCategories.value = if (resource is Resource.Error) {
                    Resource.Error(resource.message ?: "An unknown error occurred")
                } else {
                    Resource.Success(filteredData ?: emptyList())
                }
            }

            // Collection is sequential: this starts only after the category flow completes, so
            // cash-outs stay Loading until then.
            cashOutRepository.fetchData().collect {
                _cashOuts.value = it
            }

            // Runs only after both flows above complete, so the user in state stays null until
            // then.
            getUser()
        }
    }

    /**
     * Only Success replaces the user; Error and Loading keep whatever user was there. It suspends
     * until the profile flow completes, so callers continue only after the refresh.
     */
    private suspend fun getUser() {
        userRepository.profile().collect {
            when (it) {
                is Resource.Error -> {

                }

                is Resource.Loading -> {

                }

                is Resource.Success -> {
                    _state.value = _state.value.copy(user = it.data)
                }
            }
        }
    }

    /**
     * Each call launches its own collection without cancelling an earlier one, so the most recent
     * emission from any running call decides the list.
     */
    fun fetchCashOutsByCategory(categoryId: Int) {
        viewModelScope.launch {
            _filteredCashOuts.value = Resource.Loading()
            cashOutRepository.fetchData().collect { resource ->
                when (resource) {
                    is Resource.Success -> {
                        // For categoryId 3 and cash-outs whose categories are 3, 5 and null, only
                        // the first is kept; a null category never matches.
                        val filteredData = resource.data?.filter { cashOut ->
                            cashOut.cashOutCategory?.id == categoryId
                        } ?: emptyList()
                        _filteredCashOuts.value = Resource.Success(filteredData)
                    }

                    is Resource.Error -> {
                        val errorMessage = resource.message ?: "An unknown error occurred"
                        _filteredCashOuts.value = Resource.Error(message = errorMessage)
                    }

                    is Resource.Loading -> {
                        _filteredCashOuts.value = Resource.Loading()
                    }
                }
            }
        }
    }

    fun checkPointsAndShowDialog(cashOut: CashOut) {
        viewModelScope.launch {
            val token = protoManager.getToken().first()
            // A missing token sets the warning here, and the check below then stops the flow.
            if (token.isEmpty()) {
                _isLoginWarning.value = true
            }

        // The flag stays true until resetLoginWarning is called, so every selection before that
        // returns here even if a token exists by then.
        if (isLoginWarning.value) return@launch

        // With no user loaded the credits count as 0; with 500 credits a 500-point cash-out opens
        // the dialog, while a 501-point one shows the warning.
        val currentPoints = state.value.user?.currentCredits ?: 0
        if (currentPoints >= cashOut.points) {
            cashOutToProcess = cashOut
            _showConfirmationDialog.value = true
        } else {
            _showConfirmationDialog.value = false
            // Show insufficient points warning
            _state.value = _state.value.copy(
                isShowingInsufficientPointsWarning = true
            )
        }
        }
    }

    /**
     * Does nothing when no cash-out is stored; clearing it afterwards means a repeated confirm
     * cannot resend the same request.
     */
    fun makeCashOutRequestConfirmed() {
        cashOutToProcess?.let { cashOut ->
            makeCashOutRequest(cashOut)
            cashOutToProcess = null
            _showConfirmationDialog.value = false
        }
    }

    /**
     * Shares the stored cash-out with makeCashOutRequestConfirmed, so whichever confirm runs first
     * consumes it.
     */
    fun convertCreditsToHeartsRequestConfirmed() {
        cashOutToProcess?.let { cashOut ->
            convertCreditsToHearts(cashOut)
            cashOutToProcess = null
            _showConfirmationDialog.value = false
        }
    }

    private fun makeCashOutRequest(cashOut: CashOut) {
        viewModelScope.launch {
            // Arguments go in the order price, id, points.
            cashOutRequestRepository.makeCashOutRequest(
                cashOut.price,
                cashOut.id,
                cashOut.points
            ).collect {
                // Success and Error both refresh the user, but only Success navigates back, and
                // only after the refresh has finished.
                when (it) {
                    is Resource.Success -> {
                        // Refresh the user's data
                        getUser()
                        _navigateBack.value = true
                    }

                    is Resource.Error -> {
                        // Refresh the user's data
                        getUser()
                    }

                    is Resource.Loading -> {

                    }
                }
            }
        }
    }

    private fun convertCreditsToHearts(cashOut: CashOut) {
        // A cash-out without a heartType sends nothing, though the caller still clears it and
        // closes the dialog.
        cashOut.heartType?.let { heartType ->
            updateUserHearts(heartType, "BUY_VIA_CREDIT", cashOut.heartsAmount, cashOut.points)
        }
    }

    private fun updateUserHearts(
        heartType: String,
        action: String,
        heartsAmount: Int,
        credits: Int
    ) {
        // Delegate to userRepository to update hearts
        viewModelScope.launch {
            // Locale.ROOT keeps the lowercasing independent of the device language, so
            // "BUY_VIA_CREDIT" always becomes "buy_via_credit".
            userRepository.updateUserHearts(
                heartType.lowercase(Locale.ROOT),
                action.lowercase(Locale.ROOT),
                heartsAmount,
                credits
            ).collect {
                when (it) {
                    is Resource.Error<HeartsResponse> -> {
                        // Refresh the user's data, as after a failed cash-out request
                        getUser()
                    }

                    is Resource.Loading<HeartsResponse> -> {

                    }

                    is Resource.Success<HeartsResponse> -> {
                        // A Success with null data neither refreshes the user nor navigates.
                        it.data?.let { heartsResponse ->
                            // Update user points after converting to hearts
                            getUser()
                            _navigateBack.value = true
                        }
                    }
                }
            }
        }
    }

    fun resetInsufficientPointsWarning() {
        _state.value = _state.value.copy(isShowingInsufficientPointsWarning = false)
    }

    /**
     * The UI should call this after acting on navigateBack, so the same true value is not acted on
     * again.
     */
    fun resetNavigateBack() {
        _navigateBack.value = false
    }

    /**
     * Only hides the dialog; the stored cash-out stays set until a confirm method consumes it.
     */
    fun dismissDialog() {
        _showConfirmationDialog.value = false
    }

    fun resetLoginWarning() {
        _isLoginWarning.value = false
    }
}
