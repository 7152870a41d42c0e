package impl;

import android.util.Log;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A surface shared by camera use cases (a DeferrableSurface): counts of surfaces in use and in
 * total, its closed flag and use count under lock, and the future completed on termination.
 */
public class SurfaceHandle {
    public static final AtomicInteger USED_COUNT = new AtomicInteger(0);
    public static final AtomicInteger TOTAL_COUNT = new AtomicInteger(0);

    public final Object lock = new Object();
    public boolean closed;
    public int useCount;
    public final ListenableFuture terminationFuture;

    public SurfaceHandle(ListenableFuture terminationFuture) {
        this.terminationFuture = terminationFuture;
    }

    public void logCounts(int used, int total, String message) {
        Log.d("DeferrableSurface", message + "[total_surfaces=" + total + ", used_surfaces=" + used + "](" + this + "}");
    }
}
