package com.bumptech.glide;

/** Hilt builder requirement check. */
public final class c_2 {
    private c_2() {}

    public static <T> void c(T requirement, Class<T> clazz) {
        dagger.internal.Preconditions.checkBuilderRequirement(requirement, clazz);
    }
}
