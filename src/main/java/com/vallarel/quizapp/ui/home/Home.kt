/*
 * Builds the home screen: a top bar with the user's animated credit count and action buttons, the
 * quiz catalog below it, a reward animation overlay and an optional premium-purchase dialog. Home
 * collects HomeViewModel flows with lifecycle awareness, starts the initial loads once, and passes
 * plain values and callbacks down through HomeContent to HomeAppBar and QuizCatalogScreen. Reward
 * callbacks raised in the catalog travel back up through lambdas built around the view model and
 * the shared isLottieVisible state, which drives the overlay. The dialog is composed only while
 * the view model asks for it and product details have loaded.
 */
package com.vallarel.quizapp.ui.home

import android.app.Activity
import android.content.res.Configuration
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Stars
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.gms.ads.rewarded.RewardItem
import com.vallarel.quizapp.data.models.Quiz
import com.vallarel.quizapp.ui.common.BuyPremiumDialog
import com.vallarel.quizapp.ui.common.RewardLottieAnimation
import com.vallarel.quizapp.ui.home.quiz.QuizCatalogScreen
import com.vallarel.quizapp.ui.theme.QuizAppTheme
import com.vallarel.quizapp.ui.theme.DarkColors

/**
 * Stateful entry point that owns the view model; everything below it receives only values and
 * callbacks, so HomeContent can be previewed without Hilt.
 */
@Composable
fun Home(
    navigateToAccount: () -> Unit,
    navigateToLeaderboard: () -> Unit,
    navigateToFavorites: () -> Unit,
    navigateToCashOuts: () -> Unit,
    onPlayQuiz: (Quiz) -> Unit,
    isDarkTheme: Boolean,
    viewModel: HomeViewModel = hiltViewModel()
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Set to true when either rewarded-ad callback fires, and back to false once the animation
    // completes, so each later reward plays it again.
    val isLottieVisible = remember { mutableStateOf(false) }
    // Each flow is collected only while the lifecycle is at least STARTED, so the screen stops
    // reacting while it sits in the background.
    val showPremiumDialog by viewModel.showPremiumDialog.collectAsStateWithLifecycle()
    val inApp by viewModel.isInAppPurchase.collectAsStateWithLifecycle()
    // Requires the composition's context to be an Activity itself; the cast throws a
    // ClassCastException for any other context, such as a wrapper.
    val activity = LocalContext.current as Activity
    val isPro by viewModel.isPro.collectAsStateWithLifecycle()
    val productDetails by viewModel.productDetails.collectAsStateWithLifecycle()

    // Keyed on Unit, so these three calls run in this order inside one coroutine when Home enters
    // composition, not on each recomposition; they run again only if Home leaves and re-enters
    // composition.
    LaunchedEffect(key1 = Unit) {
        viewModel.getUserCurrentCredits()

        viewModel.getAppSettings()

        viewModel.checkShowPremiumDialog()
    }

    // Dark mode uses the background color and light mode the surface color; the app bar sets its
    // own translucent color separately in HomeContent.
    val bgColor = if (isDarkTheme)
        MaterialTheme.colorScheme.background
    else MaterialTheme.colorScheme.surface

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = bgColor
    ) {
        // The two reward callbacks share isLottieVisible with the overlay below, which is how a
        // reward in the catalog starts the animation here.
        HomeContent(
            modifier = Modifier.fillMaxSize(),
            navigateToAccount = navigateToAccount,
            navigateToCashOuts = navigateToCashOuts,
            openPremiumDialog = ShowPremiumDialogLambda(viewModel),
            navigateToLeaderboard = navigateToLeaderboard,
            navigateToFavorites = navigateToFavorites,
            onPlayQuiz = onPlayQuiz,
            addRewardToUser = RewardItemLambda(viewModel, isLottieVisible),
            addUnityRewardToUser = RewardAmountLambda(viewModel, isLottieVisible),
            currentCredits = state.currentCredits,
            inAppPurchase = inApp,
            isDarkTheme = isDarkTheme
        )

        // Play reward animation on top of all content
        RewardLottieAnimation(
            isVisible = isLottieVisible.value,
            onAnimationComplete = { isLottieVisible.value = false }
        )

        // BuyPremiumDialog
        if (showPremiumDialog && productDetails != null) {
            // Delegated properties can't be smart-cast, so the null check above is restated with
            // !!; if the product has no one-time offer, the price text falls back to "0.00".
            val formattedPrice = productDetails!!
                .oneTimePurchaseOfferDetails
                ?.formattedPrice ?: "0.00"
            // The purchase callback captures both the view model and the activity obtained above.
            BuyPremiumDialog(
                "",
                formattedPrice,
                BuyPremiumLambda(viewModel, activity),
                DismissPremiumDialogLambda(viewModel)
            )
        }
    }
}

