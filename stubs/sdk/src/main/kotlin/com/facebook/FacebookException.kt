// Stand-in for the Facebook SDK, which can't be had here.
package com.facebook

/** A Facebook SDK call failed. */
open class FacebookException(message: String?) : RuntimeException(message)
