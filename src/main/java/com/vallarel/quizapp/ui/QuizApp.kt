/*
 * Builds the app's root Compose UI. While the shared QuizAppState reports online, a NavHost
 * starting at the splash route maps each screen route to its content function, passing that state
 * and, for the welcome screen, the Google and Facebook sign-in objects. While offline, the NavHost
 * is left out of composition and only a retry dialog is shown. Token and pro status come from
 * ProtoManager as lifecycle-aware state. The home screen asks to go to account or welcome by
 * setting a shared boolean flag, which a LaunchedEffect reads and then resets.
 */
package com.vallarel.quizapp.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.vallarel.quizapp.R
import com.vallarel.quizapp.datastore.ProtoManager
import com.vallarel.quizapp.util.supportWideScreen

/**
 * Root composable. It reads connectivity and navigation from appState, which is remembered by
 * default, so recompositions keep the same controller.
 */
@Composable
fun QuizApp(
    googleSignInClient: GoogleSignInClient,
    facebookCallbackManager: CallbackManager,
    loginManager: LoginManager,
    protoManager: ProtoManager,
    isDarkTheme: Boolean,
    appState: QuizAppState = rememberQuizAppState(),
) {

    val context = LocalContext.current

    // Starts as null until the datastore emits, so a navigation request made before then is
    // handled as signed out.
    val token by protoManager.getToken()
        .collectAsStateWithLifecycle(initialValue = null)

    // A one-shot request flag that is handed to the home screen. Setting it to true asks this
    // composable to pick the account or welcome screen.
    val navigateToAccountOrWelcome = remember {
        mutableStateOf(false)
    }

    val isPro by protoManager.isPro()
        .collectAsStateWithLifecycle(initialValue = false)

    // The effect is keyed on the flag's value, so it runs again only when that value changes.
    // Resetting it to false afterwards lets the next true start a new run. Without the reset, a
    // second request would leave the key unchanged and nothing would navigate.
    LaunchedEffect(navigateToAccountOrWelcome.value) {
        if (navigateToAccountOrWelcome.value) {
            // Uses the token value at the moment the effect runs. For example, a null or "" token
            // leads to welcome, and "abc" leads to account.
            if (!token.isNullOrEmpty()) {
                appState.navigateToAccount()
            } else {
                appState.navigateToWelcome()
            }
            navigateToAccountOrWelcome.value = false
        }
    }

    // isOnline is read during composition, so a change to it swaps the whole NavHost for the
    // dialog, or back again.
    if (appState.isOnline) {
        NavHost(
            navController = appState.navController,
            startDestination = Screen.Splash.route
        ) {

            composable(Screen.Splash.route) {
                splashContent(
                    appState = appState
                )
            }
            composable(Screen.Welcome.route) {
                welcomeContent(
                    googleSignInClient = googleSignInClient,
                    facebookCallbackManager = facebookCallbackManager,
                    loginManager = loginManager,
                    appState = appState
                )
            }
            composable(
                route = Screen.SignIn.route,
                arguments = listOf(navArgument("email") {
                    defaultValue = ""
                }),
            ) {
                signInContent(
                    appState = appState,
                )
            }
            composable(
                route = Screen.SignUp.route,
                arguments = listOf(navArgument("email") {
                    defaultValue = ""
                }),
            ) {
                signUpContent(
                    appState = appState,
                )
            }

            composable(Screen.Home.route) {
                homeContent(
                    navigateToAccountOrWelcome = navigateToAccountOrWelcome,
                    isDarkTheme = isDarkTheme,
                    appState = appState,
                )
            }

            composable(
                route = Screen.CashOutDetail.route,
                arguments = listOf(navArgument("cashOutCategoryId") {
                    type = NavType.IntType
                }),
            ) {
                cashOutDetailContent(
                    appState = appState,
                )
            }
            composable(
                route = Screen.QuizDetailRoute.route,
                arguments = listOf(navArgument("quizId") {
                    type = NavType.IntType
                })
            ) {
                // Receives false until the datastore first emits the real pro status.
                quizDetailContent(
                    appState = appState,
                    isPro = isPro,
                )
            }

            composable(Screen.WebView.route) {
                webViewContent(
                    appState = appState
                )
            }

            composable(Screen.Account.route) {
                // The Context from LocalContext is the only one passed down explicitly to a screen
                // here.
                accountContent(
                    appState = appState,
                    context = context,
                )
            }
            composable(Screen.CashOutsList.route) {
                cashOutsListContent(
                    appState = appState,
                )
            }
            composable(Screen.Leaderboard.route) {
                leaderboardContent(
                    appState = appState
                )
            }
            composable(Screen.Favorites.route) {
                favoritesContent(
                    appState = appState
                )
            }
            composable(Screen.BuyMoreCreditsScreen.route) {
                buyMoreCreditsContent(appState = appState)
            }
            composable(Screen.ReferAFriend.route) {
                referAFriendContent(appState = appState)
            }
            composable(Screen.MyAccountInformation.route) {
                myAccountInformationContent(appState = appState)
            }
            composable(Screen.LanguageChooseScreen.route) {
                languageChooseContent(appState = appState)
            }
            composable(Screen.SettingsScreenRoute.route) {
                settingsContent(appState = appState)
            }
            composable(Screen.RemoveAdsScreenRoute.route) {
                removeAdsContent(appState = appState)
            }
            composable(Screen.CashOutRequest.route) {
                cashOutRequestContent(appState = appState)
            }
            composable(Screen.RewardsHistory.route) {
                rewardsHistoryContent(appState = appState)
            }
        }
    } else {
        // The dialog itself holds no state. Retrying only works if refreshOnline updates
        // appState.isOnline, which triggers the recomposition above.
        OfflineDialog {
            appState.refreshOnline()
        }
    }
}

