// when the input edge is invalidated, the linked output edge is detached.
package surfaceprocessing;

import java.util.Map;

public final class DetachLinkedOutputTask implements Runnable {
    public final Object owner;
    public final int kind;
    public final SurfaceEdge input;
    public final Map.Entry entry;

    public DetachLinkedOutputTask(Object owner, int kind, SurfaceEdge input, Map.Entry entry) {
        this.owner = owner;
        this.kind = kind;
        this.input = input;
        this.entry = entry;
    }

    @Override
    public void run() {
        ((SurfaceEdge) entry.getValue()).detach();
    }
}
