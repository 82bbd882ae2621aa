package com.vallarel.quizapp.ui.home.quiz.play

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import com.vallarel.quizapp.ui.common.OptionTextLetter1
import com.vallarel.quizapp.util.QuizPlayScreenType

@Composable
fun GridOfLetters1(
    correctLetters: List<Char>,
    onLetterClick: (Char) -> Unit,
    isDarkTheme : Boolean
) {
    // Shuffled once while this composable stays in composition and not keyed on correctLetters, so
    // padding letters can repeat letters that are already correct.
    val alphabet = remember { ('A'..'Z').shuffled() }
    // Keyed on correctLetters, so the order changes only when a different list arrives, not on
    // every recomposition.
    val shuffledCorrectLetters = remember(correctLetters) { correctLetters.shuffled() }
    val totalLetters = remember(shuffledCorrectLetters) {
        val minLetters = 7
        // Pad the correct letters with random ones up to a full multiple of 7 slots
        val totalSlots = if (shuffledCorrectLetters.size <= minLetters) minLetters
            else (shuffledCorrectLetters.size + 6) / 7 * 7
        // For example, 9 correct letters give (9 + 6) / 7 * 7 = 14 slots and 5 padding letters; an
        // empty list gives 7 random letters.
        val lettersToFill = totalSlots - shuffledCorrectLetters.size
        shuffledCorrectLetters + alphabet.take(lettersToFill)
    }

    val itemSize = 48.dp
    val verticalSpacing = 8.dp

    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxWidth()
            .onGloballyPositioned { }
    ) {
        // Ceiling division by 7; totalLetters is already a multiple of 7, so every row is full.
        val rows = (totalLetters.size + 6) / 7
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            repeat(rows) { rowIndex ->
                Row(
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                ) {
                    repeat(7) { colIndex ->
                        val index = rowIndex * 7 + colIndex
                        if (index < totalLetters.size) {
                            OptionTextLetter1(
                                modifier = Modifier.size(itemSize),
                                text = totalLetters[index].toString(),
                                false,
                                onClick = { onLetterClick(totalLetters[index]) },
                                isDarkTheme= isDarkTheme
                            )
                        }
                    }
                }
                // Added after every row, including the last.
                Spacer(Modifier.height(verticalSpacing))
            }
        }
    }
}

private fun readQuizOptionsText(state: MutableState<String>): String = state.value

private fun readQuizOptionsFlag(state: MutableState<Boolean>): Boolean = state.value

private fun writeQuizOptionsFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readQuizOptionsScreenType(state: MutableState<QuizPlayScreenType>): QuizPlayScreenType = state.value

private fun readQuizOptionsOtherFlag(state: MutableState<Boolean>): Boolean = state.value

private fun writeQuizOptionsOtherFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
