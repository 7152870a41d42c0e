// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// an encoder: h = its executor; k() asks for a key frame.
package R;

import java.util.concurrent.Executor;

public class C_2 {
    public final Executor h;
    public volatile boolean keyFrameRequested;

    public C_2(Executor executor) {
        this.h = executor;
    }

    public void k() {
        keyFrameRequested = true;
    }
}
