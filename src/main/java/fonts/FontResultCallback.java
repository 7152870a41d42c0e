package fonts;

import android.graphics.Typeface;

/** Told on its handler's thread when a requested font has been loaded. */
public interface FontResultCallback {
    void onFontRetrieved(Typeface typeface);
}
