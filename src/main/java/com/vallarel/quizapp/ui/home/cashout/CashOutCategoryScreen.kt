/*
 * Renders the cash-out section: a category screen and a detail screen for one category, both
 * driven by CashOutViewModel flows collected as Compose state. The category screen shows a row of
 * hearts-type cash-outs, a banner ad for non-pro users, and a two-column category grid whose taps
 * pass a category id out for navigation. The detail screen fetches one category's cash-outs into a
 * three-column grid. In both places a card tap goes to checkPointsAndShowDialog, the confirmation
 * dialog follows showConfirmationDialog, and a true navigateBack triggers a toast, back navigation
 * and a reset.
 */
package com.vallarel.quizapp.ui.home.cashout

import android.app.Activity
import android.view.MotionEvent
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.MonetizationOn
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.vallarel.quizapp.QuizApplication
import com.vallarel.quizapp.R
import com.vallarel.quizapp.ads.UnityBannerAdManager
import com.vallarel.quizapp.api.Resource
import com.vallarel.quizapp.data.models.CashOut
import com.vallarel.quizapp.data.models.CashOutCategory
import com.vallarel.quizapp.ui.common.BannerAdView
import com.vallarel.quizapp.ui.common.ConfirmCashOutDialog
import com.vallarel.quizapp.ui.common.NoDataView
import com.vallarel.quizapp.ui.common.ShimmeringPlaceholder
import com.vallarel.quizapp.ui.theme.LocalCustomColors
import com.vallarel.quizapp.util.WithdrawType
import com.vallarel.quizapp.util.supportWideScreen

/**
 * Reads the three flows and the app settings on every recomposition. The navigation callback
 * receives a category id, and onBackPress is handed to the hearts row, which calls it after a
 * successful conversion.
 */
@Composable
fun CashOutCategoryScreen(
    viewModel: CashOutViewModel = hiltViewModel(),
    navigateToCashOutCategory: (Int) -> Unit,
    onBackPress: () -> Unit
) {
    val context = LocalContext.current
    // The as? cast yields null when the composition context is not an Activity; the Unity banner
    // container is then created without loading an ad.
    val activity = context as? Activity

    val cashOutCategories by viewModel.cashOutCategories.collectAsState()
    val isPro by viewModel.isPro.collectAsState()
    val cashOuts by viewModel.cashOuts.collectAsState()

    // Both ids stay null until app settings are initialized. Because && short-circuits, the
    // enabled-flag reads below each run only after their id tested non-null, so appSettings is
    // never read before initialization.
    val bannerId = if (QuizApplication.instance.isAppSettingsInitialized()) QuizApplication.instance.appSettings.bannerAdsId else null
    val bannerIdUnity = if (QuizApplication.instance.isAppSettingsInitialized()) QuizApplication.instance.appSettings.unityBannerAdsId else null

    // Keeps only cash-outs whose category has the hearts withdraw type; a cash-out with a null
    // category is dropped. Loading or Error gives an empty list, so the row stays hidden until
    // data arrives.
    val cashOutDataList = (cashOuts as? Resource.Success)?.data?.filter {
        it.cashOutCategory?.withdrawType == WithdrawType.WITHDRAW_HEARTS.value
    } ?: emptyList()

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
        ) {

            if (cashOutDataList.isNotEmpty()) {
                CashOutHorizontalScroll(
                    cashOutList = cashOutDataList,
                    viewModel = viewModel,
                    onBackPress = { onBackPress() },
                    onSuccessBack = { }
                )
            }

            // AdMob wins: with an AdMob id present and AdMob enabled, Unity is never tried. For
            // example, an AdMob id that is disabled plus an enabled Unity id gives the Unity
            // banner. If neither qualifies, no ad is shown.
            if (!isPro) {
                if (bannerId != null && QuizApplication.instance.appSettings.isAdmobAdsEnabled) {
                    BannerAdView(bannerId)
                } else {
                    if (bannerIdUnity != null && QuizApplication.instance.appSettings.isUnityAdsEnabled) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(50.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            // The factory runs only when the view is first created, so the Unity
                            // load happens once per AndroidView instance rather than on each
                            // recomposition. The new RelativeLayout is the container passed to the
                            // manager.
                            AndroidView(
                                factory = { ctx ->
                                    RelativeLayout(ctx).apply {
                                        if (activity != null) {
                                            UnityBannerAdManager.loadBannerAd(
                                                activity,
                                                bannerIdUnity,
                                                this
                                            )
                                        }
                                    }
                                },
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .height(50.dp)
                            )
                        }
                    }
                }
            }

            // Categories render below the row and the ad; any Resource state other than the three
            // listed renders nothing.
            when (cashOutCategories) {
                is Resource.Loading -> {

                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Five shimmer placeholders stand in for the grid while loading.
                        repeat(5) {
                            ShimmeringPlaceholder()
                        }
                    }
                }

                is Resource.Success -> {
                    // A null data payload is treated as an empty list, so it shows the no-data
                    // view rather than an empty grid.
                    val cashOutCategoryList = cashOutCategories.data ?: emptyList()

                    if (cashOutCategoryList.isEmpty()) {
                        NoDataView(
                            { Icon(Icons.Default.MonetizationOn, contentDescription = null) },
                            title = stringResource(id = R.string.no_cashouts),
                            description = stringResource(id = R.string.no_cashout_description)
                        )
                    } else {
                        CashOutCategoryGrid(cashOutCategoryList, navigateToCashOutCategory)
                    }
                }

                is Resource.Error -> {
                    Text("Error: ${cashOutCategories.message}")
                }

                else -> {}
            }
        }
    }
}

