/*
 * Renders the quiz play screen in Compose for three alternative layouts, chosen by a saved screen
 * type. QuizPlayScreen collects the view model's flows and owns the exit dialog and a modal bottom
 * sheet, which it opens for a magic hint or, in layout 3, after an answer. It then hands
 * everything to the content composable. QuizContent composes a per-layout top bar, the question,
 * QuizOptions and a per-layout bottom bar of heart powers. Each top bar runs the countdown: an
 * effect keyed on timeLeft waits a second and calls decrementTime, and the new value relaunches it
 * until zero calls onTimeUp.
 */
package com.vallarel.quizapp.ui.home.quiz.play

import android.app.Activity
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.vallarel.quizapp.QuizApplication
import com.vallarel.quizapp.R
import com.vallarel.quizapp.ads.RewardedAdManager
import com.vallarel.quizapp.ads.UnityRewardedAdManager
import com.vallarel.quizapp.ui.common.CustomAnimatedButton
import com.vallarel.quizapp.ui.common.CustomAnimatedButton1
import com.vallarel.quizapp.ui.common.CustomAnimatedGradientButton1
import com.vallarel.quizapp.ui.common.CustomRectButton
import com.vallarel.quizapp.ui.common.CustomSquareButton
import com.vallarel.quizapp.ui.common.GamePlayAnimation1
import com.vallarel.quizapp.ui.common.GamePlayAnimation2
import com.vallarel.quizapp.ui.common.HeartConfirmationDialog
import com.vallarel.quizapp.ui.common.OptionTextAreaMultipleChoice1
import com.vallarel.quizapp.ui.common.OptionTextAreaTrueFalse1
import com.vallarel.quizapp.ui.common.OptionTextInputArea1
import com.vallarel.quizapp.ui.common.OptionTextInputArea2
import com.vallarel.quizapp.ui.common.OptionTextInputArea3
import com.vallarel.quizapp.ui.common.OptionTextLetter1
import com.vallarel.quizapp.ui.common.OptionTextLetter2
import com.vallarel.quizapp.ui.common.PlayQuizBottomBarItems
import com.vallarel.quizapp.ui.common.QuestionTextArea
import com.vallarel.quizapp.ui.common.QuizExitWarningDialog
import com.vallarel.quizapp.ui.home.quiz.ads.EarnHeartsScreen
import com.vallarel.quizapp.ui.theme.LocalCustomColors
import com.vallarel.quizapp.util.HeartType
import com.vallarel.quizapp.util.QuestionType
import com.vallarel.quizapp.util.QuizPlayScreenType
import com.vallarel.quizapp.util.supportWideScreen
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Entry composable for one quiz. The view model comes from Hilt, scoped to the nearest
 * ViewModelStoreOwner. quizId is only forwarded to the content composable. onCloseQuiz runs when
 * the player confirms leaving in the exit dialog, and it is also handed down to the content and
 * its top bars.
 */
@Composable
fun QuizPlayScreen(
    quizId: Int,
    onCloseQuiz: () -> Unit,
    onShowRemoveAdScreen: () -> Unit
) {
    val customColor = LocalCustomColors.current
    val context: Context = LocalContext.current
    // Null when the context is not itself an Activity. The rewarded-ad flow in QuizContent then
    // does nothing, because it runs only inside activity?.let.
    val activity: Activity? = context as? Activity

    val viewModel: QuizPlayViewModel = hiltViewModel()
    // Each collectAsState returns a State whose .value reads subscribe the reader, so a new
    // emission recomposes only the code that actually reads it.
    val viewState = viewModel.viewState.collectAsState()
    val isPro = viewModel.isPro.collectAsState()
    val isDarkTheme = viewModel.isDarkTheme.collectAsState()
    // Non-null while a heart use waits for the player's confirmation; the value is the heart type
    // the dialog below asks about.
    val showHeartConfirmationDialog = viewModel.showHeartConfirmationDialog.collectAsState()
    val userInput = viewModel.userInput.collectAsState()

    // Kept with rememberSaveable, so the chosen layout survives activity recreation such as
    // rotation. It is only read in this composable, and every per-layout branch below keys off it.
    var quizPlayScreenType = rememberSaveable {
        QuizPlayScreenTypeStateInit()
    }
    // Local UI flag: set by the system back button and cleared by either action of the exit
    // dialog.
    var showExitWarningDialog = remember {
        mutableStateOf(false)
    }
    // A val: the confirmValueChange lambda below captures it, and a captured var would make that
    // lambda new on every recomposition, and with it the remembered sheet state (always Hidden).
    val activeSheet = remember {
        mutableStateOf<SheetType>(SheetType.None)
    }
    // Vetoes a move to Hidden while the sheet shows the next-question or magic-hint content, so
    // those sheets cannot be dismissed by a swipe or a scrim tap. Every other transition passes.
    // Example: with activeSheet = MagicHint, a swipe down returns false and the sheet stays open.
    // With activeSheet = None, the same swipe returns true.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { newValue ->
            !(newValue == ModalBottomSheetValue.Hidden &&
                    activeSheet.value == SheetType.NextQuestionLoading) &&
                    !(newValue == ModalBottomSheetValue.Hidden &&
                            activeSheet.value == SheetType.MagicHint)
        }
    )
    // Scope tied to this composable's lifetime. Sheet animations launched in it are cancelled when
    // the screen leaves composition, not when an effect restarts.
    val coroutineScope = rememberCoroutineScope()

    // Keyed on visibility, so it runs at first composition and again each time isVisible flips.
    LaunchedEffect(sheetState.isVisible) {

        // ✅ Reset logical state when sheet closes for ANY reason
        if (!sheetState.isVisible) {
            // Runs at first composition too, when the sheet starts hidden. It does not clear
            // showMagicHint in the view state, so after a hint sheet closes, the effect below runs
            // again only when that flag or the selection changes.
            activeSheet.value = SheetType.None
        }
    }

    // Maps the hint flag and the selected option to a sheet type, then opens or closes the sheet
    // to match. The hint wins over a selection: with showMagicHint true and an option chosen in
    // layout 3, the sheet shows MagicHint. In layouts 1 and 2 a selection alone gives None, so the
    // sheet is hidden.
    LaunchedEffect(
        viewState.value.showMagicHint,
        viewState.value.selectedOption
    ) {

        // activeSheet is written before the show or hide is launched. By the time the sheet moves,
        // confirmValueChange already judges it against the new type, so a hide that follows a
        // switch to None is never vetoed by the previous type.
        activeSheet.value = when {
            viewState.value.showMagicHint -> {
                SheetType.MagicHint
            }

            viewState.value.selectedOption != null
                    && quizPlayScreenType.value == QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_3 -> {
                SheetType.NextQuestionLoading
            }

            else -> {
                SheetType.None
            }
        }

        if (activeSheet.value != SheetType.None) {
            // The sheet animation is launched in the composition scope rather than run in this
            // effect. A later key change therefore cancels the effect without cutting short an
            // animation that has already started.
            coroutineScope.launch {
                showBottomSheet(sheetState)

            }
        } else {
            coroutineScope.launch {
                hideBottomSheet(sheetState)
            }
        }
    }

    // Rewarded ad unit ids, available once the app settings are loaded
    val admobRewardedAdId: String? = if (QuizApplication.instance.isAppSettingsInitialized()) {
        QuizApplication.instance.appSettings.rewardedAdsId
    } else {
        null
    }

    // Like the AdMob id above, this reads the app-wide settings on every composition and stays
    // null until those settings are initialized. A null Unity id makes QuizContent skip the Unity
    // branch.
    val unityRewardedAdId: String? = if (QuizApplication.instance.isAppSettingsInitialized()) {
        QuizApplication.instance.appSettings.unityRewardedAdsId
    } else {
        null
    }





    // Replaces the default back action for as long as this screen is composed. Back never leaves
    // the quiz directly; it only raises the exit warning.
    BackHandler {
        showExitWarningDialog.value = true
    }

    // On confirm, the dialog flag is cleared first, then the caller's onCloseQuiz runs, then the
    // view model cancels the quiz.
    if (showExitWarningDialog.value) {
        QuizExitWarningDialog(
            onDismiss = { showExitWarningDialog.value = false },
            onConfirmExit = {
                showExitWarningDialog.value = false
                onCloseQuiz()
                viewModel.cancelQuiz()
            }
        )
    }

    // The dialog is composed while the view model exposes a pending heart type. Confirm and cancel
    // both go to the view model, and the dialog stays on screen until that value returns to null.
    showHeartConfirmationDialog.value?.let { heartType ->
        HeartConfirmationDialog(
            heartType = heartType,
            onConfirm = {
                viewModel.confirmUseHeart()
            },
            onCancel = {
                viewModel.cancelHeartUsage()
            }
        )
    }


    // Used only for layout 3. endY = infinity stretches the gradient over the full height of
    // whatever it is drawn behind.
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
        // The modifier is built here but applied by the content column further down, so only
        // layout 3 gets the gradient and the others use the theme's surface variant.
        Modifier.background(brush)
    } else {
        Modifier.background(customColor.customSurfaceVariant)
    }

    // Main Layout

    Surface(modifier = Modifier.fillMaxSize()) {

        // The quiz content is the body of the sheet layout. The sheet itself is drawn by
        // QuizPlayScreenSheetContent from the same activeSheet, view state and sheet state. The
        // sheet background is transparent, so that content supplies its own background and shape.
        ModalBottomSheetLayout(
            sheetContent = {
                with(QuizPlayScreenSheetContent(
                    activeSheet = activeSheet,
                    viewState = viewState,
                    quizDetailViewModel = viewModel,
                    coroutineScope = coroutineScope,
                    sheetState = sheetState
                )) { Content() }
            },
            sheetState = sheetState,
            sheetBackgroundColor = Color.Transparent
        ) {

            // isPro, viewState, userInput and isDarkTheme are passed down as State objects rather
            // than values, together with the mutable exit-dialog and screen-type holders.
            QuizPlayScreenContent(
                quizId = quizId,
                onCloseQuiz = onCloseQuiz,
                isPro = isPro,
                onShowRemoveAdScreen = onShowRemoveAdScreen,
                quizDetailViewModel = viewModel,
                showExitDialog = showExitWarningDialog,
                activity = activity,
                admobRewardedAdId = admobRewardedAdId,
                context = context,
                unityRewardedAdId = unityRewardedAdId,
                backgroundModifier = screenBackgroundModifier,
                viewState = viewState,
                quizPlayScreenType = quizPlayScreenType,
                userInput = userInput,
                isDarkTheme = isDarkTheme
            )
        }


        // The result animation is composed after the sheet layout inside the Surface's box, so it
        // draws above the quiz. Layout 3 composes no overlay here.
        when (quizPlayScreenType.value) {

            QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_1 -> {

                // isCorrect == true maps both false and null to the failure animation.
                GamePlayAnimation1(
                    isVisible = viewState.value.isLottieVisible,
                    QuizPlayScreenEmptyCallbackOne,
                    isSuccess = viewState.value.isCorrect == true
                )
            }

            QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_2 -> {

                GamePlayAnimation2(
                    isVisible = viewState.value.isLottieVisible,
                    QuizPlayScreenEmptyCallbackTwo,
                    isSuccess = viewState.value.isCorrect == true
                )
            }
            else -> {}
        }
    }
}

