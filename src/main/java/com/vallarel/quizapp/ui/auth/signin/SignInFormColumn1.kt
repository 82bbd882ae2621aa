/*
 * Lays out the first sign-in form variant. SignInContent1 sits on top, then a 16 dp gap, then a
 * full-width forgot-password text button. The caller owns both loading flags and both callbacks,
 * and this column only reads them. The spinner and the button's disabled state therefore last
 * exactly as long as the caller keeps isForgotPasswordLoading true.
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.vallarel.quizapp.R

@Composable
internal fun SignInFormColumn1(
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
        // Passes email, the submit callback and isLoading through unchanged;
        // isForgotPasswordLoading has no effect on this part.
        SignInContent1(email, onSignInSubmitted, isLoading)
        Spacer(modifier = Modifier.height(16.dp))
        TextButton(
            onClick = onForgotPassword,
            modifier = Modifier.fillMaxWidth(),
            enabled = !isForgotPasswordLoading
        ) {
            if (isForgotPasswordLoading) {
                CircularProgressIndicator(modifier = Modifier.size(16.dp))
            } else {

                // The label keeps the resource's casing and uses the theme's onSurface color, so
                // it follows scheme changes.
                Text(
                    text = stringResource(R.string.forgot_password),
                    color = MaterialTheme.colorScheme.onSurface
                )
            }
        }
    }
}
