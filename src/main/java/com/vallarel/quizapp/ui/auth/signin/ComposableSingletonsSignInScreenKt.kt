package com.vallarel.quizapp.ui.auth.signin

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

// Sign-in screen with no-op callbacks and a fresh snackbar state.
internal val signInPreviewScreen: @Composable () -> Unit = {
		SignInScreen(
				"",
				{ _, _ -> },
				{},
				{},
				{},
				SnackbarHostState(),
				false,
				false
		)
}
