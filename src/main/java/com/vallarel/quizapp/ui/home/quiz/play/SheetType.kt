/*
 * A closed set of sheet kinds as singleton objects, including a None case.
 */
package com.vallarel.quizapp.ui.home.quiz.play

sealed class SheetType {
    object None : SheetType()
    object MagicHint : SheetType()
    object NextQuestionLoading : SheetType()
}