/**
 * Shows either the earn-hearts screen (when the quiz asks non-pro users to watch ads) or the
 * quiz scaffold with its top bar, question, options and bottom bar for the given screen type.
 */
@Composable
internal fun QuizContent(
    state: QuizPlayViewState,
    model: QuizPlayViewModel,
    onCloseQuiz: () -> Unit,
    isPro: Boolean,
    activity: Activity?,
    admobRewardedAdId: String?,
    context: Context,
    unityRewardedAdId: String?,
    backgroundModifier: Modifier,
    quizPlayScreenType: QuizPlayScreenType,
    userInput: String?,
    isDarkTheme: Boolean,
) {
    // Remembered per QuizContent and handed to both dismiss callbacks, together with the matching
    // ad id.
    val isAdLoading = remember { mutableStateOf(false) }

    // Pro users never reach this branch. For other users, the earn-hearts screen replaces the
    // whole quiz scaffold while the quiz response asks for ads.
    if (state.quizResponse != null && state.quizResponse.earnHeartWatchAds && !isPro) {
        EarnHeartsScreen(
            onDecline = { model.declineWatchAds() },
            onWatchAds = {
                activity?.let {
                    // AdMob takes precedence: when it is enabled, its branch runs even if Unity is
                    // enabled as well. The Unity branch also needs a non-null id. When neither
                    // condition holds, the tap does nothing.
                    when {
                        QuizApplication.instance.appSettings.isAdmobAdsEnabled -> {
                            // Reward and dismiss handling is delegated to callback objects built
                            // from the view model, and for dismissal from the ad id, context and
                            // loading flag.
                            RewardedAdManager.showAd(
                                activity = it,
                                onAdRewarded = QuizContentRewardListener(model),
                                onAdDismissed = QuizContentAdmobLoad(admobRewardedAdId, context, isAdLoading)
                            )
                        }

                        QuizApplication.instance.appSettings.isUnityAdsEnabled && unityRewardedAdId != null -> {
                            UnityRewardedAdManager.showAd(
                                activity = it,
                                adUnitId = unityRewardedAdId,
                                onAdRewarded = QuizContentUnityReward(model),
                                onAdDismissed = QuizContentUnityLoad(unityRewardedAdId, isAdLoading)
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

                // The Scaffold has no bars, so innerPadding here carries only the window insets.
                // The top part is added by hand as a spacer.
                Spacer(Modifier.height(innerPadding.calculateTopPadding()))

                // The top bar is composed before the isLoading check below, so its countdown keeps
                // ticking while the spinner shows. currentQuestionIndex is passed as it is, and a
                // missing quiz response counts as 0 questions.
                when (quizPlayScreenType) {
                    QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_1 -> {
                        QuizPlayTopAppBar1(
                            viewState = state,
                            onCloseQuiz = CloseQuizAction(onCloseQuiz),
                            currentQuestion = state.currentQuestionIndex,
                            totalQuestions = state.quizResponse?.questions?.size ?: 0,
                            onTimeUp = FinishQuizAction1(model),
                            decrementTime = DecrementTimeAction1(model),
                        )
                        // One-dp divider under layout 1's bar, drawn in onSurface at 12% alpha.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .background(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.12f))
                        )
                    }

                    QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_2 ->
                        QuizPlayTopAppBar2(
                            viewState = state,
                            onCloseQuiz = QuizContentClose(onCloseQuiz),
                            currentQuestion = state.currentQuestionIndex,
                            totalQuestions = state.quizResponse?.questions?.size ?: 0,
                            onTimeUp = FinishQuizAction2(model),
                            decrementTime = DecrementTimeAction2(model),
                        )

                    QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_3 ->
                        QuizPlayTopAppBar3(
                            viewState = state,
                            onCloseQuiz = CloseQuizAction(onCloseQuiz),
                            currentQuestion = state.currentQuestionIndex,
                            totalQuestions = state.quizResponse?.questions?.size ?: 0,
                            onTimeUp = FinishQuizAction3(model),
                            decrementTime = DecrementTimeAction3(model),
                        )
                }


                // Loading replaces only the question area. The bottom bar further down is composed
                // in both cases.
                if (state.isLoading) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator()
                    }
                } else {
                    // With no current question, nothing is drawn between the top bar and the
                    // bottom bar.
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
                                        questionImageUrl = question.questionImage,
                                        questionType = question.questionType,
                                        questionTitle = question.questionText,
                                        questionCategory = state.category
                                    )
                                    // Layout 1 adds nothing under the question, because its
                                    // progress is shown by the ring in its top bar.
                                    when (quizPlayScreenType) {
                                        QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_1 -> {}

                                        QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_2 -> {
                                            val currentQuestionIndex =
                                                state.currentQuestionIndex
                                            // One segment per question, and segment i turns orange
                                            // once i < currentQuestionIndex. Example: 5 questions
                                            // at index 2 give two orange segments followed by
                                            // three grey ones. With no quiz response the loop runs
                                            // zero times and the row is empty.
                                            Row(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .padding(horizontal = 8.dp, vertical = 8.dp)
                                                    .height(6.dp),
                                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                                verticalAlignment = Alignment.Top,
                                            ) {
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
                                            // Share of the duration left, animated over 500 ms so
                                            // the bar glides between the once-a-second ticks.
                                            // Example: timeLeft 15 of a 30-second duration gives
                                            // 0.5. With no response the divisor is 1, so the
                                            // target is timeLeft itself.
                                            val progress = animateFloatAsState(
                                                targetValue = state.timeLeft.toFloat() / (state.quizResponse?.duration?.toFloat()
                                                    ?: 1f),
                                                animationSpec = tween(durationMillis = 500),
                                                label = ""
                                            )

                                            // Keyed on timeLeft, so the looping sound starts once,
                                            // when the value becomes 5, and not on every
                                            // recomposition at that value.
                                            LaunchedEffect(state.timeLeft) {
                                                if (state.timeLeft == 5) {
                                                    model.playSound(
                                                        soundResId = R.raw.timing_running,
                                                        looping = true
                                                    )
                                                }
                                            }

                                            LinearProgressIndicator(
                                                progress = AnimatedProgressProvider(progress),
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
                                // goes to the view model through onUserInputChanged.
                                QuizOptions(
                                    questionType = question.questionType,
                                    options = question.options,
                                    selectedOption = state.selectedOption,
                                    userInput = userInput,
                                    onUserInputChanged = UserInputUpdater(model),
                                    onOptionSelected = OptionSelector(model, question),
                                    isDarkTheme = isDarkTheme,
                                    currentQuestionIndex = state.currentQuestionIndex
                                )
                            }

                            Spacer(Modifier.height(16.dp))

                            // What follows an answer depends on the layout. Layout 1 waits for a
                            // tap on the continue button. Layout 2 advances on its own. Layout 3
                            // leaves this box empty, because QuizPlayScreen opens the
                            // next-question sheet for a selection in that layout.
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
                                            backgroundColor = Color(0xFF83B4FF),
                                            shadowColor = Color(0xFF5A72A0),
                                            textColor = Color.White,
                                            onClick = LoadNextQuestionAction(model)
                                        )
                                    }

                                    QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_2 -> {
                                        // The Unit key runs this once each time the branch enters
                                        // composition, so the quiz advances by itself two seconds
                                        // after each selection. It fires again only after selectedOption has
                                        // gone back to null and then been set anew.
                                        LaunchedEffect(Unit) {
                                            loadNextQuestionAfterDelay(model)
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

                // This bar sits after the question area in the same column. When a question is
                // shown, that area's column takes weight 1f, which pushes this bar to the bottom.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    when (quizPlayScreenType) {
                        // Each layout wires the four heart counts from the view state to its own
                        // click-handler objects built from the view model. Layout 3's bar takes no
                        // dark-theme flag.
                        QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_1 -> QuizBottomBar1(
                            fiftyFiftyHearts = state.fiftyFiftyHearts,
                            timeExtensionHearts = state.timeExtensionHearts,
                            passQuestionHearts = state.passQuestionHearts,
                            magicHintHearts = state.magicHintHearts,
                            onFiftyFiftyClick = UseFiftyFiftyHeart1(model),
                            onTimeExtensionClick = UseTimeExtensionHeart1(model),
                            onPassQuestionClick = RequestPassQuestionHeart1(model),
                            onMagicHintClick = UseMagicHintHeart1(model),
                            isDarkTheme = isDarkTheme,
                        )


                        QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_2 -> QuizBottomBar2(
                            fiftyFiftyHearts = state.fiftyFiftyHearts,
                            timeExtensionHearts = state.timeExtensionHearts,
                            passQuestionHearts = state.passQuestionHearts,
                            magicHintHearts = state.magicHintHearts,
                            onFiftyFiftyClick = UseFiftyFiftyHeart2(model),
                            onTimeExtensionClick = UseTimeExtensionHeart2(model),
                            onPassQuestionClick = RequestPassQuestionHeart2(model),
                            onMagicHintClick = UseMagicHintHeart2(model),
                            isDarkTheme = isDarkTheme,
                        )

                        QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_3 -> QuizBottomBar3(
                            fiftyFiftyHearts = state.fiftyFiftyHearts,
                            timeExtensionHearts = state.timeExtensionHearts,
                            passQuestionHearts = state.passQuestionHearts,
                            magicHintHearts = state.magicHintHearts,
                            onFiftyFiftyClick = UseFiftyFiftyHeart3(model),
                            onTimeExtensionClick = UseTimeExtensionHeart3(model),
                            onPassQuestionClick = RequestPassQuestionHeart3(model),
                            onMagicHintClick = UseMagicHintHeart3(model)
                        )
                    }

                }


                Spacer(Modifier.height(innerPadding.calculateTopPadding()))
            }
        }
    }

}

// A second QuizPlayScreen written against another view model: it reads viewModel.state,
// resetState, decrementSecond, updateCurrentQuestion, showCompleteExam and addAnswer, the fields
// answer, showComplete and selectOptionIndex, and the composables QuizPlayFooter and
// QuestionContent, none of which this app has. It stays here, out of the build, until it is
// decided what it should run against.
/*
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
        // Recomputed whenever timeLeft or the quiz response changes, because both are remember
        // keys. Example: 12 seconds left of 60 fills a fifth of the ring.
        derivedStateOf {
            timeLeft.toFloat() / (viewState.quizResponse?.duration?.toFloat() ?: 1f)
        }
    }

    // The tick loop. A value above zero waits one second, then calls decrementTime; the new
    // timeLeft changes this key, which relaunches the effect. Any other change to timeLeft during
    // the wait, such as a time extension, also restarts it and drops the pending decrement.
    // Example: 3 → 2 → 1 → 0 over about three seconds, then onTimeUp runs once. Negative values do
    // nothing.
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

        // The two weighted spacers share the free width equally, centring the counter between the
        // close button and the timer.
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
            // The ring's fill is the derived share above. With no quiz response that share is
            // timeLeft itself, and the indicator clamps any value of 1 or more to a full ring.
            CircularProgressIndicator(
                progress = { progress },
                modifier = Modifier.fillMaxSize(),
                color = Color(0xFFFF7F3E),
                strokeWidth = 4.dp,
                trackColor = Color.LightGray
            )
            Text(
                text = timeLeft.toString(),
                color = Color(0xFFFF7F3E),
                style = MaterialTheme.typography.bodySmall
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
    }
}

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

    // Unlike layout 1, this bar shows timeLeft as a button label instead of a ring.
    val timeLeft = viewState.timeLeft
    val progress = remember {
        derivedStateOf {
            timeLeft.toFloat() / (viewState.quizResponse?.duration?.toFloat() ?: 1f)
        }
    }

    // Same tick loop as layout 1. Each second's decrement changes the key and restarts the effect,
    // zero calls onTimeUp once, and a negative value matches neither branch, so the loop stops.
    LaunchedEffect(timeLeft) {
        when {
            timeLeft > 0 -> {
                delay(1000L)
                decrementTime()
            }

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
        // The back chevron hands its click straight to the onCloseQuiz it was given.
        Box(contentAlignment = Alignment.TopStart) {
            CustomSquareButton(
                icon = Icons.Filled.ChevronLeft,
                contentDescription = stringResource(R.string.back),
                backgroundColor = buttonContainerColor,
                shadowColor = buttonAccentColor,
                iconColor = Color.Black,
                size = 36.dp,
                onClick = onCloseQuiz
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        // The countdown is drawn as a 60 by 36 dp rounded button labelled with the seconds left,
        // and its click goes to QuizPlayTopAppBarEmptyCallback.
        Box(contentAlignment = Alignment.TopStart) {
            CustomRectButton(
                text = timeLeft.toString(),
                textColor = Color.Black,
                contentDescription = stringResource(R.string.time_left),
                backgroundColor = buttonContainerColor,
                iconColor = buttonAccentColor,
                shadowColor = rectShadowColor,
                width = 60.dp,
                height = 36.dp,
                roundedCorners = 12.dp,
                onClick = QuizPlayTopAppBarEmptyCallback
            )
        }
    }
}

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
        // Zero calls onTimeUp once. A negative value returns early, so it neither fires the
        // callback nor ticks further. Above zero, the effect waits a second and decrements, which
        // changes the key and relaunches it.
        when {
            timeLeft <= 0 -> {
                if(timeLeft < 0) return@LaunchedEffect
                onTimeUp()
            }
            else -> {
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


        // Pill of question markers on a green gradient. The shadow comes after the padding in the
        // chain, so it is drawn around the padded inner area rather than the pill's outer edge.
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
                // questionStatuses may be shorter than totalQuestions, and getOrNull fills the gap
                // with UNANSWERED. Example: 5 questions and 2 statuses leave markers 2 to 4
                // unanswered.
                val status = viewState.questionStatuses.getOrNull(i) ?: QuestionStatus.UNANSWERED

                val backgroundColor = when (status) {
                    QuestionStatus.CORRECT -> Color(0xFF388E3C)
                    QuestionStatus.INCORRECT -> Color(0xFFFF4C4C)
                    QuestionStatus.UNANSWERED -> Color(0xFF81C784)
                }

                // Unanswered markers get no icon, so the content description below is only ever
                // built for CORRECT or INCORRECT.
                val icon = when (status) {
                    QuestionStatus.CORRECT -> Icons.Filled.Check
                    QuestionStatus.INCORRECT -> Icons.Filled.Close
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
                // The weighted spacer takes whatever width the coin icon and the score leave
                // inside the 60 dp box, pushing the score to the far side.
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

/**
 * Draws the answer controls for one question, choosing a block first by question type and then by
 * layout. Choice-style questions report the tapped UiOption. Text-input and word-letter questions
 * report a copy of the first option with isCorrect computed here, so they need at least one option
 * whose text is the answer. Question types not listed in the when draw nothing.
 */
@Composable
fun QuizOptions(
    questionType: String,
    options: List<UiOption>,
    selectedOption: UiOption?,
    userInput: String?,
    onUserInputChanged: (String) -> Unit,
    onOptionSelected: (UiOption) -> Unit,
    isDarkTheme: Boolean,
    currentQuestionIndex: Int,
) {
    val textState = remember { mutableStateOf(userInput ?: "") }
    // Locks the answer after a check: while true, edits and clears are ignored. The
    // question-change effect below resets it.
    val isAnswerChecked = remember { mutableStateOf(false) }
    // Answer text for text-input and letter questions: the first option's text, or empty when
    // there are no options.
    val optionText = options.firstOrNull()?.optionText.orEmpty()
    // Letters picked so far for a word-letter question, in tap order. It is a snapshot list, so
    // adding or removing a letter recomposes the row that shows them.
    val selectedLetters = remember {
        mutableStateListOf<String>()
    }

    // The layout is read from this function's own saved holder, and every per-layout branch below
    // keys off that value.
    val quizPlayScreenType = rememberSaveable {
        QuizPlayScreenTypeState()
    }

    // One grid cell of layouts 2 and 3: the cell follows the layout and the question type, and its
    // position in options picks its colour and shape.
    @Composable
    fun LazyGridItemScope.gridOptionItem(
        option: UiOption,
        selectedOption: UiOption?,
        onOptionSelected: (UiOption) -> Unit
    ) {
        // indexOf compares by equality, and UiOption supports copy, so it is a data class compared
        // by value. Two options with equal fields both get the first one's index, and so the same
        // colour and shape.
        val index = options.indexOf(option)
        // Layout 3 has its own cell set per question type. The else branch serves layout 2, the
        // only other layout that builds a grid. TEXT_IMAGE and SCRATCH fall to the text-image
        // cell.
        if (quizPlayScreenType.value == QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_3) {
            when (questionType) {
                // This cell set is entered as a receiver scope and drawn with Item(index). The
                // others are invoked directly with the grid item scope and the index.
                QuestionType.TRUE_FALSE.value -> with(QuizOptionItemContent(options, selectedOption, onOptionSelected)) { Item(index) }
                QuestionType.MULTIPLE_CHOICE.value -> QuizOptionsMultipleChoice3ItemContent(options, selectedOption, onOptionSelected)(this, index)
                QuestionType.MATH.value -> QuizOptionsMath3ItemsContent(options, selectedOption, onOptionSelected)(this, index)
                else -> QuizOptionsTextImage3ItemContent(options, selectedOption, onOptionSelected)(this, index)
            }
        } else {
            when (questionType) {
                QuestionType.TRUE_FALSE.value -> QuizOptionsTrueFalse2ItemContent(options, selectedOption, options, onOptionSelected)(this, index)
                QuestionType.MULTIPLE_CHOICE.value -> QuizOptionsMultipleChoice2ItemContent(options, selectedOption, options, onOptionSelected)(this, index)
                QuestionType.MATH.value -> QuizOptionsMath2ItemsContent(options, selectedOption, options, onOptionSelected)(this, index)
                else -> QuizOptionsTextImage2ItemContent(options, selectedOption, options, onOptionSelected)(this, index)
            }
        }
    }

    // Reset the per-question answer state whenever the question changes
    LaunchedEffect(currentQuestionIndex) {
        // QuizOptions stays in composition from one question to the next, so without this reset
        // the letters and the check lock of the previous question would carry over. The effect
        // runs after the new index is composed.
        selectedLetters.clear()
        textState.value = userInput ?: ""
        isAnswerChecked.value = false
    }

    // Raised by an empty check in layouts 2 and 3, and cleared 200 ms later by the effect below.
    val shakeAnimation = remember { mutableStateOf(false) }

    // The transition runs for as long as QuizOptions is composed. Its offset swings between 0 and
    // 8 every 50 ms and reverses each time, so a 200 ms shake moves the field about four times.
    // The value reaches the screen only while shakeAnimation is true.
    val infiniteTransition = rememberInfiniteTransition("")

    // Horizontal offset used to shake the text input when it is empty on check
    val shakeOffset by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 8f,
        animationSpec = infiniteRepeatable(
            animation = tween(50, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = ""
    )

    // The effect enters composition when the flag turns true and leaves when it turns false, so
    // each new shake starts a fresh 200 ms timer. A second empty tap during a shake finds the flag
    // already true and does not extend it.
    if (shakeAnimation.value) {
        LaunchedEffect(Unit) {
            delay(200)
            shakeAnimation.value = false
        }
    }

    // Each question type has three layouts. Layout 1 is a plain column or row of option cards;
    // layouts 2 and 3 are a fixed-height two-column grid of cells from gridOptionItem.
    when (questionType) {
        QuestionType.MULTIPLE_CHOICE.value -> {
            when (quizPlayScreenType.value) {

                QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_1 -> {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Only the selected card carries a correctness value and all the others
                        // get null, so the right-or-wrong colouring appears on the chosen card
                        // alone. Taps on disabled options are dropped before onOptionSelected.
                        options.forEach { option ->
                            val isSelected = selectedOption == option
                            val isCorrect = if (isSelected) option.isCorrect else null
                            OptionTextAreaMultipleChoice1(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp),
                                text = option.optionText,
                                isSelected = isSelected,
                                isCorrect = isCorrect,
                                isDisabled = option.isDisabled,
                                onClick = {
                                    if (!option.isDisabled) onOptionSelected(option)
                                },
                                isDarkTheme = isDarkTheme
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                        }
                    }
                }

                QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_2 -> {
                    // The grid is fixed at 300 dp high. Options beyond what fits in two columns
                    // with 16 dp gaps scroll inside the grid instead of growing it.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(300.dp)
                            .padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        items(options) { option ->
                            gridOptionItem(
                                option = option,
                                selectedOption = selectedOption,
                                onOptionSelected = onOptionSelected
                            )
                        }
                    }
                }

                QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_3 -> {
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(300.dp)
                            .padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        // contentType lets the lazy grid reuse item compositions between cells of
                        // the same type.
                        items(options, contentType = QuizOptionsMultipleChoice3ItemType) { option ->
                            gridOptionItem(
                                option = option,
                                selectedOption = selectedOption,
                                onOptionSelected = onOptionSelected
                            )
                        }
                    }
                }
            }
        }

        // Scratch questions use the same three layouts as text-image questions.
        QuestionType.TEXT_IMAGE.value, QuestionType.SCRATCH.value -> {
            when (quizPlayScreenType.value) {

                QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_1 -> {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        options.forEach { option ->
                            val isSelected = selectedOption == option
                            val isCorrect = if (isSelected) option.isCorrect else null
                            OptionTextAreaMultipleChoice1(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp),
                                text = option.optionText,
                                isSelected = isSelected,
                                isCorrect = isCorrect,
                                isDisabled = option.isDisabled,
                                onClick = {
                                    if (!option.isDisabled) onOptionSelected(option)
                                },
                                isDarkTheme = isDarkTheme
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                        }
                    }
                }

                QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_2 -> {
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(300.dp)
                            .padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        items(options, contentType = QuizOptionsTextImage2NullContentType) { option ->
                            gridOptionItem(
                                option = option,
                                selectedOption = selectedOption,
                                onOptionSelected = onOptionSelected
                            )
                        }
                    }
                }

                QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_3 -> {
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(300.dp)
                            .padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        items(options, contentType = QuizOptionsTextImage3NullContentType) { option ->
                            gridOptionItem(
                                option = option,
                                selectedOption = selectedOption,
                                onOptionSelected = onOptionSelected
                            )
                        }
                    }
                }
            }
        }

        QuestionType.MATH.value -> {
            when (quizPlayScreenType.value) {

                QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_1 -> {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        options.forEach { option ->
                            val isSelected = selectedOption == option
                            val isCorrect = if (isSelected) option.isCorrect else null
                            // Same column as the multiple-choice layout, except that isLatex =
                            // true is passed to each card.
                            OptionTextAreaMultipleChoice1(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp),
                                text = option.optionText,
                                isSelected = isSelected,
                                isCorrect = isCorrect,
                                isDisabled = option.isDisabled,
                                onClick = {
                                    if (!option.isDisabled) onOptionSelected(option)
                                },
                                isDarkTheme = isDarkTheme,
                                isLatex = true
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                        }
                    }
                }

                QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_2 -> {
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(300.dp)
                            .padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        items(options, contentType = QuizOptionsMath2NullContentType) { option ->
                            gridOptionItem(
                                option = option,
                                selectedOption = selectedOption,
                                onOptionSelected = onOptionSelected
                            )
                        }
                    }
                }

                QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_3 -> {
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(300.dp)
                            .padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        items(options) { option ->
                            gridOptionItem(
                                option = option,
                                selectedOption = selectedOption,
                                onOptionSelected = onOptionSelected
                            )
                        }
                    }
                }
            }
        }

        QuestionType.TRUE_FALSE.value -> {
            when (quizPlayScreenType.value) {

                QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_1 -> {
                    // Two cards side by side. Each takes an equal weight of the row, and
                    // aspectRatio 1 makes it as tall as it is wide.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        options.forEach { option ->
                            val isSelected = selectedOption == option
                            val isCorrect = if (isSelected) option.isCorrect else null
                            OptionTextAreaTrueFalse1(
                                modifier = Modifier
                                    .weight(1f)
                                    .aspectRatio(1f),
                                text = option.optionText,
                                isSelected = isSelected,
                                isCorrect = isCorrect,
                                isDisabled = option.isDisabled,
                                onClick = {
                                    if (!option.isDisabled) onOptionSelected(option)
                                },
                                isDarkTheme = isDarkTheme
                            )
                        }
                    }
                }

                QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_2 -> {
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(300.dp)
                            .padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        items(options, contentType = QuizOptionsTrueFalse2ItemType) { option ->
                            gridOptionItem(
                                option = option,
                                selectedOption = selectedOption,
                                onOptionSelected = onOptionSelected
                            )
                        }
                    }
                }

                QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_3 -> {
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(300.dp)
                            .padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        items(options, contentType = QuizOptionsTrueFalse3ItemType) { option ->
                            gridOptionItem(
                                option = option,
                                selectedOption = selectedOption,
                                onOptionSelected = onOptionSelected
                            )
                        }
                    }
                }
            }
        }

        QuestionType.TEXT_INPUT.value -> {
            when (quizPlayScreenType.value) {

                QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_1 -> {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        val paddingModifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)

                        // The field shows userInput from the view model, not textState. Each edit
                        // goes up through onUserInputChanged and comes back as the new userInput,
                        // while isAnswerChecked blocks edits after a check.
                        OptionTextInputArea1(
                            modifier = paddingModifier,
                            isDisabled = false,
                            isDarkTheme = isDarkTheme,
                            text = userInput ?: "",
                            onTextChanged = {
                                if (!isAnswerChecked.value) {
                                    textState.value = it
                                    onUserInputChanged(it)
                                }
                            },
                            onClearClick = {
                                if (!isAnswerChecked.value) {
                                    textState.value = ""
                                    onUserInputChanged("")
                                }
                            }
                        )

                        // In layout 1 the check button appears only once something is typed, and
                        // it disappears after the check, so it can be pressed once per question.
                        if (!userInput.isNullOrEmpty() && !isAnswerChecked.value) {
                            Spacer(modifier = Modifier.height(16.dp))

                            Box(
                                modifier = paddingModifier,
                                contentAlignment = Alignment.TopStart
                            ) {
                                // The comparison is exact and case-sensitive. With the answer
                                // Paris, typing paris reports a copy of the first option marked
                                // incorrect. The copy keeps all the first option's other fields.
                                CustomAnimatedButton(
                                    modifier = Modifier.fillMaxWidth(),
                                    text = stringResource(R.string.check_answer).uppercase(),
                                    backgroundColor = Color(0xFF83B4FF),
                                    shadowColor = Color(0xFF5A72A0),
                                    textColor = Color.White,
                                    onClick = {
                                        isAnswerChecked.value = true
                                        val answeredOption =
                                            if (userInput == optionText)
                                                options.first().copy(isCorrect = true)
                                            else
                                                options.first().copy(isCorrect = false)
                                        onOptionSelected(answeredOption)
                                    }
                                )
                            }
                        }
                    }
                }

                QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_2 -> {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        val paddingModifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)

                        // The field shakes sideways only while shakeAnimation is true; otherwise
                        // the offset is 0.
                        OptionTextInputArea2(
                            modifier = paddingModifier
                                .offset(x = if (shakeAnimation.value) shakeOffset.dp else 0.dp),
                            isDisabled = false,
                            isDarkTheme = isDarkTheme,
                            text = userInput ?: "",
                            onTextChanged = {
                                if (!isAnswerChecked.value) {
                                    textState.value = it
                                    onUserInputChanged(it)
                                }
                            },
                            onClearClick = {
                                if (!isAnswerChecked.value) {
                                    textState.value = ""
                                    onUserInputChanged("")
                                }
                            }
                        )

                        Spacer(modifier = Modifier.height(16.dp))

                        // Here the check button is always shown, including after a check.
                        // isAnswerChecked only locks the field; another tap reports the answer
                        // again, and the view model keeps the first one.
                        Box(
                            modifier = paddingModifier,
                            contentAlignment = Alignment.Center
                        ) {
                            // An empty input does not submit and sets the shake flag instead.
                            // Otherwise the same exact-match rule as in layout 1 builds the
                            // reported option.
                            CustomAnimatedButton1(
                                modifier = Modifier.width(160.dp),
                                text = stringResource(R.string.check_answer).uppercase(),
                                backgroundColor = Color(0xFFFFFFFF),
                                shadowColor = Color(0xFFBBC3A4),
                                textColor = Color.Black,
                                onClick = {
                                    if (!userInput.isNullOrEmpty()) {
                                        isAnswerChecked.value = true

                                        val answeredOption =
                                            if (userInput == optionText)
                                                options.first().copy(isCorrect = true)
                                            else
                                                options.first().copy(isCorrect = false)

                                        onOptionSelected(answeredOption)
                                    } else {
                                        shakeAnimation.value = true
                                    }
                                }
                            )
                        }
                    }
                }

                QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_3 -> {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        val paddingModifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)

                        // Same behaviour as layout 2, drawn with the third style of input field.
                        OptionTextInputArea3(
                            modifier = paddingModifier
                                .offset(x = if (shakeAnimation.value) shakeOffset.dp else 0.dp),
                            isDisabled = false,
                            isDarkTheme = isDarkTheme,
                            text = userInput ?: "",
                            onTextChanged = {
                                if (!isAnswerChecked.value) {
                                    textState.value = it
                                    onUserInputChanged(it)
                                }
                            },
                            onClearClick = {
                                if (!isAnswerChecked.value) {
                                    textState.value = ""
                                    onUserInputChanged("")
                                }
                            }
                        )

                        Spacer(modifier = Modifier.height(16.dp))

                        Box(
                            modifier = paddingModifier,
                            contentAlignment = Alignment.Center
                        ) {
                            CustomAnimatedButton1(
                                modifier = Modifier.width(160.dp),
                                text = stringResource(R.string.check_answer).uppercase(),
                                backgroundColor = Color(0xFFFFFFFF),
                                shadowColor = Color(0xFFBBC3A4),
                                textColor = Color.Black,
                                onClick = {
                                    if (!userInput.isNullOrEmpty()) {
                                        isAnswerChecked.value = true

                                        val answeredOption =
                                            if (userInput == optionText)
                                                options.first().copy(isCorrect = true)
                                            else
                                                options.first().copy(isCorrect = false)

                                        onOptionSelected(answeredOption)
                                    } else {
                                        shakeAnimation.value = true
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }

        QuestionType.WORD_LETTER.value -> {
            when (quizPlayScreenType.value) {

                QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_1 -> {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        val paddingModifier =
                            Modifier
                                .fillMaxWidth()
                                .height(48.dp)
                                .padding(4.dp)

                        // The letters chosen so far, in tap order. Tapping one removes it and
                        // resends the joined string. remove drops the first equal entry, so with
                        // A, B, A selected, tapping the last A leaves B, A.
                        Row(
                            modifier = paddingModifier,
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Top,
                        ) {
                            selectedLetters.forEach { letter ->
                                Text(
                                    text = letter,
                                    modifier = Modifier
                                        .padding(4.dp)
                                        .clickable {
                                            selectedLetters.remove(letter)
                                            onUserInputChanged(selectedLetters.joinToString(separator = ""))
                                        },
                                    color = if (isDarkTheme) Color.White else Color.Black,
                                    textAlign = TextAlign.Center,
                                    style = MaterialTheme.typography.labelLarge.copy(
                                        textDecoration = TextDecoration.Underline
                                    )
                                )
                            }
                        }

                        Spacer(modifier = Modifier.height(12.dp))

                        // The grid offers the answer's own letters plus fillers. A tap is ignored
                        // once the count reaches the answer length: for CAT, a fourth letter is
                        // not added.
                        GridOfLetters1(
                            correctLetters = optionText.toList(),
                            onLetterClick = { letter ->
                                if (selectedLetters.size < optionText.length) {
                                    selectedLetters.add(letter.toString())
                                    onUserInputChanged(selectedLetters.joinToString(separator = ""))
                                }
                            },
                            isDarkTheme = isDarkTheme
                        )

                        if (selectedLetters.isNotEmpty() && !isAnswerChecked.value) {
                            Spacer(modifier = Modifier.height(16.dp))

                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp),
                                contentAlignment = Alignment.TopStart
                            ) {
                                // Correctness ignores case here, unlike the typed-answer branch:
                                // the letters cat checked against CAT report correct.
                                CustomAnimatedButton(
                                    modifier = Modifier.fillMaxWidth(),
                                    text = stringResource(R.string.check_answer).uppercase(),
                                    backgroundColor = Color(0xFF83B4FF),
                                    shadowColor = Color(0xFF5A72A0),
                                    textColor = Color.White,
                                    onClick = {
                                        isAnswerChecked.value = true
                                        onOptionSelected(options.first().copy(
                                            isCorrect = selectedLetters.joinToString(separator = "")
                                                .equals(optionText, ignoreCase = true)
                                        ))
                                    }
                                )
                            }
                        }
                    }
                }

                QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_2 -> {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        val paddingModifier =
                            Modifier
                                .fillMaxWidth()
                                .height(48.dp)
                                .padding(4.dp)

                        // Same selection and checking rules as layout 1, with the second button
                        // style centred under the grid.
                        Row(
                            modifier = paddingModifier,
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Top,
                        ) {
                            selectedLetters.forEach { letter ->
                                Text(
                                    text = letter,
                                    modifier = Modifier
                                        .padding(4.dp)
                                        .clickable {
                                            selectedLetters.remove(letter)
                                            onUserInputChanged(selectedLetters.joinToString(separator = ""))
                                        },
                                    color = if (isDarkTheme) Color.White else Color.Black,
                                    textAlign = TextAlign.Center,
                                    style = MaterialTheme.typography.labelLarge.copy(
                                        textDecoration = TextDecoration.Underline
                                    )
                                )
                            }
                        }

                        Spacer(modifier = Modifier.height(12.dp))

                        GridOfLetters1(
                            correctLetters = optionText.toList(),
                            onLetterClick = { letter ->
                                if (selectedLetters.size < optionText.length) {
                                    selectedLetters.add(letter.toString())
                                    onUserInputChanged(selectedLetters.joinToString(separator = ""))
                                }
                            },
                            isDarkTheme = isDarkTheme
                        )

                        if (selectedLetters.isNotEmpty() && !isAnswerChecked.value) {
                            Spacer(modifier = Modifier.height(16.dp))

                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                CustomAnimatedButton1(
                                    modifier = Modifier.width(160.dp),
                                    text = stringResource(R.string.check_answer).uppercase(),
                                    backgroundColor = Color(0xFFFFFFFF),
                                    shadowColor = Color(0xFFBBC3A4),
                                    textColor = Color.Black,
                                    onClick = {
                                        isAnswerChecked.value = true
                                        onOptionSelected(options.first().copy(
                                            isCorrect = selectedLetters.joinToString(separator = "")
                                                .equals(optionText, ignoreCase = true)
                                        ))
                                    }
                                )
                            }
                        }
                    }
                }

                QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_3 -> {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        val paddingModifier =
                            Modifier
                                .fillMaxWidth()
                                .height(48.dp)
                                .padding(4.dp)

                        Row(
                            modifier = paddingModifier,
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Top,
                        ) {
                            selectedLetters.forEach { letter ->
                                Text(
                                    text = letter,
                                    modifier = Modifier
                                        .padding(4.dp)
                                        .clickable {
                                            selectedLetters.remove(letter)
                                            onUserInputChanged(selectedLetters.joinToString(separator = ""))
                                        },
                                    color = if (isDarkTheme) Color.White else Color.Black,
                                    textAlign = TextAlign.Center,
                                    style = MaterialTheme.typography.labelLarge.copy(
                                        textDecoration = TextDecoration.Underline
                                    )
                                )
                            }
                        }

                        Spacer(modifier = Modifier.height(12.dp))

                        // Same rules again, with the letters drawn by GridOfLetters2.
                        GridOfLetters2(
                            correctLetters = optionText.toList(),
                            onLetterClick = { letter ->
                                if (selectedLetters.size < optionText.length) {
                                    selectedLetters.add(letter.toString())
                                    onUserInputChanged(selectedLetters.joinToString(separator = ""))
                                }
                            },
                            isDarkTheme = isDarkTheme
                        )

                        if (selectedLetters.isNotEmpty() && !isAnswerChecked.value) {
                            Spacer(modifier = Modifier.height(16.dp))

                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                CustomAnimatedButton1(
                                    modifier = Modifier.width(160.dp),
                                    text = stringResource(R.string.check_answer).uppercase(),
                                    backgroundColor = Color(0xFFFFFFFF),
                                    shadowColor = Color(0xFFBBC3A4),
                                    textColor = Color.Black,
                                    onClick = {
                                        isAnswerChecked.value = true
                                        onOptionSelected(options.first().copy(
                                            isCorrect = selectedLetters.joinToString(separator = "")
                                                .equals(optionText, ignoreCase = true)
                                        ))
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Lays out the answer's letters, shuffled and padded with random filler letters, in rows of seven,
 * and reports each tapped letter. The shuffles are remembered, so the order stays put across
 * recompositions. A new correctLetters list reshuffles the answer letters, but the shuffled
 * alphabet is kept for as long as this composable stays composed.
 */
@Composable
fun GridOfLetters1(
    correctLetters: List<Char>,
    onLetterClick: (Char) -> Unit,
    isDarkTheme : Boolean
) {
    val alphabet = remember { ('A'..'Z').shuffled() }
    val shuffledCorrectLetters = remember(correctLetters) { correctLetters.shuffled() }
    val totalLetters = remember(shuffledCorrectLetters) {
        // Example: 5 letters give 7 slots and 2 fillers; 10 letters give (10 + 6) / 7 * 7 = 14
        // slots and 4 fillers. Fillers are the first letters of the shuffled uppercase alphabet
        // and may repeat letters of the answer.
        val minLetters = 7
        // Pad the correct letters with random ones up to a full multiple of 7 slots
        val totalSlots = if (shuffledCorrectLetters.size <= minLetters) minLetters
            else (shuffledCorrectLetters.size + 6) / 7 * 7
        val lettersToFill = totalSlots - shuffledCorrectLetters.size
        shuffledCorrectLetters + alphabet.take(lettersToFill)
    }

    val itemSize = 48.dp
    val verticalSpacing = 8.dp

    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxWidth()
            .onGloballyPositioned(GridOfLetters1Layout)
    ) {
        // Ceiling division by seven. totalLetters is already a multiple of seven, so every row is
        // full: 14 letters give 2 rows.
        val rows = (totalLetters.size + 6) / 7
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each row spreads its cells with SpaceEvenly inside 16 dp side padding, and a spacer
            // follows every row, including the last.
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
                            // The click passes the letter itself, not its index, so the caller
                            // cannot tell two equal letters apart.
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

/**
 * Same letter grid as GridOfLetters1, with the same padding rule and row layout, drawn with the
 * second letter style.
 */
@Composable
fun GridOfLetters2(correctLetters: List<Char>, onLetterClick: (Char) -> Unit, isDarkTheme: Boolean) {
	val alphabet = remember { ('A'..'Z').shuffled() }

	// shuffle correctLetters
	val correctLettersShuffled = remember(correctLetters) { correctLetters.shuffled() }

	val totalLetters = remember(correctLettersShuffled) {
		// pad with random letters so that every row of 7 is filled
		val totalLettersCount = if (correctLettersShuffled.size <= 7) {
			7
		} else {
			((correctLettersShuffled.size + 6) / 7) * 7
		}
		// take caps the filler at 26 letters, a limit the padding never needs, since at most six
		// fillers are added.
		correctLettersShuffled + alphabet.take(totalLettersCount - correctLettersShuffled.size)
	}

	val optionSize = 48.dp
	val rowSpacing = 8.dp

	Box(
		Modifier
			.fillMaxWidth()
			.onGloballyPositioned(GridOfLetters2Layout)
	) {
		Column {
			// Row count is the ceiling of size / 7, so 7 letters give one row and 14 give two.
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
								isDisabled = false,
								onClick = {
									onLetterClick(totalLetters[index])
								},
								isDarkTheme = isDarkTheme
							)
						}
					}
				}
				Spacer(Modifier.height(rowSpacing))
			}
		}
	}
}

