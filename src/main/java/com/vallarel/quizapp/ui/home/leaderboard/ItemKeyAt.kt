/*
 * Resolves a list index to its item's key; an out-of-range index throws.
 */
package com.vallarel.quizapp.ui.home.leaderboard

import com.vallarel.quizapp.data.models.LeaderboardItem

internal class ItemKeyAt(
    private val key: (LeaderboardItem) -> Any,
    private val items: List<LeaderboardItem>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(items[index])
}
