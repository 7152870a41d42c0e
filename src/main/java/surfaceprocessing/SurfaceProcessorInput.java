// a surface processor node input: the input edge and the output configs.
package surfaceprocessing;

import java.util.List;

public class SurfaceProcessorInput {
    public final SurfaceEdge surfaceEdge;
    public final List outConfigs;

    public SurfaceProcessorInput(SurfaceEdge surfaceEdge, List outConfigs) {
        this.surfaceEdge = surfaceEdge;
        this.outConfigs = outConfigs;
    }
}
