/*
 * Resets the shared search text to an empty string, as a no-argument callback.
 */
package com.vallarel.quizapp.ui.home.languages

import androidx.compose.runtime.MutableState

internal class ClearSearchQuery(
    private val searchQuery: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        searchQuery.value = ""
    }
}
