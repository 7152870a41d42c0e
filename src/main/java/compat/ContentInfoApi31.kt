/*
 * Exposes the platform ContentInfo.Builder through static JVM entry points. newBuilder creates the
 * builder, and the setters change that same builder in place, so callers create it first, then set
 * values, then build.
 */
package compat

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo
import androidx.annotation.RequiresApi

/** ContentInfoCompat's API 31 builder calls on the platform ContentInfo.Builder. */
@RequiresApi(31)
object ContentInfoApi31 {
    /**
     * A null data argument fails here with a NullPointerException from the !! assertion, before
     * the platform builder is reached.
     */
    @JvmStatic
    fun newBuilder(data: ClipData?, source: Int): ContentInfo.Builder = ContentInfo.Builder(data!!, source)

    @JvmStatic
    fun setLinkUri(builder: ContentInfo.Builder, uri: Uri?) {
        builder.setLinkUri(uri)
    }

    @JvmStatic
    fun setExtras(builder: ContentInfo.Builder, extras: Bundle?) {
        builder.setExtras(extras)
    }

    @JvmStatic
    fun setFlags(builder: ContentInfo.Builder, flags: Int) {
        builder.setFlags(flags)
    }
}
