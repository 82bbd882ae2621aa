package com.vallarel.quizapp.ui.home.refer

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallarel.quizapp.api.Resource
import com.vallarel.quizapp.data.models.User
import com.vallarel.quizapp.data.repositories.UserRepository
import com.vallarel.quizapp.ui.home.account.UserViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The user whose referral code and referral totals the screen shows, loaded once when the view
 * model is created.
 */
@HiltViewModel
class ReferFriendViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val userRepository: UserRepository,
) : ViewModel() {

    private val _state = MutableStateFlow(UserViewState())
    val state: StateFlow<UserViewState> = _state

    init {
        viewModelScope.launch {
            // Only a successful result sets the user; until then the screen shows no code.
            userRepository.profile().collect { resource: Resource<User> ->
                if (resource is Resource.Success) {
                    _state.value = _state.value.copy(user = resource.data)
                }
            }
        }
    }
}
