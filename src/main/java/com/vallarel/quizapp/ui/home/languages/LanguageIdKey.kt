/*
 * Uses each language's id as its list item key.
 */
package com.vallarel.quizapp.ui.home.languages

import com.vallarel.quizapp.data.models.Language

internal object LanguageIdKey : (Language) -> Any {
    override fun invoke(language: Language): Any = language.id
}
