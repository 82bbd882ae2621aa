/*
 * Shows the end-of-quiz result: an animation chosen by success, a message, three cards for score,
 * rate and remaining time, an optional reward badge and, on success, a button that collects the
 * points. QuizResultScreen keeps one local flag, isCollectingAnimationPlaying. Setting it swaps
 * the result animation for a collection animation and starts an effect that waits 1.5 seconds and
 * then calls onCloseQuiz. Points go to QuizResultViewModel.onCollectPoints, with the real values
 * from the button or with zeros from the back arrow. The view model's isCollectingPoints drives
 * the button's loading state, and the other composables only lay out the values passed to them.
 */
package com.vallarel.quizapp.ui.home.quiz.result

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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material.icons.filled.Radar
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.vallarel.quizapp.R
import com.vallarel.quizapp.ui.common.CustomAnimatedButton
import com.vallarel.quizapp.ui.theme.LocalCustomColors
import com.vallarel.quizapp.ui.theme.Screens
import com.vallarel.quizapp.util.supportWideScreen
import kotlinx.coroutines.delay

/**
 * Every shown value comes from the caller's parameters, and only the loading flag comes from the
 * view model; quizId and allowMultiplePlays are never displayed and are only passed through to
 * onCollectPoints.
 */
@Composable
fun QuizResultScreen(
    isSuccess: Boolean,
    quizId: Int,
    allowMultiplePlays: Boolean,
    score: Int,
    reward: Int,
    remainingTime: Int,
    quizRate: Double,
    onCloseQuiz: () -> Unit,
) {
    // hiltViewModel resolves the view model from the current ViewModelStoreOwner, so
    // recompositions reuse the same instance instead of creating a new one.
    val model = hiltViewModel<QuizResultViewModel>()
    // Collecting the state here makes the screen recompose whenever the view model publishes a new
    // state, which is how the button's loading indicator updates.
    val viewState = model.state.collectAsState()
    // This one flag both swaps the animation and guards the collect button against repeated taps;
    // being only remembered, it resets to false if the screen is recreated.
    var isCollectingAnimationPlaying by remember { mutableStateOf(false) }

    // delay to back to the main menu
    LaunchedEffect(isCollectingAnimationPlaying) {
        // delay for completing animation!
        if (isCollectingAnimationPlaying) {
            // The effect is keyed on the flag, so it restarts when the flag changes; while false
            // it does nothing, and once true it waits 1500 ms then closes, and if the screen
            // leaves composition first the coroutine is cancelled and this close never runs.
            delay(1500)
            onCloseQuiz.invoke()
        }
    }

    // The back arrow calls onCloseQuiz first and then onCollectPoints with score, reward,
    // remaining time and rate all zeroed; both run in the same click handler, so the second call
    // still happens after the close callback returns.
    Scaffold(modifier = Modifier.supportWideScreen()) { paddingValues ->
        Column(
            modifier =
                Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Top App Bar
            TopAppBar(
                onBackPress = {
                    onCloseQuiz.invoke()

                    // Leaving here records the quiz with zero points
                    model.onCollectPoints(
                        score = 0,
                        reward = 0,
                        quizId = quizId,
                        remainingTime = 0,
                        allowMultiplePlays = allowMultiplePlays,
                        quizRate = 0.0,
                    )
                },
            )

            // Both branches use the same 150 dp size, so switching from the result animation to
            // the collection animation keeps the slot the same size.
            if (!isCollectingAnimationPlaying) {
                // Lottie Animation
                AnimationArea(
                    modifier =
                        Modifier
                            .size(150.dp)
                            .align(Alignment.CenterHorizontally),
                    isSuccess = isSuccess,
                )
            } else {
                // Points for Prize Animation show !
                CollectionPointsAnimation(
                    modifier =
                        Modifier
                            .size(150.dp)
                            .align(Alignment.CenterHorizontally),
                )
            }

            val message = stringResource(if (isSuccess) R.string.quiz_success_message else R.string.quiz_fail_message)
            // The title colour follows the same isSuccess choice as the message, taken from the
            // theme's Screens.QuizResultScreen object.
            val titleColor = if (isSuccess) Screens.QuizResultScreen.titleSuccess else Screens.QuizResultScreen.titleFail
            Text(
                modifier =
                    Modifier
                        .padding(vertical = 16.dp)
                        .align(Alignment.CenterHorizontally),
                text = message,
                color = titleColor,
                style = MaterialTheme.typography.labelMedium,
                fontWeight = FontWeight.Bold,
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Score Area with Colored Cards
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 16.dp,
                        ),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top,
            ) {
                // Each of the three cards gets weight 1f, so they split the row width equally
                // after its 16 dp side padding, and InfoCard then insets itself by another 12 dp
                // inside that share.
                InfoCard(
                    modifier =
                        Modifier
                            .weight(1f),
                    title = stringResource(R.string.your_score),
                    value = score.toString(),
                    icon = Icons.Filled.Bolt,
                    color = Color(0xFFFFAD60),
                )

                // The two-argument String.format uses the default locale, so a rate of 3.456 shows
                // as "3.46" or "3,46" depending on the device locale.
                InfoCard(
                    modifier =
                        Modifier
                            .weight(1f),
                    title = stringResource(R.string.quiz_rate),
                    value = String.format("%.2f", quizRate),
                    icon = Icons.Filled.Radar,
                    color = Color(0xFF5B99C2),
                )

                // The remaining time is shown as the bare integer with no unit or formatting, so
                // 42 shows as "42".
                InfoCard(
                    modifier =
                        Modifier
                            .weight(1f),
                    title = stringResource(R.string.time),
                    value = remainingTime.toString(),
                    icon = Icons.Filled.AccessTime,
                    color = Color(0xFFEE4E4E),
                )
            }

            Spacer(modifier = Modifier.height(4.dp))

            // Puan Animation Area (If have any reward!)
            if (reward > 0) {
                // The badge and its trailing spacer appear only for a strictly positive reward;
                // zero or negative hides both.
                RewardInfo(
                    reward = reward,
                )

                Spacer(modifier = Modifier.height(16.dp))
            }

            // Get Puan Button in Success State!
            if (isSuccess) {
                // The button exists only on success, so on a failed quiz the only exit on this
                // screen is the back arrow, which reports zeros.
                CustomAnimatedButton(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .align(Alignment.CenterHorizontally)
                            .padding(
                                horizontal = 16.dp,
                                vertical = 24.dp,
                            ),
                    text = stringResource(R.string.get_puan),
                    backgroundColor = Color(0xFF00B3FD),
                    shadowColor = Color(0xFF009CDC),
                    textColor = Color.White,
                    isLoading = viewState.value.isCollectingPoints,
                    onClick = {
                        if (!isCollectingAnimationPlaying) {
                            // Setting the flag before the call means later taps see true and skip
                            // the block, so onCollectPoints runs once per screen lifetime; it also
                            // starts the 1.5 s close, which does not wait for isCollectingPoints
                            // to clear.
                            isCollectingAnimationPlaying = true
                            model.onCollectPoints(
                                score = score,
                                reward = reward,
                                remainingTime = remainingTime,
                                quizRate = quizRate,
                                quizId = quizId,
                                allowMultiplePlays = allowMultiplePlays,
                            )
                        }
                    },
                )
            }
        }
    }
}

