/*
 * Declares the Retrofit contract for the quiz backend's mobile endpoints, covering registration
 * and login, quizzes, hearts, credits, cash-outs and account deletion. Every call is a suspend
 * function returning a Retrofit Response. Non-2xx statuses therefore arrive as values the caller
 * must check with isSuccessful, while network failures still throw. Paths have no leading slash,
 * so Retrofit resolves them relative to the base URL's path. No method takes a token, because
 * authentication headers are added outside this interface, for example by AuthInterceptor.
 */
package com.vallarel.quizapp.api

import com.vallarel.quizapp.data.models.AppSettings
import com.vallarel.quizapp.data.models.AuthResponse
import com.vallarel.quizapp.data.models.BaseResponse
import com.vallarel.quizapp.data.models.CashOut
import com.vallarel.quizapp.data.models.CashOutCategory
import com.vallarel.quizapp.data.models.CashOutRequest
import com.vallarel.quizapp.data.models.CashOutRequestRequest
import com.vallarel.quizapp.data.models.CashOutRequestResponse
import com.vallarel.quizapp.data.models.CurrentCreditsResponse
import com.vallarel.quizapp.data.models.DeviceTokenRequest
import com.vallarel.quizapp.data.models.EmailCheckResponse
import com.vallarel.quizapp.data.models.HeartsRequest
import com.vallarel.quizapp.data.models.HeartsResponse
import com.vallarel.quizapp.data.models.Language
import com.vallarel.quizapp.data.models.LeaderboardItem
import com.vallarel.quizapp.data.models.LikeUnlikeRequest
import com.vallarel.quizapp.data.models.LikedQuizzesResponse
import com.vallarel.quizapp.data.models.LoginRequest
import com.vallarel.quizapp.data.models.MobilePackage
import com.vallarel.quizapp.data.models.PaymentRequest
import com.vallarel.quizapp.data.models.PaymentResponse
import com.vallarel.quizapp.data.models.Quiz
import com.vallarel.quizapp.data.models.QuizCategory
import com.vallarel.quizapp.data.models.QuizCompletion
import com.vallarel.quizapp.data.models.QuizCompletionRequest
import com.vallarel.quizapp.data.models.QuizCompletionResponse
import com.vallarel.quizapp.data.models.QuizResponse
import com.vallarel.quizapp.data.models.RefreshTokenResponse
import com.vallarel.quizapp.data.models.RegisterRequest
import com.vallarel.quizapp.data.models.RewardCreditUserResponse
import com.vallarel.quizapp.data.models.RewardHistory
import com.vallarel.quizapp.data.models.RewardUserCreditRequest
import com.vallarel.quizapp.data.models.UpdateProfileRequest
import com.vallarel.quizapp.data.models.UpdateUserPreferenceRequest
import com.vallarel.quizapp.data.models.UpdateUserPreferenceResponse
import com.vallarel.quizapp.data.models.User
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface ApiService {
    @POST("api/v1/mobile/register")
    suspend fun registerUser(@Body request: RegisterRequest): Response<AuthResponse>

    @POST("api/v1/mobile/login")
    suspend fun loginUser(@Body request: LoginRequest): Response<AuthResponse>

    /**
     * This call sends no body, so the server can only identify the session from request headers
     * such as the Authorization header that AuthInterceptor attaches when a token is cached.
     */
    @POST("api/v1/mobile/refresh-token")
    suspend fun refreshToken(): Response<RefreshTokenResponse>

    @GET("api/v1/mobile/locales")
    suspend fun getLanguages(): Response<List<Language>>

    @GET("api/v1/mobile/app-settings")
    suspend fun getAppSettings(): Response<AppSettings>

    @FormUrlEncoded
    @POST("api/v1/mobile/forgot-password")
    suspend fun forgotPassword(@Field("email")email: String): Response<Void>

    /**
     * The profile is read with a POST that has no body, while updateProfile uses PUT on the same
     * path, so the HTTP method alone selects read or update.
     */
    @POST("api/v1/mobile/profile")
    suspend fun profile() : Response<User>

    @GET("api/v1/mobile/check-email")
    suspend fun checkEmail(@Query("email")email: String) : Response<EmailCheckResponse>

    @GET("api/v1/mobile/quiz-categories")
    suspend fun getQuizCategories(): Response<List<QuizCategory>>

    /**
     * categoryIds is sent as one query value exactly as given, so the caller must already have
     * joined several ids into the form the server expects.
     */
    @GET("api/v1/mobile/quizzes")
    suspend fun getQuizzesByCategories(@Query("category_ids")categoryIds: String): Response<List<Quiz>>

    @GET("api/v1/mobile/quiz")
    suspend fun getQuiz(@Query("id") quizId: Int): Response<QuizResponse>

    @GET("api/v1/mobile/leaderboard")
    suspend fun getLeaderBoard(@Query("type")leaderBoardType: String): Response<List<LeaderboardItem>>

    @GET("api/v1/mobile/cashouts")
    suspend fun getCashOuts(): Response<List<CashOut>>

    @POST("api/v1/mobile/handle-payment")
    suspend fun handlePayment(@Body paymentRequest: PaymentRequest): Response<PaymentResponse>

    @GET("api/v1/mobile/user-hearts")
    suspend fun getUserHearts(): Response<HeartsResponse>

    /**
     * GET and PUT share the user-hearts path and both decode to HeartsResponse, so a reply to an
     * update can be handled the same way as a read.
     */
    @PUT("api/v1/mobile/user-hearts")
    suspend fun updateUserHearts(@Body heartsRequest: HeartsRequest): Response<HeartsResponse>

    @PUT("api/v1/mobile/profile")
    suspend fun updateProfile(@Body request: UpdateProfileRequest): Response<User>

    @GET("api/v1/mobile/rewards-history")
    suspend fun getRewardHistories(): Response<List<RewardHistory>>

    /**
     * Adding and removing credits take the same RewardUserCreditRequest and return the same
     * response type, so only the path decides the direction.
     */
    @POST("api/v1/mobile/add-user-credits")
    suspend fun addCreditsToUser(@Body rewardUserCreditRequest: RewardUserCreditRequest): Response<RewardCreditUserResponse>

    @POST("api/v1/mobile/remove-user-credits")
    suspend fun removeCreditsFromUser(@Body rewardUserCreditRequest: RewardUserCreditRequest): Response<RewardCreditUserResponse>

    @POST("api/v1/mobile/complete-quiz")
    suspend fun completeQuiz(@Body quizCompletionRequest: QuizCompletionRequest): Response<QuizCompletionResponse>

    @GET("api/v1/mobile/quiz-completions")
    suspend fun getQuizCompletions(): Response<List<QuizCompletion>>

    @GET("api/v1/mobile/mobile-packages")
    suspend fun getMobilePackages(): Response<List<MobilePackage>>

    @POST("api/v1/mobile/save-device-token")
    suspend fun saveDeviceToken(@Body deviceTokenRequest: DeviceTokenRequest): Response<BaseResponse>

    @GET("api/v1/mobile/get-user-credits")
    suspend fun getUserCredits(): Response<CurrentCreditsResponse>

    @POST("api/v1/mobile/like-quiz")
    suspend fun likeQuiz(@Body likeUnlikeRequest: LikeUnlikeRequest): Response<BaseResponse>

    @POST("api/v1/mobile/unlike-quiz")
    suspend fun unlikeQuiz(@Body likeUnlikeRequest: LikeUnlikeRequest): Response<BaseResponse>

    @GET("api/v1/mobile/liked-quizzes")
    suspend fun getLikedQuizzes(): Response<LikedQuizzesResponse>

    @PUT("api/v1/mobile/user-preferences")
    suspend fun updateUserPreferences(@Body request: UpdateUserPreferenceRequest): Response<UpdateUserPreferenceResponse>

    /**
     * The cashout-requests path lists requests on GET and creates a new one on POST through
     * makeCashOutRequest below.
     */
    @GET("api/v1/mobile/cashout-requests")
    suspend fun getAllCashOutRequests(): Response<List<CashOutRequest>>

    @POST("api/v1/mobile/cashout-requests")
    suspend fun makeCashOutRequest(@Body request: CashOutRequestRequest): Response<CashOutRequestResponse>

    @GET("api/v1/mobile/cashout-categories")
    suspend fun getCashOutCategories(): Response<List<CashOutCategory>>

    /**
     * Unit, like Void above, means Retrofit discards the response body, so success is judged from
     * the status code alone.
     */
    @DELETE("api/v1/mobile/delete-account")
    suspend fun deleteAccount(): Response<Unit>

}
