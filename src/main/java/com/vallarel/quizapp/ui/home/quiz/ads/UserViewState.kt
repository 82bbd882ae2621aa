package com.vallarel.quizapp.ui.home.quiz.ads

import com.vallarel.quizapp.data.models.User

/**
 * Screen state holding the loaded user, or null before any profile arrives.
 */
data class UserViewState(
    val user: User? = null
)
