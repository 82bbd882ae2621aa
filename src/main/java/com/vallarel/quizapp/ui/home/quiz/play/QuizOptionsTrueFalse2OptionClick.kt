package com.vallarel.quizapp.ui.home.quiz.play

internal class QuizOptionsTrueFalse2OptionClick(
    private val uiOption: UiOption,
    private val onOptionSelected: (UiOption) -> Unit
) : Function0<Unit> {
    /**
     * Taps on a disabled option are dropped, so onOptionSelected never receives one.
     */
    override fun invoke() {
        if (!uiOption.isDisabled) {
            onOptionSelected(uiOption)
        }
    }
}
