// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// a task on a surface processor (kind 3: release it) or a ComponentHolder node (kind 4: release its outputs).
package A;

import java.util.Map;

public final class a_2 implements Runnable {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            ((G.l_2) target).c();
        } else if (kind == 4) {
            Object outputs = ((app.ads.ComponentHolder) target).third;
            if (outputs instanceof Map) {
                for (Object edge : ((Map) outputs).values()) {
                    ((G.v_2) edge).detach();
                }
            }
        }
    }
}
