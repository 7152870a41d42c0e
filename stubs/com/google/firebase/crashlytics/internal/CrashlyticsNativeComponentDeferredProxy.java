// Stand-in for firebase-crashlytics internals (not served here), written from their callers:
// the deferred native component, kept once its provider is available.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

import java.util.concurrent.atomic.AtomicReference;

public final class CrashlyticsNativeComponentDeferredProxy {
    public final AtomicReference<Object> availableNativeComponent = new AtomicReference<>(null);

    /** Keeps the native component once its provider is available. */
    public static void b(CrashlyticsNativeComponentDeferredProxy proxy, Provider provider) {
        proxy.availableNativeComponent.set(provider.get());
    }
}
