/*
 * Delegates each accessor and the permission request to the wrapped InputContentInfoCompat, adding
 * no state of its own. The wrapped object is fixed at construction.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;

import androidx.core.view.inputmethod.InputContentInfoCompat;

/** Content committed by an input method (InputContentInfoCompat). */
public class InputContentHolder {
    public final InputContentInfoCompat info;

    public InputContentHolder(InputContentInfoCompat info) {
        this.info = info;
    }

    public Uri getContentUri() {
        return info.getContentUri();
    }

    public ClipDescription getDescription() {
        return info.getDescription();
    }

    public Uri getLinkUri() {
        return info.getLinkUri();
    }

    public Object unwrap() {
        return info.unwrap();
    }

    /**
     * Asks the system for temporary read access to the content uri. This is needed before the
     * content can be opened.
     */
    public void requestPermission() {
        info.requestPermission();
    }
}
