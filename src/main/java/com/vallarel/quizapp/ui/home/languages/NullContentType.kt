/*
 * Content type function that gives every item the same null type.
 */
package com.vallarel.quizapp.ui.home.languages

internal object NullContentType : (Any) -> Any? {
    override fun invoke(item: Any) = null
}
