// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// a stream spec: a = its resolution; a() a builder from it.
package x;

import android.util.Size;

public class n_2 {
    public final Size a;

    public n_2(Size resolution) {
        this.a = resolution;
    }

    public m_2 a() {
        m_2 builder = new m_2();
        builder.a = a;
        return builder;
    }
}
