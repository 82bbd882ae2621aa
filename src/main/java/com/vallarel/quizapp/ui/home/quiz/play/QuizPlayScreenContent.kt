/*
 * Shows either the quiz result screen or the in-progress quiz, depending on the view state's
 * finished flag. Once the quiz is finished, it asks the view model to calculate the reward, works
 * out pass or fail from the passing score, and passes the result values to QuizResultScreen.
 * Otherwise it reads the current values out of the State holders and hands them to QuizContent.
 * Closing from the result screen may also open the remove-ad screen, but closing mid-quiz only
 * sets the exit-dialog flag, which is shared with the caller.
 */
package com.vallarel.quizapp.ui.home.quiz.play

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.vallarel.quizapp.ui.home.quiz.result.QuizResultScreen
import com.vallarel.quizapp.util.QuizPlayScreenType

@Composable
internal fun QuizPlayScreenContent(
    quizId: Int,
    onCloseQuiz: () -> Unit,
    isPro: State<Boolean>,
    onShowRemoveAdScreen: () -> Unit,
    quizDetailViewModel: QuizPlayViewModel,
    showExitDialog: MutableState<Boolean>,
    activity: Activity?,
    admobRewardedAdId: String?,
    context: Context,
    unityRewardedAdId: String?,
    backgroundModifier: Modifier,
    viewState: State<QuizPlayViewState>,
    quizPlayScreenType: MutableState<QuizPlayScreenType>,
    userInput: State<String?>,
    isDarkTheme: State<Boolean>,
) {
    if (viewState.value.isQuizFinished) {
        // The effect is keyed on Unit, so it runs once each time this branch enters composition,
        // not on every recomposition caused by later state changes.
        LaunchedEffect(key1 = Unit) { calculateRewardOnLaunch(quizDetailViewModel) }

        // Without a passing score the quiz counts as passed
        val isPassed = viewState.value.quizResponse?.passingScore?.let {
            // The comparison is inclusive: with a passing score of 7, a score of 7 passes and a
            // score of 6 fails.
            viewState.value.score >= it
        } ?: true

        QuizResultScreen(
            isSuccess = isPassed,
            quizId = quizId,
            allowMultiplePlays = viewState.value.quizResponse?.allowMultiplePlays ?: false,
            score = viewState.value.score,
            reward = viewState.value.reward,
            remainingTime = viewState.value.timeLeft,
            quizRate = viewState.value.quizRate,
            onCloseQuiz = remember(onCloseQuiz, isPro, onShowRemoveAdScreen) {
                {
                    // The quiz is closed first, and only then is the remove-ad screen requested.
                    onCloseQuiz()
                    // isPro.value is read when the callback runs, so the pro status at click time
                    // decides this, even though remember only keys on the State object.
                    if (!isPro.value) {
                        onShowRemoveAdScreen()
                    }
                }
            },
        )
    } else {
        // During play, closing does not call onCloseQuiz directly; it only sets showExitDialog so
        // the caller can ask for confirmation first.
        QuizContent(
            state = viewState.value,
            model = quizDetailViewModel,
            onCloseQuiz = remember(showExitDialog) { { showExitDialog.value = true } },
            isPro = isPro.value,
            activity = activity,
            admobRewardedAdId = admobRewardedAdId,
            context = context,
            unityRewardedAdId = unityRewardedAdId,
            backgroundModifier = backgroundModifier,
            quizPlayScreenType = quizPlayScreenType.value,
            userInput = userInput.value,
            isDarkTheme = isDarkTheme.value,
        )
    }
}
