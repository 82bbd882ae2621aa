package com.vallarel.quizapp.ui.home.reward

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallarel.quizapp.api.Resource
import com.vallarel.quizapp.data.models.RewardHistory
import com.vallarel.quizapp.data.repositories.RewardHistoryRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The user's reward history, loaded once when the view model is created.
 */
@HiltViewModel
class RewardHistoryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: RewardHistoryRepository
) : ViewModel() {

    private val _rewardHistories = MutableStateFlow<List<RewardHistory>>(emptyList())
    val rewardHistories: StateFlow<List<RewardHistory>> = _rewardHistories.asStateFlow()

    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    init {
        viewModelScope.launch {
            repository.getRewardHistories().collect { result ->
                when (result) {
                    is Resource.Loading -> _isLoading.value = true
                    is Resource.Success -> {
                        _rewardHistories.value = result.data ?: emptyList()
                        _isLoading.value = false
                    }
                    // An error ends loading with an empty list, so the screen shows its empty
                    // state.
                    is Resource.Error -> {
                        _rewardHistories.value = emptyList()
                        _isLoading.value = false
                    }
                }
            }
        }
    }
}
