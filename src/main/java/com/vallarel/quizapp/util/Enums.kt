package com.vallarel.quizapp.util

/**
 * The three sign-in / sign-up layouts; app-settings' auth_screen_type names one by its enum name.
 */
enum class AuthScreenType {
    AUTH_SCREEN_TYPE_1,
    AUTH_SCREEN_TYPE_2,
    AUTH_SCREEN_TYPE_3;

    companion object {
        fun fromString(value: String?): AuthScreenType? = entries.find { it.name.equals(value, ignoreCase = true) }
    }
}

/**
 * The three quiz play layouts; app-settings' quiz_play_screen_type names one by its enum name.
 */
enum class QuizPlayScreenType {
    QUIZ_PLAY_SCREEN_TYPE_1,
    QUIZ_PLAY_SCREEN_TYPE_2,
    QUIZ_PLAY_SCREEN_TYPE_3;

    companion object {
        fun fromString(value: String?): QuizPlayScreenType? = entries.find { it.name.equals(value, ignoreCase = true) }
    }
}

/**
 * Question.questionType as the server sends it.
 */
enum class QuestionType(val value: String) {
    TRUE_FALSE("true_false"),
    MULTIPLE_CHOICE("multiple_choice"),
    TEXT_INPUT("text_input"),
    WORD_LETTER("word_letter"),
    TEXT_IMAGE("text_image"),
    SCRATCH("scratch"),
    MATH("math")
}

enum class HeartType {
    FIFTY_FIFTY,
    TIME_EXTENSION,
    PASS_QUESTION,
    MAGIC_HINT,
    ALL
}

/**
 * CashOutCategory.withdrawType as the server sends it.
 */
enum class WithdrawType(val value: String) {
    WITHDRAW_MONEY("money"),
    WITHDRAW_HEARTS("hearts")
}

/**
 * PaymentRequest.status as the server records it.
 */
enum class PaymentStatus(val value: String) {
    PURCHASED("purchased")
}

/**
 * The layouts chosen by the splash from app-settings.
 */
object Constants {
    var selectedAuthScreenType: AuthScreenType = AuthScreenType.AUTH_SCREEN_TYPE_1
    var selectedQuizPlayScreenType: QuizPlayScreenType = QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_1
}
