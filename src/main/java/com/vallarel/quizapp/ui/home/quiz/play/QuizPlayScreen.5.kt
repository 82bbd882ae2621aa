package com.vallarel.quizapp.ui.home.quiz.play

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.vallarel.quizapp.R
import com.vallarel.quizapp.ui.theme.LocalCustomColors
import kotlinx.coroutines.delay

// Top app bar of the quiz play screen: runs the countdown, shows a status marker
// for each question and the current score.

@Composable
fun QuizPlayTopAppBar3(
    viewState: QuizPlayViewState,
    onCloseQuiz: () -> Unit,
    currentQuestion: Int,
    totalQuestions: Int,
    onTimeUp: () -> Unit,
    decrementTime: () -> Unit
) {
    val colors = LocalCustomColors.current
    val gradientColors = listOf(Color(0xFF15B392), Color(0xFF73EC8B))

    val timeLeft = viewState.timeLeft
    val progress by remember {
        derivedStateOf {
            timeLeft.toFloat() / (viewState.quizResponse?.duration?.toFloat() ?: 1f)

        }
    }

    // decrement timer
    LaunchedEffect(timeLeft) {
        // Keyed on timeLeft, so every decrement restarts this effect and the ticks chain into a
        // one-second countdown that stops once timeLeft is no longer positive.
        when {
            timeLeft <= 0 -> {
                // A negative timeLeft ends the countdown without calling onTimeUp; only an exact 0
                // reports time up.
                if(timeLeft < 0) return@LaunchedEffect
                // The key stays 0 until timeLeft changes, so onTimeUp runs once per arrival at 0,
                // not on every recomposition.
                onTimeUp()
            }
            else -> {
                // If timeLeft changes from elsewhere or the bar leaves composition during this
                // wait, the effect is cancelled and this tick's decrement never runs.
                delay(1000)
                decrementTime()
            }
        }
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {


        // The background comes before the padding, so the gradient also fills the padded area
        // around the markers.
        Row(
            modifier = Modifier
                .background(
                    brush = Brush.horizontalGradient(gradientColors),
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .shadow(
                elevation = 8.dp,
                shape = RoundedCornerShape(16.dp),
                clip = false
            ),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        )
        {

            // Display status indicator for each question
            for (i in 0 until totalQuestions) {
                // A status list shorter than totalQuestions shows the missing entries as
                // unanswered instead of failing. A totalQuestions of 0 draws no markers.
                val status = viewState.questionStatuses.getOrNull(i) ?: QuestionStatus.UNANSWERED

                val backgroundColor = when (status) {
                    QuestionStatus.CORRECT -> Color(0xFF388E3C)
                    QuestionStatus.INCORRECT -> Color(0xFFFF4C4C)
                    QuestionStatus.UNANSWERED -> Color(0xFF81C784)
                }

                val icon = when (status) {
                    QuestionStatus.CORRECT -> Icons.Filled.Check
                    QuestionStatus.INCORRECT -> Icons.Filled.Close
                    // Unanswered markers are plain dots, so the icon below never needs a
                    // description for that state.
                    QuestionStatus.UNANSWERED -> null
                }


                Box(
                    modifier = Modifier
                        .size(12.dp)
                        .shadow(elevation = 4.dp, shape = CircleShape)
                        .background(color = backgroundColor, shape = CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    icon?.let {
                        Icon(
                            imageVector = it,
                            contentDescription = if (status == QuestionStatus.CORRECT) "Answered Correctly" else "Answered Incorrectly",
                            modifier = Modifier.size(8.dp),
                            tint = Color.White
                        )
                    }
                }
            }
        }

        // Takes all the leftover width, pushing the score box to the far end of the bar.
        Spacer(modifier = Modifier.weight(1f))
        // points
        Box(
            modifier = Modifier
                .background(
                    brush = Brush.horizontalGradient(gradientColors),
                    shape = RoundedCornerShape(16.dp)
                )
                .width(60.dp)
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .shadow(
                    elevation = 8.dp,
                    shape = RoundedCornerShape(16.dp),
                    clip = false
                )
                .align(Alignment.CenterVertically),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.coin),
                    contentDescription = "Points",
                    modifier = Modifier.size(12.dp),
                    tint = Color.White
                )
                // Inside the fixed 60dp box this pushes the score text away from the coin icon.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = "${viewState.score}",
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }

    }
}
