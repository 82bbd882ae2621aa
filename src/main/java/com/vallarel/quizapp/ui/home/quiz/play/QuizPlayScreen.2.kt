package com.vallarel.quizapp.ui.home.quiz.play

import android.app.Activity
import android.content.Context
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.vallarel.quizapp.QuizApplication
import com.vallarel.quizapp.R
import com.vallarel.quizapp.ads.RewardedAdManager
import com.vallarel.quizapp.ads.UnityRewardedAdManager
import com.vallarel.quizapp.ui.common.CustomAnimatedButton
import com.vallarel.quizapp.ui.common.QuestionTextArea
import com.vallarel.quizapp.ui.home.quiz.ads.EarnHeartsScreen
import com.vallarel.quizapp.util.QuizPlayScreenType
import com.vallarel.quizapp.util.supportWideScreen

/**
 * Shows either the earn-hearts screen (when the quiz asks non-pro users to watch ads) or the
 * quiz scaffold with its top bar, question, options and bottom bar for the given screen type.
 */
@Composable
private fun QuizContent(
    state: QuizPlayViewState,
    model: QuizPlayViewModel,
    onCloseQuiz: () -> Unit,
    isPro: Boolean,
    activity: Activity?,
    admobRewardedAdId: String,
    context: Context,
    unityRewardedAdId: String?,
    backgroundModifier: Modifier,
    quizPlayScreenType: QuizPlayScreenType,
    userInput: String,
    isDarkTheme: Boolean,
) {
    // Remembered so the loading flag survives recomposition. It is written by the reload callbacks
    // after an ad is dismissed.
    val isAdLoading = remember { mutableStateOf(false) }

    // The earn-hearts screen replaces the whole quiz, and only for non-pro users whose quiz
    // response asks for it. Pro users, or a response that is still null, always get the quiz
    // scaffold.
    if (state.quizResponse != null && state.quizResponse.earnHeartWatchAds && !isPro) {
        EarnHeartsScreen(
            onDecline = { model.declineWatchAds() },
            onWatchAds = {
                activity?.let {
                    // This when has no else branch. AdMob wins when both networks are enabled, and
                    // Unity is tried only with a non-null unit id. Otherwise the tap does nothing,
                    // and a null activity also makes it do nothing.
                    when {
                        QuizApplication.instance.appSettings.isAdmobAdsEnabled -> {
                            // Hearts are added only from the earned-reward callback, not on
                            // dismissal. Once an ad is dismissed the next one is loaded at once,
                            // so a later tap has an ad ready.
                            RewardedAdManager.showAd(
                                activity = it,
                                onHeartEarned = {
                                    model.addHeart()
                                },
                                onAdDismissed = {
                                    RewardedAdManager.loadAd(
                                        adUnitId = admobRewardedAdId,
                                        context = context,
                                        onLoadingChange = { loading -> isAdLoading.value = loading }
                                    )
                                }
                            )
                        }

                        // The null check on unityRewardedAdId also smart-casts it to String for
                        // both the show and the reload calls below.
                        QuizApplication.instance.appSettings.isUnityAdsEnabled && unityRewardedAdId != null -> {
                            UnityRewardedAdManager.showAd(
                                activity = it,
                                adUnitId = unityRewardedAdId,
                                onHeartEarned = {
                                    model.addHeart()
                                },
                                onAdDismissed = {
                                    UnityRewardedAdManager.loadAd(
                                        adUnitId = unityRewardedAdId,
                                        onLoadingChange = { loading -> isAdLoading.value = loading }
                                    )
                                }
                            )
                        }
                    }
                }
            }
        )
    } else {
        Scaffold(modifier = Modifier.supportWideScreen()) { innerPadding ->
            Column(
                modifier = Modifier
                    .supportWideScreen()
                    .then(backgroundModifier),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // Scaffold's inner padding is not applied to the Column, so the top inset is added
                // as a spacer instead.
                Spacer(Modifier.height(innerPadding.calculateTopPadding()))

                when (quizPlayScreenType) {
                    QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_1 -> {
                        // totalQuestions falls back to 0 while the quiz response is null. The same
                        // applies to the other two top bars.
                        QuizPlayTopAppBar1(
                            state = state,
                            onCloseQuiz = { onCloseQuiz() },
                            currentQuestionIndex = state.currentQuestionIndex,
                            totalQuestions = state.quizResponse?.questions?.size ?: 0,
                            onFiftyFiftyHintClick = { model.onFiftyFiftyHintClick() },
                            onTimeExtensionHintClick = { model.onTimeExtensionHintClick() },
                        )
                        // The divider under the top bar appears only for type 1, drawn in
                        // onSurface at 12% alpha.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .background(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.12f))
                        )
                    }

                    QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_2 ->
                        QuizPlayTopAppBar2(
                            state = state,
                            onCloseQuiz = { onCloseQuiz() },
                            currentQuestionIndex = state.currentQuestionIndex,
                            totalQuestions = state.quizResponse?.questions?.size ?: 0,
                            onFiftyFiftyHintClick = { model.onFiftyFiftyHintClick() },
                            onTimeExtensionHintClick = { model.onTimeExtensionHintClick() },
                        )

                    QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_3 ->
                        QuizPlayTopAppBar3(
                            state = state,
                            onCloseQuiz = { onCloseQuiz() },
                            currentQuestionIndex = state.currentQuestionIndex,
                            totalQuestions = state.quizResponse?.questions?.size ?: 0,
                            onFiftyFiftyHintClick = { model.onFiftyFiftyHintClick() },
                            onTimeExtensionHintClick = { model.onTimeExtensionHintClick() },
                        )
                }


                // While loading, the spinner takes the place of the question area and the top and
                // bottom bars stay on screen.
                if (state.isLoading) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator()
                    }
                } else {
                    // The weight makes this column take the height left between the top and bottom
                    // bars, which keeps the bottom bar at the bottom. When there is no current
                    // question, nothing is drawn between the bars.
                    state.currentQuestion?.let { question ->
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxWidth()
                                .padding(vertical = 8.dp)
                                .background(Color.Transparent),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp)
                                    .background(Color.Transparent),
                                contentAlignment = Alignment.TopStart
                            ) {
                                Column {
                                    QuestionTextArea(
                                        questionImage = question.questionImage,
                                        questionType = question.questionType,
                                        questionText = question.questionText,
                                        category = state.category
                                    )
                                    when (quizPlayScreenType) {
                                        QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_1 -> {}

                                        QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_2 -> {
                                            val currentQuestionIndex =
                                                state.currentQuestionIndex
                                            Row(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .padding(horizontal = 8.dp, vertical = 8.dp)
                                                    .height(6.dp),
                                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                                verticalAlignment = Alignment.Top,
                                            ) {
                                                // One segment per question, filled when its index is
                                                // below currentQuestionIndex. With 10 questions and
                                                // currentQuestionIndex 3, segments 0 to 2 are filled
                                                // and the other 7 stay grey. With no quiz response
                                                // the row has no segments.
                                                for (index in 0 until (state.quizResponse?.questions?.size
                                                    ?: 0)) {
                                                    Box(
                                                        modifier = Modifier
                                                            .weight(1f)
                                                            .height(4.dp)
                                                            .background(
                                                                if (index < currentQuestionIndex) Color(
                                                                    0xFFFF7F3E
                                                                ) else Color.LightGray,
                                                                RoundedCornerShape(50)
                                                            )
                                                    )
                                                }
                                            }
                                        }

                                        QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_3 -> {
                                            // Fraction of time remaining, eased over 500 ms so the
                                            // bar slides between ticks instead of jumping. With
                                            // timeLeft 15 and a duration of 30 the target is 0.5.
                                            // With no duration the divisor falls back to 1, so
                                            // timeLeft itself becomes the target.
                                            val progress by animateFloatAsState(
                                                targetValue = state.timeLeft.toFloat() / (state.quizResponse?.duration?.toFloat()
                                                    ?: 1f),
                                                animationSpec = tween(durationMillis = 500),
                                                label = ""
                                            )

                                            // Keyed on timeLeft, so this re-runs on every tick but
                                            // starts the looping sound only when exactly 5 remain.
                                            // This effect only starts the sound; nothing in this
                                            // composable stops it.
                                            LaunchedEffect(state.timeLeft) {
                                                if (state.timeLeft == 5) {
                                                    model.playSound(
                                                        raw = R.raw.timing_running,
                                                        looping = true
                                                    )
                                                }
                                            }

                                            // The lambda form of progress reads the animated value
                                            // when the indicator draws, not while this block
                                            // composes.
                                            LinearProgressIndicator(
                                                progress = { progress },
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .padding(
                                                        horizontal = 16.dp,
                                                        vertical = 8.dp
                                                    )
                                                    .height(6.dp)
                                                    .background(
                                                        Color.LightGray,
                                                        RoundedCornerShape(50)
                                                    ),
                                                color = Color(0xFFA5DD9B),
                                                trackColor = Color.LightGray,
                                                strokeCap = StrokeCap.Round,
                                            )
                                        }
                                    }
                                }
                            }

                            Spacer(Modifier.height(8.dp))

                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 8.dp),
                                contentAlignment = Alignment.TopStart
                            ) {
                                // userInput is passed in as the submitted answer, while each edit
                                // goes to the view model through onInputChange.
                                QuizOptions(
                                    questionType = question.questionType,
                                    options = question.options,
                                    selectedOption = state.selectedOption,
                                    submittedAnswer = userInput,
                                    onInputChange = {
                                        model.onInputChange(it)
                                    },
                                    onOptionSelected = { option ->
                                        model.onOptionSelected(question, option)
                                    },
                                    enableDarkTheme = isDarkTheme,
                                    currentQuestionIndex = state.currentQuestionIndex
                                )
                            }

                            Spacer(Modifier.height(16.dp))

                            // What follows an answer depends on the screen type. Type 1 waits for
                            // the continue button, type 2 advances on its own, and type 3 shows an
                            // empty box, so nothing here advances it.
                            if (state.selectedOption != null) {
                                when (quizPlayScreenType) {
                                    QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_1 -> Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = 24.dp),
                                        contentAlignment = Alignment.TopStart
                                    ) {
                                        CustomAnimatedButton(
                                            modifier = Modifier.fillMaxWidth(),
                                            text = stringResource(R.string.contiune).uppercase(),
                                            gradientStartColor = Color(0xFF83B4FF),
                                            gradientEndColor = Color(0xFF5A72A0),
                                            textColor = Color.White,
                                            onClick = {
                                                model.nextQuestion()
                                            }
                                        )
                                    }

                                    QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_2 -> {
                                        // The Unit key runs this once each time the branch enters
                                        // composition, so the quiz advances by itself once per
                                        // selection. It fires again only after selectedOption has
                                        // gone back to null and then been set anew.
                                        LaunchedEffect(Unit) {
                                            model.nextQuestion()
                                        }
                                    }

                                    QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_3 -> {
                                        Box(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(horizontal = 24.dp),
                                            contentAlignment = Alignment.TopStart
                                        ) {
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    when (quizPlayScreenType) {
                        QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_1 -> QuizBottomBar1(
                            fiftyFiftyHearts = state.fiftyFiftyHearts,
                            timeExtensionHearts = state.timeExtensionHearts,
                            passQuestionHearts = state.passQuestionHearts,
                            magicHintHearts = state.magicHintHearts,
                            onFiftyFiftyHintClick = { model.onFiftyFiftyHintClick() },
                            onTimeExtensionHintClick = { model.onTimeExtensionHintClick() },
                            onPassQuestionHintClick = { model.onPassQuestionHintClick() },
                            onMagicHintClick = { model.onMagicHintClick() },
                            isDarkTheme = isDarkTheme,
                        )


                        QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_2 -> QuizBottomBar2(
                            fiftyFiftyHearts = state.fiftyFiftyHearts,
                            timeExtensionHearts = state.timeExtensionHearts,
                            passQuestionHearts = state.passQuestionHearts,
                            magicHintHearts = state.magicHintHearts,
                            onFiftyFiftyHintClick = { model.onFiftyFiftyHintClick() },
                            onTimeExtensionHintClick = { model.onTimeExtensionHintClick() },
                            onPassQuestionHintClick = {
                                model.addPassQuestionHeart()
                            },
                            onMagicHintClick = { model.onMagicHintClick() },
                            isDarkTheme = isDarkTheme,
                        )

                        QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_3 -> QuizBottomBar3(
                            fiftyFiftyHearts = state.fiftyFiftyHearts,
                            timeExtensionHearts = state.timeExtensionHearts,
                            passQuestionHearts = state.passQuestionHearts,
                            magicHintHearts = state.magicHintHearts,
                            onFiftyFiftyHintClick = { model.onFiftyFiftyHintClick() },
                            onTimeExtensionHintClick = { model.onTimeExtensionHintClick() },
                            onPassQuestionHintClick = { model.onPassQuestionHintClick() },
                            onMagicHintClick = { model.onMagicHintClick() }
                        )
                    }

                }


                // Mirrors the top spacer by reusing the top inset at the bottom.
                Spacer(Modifier.height(innerPadding.calculateTopPadding()))
            }
        }
    }

}
