package com.vallarel.quizapp.data.repositories

import com.vallarel.quizapp.api.ApiService
import com.vallarel.quizapp.api.Resource
import com.vallarel.quizapp.data.models.CashOutRequest
import com.vallarel.quizapp.data.models.CashOutRequestRequest
import com.vallarel.quizapp.data.models.CashOutRequestResponse
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class CashOutRequestRepository @Inject constructor(private val api: ApiService) {
    /**
     * amount is the cash-out's price, points what it costs the user.
     */
    fun makeCashOutRequest(
        amount: Double,
        cashOutId: Int,
        points: Int
    ): Flow<Resource<CashOutRequestResponse>> =
        apiFlow { api.makeCashOutRequest(CashOutRequestRequest(amount, cashOutId, points)) }

    fun getAllCashOutRequests(): Flow<Resource<List<CashOutRequest>>> =
        apiFlow { api.getAllCashOutRequests() }
}
