/*
 * Writes each new query into the shared search state, for use as a text change callback.
 */
package com.vallarel.quizapp.ui.home.languages

import androidx.compose.runtime.MutableState

internal class SearchQueryUpdater(
    private val searchQuery: MutableState<String>
) : (String) -> Unit {
    override fun invoke(query: String) {
        searchQuery.value = query
    }
}
