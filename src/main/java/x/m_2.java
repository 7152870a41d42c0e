// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// a stream spec builder: a = resolution; a() builds.
package x;

import android.util.Size;

public class m_2 {
    public Size a;

    public n_2 a() {
        return new n_2(a);
    }
}
