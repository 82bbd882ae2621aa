/*
 * Exposes sign-in and password-reset progress to the UI as read-only state flows fed by the
 * authentication repository. Each action launches a view-model-scoped coroutine that copies every
 * emitted Resource into its backing flow.
 */
package com.vallarel.quizapp.ui.auth.signin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallarel.quizapp.api.Resource
import com.vallarel.quizapp.data.models.AuthResponse
import com.vallarel.quizapp.data.repositories.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SignInViewModel @Inject constructor(
    private val authRepository: AuthRepository
) : ViewModel() {

    /**
     * Stays null until login is first called, so the UI can tell that no attempt has been made
     * yet.
     */
    private val _loginState = MutableStateFlow<Resource<AuthResponse>?>(null)
    val loginState: StateFlow<Resource<AuthResponse>?> = _loginState.asStateFlow()

    fun login(email: String, password: String) {
        viewModelScope.launch {
            authRepository.login(email, password).collect { result ->
                _loginState.value = result
            }
        }
    }

    /**
     * Starts as Loading before any request is made; the separate boolean flag shows whether one is
     * actually in flight.
     */
    private val _forgotPasswordState = MutableStateFlow<Resource<Unit>>(Resource.Loading())
    val forgotPasswordState = _forgotPasswordState.asStateFlow()

    private val _isForgotPasswordLoading = MutableStateFlow(false)
    val isForgotPasswordLoading = _isForgotPasswordLoading.asStateFlow()

    fun forgotPassword(email: String) {
        // Returns at once while a reset request is running.
        if (_isForgotPasswordLoading.value) return
        _isForgotPasswordLoading.value = true
        viewModelScope.launch {
            authRepository.forgotPassword(email).collect {
                _forgotPasswordState.value = it
                _isForgotPasswordLoading.value = false
            }
        }
    }
}
