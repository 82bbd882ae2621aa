package com.vallarel.quizapp.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.vallarel.quizapp.R

// ─────────────────────────────────────────────────────────────
// CORE UI COMPONENTS
// ─────────────────────────────────────────────────────────────

// Text field with a clear button, drawn inside a rounded tinted box.
@Composable
fun OptionTextInputArea2(
    modifier: Modifier = Modifier,
    isDisabled: Boolean = false,
    isDarkTheme: Boolean,
    text: String,
    onTextChanged: (String) -> Unit,
    onClearClick: () -> Unit
) {
    // Used by both the clip and the field's shape so their corners line up.
    val cornerRadius = 6.dp
    val borderColor = if (isDisabled) {
        Color.LightGray
    } else {
        Color.Gray
    }
    val inputBgColor = Color(0xFF399918)
    // The field's own indicator lines are transparent, so this strip is the only underline drawn.
    val textLeadLineColor = Color(0xFF00712D)

    // May be null, so Done then does nothing beyond the IME action.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Fixed width and height come after the caller's modifier.
    val combined = modifier
        .fillMaxWidth()
        .height(120.dp)

    Box(modifier = combined,
        contentAlignment = Alignment.TopStart) {

        // The box is 120dp tall but the field inside is 116dp, so a 4dp strip of textLeadLineColor
        // shows below it, plus 2dp at each side from the field's horizontal padding; the 4dp
        // offset shifts all of this below the outer box's bounds.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp)
                .offset(0.dp, 4.dp)
                .clip(RoundedCornerShape(cornerRadius))
                .background(textLeadLineColor),
            contentAlignment = Alignment.TopStart
        ) {

            // Single-line text in a 116dp field; the placeholder is also cut to one line with an
            // ellipsis.
            TextField(
                value = text,
                onValueChange = onTextChanged,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 2.dp,
                    )
                    .height(116.dp),
                textStyle = MaterialTheme.typography.labelLarge.copy(
                    color = Color.White
                ),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(
                    onDone = {
                        keyboardController?.hide()
                    }
                ),
                singleLine = true,
                shape = RoundedCornerShape(cornerRadius),
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = inputBgColor,
                    unfocusedContainerColor = inputBgColor,
                    cursorColor = Color.White,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                ),
                placeholder = {

                    Text(
                        text = "your option text here  (tap to type)",
                        style = MaterialTheme.typography.titleMedium,
                        maxLines = 1,
                        modifier = Modifier
                            .fillMaxWidth(),
                        overflow = TextOverflow.Ellipsis
                    )
                },
                trailingIcon = {
                    if (text.isNotEmpty()) {
                        // Shown only while text is non-empty; the field does not clear itself, so
                        // onClearClick must update text.
                        IconButton(
                            onClick = onClearClick,
                            modifier = Modifier.size(24.dp)
                        ) {
                            // 18dp icon centred in a 24dp button.
                            Icon(
                                painter = painterResource(R.drawable.icon_close),
                                contentDescription = stringResource(R.string.cd_clear_option_text),
                                tint = Color.Black,
                                modifier = Modifier.size(18.dp)
                            )
                        }
                    }
                },
            )
        }
    }
}
