// Stand-in for Google Play services' base library, which can't be had here.
package com.google.android.gms.common.api

/** A Play services call failed with [statusCode]. */
class ApiException(val statusCode: Int, message: String?) : Exception(message)
