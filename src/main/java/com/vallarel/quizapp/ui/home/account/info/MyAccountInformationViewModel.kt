package com.vallarel.quizapp.ui.home.account.info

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

/**
 * The user's profile for the account information screen: loaded once when the view model is
 * created, then replaced by the server's answer to each save.
 */
@HiltViewModel
class MyAccountInformationViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val protoManager: ProtoManager,
) : ViewModel() {

    private val _state = MutableStateFlow(AccountViewState())
    val state: StateFlow<AccountViewState> = _state

    init {
        viewModelScope.launch {
            userRepository.profile().collect { resource -> showUser(resource) }
        }
    }

    /**
     * Sends both names; the user the server returns replaces the shown one, an error is kept for
     * the screen's toast.
     */
    fun updateProfile(firstName: String, lastName: String) {
        viewModelScope.launch {
            userRepository.updateProfile(firstName, lastName).collect { resource ->
                showUser(resource)
            }
        }
    }

    /**
     * Deletes the account on the server, then clears the stored session and runs onDone. On an
     * error the session is kept and onDone does not run.
     */
    fun deleteAccount(onDone: () -> Unit) {
        viewModelScope.launch {
            userRepository.deleteAccount().collect { resource ->
                when (resource) {
                    is Resource.Loading -> _state.value = _state.value.copy(isLoading = true)
                    is Resource.Success -> {
                        protoManager.setIsLoggedIn(false)
                        protoManager.setToken("")
                        protoManager.setUserId("")
                        _state.value = _state.value.copy(isLoading = false)
                        onDone()
                    }
                    is Resource.Error -> _state.value =
                        _state.value.copy(isLoading = false, errorMessage = resource.message)
                }
            }
        }
    }

    fun clearError() {
        _state.value = _state.value.copy(errorMessage = null)
    }

    private fun showUser(resource: Resource<User>) {
        _state.value = when (resource) {
            is Resource.Loading -> _state.value.copy(isLoading = true)
            is Resource.Success -> _state.value.copy(user = resource.data, isLoading = false)
            is Resource.Error -> _state.value.copy(isLoading = false, errorMessage = resource.message)
        }
    }
}
