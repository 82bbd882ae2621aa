package com.vallarel.quizapp.ui.home.quiz.result

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallarel.quizapp.api.Resource
import com.vallarel.quizapp.data.repositories.QuizRepository
import com.vallarel.quizapp.data.repositories.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * isCollectingPoints is true while a completion is on its way to the server.
 */
data class QuizResultViewState(
    val isCollectingPoints: Boolean = false
)

@HiltViewModel
class QuizResultViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val userRepository: UserRepository,
    private val quizRepository: QuizRepository
) : ViewModel() {
    private val _state = MutableStateFlow(QuizResultViewState())
    val state: StateFlow<QuizResultViewState> = _state

    /**
     * Reports the finished quiz. The server adds reward, sent as the points earned, to the user's
     * credits; zeros record the quiz as played without any.
     */
    fun onCollectPoints(
        score: Int,
        reward: Int,
        quizId: Int,
        remainingTime: Int,
        allowMultiplePlays: Boolean,
        quizRate: Double
    ) {
        viewModelScope.launch {
            quizRepository.completeQuiz(
                pointsEarned = reward,
                score = score,
                remainingTime = remainingTime,
                quizRate = quizRate,
                quizId = quizId,
                allowMultiplePlays = allowMultiplePlays
            ).collect { result ->
                _state.value = _state.value.copy(isCollectingPoints = result is Resource.Loading)
            }
        }
    }
}
