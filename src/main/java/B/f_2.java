// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// on cancellation of a surface request, detaches every output edge.
package B;

import java.util.Map;

public final class f_2 implements Runnable {
    public final Map outputs;
    public final int kind;

    public f_2(Map outputs, int kind) {
        this.outputs = outputs;
        this.kind = kind;
    }

    @Override
    public void run() {
        for (Object edge : outputs.values()) {
            ((G.v_2) edge).detach();
        }
    }
}
