// Stand-in for the Facebook SDK, which can't be had here: the me-request answers at once from the
// access token, without any network.
package com.facebook

import android.os.Bundle
import java.util.UUID
import org.json.JSONObject

/** A Graph API request. */
class GraphRequest private constructor(
    private val accessToken: AccessToken?,
    private val callback: GraphJSONObjectCallback?,
) {
    var parameters: Bundle = Bundle()

    /**
     * Answers [callback] before returning: for a token, a JSON object with the login's "email", an
     * "id" made from it and a "name" (its part before '@'); without a token, null.
     */
    fun executeAsync() {
        val json = accessToken?.let { token ->
            JSONObject()
                .put("id", UUID.nameUUIDFromBytes(token.email.toByteArray()).toString())
                .put("name", token.email.substringBefore('@'))
                .put("email", token.email)
        }
        callback?.onCompleted(json, GraphResponse(json))
    }

    /** Told the JSON object a request answered with. */
    fun interface GraphJSONObjectCallback {
        fun onCompleted(obj: JSONObject?, response: GraphResponse?)
    }

    companion object {
        /** A request for the logged-in user's profile. */
        @JvmStatic
        fun newMeRequest(accessToken: AccessToken?, callback: GraphJSONObjectCallback?): GraphRequest =
            GraphRequest(accessToken, callback)
    }
}
