/*
 * Shows a list of reward history entries taken from a view model. RewardHistoryScreen observes two
 * values from RewardHistoryViewModel, the entry list and a loading flag. While loading, it shows
 * placeholders; otherwise it shows either an empty-state view or the list. RewardHistoryList lays
 * out one RewardHistoryItem per entry, and each item turns its raw status string into a coloured
 * label. The private TopAppBar hands back navigation to the caller through onBackPress.
 */
package com.vallarel.quizapp.ui.home.reward

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.History
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialTheme.colorScheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.vallarel.quizapp.R
import com.vallarel.quizapp.data.models.RewardHistory
import com.vallarel.quizapp.ui.common.NoDataView
import com.vallarel.quizapp.ui.common.ShimmeringPlaceholder
import com.vallarel.quizapp.ui.theme.LocalCustomColors
import com.vallarel.quizapp.util.supportWideScreen

@Composable
fun RewardHistoryScreen(
    model: RewardHistoryViewModel = hiltViewModel(),
    onBackPress: () -> Unit
) {
    val colors = LocalCustomColors.current
    // Until the flow emits, the screen sees this empty list, so if isLoading is already false at
    // that point, the no-data view appears briefly before the real entries.
    val rewardHistories by model.rewardHistories.collectAsState(initial = emptyList())
    // No initial value is passed, so isLoading has to be a StateFlow whose current value is read
    // straight away.
    val isLoading by model.isLoading.collectAsState()
    Scaffold(modifier = Modifier.supportWideScreen()) { innerPadding ->
        Column(modifier = Modifier
            .padding(innerPadding)
            .fillMaxWidth()) {
            TopAppBar(onBackPress)
            Spacer(modifier = Modifier.height(8.dp))
            if (isLoading) {
                // Five placeholders, each followed by 8dp of space, stand in for rows however many
                // entries later arrive.
                repeat(5) {
                    ShimmeringPlaceholder()
                    Spacer(modifier = Modifier.height(8.dp))
                }
            } else {
                // The empty-state view appears only once loading has finished and the list is
                // still empty.
                if (rewardHistories.isEmpty()) {
                    NoDataView(
                        icon = {
                            Icon(
                                Icons.Default.History,
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                                tint = colors.noDataViewIconTintColor
                            )
                        },
                        stringResource(R.string.no_rewards),
                        stringResource(R.string.no_rewards_description)
                    )
                } else {
                    RewardHistoryList(rewardHistories = rewardHistories)
                }
            }
        }
    }
}

@Composable
fun RewardHistoryList(rewardHistories: List<RewardHistory>) {

    LazyColumn(
        contentPadding = PaddingValues(0.dp),
        verticalArrangement = Arrangement.Center
    ) {
        // Keying by id lets Compose keep each row's identity when entries are inserted, removed or
        // reordered. Ids must be unique within the list, because LazyColumn throws on duplicate
        // keys.
        items(rewardHistories, key = { it.id }) { rewardHistory ->
            RewardHistoryItem(rewardHistory)
            // A divider follows every row, including the last one.
            HorizontalDivider(color = colorScheme.onSurface.copy(alpha = 0.12f))
        }
    }
}

@Composable
fun RewardHistoryItem(rewardHistory: RewardHistory, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            Text(
                text = rewardHistory.sourceName,
                color = colorScheme.onPrimaryContainer,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.titleSmall
            )
            // The creation time and the amount sit side by side under the source name, separated
            // by 8dp.
            Row(verticalAlignment = Alignment.Top) {
                Text(
                    text = rewardHistory.createdAt,
                    color = colorScheme.outline,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.labelSmall
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The amount is shown exactly as toString renders it, with no currency or number
                // formatting.
                Text(
                    text = rewardHistory.amount.toString(),
                    color = colorScheme.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
        // Inside the Row, weight(1f) takes all the leftover width, which pushes the status label
        // against the right edge.
        Spacer(modifier = Modifier.weight(1f))
        // The match is exact and case-sensitive. For example, "credited" gives ("Credited",
        // green), but "Credited" or any other value falls to else and shows "Unknown". Pending and
        // unknown are both gray, so only their text tells them apart.
        val (text, color) = when (rewardHistory.status) {
            "credited" -> Pair("Credited", Color.Green)
            "rejected" -> Pair("Rejected", Color.Red)
            "pending" -> Pair("Pending", Color.Gray)
            else -> Pair("Unknown", Color.Gray)
        }
        Text(
            text = text,
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

@Composable
private fun TopAppBar(onBackPress: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        // Tapping the button only calls onBackPress; the screen itself does not navigate. The icon
        // has no content description.
        IconButton(onClick = onBackPress) {
            Icon(
                painter = rememberVectorPainter(Icons.AutoMirrored.Filled.ArrowBack),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = colorScheme.onSurface
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // The row aligns its children to the top, so the title overrides that to sit vertically
        // centred beside the back button.
        Text(
            stringResource(R.string.reward_history),
            modifier = Modifier.align(Alignment.CenterVertically),
            color = colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
