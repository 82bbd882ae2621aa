package com.vallarel.quizapp.ui.home.favorites

import com.vallarel.quizapp.data.models.Quiz

/**
 * A null key for every quiz makes the lazy grid fall back to position-based keys.
 */
internal object QuizListNoKey : (Quiz) -> Any? {
    override fun invoke(item: Quiz): Any? {
        return null
    }
}
