/*
 * Renders one chip per type, marks the chip whose type equals selectedType, and passes taps to the
 * view model's onLeaderBoardTypeSelected.
 */
package com.vallarel.quizapp.ui.home.leaderboard

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.vallarel.quizapp.ui.common.Chip
import com.vallarel.quizapp.util.noRippleClickable

class LeaderboardTypeChips(
    private val types: List<String>,
    private val selectedType: String,
    private val viewModel: LeaderboardViewModel
) {
    @Composable
    operator fun invoke() {
        types.forEach { type ->
            Chip(
                selected = (selectedType == type),
                text = type,
                modifier = Modifier
                    .padding(8.dp)
                    .noRippleClickable(
                        onClick = {
                            viewModel.onLeaderBoardTypeSelected(type)
                        }
                    )
            )
        }
    }
}
