package com.vallarel.quizapp.ui.home.quiz.play

import android.app.Activity
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.vallarel.quizapp.QuizApplication
import com.vallarel.quizapp.ui.common.GamePlayAnimation1
import com.vallarel.quizapp.ui.common.GamePlayAnimation2
import com.vallarel.quizapp.ui.common.HeartConfirmationDialog
import com.vallarel.quizapp.ui.common.QuizExitWarningDialog
import com.vallarel.quizapp.ui.theme.LocalCustomColors
import com.vallarel.quizapp.util.QuizPlayScreenType
import kotlinx.coroutines.launch

@Composable
fun QuizPlayScreen(
    quizId: Int,
    onCloseQuiz: () -> Unit,
    onShowRemoveAdScreen: () -> Unit
) {
    val customColor = LocalCustomColors.current
    val context: Context = LocalContext.current
    // Null when the composition's context is not an Activity.
    val AppCompatActivity: Activity? = context as? Activity

    val viewModel: QuizPlayViewModel = hiltViewModel()
    val viewState = viewModel.viewState.collectAsState()
    val isPro = viewModel.isPro.collectAsState()
    val isDarkTheme = viewModel.isDarkTheme.collectAsState()
    val showHeartConfirmationDialog = viewModel.showHeartConfirmationDialog.collectAsState()
    val userInput = viewModel.userInput.collectAsState()

    // Saved across recreation, so the type chosen at first entry stays fixed for the session.
    var quizPlayScreenType = rememberSaveable {
        mutableStateOf(initialQuizPlayScreenType())
    }
    var showExitWarningDialog = remember {
        mutableStateOf(false)
    }
    var activeSheet = remember {
        mutableStateOf<SheetType>(SheetType.None)
    }
    // Vetoes a move to Hidden while the loading or magic-hint sheet is active, so a swipe or scrim
    // tap cannot dismiss them. The effect below sets activeSheet before calling hide(), so its own
    // hide passes this check.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { newValue ->
            !(newValue == ModalBottomSheetValue.Hidden &&
                    activeSheet.value == SheetType.NextQuestionLoading) &&
                    !(newValue == ModalBottomSheetValue.Hidden &&
                            activeSheet.value == SheetType.MagicHint)
        }
    )
    val coroutineScope = rememberCoroutineScope()

    // Keyed on visibility, so this runs after every open or close, including dismissals not driven
    // by activeSheet.
    LaunchedEffect(sheetState.isVisible) {

        // ✅ Reset logical state when sheet closes for ANY reason
        if (!sheetState.isVisible) {
            activeSheet.value = SheetType.None
        }
    }

    // Re-evaluated whenever the hint flag or the selected option changes.
    LaunchedEffect(
        viewState.value.showMagicHint,
        viewState.value.selectedOption
    ) {

        activeSheet.value = when {
            // The magic hint takes precedence over the next-question sheet when both apply.
            viewState.value.showMagicHint -> {
                SheetType.MagicHint
            }

            // Only screen type 3 shows a loading sheet after an answer; the other types play an
            // overlay animation instead.
            viewState.value.selectedOption != null
                    && quizPlayScreenType.value == QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_3 -> {
                SheetType.NextQuestionLoading
            }

            else -> {
                SheetType.None
            }
        }

        if (activeSheet.value != SheetType.None) {
            // show() and hide() suspend, so they run in the composition scope. A restart of this
            // effect on a key change then does not cancel an animation already in progress.
            coroutineScope.launch {
                sheetState.show()

            }
        } else {
            coroutineScope.launch {
                sheetState.hide()
            }
        }
    }

    // Rewarded ad unit ids, available once the app settings are loaded
    val admobRewardedAdId: String? = if (QuizApplication.getInstance().isAppSettingsInitialized()) {
        QuizApplication.getInstance().appSettings.rewardedAdsId
    } else {
        null
    }

    val unityRewardedAdId: String? = if (QuizApplication.getInstance().isAppSettingsInitialized()) {
        QuizApplication.getInstance().appSettings.unityRewardedAdsId
    } else {
        null
    }





    // Back never leaves directly; it only raises the exit confirmation.
    BackHandler {
        showExitWarningDialog.value = true
    }

    if (showExitWarningDialog.value) {
        QuizExitWarningDialog(
            onDismiss = { showExitWarningDialog.value = false },
            onConfirm = {
                showExitWarningDialog.value = false
                onCloseQuiz()
                viewModel.cancelQuiz()
            }
        )
    }

    // The dialog stays shown while the view model holds a heart type, and either button reports
    // back to it.
    showHeartConfirmationDialog.value?.let { heartType ->
        HeartConfirmationDialog(
            heartType = heartType,
            onConfirm = {
                viewModel.confirmUseHeart()
            },
            onDismiss = {
                viewModel.cancelHeartUsage()
            }
        )
    }


    // An infinite endY stretches the gradient over the full height of whatever it fills.
    val brush = Brush.verticalGradient(
        colors = listOf(
            Color(0xFF3B41B7),
            Color(0xFF4665CC)
        ),
        startY = 0f,
        endY = Float.POSITIVE_INFINITY
    )

    // Background for the quiz content, depending on the screen type
    val screenBackgroundModifier = if (quizPlayScreenType.value == QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_3) {
        Modifier.background(brush)
    } else {
        Modifier.background(customColor.customSurfaceVariant)
    }

    // Main Layout

    Surface(modifier = Modifier.fillMaxSize()) {

        ModalBottomSheetLayout(
            sheetContent = {
                QuizSheetContent(
                    activeSheet = activeSheet,
                    viewState = viewState,
                    viewModel = viewModel,
                    coroutineScope = coroutineScope,
                    sheetState = sheetState
                )
            },
            sheetState = sheetState,
            sheetBackgroundColor = Color.Transparent
        ) {

            QuizScreenContent(
                quizId = quizId,
                onCloseQuiz = onCloseQuiz,
                isPro = isPro,
                onShowRemoveAdScreen = onShowRemoveAdScreen,
                viewModel = viewModel,
                showExitWarningDialog = showExitWarningDialog,
                AppCompatActivity = AppCompatActivity,
                admobRewardedAdId = admobRewardedAdId,
                context = context,
                unityRewardedAdId = unityRewardedAdId,
                screenBackgroundModifier = screenBackgroundModifier,
                viewState = viewState,
                quizPlayScreenType = quizPlayScreenType,
                userInput = userInput,
                isDarkTheme = isDarkTheme
            )
        }


        // Placed after the sheet layout in the Surface, so the animation draws above the quiz
        // content.
        when (quizPlayScreenType.value) {

            QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_1 -> {

                GamePlayAnimation1(
                    isVisible = viewState.value.isLottieVisible,
                    {},
                    isCorrect = viewState.value.isCorrect == true
                )
            }

            QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_2 -> {

                GamePlayAnimation2(
                    isVisible = viewState.value.isLottieVisible,
                    {},
                    isCorrect = viewState.value.isCorrect == true
                )
            }
            else -> {}
        }
    }
}
