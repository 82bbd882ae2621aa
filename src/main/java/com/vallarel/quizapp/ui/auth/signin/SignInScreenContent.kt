/*
 * Lays out the sign-in screen body as a composable function object: a centred full-width column
 * holding a heading, an instruction line, the credential form, a forgot-password button and the
 * agreement text. The object keeps no state of its own. Submission and reset requests go back to
 * the caller through callbacks. The two loading flags are forwarded to the form and to the reset
 * button.
 */
package com.vallarel.quizapp.ui.auth.signin

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vallarel.quizapp.R

/**
 * All fields are read-only values from the caller, so showing a changed email or loading flag
 * needs a new instance.
 */
internal class SignInScreenContent(
    private val email: String,
    private val onSignInSubmitted: (String, String) -> Unit,
    private val isLoading: Boolean,
    private val onForgotPassword: () -> Unit,
    private val isForgotPasswordLoading: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.sign_in),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyLarge,
                fontSize = 32.sp,
                fontWeight = FontWeight.ExtraBold,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(id = R.string.enter_email_password),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.labelLarge,
                fontWeight = FontWeight.ExtraBold,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The prefilled email, the submit callback and the login loading flag all go to the
            // form unchanged.
            SignInContent3(email, onSignInSubmitted, isLoading)
            Spacer(modifier = Modifier.height(16.dp))
            // Disabled while a reset request is pending, so repeated taps do nothing until it
            // finishes. onForgotPassword takes no email, so the caller must supply it.
            TextButton(
                onClick = onForgotPassword,
                modifier = Modifier.fillMaxWidth(),
                enabled = !isForgotPasswordLoading
            ) {
                // The same flag goes to the button content so it can render the pending state.
                ForgotPasswordButtonContent(isForgotPasswordLoading)
            }
            // Its 24 dp top padding gives a wider gap than the 16 dp spacers between the earlier
            // items.
            ClickableAgreementText3(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth(),
            )
        }
    }
}
