package com.vallarel.quizapp.data.repositories

import com.vallarel.quizapp.api.ApiService
import com.vallarel.quizapp.api.Resource
import com.vallarel.quizapp.data.models.Language
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class LanguagesRepository @Inject constructor(private val api: ApiService) {
    fun getLanguages(): Flow<Resource<List<Language>>> = apiFlow { api.getLanguages() }
}
