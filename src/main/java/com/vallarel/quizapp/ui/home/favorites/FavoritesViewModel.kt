/*
 * Keeps the favorites screen's state. On creation it loads the liked quizzes into a list flow and
 * reads the pro flag once, then exposes the list, a loading flag, a credit count and the pro flag
 * as read-only StateFlows. Liking and unliking change the list at once and roll the flag back only
 * if the repository emits an error. Credit changes re-read the credit count after success.
 * Refreshing after a completion filters the list already held rather than reloading it.
 */
package com.vallarel.quizapp.ui.home.favorites

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallarel.quizapp.api.Resource
import com.vallarel.quizapp.data.models.Quiz
import com.vallarel.quizapp.data.repositories.LikeUnlikeQuizRepository
import com.vallarel.quizapp.data.repositories.QuizCatalogRepository
import com.vallarel.quizapp.data.repositories.UserRepository
import com.vallarel.quizapp.datastore.ProtoManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class FavoritesViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val repository: QuizCatalogRepository,
    private val likeUnlikeQuizRepository: LikeUnlikeQuizRepository,
    private val protoManager: ProtoManager
) : ViewModel() {

    /**
     * Single list shared by the liked-quiz load, the completion filter, like/unlike and
     * getQuizLikedState; every write replaces the whole list.
     */
    private val _quizzes = MutableStateFlow<List<Quiz>>(emptyList())
    /**
     * Starts true so the screen shows loading until the liked-quiz load or a refresh emits success
     * or error.
     */
    private val _isLoading = MutableStateFlow(true)
    val quizzes = _quizzes.asStateFlow()
    val isLoading = _isLoading.asStateFlow()

    /**
     * Carries only currentCredits here, and only fetchUserCredits writes it.
     */
    private val _state = MutableStateFlow(FavoritesViewState())
    val state = _state.asStateFlow()

    private val _isPro = MutableStateFlow(false)
    val isPro: StateFlow<Boolean> = _isPro

    init {
        fetchLikedQuizzes()
        viewModelScope.launch {
            // first() takes a single value, so later changes to the stored pro flag are not
            // reflected until a new view model is created.
            _isPro.value = protoManager.isPro().first()
        }

    }

    fun fetchUserCredits() {
        viewModelScope.launch {
            userRepository.getUserCredits().collect { result ->
                when (result) {
                    is Resource.Loading -> {}
                    is Resource.Success -> {
                        // Null data sets the count to 0; Loading and Error keep the previous
                        // count.
                        _state.value =
                            _state.value.copy(currentCredits = result.data?.currentCredits ?: 0)
                    }

                    is Resource.Error -> {}
                }

            }
        }
    }

    fun addRewardToUser(credits: Int) {
        viewModelScope.launch {
            userRepository.addCreditsToUser(credits).collect { result ->
                when (result) {
                    is Resource.Loading -> {}
                    is Resource.Error -> {}
                    is Resource.Success -> {
                        // Each success launches a new collector to re-read credits, so repeated
                        // calls can leave several collectors running in viewModelScope.
                        fetchUserCredits()
                    }
                }
            }
        }
    }

    fun removeCreditFromUser(neededPremiumCredit: Int) {
        viewModelScope.launch {
            userRepository.removeCreditsFromUser(neededPremiumCredit).collect { result ->
                when (result) {
                    is Resource.Loading -> {}
                    is Resource.Error -> {}
                    is Resource.Success -> {
                        fetchUserCredits()
                    }
                }
            }
        }
    }


    fun refreshQuizzesAfterCompletion() {
        viewModelScope.launch {
            repository.getQuizCompletions().collect { result ->
                when (result) {
                    is Resource.Loading -> {
                        _isLoading.value = true
                    }

                    is Resource.Success -> {
                        val completions = result.data ?: emptyList()

                        // A quiz is dropped only when a completion matches its id and forbids
                        // repeat play. Example: quizzes 1, 2, 3 with completions for 2
                        // (allowMultiplePays false) and 3 (true) keep 1 and 3. Null data gives no
                        // completions, so the list is kept unchanged.
                        val availableQuizzes = _quizzes.value.filter {  quiz ->
                            !completions.any {  completion ->
                                completion.quizId == quiz.id &&
                                        !completion.allowMultiplePays
                            }
                        }

                        // This filters whatever the liked-quiz load has stored so far; a later
                        // success from that load overwrites the filtered list.
                        _quizzes.value = availableQuizzes
                        _isLoading.value = false
                    }

                    is Resource.Error -> {
                        _isLoading.value = false
                    }
                }
            }
        }
    }


    private fun fetchLikedQuizzes() {
        viewModelScope.launch {
            likeUnlikeQuizRepository.getLikedQuizzes().collect { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        _isLoading.value = true
                    }

                    is Resource.Success -> {
                        // Null data yields an empty list rather than keeping the previous one.
                        _quizzes.value = resource.data?.likedQuizzes ?: emptyList()
                        _isLoading.value = false
                    }

                    is Resource.Error -> {
                        _isLoading.value = false
                    }
                }
            }
        }
    }

    /**
     * Optimistic update: the flag flips before the request, so the UI reacts at once. If the id is
     * not in the list, nothing changes locally.
     */
    fun likeQuiz(quizId: Int) {
        _quizzes.value = _quizzes.value.map { quiz ->
            if (quiz.id == quizId) quiz.copy(isLiked = true) else quiz
        }

        viewModelScope.launch {
            likeUnlikeQuizRepository.likeQuiz(quizId).collect { resource ->
                when (resource) {
                    is Resource.Success -> {}

                    is Resource.Error -> {
                        // Only an error reverts the flag, and it sets false outright rather than
                        // restoring the earlier value.
                        _quizzes.value = _quizzes.value.map { quiz ->
                            if (quiz.id == quizId) quiz.copy(isLiked = false) else quiz
                        }
                    }

                    is Resource.Loading -> {}
                }
            }
        }
    }

    fun unlikeQuiz(quizId: Int) {
        // Mirror of likeQuiz. The entry stays in the list with isLiked false instead of being
        // removed from favorites.
        _quizzes.value = _quizzes.value.map { quiz ->
            if (quiz.id == quizId) quiz.copy(isLiked = false) else quiz
        }

        viewModelScope.launch {
            likeUnlikeQuizRepository.unlikeQuiz(quizId).collect { resource ->
                when (resource) {
                    is Resource.Success ->  { }

                    is Resource.Error -> {

                        _quizzes.value = _quizzes.value.map { quiz ->
                            if (quiz.id == quizId) quiz.copy(isLiked = true) else quiz
                        }
                    }


                    is Resource.Loading -> {}
                }
            }
        }
    }

    fun getQuizLikedState(quizId: Int): Boolean {
        // An id missing from the current list reads as not liked.
        return _quizzes.value.find { it.id == quizId }?.isLiked ?: false
    }


}
