package com.vallarel.quizapp.data.repositories

import com.vallarel.quizapp.api.ApiService
import com.vallarel.quizapp.api.Resource
import com.vallarel.quizapp.data.models.LeaderboardItem
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class LeaderboardRepository @Inject constructor(private val api: ApiService) {
    /**
     * type is "daily", "weekly", "monthly" or "lifetime"; the server sorts the rows.
     */
    fun getLeaderboard(type: String): Flow<Resource<List<LeaderboardItem>>> =
        apiFlow { api.getLeaderBoard(type) }
}
