package com.vallarel.quizapp.ui.home.quiz.play

/**
 * Click handler for one option. It does nothing while that option is disabled.
 */
class QuizOptionsMultipleChoice2OptionClick(
    private val uiOption: UiOption,
    private val onOptionSelected: (UiOption) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        if (!uiOption.isDisabled) {
            onOptionSelected(uiOption)
        }
    }
}
