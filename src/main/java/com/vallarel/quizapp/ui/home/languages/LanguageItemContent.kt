/*
 * Draws the language row at an index, marking it selected when it equals the current selection and
 * passing that row's language to the click callback.
 */
package com.vallarel.quizapp.ui.home.languages

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.vallarel.quizapp.data.models.Language

internal class LanguageItemContent(
    private val items: List<Language>,
    private val selectedLanguage: Language,
    private val onLanguageSelected: (Language) -> Unit,
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        val languageItem = items[index]
        // Compares with equals, not identity.
        val isSelected = languageItem == selectedLanguage
        LanguageItem(
            language = languageItem,
            isSelected = isSelected,
            onClick = { onLanguageSelected(languageItem) }
        )
    }
}
