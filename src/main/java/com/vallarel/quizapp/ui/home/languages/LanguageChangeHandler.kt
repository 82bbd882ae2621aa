/*
 * Handles a language choice by recording it in shared UI state, having the view model persist and
 * apply its code, then recreating the activity.
 */
package com.vallarel.quizapp.ui.home.languages

import android.app.Activity

import androidx.compose.runtime.MutableState

import com.vallarel.quizapp.data.models.Language

internal class LanguageChangeHandler(
    private val viewModel: LanguagesViewModel,
    private val activity: Activity?,
    private val selectedLanguage: MutableState<Language?>
) : (Language) -> Unit {
    override fun invoke(language: Language) {
        selectedLanguage.value = language
        viewModel.changeAppLanguage(language.code)
        // With a null activity nothing is recreated, but the selection and locale still change.
        activity?.recreate()
    }
}
