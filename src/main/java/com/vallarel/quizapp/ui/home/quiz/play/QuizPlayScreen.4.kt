package com.vallarel.quizapp.ui.home.quiz.play

import androidx.compose.foundation.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.vallarel.quizapp.R
import com.vallarel.quizapp.ui.common.CustomRectButton
import com.vallarel.quizapp.ui.common.CustomSquareButton
import com.vallarel.quizapp.ui.theme.LocalCustomColors
import kotlinx.coroutines.delay

// Top app bar of the quiz play screen: the close button, the countdown display
// and the timer that ticks down each second.
@Composable
fun QuizPlayTopAppBar2(
    viewState: QuizPlayViewState,
    onCloseQuiz: () -> Unit,
    currentQuestion: Int,
    totalQuestions: Int,
    onTimeUp: () -> Unit,
    decrementTime: () -> Unit,
) {
    val customColors = LocalCustomColors.current
    val buttonContainerColor = Color(0xFFFFFFFF)
    val buttonAccentColor = Color(0xFFBBC3A4)
    val rectShadowColor = MaterialTheme.colorScheme.onSurface

    val timeLeft = viewState.timeLeft
    val progress = remember {
        derivedStateOf {
            timeLeft.toFloat() / (viewState.quizResponse?.duration?.toFloat() ?: 1f)
        }
    }

    // Keyed on timeLeft, so each decrement restarts this effect and schedules the next tick. The
    // chain stops only when timeLeft stops changing.
    LaunchedEffect(timeLeft) {
        when {
            timeLeft > 0 -> {
                // If timeLeft changes by another path during this wait, or the bar leaves
                // composition, the wait is cancelled and this tick's decrement never runs. Only
                // one pending tick exists at a time.
                delay(1000L)
                decrementTime()
            }

            // Fires only on exactly 0. A negative value neither ticks nor calls onTimeUp.
            timeLeft == 0 -> {
                onTimeUp()
            }
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 16.dp)
            .background(Color.Transparent),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            CustomSquareButton(
                icon = Icons.Filled.ChevronLeft,
                contentDescription = stringResource(R.string.back),
                containerColor = buttonContainerColor,
                contentColor = buttonAccentColor,
                contentStyle = Color.Black,
                size = 36.dp,
                onClick = onCloseQuiz
            )
        }
        // Takes all free width, pushing the timer to the far end of the row.
        Spacer(modifier = Modifier.weight(1f))
        Box(contentAlignment = Alignment.TopStart) {
            // Display only, so the click does nothing. The number shown drops by one each second.
            CustomRectButton(
                text = timeLeft.toString(),
                textStyle = Color.Black,
                subtext = stringResource(R.string.time_left),
                backgroundColor = buttonContainerColor,
                progressColor = buttonAccentColor,
                shadowColor = rectShadowColor,
                width = 60.dp,
                height = 36.dp,
                radius = 12.dp,
                onClick = {}
            )
        }
    }
}
