/*
 * Immutable screen state holding one credit count, which is zero unless a value is passed.
 */
package com.vallarel.quizapp.ui.home.favorites

data class FavoritesViewState(
    val currentCredits: Int = 0,
)