// Bottom bar of heart-power buttons, each with an animated count above it.
@Composable
fun QuizBottomBar1(
    fiftyFiftyHearts: Int,
    timeExtensionHearts: Int,
    passQuestionHearts: Int,
    magicHintHearts: Int,
    onFiftyFiftyClick: () -> Unit,
    onTimeExtensionClick: () -> Unit,
    onPassQuestionClick: () -> Unit,
    onMagicHintClick: () -> Unit,
    isDarkTheme: Boolean
) {
    // For each item of PlayQuizBottomBarItems.items, the count and the handler are looked up by
    // heartType. An item whose type is not among the four keys shows 0 and ignores taps.
    val heartsMap = mapOf(
        HeartType.FIFTY_FIFTY to fiftyFiftyHearts,
        HeartType.TIME_EXTENSION to timeExtensionHearts,
        HeartType.PASS_QUESTION to passQuestionHearts,
        HeartType.MAGIC_HINT to magicHintHearts
    )

    val onClickMap = mapOf(
        HeartType.FIFTY_FIFTY to onFiftyFiftyClick,
        HeartType.TIME_EXTENSION to onTimeExtensionClick,
        HeartType.PASS_QUESTION to onPassQuestionClick,
        HeartType.MAGIC_HINT to onMagicHintClick
    )
    
    val customColors = LocalCustomColors.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 gives every item column an equal share of the row.
            PlayQuizBottomBarItems.items.forEach { item ->
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 4.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val count = heartsMap[item.heartType] ?: 0
                    // targetState is the incoming count. A drop to 0 crossfades; any other change
                    // slides the new number down from above while the old one slides out below.
                    // Example: 2 → 1 slides, 1 → 0 fades.
                    AnimatedContent(
                        count,
                        label = "",
                        transitionSpec = {
                            if (targetState == 0) {
                                fadeIn(animationSpec = tween(durationMillis = 300)) togetherWith
                                        fadeOut(
                                            animationSpec = tween(
                                                durationMillis = 300
                                            )
                                        )
                            } else {
                                slideInVertically(
                                    initialOffsetY = { height -> -height },  // Entering slides down from above
                                    animationSpec = tween(durationMillis = 300)
                                ) togetherWith slideOutVertically(
                                    targetOffsetY = { height -> height },  // Exiting slides down
                                    animationSpec = tween(durationMillis = 300)
                                )
                            }
                        }) { targetCount ->
                        Text(
                            text = targetCount.toString(),
                            modifier = Modifier.fillMaxWidth(),
                            color = item.iconColor,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                    Spacer(modifier = Modifier.height(4.dp))

                    Box(
                        contentAlignment = Alignment.TopStart,
                        modifier = Modifier.align(Alignment.CenterHorizontally)
                    ) {
                        // In dark theme every icon is white; otherwise each icon takes its item's
                        // own colour.
                        CustomSquareButton(
                            onClick = { onClickMap[item.heartType]?.invoke() },
                            icon = item.icon,
                            contentDescription = item.contentDescription,
                            backgroundColor = customColors.customButtonNormalColor,
                            shadowColor = customColors.customButtonShadowColor,
                            iconColor = if (isDarkTheme) Color.White else item.iconColor,
                            size = 54.dp,
                        )
                    }
                }
            }
        }
    }
}

