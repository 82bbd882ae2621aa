/*
 * Immutable home screen state holding the selected category, category list and credit count.
 */
package com.vallarel.quizapp.ui.home

data class HomeViewState(
    val selectedHomeCategory: HomeCategory = HomeCategory.Offers,
    val homeCategories: List<HomeCategory> = emptyList(),
    val currentCredits: Int = 0
)
