/*
 * Exposes the signed-in user's profile to an account screen and handles sign-out. Construction
 * launches a collection of the repository's profile flow that copies each successful user into the
 * state flow; sign-out resets the stored login flag, token and user id before running the caller's
 * callback.
 */
package com.vallarel.quizapp.ui.home.account

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallarel.quizapp.api.Resource
import com.vallarel.quizapp.data.models.User
import com.vallarel.quizapp.data.repositories.UserRepository
import com.vallarel.quizapp.datastore.ProtoManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AccountViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val userRepository: UserRepository,
    private val protoManager: ProtoManager,
) : ViewModel() {

    /**
     * Stays at a null user until the first Success arrives; Error and Loading leave it unchanged.
     */
    private val _state = MutableStateFlow(UserViewState())
    val state: StateFlow<UserViewState> = _state

    init {
        fetchData()
    }

    private fun fetchData() {
        viewModelScope.launch {
            userRepository.profile().collect { resource: Resource<User> ->
                when (resource) {
                    is Resource.Success -> _state.value = _state.value.copy(user = resource.data)
                    is Resource.Error -> {}
                    is Resource.Loading -> {}
                }
            }
        }
    }

    fun logOut(onLogOut: () -> Unit) {
        viewModelScope.launch {
            // Awaited first, so onLogOut runs only after all three stored values are reset.
            clearSession()
            onLogOut()
        }
    }

    private suspend fun clearSession() {
        protoManager.setIsLoggedIn(false)
        protoManager.setToken("")
        protoManager.setUserId("")
    }
}
