/*
 * Shows a looping Lottie animation centred on a surface-coloured screen while SplashViewModel
 * loads settings, then picks the home or welcome route. The view model's two state flows feed a
 * LaunchedEffect. Once settings are marked loaded and the login flag is non-null, it waits one
 * second and calls exactly one navigation callback.
 */
package com.vallarel.quizapp.ui.splash

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.vallarel.quizapp.R
import kotlinx.coroutines.delay

@Composable
fun SplashScreen(
    splashViewModel: SplashViewModel = hiltViewModel(),
    onNavigateToHome: () -> Unit,
    onNavigateToWelcome: () -> Unit
) {
    // Collected as Compose state, so each change recomposes and restarts the effect below.
    val appSettingsLoaded by splashViewModel.appSettingsLoaded.collectAsState()
    val isLoggedIn by splashViewModel.isLoggedIn().collectAsState()

    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.loading_1)
    )

    // IterateForever keeps progress cycling from 0 to 1 until the screen leaves composition.
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever
    )

    // Keyed on both values, so a change to either cancels the running block, including a pending
    // delay, and starts it over with the new values.
    LaunchedEffect(appSettingsLoaded, isLoggedIn) {
        if (!appSettingsLoaded) return@LaunchedEffect
        // If the login status arrives during this wait, the block restarts. For example, if it
        // arrives at 400 ms, navigation happens about 1400 ms after settings loaded.
        delay(1000)
        // Login status stays null until it has been read; navigate only once it is known
        if (isLoggedIn == true) {
            onNavigateToHome()
        } else if (isLoggedIn == false) {
            onNavigateToWelcome()
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface),
        contentAlignment = Alignment.Center
    ) {
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier.width(100.dp)
        )
    }
}
