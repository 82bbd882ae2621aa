/*
 * Hilt-injected view model that reads the dark-mode flag once from ProtoManager at creation. It
 * checks an entered email through UserRepository and calls the sign-in or sign-up callback
 * depending on whether the email exists. It also offers a guest sign-in. Each check result is
 * mirrored into emailCheckState for the UI.
 */
package com.vallarel.quizapp.ui.welcome

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.vallarel.quizapp.api.Resource
import com.vallarel.quizapp.data.models.EmailCheckResponse
import com.vallarel.quizapp.data.repositories.UserRepository
import com.vallarel.quizapp.datastore.ProtoManager

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class WelcomeViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val protoManager: ProtoManager
) : ViewModel() {
    private val _user = MutableLiveData<GoogleSignInAccount?>(null)
    val user: LiveData<GoogleSignInAccount?> = _user
    /**
     * Starts as Loading, so observers see Loading before handleContinue has run.
     */
    private val _emailCheckState = MutableStateFlow<Resource<EmailCheckResponse>>(Resource.Loading())
    val emailCheckState: StateFlow<Resource<EmailCheckResponse>> = _emailCheckState.asStateFlow()
    private val _isDarkTheme = MutableStateFlow(false)
    val isDarkTheme: StateFlow<Boolean> = _isDarkTheme

    init {
        viewModelScope.launch {
            // Only the first emission is taken, so later preference changes don't update
            // isDarkTheme.
            _isDarkTheme.value = protoManager.isDarkModeEnabled().first()
        }
    }

    fun handleContinue(
        email: String,
        onNavigateToSignIn: (String) -> Unit,
        onNavigateToSignUp: (String) -> Unit
    ) {
        viewModelScope.launch {
            // Every emission is published before branching, and navigation happens only on
            // Success. A repeat call starts another collection alongside any earlier one still
            // running.
            userRepository.checkEmail(email = email).collect { result ->
                _emailCheckState.value = result
                when (result) {
                    is Resource.Success -> {
                        // Null data or a null or false emailExists counts as a new address, so
                        // Success with null data leads to sign-up.
                        if (result.data?.emailExists == true) {
                            onNavigateToSignIn(email)
                        } else {
                            onNavigateToSignUp(email)
                        }
                    }
                    is Resource.Error -> {
                        // Nothing beyond publishing the state through emailCheckState
                    }
                    is Resource.Loading -> {
                        // Nothing beyond publishing the state through emailCheckState
                    }
                }
            }
        }
    }

    fun signInAsGuest(
        onSignInComplete: () -> Unit
    ) {
        // onSignInComplete fires as soon as this call returns, with no result or error check.
        userRepository.signInAsGuest()
        onSignInComplete()
    }
}
