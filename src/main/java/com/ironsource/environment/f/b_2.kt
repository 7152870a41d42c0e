/*
 * Produces a token JSONObject: the instance method hands the copied string list a to b.a, then the
 * companion method rewrites the "md" entry of the resulting object in place and returns that same
 * object.
 */
package com.ironsource.environment.f

import com.ironsource.mediationsdk.m_2

import org.json.JSONException
import org.json.JSONObject

/**
 * A class to provide token
 */
class b_2 {

    @JvmField
    val a: ArrayList<String> = ArrayList(a_2().a)

    @JvmField
    val b = m_2()

    /**
     * Return a JSONObject token
     *
     * @return JSONObject
     */
    @Deprecated(
        "Use the new method getToken(context: Context)",
        level = DeprecationLevel.WARNING
    )
    @Throws(JSONException::class)
    fun a(): JSONObject {
        return b_2.a(b.a(a))
    }

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun a(tokenObject: JSONObject): JSONObject {
            // A missing or non-object "md" entry reaches the call as null; "md" is only
            // overwritten when the call returns non-null, otherwise tokenObject comes back
            // unchanged.
            com.ironsource.environment.c.b_2.a(tokenObject.optJSONObject("md"))
                ?.let { tokenObject.put("md", it) }
            return tokenObject
        }
    }
}
