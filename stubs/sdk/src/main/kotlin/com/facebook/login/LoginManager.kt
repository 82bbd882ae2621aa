// Stand-in for the Facebook SDK, which can't be had here: the login intent is answered by whoever
// runs the app, with a result intent carrying the user's email.
package com.facebook.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback

/** Runs Facebook logins. */
class LoginManager private constructor() {

    /**
     * A contract whose intent, of action [ACTION_LOG_IN], no app here handles: whoever runs the app
     * answers it. Its output is the raw result, for [onActivityResult].
     */
    fun createLogInActivityResultContract(
        callbackManager: CallbackManager? = null,
    ): ActivityResultContract<Collection<String>, CallbackManager.ActivityResultParameters> =
        object : ActivityResultContract<Collection<String>, CallbackManager.ActivityResultParameters>() {
            override fun createIntent(context: Context, input: Collection<String>): Intent =
                Intent(ACTION_LOG_IN)

            override fun parseResult(resultCode: Int, intent: Intent?) =
                CallbackManager.ActivityResultParameters(resultCode, intent)
        }

    /**
     * Hands [callback] a [LoginResult] when the result is RESULT_OK and carries [EXTRA_EMAIL];
     * otherwise onCancel. Returns true: the result was a login's.
     */
    fun onActivityResult(
        resultCode: Int,
        data: Intent?,
        callback: FacebookCallback<LoginResult>?,
    ): Boolean {
        val email = data?.getStringExtra(EXTRA_EMAIL)
        if (resultCode == Activity.RESULT_OK && email != null) {
            callback?.onSuccess(LoginResult(AccessToken(email)))
        } else {
            callback?.onCancel()
        }
        return true
    }

    companion object {
        /** The action of the login intent. */
        const val ACTION_LOG_IN = "com.facebook.login.STAND_IN_LOG_IN"

        /** The extra of a login result intent that holds the logged-in user's email. */
        const val EXTRA_EMAIL = "com.facebook.login.EXTRA_EMAIL"

        private val instance = LoginManager()

        @JvmStatic
        fun getInstance(): LoginManager = instance
    }
}
