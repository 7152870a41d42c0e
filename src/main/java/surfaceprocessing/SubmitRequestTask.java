// hands a surface request to a processor.
package surfaceprocessing;

/**
 * As a Runnable, the hand-off can be posted to an executor and run on that thread.
 */
public final class SubmitRequestTask implements Runnable {
    public final SurfaceProcessor processor;
    public final SurfaceRequest request;
    public final int kind;

    public SubmitRequestTask(SurfaceProcessor processor, SurfaceRequest request, int kind) {
        this.processor = processor;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Each run submits the same request again, so running the task twice hands it to the
        // processor twice.
        processor.onInputSurface(request);
    }
}
