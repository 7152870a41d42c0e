/*
 * Resolves a colour state list resource for a context by handing it to AppCompatResources; the
 * class holds no state of its own.
 */
package compat;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.appcompat.content.res.AppCompatResources;

/** Colour-state-list resources, themed and with AppCompat's backport. */
public final class ColorLists {
    private ColorLists() {
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        return AppCompatResources.getColorStateList(context, resId);
    }
}
