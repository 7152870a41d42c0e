package androidx.core.view;

import android.os.Build;
import android.view.ContentInfo;

/**
 * A ContentInfoCompat payload. compat is either a
 * ContentInfoCompat or a holder of a platform ContentInfo (API 31+).
 */
public final class g_2 {
    public final Object compat;

    public g_2(Object compat) {
        this.compat = compat;
    }

    public ContentInfoCompat toContentInfoCompat() {
        Object value = compat;
        if (value instanceof holders.MultiWrapper) {
            value = ((holders.MultiWrapper) value).value;
        }
        if (value instanceof ContentInfoCompat) {
            return (ContentInfoCompat) value;
        }
        if (Build.VERSION.SDK_INT >= 31 && value instanceof ContentInfo) {
            return ContentInfoCompat.toContentInfoCompat((ContentInfo) value);
        }
        throw new IllegalStateException("Not a content payload: " + value);
    }
}
