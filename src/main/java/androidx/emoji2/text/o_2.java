package androidx.emoji2.text;

import android.content.Context;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import app.ads.banner.PromptHandler;
import app.emoji.EmojiLoadCallback;
import app.fonts.FontEntry;

/**
 * Font-request emoji metadata loader: c context, e font
 * provider helper, f lock, j callback; d() fetches the font, a() drops the callback.
 */
public class o_2 {
    public final Context c;
    public final FontRequest request;
    public final PromptHandler e;
    public final Object f = new Object();
    public EmojiLoadCallback j;

    public o_2(Context context, FontRequest request, PromptHandler helper) {
        this.c = context.getApplicationContext();
        this.request = request;
        this.e = helper;
    }

    /** Fetches the font of the request. */
    public FontEntry d() throws Exception {
        FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(c, null, request);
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
    public void a() {
        synchronized (f) {
            j = null;
        }
    }
}
