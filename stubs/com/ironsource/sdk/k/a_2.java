// Stand-in for the ironSource SDK (not served by any registry), written from its callers in this tree: only the members they use.
package com.ironsource.sdk.k;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ironsource.sdk.h.c_2;

import java.io.File;

/** Delivers download results (posted by task.CacheTask) to the callback in a. */
public final class a_2 extends Handler {
    public static final int SUCCESS = 1016;
    public static final int FAILURE = 1017;

    public c_2 a;

    public a_2(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        c_2 callback = a;
        if (callback == null) return;
        if (msg.what == SUCCESS) {
            callback.a((File) msg.obj);
        } else if (msg.what == FAILURE) {
            String[] failure = (String[]) msg.obj;
            callback.a(failure[0], failure[1]);
        }
    }
}
