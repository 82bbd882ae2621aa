/*
 * Exposes a Compose State<Float> as a no-argument function that reads the state's current value on
 * every call.
 */
package com.vallarel.quizapp.ui.home.quiz.play

import androidx.compose.runtime.State

internal class AnimatedProgressProvider(
    private val animatedProgressDelegate: State<Float>
) : () -> Float {

    override fun invoke(): Float {
        return animatedProgressDelegate.value
    }
}
