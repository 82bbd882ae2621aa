package com.vallarel.quizapp.ui.home.quiz.play

/**
 * Disabled options ignore the click, and only enabled ones call onOptionSelected.
 */
class QuizOptionsMath2OptionClick(
    private val uiOption: UiOption,
    private val onOptionSelected: (UiOption) -> Unit,
) : (() -> Unit) {
    override fun invoke() {
        if (!uiOption.isDisabled) onOptionSelected(uiOption)
    }
}
