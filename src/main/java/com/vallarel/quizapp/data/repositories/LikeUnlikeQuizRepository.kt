package com.vallarel.quizapp.data.repositories

import com.vallarel.quizapp.api.ApiService
import com.vallarel.quizapp.api.Resource
import com.vallarel.quizapp.data.models.BaseResponse
import com.vallarel.quizapp.data.models.LikeUnlikeRequest
import com.vallarel.quizapp.data.models.LikedQuizzesResponse
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class LikeUnlikeQuizRepository @Inject constructor(private val api: ApiService) {
    fun likeQuiz(quizId: Int): Flow<Resource<BaseResponse>> =
        apiFlow { api.likeQuiz(LikeUnlikeRequest(quizId)) }

    fun unlikeQuiz(quizId: Int): Flow<Resource<BaseResponse>> =
        apiFlow { api.unlikeQuiz(LikeUnlikeRequest(quizId)) }

    fun getLikedQuizzes(): Flow<Resource<LikedQuizzesResponse>> =
        apiFlow { api.getLikedQuizzes() }
}
