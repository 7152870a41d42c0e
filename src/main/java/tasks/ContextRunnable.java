package tasks;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

/**
 * Start-up work that needs only a context; kind 1 writes the app's baseline profile (the
 * profile installer's delayed write).
 */
public final class ContextRunnable implements Runnable {
    public final Context context;
    public final int kind;

    public ContextRunnable(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                // The write does disk work, so it is moved off the posting thread.
                new Thread(() -> ProfileInstaller.writeProfile(context)).start();
                break;
            default:
                ProfileInstaller.writeProfile(context);
                break;
        }
    }
}
