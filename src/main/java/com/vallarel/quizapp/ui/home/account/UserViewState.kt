/*
 * Screen state for the account view; user is null until loaded.
 */
package com.vallarel.quizapp.ui.home.account

import com.vallarel.quizapp.data.models.User

data class UserViewState(
    val user: User? = null
)
