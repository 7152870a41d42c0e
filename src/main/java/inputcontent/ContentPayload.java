/*
 * Holds a content payload as an untyped value and turns it back into a ContentInfoCompat on
 * demand.
 */
package inputcontent;

import android.os.Build;
import android.view.ContentInfo;

import androidx.core.view.ContentInfoCompat;

/**
 * A ContentInfoCompat payload. compat is either a
 * ContentInfoCompat or a holder of a platform ContentInfo (API 31+).
 */
public final class ContentPayload {
    public final Object compat;

    public ContentPayload(Object compat) {
        this.compat = compat;
    }

    public ContentInfoCompat toContentInfoCompat() {
        Object value = compat;
        // One MultiWrapper layer is removed, so the payload may be a compat object or a platform
        // ContentInfo either bare or inside a wrapper.
        if (value instanceof holders.MultiWrapper) {
            value = ((holders.MultiWrapper) value).value;
        }
        if (value instanceof ContentInfoCompat) {
            return (ContentInfoCompat) value;
        }
        // Platform ContentInfo exists only from API 31, hence the version check; any other value
        // ends in IllegalStateException.
        if (Build.VERSION.SDK_INT >= 31 && value instanceof ContentInfo) {
            return ContentInfoCompat.toContentInfoCompat((ContentInfo) value);
        }
        throw new IllegalStateException("Not a content payload: " + value);
    }
}
