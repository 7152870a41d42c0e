/*
 * Executor whose behavior depends on kind: kinds 0 and 2 run the task inline on the caller's
 * thread, kind 1 posts it to the UI thread through Glide's Util, and any other value starts a new
 * Thread for each task.
 */
package app.concurrent;

import com.bumptech.glide.util.Util;

import java.util.concurrent.Executor;

public final class ThreadExecutor implements Executor {
    public static volatile ThreadExecutor instance = null;
    public final int kind;


    public ThreadExecutor(int kind) {
        this.kind = kind;
    }


    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                runnable.run();
                return;
            case 1:
                Util.postOnUiThread(runnable);
                return;
            case 2:
                runnable.run();
                return;
            default:
                new Thread(runnable).start();
                return;
        }
    }



}
