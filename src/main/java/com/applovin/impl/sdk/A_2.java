// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// an error consumer that logs what it receives.
package com.applovin.impl.sdk;

import android.util.Log;

import androidx.core.util.Consumer;

public final class A_2 implements Consumer<Throwable> {
    public final int kind;

    public A_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        Log.w("SurfaceProcessor", "Task failed (" + kind + ")", error);
    }
}
