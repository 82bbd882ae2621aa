// Stand-in for the Google Sign-In SDK, which can't be had here: the account comes from the result
// intent that whoever runs the app gives back for GoogleSignInClient.signInIntent.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import java.util.UUID

/** Entry point of Google Sign-In. */
object GoogleSignIn {
    /** The action of the sign-in intent. */
    const val ACTION_SIGN_IN = "com.google.android.gms.auth.api.signin.STAND_IN_SIGN_IN"

    /** The extra of a sign-in result intent that holds the signed-in account's email. */
    const val EXTRA_EMAIL = "com.google.android.gms.auth.api.signin.EXTRA_EMAIL"

    /** The status code of a sign-in result without an account. */
    const val STATUS_NO_ACCOUNT = 1

    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions): GoogleSignInClient =
        GoogleSignInClient()

    /**
     * The account in a sign-in result: a task that holds an account with the result's
     * [EXTRA_EMAIL] (its id made from the email), or fails with an [ApiException] when there is
     * none.
     */
    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val email = data?.getStringExtra(EXTRA_EMAIL)
            ?: return Task.failed(ApiException(STATUS_NO_ACCOUNT, "No account in the sign-in result"))
        val id = UUID.nameUUIDFromBytes(email.toByteArray()).toString()
        return Task.succeeded(GoogleSignInAccount(id, email))
    }
}
