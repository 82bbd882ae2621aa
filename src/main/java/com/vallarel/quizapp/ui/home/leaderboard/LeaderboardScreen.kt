/*
 * Renders the leaderboard screen: a back-button title row, a four-column grid of period chips, and
 * a sliding, fading list of ranked users. LeaderboardScreen collects the UI state, a loading flag,
 * the item Resource and the logged-in user id from the Hilt-provided LeaderboardViewModel. It
 * shows shimmer placeholders while loading and otherwise branches on the Resource variant. Only a
 * successful, non-empty result reaches LeaderBoardContent, whose rows come from ItemRowContent.
 * LeaderboardRow draws one row, choosing a medal or number, an avatar or initial, a highlight
 * colour, and the points field that matches the selected type string.
 */
package com.vallarel.quizapp.ui.home.leaderboard

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.vallarel.quizapp.R
import com.vallarel.quizapp.api.Resource
import com.vallarel.quizapp.data.models.LeaderboardItem
import com.vallarel.quizapp.ui.common.ShimmeringPlaceholder
import com.vallarel.quizapp.ui.common.VerticalGrid
import com.vallarel.quizapp.util.supportWideScreen

@Composable
fun LeaderboardScreen(onBackPress: () -> Unit) {
    // hiltViewModel() returns the instance scoped to the current navigation back stack entry, or
    // to the activity, so recomposition reuses the same view model.
    val viewModel: LeaderboardViewModel = hiltViewModel()
    // These labels are the exact strings LeaderboardRow matches to pick a points field. If a
    // selected type is not among them, every row shows 0 points.
    val categories = listOf("Daily", "Weekly", "Monthly", "Lifetime")
    val uiState by viewModel.state.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    // Read from the collected state on each recomposition, so the chips and the rows always see
    // the same selection.
    val selectedType = uiState.selectedType
    // Collection pauses while the lifecycle is below STARTED, unlike the collectAsState calls
    // above.
    val leaderBoardItemList by viewModel.leaderBoardItemList.collectAsStateWithLifecycle()
    val loggedInUserId by viewModel.loggedInUserId.collectAsStateWithLifecycle()
    Scaffold(
        modifier = Modifier.supportWideScreen()
    ) { innerPadding ->

        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxWidth()
        ) {
            TopAppBar(onBackPress = onBackPress)

            // The loading flag wins over the Resource value. While it is true, the chips and the
            // list are not composed at all, and five placeholders are shown instead.
            if (isLoading) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    repeat(5) {
                        ShimmeringPlaceholder()
                    }
                }
            } else {

                Column {
                    Column {
                        VerticalGrid(
                            modifier = Modifier.padding(vertical = 12.dp),
                            columns = 4
                        ) {
                            // LeaderboardTypeChips returns a composable lambda, which is invoked
                            // immediately as the grid's content.
                            LeaderboardTypeChips(categories, selectedType, viewModel)()
                        }
                    }

                    // Resource.Loading has its own single placeholder here, separate from the
                    // isLoading flag. The else branch draws nothing for any other variant.
                    when (leaderBoardItemList) {
                        is Resource.Success -> {
                            val leaderboardItems =
                                leaderBoardItemList.data
                            // A null list and an empty list both fall through to the no-data
                            // message instead of an empty LazyColumn.
                            if (!leaderboardItems.isNullOrEmpty()) {
                                LeaderBoardContent(
                                    leaderboardItems = leaderboardItems,
                                    selectedType = selectedType,
                                    loggedInUserId = loggedInUserId
                                )
                            } else {
                                Text(text = stringResource(R.string.no_leaderboard_data))
                            }
                        }

                        is Resource.Error -> Text(text = stringResource(R.string.error_loading_leaderboard))
                        is Resource.Loading -> ShimmeringPlaceholder()
                        else -> {}
                    }
                }
            }
        }
    }
}

