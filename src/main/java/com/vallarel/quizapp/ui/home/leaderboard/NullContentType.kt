/*
 * Gives every item a null content type.
 */
package com.vallarel.quizapp.ui.home.leaderboard

internal object NullContentType : Function1<Any, Nothing?> {
    override fun invoke(item: Any): Nothing? = null
}
