/*
 * Draws the favorites screen content as a callable Compose body that is built once with the
 * screen's state holders and then invoked with padding. Each call lays out a column: the top bar
 * comes first, then a shimmer, empty or list state chosen from isLoading and quizzes, and last the
 * reward animation. Quiz clicks go to a SelectQuizAction that shares the coroutine scope,
 * selectedQuiz and sheetState with the owner, so selection and sheet state live outside this
 * class.
 */
package com.vallarel.quizapp.ui.home.favorites

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.vallarel.quizapp.R
import com.vallarel.quizapp.data.models.Quiz
import com.vallarel.quizapp.ui.common.NoDataView
import com.vallarel.quizapp.ui.common.RewardLottieAnimation
import com.vallarel.quizapp.ui.common.ShimmeringPlaceholder
import com.vallarel.quizapp.ui.theme.CustomColors
import kotlinx.coroutines.CoroutineScope

/**
 * Holds State and MutableState references rather than plain values, so reads inside invoke are
 * seen by Compose and the body recomposes when the owner changes them. isLottieVisible is also
 * written from here.
 */
internal class FavoritesScreenBody(
    private val onBackPress: () -> Unit,
    private val isLoading: State<Boolean>,
    private val quizzes: State<List<Quiz>>,
    private val customColors: CustomColors,
    private val coroutineScope: CoroutineScope,
    private val selectedQuiz: MutableState<Quiz?>,
    private val sheetState: ModalBottomSheetState,
    private val isLottieVisible: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(
        innerPadding: PaddingValues,
    ) {
        // innerPadding is applied before fillMaxWidth, so everything, the top bar included, stays
        // inside the area the caller's padding leaves.
        val modifier = Modifier
            .padding(innerPadding)
            .fillMaxWidth()
        Column(modifier = modifier) {
            TopAppBar(onBackPress)
            // Loading takes precedence: while isLoading is true, the list is not shown even if
            // quizzes already holds items.
            if (isLoading.value) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Five fixed shimmer placeholders, spaced 8 dp apart, stand in for rows; the
                    // count does not depend on how many quizzes arrive later.
                    repeat(5) {
                        ShimmeringPlaceholder()
                    }
                }
            } else {
                // Reached only after loading ends; an empty list shows the empty-state image,
                // title and description in place of the list.
                if (quizzes.value.isEmpty()) {
                    NoDataView(
                        icon = {
                            Image(
                                painter = painterResource(id = R.drawable.empty_data_state),
                                contentDescription = null,
                            )
                        },
                        title = stringResource(id = R.string.no_quiz_available),
                        description = stringResource(id = R.string.no_quiz_available_description),
                    )
                } else {
                    // Each composition builds a new SelectQuizAction from the shared scope,
                    // selection and sheet state.
                    QuizList(
                        quizzes = quizzes.value,
                        onClick = SelectQuizAction(
                            coroutineScope,
                            selectedQuiz,
                            sheetState,
                        ),
                    )
                }
            }
            // Sits outside the loading and empty branches, so it is composed in every state; only
            // isLottieVisible decides whether it shows, and the finished animation hides itself.
            RewardLottieAnimation(
                isVisible = isLottieVisible.value,
                onAnimationComplete = { isLottieVisible.value = false },
            )
        }
    }
}