/**
 * Plays an entry animation once, then lays out the categories two per row.
 */
@Composable
fun CashOutCategoryGrid(
    cashOutCategoryList: List<CashOutCategory>,
    navigateToCashOutCategory: (Int) -> Unit
) {

    // translationX is in pixels, so the grid starts 300 px to the left and fully transparent.
    // remember keeps both values across recompositions, so new data does not restart the
    // animation.
    val animatableProgress = remember { Animatable(-300f) }
    val animatableOpacity = remember { Animatable(0f) }

    // Keyed on Unit, so it runs once each time the grid enters composition. animateTo suspends, so
    // the steps are sequential: a 300 ms linear slide to 0, then a 600 ms fade-in. The grid is
    // invisible while it slides and fully shown after about 900 ms.
    LaunchedEffect(Unit) {
        animatableProgress.animateTo(
            targetValue = 0f,
            animationSpec = tween(
                durationMillis = 300,
                easing = LinearEasing,
            ),
        )
        animatableOpacity.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = 600,
            ),
        )
    }

    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        contentPadding = PaddingValues(16.dp, 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier
            .graphicsLayer(translationX = animatableProgress.value)
            .alpha(animatableOpacity.value)
            .fillMaxSize(),
    ) {
        items(cashOutCategoryList) { category ->
            CashOutItemCategory(category) {
                // it is the category handed back by CashOutItemCategory's click; only its id
                // leaves this composable.
                navigateToCashOutCategory(it.id)
            }
        }
    }
}

/**
 * Horizontal row of hearts cash-outs that also owns the credits-to-hearts confirmation dialog and
 * the success handling for it.
 */
