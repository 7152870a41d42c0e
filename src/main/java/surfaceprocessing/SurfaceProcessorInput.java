// a surface processor node input: a = the input edge, b = the output configs.
package surfaceprocessing;

import java.util.List;

public class SurfaceProcessorInput {
    public final SurfaceEdge a;
    public final List b;

    public SurfaceProcessorInput(SurfaceEdge surfaceEdge, List outConfigs) {
        this.a = surfaceEdge;
        this.b = outConfigs;
    }
}
