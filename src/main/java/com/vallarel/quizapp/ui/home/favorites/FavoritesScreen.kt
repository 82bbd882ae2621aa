package com.vallarel.quizapp.ui.home.favorites

import android.app.Activity
import android.view.MotionEvent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MonetizationOn
import androidx.compose.material.icons.filled.Money
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material.icons.filled.PlayCircleOutline
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.android.gms.ads.rewarded.RewardItem
import com.vallarel.quizapp.QuizApplication
import com.vallarel.quizapp.R
import com.vallarel.quizapp.ads.RewardedAdManager
import com.vallarel.quizapp.ads.UnityRewardedAdManager
import com.vallarel.quizapp.data.models.Quiz
import com.vallarel.quizapp.ui.home.leaderboard.LeaderboardBackIcon
import com.vallarel.quizapp.ui.theme.LocalCustomColors
import com.vallarel.quizapp.util.noRippleClickable
import com.vallarel.quizapp.util.supportWideScreen

/**
 * Screen of liked quizzes with a bottom sheet for the quiz held in selectedQuiz. The sheet content
 * is built only while selectedQuiz is non-null, and the quiz data is refreshed whenever
 * selectedQuiz becomes null.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FavoritesScreen(
    onPlayQuiz: (Quiz) -> Unit,
    onBackPress: () -> Unit
) {
    val customColors = LocalCustomColors.current

    // ViewModel to manage UI data and logic
    val viewModel: FavoritesViewModel = hiltViewModel()
    val context = LocalContext.current

    // Observing the quiz data and loading state
    val quizzes = viewModel.quizzes.collectAsState()
    val isLoading = viewModel.isLoading.collectAsState()
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so state
    // and isPro stop updating in the background.
    val state = viewModel.state.collectAsStateWithLifecycle() // Observing the ViewModel's state flow
    val isPro by viewModel.isPro.collectAsStateWithLifecycle()

    // The sheet starts hidden; it holds content only after selectedQuiz is set.
    val sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    val coroutineScope = rememberCoroutineScope()
    // Keyed by quiz id and held only while this screen stays composed, so the watched flags reset
    // when it leaves composition. A quiz with no entry counts as not watched.
    val adWatchedStates = remember { mutableStateMapOf<Int, Boolean>() }
    // Shared with the grid content and the sheet. It drives both what the sheet shows and the
    // refresh effect below.
    val selectedQuiz = remember { mutableStateOf<Quiz?>(null) }
    val isLottieAnimationVisible =
        remember { mutableStateOf(false) } // State to control Lottie animation visibility

    // Resolved here because stringResource works only during composition, while the play handler
    // runs later from a click.
    val notEnoughCreditsMessage = stringResource(id = R.string.not_enough_credits)

    // Keyed on Unit, so credits are fetched once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        // Fetch or observe user credits when entering the screen
        viewModel.fetchUserCredits()
    }

    // This LaunchedEffect will monitor the bottom sheet state and refresh quizzes when it closes
    LaunchedEffect(selectedQuiz.value) {
        // The effect restarts on every change of selectedQuiz.value. Since the initial value is
        // null, the refresh also runs once when the screen first appears, not only after a sheet
        // closes.
        if (selectedQuiz.value == null) {
            // When the bottom sheet closes (i.e., selectedQuiz becomes null), refresh the quiz data
            viewModel.refreshQuizzesAfterCompletion()
        }
    }

    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            selectedQuiz.value?.let { quiz ->
                QuizDetailBottomSheetContent(
                    quiz = quiz,
                    onPlayClicked = PlayQuizAction(
                        coroutineScope,
                        sheetState,
                        quiz,
                        viewModel,
                        onPlayQuiz,
                        context,
                        notEnoughCreditsMessage,
                        state,
                        selectedQuiz
                    ),
                    onAdWatched = AdWatchedMarker(adWatchedStates),
                    addRewardToUser = RewardEarned(viewModel, isLottieAnimationVisible),
                    addUnityRewardToUser = RewardAmountEarned(
                        viewModel,
                        isLottieAnimationVisible
                    ),
                    isAdWatched = adWatchedStates[quiz.id] == true,
                    isPro = isPro,
                    viewModel = viewModel
                )
            }
        },
    ) {
        Scaffold(
            modifier = Modifier.supportWideScreen()
        ) { padding ->
            FavoritesScreenBody(
                onBackPress = onBackPress,
                isLoading = isLoading,
                quizzes = quizzes,
                customColors = customColors,
                coroutineScope = coroutineScope,
                selectedQuiz = selectedQuiz,
                sheetState = sheetState,
                isLottieVisible = isLottieAnimationVisible
            )(padding)
        }
    }
}

/**
 * Grid card for one quiz. It shrinks while pressed and calls onClick when the finger is lifted.
 * The bottom row shows either the reward credit with an animated icon or a start label.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun QuizListItem(
    quiz: Quiz,
    onClick: (Quiz) -> Unit,
    modifier: Modifier = Modifier,
) {
    val customColors = LocalCustomColors.current
    val isPressed = remember { mutableStateOf(false) }

    // Get screen width dynamically
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp

    // Card width adapts to screen size (half screen width minus padding)
    val cardWidth = (screenWidthDp / 2) - 24.dp

    // Scale animation when pressed
    val scale by animateFloatAsState(targetValue = if (isPressed.value) 0.95f else 1f, label = "")

    // Animation for 3D flip effect of the reward icon
    val infiniteTransition = rememberInfiniteTransition(label = "")
    // One full turn about the Y axis every 6000 ms. Restart jumps from 360 back to 0, which look
    // identical, so no jump is visible.
    val rotationY by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 6000, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Restart

        ),
        label = ""
    )

    // Animation for bouncing effect of the reward icon
    val bounceAnimation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 20f, // The maximum bounce height
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                // Each cycle lasts 5000 ms, and the bounces occupy only the first 2000 ms.
                // Negative values move the icon up in pixels, because graphicsLayer translation is
                // in px.
                durationMillis = 5000
                0f at 0 // Start point
                -40f at 250 // Bounce up
                0f at 500
                -40f at 750
                0f at 1000
                -40f at 1250
                0f at 1500
                -20f at 1750
                // No keyframe is set at 5000 ms. From here the value moves from 0 toward
                // targetValue 20 over the remaining 3000 ms, then snaps back to 0 when the cycle
                // restarts.
                0f at 2000 // Back to rest
            },
            repeatMode = RepeatMode.Restart
        ),
        label = ""
    )

    // Define card elevation, colors, and other styling properties
    val cardElevation =
        CardDefaults.cardElevation(defaultElevation = 0.dp, pressedElevation = 1.dp)

    val cardColors =
        CardDefaults.cardColors(containerColor = customColors.customSurfaceVariant)

    // Rounded corner shape for cards
    val cardShape = MaterialTheme.shapes.extraSmall

    Card(
        modifier = modifier
            .scale(scale) // Apply scale effect when the card is pressed
            .noRippleClickable { }
            .width(cardWidth) // Width adapts to screen size
            .height(190.dp)
            .pointerInteropFilter {
                // onClick fires only on ACTION_UP. ACTION_CANCEL clears the pressed look without a
                // click.
                when (it.action) {
                    MotionEvent.ACTION_DOWN -> isPressed.value = true // Press down
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        isPressed.value = false // Press released
                        if (it.action == MotionEvent.ACTION_UP) {
                            onClick(quiz) // Execute onClick on tap action
                        }
                    }
                }
                // Returning true for ACTION_DOWN keeps this filter receiving the rest of the
                // gesture.
                true // Indicate the event is handled
            }
            .padding(8.dp),
        shape = cardShape, // Rounded corners
        elevation = cardElevation, // Card shadow elevation
        colors = cardColors, // Card colors for surface variants
    ) {
        Column {
            // Render the quiz image with rounded corners
            Box {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(quiz.imageUrl) // Image URL from quiz object
                        .crossfade(true) // Add crossfade animation for image loading
                        .build(),
                    contentDescription = quiz.shortDescription, // Image description for accessibility
                    modifier = Modifier
                        .height(80.dp)
                        .fillMaxWidth()
                        .clip(MaterialTheme.shapes.extraSmall), // Round the image corners to match the card
                    contentScale = ContentScale.Crop // Scale the image to fill the space
                )
                // The star badge appears only for premium quizzes, drawn over the image's top-end
                // corner.
                if (quiz.isPremium) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd) // Position it at the top-right corner
                            .offset(x = (-4).dp, y = 4.dp) // Nudge it inward from the corner
                            .clip(
                                RoundedCornerShape(
                                    topEnd = 8.dp, // Only top-end corner is rounded
                                    bottomStart = 8.dp // Only bottom-start corner is rounded
                                )
                            )
                            .background(
                                Color(0xFFF29F05)
                            ) // Orange background for a distinct color
                            .padding(4.dp)
                    ) {
                        Icon(
                            imageVector = Icons.Default.Star,
                            contentDescription = "Premium Icon",
                            modifier = Modifier.size(16.dp),
                            tint = Color.White
                        )
                    }
                }
            }

            // Column for the quiz title
            Column(
                modifier = Modifier.padding(8.dp), // Padding for text content
            ) {
                // Quiz title with ellipsis if it overflows
                Text(
                    text = quiz.title, // Quiz title
                    style = MaterialTheme.typography.labelMedium, // Typography for small label text
                    color = MaterialTheme.colorScheme.onSurface, // Text color based on theme
                    overflow = TextOverflow.Ellipsis, // Show ellipsis if the text overflows
                    maxLines = 1
                )
            }

            // Spacer to push the reward row to the bottom of the card
            Spacer(modifier = Modifier.weight(1f))

            // Row for reward credit or play action based on whether the quiz is rewarded
            if (quiz.isRewarded) {
                // Row for displaying the reward icon and text at the bottom of the card
                Row(
                    modifier = Modifier
                        .fillMaxWidth() // Full width
                        .padding(8.dp) // Padding around the row
                        .background(
                            color = customColors.customRewardBackgroundColor, // Background color for rewards
                            shape = RoundedCornerShape(8.dp)
                        ) // Rounded corners
                        .padding(8.dp), // Padding around the row content
                    verticalAlignment = Alignment.CenterVertically, // Vertically center content
                    horizontalArrangement = Arrangement.Center // Center content horizontally
                ) {
                    // Animated reward icon with a 3D flip
                    Icon(
                        imageVector = Icons.Default.MonetizationOn, // Reward icon
                        contentDescription = "Reward Icon", // Description for accessibility
                        modifier = Modifier
                            .size(20.dp) // Size of the icon
                            .graphicsLayer(
                                rotationY = rotationY, // Apply 3D rotation along the Y-axis
                                translationY = bounceAnimation // Apply bounce effect along the Y-axis
                            ),
                        tint = customColors.customRewardIconColor // Tint color for the reward icon
                    )

                    Spacer(modifier = Modifier.width(4.dp)) // Space between the icon and text

                    // Reward credit amount
                    Text(
                        text = quiz.rewardCredit.toString(), // Display reward credit
                        style = MaterialTheme.typography.labelSmall, // Small label text style
                        color = customColors.customRewardTextColor // Text color for reward text
                    )
                }
            } else {
                // Row for play action if the quiz is not rewarded
                Row(
                    modifier = Modifier
                        .fillMaxWidth() // Full width
                        .padding(8.dp) // Padding around the row
                        .background(
                            color = customColors.customPlayBackgroundColor, // Background color for play icon
                            shape = RoundedCornerShape(8.dp)
                        ) // Rounded corners
                        .padding(8.dp), // Padding around content
                    verticalAlignment = Alignment.CenterVertically, // Vertically center content
                    horizontalArrangement = Arrangement.Center // Center content horizontally
                ) {
                    // Display "Start" text before the play icon
                    Text(
                        text = stringResource(id = R.string.start), // Localized "Start" text
                        style = MaterialTheme.typography.labelSmall, // Small label text style
                        color = customColors.customPlayIconColor // Color for the text before the icon
                    )

                    Spacer(modifier = Modifier.width(4.dp)) // Small space between the text and icon

                    // Play icon
                    Icon(
                        imageVector = Icons.Default.PlayCircle, // Play icon
                        contentDescription = "Start Icon", // Description for accessibility
                        modifier = Modifier.size(20.dp), // Adjust the size of the icon
                        tint = customColors.customPlayIconColor // Tint color for the play icon
                    )
                }
            }
        }
    }
}

/**
 * Two-column grid of quiz cards that fades in once when first composed.
 */
