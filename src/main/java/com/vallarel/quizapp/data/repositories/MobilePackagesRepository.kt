package com.vallarel.quizapp.data.repositories

import com.vallarel.quizapp.api.ApiService
import com.vallarel.quizapp.api.Resource
import com.vallarel.quizapp.data.models.MobilePackage
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class MobilePackagesRepository @Inject constructor(private val api: ApiService) {
    fun getMobilePackages(): Flow<Resource<List<MobilePackage>>> =
        apiFlow { api.getMobilePackages() }
}
