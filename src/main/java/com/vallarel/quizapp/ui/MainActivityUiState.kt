package com.vallarel.quizapp.ui

/**
 * Loading comes first, then Success carries the user data as a String.
 */
sealed interface MainActivityUiState {
    data object Loading: MainActivityUiState
    data class Success(val userData: String): MainActivityUiState
}
