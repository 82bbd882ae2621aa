// Stand-in for the Facebook SDK, which can't be had here.
package com.facebook

/** The token of a Facebook login. It keeps the login's [email] for the me-request to answer with. */
class AccessToken internal constructor(internal val email: String)