@Composable
private fun LeaderBoardContent(
    leaderboardItems: List<LeaderboardItem>,
    selectedType: String,
    loggedInUserId: String?
) {
    // State for animation progress
    var animatedProgress = remember { Animatable(-300f) }
    // graphicsLayer translation is in pixels, so the list starts 300 px to the left of its place
    // and fully transparent.
    var opacityProgress = remember { Animatable(0f) }

    // Start the animation when Composable is first displayed
    LaunchedEffect(Unit) {
        // The two animations run one after the other in the same coroutine: a 300 ms linear slide,
        // then a 600 ms fade. The list therefore slides while invisible and appears about 900 ms
        // after entry. LaunchedEffect(Unit) replays this only when LeaderBoardContent re-enters
        // composition, for example after a loading phase, not when selectedType changes.
        animatedProgress.animateTo(
            targetValue = 0f,
            animationSpec = tween(
                durationMillis = 300,
                easing = LinearEasing
            )
        )
        opacityProgress.animateTo(1f, tween(600))
    }
    // Reading the Animatable values here recomposes the list on every animation frame until both
    // animations finish.
    LazyColumn(
        modifier = Modifier.padding(2.dp)
            .graphicsLayer(
                translationX = animatedProgress.value // Applying translation
            )
            .alpha(opacityProgress.value),
        contentPadding = PaddingValues(horizontal = 4.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Each index gets a key and a content type. Keys must be unique across the list, since
        // LazyColumn rejects duplicate keys.
        items(
            count = leaderboardItems.size,
            key = ItemKeyAt(LeaderboardItemKey, leaderboardItems),
            contentType = ItemContentTypeAt(NullContentType, leaderboardItems)
        ) { index ->
            ItemRowContent(leaderboardItems, leaderboardItems, selectedType, loggedInUserId)(this, index)
        }
    }
}

/**
 * The caller supplies rank. Only the values 1, 2 and 3 get medals, and every other value is
 * printed as a number.
 */
@Composable
fun LeaderboardRow(
    rank: Int,
    item: LeaderboardItem,
    selectedType: String,
    loggedInUserId: String?
) {
    // The id arrives as a string and is compared with the integer item id. For example, "42"
    // highlights the row whose id is 42, while null or "abc" gives null and highlights nothing.
    val userId = loggedInUserId?.toIntOrNull()

    // Order matters here: the rank-1 case must come first, or the general own-user case would
    // catch it and paint it gray.
    val bgColor = when {
        userId != null && item.id == userId && rank == 1 -> Color(0xFF8FD14F).copy(alpha = 0.2f) // Greenish (User in rank 1)
        userId != null && item.id == userId -> Color.LightGray.copy(alpha = 0.2f) // Light gray (User in other ranks)
        else -> Color.Transparent // No background color for other items
    }

    // Padding comes before clip and background, so the rounded highlight sits inside the 8 dp
    // horizontal inset rather than touching the edges.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(bgColor), // Dynamic background color
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives this group all the width left after the spacers and the fixed 60 dp
        // points column, so a long name cannot push the points off screen.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier.size(48.dp),
                contentAlignment = Alignment.Center
            ) { // Box size for proper centering
                // Medals are 36 dp inside a 48 dp box, the same size as the avatar, so medal rows
                // and number rows line up.
                when (rank) {
                    1 -> Image(
                        painterResource(R.drawable.medal1),
                        contentDescription = null,
                        modifier = Modifier.size(36.dp)
                    )

                    2 -> Image(
                        painterResource(R.drawable.medal2),
                        contentDescription = null,
                        modifier = Modifier.size(36.dp)
                    )

                    3 -> Image(
                        painterResource(R.drawable.medal3),
                        contentDescription = null,
                        modifier = Modifier.size(36.dp)
                    )

                    else -> Text(
                        text = rank.toString(),
                        modifier = Modifier.align(Alignment.Center),
                        style = MaterialTheme.typography.labelLarge,
                        color = Color(0xFF6EC207),
                        fontWeight = MaterialTheme.typography.labelLarge.fontWeight
                    )
                }
            }

            Spacer(Modifier.width(8.dp))

            // Profile Photo or Placeholder
            if (!item.photo.isNullOrEmpty()) {
                // Coil loads the image asynchronously with a crossfade. The image is cropped into
                // a 48 dp circle to match the placeholder below.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(item.profilePhoto)
                        .crossfade(true)
                        .build(),
                    contentDescription = item.name,
                    modifier = Modifier
                        .size(48.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop
                )
            } else {
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .clip(CircleShape)
                        .background(Color.Gray.copy(alpha = 0.5f)), // Placeholder bg color
                    contentAlignment = Alignment.Center
                ) {
                    // An empty name gives "?". Otherwise the first character is uppercased, for
                    // example "maria" shows "M".
                    val initial = item.name.firstOrNull()?.uppercase() ?: "?"
                    Text(
                        text = initial,
                        color = Color.White,
                        style = MaterialTheme.typography.labelMedium,
                        fontWeight = FontWeight.Bold
                    )
                }
            }

            Spacer(Modifier.width(8.dp))

            // maxLines = 1 keeps every row at the same height when names are long.
            Text(
                text = item.name,
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.weight(1f),
                maxLines = 1,
                fontWeight = FontWeight.Bold
            )
        }

        Spacer(Modifier.width(16.dp))

        // Display points based on selected period
        val points = when (selectedType) {
            "Weekly" -> item.weeklyPoints ?: 0
            "Monthly" -> item.monthlyPoints ?: 0
            "Daily" -> item.dailyPoints ?: 0
            "Lifetime" -> item.lifetimePoints ?: 0
            else -> 0
        }

        // The points field is chosen by an exact, case-sensitive match on selectedType, and a null
        // field counts as 0. For example, "Weekly" with weeklyPoints null shows 0 before the
        // points label. The fixed 60 dp end-aligned width keeps the values in one column across
        // rows.
        Text(
            text = "$points ${stringResource(R.string.points)}",
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onSurface,
            modifier = Modifier.width(60.dp), // Adjust width if needed
            textAlign = TextAlign.End
        )

        Spacer(Modifier.width(8.dp))
    }
}



/**
 * This private function shadows the Material3 TopAppBar name within this file, so the calls here
 * use this simple row.
 */
@Composable
private fun TopAppBar(onBackPress: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        IconButton(onClick = onBackPress) {
            LeaderboardBackIcon()
        }

        Spacer(modifier = Modifier.width(8.dp))

        // The row aligns its children to the top, so only the title is centered vertically against
        // the 48 dp icon button.
        Text(
            text = stringResource(R.string.leaderboard),
            modifier = Modifier.align(Alignment.CenterVertically),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
