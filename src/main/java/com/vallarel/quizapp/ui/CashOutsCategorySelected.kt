/*
 * Callback that takes a cash-out category id and opens that category's detail screen.
 */
package com.vallarel.quizapp.ui

internal class CashOutsCategorySelected(private val appState: QuizAppState
                            ) : Function1<Int, Unit> {
  override fun invoke(categoryId: Int) {
    appState.navigateToCashOutCategoryDetail(categoryId)
  }
}