@Composable
fun QuizList(quizzes: List<Quiz>, onClick: (Quiz) -> Unit) {
    val animatedProgress = remember { Animatable(0f) }

    // Trigger the fade-in effect when the list is loaded
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the 600 ms fade runs once per composition of QuizList. A later change
        // to quizzes does not fade in again.
        animatedProgress.animateTo(1f, animationSpec = tween(600)) // Duration for fade in
    }

    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .padding(8.dp)
            .alpha(animatedProgress.value), // Applying fade-in animation
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Keyed by quiz id; every cell spans one column and shares one content type.
        items(
            count = quizzes.size,
            key = QuizListKeyAt({ it.id }, quizzes),
            span = QuizListSpanAt({ _, _ -> GridItemSpan(1) }, quizzes),
            contentType = QuizListContentTypeAt(QuizListNullContentType, quizzes),
            itemContent = { index -> QuizGridItemContent(quizzes, onClick)(this, index) }
        )
    }
}

/**
 * Sheet body for one quiz: a like toggle, messages that depend on the reward and premium flags,
 * optional rewarded-ad buttons, and the start button. Ad ids come from app settings and are null
 * until those settings are initialized.
 */
@Composable
fun QuizDetailBottomSheetContent(
    quiz: Quiz,
    onPlayClicked: () -> Unit,
    onAdWatched: (Int) -> Unit,
    addRewardToUser: (RewardItem) -> Unit,
    addUnityRewardToUser: (Int) -> Unit,
    isAdWatched: Boolean,
    isPro: Boolean,
    viewModel: FavoritesViewModel
) {
    val customColors = LocalCustomColors.current
    val context = LocalContext.current
    // Null when the context is not an Activity. In that case showRewardedAds shows no ad.
    val activity = context as? Activity
    val isLoading = remember { mutableStateOf(false) }

    // Use the viewModel to track the liked state for each specific quiz
    // Ensure the liked state is only fetched for specific quiz IDs
    val isLiked = remember { mutableStateOf(quiz.isLiked) } // Default to the quiz object's liked state

    // This LaunchedEffect ensures the viewModel call is not running continuously
    val quizzes by viewModel.quizzes.collectAsState()
    LaunchedEffect(quiz.id, quizzes) {  // Use quiz.id and the list as triggers
        // The effect restarts whenever quiz.id or the view model's list changes, so a different
        // quiz reloads its own liked state and a failed like or unlike turns the heart back.
        isLiked.value = viewModel.getQuizLikedState(quiz.id) // Fetch like state only once when quiz ID changes
    }

    // Each id stays null until app settings are initialized. A null id disables the preload below
    // and, for Unity, the show path.
    val rewardedAdsId = if (QuizApplication.instance.isAppSettingsInitialized())
        QuizApplication.instance.appSettings.rewardedAdsId
    else
        null
    val rewardedAdsEarnMoreCreditsId = if (QuizApplication.instance.isAppSettingsInitialized())
        QuizApplication.instance.appSettings.rewardedAdsEarnMoreCreditsAdsId
    else
        null
    val unityRewardedAdsAdsId = if (QuizApplication.instance.isAppSettingsInitialized())
        QuizApplication.instance.appSettings.unityRewardedAdsId
    else
        null

    LaunchedEffect(Unit) {
        // Only the AdMob ad is preloaded here, and never for pro users. A non-null rewardedAdsId
        // means settings were initialized, so reading appSettings below happens only after that
        // check.
        if (rewardedAdsId != null && !isPro) {
            if (QuizApplication.instance.appSettings.isAdmobAdsEnabled) {
                RewardedAdManager.loadAd(
                    context = context,
                    adUnitId = rewardedAdsId,
                    onAdLoaded = SetAdLoadingFalseAction(isLoading),
                    onAdFailed = AdLoadFailureHandler(isLoading)
                )
            }
        }
    }

    // Function to show Rewarded Ads
    fun showRewardedAds(admobAdId: String?) {
        // Set before either network is tried. The dismiss callbacks passed below, and the load
        // callbacks passed to loadAd, are the places that receive isLoading back.
        isLoading.value = true
        activity?.let {
            // AdMob takes precedence. Unity is used only when AdMob is disabled, Unity is enabled,
            // and a Unity id exists. Otherwise no ad is shown.
            if (QuizApplication.instance.isAppSettingsInitialized() &&
                QuizApplication.instance.appSettings.isAdmobAdsEnabled
            ) {
                RewardedAdManager.showAd(
                    activity = it,
                    onAdRewarded = QuizRewardHandler(onAdWatched, quiz, addRewardToUser),
                    onAdDismissed = LoadAdmobRewardedAd(admobAdId, context, isLoading)
                )
            } else if (unityRewardedAdsAdsId != null && QuizApplication.instance.appSettings.isUnityAdsEnabled) {
                // The Unity path ignores admobAdId, so both ad buttons show the same Unity unit.
                UnityRewardedAdManager.showAd(
                    activity = it,
                    adUnitId = unityRewardedAdsAdsId,
                    onAdRewarded = UnityAdWatchedHandler(
                        onAdWatched,
                        quiz,
                        addUnityRewardToUser
                    ),
                    onAdDismissed = LoadUnityRewardedAd(unityRewardedAdsAdsId, isLoading)
                )
            } else {
                // No network shows an ad, so no callback would clear the flag.
                isLoading.value = false
            }
        }
    }

    // Main content for the bottom sheet
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = customColors.bottomSheetBackgroundColor)
            .padding(16.dp)
            .navigationBarsPadding()
    ) {
        // Header with the quiz title and the like toggle
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween // Aligns the title and like icon at opposite ends
        ) {
            Text(
                text = quiz.title,
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurface
            )
            Icon(
                imageVector = if (isLiked.value) Icons.Default.Favorite else Icons.Default.FavoriteBorder,
                contentDescription = if (isLiked.value) "Unlike" else "Like",
                modifier = Modifier
                    .size(24.dp)
                    .noRippleClickable {
                        // The icon follows the list, which the view model flips before its
                        // request; flipping it here too would stay when a quick failure turns the
                        // list back before a frame sees it.
                        if (!isLiked.value) {
                            viewModel.likeQuiz(quiz.id) // Use the quiz ID here to like the quiz
                        } else {
                            viewModel.unlikeQuiz(quiz.id) // Use the quiz ID here to unlike the quiz
                        }
                    },
                tint = if (isLiked.value) Color.Red else MaterialTheme.colorScheme.onSurface
            )
        }

        Spacer(modifier = Modifier.height(8.dp)) // Space between header and description

        // Display the short description of the quiz
        Text(
            text = quiz.shortDescription,
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurface
        )

        Spacer(modifier = Modifier.height(8.dp))

        // If the quiz is rewarded and not a premium quiz, show reward message
        if (quiz.isRewarded && !quiz.isPremium) {
            Spacer(modifier = Modifier.height(4.dp))

            // Row that contains the information icon and the reward message, aligned to the left
            Row(
                horizontalArrangement = Arrangement.Start, // Align content to the start (left)
                verticalAlignment = Alignment.CenterVertically // Vertically center the content
            ) {
                // Information icon
                Icon(
                    imageVector = Icons.Default.Info, // Use your desired info icon
                    contentDescription = "Info Icon",
                    modifier = Modifier.size(18.dp), // Adjust the icon size as needed
                    tint = customColors.rewardIconTintColor // Set the icon color to match text
                )

                Spacer(modifier = Modifier.width(4.dp)) // Small space between the icon and the text

                // Reward message text
                Text(
                    text = stringResource(
                        id = R.string.quiz_reward_message,
                        quiz.passingScore,
                        quiz.rewardCredit
                    ),
                    style = MaterialTheme.typography.labelMedium,
                    color = MaterialTheme.colorScheme.onSurface // Use your desired text color
                )
            }
        }

        // If the quiz is both premium and rewarded, show both reward and premium messages
        if (quiz.isPremium && quiz.isRewarded) {
            // Premium rewarded quizzes show the reward message and also the credit cost from
            // neededPremiumCredit.
            Column {
                Spacer(modifier = Modifier.height(4.dp))

                // Row that contains the "Info Icon" and the reward message, aligned to the left
                Row(
                    horizontalArrangement = Arrangement.Start, // Align content to the start (left)
                    verticalAlignment = Alignment.CenterVertically // Vertically center the content
                ) {
                    // Information icon
                    Icon(
                        imageVector = Icons.Default.Info, // Use your desired info icon
                        contentDescription = "Info Icon",
                        modifier = Modifier.size(18.dp), // Adjust the icon size as needed
                        tint = customColors.rewardIconTintColor // Set icon color to match text
                    )

                    Spacer(modifier = Modifier.width(4.dp)) // Small space between the icon and the text

                    // Reward message text
                    Text(
                        text = stringResource(
                            id = R.string.quiz_reward_message,
                            quiz.passingScore,
                            quiz.rewardCredit
                        ),
                        style = MaterialTheme.typography.labelMedium,
                        color = MaterialTheme.colorScheme.onSurface
                    )
                }

                Spacer(modifier = Modifier.height(4.dp))

                // Row that contains the "Money Icon" and the premium message, aligned to the left
                Row(
                    horizontalArrangement = Arrangement.Start, // Align content to the start (left)
                    verticalAlignment = Alignment.CenterVertically // Vertically center the content
                ) {
                    // Premium credit icon
                    Icon(
                        imageVector = Icons.Default.Money, // Use your desired money icon
                        contentDescription = "Info Icon",
                        modifier = Modifier.size(18.dp), // Adjust the icon size as needed
                        tint = customColors.premiumIconTintColor // Set icon color
                    )

                    Spacer(modifier = Modifier.width(4.dp)) // Small space between the icon and the text

                    // Premium message text
                    Text(
                        text = stringResource(
                            id = R.string.quiz_premium_message,
                            quiz.neededPremiumCredit
                        ),
                        style = MaterialTheme.typography.labelMedium,
                        color = MaterialTheme.colorScheme.onSurface
                    )
                }
            }
        }

        // If the quiz is neither rewarded nor premium, show the free-quiz message
        if (!quiz.isRewarded && !quiz.isPremium) {
            Spacer(modifier = Modifier.height(4.dp))

            // Row for displaying icon and reward message
            Row(
                horizontalArrangement = Arrangement.Start, // Align content to the start (left)
                verticalAlignment = Alignment.CenterVertically // Vertically center the content
            ) {
                // Display icon and reward message if rewardCredit is greater than 0
                if (quiz.rewardCredit > 0) {
                    Icon(
                        imageVector = Icons.Default.Info, // Info icon
                        contentDescription = "Info Icon",
                        modifier = Modifier.size(18.dp), // Icon size
                        tint = customColors.rewardIconTintColor // Icon color from theme
                    )
                    Spacer(modifier = Modifier.width(4.dp)) // Small space between icon and text

                    // Display the message indicating the quiz is free and rewards can be earned
                    Text(
                        text = stringResource(id = R.string.this_quiz_is_free, quiz.rewardCredit),
                        // Formatted string with rewardCredit
                        style = MaterialTheme.typography.labelMedium,
                        color = MaterialTheme.colorScheme.onSurface
                    )
                }
            }
        }

        // If the quiz requires watching an ad, show the "Watch Ads" button
        if (quiz.isWatchAds && !isAdWatched) {
            // Shown until onAdWatched records this quiz as watched in adWatchedStates. After that,
            // isAdWatched hides both ad buttons.
            Spacer(modifier = Modifier.height(4.dp))
            // This button uses the regular rewarded id. The earn-credits button below passes its
            // own id.
            AnimatedRow(
                onClick = { showRewardedAds(rewardedAdsId) },
                text = stringResource(id = R.string.watch_ads),
                icon = Icons.Default.PlayCircleOutline,
                isAdLoading = isLoading.value,
                backgroundColor = customColors.watchAdsBackgroundColor,
                iconTint = Color.White
            )
        }

        // Offered only for premium quizzes that allow earning more credits, and hidden once an ad
        // for this quiz was watched.
        if (quiz.isPremium && quiz.earnMoreCredits && !isAdWatched) {
            Spacer(modifier = Modifier.height(4.dp))
            AnimatedRow(
                onClick = { showRewardedAds(rewardedAdsEarnMoreCreditsId) },
                text = stringResource(id = R.string.watch_and_earn_credits),
                icon = Icons.Default.PlayCircleOutline,
                isAdLoading = isLoading.value,
                backgroundColor = customColors.earnCreditsBackgroundColor,
                iconTint = Color.White
            )
        }

        // Button to start the quiz button
        val canPlay = isAdWatched || !quiz.isWatchAds
        // onPlayClicked runs only when the ad was watched or the quiz needs no ad.
        AnimatedRow(
            onClick = {
                if (isAdWatched || !quiz.isWatchAds) {
                    onPlayClicked() // This is where you call the callback safely
                }
            },
            text = stringResource(id = R.string.start_now),
            icon = Icons.Default.PlayCircle,
            isAdLoading = !canPlay,
            backgroundColor = customColors.playButtonBackgroundColor,
            iconTint = Color.White
        )
    }
}

