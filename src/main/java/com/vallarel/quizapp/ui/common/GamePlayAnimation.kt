/*
 * Two composables play a one-shot Lottie animation, choosing a success or fail raw resource from
 * isSuccess. Each loads the composition, advances it only while isVisible is true and draws it at
 * 200dp only then. Once progress reaches 1f, onAnimationComplete runs after a two-second pause.
 * The versions differ only in their resources and placement: the first sits at the top centre, the
 * second is centred and padded upward.
 */
package com.vallarel.quizapp.ui.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.vallarel.quizapp.R
import kotlinx.coroutines.delay

@Composable
fun GamePlayAnimation1(isVisible: Boolean, onAnimationComplete: () -> Unit, isSuccess: Boolean) {
    val animationRes =
        if (isSuccess) R.raw.animation_success_1 else R.raw.animation_fail_1

    val composition = rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(animationRes)
    )
    // composition.value is null until the raw resource loads, so progress stays at 0 until then;
    // while isVisible is false the animation does not advance.
    val progress by animateLottieCompositionAsState(
        composition.value,
        isPlaying = isVisible
    )

    if (isVisible) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
            LottieAnimation(
                composition = composition.value,
                progress = { progress },
                modifier = Modifier.size(200.dp)
            )
        }


        // Keyed on progress, this effect relaunches on every frame update. Only the exact final
        // value 1f starts the wait. If isVisible turns false during the delay, the effect leaves
        // composition and is cancelled, so the callback never runs.
        LaunchedEffect(progress) {
            if (progress == 1f) {
                delay(2000)
                onAnimationComplete()
            }
        }
    }
}

@Composable
fun GamePlayAnimation2(isVisible: Boolean, onAnimationComplete: () -> Unit, isSuccess: Boolean) {
    val animationRes =
        if (isSuccess) R.raw.animation_success_2 else R.raw.animation_fail_2

    val composition = rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(animationRes)
    )
    val progress by animateLottieCompositionAsState(
        composition.value,
        isPlaying = isVisible
    )

    if (isVisible) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            LottieAnimation(
                composition = composition.value,
                progress = { progress },
                modifier = Modifier
                    .size(200.dp)
                    .padding(bottom = 100.dp)
            )
        }

        LaunchedEffect(progress) {
            if (progress == 1f) {
                delay(2000)
                onAnimationComplete()
            }
        }
    }
}
