/*
 * Looks up the item at an index and returns its content type.
 */
package com.vallarel.quizapp.ui.home.leaderboard

internal class ItemContentTypeAt(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