/**
 * Full-width button row that shrinks to 95% and fades to 60% while pressed.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AnimatedRow(
    isAdLoading: Boolean,
    onClick: () -> Unit,
    text: String,
    icon: ImageVector,
    backgroundColor: Color,
    iconTint: Color
) {
    // Animation to scale and fade elements
    val isPressed = remember { mutableStateOf(false) }
    val scale by animateFloatAsState(targetValue = if (isPressed.value) 0.95f else 1f, label = "")
    val alpha by animateFloatAsState(targetValue = if (isPressed.value) 0.6f else 1f, label = "")

    Row(
        modifier = Modifier
            .scale(scale)
            .noRippleClickable {
                // While isAdLoading is true, this click path does nothing.
                if (!isAdLoading) {
                    onClick()
                }
            }
            .fillMaxWidth() // Full width
            .padding(8.dp) // Padding around the row
            .background(
                color = backgroundColor, // Background color of the row
                shape = RoundedCornerShape(8.dp) // Rounded corners
            )
            .pointerInteropFilter {
                when (it.action) {
                    MotionEvent.ACTION_DOWN -> isPressed.value = true
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        isPressed.value = false
                        if (it.action == MotionEvent.ACTION_UP && !isAdLoading) onClick()
                    }
                }
                // Returning true for ACTION_DOWN keeps this filter receiving the rest of the
                // gesture, including the ACTION_UP handled above.
                true // Handled
            }
            .padding(8.dp), // Padding inside the row
        horizontalArrangement = Arrangement.Center, // Centered content
        verticalAlignment = Alignment.CenterVertically // Vertically centered content
    ) {
        // Button label
        Text(
            text = text,
            style = MaterialTheme.typography.labelSmall, // Small label text style
            color = MaterialTheme.colorScheme.onSurface, // Text color
            modifier = Modifier.alpha(alpha) // Fade on press
        )

        Spacer(modifier = Modifier.width(4.dp)) // Space between text and icon

        // Button icon
        Icon(
            imageVector = icon,
            contentDescription = "Start Icon", // Description for accessibility
            modifier = Modifier
                .size(20.dp) // Icon size
                .alpha(alpha), // Fade on press
            tint = iconTint // Tint color
        )
    }
}

// Top app bar with back button and title composable
@Composable
internal fun TopAppBar(
    onBackPress: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(), // Row takes up the entire width of the screen
        horizontalArrangement = Arrangement.Start, // Content is aligned to the start of the row
        verticalAlignment = Alignment.Top // The row's contents are aligned to the top
    ) {
        // Back button at the start of the row
        IconButton(
            onClick = onBackPress, // Action to perform on click
            content = { LeaderboardBackIcon() } // The Icon to be shown.
        )

        Spacer(modifier = Modifier.width(8.dp)) // Space between back button and title
        // Screen title
        androidx.compose.material3.Text(
            text = stringResource(id = R.string.liked_quizzes),
            modifier = Modifier.align(Alignment.CenterVertically),
            style = MaterialTheme.typography.titleMedium, // Medium title
            color = MaterialTheme.colorScheme.onSurface // Title text color from theme
        )
    }
}
