package com.vallarel.quizapp.data.repositories

import com.vallarel.quizapp.api.ApiService
import com.vallarel.quizapp.api.Resource
import com.vallarel.quizapp.data.models.RewardHistory
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class RewardHistoryRepository @Inject constructor(private val api: ApiService) {
    fun getRewardHistories(): Flow<Resource<List<RewardHistory>>> =
        apiFlow { api.getRewardHistories() }
}
