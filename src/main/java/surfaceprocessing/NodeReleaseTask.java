// a task on a surface processor (kind 3: release it) or a ComponentHolder node (kind 4: release its outputs).
package surfaceprocessing;

import java.util.Map;

public final class NodeReleaseTask implements Runnable {
    public final Object target;
    public final int kind;

    public NodeReleaseTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            ((SurfaceProcessor) target).release();
        } else if (kind == 4) {
            Object outputs = ((app.ads.ComponentHolder) target).third;
            if (outputs instanceof Map) {
                for (Object edge : ((Map) outputs).values()) {
                    ((SurfaceEdge) edge).detach();
                }
            }
        }
    }
}
