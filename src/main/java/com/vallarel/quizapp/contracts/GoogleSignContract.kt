/*
 * Wraps a Google sign-in client as an Activity Result contract. Launching it opens the client's
 * sign-in screen, and the returned result becomes the signed-in account's email. A failed or
 * cancelled sign-in becomes null.
 */
package com.vallarel.quizapp.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.activity.result.contract.ActivityResultContract

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

class GoogleSignContract(private val client: GoogleSignInClient) : ActivityResultContract<Void?, String?>() {

    override fun createIntent(context: Context, input: Void?): Intent = client.signInIntent

    /**
     * Returning null means there is never a shortcut result, so the sign-in screen is always
     * launched.
     */
    override fun getSynchronousResult(context: Context, input: Void?) = null

    override fun parseResult(resultCode: Int, intent: Intent?): String? {
        // Any result code other than RESULT_OK, such as the user backing out, yields null without
        // reading the intent.
        val taskResult = if (resultCode != Activity.RESULT_OK) null else intent
        return taskResult?.let { taskResultData ->
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(taskResultData)
            try {
                // getResult throws ApiException when the sign-in task failed, and the catch below
                // turns that into null.
                val account = task.getResult(ApiException::class.java)
                Log.d("GoogleSignContract", "Firebase auth with google: ${account.id}")
                account.email
            } catch (e: ApiException) {
                Log.e("GoogleSignInContract", "Google sign in failed")
                null
            }
        }
    }
}