/**
 * Draws a card filled with the given colour, holding the uppercased title above a rounded inner
 * strip where the icon and value are tinted with that same colour.
 */
@Composable
fun InfoCard(
    title: String,
    value: String,
    icon: ImageVector,
    color: Color,
    modifier: Modifier = Modifier,
) {
    // The inner strip's background comes from the theme's LocalCustomColors composition local, not
    // from the card colour.
    val colors = LocalCustomColors.current
    // The caller's modifier comes first, so the Row weight is kept, and the padding and fixed 96
    // dp height are then added on top of it.
    Card(
        modifier =
            modifier
                .padding(12.dp)
                .height(96.dp),
        shape = RoundedCornerShape(8.dp),
        colors =
            CardDefaults.cardColors(
                containerColor = color,
            ),
        elevation =
            CardDefaults.cardElevation(
                defaultElevation = 0.dp,
            ),
    ) {
        Column(
            modifier =
                Modifier
                    .padding(1.dp)
                    .fillMaxWidth(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Kotlin's uppercase() is locale-independent, so the title's casing does not change
            // with the device language.
            Text(
                text = title.uppercase(),
                modifier = Modifier.padding(vertical = 2.dp),
                color = Color.White,
                style = MaterialTheme.typography.labelSmall,
            )
            Spacer(modifier = Modifier.height(8.dp))
            // fillMaxSize lets the strip take the card height left under the title; padding comes
            // after background, so the coloured background also covers the 8 dp vertical padding.
            Row(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(
                            colors.customInfoBackgroundColor,
                            RoundedCornerShape(8.dp),
                        ).padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null contentDescription marks the icon as decorative; the value text beside it
                // carries the information.
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = color,
                )
                Text(
                    text = value,
                    modifier = Modifier.padding(start = 8.dp),
                    color = color,
                    style = MaterialTheme.typography.labelSmall,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }
}

/**
 * Plays the success or fail Lottie file from raw resources in an endless loop.
 */
@Composable
fun AnimationArea(
    modifier: Modifier = Modifier,
    isSuccess: Boolean,
) {
    // The composition loads asynchronously and is null until ready, so nothing is drawn for the
    // first frames.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(if (isSuccess) R.raw.animation_success_1 else R.raw.animation_fail_1),
    )
    // With IterateForever the progress never completes, so the animation runs until this
    // composable leaves composition; passing progress as a lambda lets it be read at draw time.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = true,
        iterations = LottieConstants.IterateForever,
    )

    LottieAnimation(
        modifier = modifier,
        composition = composition,
        progress = { progress },
    )
}

/**
 * Same setup as AnimationArea with the reward_receiving file; it is shown only while the 1.5 s
 * close delay runs.
 */
@Composable
fun CollectionPointsAnimation(modifier: Modifier = Modifier) {
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.reward_receiving),
    )
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = true,
        iterations = LottieConstants.IterateForever,
    )

    LottieAnimation(
        modifier = modifier,
        composition = composition,
        progress = { progress },
    )
}

