package com.vallarel.quizapp.ui.home.leaderboard

/**
 * Maps a list index to the key of the item at that index; throws if out of range.
 */
private class ItemKeyAt(
    private val key: (Any) -> Any?,
    private val items: List<Any>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(items[index])
}
