/*
 * Loads app settings from the main repository into a state flow the UI reads, and uploads the
 * device's FCM token when it differs from the saved one. Settings start as null and are replaced
 * only by a success result, so error and loading results keep the last value. The saved token
 * lives in the proto store, which the notification service also reads and writes.
 */
package com.vallarel.quizapp.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallarel.quizapp.api.Resource
import com.vallarel.quizapp.data.models.AppSettings
import com.vallarel.quizapp.data.repositories.DeviceTokenRepository
import com.vallarel.quizapp.data.repositories.MainRepository
import com.vallarel.quizapp.datastore.ProtoManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

@HiltViewModel
class MainActivityViewModel @Inject constructor(
    private val mainRepository: MainRepository,
    private val deviceTokenRepository: DeviceTokenRepository,
    private val protoManager: ProtoManager
): ViewModel() {

    /**
     * Stays null until the first successful settings result arrives.
     */
    private val _appSettings = MutableStateFlow<AppSettings?>(null)
    val appSettings: StateFlow<AppSettings?> = _appSettings.asStateFlow()

    init {
        viewModelScope.launch {
            getAppSettings()
        }
    }

    /**
     * Collection runs in the view model scope, so it stops when the view model is cleared.
     */
    private fun getAppSettings() {
        viewModelScope.launch {
            mainRepository.getAppSettings().collect { settings ->
                when (settings) {
                    is Resource.Success -> {
                        _appSettings.value = settings.data
                    }
                    is Resource.Error -> {
                    }

                    is Resource.Loading -> {
                        // Handle loading state if needed
                    }
                }

            }
        }
    }

    fun sendDeviceTokenToServer(token: String) {
        viewModelScope.launch {
            val existingToken = protoManager.getFcmToken().firstOrNull()
            // For example, with "abc" saved, a call with "abc" returns without uploading, while a
            // call with "def" goes on.
            if (existingToken != null && existingToken == token) {
                return@launch
            }

            // The token is saved before the upload, so a second call with it returns early, and
            // cleared again if the upload fails, so a later call with it tries again.
            protoManager.setFcmToken(token)
            // Each emitted result is handled in turn, and only an error changes the saved token.
            deviceTokenRepository.sendDeviceTokenToServer(token).collect { result ->
                when (result) {
                    is Resource.Success -> {
                    }
                    is Resource.Error -> {
                        protoManager.setFcmToken("")
                    }
                    is Resource.Loading -> {
                    }
                }
            }
        }
    }

}