@Composable
fun CashOutHorizontalScroll(
    cashOutList: List<CashOut>,
    viewModel: CashOutViewModel,
    onBackPress: () -> Unit,
    onSuccessBack: () -> Unit,
) {
    val showConfirmationDialog by viewModel.showConfirmationDialog.collectAsState()
    val navigateBack by viewModel.navigateBack.collectAsState()
    val context = LocalContext.current
    // Resolved during composition because stringResource is composable and cannot be called inside
    // the LaunchedEffect below.
    val successfullyConvertedString = stringResource(R.string.credits_successfully_converted_to_hearts)

    // The dialog exists only while the flow is true. Dismiss calls dismissDialog and confirm calls
    // convertCreditsToHeartsRequestConfirmed, which differs from the detail screen's confirm
    // action.
    if (showConfirmationDialog) {
        ConfirmCashOutDialog(
            onDismiss = viewModel::dismissDialog,
            onConfirmCashOut = viewModel::convertCreditsToHeartsRequestConfirmed
        )
    }

    // Restarts whenever navigateBack changes, and a false value does nothing. On true it shows the
    // toast, runs onBackPress and then onSuccessBack, and calls resetNavigateBack last, after both
    // callbacks.
    LaunchedEffect(navigateBack) {
        if (navigateBack) {
            Toast.makeText(context, successfullyConvertedString, Toast.LENGTH_LONG).show()
            onBackPress()
            onSuccessBack()
            viewModel.resetNavigateBack()
        }
    }

    LazyRow(
        contentPadding = PaddingValues(16.dp, 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {

        // Each card's click passes its CashOut to checkPointsAndShowDialog; whether a dialog then
        // appears depends on the showConfirmationDialog flow read above.
        items(cashOutList) { cashOut ->
            CashOutItem(
                cashOut = cashOut,
                onClick = viewModel::checkPointsAndShowDialog)
        }
    }
}

/**
 * Press-animated category tile built on raw MotionEvents rather than a clickable modifier.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CashOutItemCategory(cashOutCategory: CashOutCategory, onClick: (CashOutCategory) -> Unit) {
    val customColors = LocalCustomColors.current
    val shape = RoundedCornerShape(12.dp)
    var isClicked by remember { mutableStateOf(false) }
    // Scales to 0.95 while pressed and back to 1 on release, animated with animateFloatAsState's
    // default spec.
    val scale by animateFloatAsState(targetValue = if (isClicked) 0.95f else 1f, label = "")

    // Modifier order matters here. Scale and clip wrap the background and the touch area, and the
    // 8 dp padding sits outside the requested 180 by 48 dp size because it comes before width and
    // height.
    Box(
        modifier = Modifier
            .scale(scale)
            .clip(shape)
            .background(customColors.customSurfaceVariant)
            .pointerInteropFilter {
                // Returning true consumes every event, so the tile keeps receiving the gesture
                // through to release. ACTION_DOWN shrinks it. ACTION_UP restores it and fires
                // onClick. ACTION_CANCEL restores it without a click. ACTION_MOVE falls through
                // unchanged.
                when (it.action) {
                    MotionEvent.ACTION_DOWN -> {
                        isClicked = true
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        isClicked = false
                        if (it.action == MotionEvent.ACTION_UP) {
                            onClick(cashOutCategory)
                        }
                    }
                }
                true
            }
            .padding(horizontal = 8.dp, vertical = 8.dp)
            .width(180.dp)
            .height(48.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            // Category icon loaded through Coil from getImageUrl, cross-fading in at 24 dp and
            // cropped to fill the square.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(cashOutCategory.getImageUrl())
                    .crossfade(true)
                    .build(),
                contentDescription = cashOutCategory.name,
                modifier = Modifier.size(24.dp),
                contentScale = ContentScale.Crop
            )

            Text(
                text = cashOutCategory.name,
                modifier = Modifier
                    .padding(horizontal = 4.dp),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.titleMedium.copy(
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            )
        }
    }
}

/**
 * Cash-out card with two layouts chosen by the category's withdraw type; both share one press
 * handler and one scale animation.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CashOutItem(
    cashOut: CashOut,
    onClick: (CashOut) -> Unit,
) {
    val customColors = LocalCustomColors.current

    // A null category gives an empty image url and withdraw type, and a null currency gives an
    // empty code, so the card still renders.
    val imageUrl = cashOut.cashOutCategory?.getImageUrl() ?: ""
    val currencyCode = cashOut.currency?.code ?: ""
    val price = cashOut.price

    val shape = RoundedCornerShape(12.dp)
    val cashOutCategoryWithDrawType = cashOut.cashOutCategory?.withdrawType ?: ""
    var isClicked by remember { mutableStateOf(false) }
    val scale by animateFloatAsState(targetValue = if (isClicked) 0.95f else 1f, label = "")

    // Defined once so both layout branches install the same handler. Down shrinks the card, up
    // restores it and calls onClick with this cash-out, and cancel restores it without a click. It
    // returns true, so all events are consumed.
    val pointerInteropFilter: (MotionEvent) -> Boolean = {
        when (it.action) {
            MotionEvent.ACTION_DOWN -> {
                isClicked = true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isClicked = false
                if (it.action == MotionEvent.ACTION_UP) {
                    onClick(cashOut)
                }
            }
        }
        true
    }

    // Hearts cards are a fixed 160 by 160 dp square showing the title, points and hearts amount.
    // Other types set only a height, so their width comes from the parent's constraints and the
    // content, and they show price with currency instead of a title.
    if (cashOutCategoryWithDrawType == WithdrawType.WITHDRAW_HEARTS.value) {
        Box(
            modifier = Modifier
                .scale(scale)
                .clip(shape)
                .height(160.dp)
                .width(160.dp)
                .background(customColors.customSurfaceVariant)
                .pointerInteropFilter(onTouchEvent = pointerInteropFilter)
                .padding(8.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(imageUrl)
                        .crossfade(true)
                        .build(),
                    contentDescription = cashOut.title,
                    modifier = Modifier.size(24.dp),
                    contentScale = ContentScale.Fit
                )

                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = cashOut.title,
                    modifier = Modifier.padding(horizontal = 4.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelMedium
                )

                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = cashOut.points.toString(),
                    modifier = Modifier.padding(horizontal = 4.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelSmall
                )

                Spacer(modifier = Modifier.height(8.dp))

                // Hearts amount followed by a heart emoji; an amount of 5 reads "5 ❤️".
                Text(
                    text = "${cashOut.heartsAmount} ❤️",
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                )
            }
        }
    } else {
        Box(
            modifier = Modifier
                .scale(scale)
                .clip(shape)
                .height(160.dp)
                .background(customColors.customSurfaceVariant)
                .pointerInteropFilter(onTouchEvent = pointerInteropFilter)
                .padding(8.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(imageUrl)
                        .crossfade(true)
                        .build(),
                    contentDescription = cashOut.title,
                    modifier = Modifier.size(36.dp),
                    contentScale = ContentScale.Fit
                )

                Spacer(modifier = Modifier.height(8.dp))

                // Price and currency code joined by a space; a price of 10 with code "USD" reads
                // "10 USD".
                Text(
                    text = "$price $currencyCode",
                    modifier = Modifier.padding(horizontal = 4.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                )

                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = cashOut.points.toString(),
                    modifier = Modifier.padding(horizontal = 4.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}

/**
 * Detail screen for one category id. The category name and the user's credits come from the view
 * model, and the confirm action here is makeCashOutRequestConfirmed.
 */
@Composable
fun CashOutCategoryDetailScreen(
    categoryId: Int,
    cashOutViewModel: CashOutViewModel = hiltViewModel(),
    onBackPress: () -> Unit,
    onSuccessBack: () -> Unit,
) {
    // Fetches again only when categoryId changes, not on every recomposition.
    LaunchedEffect(categoryId) {
        cashOutViewModel.fetchCashOutsByCategory(categoryId)
    }

    val filteredCashOuts by cashOutViewModel.filteredCashOuts.collectAsState()
    // The title comes from the first cash-out's category, so it is empty while loading, on error,
    // or when the category has no cash-outs.
    val cashOutCategoryName = (filteredCashOuts as? Resource.Success)?.data?.firstOrNull()?.cashOutCategory?.name ?: ""
    val userState by cashOutViewModel.state.collectAsState()
    val showConfirmationDialog by cashOutViewModel.showConfirmationDialog.collectAsState()
    // With no user yet, the top bar shows 0 credits.
    val userCurrentCredits = userState.user?.currentCredits ?: 0
    val navigateBack by cashOutViewModel.navigateBack.collectAsState()
    val context = LocalContext.current
    val cashOutRequestSuccessString = stringResource(R.string.cashout_request_success)
    val isLoginWarningNeeded by cashOutViewModel.isLoginWarning.collectAsState()

    // The toast is shown directly during composition and is followed at once by resetLoginWarning,
    // so it is tied to the flag being true at this recomposition.
    if (isLoginWarningNeeded) {
        Toast.makeText(context, context.getString(R.string.login_to_cashout), Toast.LENGTH_LONG)
            .show()
        cashOutViewModel.resetLoginWarning()
    }

    // Same toast-then-reset order, driven by a field on the user state rather than by its own
    // flow.
    if (userState.isShowingInsufficientPointsWarning) {
        Toast.makeText(context, context.getString(R.string.insufficient_points), Toast.LENGTH_LONG)
            .show()
        cashOutViewModel.resetInsufficientPointsWarning()
    }

    // Dismiss calls dismissDialog and confirm calls makeCashOutRequestConfirmed, unlike the hearts
    // row, which confirms a credits conversion.
    if (showConfirmationDialog) {
        ConfirmCashOutDialog(
            onDismiss = cashOutViewModel::dismissDialog,
            onConfirmCashOut = cashOutViewModel::makeCashOutRequestConfirmed
        )
    }

    // Same handling as the hearts row: on true it shows the request-success toast, runs
    // onBackPress and then onSuccessBack, and calls resetNavigateBack last.
    LaunchedEffect(navigateBack) {
        if (navigateBack) {
            Toast.makeText(context, cashOutRequestSuccessString, Toast.LENGTH_LONG).show()
            onBackPress()
            onSuccessBack()
            cashOutViewModel.resetNavigateBack()
        }
    }

    // innerPadding from the Scaffold is applied to the column so the content does not overlap the
    // scaffold's slots.
    Scaffold(modifier = Modifier.supportWideScreen()) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            TopAppBar(
                onBackPress = onBackPress,
                cashOutCategoryName = cashOutCategoryName,
                currentCredits = userCurrentCredits
            )

            // Loading places five placeholders directly in the column under the top bar; any state
            // other than the three listed renders nothing.
            when (filteredCashOuts) {
                is Resource.Loading -> {
                    repeat(5) {
                        ShimmeringPlaceholder()
                    }
                }

                is Resource.Success -> {
                    val cashOutList = filteredCashOuts.data ?: emptyList()
                    if (cashOutList.isEmpty()) {
                        NoDataView(
                            { Icon(Icons.Default.MonetizationOn, contentDescription = null) },
                            title = stringResource(id = R.string.no_cashouts),
                            description = stringResource(id = R.string.no_cashout_description)
                        )
                    } else {
                        CashOutList(
                            cashOuts = cashOutList,
                            viewModel = cashOutViewModel
                        )
                    }
                }

                is Resource.Error -> {
                    Text("Error loading cash outs")
                }

                else -> {}
            }
        }
    }
}