/**
 * Full-width screen with a back bar and a WebView that shows the given url, laid out inside a
 * Scaffold whose padding is applied to the column.
 */
@Composable
internal fun CustomWebView(
    url: String,
    title: String,
    onBackPress: () -> Unit,
) {
    Scaffold(
        modifier = Modifier.supportWideScreen()
    ) {
        Column(
            modifier = Modifier
                .padding(it)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Top app bar
            TopAppBar(onBackPress, title)

            Spacer(modifier = Modifier.height(8.dp))

            // WebView component
            AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        // Setting a plain WebViewClient keeps clicked links loading inside this
                        // WebView instead of handing them to another app.
                        webViewClient = WebViewClient()
                        settings.javaScriptEnabled = true
                        // The factory runs once, when the view is first created. The update block
                        // below also loads url, so a new url parameter is shown in the same
                        // WebView instead of creating a new one.
                        loadUrl(url)
                    }
                },
                update = { webView ->
                    webView.loadUrl(url)
                }
            )
        }
    }
}

/**
 * Row holding a back icon button that calls onBackPress, followed by the title text.
 */
@Composable
private fun TopAppBar(
    onBackPress: () -> Unit,
    title: String
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        IconButton(onClick = onBackPress) {
            Icon(
                painter = painterResource(id = R.drawable.arrow_back),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurface
            )
        }

        Spacer(modifier = Modifier.width(8.dp))

        // Overrides the row's Top alignment for the title only, so the text is centered vertically
        // against the taller icon button.
        Text(
            modifier = Modifier.align(Alignment.CenterVertically),
            text = title,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium
        )
    }
}

/**
 * Modal notice for lost connectivity whose only action is the retry callback.
 */
@Composable
fun OfflineDialog(onRetry : () -> Unit) {
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            TextButton(onClick = onRetry) {
                Text(
                    text = "Retry",
                    color = MaterialTheme.colorScheme.tertiary
                )
            }
        },
        title = {
            Text(
                text = "Connection Lost",
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleMedium
            )
        },
        text = {
            Text("Make sure you are connected to internet. Click 'Retry' to refresh the app.")
        }
    )
}

/**
 * Hands the URL to whichever app can view it, through an implicit ACTION_VIEW intent.
 */
internal fun openBrowser(
    context: Context,
    url: String
) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    // startActivity throws ActivityNotFoundException when no installed app can handle the parsed
    // URI.
    context.startActivity(intent)
}
