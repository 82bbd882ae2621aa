package com.vallarel.quizapp.ui.home.quiz

import android.app.Activity
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Money
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material.icons.filled.PlayCircleOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.gms.ads.rewarded.RewardItem
import com.vallarel.quizapp.QuizApplication
import com.vallarel.quizapp.R
import com.vallarel.quizapp.ads.RewardedAdManager
import com.vallarel.quizapp.ads.UnityRewardedAdManager
import com.vallarel.quizapp.data.models.Quiz
import com.vallarel.quizapp.data.models.QuizCategory
import com.vallarel.quizapp.ui.common.Chip
import com.vallarel.quizapp.ui.common.NoDataView
import com.vallarel.quizapp.ui.common.ShimmeringPlaceholder
import com.vallarel.quizapp.ui.home.favorites.AnimatedRow
import com.vallarel.quizapp.ui.theme.LocalCustomColors
import com.vallarel.quizapp.ui.theme.QuizAppTheme
import com.vallarel.quizapp.util.noRippleClickable

/**
 * Home's body: the category tabs, the chips of the selected category's sub-categories, and a
 * two-column grid of its quizzes. A tapped quiz opens its detail sheet, as on the favorites
 * screen; rewards go to the caller, which credits them.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun QuizCatalogScreen(
    modifier: Modifier = Modifier,
    onPlayQuiz: (Quiz) -> Unit,
    addRewardToUser: (RewardItem) -> Unit,
    addUnityRewardToUser: (Int) -> Unit,
    viewModel: QuizCatalogViewModel = hiltViewModel()
) {
    val customColors = LocalCustomColors.current
    val context = LocalContext.current

    val quizzes by viewModel.quizzes.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val state = viewModel.state.collectAsStateWithLifecycle()
    val isPro by viewModel.isPro.collectAsStateWithLifecycle()

    val sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    val coroutineScope = rememberCoroutineScope()
    // Keyed by quiz id and kept only while the catalog stays composed.
    val adWatchedStates = remember { mutableStateMapOf<Int, Boolean>() }
    val selectedQuiz = remember { mutableStateOf<Quiz?>(null) }
    val notEnoughCreditsMessage = stringResource(id = R.string.not_enough_credits)

    LaunchedEffect(Unit) {
        viewModel.fetchUserCredits()
    }

    // Null at first show and after a start, so quizzes completed meanwhile drop out of the grid.
    LaunchedEffect(selectedQuiz.value) {
        if (selectedQuiz.value == null) {
            viewModel.refreshQuizzesAfterCompletion()
        }
    }

    ModalBottomSheetLayout(
        sheetState = sheetState,
        modifier = modifier,
        sheetContent = {
            selectedQuiz.value?.let { quiz ->
                QuizDetailBottomSheetContent(
                    quiz = quiz,
                    onPlayClicked = PlayQuizLauncher(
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
                    onAdWatched = AdWatchedSetter(adWatchedStates),
                    addRewardToUser = addRewardToUser,
                    addUnityRewardToUser = addUnityRewardToUser,
                    isAdWatched = adWatchedStates[quiz.id] == true,
                    isPro = isPro,
                    viewModel = viewModel
                )
            }
        },
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            val selectedCategory = state.value.selectedCategory
            if (selectedCategory != null) {
                QuizCategoryTabs(
                    state.value.categories,
                    selectedCategory,
                    OnCategorySelectedReference(viewModel)
                )
                // A category's own sub-categories; a tap shows only that sub-category's quizzes,
                // a tap on the category tab shows them all again.
                if (selectedCategory.subCategories.isNotEmpty()) {
                    Row(
                        modifier = Modifier
                            .horizontalScroll(rememberScrollState())
                            .padding(horizontal = 8.dp)
                    ) {
                        selectedCategory.subCategories.forEach { subCategory ->
                            key(subCategory.id) {
                                val isPressed = remember { mutableStateOf(false) }
                                CategoryChip(
                                    category = subCategory,
                                    selected = subCategory.id == state.value.selectedSubCategory?.id,
                                    modifier = Modifier
                                        .padding(4.dp)
                                        .scale(if (isPressed.value) 0.95f else 1f)
                                        .pointerInteropFilter(
                                            onTouchEvent = CategoryTabTouchHandler(
                                                OnSubCategorySelectedReference(viewModel),
                                                subCategory,
                                                isPressed
                                            )
                                        )
                                )
                            }
                        }
                    }
                }
            }

            if (isLoading) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    repeat(5) {
                        ShimmeringPlaceholder()
                    }
                }
            } else if (quizzes.isEmpty()) {
                NoDataView(
                    icon = { QuizIconContent(customColors) },
                    title = stringResource(id = R.string.no_quiz_available),
                    description = "",
                )
            } else {
                val onQuizClick = QuizSelectedHandler(coroutineScope, selectedQuiz, sheetState)
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier.padding(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    items(
                        count = quizzes.size,
                        key = QuizListItemAt({ (it as Quiz).id }, quizzes),
                        span = QuizListSpanLambda({ _, _ -> GridItemSpan(1) }, quizzes),
                        contentType = QuizListContentTypeLambda(QuizListItemNullContentType, quizzes),
                        itemContent = { index -> QuizListItemContent(quizzes, onQuizClick)(this, index) }
                    )
                }
            }
        }
    }
}

/**
 * Scrollable row of category chips. The selected chip carries the highlight, so the row draws no
 * indicator and no divider; a category not in the list leaves every chip unselected.
 */
