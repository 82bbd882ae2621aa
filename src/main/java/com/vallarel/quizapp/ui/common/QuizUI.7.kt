package com.vallarel.quizapp.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

/**
 * Stateless field: the caller owns text and must update it from onTextChanged and onClearClick, or
 * typing and clearing show no change.
 */
@Composable
fun OptionTextInputArea1(
    modifier: Modifier = Modifier,
    isDisabled: Boolean = false,
    isDarkTheme: Boolean,
    text: String,
    onTextChanged: (String) -> Unit,
    onClearClick: () -> Unit,
) {
    // Despite the name, this also colors the typed text through textStyle.
    val textPlaceholderColor = if (isDisabled) Color.LightGray else Color.Gray
    val shadowColor = if (isDisabled) Color.LightGray.copy(alpha = 0.4f) else Color.White

    // In dark theme the container color also ignores isDisabled.
    val textInputAreaBottomBorderColor =
        if (isDarkTheme)
            Color.DarkGray.copy(alpha = 0.4f)
        else
            shadowColor

    // In dark theme isDisabled has no effect here. In light theme a disabled field gets no
    // background.
    val textInputAreaBackgroundColor =
        if (isDarkTheme)
            Color.LightGray.copy(alpha = 0.6f)
        else
            if (isDisabled) Color.Transparent else Color.LightGray.copy(alpha = 0.2f)

    // The controller can be null, for example when no software keyboard is attached. The Done
    // action then leaves the keyboard as it is.
    val keyboardController = LocalSoftwareKeyboardController.current

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(60.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The TextField is at least 56dp tall, so about 4dp of this 60dp box's background shows
        // below it. The 4dp offset moves the drawing but not the layout size, so the shape extends
        // 4dp past the bottom of the outer box.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .offset(y = 4.dp)  // Shadow offset
                .clip(RoundedCornerShape(12.dp))
                .background(textInputAreaBackgroundColor)
        ) {
            // Top TextField
            TextField(
                value = text,
                onValueChange = onTextChanged,
                modifier = Modifier.fillMaxWidth(),
                placeholder = {},
                trailingIcon = {
                    if (text.isNotEmpty()) {
                        // Shown only while text is non-empty, so the icon disappears once the
                        // caller clears the text.
                        IconButton(
                            onClick = onClearClick,
                            modifier = Modifier.size(24.dp)
                        ) {
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = "Clear",
                                tint = Color.Gray
                            )
                        }
                    }
                },
                textStyle = MaterialTheme.typography.labelSmall.copy(color = textPlaceholderColor),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(
                    onDone = {
                        keyboardController?.hide()
                    }
                ),
                singleLine = true,
                shape = RoundedCornerShape(12.dp),
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = textInputAreaBottomBorderColor,
                    unfocusedContainerColor = textInputAreaBottomBorderColor,
                    cursorColor = MaterialTheme.colorScheme.onSurfaceVariant,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                )
            )
        }
    }
}

private fun optionTextAreaMultipleChoice3Size(sizeState: MutableState<IntSize>): IntSize = sizeState.value

/**
 * Writing the state makes composables that read it recompose.
 */
private fun setOptionTextAreaMultipleChoice3Size(sizeState: MutableState<IntSize>, size: IntSize) {
    sizeState.value = size
}

private fun optionTextAreaMultipleChoice3ImageWidth(imageWidth: MutableFloatState) = imageWidth.floatValue
