package com.vallarel.quizapp.ui.home.quiz.play

import com.vallarel.quizapp.data.models.Question

/**
 * Turns a data-layer Question into a UI model by copying its fields and converting each option
 * through UiOption.fromOption, so the screen works with UI options only.
 */
data class QuestionWithUiOptions(
    val id: Int,
    val questionText: String,
    val questionHint: String,
    val questionPoint: Int,
    val questionType: String,
    val questionImage: String?,
    val options: List<UiOption>
) {
    companion object {
        /**
         * map keeps the option order, and an empty option list gives an empty one; questionUrl is
         * stored as questionImage, which may be null.
         */
        fun fromQuestion(question: Question): QuestionWithUiOptions {
            return QuestionWithUiOptions(
                id = question.id,
                questionText = question.questionText,
                questionHint = question.questionHint,
                questionPoint = question.questionPoint,
                questionType = question.questionType,
                questionImage = question.questionUrl,
                options = question.options.map { UiOption.fromOption(it) }
            )
        }
    }
}
