/*
 * Keeps one shared instance that runs CacheTask jobs on new threads. Each job gets a callback, a
 * URL and the path of a "temp" directory under the named cache folder. The constructor deletes and
 * then recreates that temp folder, so any earlier temp files are dropped whenever an instance is
 * built. The static factory creates the instance lazily. a() clears it so the next factory call
 * builds a fresh one. b() reports whether the last thread started by the two-argument a is still
 * running.
 */
package com.ironsource.sdk.k;

import android.os.Handler;
import android.os.Looper;

import com.ironsource.sdk.h.c_2;
import com.ironsource.sdk.utils.IronSourceStorageUtils;

import task.CacheTask;

public final class b_2 {
    /**
     * Set by the static factory and set back to null by a(), so one instance is in use until a()
     * is called.
     */
    public static b_2 d;
    /**
     * Only the two-argument a records its thread here; threads started by the Handler overload are
     * not tracked, so b() ignores them.
     */
    public Thread c;
    /**
     * Cache name under which the temp directory path is rebuilt for every task.
     */
    public final String b;
    public a_2 a;

    public b_2(String cacheName) {
        this.b = cacheName;
        Looper mBGLooper = com.ironsource.environment.e.a_2.a();
        this.a = new a_2(mBGLooper);

        // init and delete all files in temp folder on startup
        IronSourceStorageUtils.deleteFolder(IronSourceStorageUtils.buildAbsolutePathToDirInCache(cacheName, "temp"));
        IronSourceStorageUtils.makeDir(IronSourceStorageUtils.buildAbsolutePathToDirInCache(cacheName, "temp"));
    }

    /**
     * Synchronized so that racing first calls build only one instance; cacheName is used only on
     * that first call, and later calls return the existing instance whatever name they pass.
     */
    public static synchronized b_2 a(String cacheName, com.ironsource.environment.e.a_2 threadLooperProvider) {
        if (d == null) {
            d = new b_2(cacheName);
        }

        return d;
    }

    public final synchronized void a() {
        // Clearing the static reference makes the next factory call construct again, which empties
        // the temp folder again.
        d = null;
        if (this.a != null) {
            this.a.a = null;
            this.a = null;
        }
    }

    public final void a(c_2 callback, String url) {
        CacheTask task = new CacheTask(callback, url, this.a, IronSourceStorageUtils.buildAbsolutePathToDirInCache(this.b, "temp"));
        c = new Thread(task);
        c.start();
    }

    public final void a(c_2 taskCallback, String url, Handler handler) {
        CacheTask task = new CacheTask(taskCallback, url, handler, IronSourceStorageUtils.buildAbsolutePathToDirInCache(this.b, "temp"));
        (new Thread(task)).start();
    }

    public final boolean b() {
        // False when no two-argument task has been started yet, as well as after its thread ends.
        return this.c != null && this.c.isAlive();
    }
}
