package com.vallarel.quizapp.data.repositories

import com.vallarel.quizapp.api.ApiService
import com.vallarel.quizapp.api.Resource
import com.vallarel.quizapp.data.models.CurrentCreditsResponse
import com.vallarel.quizapp.data.models.EmailCheckResponse
import com.vallarel.quizapp.data.models.HeartsRequest
import com.vallarel.quizapp.data.models.HeartsResponse
import com.vallarel.quizapp.data.models.PaymentRequest
import com.vallarel.quizapp.data.models.PaymentResponse
import com.vallarel.quizapp.data.models.RewardCreditUserResponse
import com.vallarel.quizapp.data.models.RewardUserCreditRequest
import com.vallarel.quizapp.data.models.UpdateProfileRequest
import com.vallarel.quizapp.data.models.UpdateUserPreferenceRequest
import com.vallarel.quizapp.data.models.UpdateUserPreferenceResponse
import com.vallarel.quizapp.data.models.User
import com.vallarel.quizapp.datastore.ProtoManager
import com.vallarel.quizapp.di.ApplicationScope
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@Singleton
class UserRepository @Inject constructor(
    private val api: ApiService,
    private val protoManager: ProtoManager,
    @ApplicationScope private val appScope: CoroutineScope
) {
    fun profile(): Flow<Resource<User>> = apiFlow { api.profile() }

    fun checkEmail(email: String): Flow<Resource<EmailCheckResponse>> =
        apiFlow { api.checkEmail(email) }

    /**
     * There is no guest endpoint: guests browse with an empty token. Called outside a coroutine,
     * so the writes run on the app scope.
     */
    fun signInAsGuest() {
        appScope.launch {
            protoManager.setToken("")
            protoManager.setUserId("")
            protoManager.setIsLoggedIn(false)
        }
    }

    fun getUserCredits(): Flow<Resource<CurrentCreditsResponse>> =
        apiFlow { api.getUserCredits() }

    fun addCreditsToUser(credits: Int): Flow<Resource<RewardCreditUserResponse>> =
        apiFlow { api.addCreditsToUser(RewardUserCreditRequest(credits)) }

    fun removeCreditsFromUser(credits: Int): Flow<Resource<RewardCreditUserResponse>> =
        apiFlow { api.removeCreditsFromUser(RewardUserCreditRequest(credits)) }

    /**
     * Suspends until the server answers; the caller's launch is what runs it.
     */
    suspend fun handlePayment(
        paymentId: String,
        productId: String,
        amount: Double,
        currency: String,
        status: String
    ): Resource<PaymentResponse> = apiCall {
        api.handlePayment(PaymentRequest(paymentId, productId, amount, currency, status))
    }

    fun getUserHearts(): Flow<Resource<HeartsResponse>> = apiFlow { api.getUserHearts() }

    /**
     * operation is the request's action ("use", "add", "buy_via_credit"); cost is the credits
     * paid, null when none are.
     */
    fun updateUserHearts(
        heartType: String,
        operation: String,
        amount: Int,
        cost: Int? = null
    ): Flow<Resource<HeartsResponse>> =
        apiFlow { api.updateUserHearts(HeartsRequest(heartType, operation, amount, cost)) }

    fun updateUserPreferences(enabled: Boolean): Flow<Resource<UpdateUserPreferenceResponse>> =
        apiFlow { api.updateUserPreferences(UpdateUserPreferenceRequest(enabled)) }

    fun updateProfile(firstName: String, lastName: String): Flow<Resource<User>> =
        apiFlow { api.updateProfile(UpdateProfileRequest(firstName, lastName)) }

    /**
     * Only the server's account goes; the stored session is left to the caller.
     */
    fun deleteAccount(): Flow<Resource<Unit>> = apiFlow { api.deleteAccount() }
}
