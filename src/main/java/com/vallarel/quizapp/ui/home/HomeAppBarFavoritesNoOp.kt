package com.vallarel.quizapp.ui.home

/**
 * App bar callback that deliberately does nothing.
 */
object HomeAppBarFavoritesNoOp : () -> Unit {
    override fun invoke() {
        // Bu lambda boş.
    }
}
