// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// a function (androidx.arch.core.util.Function).
package k;

import androidx.arch.core.util.Function;

public interface a_2 extends Function {
}
