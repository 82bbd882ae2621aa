package com.vallarel.quizapp.data.repositories

import com.vallarel.quizapp.api.ApiService
import com.vallarel.quizapp.api.Resource
import com.vallarel.quizapp.data.models.Quiz
import com.vallarel.quizapp.data.models.QuizCategory
import com.vallarel.quizapp.data.models.QuizCompletion
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class QuizCatalogRepository @Inject constructor(private val api: ApiService) {
    fun getQuizCatalogData(): Flow<Resource<List<QuizCategory>>> =
        apiFlow { api.getQuizCategories() }

    fun getQuizCompletions(): Flow<Resource<List<QuizCompletion>>> =
        apiFlow { api.getQuizCompletions() }

    /**
     * The ids go out as one comma-separated value, e.g. "3,7,9".
     */
    fun getQuizzesByCategoryIds(ids: List<Int>): Flow<Resource<List<Quiz>>> =
        apiFlow { api.getQuizzesByCategories(ids.joinToString(",")) }
}
