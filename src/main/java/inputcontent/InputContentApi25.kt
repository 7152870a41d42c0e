/*
 * Builds the platform InputContentInfo; the content URI and description must be non-null or !!
 * throws NullPointerException, while the link URI may be null.
 */
package inputcontent

import android.content.ClipDescription
import android.net.Uri
import android.view.inputmethod.InputContentInfo
import androidx.annotation.RequiresApi

/** InputContentInfoCompat's API 25+ implementation: wraps the platform InputContentInfo. */
@RequiresApi(25)
class InputContentApi25(contentUri: Uri?, description: ClipDescription?, linkUri: Uri?) {
    val info = InputContentInfo(contentUri!!, description!!, linkUri)
}
