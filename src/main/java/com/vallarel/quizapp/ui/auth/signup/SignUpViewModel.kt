/*
 * Runs registration for the sign-up screen and exposes its progress as a state flow. The flow
 * starts at null, meaning nothing has been tried yet. Each register call sets Loading, then copies
 * in every value the repository's flow emits.
 */
package com.vallarel.quizapp.ui.auth.signup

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
class SignUpViewModel @Inject constructor(
    private val repository: AuthRepository
) : ViewModel() {

    /**
     * Only this class writes the state; callers get the read-only view below.
     */
    private val _registerState = MutableStateFlow<Resource<AuthResponse>?>(null)
    val registerState: StateFlow<Resource<AuthResponse>?> = _registerState.asStateFlow()

    fun register(
        name: String,
        email: String,
        password: String,
        passwordConfirmation: String,
        referralCode: String
    ) {
        viewModelScope.launch {
            // Set before the repository is called so the screen can show progress at once.
            _registerState.value = Resource.Loading()
            repository.register(name, email, password, passwordConfirmation, referralCode)
                .collect {
                    _registerState.value = it
                }
        }
    }
}
