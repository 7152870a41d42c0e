package cameraconfig;

import java.util.concurrent.Executor;

/** Camera2 capture session holder and its executor. */
public class CaptureSessionHolder {
    public final Executor executor;

    public CaptureSessionHolder(Executor executor) {
        this.executor = executor;
    }
}
