package com.vallarel.quizapp.ui.home.cashout

import com.vallarel.quizapp.data.models.User

/**
 * The cash-out screens' user; the warning is raised when a tapped cash-out costs more credits than
 * the user has, and cleared once the screen has shown it.
 */
data class UserViewState(
    val user: User? = null,
    val isShowingInsufficientPointsWarning: Boolean = false
)
