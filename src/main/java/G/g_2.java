// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// on failure, the surface request is told no surface will come.
package G;

import androidx.core.util.Consumer;

public final class g_2 implements Consumer<Throwable> {
    public final v.T_2 request;
    public final int kind;

    public g_2(v.T_2 request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        request.d();
    }
}
