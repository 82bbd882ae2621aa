// Stand-in for the Google Sign-In SDK, which can't be had here.
package com.google.android.gms.auth.api.signin

import android.content.Intent

/** Starts a Google sign-in. */
class GoogleSignInClient internal constructor() {

    /**
     * An intent of action [GoogleSignIn.ACTION_SIGN_IN] that no app here handles: whoever runs the
     * app answers it, with a result intent carrying [GoogleSignIn.EXTRA_EMAIL] for a signed-in
     * account, or without it for a failed sign-in.
     */
    val signInIntent: Intent
        get() = Intent(GoogleSignIn.ACTION_SIGN_IN)
}
