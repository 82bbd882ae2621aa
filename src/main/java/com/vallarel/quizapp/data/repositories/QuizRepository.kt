package com.vallarel.quizapp.data.repositories

import com.vallarel.quizapp.api.ApiService
import com.vallarel.quizapp.api.Resource
import com.vallarel.quizapp.data.models.QuizCompletionRequest
import com.vallarel.quizapp.data.models.QuizCompletionResponse
import com.vallarel.quizapp.data.models.QuizResponse
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class QuizRepository @Inject constructor(private val api: ApiService) {
    fun getQuiz(quizId: Int): Flow<Resource<QuizResponse>> = apiFlow { api.getQuiz(quizId) }

    /**
     * remainingTime is whole seconds here and a Double in the request.
     */
    fun completeQuiz(
        pointsEarned: Int,
        score: Int,
        remainingTime: Int,
        quizRate: Double,
        quizId: Int,
        allowMultiplePlays: Boolean
    ): Flow<Resource<QuizCompletionResponse>> = apiFlow {
        api.completeQuiz(
            QuizCompletionRequest(
                pointsEarned = pointsEarned,
                quizId = quizId,
                score = score,
                remainingTime = remainingTime.toDouble(),
                quizRate = quizRate,
                allowMultiplePlays = allowMultiplePlays
            )
        )
    }
}