/**
 * Same entry animation as the category grid: a slide in from 300 px to the left over 300 ms, then
 * a fade-in over 600 ms, played once per entry into composition.
 */
@Composable
fun CashOutList(
    cashOuts: List<CashOut>,
    viewModel: CashOutViewModel,
) {

    val animatableProgress = remember { Animatable(-300f) }
    val animatableOpacity = remember { Animatable(0f) }

    LaunchedEffect(Unit) {
        animatableProgress.animateTo(
            targetValue = 0f,
            animationSpec = tween(
                durationMillis = 300,
                easing = LinearEasing,
            ),
        )
        animatableOpacity.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = 600,
            ),
        )
    }

    // Three fixed columns. The padding comes before graphicsLayer, so the translation and fade
    // apply to the grid inside that padding.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier
            .padding(8.dp)
            .graphicsLayer(translationX = animatableProgress.value)
            .alpha(animatableOpacity.value),
        contentPadding = PaddingValues(8.dp, 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Clicks route to checkPointsAndShowDialog, as in the hearts row; the confirm callback is
        // what differs between the two screens.
        items(cashOuts) { cashOut ->
            CashOutItem(cashOut = cashOut, onClick = viewModel::checkPointsAndShowDialog)
        }
    }
}

/**
 * File-private bar with the back button and category name on the left and a credits pill on the
 * right, pushed apart by SpaceBetween.
 */
@Composable
private fun TopAppBar(onBackPress: () -> Unit, cashOutCategoryName: String, currentCredits: Int) {
    val customColors = LocalCustomColors.current

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            // Calls the same onBackPress the screen invokes after a successful request.
            IconButton(onClick = onBackPress) {
                Icon(Icons.Default.ArrowBack, contentDescription = null)
            }
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = cashOutCategoryName,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleMedium
            )

        }

        // The rounded background is applied before the padding, so its color extends under the 8
        // by 4 dp inset around the icon and the number.
        Row(
            modifier = Modifier
                .background(
                    customColors.customSurfaceVariant,
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Icon(
                imageVector = Icons.Default.MonetizationOn,
                contentDescription = "credits icon",
                modifier = Modifier.size(16.dp),
                tint = Color(0xFFFFC700),
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = currentCredits.toString(),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
