/*
 * Null-checks an API parameter: null logs errorMessage as an API error and returns false, and any
 * other value returns true.
 */
package com.ironsource.mediationsdk.c

import com.ironsource.mediationsdk.logger.IronLog

object a_2 {
    @JvmStatic
    fun a(parameter: Any?, errorMessage: String): Boolean {
        return if (parameter == null) {
            IronLog.API.error(errorMessage)
            false
        } else {
            true
        }
    }
}
