package cache

import android.content.Context

/** Supplies the context whose cache directory holds Lottie's network cache. */
interface NetworkCacheProvider {
    val context: Context
}
