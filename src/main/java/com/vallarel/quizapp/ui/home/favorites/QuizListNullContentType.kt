package com.vallarel.quizapp.ui.home.favorites

import com.vallarel.quizapp.data.models.Quiz

/**
 * A null content type for every quiz, so all cells of the grid share one content type.
 */
internal object QuizListNullContentType : (Quiz) -> Any? {
    override fun invoke(item: Quiz): Any? {
        return null
    }
}
