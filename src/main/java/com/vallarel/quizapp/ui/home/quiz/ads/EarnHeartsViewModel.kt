/*
 * Loads the user profile from UserRepository as soon as the ViewModel is created and exposes the
 * latest loaded user through a read-only StateFlow that starts with no user.
 */
package com.vallarel.quizapp.ui.home.quiz.ads

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallarel.quizapp.api.Resource
import com.vallarel.quizapp.data.repositories.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class EarnHeartsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Starts with user null until the first successful profile result arrives; state is the same
     * flow, typed read-only.
     */
    private val _state = MutableStateFlow(UserViewState())
    val state: StateFlow<UserViewState> = _state

    init {
        fetchData()
    }

    private fun fetchData() {
        viewModelScope.launch {
            // The collect runs in viewModelScope, so every Success emission replaces the user
            // until the ViewModel is cleared.
            userRepository.profile().collect { result ->
                when (result) {
                    is Resource.Success -> {
                        // copy keeps any other fields; Error and Loading results leave the
                        // previous user untouched.
                        _state.value = _state.value.copy(user = result.data)
                    }

                    is Resource.Error -> {}

                    is Resource.Loading -> {}
                }
            }
        }
    }
}
