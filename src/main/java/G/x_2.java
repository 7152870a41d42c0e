// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// the outputs of a surface processor node: out config to edge.
package G;

import java.util.HashMap;

public class x_2 extends HashMap {
}
