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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import com.vallarel.quizapp.ui.common.OptionTextLetter2

@Composable
fun GridOfLetters2(correctLetters: List<Char>, onLetterClick: (Char) -> Unit, isDarkTheme: Boolean) {
	val alphabet = remember { ('A'..'Z').shuffled() }

	// shuffle correctLetters
	val correctLettersShuffled = remember(correctLetters) { correctLetters.shuffled() }

	// Keyed on the shuffled list, so new correctLetters reshuffle and re-pad.
	val totalLetters = remember(correctLettersShuffled) {
		// pad with random letters so that every row of 7 is filled
		val totalLettersCount = if (correctLettersShuffled.size <= 7) {
			7
		} else {
			((correctLettersShuffled.size + 6) / 7) * 7
		}
		// Padding comes from an alphabet shuffled once and kept across recompositions, so the
		// filler stays stable. It may repeat a correct letter.
		correctLettersShuffled + alphabet.take(totalLettersCount - correctLettersShuffled.size)
	}

	val optionSize = 48.dp
	val rowSpacing = 8.dp

	Box(
		Modifier
			.fillMaxWidth()
			.onGloballyPositioned { layoutCoordinates ->
				layoutCoordinates.size
			}
	) {
		Column {
			for (i in 0 until (totalLetters.size + 6) / 7) {
				Row(
					Modifier
						.fillMaxWidth()
						.padding(
							horizontal = 16.dp
						),
					horizontalArrangement = Arrangement.SpaceEvenly,
					verticalAlignment = Alignment.Top
				) {
					for (j in 0 until 7) {
						val index = i * 7 + j
						if (index < totalLetters.size) {
							OptionTextLetter2(
								modifier = Modifier.size(optionSize),
								text = totalLetters[index].toString(),
								isCorrect = false,
								onClick = {
									onLetterClick(totalLetters[index])
								},
								isDarkTheme = isDarkTheme
							)
						}
					}
				}
				// Added after every row, including the last.
				Spacer(Modifier.height(rowSpacing))
			}
		}
	}
}
