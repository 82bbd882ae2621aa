package com.vallarel.quizapp.data.repositories

import com.vallarel.quizapp.api.ApiService
import com.vallarel.quizapp.api.Resource
import com.vallarel.quizapp.data.models.AppSettings
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class MainRepository @Inject constructor(private val api: ApiService) {
    fun getAppSettings(): Flow<Resource<AppSettings>> = apiFlow { api.getAppSettings() }
}
