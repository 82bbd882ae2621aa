/*
 * Holds fixed colours for individual screens, nested by screen name.
 */
package com.vallarel.quizapp.ui.theme

import androidx.compose.ui.graphics.Color

class Screens {
    class QuizResultScreen {
        companion object {
            /**
             * Title colours for a passed or failed quiz, read without an instance.
             */
            val titleSuccess = Color(0xFFFF8225)
            val titleFail = Color(0xFFB43F3F)
        }
    }
}
