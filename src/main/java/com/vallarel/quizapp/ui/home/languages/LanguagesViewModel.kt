/*
 * Loads the available languages into observable state and switches the app language. Construction
 * starts one collection of the repository flow, whose Loading, Success and Error results drive
 * languages and isLoading, and both Success and Error end loading. Changing language saves the
 * code through ProtoManager in the background, sets the default Locale and stores the code on
 * QuizApplication.
 */
package com.vallarel.quizapp.ui.home.languages

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.vallarel.quizapp.QuizApplication
import com.vallarel.quizapp.api.Resource
import com.vallarel.quizapp.data.models.Language
import com.vallarel.quizapp.data.repositories.LanguagesRepository
import com.vallarel.quizapp.datastore.ProtoManager
import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LanguagesViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: LanguagesRepository,
    private val protoManager: ProtoManager
) : ViewModel() {

    private val _languages = MutableStateFlow<List<Language>>(emptyList())
    val languages: StateFlow<List<Language>> = _languages.asStateFlow()

    /**
     * Starts true so loading shows before the first result arrives.
     */
    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    init {
        fetchData()
    }

    private fun fetchData() {
        viewModelScope.launch {
            repository.getLanguages().collect { result ->
                when (result) {
                    is Resource.Loading -> _isLoading.value = true
                    is Resource.Success -> {
                        // Success without data counts as an empty list.
                        _languages.value = result.data ?: emptyList()
                        _isLoading.value = false
                    }

                    is Resource.Error -> {
                        // An error clears any earlier list instead of keeping it.
                        _languages.value = emptyList()
                        _isLoading.value = false
                    }
                }
            }
        }
    }

    fun getSystemDefaultLanguage(): Language? {
        // Gives null before any list loads. After changeAppLanguage this follows the chosen code,
        // because setLocale changes the default. Example: default "fr" with [en, fr] gives fr,
        // while "de" gives en.
        val defaultLanguageCode = Locale.getDefault().language
        return _languages.value.find { it.code == defaultLanguageCode }
            ?: _languages.value.firstOrNull() // Fall back to the first language if none matches the system language
    }

    fun changeAppLanguage(languageCode: String) {
        saveLanguagePreference(languageCode)
        setLocale(languageCode)
        QuizApplication.savedLanguageCode = languageCode
    }

    /**
     * Sets the default locale for the application to the specified language code.
     *
     * @param languageCode The language code of the language to set.
     */
    private fun setLocale(languageCode: String) {
        Locale.setDefault(Locale(languageCode))
    }

    private fun saveLanguagePreference(languageCode: String) {
        // Runs asynchronously, so the stored value may not be written yet when changeAppLanguage
        // returns.
        viewModelScope.launch {
            protoManager.setLocale(languageCode)
        }
    }
}
