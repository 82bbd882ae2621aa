package com.vallarel.quizapp.data.repositories

import com.vallarel.quizapp.api.ApiService
import com.vallarel.quizapp.api.Resource
import com.vallarel.quizapp.data.models.BaseResponse
import com.vallarel.quizapp.data.models.DeviceTokenRequest
import com.vallarel.quizapp.di.ApplicationScope
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Singleton
class DeviceTokenRepository @Inject constructor(
    private val api: ApiService,
    @ApplicationScope private val appScope: CoroutineScope
) {
    /**
     * The upload starts on the app scope at the call, since the notification service does not
     * collect the result; collecting the Flow gives Loading, then the upload's result.
     */
    fun sendDeviceTokenToServer(token: String): Flow<Resource<BaseResponse>> {
        val upload = appScope.async {
            apiCall { api.saveDeviceToken(DeviceTokenRequest(token, PLATFORM)) }
        }
        return flow {
            emit(Resource.Loading())
            emit(upload.await())
        }
    }

    private companion object {
        const val PLATFORM = "android"
    }
}
