/*
 * Keys each leaderboard item by its id for list identity.
 */
package com.vallarel.quizapp.ui.home.leaderboard

import com.vallarel.quizapp.data.models.LeaderboardItem

internal object LeaderboardItemKey : Function1<LeaderboardItem, Any> {
    override fun invoke(item: LeaderboardItem): Any {
        return item.id
    }
}
