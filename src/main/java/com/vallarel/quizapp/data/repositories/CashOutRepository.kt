package com.vallarel.quizapp.data.repositories

import com.vallarel.quizapp.api.ApiService
import com.vallarel.quizapp.api.Resource
import com.vallarel.quizapp.data.models.CashOut
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class CashOutRepository @Inject constructor(private val api: ApiService) {
    fun fetchData(): Flow<Resource<List<CashOut>>> = apiFlow { api.getCashOuts() }
}