// Bottom bar of the quiz play screen: one column per power-up with its heart count and square button.
@Composable
fun QuizBottomBar2(
    fiftyFiftyHearts: Int,
    timeExtensionHearts: Int,
    passQuestionHearts: Int,
    magicHintHearts: Int,
    onFiftyFiftyClick: () -> Unit,
    onTimeExtensionClick: () -> Unit,
    onPassQuestionClick: () -> Unit,
    onMagicHintClick: () -> Unit,
    isDarkTheme: Boolean,
) {
    // Same lookup as QuizBottomBar1: an item type missing from these maps shows 0 and does nothing
    // when tapped.
    val heartTypeToCount = mapOf(
        HeartType.FIFTY_FIFTY to fiftyFiftyHearts,
        HeartType.TIME_EXTENSION to timeExtensionHearts,
        HeartType.PASS_QUESTION to passQuestionHearts,
        HeartType.MAGIC_HINT to magicHintHearts,
    )

    val heartTypeToClickHandler = mapOf(
        HeartType.FIFTY_FIFTY to onFiftyFiftyClick,
        HeartType.TIME_EXTENSION to onTimeExtensionClick,
        HeartType.PASS_QUESTION to onPassQuestionClick,
        HeartType.MAGIC_HINT to onMagicHintClick,
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Action Buttons Row
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val backgroundColor = Color(0xFFFFFFFF)
            val borderColor = Color(0xFFBBC3A4)

            PlayQuizBottomBarItems.items.forEach { item ->
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 4.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Every count change, including a drop to 0, uses a plain crossfade.
                    AnimatedContent(
                        targetState = heartTypeToCount[item.heartType] ?: 0,
                        transitionSpec = { fadeIn() togetherWith fadeOut() },
                        label = "",
                    ) { count ->
                        Text(
                            text = "$count",
                            modifier = Modifier.fillMaxWidth(),
                            color = item.iconColor,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                    Spacer(modifier = Modifier.height(4.dp))
                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The button colours are fixed and do not follow the theme, unlike layout
                        // 1's bar.
                        CustomSquareButton(
                            icon = item.icon,
                            contentDescription = item.contentDescription,
                            backgroundColor = backgroundColor,
                            shadowColor = borderColor,
                            iconColor = item.iconColor,
                            size = 54.dp,
                            onClick = { heartTypeToClickHandler[item.heartType]?.invoke() },
                        )
                    }
                }
            }
        }
    }
}

