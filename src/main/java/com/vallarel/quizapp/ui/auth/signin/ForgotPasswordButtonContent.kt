/*
 * Shows the inside of a forgot-password button. While the request is loading it shows a 16 dp
 * spinner; otherwise it shows the uppercase label in the theme's onSurface color. As a RowScope
 * extension, it can only be called inside row-scoped content such as a Material button's content
 * lambda.
 */
package com.vallarel.quizapp.ui.auth.signin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.vallarel.quizapp.R

@Composable
internal fun RowScope.ForgotPasswordButtonContent(isForgotPasswordLoading: Boolean) {
    if (isForgotPasswordLoading) {
        // The spinner replaces the label entirely, so the row holds a single child in either
        // state.
        CircularProgressIndicator(modifier = Modifier.size(16.dp))
    } else {

        Text(
            text = stringResource(id = R.string.forgot_password).uppercase(),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.ExtraBold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelMedium
        )
    }
}
