// Stand-in for the Google Sign-In SDK, which can't be had here.
package com.google.android.gms.auth.api.signin

/** A signed-in Google account. */
class GoogleSignInAccount(val id: String?, val email: String?)
