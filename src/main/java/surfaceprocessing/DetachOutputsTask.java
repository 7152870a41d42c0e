// on cancellation of a surface request, detaches every output edge.
package surfaceprocessing;

import java.util.Map;

public final class DetachOutputsTask implements Runnable {
    public final Map outputs;
    public final int kind;

    public DetachOutputsTask(Map outputs, int kind) {
        this.outputs = outputs;
        this.kind = kind;
    }

    @Override
    public void run() {
        for (Object edge : outputs.values()) {
            ((SurfaceEdge) edge).detach();
        }
    }
}
