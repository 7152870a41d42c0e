package inputcontent;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

/** ViewCompat.performReceiveContent for a ContentPayload. */
public final class ContentReceivers {
    private ContentReceivers() {
    }

    /** Hands the payload to the view; returns what it left unconsumed, or null. */
    public static ContentPayload performReceiveContent(View view, ContentPayload payload) {
        ContentInfoCompat remaining = ViewCompat.performReceiveContent(view, payload.toContentInfoCompat());
        return remaining == null ? null : new ContentPayload(remaining);
    }
}
