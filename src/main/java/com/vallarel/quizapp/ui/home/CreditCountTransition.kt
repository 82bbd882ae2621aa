package com.vallarel.quizapp.ui.home

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.with

/**
 * Credit count change animation: the new number slides up from below, and the old one slides up
 * and away.
 */
@OptIn(ExperimentalAnimationApi::class)
object CreditCountTransition : (AnimatedContentTransitionScope<Int>) -> ContentTransform {
    override fun invoke(transition: AnimatedContentTransitionScope<Int>): ContentTransform {
        // An offset of it is one full height, so the entering content starts just below, and -it
        // leaves above; both fade.
        return slideInVertically(initialOffsetY = { it }).plus(fadeIn()) with (slideOutVertically(targetOffsetY = { -it }).plus(fadeOut()))
    }
}
