/*
 * Runs one play-through of a quiz. It loads the quiz and the user's heart balances from
 * repositories, steps through the questions one at a time, scores each chosen option and records a
 * status for each question. It ends in a finished state that holds the score and the percentage of
 * correct answers. Screen state lives in one immutable view state, replaced by a copy on each
 * change, next to separate flows for the heart dialog, the pro, sound and theme settings, and
 * free-text input. A heart goes through requestUseHeart, then confirmUseHeart, then useHeart.
 * useHeart checks the shown balance and the limits for the current question, applies the effect
 * locally, then asks the repository to deduct one and takes the returned balances. The zero-based
 * question counter, the score and the correct-answer tally are private fields, kept apart from the
 * view state.
 */
package com.vallarel.quizapp.ui.home.quiz.play

import android.media.MediaPlayer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.rewarded.RewardItem
import com.vallarel.quizapp.QuizApplication
import com.vallarel.quizapp.R
import com.vallarel.quizapp.api.Resource
import com.vallarel.quizapp.data.repositories.QuizRepository
import com.vallarel.quizapp.data.repositories.UserRepository
import com.vallarel.quizapp.datastore.ProtoManager
import com.vallarel.quizapp.util.HeartType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class QuizPlayViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val protoManager: ProtoManager,
    private val quizRepository: QuizRepository,
    private val userRepository: UserRepository
) : ViewModel() {
    /**
     * Starts as loading so the screen shows loading before fetchData emits anything.
     */
    private val _viewState = MutableStateFlow(QuizPlayViewState(isLoading = true))
    val viewState: StateFlow<QuizPlayViewState> = _viewState
    /**
     * Holds the heart waiting for confirmation, where null means no dialog; requestUseHeart sets
     * it, and confirmUseHeart or cancelHeartUsage clears it.
     */
    private val _showHeartConfirmationDialog = MutableStateFlow<HeartType?>(null)
    val showHeartConfirmationDialog: StateFlow<HeartType?> = _showHeartConfirmationDialog
    private val _isPro = MutableStateFlow(false)
    val isPro: StateFlow<Boolean> = _isPro // Exposed publicly

    /**
     * Stays false until init reads the stored setting, so playSound makes no sound for an answer
     * picked before the settings load.
     */
    private val _isSoundEnabled = MutableStateFlow(false)
    val isSoundEnabled: StateFlow<Boolean> = _isSoundEnabled
    private val _isDarkTheme = MutableStateFlow(false)
    val isDarkTheme: StateFlow<Boolean> = _isDarkTheme
    /**
     * These limits apply per question and are reset by loadNextQuestion and applyPassQuestion:
     * fifty-fifty and magic hint once each, time extension up to three times.
     */
    private var isFiftyFiftyUsedForCurrentQuestion = false
    private var timeExtensionUsedCount = 0
    private var isMagicHintUsedForCurrentQuestion = false
    /**
     * Only one player exists at a time: playSound releases the previous one before creating
     * another, and onCleared releases the last.
     */
    private var mediaPlayer: MediaPlayer? = null

    private val _userInput = MutableStateFlow<String?>(null)
    val userInput: StateFlow<String?> = _userInput

    /**
     * Zero-based index into quiz.questions and questionStatuses; the view state shows the same
     * position one-based.
     */
    private var currentQuestionIndex = 0
    /**
     * Totals for the whole play-through, never reset here; the score is copied into the view state
     * on each correct answer and again in finishQuiz.
     */
    private var quizScore = 0
    private var correctAnswerCount = 0

    init {
        // When the navigation argument is absent, quiz id 0 is requested.
        val quizId: Int = savedStateHandle["quizId"] ?: 0
        fetchData(quizId)
        getUserHearts()

        // Each setting is read once with first(), so later changes in the data store don't reach
        // this screen while it plays.
        viewModelScope.launch {
            // get the Pro version status
            _isPro.value = protoManager.isPro().first()
            _isSoundEnabled.value = protoManager.isSoundEnabled().first()
            _isDarkTheme.value = protoManager.isDarkModeEnabled().first()
        }

    }

    /**
     * Collects the repository flow and maps each emission onto the view state; a Success without
     * data changes nothing, so isLoading stays as last set.
     */
    private fun fetchData(quizId: Int) {
        viewModelScope.launch {

            _viewState.value =  _viewState.value.copy(isLoading = true)

            quizRepository.getQuiz(quizId = quizId).collect { result ->
                when (result) {
                    is Resource.Success -> {

                        result.data?.let { quiz ->

                            val firstQuestion = quiz.questions.firstOrNull()
                                ?.let { QuestionWithUiOptions.fromQuestion(it) }
                            // Holds one entry per question, all unanswered at first; for example,
                            // 5 questions give five UNANSWERED entries, which selectOption then
                            // overwrites by zero-based index.
                            val questionStatuses = List(quiz.questions.size) { QuestionStatus.UNANSWERED }


                            // Only the fields listed change; score, hearts and the rest carry over
                            // from the current state.
                            _viewState.value = _viewState.value.copy(
                                quizResponse = quiz,
                                currentQuestion = firstQuestion,
                                isLoading = false,
                                currentQuestionIndex = 1,
                                timeLeft = quiz.duration ?: 60,
                                category = quiz.category,
                                questionStatuses = questionStatuses
                            )

                        }
                    }

                    is Resource.Error -> {
                        // The state keeps whatever quiz it had (none on the first load), so the
                        // screen leaves loading with no question to show.
                        _viewState.value = _viewState.value.copy(isLoading = false)
                    }

                    is Resource.Loading -> {
                        _viewState.value = _viewState.value.copy(isLoading = true)
                    }
                }
            }
        }
    }

    fun selectOption(option: UiOption, point: Int) {
        // One answer a question: once an option is selected, further taps are ignored until the
        // next question clears the selection.
        if (_viewState.value.isOptionSelected == true || _viewState.value.selectedOption != null) return // Prevent multiple selections

        // For example, a correct option worth 10 points on a fresh play takes quizScore to 10 and
        // correctAnswerCount to 1, while a wrong one leaves both unchanged.
        val isCorrect = option.isCorrect
        if (isCorrect) {
            quizScore += point
            correctAnswerCount++
            _viewState.value =  _viewState.value.copy(score = quizScore)
            playSound(R.raw.correct)
        } else {
            playSound(R.raw.wrong)
        }

        // Update question status (correct or incorrect)
        val updatedQuestionStatuses = _viewState.value.questionStatuses.toMutableList()
        // For the second question this writes index 1, while the screen shows question number 2.
        updatedQuestionStatuses[currentQuestionIndex] = if (isCorrect) QuestionStatus.CORRECT else QuestionStatus.INCORRECT

        // Mark the selected option and correct answer status
        _viewState.value =  _viewState.value.copy(
            selectedOption = option,
            isCorrect = isCorrect,
            isOptionSelected = true,
            isLottieVisible = true,
            questionStatuses = updatedQuestionStatuses
        )

        // Only isOptionSelected is cleared here. The selected option, which still blocks another
        // answer, the correctness flag and the answer animation stay until the next question loads.
        viewModelScope.launch {
            // Wait for 2 seconds before clearing the flag
            delay(2000)
            // The copy is taken after the delay, so changes made in those two seconds, such as
            // loading the next question, are kept.
            _viewState.value = _viewState.value.copy(isOptionSelected = false)
        }
    }

    fun loadNextQuestion() {
        // currentQuestionIndex is zero-based while the view state's currentQuestionIndex, shown to
        // the user, is one-based.
        // Reaching the last index ends the quiz instead of advancing.
        if (_viewState.value.quizResponse != null && currentQuestionIndex < _viewState.value.quizResponse!!.questions.size - 1) {
            currentQuestionIndex++ // Increment the question index
            val nextQuestion = _viewState.value.quizResponse!!.questions[currentQuestionIndex]
            val uiQuestion = QuestionWithUiOptions.fromQuestion(nextQuestion) // Convert to UI format
            
            // The free-text answer is cleared to an empty string, not back to its initial null.
            _userInput.value = ""

            _viewState.value = _viewState.value.copy(
                currentQuestion = uiQuestion,
                selectedOption = null, // Reset selected option
                isCorrect = null, // Reset correct answer state
                currentQuestionIndex = currentQuestionIndex + 1, // Update question number
                isOptionSelected = false, //Allow new selection
                isLottieVisible = false
            )
            isFiftyFiftyUsedForCurrentQuestion = false

            timeExtensionUsedCount = 0
            isMagicHintUsedForCurrentQuestion = false
        } else {
            // No more questions, finish the quiz
            finishQuiz()
        }
    }

    /**
     * Fetches the four balances when the screen opens; Loading and Error leave the state
     * unchanged.
     */
    private fun getUserHearts() {
        viewModelScope.launch {
            userRepository.getUserHearts().collect { result ->
                when (result) {
                    is Resource.Loading -> {
                    }

                    is Resource.Success -> {
                        result.data?.let {
                            _viewState.value = _viewState.value.copy(
                                fiftyFiftyHearts = it.hearts.fiftyFifty,
                                timeExtensionHearts = it.hearts.timeExtension,
                                passQuestionHearts = it.hearts.passQuestion,
                                magicHintHearts = it.hearts.magicHint
                            )
                        }
                    }

                    is Resource.Error -> {
                    }
                }
            }
        }
    }

    /**
     * Lowercases both strings before the call, so "MAGIC_HINT" and "USE" go out as "magic_hint"
     * and "use". It runs in its own coroutine, so callers have already changed local state before
     * the result arrives. On success, all four balances are replaced by the returned values.
     */
    private fun updateUserHearts(heartType: String, operation: String, amount: Int) {
        viewModelScope.launch {
            val finalHeartType = heartType.lowercase()
            val finalOperation = operation.lowercase()
            userRepository.updateUserHearts(
                heartType = finalHeartType,
                operation= finalOperation,
                amount = amount
            ).collect { result ->
                when (result) {
                    is Resource.Loading -> {
                    }

                    is Resource.Success -> {
                        result.data?.let {
                            _viewState.value = _viewState.value.copy(
                                fiftyFiftyHearts = it.hearts.fiftyFifty,
                                timeExtensionHearts = it.hearts.timeExtension,
                                passQuestionHearts = it.hearts.passQuestion,
                                magicHintHearts = it.hearts.magicHint
                            )
                        }
                    }

                    is Resource.Error -> {
                    }
                }
            }
        }
    }

    /**
     * Turns off the ad offer on the loaded quiz; with no quiz loaded, the safe call leaves
     * quizResponse null.
     */
    fun declineWatchAds() {
        _viewState.value = _viewState.value.copy(
            quizResponse =  _viewState.value.quizResponse?.copy(
                earnHeartWatchAds = false,
            )
        )
    }

    /**
     * Adds the reward amount to every heart type through "ALL" and "ADD", and hides the offer
     * right away without waiting for the repository.
     */
    fun watchAds(rewardItem: RewardItem) {
        updateUserHearts(
            heartType = "ALL",
            operation= "ADD",
            amount = rewardItem.amount
        )

        _viewState.value = _viewState.value.copy(
            quizResponse =  _viewState.value.quizResponse?.copy(
                earnHeartWatchAds = false,
            )
        )
    }

    /**
     * Behaves like the RewardItem overload but takes the amount directly.
     */
    fun watchAds(amount: Int) {
        updateUserHearts(
            heartType = "ALL",
            operation= "ADD",
            amount = amount
        )

        _viewState.value = _viewState.value.copy(
            quizResponse =  _viewState.value.quizResponse?.copy(
                earnHeartWatchAds = false,
            )
        )
    }

    fun finishQuiz() {
        // Does nothing until a quiz has loaded.
        if (_viewState.value.quizResponse == null) return

        // For example, 3 correct of 4 questions gives 75.0; with no questions the rate is 0.0
        // instead of a division by zero.
        val percentage = if (_viewState.value.quizResponse!!.questions.isNotEmpty())
            (correctAnswerCount.toDouble() / _viewState.value.quizResponse!!.questions.size) * 100
        else 0.0

        _viewState.value = _viewState.value.copy(
            isQuizFinished = true, score = quizScore, quizRate = percentage
        )
    }

    fun requestUseHeart(heartType: HeartType) {
        _showHeartConfirmationDialog.value = heartType
    }

    /**
     * The dialog is cleared before the heart is used, so a second confirmation finds null and does
     * nothing.
     */
    fun confirmUseHeart() {
        _showHeartConfirmationDialog.value?.let { heartType ->
            _showHeartConfirmationDialog.value = null
            useHeart(heartType)
        }
    }

    fun cancelHeartUsage() {
        _showHeartConfirmationDialog.value = null
    }

    /**
     * Each branch checks the balance shown in the view state and the limit for the current
     * question; if either check fails, the call has no effect and spends no heart.
     */
    fun useHeart(heartType: HeartType) {
        when (heartType) {
            HeartType.FIFTY_FIFTY -> {
                if (viewState.value.fiftyFiftyHearts > 0 && !isFiftyFiftyUsedForCurrentQuestion) {
                    applyFiftyFifty()
                }
            }

            HeartType.TIME_EXTENSION -> {
                // Apply time extension
                if (viewState.value.timeExtensionHearts > 0 && timeExtensionUsedCount < 3) {
                    applyTimeExtension()
                }
            }

            HeartType.PASS_QUESTION -> {
                // Pass the question and move to the next question
                if (viewState.value.passQuestionHearts > 0) {
                    applyPassQuestion() // Move to the next question immediately
                }
            }

            HeartType.MAGIC_HINT -> {
                // Logic for magic hint
                if (viewState.value.magicHintHearts > 0 && !isMagicHintUsedForCurrentQuestion) {
                    showMagicHint()
                }

            }

            HeartType.ALL -> TODO()

            else -> {

            }
        }
    }

    /**
     * The flag stays set after hideMagicHint, so the hint can't be bought twice for the same
     * question.
     */
    private fun showMagicHint() {
        _viewState.value = _viewState.value.copy(showMagicHint = true)

        isMagicHintUsedForCurrentQuestion = true

        updateUserHearts(
            heartType = "MAGIC_HINT",
            operation = "USE",
            amount = 1
        )
    }

    fun hideMagicHint() {
        _viewState.value = _viewState.value.copy(showMagicHint = false)
    }

    private fun applyFiftyFifty() {
        // With no current question, nothing is disabled and no heart is spent.
        val currentQuestion = _viewState.value.currentQuestion ?: return

        val incorrectOptions = currentQuestion.options.filter { !it.isCorrect }
        // Acts only when there are more than two wrong options; for example, 4 options with one
        // correct leave 3 wrong, two are disabled at random, and one right and one wrong remain.
        // Otherwise no heart is spent and the flag stays false.
        if (incorrectOptions.size > 2) {
            val optionsToDisable = incorrectOptions.shuffled().take(2)
            val optionsToDisableIds = optionsToDisable.map { it.id } // Get IDs of options to be disabled
            val updatedOptions = currentQuestion.options.map { option ->
                if (option.id in optionsToDisableIds) {
                    option.copy(isDisabled = true)
                } else {
                    option
                }
            }
            _viewState.value = _viewState.value.copy(currentQuestion = currentQuestion.copy(options = updatedOptions))
            isFiftyFiftyUsedForCurrentQuestion = true
            updateUserHearts(
                heartType = "FIFTY_FIFTY",
                operation = "USE",
                amount = 1
            )
        }
    }

    /**
     * Lowers the time by one second per call and stops at zero, so the value never goes negative.
     */
    fun decrementTime() {
        if (_viewState.value.timeLeft > 0) {
            _viewState.value = _viewState.value.copy(timeLeft = _viewState.value.timeLeft - 1)
        }
    }

    /**
     * Adds 10 seconds, so 5 seconds left becomes 15; the third use is allowed and a fourth is
     * refused both here and in useHeart.
     */
    private fun applyTimeExtension() {
        val extensionSeconds = 10

        val currentTimeLeft = _viewState.value.timeLeft

        if (timeExtensionUsedCount < 3) { // Restrict to three times per question
            timeExtensionUsedCount++
            _viewState.value = _viewState.value.copy(timeLeft = currentTimeLeft + extensionSeconds)
            updateUserHearts(
                heartType = "TIME_EXTENSION",
                operation = "USE",
                amount = 1
            )
        }
    }

    /**
     * Advances like loadNextQuestion and also deducts a pass heart, so the skipped question keeps
     * its UNANSWERED status. On the last question it calls finishQuiz and spends no heart.
     */
    private fun applyPassQuestion() {
        if (_viewState.value.quizResponse != null && currentQuestionIndex < _viewState.value.quizResponse!!.questions.size - 1) {
            currentQuestionIndex++ // Increment the question index
            val nextQuestion = _viewState.value.quizResponse!!.questions[currentQuestionIndex]
            val uiQuestion = QuestionWithUiOptions.fromQuestion(nextQuestion) // Convert to UI format

            _viewState.value = _viewState.value.copy(
                currentQuestion = uiQuestion,
                selectedOption = null, // Reset selected option
                isCorrect = null, // Reset correct answer state
                currentQuestionIndex = currentQuestionIndex + 1, // Update question number
            )
            updateUserHearts(
                heartType = "PASS_QUESTION",
                operation = "USE",
                amount = 1
            )


            // Reset hint flags
            isFiftyFiftyUsedForCurrentQuestion = false
            timeExtensionUsedCount = 0
            isMagicHintUsedForCurrentQuestion = false
        } else {
            // No more questions, finish the quiz
            finishQuiz()
        }
    }

    /**
     * Starts from the score. On a rewarded quiz that meets passingScore (0 when null), the reward
     * becomes rewardCredit (0 when null): with passingScore 50, a score of 40 keeps 40 and a score
     * of 60 gets the credit. A quiz that isn't rewarded leaves the reward field unchanged.
     */
    fun calculateQuizReward() {
        val quiz = _viewState.value.quizResponse ?: return
        var reward = _viewState.value.score // Start with base reward

        if (quiz.isRewarded) {
            // Use quiz rewardCredit if the user passes
            if (reward >= (quiz.passingScore ?: 0)) {
                reward = quiz.rewardCredit ?: 0
            }

            // Display reward to the user
            _viewState.value = _viewState.value.copy(reward = reward)
        }
    }


    /**
     * Sends the completion to the repository in its own coroutine; every result is collected and
     * left unused.
     */
    private fun completeQuiz(
        pointsEarned: Int,
        score: Int,
        remainingTime: Int,
        quizRate: Double,
        quizId: Int,
        allowMultiplePlays: Boolean
    ) {
        viewModelScope.launch {
            quizRepository.completeQuiz(
                pointsEarned,
                score,
                remainingTime,
                quizRate,
                quizId,
                allowMultiplePlays
            ).collect { result ->
                // The completion result does not change the view state
                when (result) {
                    is Resource.Loading -> {
                    }
                    is Resource.Success -> {
                    }
                    is Resource.Error -> {
                    }
                }
            }
        }
    }

    /**
     * Reports the play with zero points, score, time and rate; with no quiz loaded it falls back
     * to id 0 and no repeat plays.
     */
    fun cancelQuiz() {
        val quizResponse = _viewState.value.quizResponse

        completeQuiz(
            pointsEarned = 0,
            score = 0,
            remainingTime = 0,
            quizRate = 0.0,
            quizId = quizResponse?.id ?: 0,
            allowMultiplePlays = quizResponse?.allowMultiplePlays ?: false
        )
    }

    // Function to play a sound when answer is selected, or on a loop while time runs out
    fun playSound(soundResId: Int, looping: Boolean = false) {
        // With sound off, no player is created and any earlier one is left as it is.
        if (_isSoundEnabled.value) {
            mediaPlayer?.release() // Release any previous MediaPlayer instance
            // Uses the application instance as the context, so the player holds no reference to a
            // screen.
            mediaPlayer = MediaPlayer.create(QuizApplication.instance, soundResId)
            mediaPlayer?.isLooping = looping
            mediaPlayer?.start()
        }
    }

    fun updateUserInput(input: String) {
        _userInput.value = input
    }

    /**
     * Frees the last player when the ViewModel is destroyed, since nothing else releases it.
     */
    override fun onCleared() {
        super.onCleared()
        mediaPlayer?.release()
        mediaPlayer = null
    }

}
