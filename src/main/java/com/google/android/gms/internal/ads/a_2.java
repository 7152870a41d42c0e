package com.google.android.gms.internal.ads;

/** Marks a value as used where merged code only evaluated it. */
public final class a_2 {
    private a_2() {
    }

    public static void t(Object value) {
    }
}
