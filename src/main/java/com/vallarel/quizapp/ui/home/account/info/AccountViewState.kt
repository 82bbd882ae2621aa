/*
 * Immutable account screen state holding an optional user, a loading flag and an optional error
 * message.
 */
package com.vallarel.quizapp.ui.home.account.info

import com.vallarel.quizapp.data.models.User

data class AccountViewState(
    val user: User? = null,
    val isLoading: Boolean = false,
    val errorMessage: String? = null
)
