package app.emoji;

import android.content.Context;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import app.ads.banner.PromptHandler;
import app.fonts.FontEntry;

/**
 * Font-request emoji metadata loader: the context, the font provider helper, the lock and the
 * callback; fetchFont() fetches the font, cleanUp() drops the callback.
 */
public class FontRequestLoader {
    public final Context context;
    public final FontRequest request;
    public final PromptHandler fontHelper;
    public final Object lock = new Object();
    public EmojiLoadCallback callback;

    public FontRequestLoader(Context context, FontRequest request, PromptHandler helper) {
        this.context = context.getApplicationContext();
        this.request = request;
        this.fontHelper = helper;
    }

    /** Fetches the font of the request. */
    public FontEntry fetchFont() throws Exception {
        FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(context, null, request);
        if (result.getStatusCode() != 0) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return new FontEntry(fonts[0]);
    }

    /** Ends loading: the callback is dropped. */
    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}
