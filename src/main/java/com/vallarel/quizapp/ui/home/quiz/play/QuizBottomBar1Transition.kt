/*
 * Builds the transform for content keyed by an Int. Incoming content starts one full height below,
 * through the identity offset, and fades in from zero alpha. At the same time, outgoing content
 * slides one full height up, through the negation offset, and fades out. The two halves run
 * together.
 */
package com.vallarel.quizapp.ui.home.quiz.play

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith

internal object QuizBottomBar1Transition : Function1<AnimatedContentTransitionScope<Int>, ContentTransform> {
    override fun invoke(it: AnimatedContentTransitionScope<Int>): ContentTransform = with(it) {
        // With clip set to false, the size animation does not cut off the sliding content while
        // the container's bounds change, so nothing outside them is hidden mid-animation.
        return (slideInVertically(initialOffsetY = QuizBottomBar1IntIdentity) +
                fadeIn(initialAlpha = 0f)) togetherWith
                (slideOutVertically(targetOffsetY = QuizBottomBar1IntNegation) +
                        fadeOut(targetAlpha = 0f)) using SizeTransform(clip = false)
    }
}
