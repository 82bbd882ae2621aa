/*
 * Holds two composable lambdas that each render SignUpScreen with a fixed empty first argument,
 * no-op callbacks, a remembered SnackbarHostState and false as the last argument.
 */
package com.vallarel.quizapp.ui.auth.signup

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

object ComposableSingletons {
    /**
     * Calling remember here keeps the same SnackbarHostState across recompositions of this lambda
     * instead of creating a new one each time.
     */
    internal val signUpPreviewDarkScreen: @Composable () -> Unit = {
        // No-op callbacks and an empty first argument.
        SignUpScreen("", { _: String, _: String, _: String, _: String, _: String ->
        }, {}, {}, remember { SnackbarHostState() }, false)
    }

    /**
     * Same body as signUpPreviewDarkScreen.
     */
    internal val signUpPreviewLightScreen: @Composable () -> Unit = {
        SignUpScreen("", { _: String, _: String, _: String, _: String, _: String ->
        }, {}, {}, remember { SnackbarHostState() }, false)
    }
}
