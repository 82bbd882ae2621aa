/*
 * Activity-level Hilt bindings derived from the current Activity: a ComponentActivity view of it,
 * a Google sign-in client, a Facebook callback manager and the login manager. No provider is
 * scoped, so each injection calls its factory again and gets a new callback manager each time.
 */
package com.vallarel.quizapp.di

import android.app.Activity
import androidx.activity.ComponentActivity
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.vallarel.quizapp.R
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
object ActivityModule {

    @Provides
    fun provideComponentActivity(activity: Activity): ComponentActivity =
        activity as ComponentActivity

    @Provides
    fun provideGoogleSignInClient(activity: Activity): GoogleSignInClient {
        // Asks for an ID token bound to the web client id string resource, plus the account's
        // email.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(activity.getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        return GoogleSignIn.getClient(activity, gso)
    }

    @Provides
    fun provideFacebookCallbackManager(): CallbackManager = CallbackManager.Factory.create()

    @Provides
    fun provideLoginManager(activity: Activity): LoginManager = LoginManager.getInstance()
}
