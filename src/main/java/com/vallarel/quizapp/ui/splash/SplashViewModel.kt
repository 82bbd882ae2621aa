/*
 * Loads app settings from the repository when the view model is created, stores them on the
 * application object and in Constants, then reads the login status from ProtoManager. Results are
 * exposed as two state flows. The settings flag stays false until a success result arrives. The
 * nullable login flag stays null until the stored status is read. SplashScreen watches both flows
 * to decide when and where to navigate.
 */
package com.vallarel.quizapp.ui.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallarel.quizapp.QuizApplication
import com.vallarel.quizapp.api.Resource
import com.vallarel.quizapp.data.repositories.MainRepository
import com.vallarel.quizapp.datastore.ProtoManager
import com.vallarel.quizapp.util.AuthScreenType
import com.vallarel.quizapp.util.Constants
import com.vallarel.quizapp.util.QuizPlayScreenType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val mainRepository: MainRepository,
    private val protoManager: ProtoManager,
    private val application: QuizApplication
) : ViewModel() {

    private val _appSettingsLoaded = MutableStateFlow(false)
    val appSettingsLoaded: StateFlow<Boolean> = _appSettingsLoaded

    /**
     * Null means not yet known; true or false is set only by checkLoginStatus.
     */
    private val _isLoggedIn = MutableStateFlow<Boolean?>(null)

    private val isLoggedInState: StateFlow<Boolean?> = _isLoggedIn

    init {
        // Runs in viewModelScope, so both the settings and login collections are cancelled when
        // the view model is cleared.
        viewModelScope.launch {
            loadAppSettings()
        }
    }

    private suspend fun loadAppSettings() {
        mainRepository.getAppSettings().collect { result ->
            when (result) {
                is Resource.Success -> {
                    // A success with null data skips these assignments but still marks settings
                    // loaded below, leaving any earlier values in place.
                    result.data?.let {
                        application.appSettings = it

                        // A type string that fromString cannot match falls back to the type-1
                        // screen.
                        Constants.selectedAuthScreenType =
                            AuthScreenType.fromString(it.authScreenType)
                                ?: AuthScreenType.AUTH_SCREEN_TYPE_1

                        Constants.selectedQuizPlayScreenType =
                            QuizPlayScreenType.fromString(it.quizPlayScreenType)
                                ?: QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_1
                    }

                    _appSettingsLoaded.value = true
                    // This suspends inside the outer collect, so later settings results are not
                    // handled while the login flow is still emitting.
                    checkLoginStatus()
                }

                is Resource.Error -> {
                    // An error clears the flag, so the splash screen stays put and does not
                    // navigate.
                    _appSettingsLoaded.value = false
                }

                else -> {}
            }
        }
    }

    private suspend fun checkLoginStatus() {
        protoManager.isLoggedIn().collect { loggedIn ->
            _isLoggedIn.value = loggedIn
        }
    }

    /**
     * Returns the same StateFlow instance on every call, so repeated calls during recomposition
     * observe one stream.
     */
    fun isLoggedIn(): StateFlow<Boolean?> = isLoggedInState
}
