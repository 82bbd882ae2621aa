package com.vallarel.quizapp.data.repositories

import com.vallarel.quizapp.api.ApiService
import com.vallarel.quizapp.api.Resource
import com.vallarel.quizapp.data.models.AuthResponse
import com.vallarel.quizapp.data.models.LoginRequest
import com.vallarel.quizapp.data.models.RegisterRequest
import com.vallarel.quizapp.datastore.ProtoManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * Login and register are the only places that store a session: the token, the user id as a
 * String and the logged-in flag, written before Success is emitted.
 */
@Singleton
class AuthRepository @Inject constructor(
    private val api: ApiService,
    private val protoManager: ProtoManager
) {
    fun login(email: String, password: String): Flow<Resource<AuthResponse>> =
        apiFlow({ api.loginUser(LoginRequest(email, password)) }) { it?.also { saveSession(it) } }

    /**
     * A blank referral code is sent as null.
     */
    fun register(
        name: String,
        email: String,
        password: String,
        passwordConfirmation: String,
        referralCode: String
    ): Flow<Resource<AuthResponse>> = apiFlow({
        api.registerUser(
            RegisterRequest(
                name = name,
                email = email,
                password = password,
                passwordConfirmation = passwordConfirmation,
                referralCode = referralCode.ifBlank { null }
            )
        )
    }) { it?.also { saveSession(it) } }

    /**
     * Only the status counts: any 2xx is Success(Unit).
     */
    fun forgotPassword(email: String): Flow<Resource<Unit>> =
        apiFlow({ api.forgotPassword(email) }) { }

    private suspend fun saveSession(auth: AuthResponse) {
        protoManager.setToken(auth.token)
        protoManager.setUserId(auth.user.id.toString())
        protoManager.setIsLoggedIn(true)
    }
}
