package com.vallarel.quizapp.ui.home.quiz.play

/**
 * Marks each question as answered correctly, incorrectly, or not yet answered.
 */
enum class QuestionStatus {
    CORRECT,
    INCORRECT,
    UNANSWERED
}
