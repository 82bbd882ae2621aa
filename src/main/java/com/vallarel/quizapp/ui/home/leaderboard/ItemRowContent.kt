/*
 * Draws one leaderboard row for an index, taking the item from items but its rank from its
 * position in rankedItems.
 */
package com.vallarel.quizapp.ui.home.leaderboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.vallarel.quizapp.data.models.LeaderboardItem

internal class ItemRowContent(
    private val items: List<LeaderboardItem>,
    private val rankedItems: List<LeaderboardItem>,
    private val selectedType: String,
    private val loggedInUserId: String?
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Rank is the item's 1-based position in the list
        LeaderboardRow(
            rank = rankedItems.indexOf(item) + 1,
            item = item,
            selectedType = selectedType,
            loggedInUserId = loggedInUserId
        )
    }
}
