/*
 * Describes a 2.4-second bounce: the offset rises to -20, returns to 0, hops to -10, then settles
 * at 0.
 */
package com.vallarel.quizapp.ui.home.quiz

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.LinearOutSlowInEasing

/**
 * Non-capturing [KeyframesSpec] config for the vertical offset animation of [QuizListItem].
 */
private object QuizListItemTranslateYSpec : (KeyframesSpec.KeyframesSpecConfig<Float>) -> Unit {
    override fun invoke(keyframes: KeyframesSpec.KeyframesSpecConfig<Float>) {
        with(keyframes) {
            // The keyframe times below are in milliseconds within this span.
            durationMillis = 2400
            0f at 0 using LinearOutSlowInEasing
            (-20f) at 600 using LinearOutSlowInEasing
            // The second hop is half the first, so the bounce dies down.
            0f at 1200 using LinearOutSlowInEasing
            (-10f) at 1600 using LinearOutSlowInEasing
            0f at 2400 using LinearOutSlowInEasing
        }
    }
}
