package platform

import okhttp3.internal.platform.Platform

/** Logs through OkHttp's platform logger (level 5 = warning). */
object PlatformLog {
    @JvmStatic
    fun log(level: Int, message: String, t: Throwable?) {
        Platform.get().log(message, level, t)
    }
}
