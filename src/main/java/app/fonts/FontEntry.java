package app.fonts;

import android.net.Uri;

import androidx.core.provider.FontsContractCompat;

/** One font returned by a font provider: its file uri and result code (0 = OK). */
public class FontEntry {
    public final FontsContractCompat.FontInfo info;
    public final int resultCode;
    public final Uri uri;

    public FontEntry(FontsContractCompat.FontInfo info) {
        this.info = info;
        this.resultCode = info.getResultCode();
        this.uri = info.getUri();
    }
}
