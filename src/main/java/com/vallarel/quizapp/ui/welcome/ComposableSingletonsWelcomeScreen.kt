/*
 * Keeps composable lambdas in one object, so each lambda exists once and the same instance is
 * handed to the welcome screen on every recomposition instead of a fresh one. The three branding
 * lambdas are content for animated visibility blocks, and the two text lambdas are content for
 * buttons, matching their receiver types.
 */
package com.vallarel.quizapp.ui.welcome

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.vallarel.quizapp.R
import com.vallarel.quizapp.ui.auth.SocialProvider

// Shared composable lambdas used by the welcome screen.
object ComposableSingletonsWelcomeScreen {

    /**
     * The AnimatedVisibilityScope receiver lets this be passed straight in as AnimatedVisibility
     * content.
     */
    internal val branding1: @Composable AnimatedVisibilityScope.() -> Unit = {
        Branding1()
    }

    /**
     * The RowScope receiver matches the content slot of a Material Button.
     */
    internal val continueButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.user_continue),
            style = MaterialTheme.typography.titleSmall
        )
    }

    internal val branding2: @Composable AnimatedVisibilityScope.() -> Unit = {
        Branding2()
    }

    internal val branding3: @Composable AnimatedVisibilityScope.() -> Unit = {
        Branding3()
    }

    /**
     * No style is given, so the text takes the surrounding LocalTextStyle rather than titleSmall.
     */
    internal val signInButtonText: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.sign_in))
    }

    // Preview content: every callback is a no-op.
    internal val welcomeScreenPreview: @Composable () -> Unit = {
        WelcomeScreen(
            { _: String -> },
            {},
            {},
            {},
            { _: SocialProvider -> }
        )
    }
}
