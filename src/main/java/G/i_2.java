// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// when the input edge is invalidated, the linked output edge is detached.
package G;

import java.util.Map;

public final class i_2 implements Runnable {
    public final Object owner;
    public final int kind;
    public final v_2 input;
    public final Map.Entry entry;

    public i_2(Object owner, int kind, v_2 input, Map.Entry entry) {
        this.owner = owner;
        this.kind = kind;
        this.input = input;
        this.entry = entry;
    }

    @Override
    public void run() {
        ((v_2) entry.getValue()).detach();
    }
}
