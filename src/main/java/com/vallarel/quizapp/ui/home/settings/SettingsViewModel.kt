/*
 * Backs the settings screen, storing notification, sound and dark-mode preferences through
 * ProtoManager. Notification and sound state are handed out as the store's own flows, while dark
 * mode is mirrored into a StateFlow that reads false until the store first emits. Every write runs
 * in viewModelScope, so pending writes are cancelled when the ViewModel is cleared.
 */
package com.vallarel.quizapp.ui.home.settings

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallarel.quizapp.api.Resource
import com.vallarel.quizapp.data.repositories.UserRepository
import com.vallarel.quizapp.datastore.ProtoManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val userRepository: UserRepository,
    private val protoManager: ProtoManager,
) : ViewModel() {

    fun isNotificationsEnabled(): Flow<Boolean> = protoManager.isNotificationsEnabled()
    fun isSoundEnabled(): Flow<Boolean> = protoManager.isSoundEnabled()

    private val _isDarkModeEnabled = MutableStateFlow(false)
    fun isDarkModeEnabled(): StateFlow<Boolean> = _isDarkModeEnabled

    init {
        viewModelScope.launch {
            // Runs for the ViewModel's lifetime, so any store write, including the system-driven
            // one below, flows back into the StateFlow.
            protoManager.isDarkModeEnabled().collect { enabled ->
                _isDarkModeEnabled.value = enabled
            }
        }
    }

    // Follows the system theme only while no user is logged in.
    fun updateDarkModeBasedOnSystem(isSystemInDarkMode: Boolean) {
        viewModelScope.launch {
            // Reads only the current login state, so a later login or logout does not re-run this
            // check.
            val isLoggedIn = protoManager.isLoggedIn().first()
            if (!isLoggedIn) {
                protoManager.setIsDarkModeEnabled(isSystemInDarkMode)
            }
        }
    }

    fun toggleNotifications(enabled: Boolean) {
        viewModelScope.launch {
            protoManager.setIsNotificationsEnabled(enabled)
            // The local setting is saved before the repository call, so the toggle keeps its local
            // value whatever the remote update yields.
            userRepository.updateUserPreferences(enabled).collect { resource ->
                when (resource) {
                    is Resource.Success -> {
                    }

                    is Resource.Error -> {
                    }

                    is Resource.Loading -> {
                    }
                }
            }
        }
    }

    fun toggleDarkMode(enabled: Boolean) {
        viewModelScope.launch {
            protoManager.setIsDarkModeEnabled(enabled)
            // Also set here, not only by the init collector, so the StateFlow changes as soon as
            // the write finishes without waiting for the store to emit.
            _isDarkModeEnabled.value = enabled
        }
    }

    fun toggleSound(enabled: Boolean) {
        viewModelScope.launch {
            protoManager.setIsSoundEnabled(enabled)
        }
    }
}
