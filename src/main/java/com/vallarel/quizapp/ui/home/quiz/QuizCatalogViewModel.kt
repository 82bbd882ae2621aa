/*
 * Holds the quiz catalog screen state: the category list, the current category and sub-category,
 * the quizzes shown for them, a loading flag, the user's credits and a pro flag. On creation it
 * collects the catalog and selects the first category once data arrives. Each selection starts a
 * collector that combines quiz completions with the category's quizzes and hides quizzes already
 * completed that allow no replay. A new selection cancels the previous collector through
 * quizzesJob. Likes and unlikes change the list at once and are reverted if the repository reports
 * an error.
 */
package com.vallarel.quizapp.ui.home.quiz

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallarel.quizapp.api.Resource
import com.vallarel.quizapp.data.models.Quiz
import com.vallarel.quizapp.data.models.QuizCategory
import com.vallarel.quizapp.data.repositories.LikeUnlikeQuizRepository
import com.vallarel.quizapp.data.repositories.QuizCatalogRepository
import com.vallarel.quizapp.data.repositories.UserRepository
import com.vallarel.quizapp.datastore.ProtoManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class QuizCatalogViewModel
    /**
     * Hilt builds this through the injected constructor, supplying the three repositories and the
     * proto-backed settings manager.
     */
    @Inject
    constructor(
        private val repository : QuizCatalogRepository,
        private val userRepository: UserRepository,
        private val likeUnlikeQuizRepository: LikeUnlikeQuizRepository,
        private val protoManager: ProtoManager,
        ) : ViewModel() {
        // Internal, mutable state holders
        private val _selectedCategory = MutableStateFlow<QuizCategory?>(null) // Represents the currently selected category
        // A null value makes fetchQuizzesForCategory add every sub-category id of the chosen
        // category, so the whole category shows at once.
        private val _selectedSubCategory = MutableStateFlow<QuizCategory?>(null) // Represents the currently selected sub-category
        private val _quizCategories = MutableStateFlow<List<QuizCategory>>(emptyList())
        private val _quizzes =  MutableStateFlow<List<Quiz>>(emptyList())
        // Starts true so the UI shows loading before the first catalog result arrives. The
        // catalog, quiz and refresh collectors all write it, so whichever emits last decides the
        // flag.
        private val _isLoading = MutableStateFlow(true)

        // public immutable state flows for observation from UI
        val quizCategories : StateFlow<List<QuizCategory>> = _quizCategories.asStateFlow()
        // The quiz list stays outside state, so filtering and like changes never rebuild the
        // category part of the view state.
        val quizzes : StateFlow<List<Quiz>> = _quizzes.asStateFlow()
        val isLoading : StateFlow<Boolean> = _isLoading.asStateFlow()

        // Single state flow which holds everything user needs
        private val _state = MutableStateFlow(
                QuizCatalogViewState()
        )
        // Bundles the categories, the selection and the credits; quizzes and loading are observed
        // separately.
        val state : StateFlow<QuizCatalogViewState> = _state.asStateFlow()

        private val _isPro = MutableStateFlow(false)
        // Read once during init, so later changes to the stored pro flag do not reach this value.
        val isPro : StateFlow<Boolean> = _isPro

        // The collector of the selected category's quizzes.
        private var quizzesJob: Job? = null

        // The catalog fetch and the pro read are launched as separate coroutines in viewModelScope
        // and run independently.
        init {
                // Fetches initial data when ViewModel is created
                fetchQuizCategories()
                viewModelScope.launch {
                        // first() suspends until the first stored value arrives, then stops
                        // collecting.
                        _isPro.value = protoManager.isPro().first()
                }
        }

        /**
         * Fetches all quiz categories and quizzes for the default selected category
         */
        private fun fetchQuizCategories(){
                viewModelScope.launch {
                        // The collector keeps running for as long as the repository flow emits,
                        // and each Success replaces the category list.
                        repository.getQuizCatalogData().collect {
                                resource ->
                                when (resource) {
                                        is Resource.Success -> {
                                                // Categories are stored before any default
                                                // selection, because updateViewState reads
                                                // _quizCategories to fill the view state.
                                                _quizCategories.value = resource.data ?: emptyList()
                                                _isLoading.value = false

                                                // After getting categories, select the first one by default if available

                                                val categories = resource.data ?: emptyList()

                                                // The null check lets only the first non-empty
                                                // result pick a default. For example, [A, B] with
                                                // nothing selected selects A, and a later [A, B, C]
                                                // keeps whatever the user chose.
                                                if (categories.isNotEmpty() && _selectedCategory.value == null){
                                                        onCategorySelected(categories.first())

                                                }
                                        }
                                        is Resource.Error -> {
                                                // Handle error state
                                                _isLoading.value = false
                                        }

                                        is Resource.Loading -> {
                                                // The category list is kept during a reload, so only
                                                // the loading indicator changes.
                                                _isLoading.value = true
                                        }
                                }
                        }
                }
        }

        /**
         * Fetches the quizzes associated with a given category
         */
        private fun fetchQuizzesForCategory(category: QuizCategory) {
                // The list always starts with the selected category's own id.
                val ids = mutableListOf(category.id)

                // onSubCategorySelected sets the sub-category before calling here, so a chosen
                // sub-category fetches only its own id. Category 5 with sub-categories 6 and 7
                // gives [5, 6, 7], and choosing 6 gives [6].
                if (_selectedSubCategory.value == null) {
                        category.subCategories.forEach { ids.add(it.id) }
                }

                // Each selection cancels the previous selection's collector, so an older
                // category's answer can never overwrite _quizzes after a newer selection.
                quizzesJob?.cancel()
                // combine waits until both flows have emitted, then emits the latest pair again
                // whenever either flow emits.
                quizzesJob = viewModelScope.launch {
                        // Use combine to observe both flows simultaneously
                        combine(
                                repository.getQuizCompletions(),
                                repository.getQuizzesByCategoryIds(ids)
                        ) { completionsResource, quizzesResource ->
                                completionsResource to quizzesResource
                        }.collect { (completionsResource, quizzesResource) ->
                                when (completionsResource) {
                                        is Resource.Success -> {
                                                // A null completion list filters nothing, so every
                                                // fetched quiz is shown.
                                                val completions = completionsResource.data ?: emptyList()

                                                // Quizzes are read only when completions succeeded;
                                                // a loading or failed completions result ignores the
                                                // quiz result entirely.
                                                when (quizzesResource) {
                                                        is Resource.Success -> {
                                                                // Completions [{quizId 3, allowMultiplePays false},
                                                                // {quizId 4, true}] over quizzes 3, 4 and 5 leave 4
                                                                // and 5. Quiz 4 stays because it allows replay.
                                                                val filtered = quizzesResource.data
                                                                        ?.filter { quiz ->
                                                                                completions.none {
                                                                                        it.quizId == quiz.id && !it.allowMultiplePays
                                                                                }
                                                                        } ?: emptyList()

                                                                // The whole list is replaced, so any local isLiked
                                                                // change gives way to what the repository returned.
                                                                _quizzes.value = filtered
                                                                _isLoading.value = false
                                                        }
                                                        is Resource.Loading -> {
                                                                // The previous list stays visible while new data
                                                                // loads.
                                                                _isLoading.value = true
                                                        }
                                                        is Resource.Error -> {
                                                                // On error the previous list is kept and only the
                                                                // loading flag clears.
                                                                _isLoading.value = false
                                                        }
                                                }
                                        }
                                        is Resource.Loading -> {
                                                _isLoading.value = true
                                        }
                                        is Resource.Error -> {
                                                _isLoading.value = false
                                        }
                                }
                        }
                }
        }



        // Each call launches its own collector, and only Success results update the state. Null
        // credit data counts as 0.
        fun fetchUserCredits(){
                viewModelScope.launch {
                        userRepository.getUserCredits().collect{
                                response ->
                                if (response is Resource.Success){
                                        // Copying the current state keeps the categories and
                                        // selections untouched.
                                        _state.value = _state.value.copy(
                                                currentCredits = response.data?.currentCredits ?: 0
                                        )
                                }
                        }
                }
        }

        // The completions flow makes one request and then completes, and so does its collector.
        fun refreshQuizzesAfterCompletion() {
                // Runs alongside any quizzesJob collector, so both may write _quizzes and
                // _isLoading.
                viewModelScope.launch {
                        repository.getQuizCompletions().collect { completionsResource ->
                                when (completionsResource) {
                                        is Resource.Success -> {
                                                val completions = completionsResource.data ?: emptyList()

                                                // Only the list already shown is filtered, without a
                                                // new quiz fetch, so this can remove quizzes but
                                                // never add any.
                                                val updated = _quizzes.value.filter { quiz ->
                                                        completions.none {
                                                                it.quizId == quiz.id && !it.allowMultiplePays
                                                        }
                                                }

                                                _quizzes.value = updated
                                                // The loading flag clears even when no quiz was
                                                // removed.
                                                _isLoading.value = false
                                        }
                                        is Resource.Loading -> {
                                                _isLoading.value = true
                                        }
                                        is Resource.Error -> {
                                                _isLoading.value = false
                                        }
                                }
                        }
                }
        }

        /**
         * Handles the selection of a main category.
         * Updates the state and fetches the associated quizzes.
         */
        fun onCategorySelected(category: QuizCategory){
                // The sub-category is reset first, so the following fetch covers the whole
                // category with its sub-categories.
                _selectedCategory.value = category;
                _selectedSubCategory.value = null // Reset sub-category selection
                // The view state shows the new selection at once, before its quizzes arrive.
                updateViewState(category, null)

                fetchQuizzesForCategory(category)
        }

        /**
         * Handles the selection of a sub-category.
         * Updates the state and fetches the associated quizzes.
         */
        fun onSubCategorySelected(subCategory: QuizCategory){
                // This must be set before the fetch, or fetchQuizzesForCategory would also add the
                // sub-category's own sub-categories.
                _selectedSubCategory.value = subCategory

                // The main category stays selected, so the UI can show both levels.
                updateViewState(_selectedCategory.value, subCategory)
                fetchQuizzesForCategory(subCategory)
        }

        // Update the view state
        private fun updateViewState(selectedCategory: QuizCategory?, selectedSubCategory: QuizCategory?){
                // Copied from the current state, so the credits already fetched stay as they are.
                _state.value = _state.value.copy(
                        categories = _quizCategories.value,
                        selectedCategory = selectedCategory,
                        selectedSubCategory = selectedSubCategory
                )
        }

        /**
         * Removes credits from user after playing premium quiz
         */
        fun removeCreditFromUser(neededPremiumCredit: Int) {
                // Credits are fetched again only after the repository reports Success, so the
                // shown balance changes only once the removal succeeded.
                viewModelScope.launch {
                        userRepository.removeCreditsFromUser(neededPremiumCredit).collect{
                                response ->
                                if (response is Resource.Success){
                                        // Update user credits after removing credit
                                       fetchUserCredits()
                                }
                        }
                }
        }

        // The like shows at once, before the repository answers.
        fun likeQuiz(quizId: Int) {
                _quizzes.value = _quizzes.value.map {
                        if (it.id == quizId) it.copy(isLiked = true) else it
                }

                viewModelScope.launch {
                        // Success needs no change because the list already shows the like; loading
                        // results are ignored.
                        likeUnlikeQuizRepository.likeQuiz(quizId).collect{
                                when (it) {
                                        is Resource.Success -> {
                                        }
                                        is Resource.Error -> {
                                                // Revert the optimistic like
                                                _quizzes.value = _quizzes.value.map {
                                                        // The revert maps over the list as it is at error
                                                        // time, so if the quiz has since left the list,
                                                        // nothing changes.
                                                        if (it.id == quizId) it.copy(isLiked = false) else it
                                                }
                                        }
                                        else -> {

                                        }
                                }

                        }
                }
        }

        // Mirrors likeQuiz: the unlike shows at once and is undone only on Error.
        fun unlikeQuiz(quizId: Int) {
                _quizzes.value = _quizzes.value.map {
                        if (it.id == quizId) it.copy(isLiked = false) else it
                }

                viewModelScope.launch {
                        likeUnlikeQuizRepository.unlikeQuiz(quizId).collect {
                                when (it) {
                                        is Resource.Success -> {
                                        }
                                        is Resource.Error -> {
                                                // Revert the optimistic unlike
                                                _quizzes.value = _quizzes.value.map {
                                                        // Restores isLiked to true for the quiz, if it is
                                                        // still in the current list.
                                                        if (it.id == quizId) it.copy(isLiked = true) else it
                                                }
                                        }
                                        else -> {}
                                }
                        }
                }
        }

        // Looks only at the quizzes now shown, so a quiz that was filtered out or belongs to
        // another category reads as false.
        fun getQuizLikedState(quizId: Int): Boolean {
                return _quizzes.value.find { it.id == quizId }?.isLiked ?: false
        }


}
