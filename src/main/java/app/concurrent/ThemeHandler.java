package app.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Executor that posts work to a Handler's thread (the GL thread of a preview processor). */
public class ThemeHandler implements Executor {
    public final Handler handler;

    public ThemeHandler(Handler handler) {
        this.handler = handler;
    }

    public ThemeHandler() {
        this(new Handler(Looper.getMainLooper()));
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
