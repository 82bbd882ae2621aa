/*
 * A no-op layout callback that accepts the measured coordinates and returns Unit without touching
 * them.
 */
package com.vallarel.quizapp.ui.home.quiz.play

import androidx.compose.ui.layout.LayoutCoordinates

internal object GridOfLetters1Layout : Function1<LayoutCoordinates, Unit> {
    override fun invoke(it: LayoutCoordinates) {
        /* layout coordinates are intentionally ignored */
    }
}
