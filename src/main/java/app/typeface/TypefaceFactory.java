/*
 * Builds a Typeface by collecting the FontInfo of each FontEntry, in order, and passing them to
 * FontsContractCompat.buildTypeface.
 */
package app.typeface;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;

import app.fonts.FontEntry;

/** Builds a typeface from provider fonts. */
public class TypefaceFactory {
    public static final TypefaceFactory IMPL = new TypefaceFactory();

    public Typeface createFromFonts(Context context, FontEntry[] fonts, int style) {
        FontsContractCompat.FontInfo[] infos = new FontsContractCompat.FontInfo[fonts.length];
        for (int i = 0; i < fonts.length; i++) {
            infos[i] = fonts[i].info;
        }
        // The cancellation signal is null, so the build cannot be cancelled once started.
        return FontsContractCompat.buildTypeface(context, null, infos);
    }
}
