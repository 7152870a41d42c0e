// the outputs of a surface processor node: out config to edge.
package surfaceprocessing;

import java.util.HashMap;

public class SurfaceOutputs extends HashMap {
}
