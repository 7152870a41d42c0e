package com.bumptech.glide;

/** Kotlin Result helper: g wraps a failure as a Result value. */
public final class d_2 {
    private d_2() {}

    public static Object g(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    /** Throws unless called on the main thread (Glide's Util.assertMainThread). */
    public static void c() {
        com.bumptech.glide.util.Util.assertMainThread();
    }

    /** True on the main thread (Glide's Util.isOnMainThread). */
    public static boolean r() {
        return com.bumptech.glide.util.Util.isOnMainThread();
    }

    /** A future completed through the resolver's completer (CallbackToFutureAdapter.getFuture). */
    public static com.google.common.util.concurrent.ListenableFuture m(androidx.concurrent.futures.CallbackToFutureAdapter.Resolver resolver) {
        return androidx.concurrent.futures.CallbackToFutureAdapter.getFuture(resolver);
    }
}