// Bottom bar of power-up buttons, each showing its heart count and calling its click handler.
@Composable
fun QuizBottomBar3(
    fiftyFiftyHearts: Int,
    timeExtensionHearts: Int,
    passQuestionHearts: Int,
    magicHintHearts: Int,
    onFiftyFiftyClick: () -> Unit,
    onTimeExtensionClick: () -> Unit,
    onPassQuestionClick: () -> Unit,
    onMagicHintClick: () -> Unit
) {
    // Same lookup as the other bars: an unknown item type shows 0 and its tap invokes nothing.
    val heartCounts = mapOf(
        HeartType.FIFTY_FIFTY to fiftyFiftyHearts,
        HeartType.TIME_EXTENSION to timeExtensionHearts,
        HeartType.PASS_QUESTION to passQuestionHearts,
        HeartType.MAGIC_HINT to magicHintHearts
    )
    
    val heartClickHandlers = mapOf(
        HeartType.FIFTY_FIFTY to onFiftyFiftyClick,
        HeartType.TIME_EXTENSION to onTimeExtensionClick,
        HeartType.PASS_QUESTION to onPassQuestionClick,
        HeartType.MAGIC_HINT to onMagicHintClick
    )
    
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    )
    {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 0.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ){
            val colors = listOf(
                Color(0xFF15B392),
                Color(0xFF73EC8B),
            )
            PlayQuizBottomBarItems.items.forEach { data->
                Column (
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 4.dp, vertical = 0.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ){
                    // Get the heart count for this ability
                    val heartCount = heartCounts[data.heartType] ?: 0
                    
                    AnimatedContent(
                        targetState = heartCount,
                        transitionSpec = { fadeIn() togetherWith fadeOut() },
                        label = ""
                    ) { count ->
                        Box(
                            contentAlignment = Alignment.Center
                        ) {
                            // The count sits in a small white circle. fontSize 8 sp replaces the
                            // labelSmall size, and only that style's font family is kept.
                            Text(
                                text = "$count",
                                fontFamily = MaterialTheme.typography.labelSmall.fontFamily,
                                color = Color.Black,
                                fontWeight = FontWeight.W700,
                                fontSize = 8.sp,
                                modifier = Modifier
                                    .background(Color.White, shape = CircleShape)
                                    .padding(1.dp)
                                    .align(Alignment.BottomCenter)
                            )
                        }
                    }
                    
                    Spacer(modifier = Modifier.height(4.dp))
                    
                    // The gradient button is never disabled here, even at a count of 0; what a tap
                    // does at zero is left to the handler.
                    CustomAnimatedGradientButton1(
                        modifier = Modifier.size(54.dp),
                        icon = data.icon,
                        gradientColors = colors,
                        textColor = Color.White,
                        onClick = { 
                            heartClickHandlers[data.heartType]?.invoke() 
                        },
                        isDisabled = false
                    )
                }
            }
        }
    }
}

