package com.vallarel.quizapp.ui.home.quiz.play

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.vallarel.quizapp.R
import com.vallarel.quizapp.ui.common.CustomAnimatedButton
import com.vallarel.quizapp.ui.common.CustomAnimatedButton1
import com.vallarel.quizapp.ui.common.OptionTextAreaMultipleChoice1
import com.vallarel.quizapp.ui.common.OptionTextAreaTrueFalse1
import com.vallarel.quizapp.ui.common.OptionTextInputArea1
import com.vallarel.quizapp.ui.common.OptionTextInputArea2
import com.vallarel.quizapp.ui.common.OptionTextInputArea3
import com.vallarel.quizapp.util.QuestionType
import com.vallarel.quizapp.util.QuizPlayScreenType
import kotlinx.coroutines.delay

/**
 * Draws the answer area for one question. questionType picks the kind of input, and the saved
 * layout picks one of three styles. The caller owns the selection and the typed input through the
 * callbacks. Local state here only tracks letter picks, whether the answer was checked, and the
 * shake.
 */
@Composable
fun QuizOptions(
    questionType: String,
    options: List<UiOption>,
    selectedOption: UiOption?,
    userInput: String?,
    onUserInputChanged: (String) -> Unit,
    onOptionSelected: (UiOption) -> Unit,
    isDarkTheme: Boolean,
    currentQuestionIndex: Int,
) {
    // Seeded from userInput once. The input fields draw userInput, not this value, so it mirrors
    // the last edit and is reset per question by the effect below.
    val textState = remember { mutableStateOf(userInput ?: "") }
    // Set once the answer is checked. After that the text field ignores edits and clears, and the
    // type 1 and letter check buttons are hidden. Only the question-change effect sets it back to
    // false.
    val isAnswerChecked = remember { mutableStateOf(false) }
    // The first option's text is the expected answer for typed and letter questions. An empty list
    // gives "", which also caps letter picks at zero.
    val optionText = options.firstOrNull()?.optionText.orEmpty()
    // Picked letters in tap order, one String per Char. This list, not userInput, is the source of
    // the word-letter answer. It is held with remember, so it is lost on configuration change
    // while the saved layout is kept. It is cleared only when currentQuestionIndex changes.
    val selectedLetters = remember {
        mutableStateListOf<String>()
    }

    // rememberSaveable keeps the layout across recomposition and configuration change. It has no
    // key, so every question shown by this composable uses the same layout until it leaves
    // composition. All the branches below switch on this value.
    val randomState = rememberSaveable {
        defaultQuizPlayScreenType()
    }

    // Reset the per-question answer state whenever the question changes
    LaunchedEffect(currentQuestionIndex) {
        // The key makes this run on first composition and again each time currentQuestionIndex
        // changes. A new question arriving with the same index keeps the old letters and checked
        // flag.
        selectedLetters.clear()
        // The lambda captures the userInput of the composition that launched it, which is the
        // value passed along with the new index.
        textState.value = userInput ?: ""
        isAnswerChecked.value = false
    }

    val shakeAnimation = remember { mutableStateOf(false) }

    // The transition runs for as long as this composable is shown, and the offset below is applied
    // only while shakeAnimation is true. Each leg takes 50 ms in Reverse mode, so one full swing
    // from 0 to 8 dp and back takes 100 ms. The 200 ms window therefore gives about two swings.
    val infiniteTransition = rememberInfiniteTransition("")

    // Horizontal offset used to shake the text input when it is empty on check
    val shakeOffset by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 8f,
        animationSpec = infiniteRepeatable(
            animation = tween(50, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = ""
    )

    // The effect is only in composition while the flag is true, and it is removed when the flag
    // flips back. A second tap on an empty field during the 200 ms leaves the flag true with the
    // same effect still running, so the shake is not lengthened.
    if (shakeAnimation.value) {
        LaunchedEffect(Unit) {
            delay(200)
            shakeAnimation.value = false
        }
    }

    // questionType is matched against the string values of QuestionType, and an unmatched value
    // draws nothing. The inner when on the layout likewise draws nothing for a layout it has no
    // branch for.
    when (questionType) {
        QuestionType.MULTIPLE_CHOICE.value -> {
            when (randomState.value) {

                QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_1 -> {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        options.forEach { option ->
                            val isSelected = selectedOption == option
                            // Only the selected option gets a right or wrong state. Every other
                            // option gets null, so correctness is shown for the chosen one alone.
                            val isCorrect = if (isSelected) option.isCorrect else null
                            // Clicks on disabled options are dropped here as well as being passed
                            // as disabled. So onOptionSelected never fires for them from this
                            // list, whatever the option widget does with disabled.
                            OptionTextAreaMultipleChoice1(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp),
                                text = option.optionText,
                                isSelected = isSelected,
                                isCorrect = isCorrect,
                                disabled = option.isDisabled,
                                onClick = {
                                    if (!option.isDisabled) onOptionSelected(option)
                                },
                                isDarkTheme = isDarkTheme
                            )
                            // The 8 dp gap follows every option, including the last.
                            Spacer(modifier = Modifier.height(8.dp))
                        }
                    }
                }

                QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_2 -> {
                    // The grid has a fixed height because a lazy grid cannot be measured with
                    // unbounded height, as inside a vertical scroll. After 16 dp padding top and
                    // bottom, 268 dp remain for rows spaced 16 dp apart. Options beyond that
                    // scroll inside the grid. Types 2 and 3 render the same grid.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(300.dp)
                            .padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        items(options) { option ->
                            gridOptionItem(
                                option = option,
                                selectedOption = selectedOption,
                                onOptionSelected = onOptionSelected
                            )
                        }
                    }
                }

                QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_3 -> {
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(300.dp)
                            .padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        items(options) { option ->
                            gridOptionItem(
                                option = option,
                                selectedOption = selectedOption,
                                onOptionSelected = onOptionSelected
                            )
                        }
                    }
                }
            }
        }

        // Text-image and scratch questions use the same option layouts as multiple choice.
        QuestionType.TEXT_IMAGE.value, QuestionType.SCRATCH.value -> {
            when (randomState.value) {

                QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_1 -> {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        options.forEach { option ->
                            val isSelected = selectedOption == option
                            val isCorrect = if (isSelected) option.isCorrect else null
                            OptionTextAreaMultipleChoice1(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp),
                                text = option.optionText,
                                isSelected = isSelected,
                                isCorrect = isCorrect,
                                disabled = option.isDisabled,
                                onClick = {
                                    if (!option.isDisabled) onOptionSelected(option)
                                },
                                isDarkTheme = isDarkTheme
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                        }
                    }
                }

                QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_2 -> {
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(300.dp)
                            .padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        items(options) { option ->
                            gridOptionItem(
                                option = option,
                                selectedOption = selectedOption,
                                onOptionSelected = onOptionSelected
                            )
                        }
                    }
                }

                QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_3 -> {
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(300.dp)
                            .padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        items(options) { option ->
                            gridOptionItem(
                                option = option,
                                selectedOption = selectedOption,
                                onOptionSelected = onOptionSelected
                            )
                        }
                    }
                }
            }
        }

        QuestionType.MATH.value -> {
            when (randomState.value) {

                QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_1 -> {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        options.forEach { option ->
                            val isSelected = selectedOption == option
                            val isCorrect = if (isSelected) option.isCorrect else null
                            // Same as the multiple-choice list, except that scratchForLettersWidth
                            // is passed as true.
                            OptionTextAreaMultipleChoice1(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp),
                                text = option.optionText,
                                isSelected = isSelected,
                                isCorrect = isCorrect,
                                disabled = option.isDisabled,
                                onClick = {
                                    if (!option.isDisabled) onOptionSelected(option)
                                },
                                isDarkTheme = isDarkTheme,
                                scratchForLettersWidth = true
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                        }
                    }
                }

                QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_2 -> {
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(300.dp)
                            .padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        items(options) { option ->
                            gridOptionItem(
                                option = option,
                                selectedOption = selectedOption,
                                onOptionSelected = onOptionSelected
                            )
                        }
                    }
                }

                QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_3 -> {
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(300.dp)
                            .padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        items(options) { option ->
                            gridOptionItem(
                                option = option,
                                selectedOption = selectedOption,
                                onOptionSelected = onOptionSelected
                            )
                        }
                    }
                }
            }
        }

        QuestionType.TRUE_FALSE.value -> {
            when (randomState.value) {

                QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_1 -> {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        options.forEach { option ->
                            val isSelected = selectedOption == option
                            val isCorrect = if (isSelected) option.isCorrect else null
                            // weight(1f) splits the row width equally, and aspectRatio(1f) makes
                            // each tile square. With two options on a 360 dp wide row, subtracting
                            // 32 dp of padding and 16 dp of spacing leaves 312 dp, so each tile is
                            // 156 dp square.
                            OptionTextAreaTrueFalse1(
                                modifier = Modifier
                                    .weight(1f)
                                    .aspectRatio(1f),
                                text = option.optionText,
                                isSelected = isSelected,
                                isCorrect = isCorrect,
                                disabled = option.isDisabled,
                                onClick = {
                                    if (!option.isDisabled) onOptionSelected(option)
                                },
                                isDarkTheme = isDarkTheme
                            )
                        }
                    }
                }

                QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_2 -> {
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(300.dp)
                            .padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        items(options) { option ->
                            gridOptionItem(
                                option = option,
                                selectedOption = selectedOption,
                                onOptionSelected = onOptionSelected
                            )
                        }
                    }
                }

                QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_3 -> {
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(300.dp)
                            .padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        items(options) { option ->
                            gridOptionItem(
                                option = option,
                                selectedOption = selectedOption,
                                onOptionSelected = onOptionSelected
                            )
                        }
                    }
                }
            }
        }

        QuestionType.TEXT_INPUT.value -> {
            when (randomState.value) {

                QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_1 -> {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        val paddingModifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)

                        // The field shows userInput from the caller, so typed text appears only
                        // once the caller passes the new value back through userInput.
                        OptionTextInputArea1(
                            modifier = paddingModifier,
                            isSelected = false,
                            isDarkTheme = isDarkTheme,
                            text = userInput ?: "",
                            onValueChange = {
                                if (!isAnswerChecked.value) {
                                    // Both textState and the caller are updated. Edits are dropped
                                    // once the answer is checked.
                                    textState.value = it
                                    onUserInputChanged(it)
                                }
                            },
                            onClear = {
                                if (!isAnswerChecked.value) {
                                    textState.value = ""
                                    onUserInputChanged("")
                                }
                            }
                        )

                        // The type 1 button appears only for non-empty input and disappears after
                        // the check, so each question can be checked once.
                        if (!userInput.isNullOrEmpty() && !isAnswerChecked.value) {
                            Spacer(modifier = Modifier.height(16.dp))

                            Box(
                                modifier = paddingModifier,
                                contentAlignment = Alignment.TopStart
                            ) {
                                // The answer counts as right only on an exact, case-sensitive
                                // match with the first option's text, with no trimming. So "paris"
                                // or "Paris " against "Paris" is reported wrong. The caller learns
                                // the result from the isCorrect flag on a copy of the first
                                // option, not from which option is passed. options must be
                                // non-empty here, since first() throws on an empty list.
                                CustomAnimatedButton(
                                    modifier = Modifier.fillMaxWidth(),
                                    text = stringResource(R.string.check_answer).uppercase(),
                                    backgroundColor = Color(0xFF83B4FF),
                                    contentColor = Color(0xFF5A72A0),
                                    borderColor = Color.White,
                                    onClick = {
                                        isAnswerChecked.value = true
                                        val underlineOption =
                                            if (userInput == optionText)
                                                options.first().copy(isCorrect = true)
                                            else
                                                options.first().copy(isCorrect = false)
                                        onOptionSelected(underlineOption)
                                    }
                                )
                            }
                        }
                    }
                }

                QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_2 -> {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        val paddingModifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)

                        // The shake offset is applied on top of the padding modifier, moving the
                        // whole field sideways while shakeAnimation is true.
                        OptionTextInputArea2(
                            modifier = paddingModifier
                                .offset(x = if (shakeAnimation.value) shakeOffset.dp else 0.dp),
                            isSelected = false,
                            isDarkTheme = isDarkTheme,
                            text = userInput ?: "",
                            onValueChange = {
                                if (!isAnswerChecked.value) {
                                    textState.value = it
                                    onUserInputChanged(it)
                                }
                            },
                            onClear = {
                                if (!isAnswerChecked.value) {
                                    textState.value = ""
                                    onUserInputChanged("")
                                }
                            }
                        )

                        Spacer(modifier = Modifier.height(16.dp))

                        // Here the check button is always shown, including after a check.
                        // isAnswerChecked only locks the field, and another tap with non-empty
                        // input reports the result again.
                        Box(
                            modifier = paddingModifier,
                            contentAlignment = Alignment.Center
                        ) {
                            CustomAnimatedButton1(
                                modifier = Modifier.width(160.dp),
                                text = stringResource(R.string.check_answer).uppercase(),
                                backgroundColor = Color(0xFFFFFFFF),
                                contentColor = Color(0xFFBBC3A4),
                                borderColor = Color.Black,
                                onClick = {
                                    if (!userInput.isNullOrEmpty()) {
                                        isAnswerChecked.value = true

                                        val underlineOption =
                                            if (userInput == optionText)
                                                options.first().copy(isCorrect = true)
                                            else
                                                options.first().copy(isCorrect = false)

                                        onOptionSelected(underlineOption)
                                    } else {
                                        // Empty or null input shakes the field instead of
                                        // checking, and isAnswerChecked stays false.
                                        shakeAnimation.value = true
                                    }
                                }
                            )
                        }
                    }
                }

                QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_3 -> {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        val paddingModifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)

                        OptionTextInputArea3(
                            modifier = paddingModifier
                                .offset(x = if (shakeAnimation.value) shakeOffset.dp else 0.dp),
                            isSelected = false,
                            isDarkTheme = isDarkTheme,
                            text = userInput ?: "",
                            onValueChange = {
                                if (!isAnswerChecked.value) {
                                    textState.value = it
                                    onUserInputChanged(it)
                                }
                            },
                            onClear = {
                                if (!isAnswerChecked.value) {
                                    textState.value = ""
                                    onUserInputChanged("")
                                }
                            }
                        )

                        Spacer(modifier = Modifier.height(16.dp))

                        Box(
                            modifier = paddingModifier,
                            contentAlignment = Alignment.Center
                        ) {
                            CustomAnimatedButton1(
                                modifier = Modifier.width(160.dp),
                                text = stringResource(R.string.check_answer).uppercase(),
                                backgroundColor = Color(0xFFFFFFFF),
                                contentColor = Color(0xFFBBC3A4),
                                borderColor = Color.Black,
                                onClick = {
                                    if (!userInput.isNullOrEmpty()) {
                                        isAnswerChecked.value = true

                                        val underlineOption =
                                            if (userInput == optionText)
                                                options.first().copy(isCorrect = true)
                                            else
                                                options.first().copy(isCorrect = false)

                                        onOptionSelected(underlineOption)
                                    } else {
                                        shakeAnimation.value = true
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }

        QuestionType.WORD_LETTER.value -> {
            when (randomState.value) {

                QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_1 -> {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The selected-letters row is fixed at 48 dp, so it keeps its height when
                        // no letters are picked and the grid below does not move.
                        val paddingModifier =
                            Modifier
                                .fillMaxWidth()
                                .height(48.dp)
                                .padding(4.dp)

                        Row(
                            modifier = paddingModifier,
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Top,
                        ) {
                            selectedLetters.forEach { letter ->
                                Text(
                                    text = letter,
                                    modifier = Modifier
                                        .padding(4.dp)
                                        .clickable {
                                            // remove drops the first entry equal to this letter,
                                            // which may not be the one tapped. With ["A","B","A"],
                                            // tapping the last A leaves ["B","A"], and the joined
                                            // input becomes "BA". Removal is not blocked by
                                            // isAnswerChecked, so letters can still change after a
                                            // check.
                                            selectedLetters.remove(letter)
                                            // The letters are joined with no separator, so
                                            // ["C","A"] becomes "CA" and the caller's userInput
                                            // follows the list.
                                            onUserInputChanged(selectedLetters.joinToString(separator = ""))
                                        },
                                    color = if (isDarkTheme) Color.White else Color.Black,
                                    textAlign = TextAlign.Center,
                                    style = MaterialTheme.typography.labelLarge.copy(
                                        textDecoration = TextDecoration.Underline
                                    )
                                )
                            }
                        }

                        Spacer(modifier = Modifier.height(12.dp))

                        // The grid gets the answer's own characters. A pick is accepted only while
                        // fewer letters are chosen than the answer has. For "CAT" at most three
                        // picks count, and later taps are ignored until a letter is removed.
                        GridOfLetters1(
                            correctLetters = optionText.toList(),
                            onLetterClick = { letter ->
                                if (selectedLetters.size < optionText.length) {
                                    selectedLetters.add(letter.toString())
                                    onUserInputChanged(selectedLetters.joinToString(separator = ""))
                                }
                            },
                            isDarkTheme = isDarkTheme
                        )

                        // The button appears after the first pick and is hidden once checked, so
                        // each question is checked once unless the question index changes.
                        if (selectedLetters.isNotEmpty() && !isAnswerChecked.value) {
                            Spacer(modifier = Modifier.height(16.dp))

                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp),
                                contentAlignment = Alignment.TopStart
                            ) {
                                // Unlike the typed answer, letters are compared ignoring case, so
                                // "cat" matches "CAT". The button shows after the first letter, so
                                // a partial answer such as "CA" can be checked and is reported
                                // wrong. first() requires a non-empty options list.
                                CustomAnimatedButton(
                                    modifier = Modifier.fillMaxWidth(),
                                    text = stringResource(R.string.check_answer).uppercase(),
                                    backgroundColor = Color(0xFF83B4FF),
                                    contentColor = Color(0xFF5A72A0),
                                    borderColor = Color.White,
                                    onClick = {
                                        isAnswerChecked.value = true
                                        onOptionSelected(options.first().copy(
                                            isCorrect = selectedLetters.joinToString(separator = "")
                                                .equals(optionText, ignoreCase = true)
                                        ))
                                    }
                                )
                            }
                        }
                    }
                }

                QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_2 -> {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        val paddingModifier =
                            Modifier
                                .fillMaxWidth()
                                .height(48.dp)
                                .padding(4.dp)

                        Row(
                            modifier = paddingModifier,
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Top,
                        ) {
                            selectedLetters.forEach { letter ->
                                Text(
                                    text = letter,
                                    modifier = Modifier
                                        .padding(4.dp)
                                        .clickable {
                                            selectedLetters.remove(letter)
                                            onUserInputChanged(selectedLetters.joinToString(separator = ""))
                                        },
                                    color = if (isDarkTheme) Color.White else Color.Black,
                                    textAlign = TextAlign.Center,
                                    style = MaterialTheme.typography.labelLarge.copy(
                                        textDecoration = TextDecoration.Underline
                                    )
                                )
                            }
                        }

                        Spacer(modifier = Modifier.height(12.dp))

                        GridOfLetters1(
                            correctLetters = optionText.toList(),
                            onLetterClick = { letter ->
                                if (selectedLetters.size < optionText.length) {
                                    selectedLetters.add(letter.toString())
                                    onUserInputChanged(selectedLetters.joinToString(separator = ""))
                                }
                            },
                            isDarkTheme = isDarkTheme
                        )

                        if (selectedLetters.isNotEmpty() && !isAnswerChecked.value) {
                            Spacer(modifier = Modifier.height(16.dp))

                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                CustomAnimatedButton1(
                                    modifier = Modifier.width(160.dp),
                                    text = stringResource(R.string.check_answer).uppercase(),
                                    backgroundColor = Color(0xFFFFFFFF),
                                    contentColor = Color(0xFFBBC3A4),
                                    borderColor = Color.Black,
                                    onClick = {
                                        isAnswerChecked.value = true
                                        onOptionSelected(options.first().copy(
                                            isCorrect = selectedLetters.joinToString(separator = "")
                                                .equals(optionText, ignoreCase = true)
                                        ))
                                    }
                                )
                            }
                        }
                    }
                }

                QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_3 -> {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        val paddingModifier =
                            Modifier
                                .fillMaxWidth()
                                .height(48.dp)
                                .padding(4.dp)

                        Row(
                            modifier = paddingModifier,
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Top,
                        ) {
                            selectedLetters.forEach { letter ->
                                Text(
                                    text = letter,
                                    modifier = Modifier
                                        .padding(4.dp)
                                        .clickable {
                                            selectedLetters.remove(letter)
                                            onUserInputChanged(selectedLetters.joinToString(separator = ""))
                                        },
                                    color = if (isDarkTheme) Color.White else Color.Black,
                                    textAlign = TextAlign.Center,
                                    style = MaterialTheme.typography.labelLarge.copy(
                                        textDecoration = TextDecoration.Underline
                                    )
                                )
                            }
                        }

                        Spacer(modifier = Modifier.height(12.dp))

                        // Type 3 differs only in drawing the choices with GridOfLetters2. The pick
                        // limit and the check are the same.
                        GridOfLetters2(
                            correctLetters = optionText.toList(),
                            onLetterClick = { letter ->
                                if (selectedLetters.size < optionText.length) {
                                    selectedLetters.add(letter.toString())
                                    onUserInputChanged(selectedLetters.joinToString(separator = ""))
                                }
                            },
                            isDarkTheme = isDarkTheme
                        )

                        if (selectedLetters.isNotEmpty() && !isAnswerChecked.value) {
                            Spacer(modifier = Modifier.height(16.dp))

                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                CustomAnimatedButton1(
                                    modifier = Modifier.width(160.dp),
                                    text = stringResource(R.string.check_answer).uppercase(),
                                    backgroundColor = Color(0xFFFFFFFF),
                                    contentColor = Color(0xFFBBC3A4),
                                    borderColor = Color.Black,
                                    onClick = {
                                        isAnswerChecked.value = true
                                        onOptionSelected(options.first().copy(
                                            isCorrect = selectedLetters.joinToString(separator = "")
                                                .equals(optionText, ignoreCase = true)
                                        ))
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