/**
 * A fixed 120 by 60 dp box with a dashed orange rounded border and the reward number centred
 * inside.
 */
@Composable
fun RewardInfo(reward: Int) {
    // The transparent background paints nothing visible; the visible border comes entirely from
    // drawBehind.
    Box(
        modifier =
            Modifier
                .padding(8.dp)
                .width(120.dp)
                .height(60.dp)
                .background(Color.Transparent, RoundedCornerShape(12.dp)) // Arka plan rengi (isteğe bağlı)
                .drawBehind {
                    // Lengths are converted to pixels at the current density, so at density 2 the
                    // stroke is 4 px with 20 px dashes and 10 px gaps.
                    val strokeWidth = 2.dp.toPx()
                    val dashLength = 10.dp.toPx()
                    val gapLength = 5.dp.toPx()
                    val roundedRectPathEffect =
                        PathEffect.dashPathEffect(
                            floatArrayOf(dashLength, gapLength),
                        )

                    // The stroke is centred on the box edge, so half of its 2 dp width falls
                    // outside the drawn bounds.
                    drawRoundRect(
                        color = Color(0xFFFF7F3E), // Kenarlık rengi
                        cornerRadius = CornerRadius(12.dp.toPx(), 12.dp.toPx()),
                        style =
                            Stroke(
                                width = strokeWidth,
                                pathEffect = roundedRectPathEffect,
                            ),
                    )
                },
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = reward.toString(),
            color = Color(0xFFFF7F3E),
            style = MaterialTheme.typography.labelLarge,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * A private row named like Material3's TopAppBar; since that one is not imported, calls in this
 * file resolve to this function.
 */
@Composable
private fun TopAppBar(onBackPress: () -> Unit) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        IconButton(
            onClick = onBackPress,
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Rounded.ArrowBack,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary,
            )
        }

        Spacer(modifier = Modifier.width(8.dp))

        // Aligning the title CenterVertically overrides the row's Top alignment, so the text
        // centres against the icon button.
        Text(
            text = stringResource(R.string.quiz_result),
            modifier = Modifier.align(Alignment.CenterVertically),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}