/**
 * Sheet body showing the hint text above a Close button. Closing the sheet is left to onClose, and
 * the text is centred under a 16 dp top margin.
 */
@Composable
fun MagicHintBottomSheet(
    hintText: String,
    onClose: () -> Unit
) {
    val customColors = LocalCustomColors.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(customColors.customSurfaceVariant),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = hintText,
            modifier = Modifier
                .padding(bottom = 16.dp),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.labelSmall,
            textAlign = TextAlign.Center
        )
        Button(
            onClick = onClose,
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(0xFF624E88)
            ),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
        ) {
            Text(
                text = stringResource(R.string.close),
                color = Color.White,
                style = MaterialTheme.typography.labelLarge,
                fontSize = 18.sp
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Sheet body shown after an answer: an optional verdict title above a button that calls
 * onNextQuestion.
 */
@Composable
fun NextQuestionLoadingSheet(
    onNextQuestion: () -> Unit,
    isCorrect: Boolean? = null
) {
    val grey300 = Color(0xFFF5F5F7)
    val grey200 = Color(0xFFBBC3A4)
    val modifier = Modifier
        .fillMaxWidth()
        .shadow(
            elevation = 16.dp,
            shape = RoundedCornerShape(48.dp, 48.dp)
        )
        .background(
            color = Color.White,
            shape = RoundedCornerShape(24.dp, 24.dp)
        )
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // With isCorrect null only the button shows. true gives the correct-answer title in green,
        // and false gives the wrong-answer title in red, both uppercased.
        if (isCorrect != null) {
            val buttonTitle = (if (isCorrect) stringResource(R.string.correct_answer)
            else stringResource(R.string.wrong_answer)).uppercase()
            val buttonTitleStyle = MaterialTheme.typography.bodyLarge
            val buttonTitleColor = if (isCorrect) Color(0xFF799351)
            else Color(0xFFEE4E4E)
            Text(
                text = buttonTitle,
                modifier = Modifier
                    .padding(bottom = 16.dp),
                color = buttonTitleColor,
                fontWeight = FontWeight.ExtraBold,
                textAlign = TextAlign.Center,
                style = buttonTitleStyle
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        CustomRectButton(
            text = stringResource(R.string.next_question),
            contentDescription = stringResource(R.string.time_left),
            textColor = Color.Black,
            backgroundColor = grey300,
            iconColor = grey200,
            shadowColor = MaterialTheme.colorScheme.onSurface,
            height = 48.dp,
            width = 120.dp,
            roundedCorners = 6.dp,
            onClick = onNextQuestion
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}

// Accessors for the state holders used by the quiz play screen.

fun quizPlayScreenState(screenState: State<QuizPlayViewState>) = screenState.value

/**
 * Reads the State's current value. When called during composition, the read subscribes the caller
 * to later changes of that State.
 */
fun quizPlayScreenFlag1(flag: State<Boolean>) = flag.value

fun quizPlayScreenFlag2(flag: State<Boolean>) = flag.value

private fun quizPlayScreenHeartType(heartType: State<HeartType>) = heartType.value

fun quizPlayScreenString(text: State<String>) = text.value

private fun setQuizPlayScreenSheet(sheetState: MutableState<SheetType>, type: SheetType) {
    sheetState.value = type
}

private fun quizPlayTopAppBarOffset1(offset: State<Float>) = offset.value

private fun quizPlayTopAppBarOffset2(offset: State<Float>) = offset.value

private fun quizPlayTopAppBarOffset3(offset: State<Float>) = offset.value

private fun setQuizOptionsText(optionsText: MutableState<String>, text: String) {
    optionsText.value = text
}

private fun quizOptionsOffset(optionsOffset: State<Float>) = optionsOffset.value
