package com.vallarel.quizapp.ui.home.account.info

/**
 * For read-only fields whose value must not change when the user types.
 */
object NoOpTextChange : (String) -> Unit {
    override fun invoke(text: String) {
        // Text changes are ignored.
    }
}
