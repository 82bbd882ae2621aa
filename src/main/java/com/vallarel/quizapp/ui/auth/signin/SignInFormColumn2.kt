/*
 * Lays out the second sign-in form variant with the same structure as SignInFormColumn1.
 * SignInContent2 sits on top, then a 16 dp gap, then a full-width forgot-password text button. The
 * button's label becomes a 16 dp spinner while isForgotPasswordLoading is true. Only the inner
 * content and the label styling differ from the first variant.
 */
package com.vallarel.quizapp.ui.auth.signin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vallarel.quizapp.R

@Composable
internal fun SignInFormColumn2(
    email: String,
    onSignInSubmitted: (String, String) -> Unit,
    isLoading: Boolean,
    onForgotPassword: () -> Unit,
    isForgotPasswordLoading: Boolean,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SignInContent2(email, onSignInSubmitted, isLoading)
        Spacer(modifier = Modifier.height(16.dp))
        TextButton(
            onClick = onForgotPassword,
            modifier = Modifier.fillMaxWidth(),
            enabled = !isForgotPasswordLoading
        ) {
            if (isForgotPasswordLoading) {
                CircularProgressIndicator(modifier = Modifier.size(16.dp))
            } else {
                // The label is uppercased at render time and drawn in a fixed ARGB color rather
                // than a theme color, so it does not follow scheme changes. The explicit 16 sp
                // fontSize overrides the size from labelMedium, while the rest of that style still
                // applies.
                Text(
                    text = stringResource(id = R.string.forgot_password).uppercase(),
                    color = Color(0xFF478CCF),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.ExtraBold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
    }
}
