package com.vallarel.quizapp.ui.home.quiz.play

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.vallarel.quizapp.R
import com.vallarel.quizapp.ui.theme.LocalCustomColors
import kotlinx.coroutines.delay

@Composable
fun QuizPlayScreen(
    modifier: Modifier = Modifier,
    viewModel: QuizPlayViewModel = hiltViewModel(),
    currentQuestion: Int = 0,
    onNextQuestion: (Int) -> Unit,
    onBackClicked: () -> Unit = {},
) {
    val viewState by viewModel.state.collectAsState()

    val isPreloading = remember { mutableStateOf(false) }


    // True when currentQuestion is the last index, e.g. index 4 of 5 questions. With no quiz or no
    // questions the last index falls back to 0, so question 0 counts as last.
    val isLastQuestion =
        remember { derivedStateOf { currentQuestion == (viewState.quizResponse?.questions?.size?.minus(1) ?: 0) } }


    // The footer gets a one-based question number. It reads the answer through a lambda, so it
    // sees the answer current at the moment it calls it.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        contentWindowInsets = WindowInsets.safeDrawing.only(WindowInsetsSides.Vertical + WindowInsetsSides.Bottom),
        topBar = {
            QuizPlayTopAppBar1(
                viewState,
                { onBackClicked() },
                currentQuestion,
                viewState.quizResponse?.questions?.size ?: 0,
                { viewModel.resetState() },
                viewModel::decrementSecond
            )
        },

        bottomBar = {
            QuizPlayFooter(
                currentQuestion + 1,
                viewState.quizResponse?.questions?.size ?: 0,
                { viewState.answer },
                { viewModel.updateCurrentQuestion(false) },
                { viewModel.updateCurrentQuestion(true) },
                isLastQuestion.value,
                onShowComplete = { userAnswer -> viewModel.showCompleteExam(userAnswer) },
                isPreloading = isPreloading.value
            )
        }
    ) { innerPadding ->
        if (viewState.isLoading) {
            Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        } else {
            QuizContent(
                modifier = Modifier.padding(innerPadding),
                viewState = viewState,
                currentQuestion = currentQuestion,
                onAnswerSelected = { questionId, answer -> viewModel.addAnswer(questionId, answer) },
                isShowComplete = viewState.showComplete,
                isPreloading = isPreloading.value
            )
        }
    }

}

@Composable
private fun QuizContent(
    modifier: Modifier = Modifier,
    viewState: QuizPlayViewState,
    currentQuestion: Int,
    onAnswerSelected: (String, String) -> Unit,
    isShowComplete: Boolean = false,
    isPreloading: Boolean = false,
) {

    // currentQuestion must be a valid index into questions, or get throws. The result is looked up
    // again only when currentQuestion changes.
    val question = remember(currentQuestion) {
        viewState.quizResponse?.questions?.get(index = currentQuestion)
    }

    // The completion message takes precedence over the preloading spinner and the question.
    if (isShowComplete) {
        Box(
            modifier = modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Text("Bạn đã hoàn thành")
        }
    } else {
        Box(modifier = modifier.fillMaxSize()) {
            if (isPreloading) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            } else if (question != null) {
                QuestionContent(
                    modifier = Modifier.verticalScroll(rememberScrollState()),
                    question = question,
                    onAnswerSelected = onAnswerSelected,
                    selectedOptionIndex = viewState.selectOptionIndex,
                    onOptionSelected = {}
                )
            }
        }
    }
}

/**
 * Top bar with the close button, the question counter and a countdown ring. It owns the timer
 * loop: it calls decrementTime each second and onTimeUp when the time left reaches 0.
 */
@Composable
fun QuizPlayTopAppBar1(
    viewState: QuizPlayViewState,
    onCloseQuiz: () -> Unit,
    currentQuestion: Int,
    totalQuestions: Int,
    onTimeUp: () -> Unit,
    decrementTime: () -> Unit
) {
    val customColors = LocalCustomColors.current
    val timeLeft = viewState.timeLeft

    // Share of the quiz duration still left, drives the countdown ring
    val progress by remember(timeLeft, viewState.quizResponse) {
        // For example, 30 seconds left of a 60-second duration gives 0.5. Without a duration the
        // divisor falls back to 1, and the value is then the raw seconds left.
        derivedStateOf {
            timeLeft.toFloat() / (viewState.quizResponse?.duration?.toFloat() ?: 1f)
        }
    }

    // Restarts whenever timeLeft changes, so each run waits one second and then decrements, which
    // gives a one-per-second countdown. Reaching 0 calls onTimeUp once, and negative values start
    // nothing, so the countdown stops there.
    LaunchedEffect(timeLeft) {
        if (timeLeft > 0) {
            delay(1000L)
            decrementTime()
        } else if (timeLeft == 0) {
            // Trigger Time's up event when time reaches 0
            onTimeUp()
        }
    }

    // UI for the timer and question navigation
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Left icon for closing the quiz
        IconButton(onClick = onCloseQuiz) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = stringResource(R.string.cd_back),
                tint = customColors.customIconTintColor
            )
        }

        // Equal weights on both spacers keep the counter centred between the close button and the
        // timer.
        Spacer(modifier = Modifier.weight(1f))

        // Question progress indicator
        Text(
            text = "$currentQuestion / $totalQuestions",
            modifier = Modifier.align(Alignment.CenterVertically),
            style = MaterialTheme.typography.bodyMedium
        )

        Spacer(modifier = Modifier.weight(1f))

        // Countdown timer
        Box(
            modifier = Modifier.size(36.dp), // Định nghĩa kích thước cho Box
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator(
                progress = { progress },
                modifier = Modifier.fillMaxSize(),
                color = Color(0xFFFF7F3E),
                strokeWidth = 4.dp,
                trackColor = Color.LightGray
            )
            // The seconds left are drawn over the centre of the ring.
            Text(
                text = timeLeft.toString(),
                color = Color(0xFFFF7F3E),
                style = MaterialTheme.typography.bodySmall
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
    }
}
