package com.vallarel.quizapp.util

import android.util.Patterns
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.setValue

/**
 * The text of one form field with its validation; errors show only once the field has lost focus
 * after having had it, or when enableShowErrors is called.
 */
open class TextFieldState(
    private val validator: (String) -> Boolean = { true },
    private val errorFor: (String) -> String = { "" }
) {
    var text: String by mutableStateOf("")
    var isFocusedDirty: Boolean by mutableStateOf(false)
    var isFocused: Boolean by mutableStateOf(false)
    private var displayErrors: Boolean by mutableStateOf(false)

    open val isValid: Boolean
        get() = validator(text)

    fun onFocusChange(focused: Boolean) {
        isFocused = focused
        if (focused) isFocusedDirty = true
    }

    fun enableShowErrors() {
        if (isFocusedDirty) displayErrors = true
    }

    fun showErrors() = !isValid && displayErrors

    open fun getError(): String? = if (showErrors()) errorFor(text) else null
}

class EmailState(email: String? = null) :
    TextFieldState(validator = ::isEmailValid, errorFor = { "Invalid email: $it" }) {
    init {
        email?.let { text = it }
    }
}

open class PasswordState :
    TextFieldState(validator = { it.length >= 6 }, errorFor = { "Password must be at least 6 characters" })

class ConfirmPasswordState(private val passwordState: PasswordState) : TextFieldState() {
    override val isValid: Boolean
        get() = text.isNotEmpty() && text == passwordState.text

    override fun getError(): String? = if (showErrors()) "Passwords don't match" else null
}

class NameState : TextFieldState(validator = { it.isNotBlank() }, errorFor = { "Name can't be empty" })

/**
 * A referral code is optional.
 */
class ReferralCodeState : TextFieldState()

private fun isEmailValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

val emailStateSaver = listSaver<TextFieldState, Any>(
    save = { listOf(it.text, it.isFocusedDirty) },
    restore = { EmailState(it[0] as String).apply { isFocusedDirty = it[1] as Boolean } }
)
