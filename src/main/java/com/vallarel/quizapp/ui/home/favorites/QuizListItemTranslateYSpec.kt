/*
 * Configures a 2400 ms keyframe animation of a vertical offset with two bounces: up to -20 and
 * back, then up to -10 and back to rest.
 */
package com.vallarel.quizapp.ui.home.favorites

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.LinearOutSlowInEasing

internal object QuizListItemTranslateYSpec : (KeyframesSpec.KeyframesSpecConfig<Float>) -> Unit {
    override fun invoke(keyframesSpecConfig: KeyframesSpec.KeyframesSpecConfig<Float>) {
        keyframesSpecConfig.apply {
            durationMillis = 2400
            // Each segment uses LinearOutSlowInEasing, so it starts fast and slows into its
            // keyframe. The 0 at 2400 ends the cycle at rest.
            0f at 0 using LinearOutSlowInEasing
            -20f at 600 using LinearOutSlowInEasing
            0f at 1200 using LinearOutSlowInEasing
            -10f at 1600 using LinearOutSlowInEasing
            0f at 2400 using LinearOutSlowInEasing
        }
    }
}
