// Stand-in for the Google Sign-In SDK, which can't be had here.
package com.google.android.gms.auth.api.signin

/** What a sign-in asks for; nothing of it matters here. */
class GoogleSignInOptions private constructor() {

    class Builder(options: GoogleSignInOptions) {
        fun requestIdToken(serverClientId: String): Builder = this

        fun requestEmail(): Builder = this

        fun build(): GoogleSignInOptions = GoogleSignInOptions()
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions()
    }
}