/**
 * Stateless top bar; every callback defaults to a named no-op, so callers and previews pass only
 * what they need.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeAppBar(
    currentCredits: Int,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    isDarkTheme: Boolean,
    navigateToCashOuts: () -> Unit = HomeAppBarCashOutsNoOp,
    openPremiumDialog: () -> Unit = HomeAppBarPremiumDialogNoOp,
    navigateToAccount: () -> Unit = HomeAppBarAccountNoOp,
    navigateToLeaderboard: () -> Unit = HomeAppBarLeaderboardNoOp,
    navigateToFavorites: () -> Unit = HomeAppBarFavoritesNoOp,
    inAppPurchase: Boolean = false
) {
    Column(
        modifier = modifier,
    ) {
        TopAppBar(
            title = {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Purely decorative, so it has no content description for accessibility.
                    Icon(
                        Icons.Default.Stars,
                        null,
                        Modifier
                            .size(24.dp)
                            .align(Alignment.CenterVertically),
                        tint = Color(0xFFF29F05)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // Animates each change of the credit count, e.g. from 100 to 150 after a
                    // reward. The content lambda must use targetCount, not currentCredits, because
                    // AnimatedContent composes it for both the outgoing and the incoming state,
                    // and each pane must keep its own number during the transition.
                    AnimatedContent(
                        targetState = currentCredits,
                        modifier = Modifier.align(Alignment.CenterVertically),
                        transitionSpec = {
                            CreditCountTransition(this)
                        }, label = ""
                    ) { targetCount ->
                        ComposableSingletonsHome.creditCountText(this, targetCount)
                    }
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp)
                .windowInsetsPadding(WindowInsets.statusBars),
            actions = {
                var contentColor = Color.White
                if (!isDarkTheme)
                    contentColor = DarkColors.surfaceVariant

                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                    // HomeAppBarActions returns a composable lambda that is invoked at once with
                    // the trailing parentheses, so it runs inside the provider above and sees
                    // medium content alpha; contentColor is white in dark mode and the dark
                    // palette's surfaceVariant in light mode.
                    HomeAppBarActions(
                        navigateToCashOuts,
                        inAppPurchase,
                        openPremiumDialog,
                        navigateToLeaderboard,
                        navigateToFavorites,
                        navigateToAccount,
                        isDarkTheme,
                        contentColor
                    )()
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = backgroundColor
            )
        )
        // One-pixel-high divider under the bar, drawn with onSurface at 12% alpha so it adapts to
        // the theme.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.12f)
                )
        )
    }
}

/**
 * Stateless layout that stacks the app bar over the catalog; it only forwards its arguments and
 * keeps no state of its own.
 */
@Composable
fun HomeContent(
    modifier: Modifier = Modifier,
    navigateToAccount: () -> Unit,
    navigateToCashOuts: () -> Unit,
    openPremiumDialog: () -> Unit,
    navigateToLeaderboard: () -> Unit,
    navigateToFavorites: () -> Unit,
    onPlayQuiz: (Quiz) -> Unit,
    addRewardToUser: (RewardItem) -> Unit,
    addUnityRewardToUser: (Int) -> Unit,
    currentCredits: Int,
    inAppPurchase: Boolean,
    isDarkTheme: Boolean
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The app bar gets the surface color at 87% alpha, so some of the parent's background
        // shows through it.
        val bgColor = MaterialTheme.colorScheme.surface.copy(alpha = 0.87f)
        HomeAppBar(
            currentCredits = currentCredits,
            backgroundColor = bgColor,
            isDarkTheme = isDarkTheme,
            navigateToCashOuts = navigateToCashOuts,
            openPremiumDialog = openPremiumDialog,
            navigateToAccount = navigateToAccount,
            navigateToLeaderboard = navigateToLeaderboard,
            navigateToFavorites = navigateToFavorites,
            inAppPurchase = inAppPurchase
        )

        // In a Column, weighted children are measured after unweighted ones, so weight(1f) gives
        // the catalog all the height left below the app bar instead of letting it push the bar off
        // screen.
        QuizCatalogScreen(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            onPlayQuiz = onPlayQuiz,
            addRewardToUser = addRewardToUser,
            addUnityRewardToUser = addUnityRewardToUser
        )
    }
}

/**
 * The second annotation renders in night UI mode while isDarkTheme stays false, so the action
 * color still takes the light-theme branch; the premium action is previewed with inAppPurchase set
 * to true.
 */
@Preview(showSystemUi = true, showBackground = true)
@Preview(showSystemUi = true, showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PreviewHomeContentLight() {
    QuizAppTheme {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center
        ) {
            HomeContent(
                modifier = Modifier.fillMaxSize(),
                navigateToAccount = {},
                navigateToCashOuts = {},
                navigateToLeaderboard = {},
                navigateToFavorites = {},
                onPlayQuiz = {},
                addRewardToUser = {},
                addUnityRewardToUser = {},
                currentCredits = 100,
                inAppPurchase = true,
                openPremiumDialog = {},
                isDarkTheme = false
            )
        }
    }
}

/**
 * Previews a large four-digit balance, with inAppPurchase false and isDarkTheme true, so the
 * app-bar actions use white content.
 */
@Preview(showSystemUi = true, showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PreviewHomeContentDark() {
    QuizAppTheme {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center
        ) {

            HomeContent(
                modifier = Modifier.fillMaxSize(),
                navigateToAccount = {},
                navigateToCashOuts = {},
                navigateToLeaderboard = {},
                navigateToFavorites = {},
                onPlayQuiz = {},
                addRewardToUser = {},
                addUnityRewardToUser = {},
                currentCredits = 5000,
                inAppPurchase = false,
                openPremiumDialog = {},
                isDarkTheme = true
            )
        }
    }
}
