// Stand-in for the Facebook SDK, which can't be had here.
package com.facebook.login

import com.facebook.AccessToken

/** A successful Facebook login. */
class LoginResult internal constructor(val accessToken: AccessToken)
