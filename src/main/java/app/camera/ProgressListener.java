package app.camera;

import com.google.common.util.concurrent.ListenableFuture;

/** Holds the future a chained step waits on. */
public class ProgressListener {
    public ListenableFuture future;

    public ProgressListener(ListenableFuture future) {
        this.future = future;
    }
}
