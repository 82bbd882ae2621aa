package com.vallarel.quizapp.ui.home.cashout.requests

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallarel.quizapp.api.Resource
import com.vallarel.quizapp.data.models.CashOutRequest
import com.vallarel.quizapp.data.repositories.CashOutRequestRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The user's cash-out requests (payouts history), loaded once when the view model is created.
 */
@HiltViewModel
class CashOutRequestViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: CashOutRequestRepository
) : ViewModel() {

    private val _cashOutRequests = MutableStateFlow<List<CashOutRequest>>(emptyList())
    val cashOutRequests: StateFlow<List<CashOutRequest>> = _cashOutRequests.asStateFlow()

    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    init {
        viewModelScope.launch {
            repository.getAllCashOutRequests().collect { result ->
                when (result) {
                    is Resource.Loading -> _isLoading.value = true
                    is Resource.Success -> {
                        _cashOutRequests.value = result.data ?: emptyList()
                        _isLoading.value = false
                    }
                    // An error ends loading with an empty list, so the screen shows its empty
                    // state.
                    is Resource.Error -> {
                        _cashOutRequests.value = emptyList()
                        _isLoading.value = false
                    }
                }
            }
        }
    }
}
