// Stand-in for the Facebook SDK, which can't be had here.
package com.facebook

import org.json.JSONObject

/** The answer to a Graph API request. */
class GraphResponse internal constructor(val jsonObject: JSONObject?)