@Composable
fun QuizCategoryTabs(
    categories: List<QuizCategory>,
    selected: QuizCategory,
    onSelected: (QuizCategory) -> Unit
) {
    val selectedIndex = categories.indexOfFirst { it.id == selected.id }
    ScrollableTabRow(
        selectedTabIndex = selectedIndex.coerceAtLeast(0),
        backgroundColor = Color.Transparent,
        contentColor = MaterialTheme.colorScheme.onSurface,
        edgePadding = 8.dp,
        indicator = QuizCategoryTabsNoIndicator,
        divider = QuizCategoryTabsNoDivider
    ) {
        categories.forEachIndexed { index, category ->
            Tab(
                selected = index == selectedIndex,
                onClick = CategoryClickAction(onSelected, category)
            ) {
                CategoryTabContent(category, index, selectedIndex)
            }
        }
    }
}

/**
 * A category's name as a chip; the caller handles taps.
 */
@Composable
fun CategoryChip(category: QuizCategory, selected: Boolean, modifier: Modifier = Modifier) {
    Chip(selected = selected, text = category.name, modifier = modifier)
}

/**
 * Categories for the tab previews.
 */
internal val sampleCategories = listOf(
    QuizCategory(1, "General", "General knowledge", "general.png", 12),
    QuizCategory(2, "Science", "Science and nature", "science.png", 8),
    QuizCategory(3, "History", "People and events", "history.png", 5),
)

@Preview(showBackground = true)
@Composable
fun PreviewQuizCategoryTabsLight() {
    QuizAppTheme(useDarkTheme = false, content = QuizCategoryTabsPreviewLight)
}

@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PreviewQuizCategoryTabsDark() {
    QuizAppTheme(useDarkTheme = true, content = QuizCategoryTabsPreviewDark)
}

/**
 * The catalog's detail sheet: the favorites sheet's messages and buttons, with the catalog's ad
 * loaders. Each ad button reloads its own ad unit once the shown ad is dismissed.
 */
