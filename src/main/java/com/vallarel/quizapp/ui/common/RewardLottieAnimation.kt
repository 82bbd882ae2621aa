/*
 * Shows a reward Lottie animation from a raw resource at the top center of the screen while
 * isVisible is true. The animation plays two iterations. Two seconds after its progress reaches
 * 1f, it notifies the caller through onAnimationComplete.
 */
package com.vallarel.quizapp.ui.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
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
fun RewardLottieAnimation(
    isVisible: Boolean,
    onAnimationComplete: () -> Unit // Callback to signal animation completion
) {

    // The composition starts out null while it loads, and LottieAnimation draws nothing until it
    // is ready.
    val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.animation_1726644495221))
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = isVisible,
        // Animate only when visible
        iterations = 2
    )

    // When isVisible is false, nothing is drawn and the effect below leaves composition.
    if (isVisible) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier.size(200.dp)
            )
        }

        // Trigger the delay when the animation completes
        LaunchedEffect(progress) {
            if (progress == 1f) {
                delay(2000) // Wait for 2 seconds
                onAnimationComplete() // Signal that the animation is done
            }
        }
    }
}
