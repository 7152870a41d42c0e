package cameraconfig;

import java.util.concurrent.Executor;

/** Camera2 capture session holder: c is its executor. */
public class CaptureSessionHolder {
    public final Executor c;

    public CaptureSessionHolder(Executor executor) {
        this.c = executor;
    }
}