@Composable
private fun QuizDetailBottomSheetContent(
    quiz: Quiz,
    onPlayClicked: () -> Unit,
    onAdWatched: (Int) -> Unit,
    addRewardToUser: (RewardItem) -> Unit,
    addUnityRewardToUser: (Int) -> Unit,
    isAdWatched: Boolean,
    isPro: Boolean,
    viewModel: QuizCatalogViewModel
) {
    val customColors = LocalCustomColors.current
    val context = LocalContext.current
    val activity = context as? Activity
    val isLoading = remember { mutableStateOf(false) }

    // Follows the view model's list, so a failed like or unlike turns the heart back.
    val quizzes by viewModel.quizzes.collectAsState()
    val isLiked = remember { mutableStateOf(quiz.isLiked) }
    LaunchedEffect(quiz.id, quizzes) {
        isLiked.value = viewModel.getQuizLikedState(quiz.id)
    }

    val settingsReady = QuizApplication.instance.isAppSettingsInitialized()
    val rewardedAdsId = if (settingsReady) QuizApplication.instance.appSettings.rewardedAdsId else null
    val rewardedAdsEarnMoreCreditsId =
        if (settingsReady) QuizApplication.instance.appSettings.rewardedAdsEarnMoreCreditsAdsId else null
    val unityRewardedAdsAdsId =
        if (settingsReady) QuizApplication.instance.appSettings.unityRewardedAdsId else null

    LaunchedEffect(Unit) {
        // Never for pro users; only the AdMob ad is preloaded.
        if (rewardedAdsId != null && !isPro && QuizApplication.instance.appSettings.isAdmobAdsEnabled) {
            RewardedAdManager.loadAd(
                context,
                rewardedAdsId,
                AdLoadingResetAction(isLoading),
                AdLoadFailedHandler(isLoading)
            )
        }
    }

    // AdMob first; Unity only when AdMob is off, Unity is on and a Unity id exists.
    fun showRewardedAds() {
        isLoading.value = true
        activity?.let {
            if (settingsReady && QuizApplication.instance.appSettings.isAdmobAdsEnabled) {
                RewardedAdManager.showAd(
                    it,
                    RewardedAdRewardCallback(onAdWatched, quiz, addRewardToUser),
                    AdmobRewardedAdLoader(rewardedAdsId, context, isLoading)
                )
            } else if (unityRewardedAdsAdsId != null && QuizApplication.instance.appSettings.isUnityAdsEnabled) {
                UnityRewardedAdManager.showAd(
                    it,
                    unityRewardedAdsAdsId,
                    UnityRewardGranted(onAdWatched, quiz, addUnityRewardToUser),
                    UnityRewardedAdLoader(unityRewardedAdsAdsId, isLoading)
                )
            } else {
                // No network shows an ad, so no callback would clear the flag.
                isLoading.value = false
            }
        }
    }

    // The same, for earning credits on a premium quiz: the reload takes the earn-more unit.
    fun showEarnMoreRewardedAds() {
        isLoading.value = true
        activity?.let {
            if (settingsReady && QuizApplication.instance.appSettings.isAdmobAdsEnabled) {
                RewardedAdManager.showAd(
                    it,
                    RewardedAdEarnMoreRewardCallback(onAdWatched, quiz, addRewardToUser),
                    AdmobEarnMoreRewardedAdLoader(rewardedAdsEarnMoreCreditsId, context, isLoading)
                )
            } else if (unityRewardedAdsAdsId != null && QuizApplication.instance.appSettings.isUnityAdsEnabled) {
                UnityRewardedAdManager.showAd(
                    it,
                    unityRewardedAdsAdsId,
                    EarnMoreUnityRewardGranted(onAdWatched, quiz, addUnityRewardToUser),
                    EarnMoreUnityRewardedAdLoader(unityRewardedAdsAdsId, isLoading)
                )
            } else {
                // No network shows an ad, so no callback would clear the flag.
                isLoading.value = false
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = customColors.bottomSheetBackgroundColor)
            .padding(16.dp)
            .navigationBarsPadding()
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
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
                        // The heart follows the list, which the view model flips at once; a flip
                        // here too would stay when a quick failure turns the list back unseen.
                        if (isLiked.value) viewModel.unlikeQuiz(quiz.id) else viewModel.likeQuiz(quiz.id)
                    },
                tint = if (isLiked.value) Color.Red else MaterialTheme.colorScheme.onSurface
            )
        }

        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = quiz.shortDescription,
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurface
        )
        Spacer(modifier = Modifier.height(8.dp))

        if (quiz.isRewarded) {
            QuizSheetMessage(
                Icons.Default.Info,
                customColors.rewardIconTintColor,
                stringResource(id = R.string.quiz_reward_message, quiz.passingScore, quiz.rewardCredit)
            )
        }
        if (quiz.isPremium && quiz.isRewarded) {
            QuizSheetMessage(
                Icons.Default.Money,
                customColors.premiumIconTintColor,
                stringResource(id = R.string.quiz_premium_message, quiz.neededPremiumCredit)
            )
        }
        if (!quiz.isRewarded && !quiz.isPremium && quiz.rewardCredit > 0) {
            QuizSheetMessage(
                Icons.Default.Info,
                customColors.rewardIconTintColor,
                stringResource(id = R.string.this_quiz_is_free, quiz.rewardCredit)
            )
        }

        if (quiz.isWatchAds && !isAdWatched) {
            Spacer(modifier = Modifier.height(4.dp))
            AnimatedRow(
                onClick = { showRewardedAds() },
                text = stringResource(id = R.string.watch_ads),
                icon = Icons.Default.PlayCircleOutline,
                isAdLoading = isLoading.value,
                backgroundColor = customColors.watchAdsBackgroundColor,
                iconTint = Color.White
            )
        }
        if (quiz.isPremium && quiz.earnMoreCredits && !isAdWatched) {
            Spacer(modifier = Modifier.height(4.dp))
            AnimatedRow(
                onClick = { showEarnMoreRewardedAds() },
                text = stringResource(id = R.string.watch_and_earn_credits),
                icon = Icons.Default.PlayCircleOutline,
                isAdLoading = isLoading.value,
                backgroundColor = customColors.earnCreditsBackgroundColor,
                iconTint = Color.White
            )
        }

        // Inert until the ad is watched, for a quiz that asks for one.
        val canPlay = isAdWatched || !quiz.isWatchAds
        AnimatedRow(
            onClick = {
                if (canPlay) {
                    onPlayClicked()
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
 * One line of the detail sheet: a small icon and a message.
 */
@Composable
private fun QuizSheetMessage(icon: ImageVector, tint: Color, text: String) {
    Spacer(modifier = Modifier.height(4.dp))
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(imageVector = icon, contentDescription = "Info Icon", modifier = Modifier.size(18.dp), tint = tint)
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = text,
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.onSurface
        )
    }
}
