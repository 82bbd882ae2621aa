/*
 * Turns a per-language content type function into an index lookup over a fixed list, as lazy lists
 * use.
 */
package com.vallarel.quizapp.ui.home.languages

import com.vallarel.quizapp.data.models.Language

internal class ItemContentTypeAt(
    private val contentType: (Language) -> Any?,
    private val items: List<Language>
) : (Int) -> Any? {
    /**
     * An index outside items throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
