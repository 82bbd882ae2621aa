package com.vallarel.quizapp.ui.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

// Fixed-height, single-line option text field inside a rounded box,
// with a clear button shown while the field holds text.
@Composable
fun OptionTextInputArea3(
    modifier: Modifier = Modifier,
    isDisabled: Boolean = false,
    isDarkTheme: Boolean,
    text: String,
    onTextChanged: (text: String) -> Unit,
    onClearClick: () -> Unit,
) {
    // The focused container draws this colour at 80% alpha, and the unfocused one at full
    // strength.
    val neutral = Color(0xFF96C291)

    // Done hides the soft keyboard; if no controller is available, it does nothing.
    val keyboardController = androidx.compose.ui.platform.LocalSoftwareKeyboardController.current
    // One shape serves both the Box clip and the TextField, so their corners match and nothing
    // draws past the rounded edge.
    val shape = RoundedCornerShape(6.dp)

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(120.dp)
            .clip(shape),
    ) {
        // The field is controlled: it shows only the text the caller passes back after
        // onTextChanged, so an edit that the caller ignores disappears.
        TextField(
            singleLine = true,
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp),
            textStyle = MaterialTheme.typography.labelLarge.copy(color = Color.White),
            shape = shape,
            value = text,
            onValueChange = { onTextChanged(it) },
            placeholder = {
                Text(text = "Enter option text")
            },
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(
                onDone = { keyboardController?.hide() },
            ),
            trailingIcon = {
                if (text.isNotEmpty() ) {
                    // The button clears nothing itself; the caller's onClearClick must reset text,
                    // which then hides this button.
                    IconButton(
                        modifier = Modifier.size(24.dp),
                        onClick = onClearClick,
                    ) {
                        Icon(
                            imageVector = Icons.Default.Delete,
                            contentDescription = "Clear text",
                            tint = androidx.compose.ui.graphics.Color.White
                        )
                    }
                }
            },
            colors = TextFieldDefaults.colors(
                focusedContainerColor   = neutral.copy(alpha = 0.8f),
                unfocusedContainerColor = neutral,
                cursorColor             = Color.White,
                focusedIndicatorColor   = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            )
        )
    }
}
